/*
 * Handles a successful template-data response for creating collect data, after first closing the
 * loading dialog. With a single template, it routes straight to the collect page for that
 * template. Otherwise it packs the same context, plus the whole group list, into JSON and opens a
 * template-selection page. Both paths take their stage, survey, POI and record values from the
 * hosting WebActivity's current fields. A null response only closes the dialog.
 */
package com.rendazo.android.saas.webView.ui.web

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig.Collect
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectAssociatedBunkId
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectBindDemandId
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectDataStatusValues
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectMapPageBunkId
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectMapPageKeyPoiItem
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectMapPageTaskId
import com.rendazo.android.saas.base.module.ModuleConfig.Collect.CollectTypeStatusValues
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.webView.data.ShopTemplateData
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

/**
 * 获取模板数据成功。
 *
 * 处理模板组。
 * */
internal class ShopTemplateDataHandler(
    private val activity: WebActivity
) : (ShopTemplateData?) -> Unit {

    override fun invoke(data: ShopTemplateData?) {
        handleTemplateData(data)
    }

    /**
     * 处理模板组。
     *
     * @param data 模板数据
     * */
    private fun handleTemplateData(data: ShopTemplateData?) {
        // The dialog is closed before the null check, so a null response still clears the loading
        // state.
        activity.dismissLoadingDialog()
        data?.let {
            // The single-template path assumes at least one group with at least one item, because
            // index 0 is read without a bounds check.
            if (it.signleTemplate) {
                val items = it.groupList[0].items
                val templateId = items[0].value
                // The group code is a string. toIntOrNull turns a non-numeric code into null
                // before the route lookup.
                val groupCode = it.groupList[0].groupCode
                // The record id is placed under one key chosen by businessAssociatedType, and
                // every other id key gets -1. Type 2 fills the map-page bunk id, 0 or 3 fill the
                // task id, 1 fills the associated bunk id, and 4 fills the bind demand id. For
                // example, type 3 with recordId 57 sends task id 57 and -1 for the other three.
                Router.with(activity)
                    .host(Collect.Host.value)
                    .path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            groupCode.toIntOrNull()
                        )
                    )
                    .putInt("templateId", templateId)
                    .putInt("stageType", activity.status)
                    .putBoolean("isAntiCheatFlag", it.isAntiCheatFlag)
                    .putInt(
                        CollectMapPageBunkId.value,
                        if (activity.businessAssociatedType == 2) activity.recordId else -1
                    )
                    .putInt(
                        CollectMapPageTaskId.value, if (activity.businessAssociatedType == 0
                            || activity.businessAssociatedType == 3
                        ) activity.recordId else -1
                    )
                    .putInt(
                        CollectAssociatedBunkId.value,
                        if (activity.businessAssociatedType == 1) activity.recordId else -1
                    )
                    .putInt(
                        CollectBindDemandId.value,
                        if (activity.businessAssociatedType == 4) activity.recordId else -1
                    )
                    .putInt(CollectTypeStatusValues.value, activity.surveyWay)
                    .putInt(
                        CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        CollectMapPageKeyPoiItem.value,
                        activity.poiItem
                    )
                    .forward()
            } else {
                // The multi-template JSON carries no templateId, since the choice is left to the
                // selection page.
                val tPlateJson = JSONObject()
                tPlateJson.put("stageType", activity.status)
                tPlateJson.put("isAntiCheatFlag", it.isAntiCheatFlag)
                tPlateJson.put(
                    CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                tPlateJson.put(CollectTypeStatusValues.value, activity.surveyWay)
                // poiItem and the group list are stored as Gson JSON strings nested inside this
                // object, not as child JSONObjects.
                tPlateJson.put(CollectMapPageKeyPoiItem.value, GsonUtils.toJson(activity.poiItem))
                tPlateJson.put("template_list_data", GsonUtils.toJson(it.groupList))
                // The same businessAssociatedType mapping as the single-template route decides
                // which id key receives recordId.
                tPlateJson.put(
                    CollectMapPageBunkId.value,
                    if (activity.businessAssociatedType == 2) activity.recordId else -1
                )
                tPlateJson.put(
                    CollectMapPageTaskId.value, if (activity.businessAssociatedType == 0
                        || activity.businessAssociatedType == 3
                    ) activity.recordId else -1
                )
                tPlateJson.put(
                    CollectAssociatedBunkId.value,
                    if (activity.businessAssociatedType == 1) activity.recordId else -1
                )
                tPlateJson.put(
                    CollectBindDemandId.value,
                    if (activity.businessAssociatedType == 4) activity.recordId else -1
                )
                // The link opens from the current top activity rather than from the stored
                // WebActivity, with the template title and the serialized JSON as link data.
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                        it.title,
                        tPlateJson.toString()
                    )
                )
            }
        }
    }
}
