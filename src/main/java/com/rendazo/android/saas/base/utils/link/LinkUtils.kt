/*
 * Turns a Link record into in-app navigation through the component Router. The public go entry
 * point checks for nulls, then picks a handler from link.type. goNative matches link.url against
 * the page paths in ModuleConfig, builds a route on that page's module host and copies the chosen
 * Link fields into string extras. goH5Page does the same for the single web-view page. Some
 * branches also pass a success callback that closes or backs out of the calling activity once the
 * new page has been routed to, and most of them do this only when backOnSuccess is true.
 */
package com.rendazo.android.saas.base.utils.link

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.BaseLog
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

/**
 * Stateless singleton: every call takes its activity and link as arguments and keeps nothing
 * between calls, so go can be called from any screen.
 */
object LinkUtils {

    /**
     * These codes are compared with link.type in go, but only DESTINATION_NATIVE and
     * DESTINATION_H5 have a branch there, so a link carrying any of the other five codes leads to
     * no navigation from this object.
     */
    const val DESTINATION_ARTICLE = 1//文章详情
    const val DESTINATION_BRAND = 2//品牌详情
    const val DESTINATION_NOT_GO = 3//不跳转
    const val DESTINATION_INDUSTRY_REPORT = 4//行业报告落地页
    const val DESTINATION_NATIVE = 5//跳转Native页面
    const val DESTINATION_H5 = 6//跳转H5页面
    const val DESTINATION_EXTERNAL = 7//跳转外链
    //webView跳转页面
    private fun goH5Page(activity: Activity?, link: Link?, backOnSuccess: Boolean?) {
        // go already returns on a null activity or link before calling here, so with the shown
        // callers this guard never fires.
        if (activity == null || link == null)
            return
        // Only a link whose url equals the configured web activity path is routed; any other url
        // sent with the H5 type is silently dropped.
        if (link.url == ModuleConfig.WebView.WebActivityPage.value) {
            // The route path is link.url itself, which the check above has made equal to the web
            // page path, and the whole payload for the page travels in the single ext string.
            Router.with(activity)
                .host(ModuleConfig.WebView.Host.value)
                .path(link.url)
                .putString("ext", link.ext)
                .forward(object : CallbackAdapter() {
                    // Runs only after the router reports a successful forward, so a failed route
                    // leaves the calling activity untouched.
                    override fun onSuccess(result: RouterResult) {
                        // backOnSuccess is nullable and is compared with true, so both null and
                        // false keep the caller open and only an explicit true backs out.
                        if (backOnSuccess == true) {
                            // A back press on a plain Activity finishes it, so after a successful
                            // forward the caller is removed from beneath the new page.
                            activity.onBackPressed()
                        }
                    }
                })
        }
    }

