// Working replacement for Android-PickerView: told the date picked when the picker's confirm
// button is pressed, with the view pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
