/*
 * Shared helpers for the business tests, built on Robolectric and the router. open and openMenu
 * start a screen the way the app does, take the started intent and build the real activity from
 * it. locate pushes a fixed position into AmapLocationUtil's listener by reflection. shows, tap
 * and type search the screen's windows while waiting through TestBackend.idleUntil. listPage, row
 * and params build the JSON and extras the list screens expect.
 */
package com.rendazo.android.saas.business

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.base.utils.AmapLocationUtil
import com.rendazo.android.saas.network.TestBackend
import com.rendazo.android.saas.home.Screens
import com.rendazo.android.saas.home.Screens.ok
import com.rendazo.android.saas.home.Screens.texts
import com.rendazo.android.saas.home.Screens.windows
import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * What the business tests share: opening a screen by its route as the app does, the location fix a
 * device would give, what a screen shows, and the server's answers.
 */
object BusinessScreens {

    /**
     * Delegates to the home tests' shared application.
     */
    val app: Application get() = Screens.app

    /** Opens business/[path] through the router with the extras [put] adds; returns the screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(path: String, put: Navigator.() -> Navigator = { this }): T {
        // The shadow clock moves forward a second before each navigation, so every open happens at
        // a later clock time than the one before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        Router.with(app).host("business").path(path).put().forward()
        // The router only records a started intent on the shadow application; if none was
        // recorded, the test fails and names the path.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("no screen for $path")
        // The activity class is loaded by name from the intent's component, so the cast to T is
        // unchecked and a wrong T fails at the caller.
        val screen = Class.forName(intent.component!!.className) as Class<T>
        // setup takes the activity through create, start, post-create, resume and visible, using
        // the router's intent.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Opens the list a business menu item leads to, as the business tab does: the item [code] of
     * stage [stageType] with the buttons [buttons] becomes a link (AppLocalConfig.BusinessLinkData),
     * and LinkUtils goes to it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> openMenu(code: String, stageType: Int? = null, vararg buttons: String): T {
        // The item is built as a map and converted with Gson, so the fields go by their JSON
        // names; a null stageType is left out by Gson's default serialization. Each button becomes
        // a child whose name is its own code.
        val item = Gson().fromJson(Gson().toJson(mapOf("code" to code, "menuName" to "列表", "stageType" to stageType,
            "child" to buttons.map { mapOf("code" to it, "menuName" to it) })), AppMenuPermissionsDataItem::class.java)
        // Screens.app is read before the host is built; the value itself is discarded.
        app
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // A bare FragmentActivity is the context LinkUtils starts from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LinkUtils.go(host, AppLocalConfig.BusinessLinkData.getLinkData(code, item))
        val intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("no screen for $code")
        val screen = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The position fix the device reports (the map SDK's location service does not run here), with its address if given. */
    fun locate(address: String? = null) {
        // The listener is a private field read by reflection off the AmapLocationUtil instance.
        val field = AmapLocationUtil::class.java.getDeclaredField("locationListener")
        field.isAccessible = true
        // The fix is always 30.27, 120.15 with error code 0, AMapLocation's success code; the
        // address stays null unless given.
        val fix = AMapLocation("test").apply { latitude = 30.27; longitude = 120.15; errorCode = 0; this.address = address }
        (field.get(AmapLocationUtil) as AMapLocationListener).onLocationChanged(fix)
    }

    /**
     * Waits until [screen] or a dialog over it shows [text], true if it did. A screen asking for
     * the position gets the fix meanwhile.
     */
    fun shows(screen: Activity, text: String): Boolean = TestBackend.idleUntil {
        locate()
        // Matching is by substring across the screen's window and any dialog windows, so a text
        // inside a longer label also counts.
        windows(screen).flatMap { texts(it) }.any { it.contains(text) }
    }

    /** Whether a loading dialog of [screen] is showing. */
    fun loading(screen: Activity): Boolean = ShadowDialog.getShownDialogs().any {
        // A dialog's context may wrap the activity; unwrapping stops at the first Activity or at a
        // context that is not a wrapper.
        var context = it.context
        while (context is android.content.ContextWrapper && context !is Activity) context = context.baseContext
        // Only a showing QMUITipDialog whose unwrapped context is this very screen counts, so
        // other screens' dialogs are ignored.
        it is QMUITipDialog && it.isShowing && context === screen
    }

