/*
 * Builds one bottom navigation tab from the view_tab layout, with a title and an icon that
 * switches between two drawables. getTabView creates the view, fills it from
 * AppBottomTabConfigData and attaches a QBadgeView, which it keeps in the view's tag.
 * switchViewStatus, which overrides the TabView method, records the selection, recolors the title
 * and redraws the icon.
 */
package com.rendazo.android.saas.common.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rendazo.android.saas.R
import com.rendazo.android.saas.base.entities.AppBottomTabConfigData
import com.rendazo.android.saas.utils.colorInt
import com.tencent.bugly.crashreport.CrashReport
import q.rorbin.badgeview.QBadgeView

class BottomTabView : NormalTabLayout.TabView {
    /**
     * Read by updateIcon to pick a drawable; it starts false, so initData first shows the
     * unselected icon.
     */
    private var selected: Boolean = false
    private var tabData: AppBottomTabConfigData? = null

    private var selectIcon: Drawable? = null
    private var icon: Drawable? = null

    val data: AppBottomTabConfigData?
        get() {
            return tabData
        }

    /**
     * Assigned in init, which every constructor reaches, so initData and switchViewStatus can rely
     * on it.
     */
    lateinit var contentView: View

    companion object {
        fun getTabView(context: Context, data: AppBottomTabConfigData?): BottomTabView {
            val root = BottomTabView(context)
            root.initData(data)

            // fl_badge is looked up on the root after construction has already added contentView;
            // the badge is stored in tag, so callers get it back by casting tag.
            val badgeView = QBadgeView(root.context).bindTarget(root.findViewById(R.id.fl_badge))
            badgeView.setBadgeGravity(Gravity.TOP or Gravity.START)
            badgeView.setShowShadow(false)
            badgeView.setBadgeBackgroundColor(Color.parseColor("#FFFC4A3F"))
            badgeView.setBadgeTextSize(10f, true)
            root.tag = badgeView

            return root
        }

        /**
         * Resolved once, when the companion object is first used, and shared by every tab.
         */
        val unSelectColor = colorInt(R.color.tab_tint)
        val selectColor = colorInt(com.rendazo.android.saas.base.R.color.lib_base_colorPrimary)
    }

    private constructor(context: Context) : this(context, null)
    private constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    private constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_tab, null)
        addView(contentView)
    }

    fun initData(tabData: AppBottomTabConfigData?) {
        this.tabData = tabData
        // A null tabData leaves the title and both icons null, so the tab still draws but stays
        // empty.
        contentView.findViewById<TextView>(R.id.tv_title).text = tabData?.name
        selectIcon = tabData?.selectIcon
        icon = tabData?.icon
        updateIcon()
    }

    private fun updateIcon() {
        try {
            if (selected) {
                contentView.findViewById<ImageView>(R.id.iv_tab).setImageDrawable(selectIcon)
            } else {
                contentView.findViewById<ImageView>(R.id.iv_tab).setImageDrawable(icon)
            }
        } catch (e: Throwable) {
            // A failure while setting the drawable is wrapped and reported to CrashReport rather
            // than thrown, so tab switching goes on.
            val crash = Throwable("onUpdateIcon error", e)
            CrashReport.postCatchedException(crash)
        }
    }

    override fun switchViewStatus(selected: Boolean) {
        // Stored before updateIcon, because that method reads this field to choose between
        // selectIcon and icon.
        this.selected = selected
        if (!selected) {
            contentView.findViewById<TextView>(R.id.tv_title).setTextColor(unSelectColor)
        } else {
            contentView.findViewById<TextView>(R.id.tv_title).setTextColor(selectColor)
        }
        updateIcon()
    }
}
