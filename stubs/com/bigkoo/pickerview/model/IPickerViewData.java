/*
 * Small stand-in for Android-PickerView 3.x's item text interface, written from the app's calls.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
