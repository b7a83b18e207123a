/*
 * Small stand-in for FlycoDialog's button listener, written from the app's calls.
 */
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
