// Working replacement for Android-PickerView: told the date the wheels show each time the user
// turns one.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