    //跳转原生页面
    private fun goNative(activity: Activity?, link: Link?, backOnSuccess: Boolean?) {
        if (activity == null || link == null)
            return
        // Each branch compares link.url with a path constant, and the first branch whose value is
        // equal wins. There is no else branch, so an unknown url does nothing and reports nothing.
        // The string keys passed to putString are what the target page receives, so renaming one
        // here changes what arrives there.
        when (link.url) {
            // The main page gets no extras; only the host and path are set.
            ModuleConfig.App.Main.value -> {
                Router.with(activity)
                    .host(ModuleConfig.App.Host.value)
                    .path(link.url)
                    .forward()
            }
            // Only the title is passed here; id, params and ext are not forwarded to this page.
            ModuleConfig.Common.CompanySelectPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Common.Host.value)
                    .putString("title", link.title)
                    .path(link.url)
                    .forward()
            }
            // The id and params pair set here is the pattern most Collect and Business list and
            // detail branches repeat.
            ModuleConfig.Collect.CollectPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward()
            }
            // Adds ext to the id and params pair and closes the caller on success.
            ModuleConfig.Collect.CollectSuccessPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putString("ext", link.ext)
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            // finish() is called whatever backOnSuccess holds, unlike the branches
                            // that check the flag and call onBackPressed.
                            activity.finish()
                        }
                    })
            }
            // As the collect-success branch, less ext: id and params are forwarded, and the caller
            // is always finished once routing succeeds.
            ModuleConfig.Collect.EditSuccessPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            activity.finish()
                        }
                    })
            }
            // On top of id and params, this branch always sets a fixed true flag under the key
            // named in ModuleConfig, whatever the link contains.
            ModuleConfig.Collect.CollectMapPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putBoolean(ModuleConfig.Collect.CollectMapPageKeyPassCollectPage.value, true)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward()
            }
            ModuleConfig.Collect.CollectListPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward()
            }
            // The only branch that sends an Int extra; link.templateId travels under the
            // templateId key next to id and params.
            ModuleConfig.Collect.CollectDetailPage.value-> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .putInt("templateId", link.templateId)
                    .forward()
            }
            // Same id and params forwarding as the list branches above, with no callback.
            ModuleConfig.Collect.CollectTemplateListPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward()
            }
            // The Business list pages start here. Each one routes to the Business host with id and
            // params.
            ModuleConfig.Business.ProjectListPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("params", link.params)
                    .forward()
            }
            // One of four native branches (report list, project detail, assessment success, report
            // status) that back out of the caller on success when backOnSuccess is true. It sends
            // id, title, params and ext.
            ModuleConfig.Business.ReportListPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("title",link.title)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward(object : CallbackAdapter() {
                        // As in goH5Page, this runs only when the forward succeeds, and a null
                        // flag counts as false.
                        override fun onSuccess(result: RouterResult) {
                            if (backOnSuccess == true) {
                                activity.onBackPressed()
                            }
                        }
                    })
            }
            // Plain id and params forward with no callback, so backOnSuccess has no effect for
            // this page.
            ModuleConfig.Business.ApproveListPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .forward()
            }
            // The WorkBench pages use their own module host. This one takes id and params.
            ModuleConfig.WorkBench.MyInspectionPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.WorkBench.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .forward()
            }
            // Sends id and title without params, the same pair as the invite manager branch below.
            ModuleConfig.WorkBench.RecommendManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.WorkBench.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("title",link.title)
                    .forward()
            }
            ModuleConfig.WorkBench.InviteManagerPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.WorkBench.Host.value)
                    .path(link.url)
                    .putString("id", link.id)
                    .putString("title", link.title)
                    .forward()
            }
            // Forwards id, params and ext, and applies backOnSuccess in its success callback like
            // the report list branch.
            ModuleConfig.Business.ProjectDetailPage.value -> {
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward(object : CallbackAdapter() {
                        // A failed forward skips this, so the caller stays open even when
                        // backOnSuccess is true.
                        override fun onSuccess(result: RouterResult) {
                            if (backOnSuccess == true) {
                                activity.onBackPressed()
                            }
                        }
                    })
            }
            // Sends ext like the project detail branch but passes no callback, so the caller
            // always stays open.
            ModuleConfig.Business.ContractExaminePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward()
            }
            ModuleConfig.Business.PreparationExaminePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward()
            }
            // The assessment success page receives all four string fields, id, title, params and
            // ext.
            ModuleConfig.Assess.AssessmentSuccessPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Assess.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("title",link.title)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            if (backOnSuccess == true) {
                                activity.onBackPressed()
                            }
                        }
                    })
            }
            // For example an id of ["a.png","b.png"] parses to a two-item list, which is copied
            // into an ArrayList because putStringArrayList takes that type. The empty catch below
            // swallows any Throwable from parsing or routing, so a malformed id leads to no
            // navigation and no log entry.
            ModuleConfig.ImagePreview.ImagePreviewPage.value->{
                try {
                    // link.id carries a JSON array of image urls
                    val list: List<String>? = GsonUtils.fromJson<List<String>>(link.id,object:TypeToken<List<String>>(){}.type)
                    // A null result or an empty array both skip navigation entirely.
                    if(!list.isNullOrEmpty()){
                        // Routes from the activity ActivityUtils reports as topmost rather than
                        // the activity argument, and uses the configured preview path as the route
                        // path; it equals link.url, since this branch was matched on it.
                        Router.with(ActivityUtils.getTopActivity())
                            .host(ModuleConfig.ImagePreview.Host.value)
                            .path(ModuleConfig.ImagePreview.ImagePreviewPage.value)
                            .putStringArrayList(ModuleConfig.ImagePreview.ImagePreviewPageKeyUrls.value,ArrayList(list))
                            .forward()
                    }
                }catch (e : Throwable){

                }
            }
            // The three Collect inspection branches forward id and params only.
            ModuleConfig.Collect.CollectInspectionPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Collect.CollectInspectionPointPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Collect.CollectInspectionListPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .forward()
            }
            // The Common module pages forward id, params and ext, and the template page also adds
            // title.
            ModuleConfig.Common.ApproveTextImagePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Common.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward()
            }
            ModuleConfig.Common.TemPlatePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Common.Host.value)
                    .path(link.url)
                    .putString("id",link.id)
                    .putString("title",link.title)
                    .putString("params",link.params)
                    .putString("ext",link.ext)
                    .forward()
            }

            // The assessment entry page and the inquiry page below receive only ext.
            ModuleConfig.Assess.AssessmentPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Assess.Host.value)
                    .path(link.url)
                    .putString("ext",link.ext)
                    .forward()
            }

            ModuleConfig.Assess.RimInquirePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Assess.Host.value)
                    .path(link.url)
                    .putString("ext",link.ext)
                    .forward()
            }
            // Sends title, ext and params but no id, and backs out of the caller on success when
            // backOnSuccess is true.
            ModuleConfig.Assess.ReportStatusPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Assess.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward(object : CallbackAdapter() {
                        override fun onSuccess(result: RouterResult) {
                            if (backOnSuccess == true) {
                                activity.onBackPressed()
                            }
                        }
                    })
            }
            // From here down to the rival synergy page, each Business management branch forwards
            // the same three fields, title, ext and params, with no id and no callback.
            ModuleConfig.Business.TaskManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.BunkManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.RemandManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.CustomerFlowPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.AllianceManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.LeagueIntentionPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.CustomerBunkListPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.ClueManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.ContractManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.DeleteBunkManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.OwnBunkManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.OwnShopManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.DeleteShopManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.DeleteShopManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            // Same title, ext and params forwarding on the Business host as the management
            // branches above.
            ModuleConfig.Business.BasicsManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.ShopManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }

            ModuleConfig.Business.GatherManagerPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            ModuleConfig.Business.RivalSynergyPage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Business.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }
            // The message page lives in the Me module but takes the same title, ext and params
            // trio as the Business management pages.
            ModuleConfig.Me.MeMessagePage.value->{
                Router.with(activity)
                    .host(ModuleConfig.Me.Host.value)
                    .path(link.url)
                    .putString("title",link.title)
                    .putString("ext",link.ext)
                    .putString("params",link.params)
                    .forward()
            }


        }
    }

    /**
     * The only non-private entry point. backOnSuccess defaults to false, so callers that leave it
     * out never have their activity closed by the flag-checking branches; the collect-success and
     * edit-success branches still finish the caller.
     */
    fun go(activity: Activity?, link: Link?, backOnSuccess: Boolean? = false) {
        // The log line is written at error level on every call, before the null check, so calls
        // with a null activity or link are logged too.
        BaseLog.e("go link with activity=$activity, link=${GsonUtils.toJson(link)}")
        if (activity == null || link == null) {
            return
        }
        // There is no else branch, so a link.type other than 5 or 6 returns here with no
        // navigation.
        when (link.type) {
            // Native links are resolved by matching link.url against the page table in goNative.
            DESTINATION_NATIVE -> {
                goNative(activity,link,backOnSuccess)
            }
            // H5 links open only the configured web activity page.
            DESTINATION_H5 -> {
                goH5Page(activity,link,backOnSuccess)
            }
        }
    }
}
