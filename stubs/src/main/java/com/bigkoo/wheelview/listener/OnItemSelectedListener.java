// Working replacement for Android-PickerView's wheel view: told the index of the item the user
// turned the wheel to.
package com.bigkoo.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
