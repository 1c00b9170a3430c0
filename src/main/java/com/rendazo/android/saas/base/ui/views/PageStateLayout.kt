/*
 * Covers a page with a loading, load-failed or no-network panel, or hides itself entirely,
 * depending on state. At construction it inflates one layout that holds all three panels and a
 * title bar. It wires both retry buttons to the registered OnReloadButtonClickListener and
 * swallows taps on itself. An optional back button comes from the showBack attribute or
 * showBack(), and it is applied through a posted message.
 */
package com.rendazo.android.saas.base.ui.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.utils.anti.AntiShake

class PageStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        enum class State {
            NONE, LOADING, LOAD_FAILED, NO_NET
        }
    }

    /**
     * The setter is renamed applyState for Java callers so it does not clash with the explicit
     * setState(State) method below.
     */
    @set:JvmName("applyState")
    var state = State.NONE
        set(value) {
            field = value
            // Each branch sets all four visibilities, so the result depends only on the new value
            // and never on the previous state.
            when (value) {
                State.NONE -> {
                    visibility = GONE
                    loadingLayout?.visibility = GONE
                    loadFailedLayout?.visibility = GONE
                    noNetLayout?.visibility = GONE
                }
                State.LOADING -> {
                    visibility = VISIBLE
                    loadingLayout?.visibility = VISIBLE
                    loadFailedLayout?.visibility = GONE
                    noNetLayout?.visibility = GONE
                }
                State.LOAD_FAILED -> {
                    visibility = VISIBLE
                    loadingLayout?.visibility = GONE
                    loadFailedLayout?.visibility = VISIBLE
                    noNetLayout?.visibility = GONE
                }
                State.NO_NET -> {
                    visibility = VISIBLE
                    loadingLayout?.visibility = GONE
                    loadFailedLayout?.visibility = GONE
                    noNetLayout?.visibility = VISIBLE
                }
            }
        }

    fun setState(state: State) { this.state = state }

    private var backEnabled: Boolean = false

    private var contentView: ViewGroup? = null

    private var loadingLayout: ViewGroup? = null
    private var loadFailedLayout: ViewGroup? = null
    private var noNetLayout: ViewGroup? = null

    private var titleView: TitleView? = null

    private var reloadListener: OnReloadButtonClickListener? = null

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PageStateLayout)
        if (attrs != null) {
            backEnabled = ta.getBoolean(R.styleable.PageStateLayout_showBack, false)
            ta.recycle()
        }
        contentView = LayoutInflater.from(context).inflate(R.layout.lib_base_layout_page_state, null) as ViewGroup
        setOnClickListener { view ->
            onRootClick(view)
        }
        bindLoadingView()
        bindLoadFailedView()
        bindNoNetView()

        // The title is looked up only after contentView is attached, because findViewById searches
        // this layout's children.
        addView(contentView)
        titleView = findViewById(R.id.tl_title)
        showBack(backEnabled)
        // Reassigning the current value runs the setter once, which hides the layout and all
        // panels for the initial NONE state.
        state = state
    }

    private fun bindLoadingView() {
        loadingLayout = contentView?.findViewById(R.id.layout_loading)
    }

    private fun bindLoadFailedView() {
        loadFailedLayout = contentView?.findViewById(R.id.layout_load_failed)
        val bt = loadFailedLayout?.findViewById<View>(R.id.bt_retry)
        // Both retry buttons share the id bt_retry, so both build the same AntiShake key and
        // throttle one another.
        bt?.setOnClickListener { view -> onLoadFailedRetry(view) }
    }

    private fun bindNoNetView() {
        noNetLayout = contentView?.findViewById(R.id.layout_no_net)
        val bt = noNetLayout?.findViewById<View>(R.id.bt_retry)
        bt?.setOnClickListener { view -> onNoNetRetry(view) }
    }

    // Consumes clicks so they don't reach the views underneath
    private fun onRootClick(view: View) {
    }

    private fun onLoadFailedRetry(view: View?) {
        // Skips the reload when AntiShake.check returns true for this button's id string.
        if (AntiShake.check(view?.id.toString())) return
        reloadListener?.onReload(view!!)
    }

    private fun onNoNetRetry(view: View?) {
        if (AntiShake.check(view?.id.toString())) return
        reloadListener?.onReload(view!!)
    }

    private fun updateTitleBack(titleView: TitleView?) {
        // A non-Activity context leaves the title bar exactly as the inflated layout defines it.
        if (titleView != null && context is Activity) {
            if (backEnabled) {
                titleView.back(context as Activity)
                val params = titleView.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin equals the status bar height, which keeps the back button clear
                // of it.
                params.topMargin = QMUIDisplayHelper.getStatusBarHeight(context)
                titleView.visibility = VISIBLE
                titleView.requestLayout()
            } else {
                titleView.visibility = GONE
            }
        }
    }

    fun setOnReloadButtonClickListener(listener: OnReloadButtonClickListener) {
        reloadListener = listener
    }

    fun showBack(show: Boolean) {
        // The update is posted, so it runs after any work already queued. When showBack is called
        // several times, the last call wins, including over the value read from attributes in
        // init.
        post {
            backEnabled = show
            updateTitleBack(titleView)
        }
    }

    interface OnReloadButtonClickListener {
        fun onReload(view: View)
    }
}
