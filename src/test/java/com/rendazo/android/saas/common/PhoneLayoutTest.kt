/*
 * Lays real screens and dialogs out as a 1080×2280 px phone would, then checks their geometry.
 * Each test opens a screen through CollectScreens, Screens or BusinessScreens with TestBackend's
 * answers. It then calls laidOut on the window to measure and place the decor view, and reach on a
 * subtree to check every clickable view. box, visible, shown and isAncestor supply the screen
 * rectangles and view walks those checks need. laidOut must run before box or visible, because
 * both read sizes and positions left by the last layout, and it must run again after anything
 * changes the views.
 */
package com.rendazo.android.saas.common

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.business.BusinessScreens
import com.rendazo.android.saas.collect.CollectScreens
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.network.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.rendazo.android.saas.base.R as BaseR

/**
 * The written layouts as a phone shows them (360×760 dp, texts measured by the native graphics):
 * each view a finger taps has a size and lies on the screen, no two small ones cover each other,
 * title bars stay on top and bottom bars on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
class PhoneLayoutTest {

    /**
     * 360×760 dp at xxhdpi's density of 3 gives 1080×2280 px; this rectangle is the room the
     * window is placed in and the clip used by visible.
     */
    private val screen = Rect(0, 0, 1080, 2280)

    @Test
    fun collectFormPickersShowTheirOptionsWheelsAndButtons() {
        TestBackend.answer("v4/saas/app/template/getCollectItemContent" to CollectScreens.ok(TEMPLATE))
        val form: Activity = CollectScreens.open(ModuleConfig.Collect.CollectPage.value) {
            putInt("templateId", 31).putInt(ModuleConfig.Collect.CollectDataStatusValues.value, CollectDataStatus.CREATE_COLLECT_DATA.value)
        }
        assertTrue(CollectScreens.shows(form, "营业时间"))

        CollectScreens.click(form.window.decorView, "菜系")
        // A dialog has its own window and decor view, so it is laid out separately from the form.
        var dialog = laidOut(ShadowDialog.getLatestDialog().window!!)
        reach(dialog)
        // Option rows are found among the shown views by their text; their clipped rectangles are
        // compared with the buttons below.
        val options = listOf("川菜", "粤菜").map { text -> visible(shown(dialog).filterIsInstance<TextView>().first { it.text == text }) }
        val buttonIds = listOf(BaseR.id.cancel_tv, BaseR.id.clear_tv, BaseR.id.sure_tv)
        val buttons = buttonIds.map { box(dialog.findViewById(it)) }
        assertEquals("取消 清空 确定", buttonIds.joinToString(" ") { dialog.findViewById<TextView>(it).text })
        // Side by side means the same top, with each button ending at or before the next one's
        // left, in the order 取消, 清空, 确定.
        assertTrue("the buttons side by side: $buttons", buttons.zipWithNext().all { (a, b) -> a.top == b.top && a.right <= b.left })
        assertTrue("the buttons below the options: $options $buttons", options.all { it.bottom <= buttons[0].top })
        ShadowDialog.getLatestDialog().dismiss()

        CollectScreens.click(form.window.decorView, "营业时间")
        dialog = laidOut(ShadowDialog.getLatestDialog().window!!)
        reach(dialog)
        // The six parts are the title, the start box, the end box, the wheel frame and both
        // buttons; index 3 is the wheel.
        val parts = listOf(BaseR.id.tv_title, BaseR.id.layout_start, BaseR.id.layout_end, BaseR.id.fl_layout, BaseR.id.tv_cancel, BaseR.id.tv_sure)
            .map { box(dialog.findViewById(it)) }
        // Every pair of the six is checked once, each part against those after it, which makes 15
        // pairs.
        parts.forEachIndexed { i, a -> parts.drop(i + 1).forEach { b -> assertTrue("$a over $b", !Rect.intersects(a, b)) } }
        assertTrue("the wheel below the boxes", parts[3].top >= parts[1].bottom && parts[3].top >= parts[2].bottom)
        val hour = box(dialog.findViewById(BaseR.id.hour))
        val minute = box(dialog.findViewById(BaseR.id.min))
        // Both columns share a top and sit inside the wheel frame; a zero height would mean the
        // wheel measured to nothing.
        assertTrue("hour $hour and minute $minute side by side in the wheel", hour.top == minute.top && hour.right <= minute.left
            && parts[3].contains(hour) && parts[3].contains(minute) && hour.height() > 0)
        // the field's range is the dialog's start, and 确定 hands the range back to the field
        assertEquals("09:00 21:30", "${dialog.findViewById<TextView>(BaseR.id.tv_start).text} ${dialog.findViewById<TextView>(BaseR.id.tv_end).text}")
        dialog.findViewById<View>(BaseR.id.tv_sure).performClick()
        // The field then shows the range joined by " - ", and the latest dialog is no longer
        // showing.
        assertTrue(CollectScreens.shows(form, "09:00 - 21:30") && !ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bunkPickerKeepsItsTitleOnTopAndItsButtonOnTheScreen() {
        // Ten rows need more height than two, so the title-on-top and button-on-screen checks run
        // for both a short list and a long one.
        for (rows in listOf(2, 10)) {
            TestBackend.answer("v3/saas/app/collect/pagecanattached" to Screens.ok(mapOf("total" to rows, "records" to
                (1..rows).map { mapOf("shopId" to it, "name" to "铺位$it", "address" to "文一路${it}号") })))
            val picker = Screens.open<Activity>("common", "RELEVANCY_BUNK_PAGE") { putInt("id", 5).putString("tile", "关联铺位") }
            // The list fills after the answer arrives, so idleUntil lays the window out again on
            // each try until row 铺位1 is among its texts.
            assertTrue(TestBackend.idleUntil { Screens.texts(laidOut(picker.window)).contains("铺位1") })
            val window = laidOut(picker.window)
            reach(window)
            val title = box(window.findViewById(R.id.tl_title))
            val list = visible(window.findViewById(R.id.recycler_view))
            val choose = box(window.findViewById(R.id.tv_choose_bt))
            // Both title bounds at or above list.top keep the title above the list rather than
            // over it; 选择 must start below the list and fit inside the 1080×2280 rect.
            assertTrue("$rows rows: title $title, list $list, 选择 $choose",
                title.top <= list.top && title.bottom <= list.top && choose.top >= list.bottom && screen.contains(choose))
            assertEquals("选择", window.findViewById<TextView>(R.id.tv_choose_bt).text)
        }
    }

    @Test
    fun storeListAndItsFilterDrawerTakeAFinger() {
        TestBackend.answer("v5/saas/store/pageCollectionStore" to BusinessScreens.listPage(listOf(BusinessScreens.row("文三路一号店"))),
            "v1/saas/tableConfig/listBizTableConfigData" to Screens.ok(listOf(mapOf("dataKey" to "gmtCreate", "dataText" to "创建时间",
                "dictType" to "", "inputType" to "", "searchType" to "dateRange", "isSelected" to 1, "value" to "{\"min\":\"2020-01-01\"}"))))
        val list: Activity = BusinessScreens.openMenu("APP_store_dev", 2)
        assertTrue(BusinessScreens.shows(list, "文三路一号店"))
        // The content's first child is the DrawerLayout: child 0 is the list and child 1 is the
        // filter drawer.
        val drawer = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        laidOut(list.window)
        // Only the list's subtree is checked here, before the drawer opens.
        reach(drawer.getChildAt(0))
        BusinessScreens.tap(list, "筛选")
        // DrawerLayout slides through ViewDragHelper, which only moves in computeScroll; each try
        // lays out, advances the slide and lets 100 ms of main-looper time pass, until the END
        // drawer reports open.
        assertTrue(TestBackend.idleUntil { laidOut(list.window); drawer.computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); drawer.isDrawerOpen(GravityCompat.END) })
        // The drawer's date field shows 2020-01-01, taken from the configuration's value, once it
        // has been bound.
        assertTrue(TestBackend.idleUntil { Screens.texts(laidOut(list.window)).contains("2020-01-01") })
        reach(drawer.getChildAt(1))
        // With a start date set, its clear icon must be laid out with a width.
        assertTrue("the chosen date's clear icon", box(drawer.findViewById(R.id.start_time_close_img)).width() > 0)
    }

    /** [window]'s views measured and placed as the window manager of a 360×760 dp phone does. */
    private fun laidOut(window: Window): View {
        // Pending main-looper work runs first, so views posted by handlers or adapters exist
        // before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        val a = window.attributes
        val decor = window.decorView
        // A positive attribute size is taken exactly, WRAP_CONTENT may use up to the screen's
        // room, and MATCH_PARENT or anything else fills it; for example, a WRAP_CONTENT width is
        // measured against at most 1080 px.
        fun spec(size: Int, room: Int) = when {
            size > 0 -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
            size == WindowManager.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.EXACTLY)
        }
        decor.measure(spec(a.width, screen.width()), spec(a.height, screen.height()))
        val outer = Rect()
        // Gravity 0 is treated as centred; for example, a 900×600 decor centred in 1080×2280 lands
        // at left 90, top 840.
        Gravity.apply(if (a.gravity == 0) Gravity.CENTER else a.gravity, decor.measuredWidth, decor.measuredHeight, screen, outer)
        // The decor's left and top become its screen position, which box then adds up.
        decor.layout(outer.left, outer.top, outer.right, outer.bottom)
        return decor
    }

    /** Where [view] is on the screen. */
    private fun box(view: View): Rect {
        var x = 0
        var y = 0
        var v: View? = view
        while (v != null) {
            // Every level adds its position and its translation; scroll is subtracted only for
            // ancestors, because a view's own scroll moves its content, not the view.
            x += v.left + v.translationX.toInt() - if (v !== view) v.scrollX else 0
            y += v.top + v.translationY.toInt() - if (v !== view) v.scrollY else 0
            // The walk ends where the parent is not a View, at the window's root.
            v = v.parent as? View
        }
        return Rect(x, y, x + view.width, y + view.height)
    }

    /** The part of [view] its containers and the screen show. */
    private fun visible(view: View): Rect {
        val seen = box(view)
        var v = view.parent as? View
        while (v != null) {
            // Rect.intersect leaves the rect unchanged and returns false when there is no overlap,
            // so the empty rect must be set by hand.
            if (!seen.intersect(box(v))) seen.setEmpty()
            v = v.parent as? View
        }
        if (!seen.intersect(screen)) seen.setEmpty()
        return seen
    }

    private fun shown(root: View): List<View> =
        if (!root.isShown) listOf() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: listOf())

    /**
     * Views without an id (View.NO_ID is -1) are named by their class in failure messages.
     */
    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName

    /** Each shown view under [root] that takes a tap has a size, lies on the screen, and no two small ones cover each other. */
    private fun reach(root: View) {
        // Only views with a click listener count as tap targets.
        val taps = shown(root).filter { it.hasOnClickListeners() }
        for (v in taps) {
            assertTrue("${name(v)} has no size", v.width > 0 && v.height > 0)
            assertTrue("${name(v)} at ${box(v)} is off the screen", !visible(v).isEmpty)
        }
        // Small means under an eighth of the screen's area, 1080×2280/8 = 307,800 px², for example
        // a 540×570 view; larger clickable containers are left out of the overlap check.
        val small = taps.filter { it.width * it.height < screen.width() * screen.height() / 8 }
        small.forEachIndexed { i, a ->
            small.drop(i + 1).filter { b -> !isAncestor(a, b) && !isAncestor(b, a) }.forEach { b ->
                assertTrue("${name(a)} ${visible(a)} covers ${name(b)} ${visible(b)}", !Rect.intersects(visible(a), visible(b)))
            }
        }
    }

    /**
     * True when outer lies on inner's parent chain; a view is not its own ancestor.
     */
    private fun isAncestor(outer: View, inner: View): Boolean {
        var p = inner.parent
        while (p is View) { if (p === outer) return true; p = p.parent }
        return false
    }

    private companion object {
        /** A module with a two-option multi-select field and an opening-hours time range (9:00 to 21:30). */
        val TEMPLATE = """
            {"pageTitle":"新建线索","collectSubType":9,"templateType":9,"createTime":"","mCollectionTemplateId":"","mCollectType":"",
             "itemConfigRespList":[{"headConfigResp":{"name":"基本信息","code":"base"},
               "headAndContents":[{"headTwoConfigResp":{"name":"线索"},"contentRespList":[
                 {"dataKey":"cuisine","dataText":"菜系","dataType":"multiple","inputType":"text","isEdit":true,"calEnabled":0,
                  "conditionList":[{"key":"1","value":"川菜"},{"key":"2","value":"粤菜"}]},
                 {"dataKey":"open_hours","dataText":"营业时间","dataType":"dayRange","inputType":"timeRange","isEdit":true,"calEnabled":0,
                  "value":"{\"startTime\":\"09:00\",\"endTime\":\"21:30\"}"}]}]}]}
        """.trimIndent()
    }
}
