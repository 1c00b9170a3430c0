// Working replacement for Android-PickerView: handed the picker's own layout (setLayoutRes) once it
// is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
