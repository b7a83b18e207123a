/*
 * Holds the app's custom JPush message permission name as a constant for code references.
 */
package com.bradatec.cunji;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.bradatec.cunji.permission.JPUSH_MESSAGE";
    }
}
