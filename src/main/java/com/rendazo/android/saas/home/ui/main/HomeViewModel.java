/*
 * Declares an empty ViewModel for the home main screen that holds no state.
 */
package com.rendazo.android.saas.home.ui.main;

import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {}