    /** Taps the view showing [text] (on the screen or a dialog), as a finger would. */
    fun tap(screen: Activity, text: String) {
        // shows waits with a substring match, while the search below needs the whole text to match
        // exactly.
        if (!shows(screen, text)) throw AssertionError("$text is not shown")
        fun find(v: View): View? = when {
            // A view that is not shown is skipped together with all its children.
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Windows are searched in the reverse order of windows(), so later windows such as dialogs
        // come before the screen.
        var view = windows(screen).reversed().firstNotNullOfOrNull { find(it) }
            ?: throw AssertionError("no view shows exactly $text")
        // If the matched text has no click listener, the tap goes to the nearest ancestor that has
        // one; reaching a parent that is not a View fails the test.
        while (!view!!.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("$text takes no tap")
        view.performClick()
        // settle follows every tap, so the next action sees its result.
        settle()
    }

    /** Lets the screen take a tap in, as the short while before the next one does (a dialog's keyboard, its animation). */
    private fun settle() {
        TestBackend.idleUntil { true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Taps the view [id] of the screen or a dialog over it. */
    fun tap(screen: Activity, id: Int) {
        // The wait's result is not checked; if no window holds the id, firstNotNullOf below throws
        // NoSuchElementException.
        TestBackend.idleUntil { windows(screen).any { it.findViewById<View>(id)?.isShown == true } }
        windows(screen).reversed().firstNotNullOf { it.findViewById<View>(id) }.performClick()
        settle()
    }

    /** Types [text] into the field [id] of the screen or a dialog over it. */
    fun type(screen: Activity, id: Int, text: String) {
        TestBackend.idleUntil { windows(screen).any { it.findViewById<View>(id)?.isShown == true } }
        // setText sets the field directly, without key events; the last window that holds the id
        // receives the text.
        windows(screen).reversed().firstNotNullOf { it.findViewById<android.widget.EditText>(id) }.setText(text)
    }

    /** A list screen's answer: one page of [records] of [total], with no sorts or pull-downs. */
    fun listPage(records: List<Map<String, Any?>>, total: Int = records.size, vararg more: Pair<String, Any?>): String =
        ok(mapOf("data" to mapOf("records" to records, "total" to total, "current" to 1, "size" to 10),
            "buttonList" to listOf<Any>(), "sortTypeList" to listOf<Any>(), "titlePullDown" to listOf<Any>(),
            "defaultSelectSortId" to 0) + more)

    /** A row with the fields the business lists show, named [name]. */
    fun row(name: String, id: Long = 1, vararg more: Pair<String, Any?>): Map<String, Any?> = mapOf(
        "id" to id, "name" to name, "storeName" to name, "shopName" to name, "leagueName" to name,
        "clueName" to name, "reportName" to name, "projectName" to name, "address" to "西湖区文三路1号",
        "chargePersonName" to "张三", "gmtCreate" to "2024-05-01 10:00", "gmtCreateStr" to "2024-05-01",
        "distance" to "1.2km", "distancePre" to "距离", "auditStatus" to 1, "status" to 1, "statusDesc" to "跟进中",
        "shopStatistics" to mapOf("acquireCount" to "3", "processing" to "1", "receive" to "2", "total" to "6"),
        "link" to mapOf("type" to 6, "url" to "WEB_ACTIVITY_PAGE")
    ) + more

    /** The params extra of a list screen opened from a menu of [stageType] with the button [codes]. */
    fun params(sourceType: Int, stageType: Int? = null, vararg codes: String, more: JSONObject.() -> Unit = {}): String {
        // The menu has the same shape openMenu builds, with the code menu and each button code
        // used as its own name.
        val menu = mapOf("code" to "menu", "menuName" to "列表", "stageType" to stageType,
            "child" to codes.map { mapOf("code" to it, "menuName" to it) })
        return JSONObject().apply {
            put("sourceType", sourceType)
            // The menu goes in as a JSON string inside the object, not as a nested object.
            put("menuButtonPermissionData", Gson().toJson(menu))
            // more runs last, so it can add keys or overwrite sourceType and the menu.
            more()
        }.toString()
    }

}
