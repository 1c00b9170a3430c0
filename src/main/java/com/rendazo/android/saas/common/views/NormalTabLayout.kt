/*
 * Horizontal tab bar that owns a list of TabView cells and one optional listener. setItem rebuilds
 * the cells and wires each click to setSelection, which is also the entry point for code.
 * setSelection keeps selectionPosition, has every cell redraw through switchViewStatus, and then
 * notifies the listener.
 */
package com.rendazo.android.saas.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Bottom tab bar: one TabView per item, side by side with equal widths. Selecting a tab switches
 * every tab's state and reports the position to the TabClickListener.
 */
class NormalTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A tab cell. Subclasses redraw themselves in switchViewStatus.
     */
    open class TabView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        FrameLayout(context, attrs, defStyleAttr) {
        open fun switchViewStatus(selected: Boolean) {
        }
    }

    interface TabClickListener {
        // 点击已选中的标签
        fun OnTabIdle(v: View?)

        // 切换到新的标签
        fun OnTabClick(v: View?, position: Int)
    }

    private val tabViews = mutableListOf<TabView>()
    private var tabClickListener: TabClickListener? = null
    /**
     * Width 0 with weight 1 splits the row evenly: three tabs get a third each.
     */
    private var tabViewHeight = LayoutParams.MATCH_PARENT

    // 当前选中的位置，-1 表示尚未选中
    var selectionPosition: Int = -1
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTabViewHeight(height: Int) {
        tabViewHeight = height
        // Applied again to the tabs already present, so a later call resizes them. Tabs added
        // afterwards use the new height as well.
        tabViews.forEach { it.layoutParams = LayoutParams(0, tabViewHeight, 1f) }
    }

    fun setTabClickListener(listener: TabClickListener) {
        tabClickListener = listener
    }

    /**
     * Replaces the tabs. Nothing is selected until setSelection or a tap.
     */
    fun setItem(items: List<TabView>) {
        removeAllViews()
        tabViews.clear()
        // Reset so that the first setSelection after a rebuild counts as a change, never as a
        // repeat.
        selectionPosition = -1
        items.forEachIndexed { index, tab ->
            tab.switchViewStatus(false)
            tab.setOnClickListener { setSelection(index) }
            tabViews.add(tab)
            addView(tab, LayoutParams(0, tabViewHeight, 1f))
        }
    }

    fun setSelection(position: Int) {
        // Out-of-range positions are ignored without any callback. This includes every position
        // while there are no tabs.
        if (position < 0 || position >= tabViews.size) {
            return
        }
        val tab = tabViews[position]
        // Example: with tab 1 selected, tapping tab 1 again calls OnTabIdle and leaves every cell
        // as it is.
        if (position == selectionPosition) {
            tabClickListener?.OnTabIdle(tab)
            return
        }
        selectionPosition = position
        // The cells switch before the listener runs, so the listener already sees the new state.
        tabViews.forEachIndexed { index, view -> view.switchViewStatus(index == position) }
        tabClickListener?.OnTabClick(tab, position)
    }
}
