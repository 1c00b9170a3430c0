/*
 * Click listener that passes each click, with the clicked view, to ScreenModuleView.resetArea,
 * together with the four Ref.ObjectRef holders and the module view it was built with.
 */
package com.rendazo.android.saas.common.ui.module.screen

import android.view.View
import kotlin.jvm.internal.Ref

class ScreenModuleClickListener(
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val thirdRef: Ref.ObjectRef<*>,
    val fourthRef: Ref.ObjectRef<*>,
    val moduleView: ScreenModuleView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ScreenModuleView.resetArea(firstRef, secondRef, thirdRef, fourthRef, moduleView, v)
    }
}
