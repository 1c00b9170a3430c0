// Working replacement for the xiaojinzi Component router's headless fragment: starts a screen for
// its result from a FragmentActivity or a Fragment and hands back ActivityResult(resultCode, data).
package com.xiaojinzi.component.impl

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.xiaojinzi.component.bean.ActivityResult

/**
 * Keeps one callback per request code until onActivityResult hands it the result; of() reuses the
 * fragment tagged TAG or adds one at once, and a code still pending is refused.
 */
class RouterFragment : Fragment() {

    private val pending = SparseArray<(ActivityResult) -> Unit>()

    internal fun start(intent: Intent, requestCode: Int, onResult: (ActivityResult) -> Unit) {
        check(pending.get(requestCode) == null) { "the request code $requestCode is in use" }
        pending.put(requestCode, onResult)
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        } catch (e: RuntimeException) {
            pending.remove(requestCode)
            throw e
        }
    }

    @Deprecated("the result of startActivityForResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val onResult = pending.get(requestCode)
        if (onResult == null) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        pending.remove(requestCode)
        onResult(ActivityResult(resultCode, data))
    }

    internal companion object {
        private const val TAG = "com.xiaojinzi.component.impl.RouterFragment"

        fun of(fragmentManager: FragmentManager): RouterFragment {
            (fragmentManager.findFragmentByTag(TAG) as? RouterFragment)?.let { return it }
            val fragment = RouterFragment()
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            return fragment
        }
    }
}
