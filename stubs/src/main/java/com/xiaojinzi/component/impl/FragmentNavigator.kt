// Working replacement for the xiaojinzi Component router's fragment navigator:
// Router.with(name).navigate() builds the fragment registered under that name, or null.
package com.xiaojinzi.component.impl

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.impl.fragment.FragmentManager

class FragmentNavigator internal constructor(private val fragmentName: String) {

    private val bundle = Bundle()

    fun navigate(): Fragment? = FragmentManager.get(fragmentName)?.apply(bundle)
}
