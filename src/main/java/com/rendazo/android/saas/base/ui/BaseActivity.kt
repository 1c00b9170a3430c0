/*
 * Serves as the base for the app's screens and runs a fixed creation order: the layout id, then
 * the view binding, a translucent status bar, onCallCreateView, onCallCreateData, optional
 * EventBus registration, slide-back, and last a check for a page restored into a fresh process. A
 * companion flag lets that check tell a restored first page apart from ordinary recreation.
 * Subclasses drive a full-page state overlay and a single loading dialog, and the status bar mode
 * is reapplied from isDarkMode on each resume.
 */
package com.rendazo.android.saas.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.LogUtils
import com.parfoismeng.slidebacklib.registerSlideBack
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.ui.views.PageStateLayout
import com.rendazo.android.saas.base.utils.event.EventBusUtils
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Stays null until initLoadingPage succeeds; until then the page state methods do nothing.
     */
    private var pageStateLayout: PageStateLayout? = null
    private var loadingDialog: QMUITipDialog? = null
    open var isDarkMode = false

    private companion object {
        // Stays true for the life of the process, so it is false only for the first page of a new process.
        var processStarted = false
    }

    /**
     * 如果不是崩溃导致APP重启，则不作操作
     */
    private fun relaunchSplashAfterRestart(savedInstanceState: Bundle?) {
        // Saved state restored in a new process triggers the relaunch. The task is cleared and the splash page
        // is started as a new task.
        val restoredInNewProcess = savedInstanceState != null && !processStarted
        // Set after the test, so later pages in the same process, restored or not, are never sent
        // to the splash page.
        processStarted = true
        if (restoredInNewProcess) savedInstanceState?.run {
            try {
                LogUtils.e("异常重启APP ---- ")
                Router.with(this@BaseActivity).host(ModuleConfig.App.Host.value)
                    .path(ModuleConfig.App.Splash.value).addIntentFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_NEW_TASK
                    ).forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            super.onSuccess(result)
                            // The restored page closes itself only once routing succeeds; if
                            // routing throws, the error is reported and the page stays open.
                            finish()
                        }
                    })
            } catch (throwable: Throwable) {
                CrashReport.postCatchedException(Throwable("Activity异常重启 ~~ ", throwable))
            }
        }
    }

    /**
     * Only values above zero are applied, so the default of -1 means no layout.
     */
    open fun getLayoutId(): Int = -1
    open fun getViewBinding(): ViewBinding? = null
    abstract fun onCallCreateView(savedInstanceState: Bundle?)
    abstract fun onCallCreateData(savedInstanceState: Bundle?)
    fun getContentView(): View? = findViewById(android.R.id.content)
    protected open fun isRegisterEventBus(): Boolean = false

    /**
     * @param useViewModelState 传给 PageStateLayout.showBack，为 null 时按 false 处理
     * @param reloadClickListener 点击重新加载按钮时回调
     */
    fun initLoadingPage(
        useViewModelState: Boolean? = false,
        reloadClickListener: (View) -> Unit,
    ) = getContentView().let {
        // If the content view is not a ViewGroup, no overlay is created and pageStateLayout keeps
        // its old value.
        if (it is ViewGroup) {
            pageStateLayout = PageStateLayout(it.context).apply {
                showBack(useViewModelState ?: false)
                setOnReloadButtonClickListener(object : PageStateLayout.OnReloadButtonClickListener {
                    override fun onReload(view: View) {
                        reloadClickListener(view)
                    }
                })
                // Added as the last child at match-parent size, so it draws over the content;
                // because setContentView clears this container, this must run after onCreate has
                // set the content.
                it.addView(this, ViewGroup.LayoutParams(-1, -1))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
        }
        if (getViewBinding() != null) {
            // When both a layout id and a binding are given, the binding root replaces the layout
            // because it is set second.
            setContentView(getViewBinding()!!.root)
        }

        QMUIStatusBarHelper.translucent(this)
        onCallCreateView(savedInstanceState)
        onCallCreateData(savedInstanceState)
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
        registerSlideBack(this, true) { onBackPressed() }

        relaunchSplashAfterRestart(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when the same check passes, so registration and removal stay paired
        // only while isRegisterEventBus gives the same answer throughout.
        if (isRegisterEventBus()) {
            EventBusUtils.unRegister(this)
        }
    }

    private fun updateStatusBarMode() {
        if (isDarkMode) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this)
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this)
        }
    }

    /**
     * Stores the choice so that onResume can reapply it, then applies it at once.
     */
    fun setStatusBarMode(dark: Boolean) {
        isDarkMode = dark
        updateStatusBarMode()
    }

    override fun onResume() {
        super.onResume()
        updateStatusBarMode()
    }

    fun showFailedPage(enable: Boolean, state: PageStateLayout.Companion.State) {
        if (enable) {
            pageStateLayout?.setState(state)
        } else {
            // When enable is false, the given state is ignored and the overlay is cleared.
            pageStateLayout?.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    fun showLoadingPage(enable: Boolean) {
        if (enable) {
            pageStateLayout?.setState(PageStateLayout.Companion.State.LOADING)
        } else {
            pageStateLayout?.setState(PageStateLayout.Companion.State.NONE)
        }
    }

    fun showLoadingDialog(resId: Int) = showLoadingDialog(getString(resId))

    fun showLoadingDialog(text: String) {
        // Dismisses any earlier dialog, so this page holds and shows at most one loading dialog.
        loadingDialog?.dismiss()
        loadingDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(text)
            .create()
        // A back press or an outside touch does not close it; only dismissLoadingDialog does.
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
