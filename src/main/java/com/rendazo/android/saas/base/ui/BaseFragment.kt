/*
 * Provides a fragment base in which subclasses build their view in onCallCreateView and load data
 * in onCallCreateData. onCallCreateData runs after the optional EventBus registration in
 * onViewCreated. The base can lay a PageStateLayout over the root view to show loading or failure
 * states, and it holds one blocking loading dialog at a time. Resume and pause become
 * onFragmentResume and onFragmentPause calls that also follow hide and show, and each resume
 * pushes the dark-mode flag to a hosting BaseActivity's status bar.
 */
package com.rendazo.android.saas.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.android.tu.loadingdialog.LoadingDailog
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.xiaojinzi.component.support.LogUtil

abstract class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDailog? = null

    private var mLoadingPageView: PageStateLayout? = null

    /**
     * onFragmentResume reads this value back, so the chosen status bar mode is reapplied each time
     * the fragment becomes visible.
     */
    private var darkMode = false

    abstract fun onCallCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    abstract fun onCallCreateData(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = onCallCreateView(inflater, container, savedInstanceState)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering before onCallCreateData lets subscribers receive events that are posted
        // while the subclass starts loading.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
        onCallCreateData(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus()) {
            EventBusUtils.unRegister(this)
        }
    }

    protected open fun isRegisterEventBus(): Boolean {
        return false
    }

    fun dismissLoadingDialog() {
        loadingDialog?.apply {
            this.dismiss()
        }
    }

    /**
     * Needs a created view whose root is a ViewGroup. Otherwise nothing is added, and
     * showLoadingPage and showFailedPage later do nothing. The overlay is added last with
     * MATCH_PARENT (-1) on both sides, so it covers the content.
     */
    fun initLoadingPage(reloadClickListener: (View) -> Unit) {
        val loadingParentView = view
        if (loadingParentView != null && loadingParentView is ViewGroup) {
            mLoadingPageView = PageStateLayout(loadingParentView.context)
            mLoadingPageView?.setOnReloadButtonClickListener(object :
                PageStateLayout.OnReloadButtonClickListener {
                override fun onReload(view: View) {
                    reloadClickListener.invoke(view)
                }
            })
            loadingParentView.addView(mLoadingPageView, ViewGroup.LayoutParams(-1, -1))
        }
    }

    open fun isDarkMode(): Boolean {
        return darkMode
    }

    open fun setDarkMode(isDarkMode: Boolean) {
        this.darkMode = isDarkMode
    }

    fun setStatusBarMode(isDarkMode: Boolean) {
        setDarkMode(isDarkMode)
        val activity = activity
        if (activity != null && activity is BaseActivity) {
            activity.setStatusBarMode(isDarkMode)
        }
    }

    /**
     * When show is false, the overlay is set to NONE whatever state is passed.
     */
    fun showFailedPage(show: Boolean, state: PageStateLayout.Companion.State) {
        if (show) {
            mLoadingPageView?.setState(state)
        } else {
            mLoadingPageView?.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    fun showLoadingDialog(text: String) {
        // Dismisses any previous dialog first, so only one is on screen.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDailog.Builder(activity)
            .setMessage(text)
            .setCancelable(false)
            .create()
        loadingDialog?.apply {
            this.show()
        }
    }

    fun showLoadingDialog(@StringRes textId: Int) {
        showLoadingDialog(getString(textId))
    }

    fun showLoadingPage(show: Boolean) {
        if (show) {
            mLoadingPageView?.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            mLoadingPageView?.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    /**
     * Fires when a transaction hides or shows this fragment, as FragmentHelper does when switching
     * tabs. onResume and onPause skip hidden fragments, so a hidden fragment gets no resume
     * callback, and a visible one gets one on each lifecycle resume or show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onFragmentPause()
        } else {
            onFragmentResume()
        }
    }

    override fun onResume() {
        if (!isHidden) {
            onFragmentResume()
        }
        super.onResume()
    }

    override fun onPause() {
        if (!isHidden) {
            onFragmentPause()
        }
        super.onPause()
    }

    open fun onFragmentPause() {

    }

    /**
     * Overrides that skip super lose this status bar update.
     */
    open fun onFragmentResume() {
        setStatusBarMode(isDarkMode())
        LogUtil.log("AppCallbackInitializer --- ", "onFragmentResume --- " + this::class.java.name)
    }
}
