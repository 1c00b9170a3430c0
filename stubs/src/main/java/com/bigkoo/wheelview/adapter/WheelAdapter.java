// Working replacement for Android-PickerView's wheel view: the items a WheelView shows.
package com.bigkoo.wheelview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
