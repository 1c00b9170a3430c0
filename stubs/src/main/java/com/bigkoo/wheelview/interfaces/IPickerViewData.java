// Working replacement for Android-PickerView's wheel view: an item that tells the wheel its text.
package com.bigkoo.wheelview.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
