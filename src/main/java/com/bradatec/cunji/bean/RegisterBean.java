/*
 * Empty type with no fields, so it carries no data of its own.
 */
package com.bradatec.cunji.bean;

public class RegisterBean {
}
