/*
 * Success handler for the shop template request that closes the fragment's loading dialog and,
 * when data arrived, starts creating collect data. With a single template it routes straight to
 * the collect module page chosen by the first group's code. Otherwise it packs the group list and
 * the page context into one JSON string and opens a template page through LinkUtils. Both routes
 * read the same fragment state (stageType, surveyWay, poiItem, associatedType, mBusinessId). In
 * both, mBusinessId goes under at most one of four id keys by associatedType, and the remaining
 * keys get -1.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.data.CollectDataStatus
import com.rendazo.android.saas.base.module.AppLocalConfig
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.base.utils.link.LinkUtils
import com.rendazo.android.saas.webView.data.ShopTemplateData
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject

internal class CreateDataTemplateCallback(
    private val surveyFragment: SurveyMapWebFragment,
) : (ShopTemplateData?) -> Unit {

    override fun invoke(shopTemplateData: ShopTemplateData?) {
        val fragment = surveyFragment

        // Dismissed before the null check, so the dialog also closes when the data is null and
        // nothing else happens.
        fragment.dismissLoadingDialog()
        if (shopTemplateData != null) {
            // The single-template route reads index 0 of groupList and of its items without a
            // check, so both lists must be non-empty here.
            if (shopTemplateData.signleTemplate) {
                val id = shopTemplateData.groupList[0].items[0].value
                val groupCode = shopTemplateData.groupList[0].groupCode
                // groupCode is a string; toIntOrNull turns a non-numeric code into null before the
                // page path is chosen from it.
                Router.with(fragment)
                    .host(ModuleConfig.Collect.Host.value)
                    .path(
                        AppLocalConfig.BusinessLinkData.getLinkUrlForTemplateType(
                            groupCode.toIntOrNull()
                        )
                    )
                    .putInt("templateId", id)
                    .putInt("stageType", fragment.stageType)
                    .putBoolean("isAntiCheatFlag", shopTemplateData.isAntiCheatFlag)
                    .putInt(
                        ModuleConfig.Collect.CollectMapPageBunkId.value, if (fragment.associatedType == 2) {
                            // Example: with associatedType 2, mBusinessId goes under the map-page
                            // bunk key, and the task, associated-bunk and demand keys below all
                            // receive -1.
                            fragment.mBusinessId
                        } else {
                            -1
                        }
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectMapPageTaskId.value,
                        if (fragment.associatedType == 0 || fragment.associatedType == 3) {
                            // Types 0 and 3 both map to the task id key; any type outside 0 to 4
                            // leaves all four keys at -1.
                            fragment.mBusinessId
                        } else {
                            -1
                        }
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectAssociatedBunkId.value, if (fragment.associatedType == 1) {
                            fragment.mBusinessId
                        } else {
                            -1
                        }
                    )
                    .putInt(
                        ModuleConfig.Collect.CollectBindDemandId.value, if (fragment.associatedType == 4) {
                            fragment.mBusinessId
                        } else {
                            -1
                        }
                    )
                    .putInt(ModuleConfig.Collect.CollectTypeStatusValues.value, fragment.surveyWay)
                    .putInt(
                        ModuleConfig.Collect.CollectDataStatusValues.value,
                        CollectDataStatus.CREATE_COLLECT_DATA.value
                    )
                    .putParcelable(
                        ModuleConfig.Collect.CollectMapPageKeyPoiItem.value, fragment.poiItem
                    )
                    .forward()
            } else {
                // Multi-template route: the values the direct route sends as extras go into one
                // JSON object instead, and no templateId key is written.
                val jsonObject = JSONObject()
                jsonObject.put("stageType", fragment.stageType)
                jsonObject.put("isAntiCheatFlag", shopTemplateData.isAntiCheatFlag)
                jsonObject.put(
                    ModuleConfig.Collect.CollectDataStatusValues.value,
                    CollectDataStatus.CREATE_COLLECT_DATA.value
                )
                jsonObject.put(ModuleConfig.Collect.CollectTypeStatusValues.value, fragment.surveyWay)
                // poiItem and groupList are stored as JSON text inside this object, not as nested
                // objects, so the receiving page gets strings for these keys.
                jsonObject.put(
                    ModuleConfig.Collect.CollectMapPageKeyPoiItem.value,
                    GsonUtils.toJson(fragment.poiItem)
                )
                jsonObject.put(
                    "template_list_data",
                    GsonUtils.toJson(shopTemplateData.groupList)
                )
                // Same four-way associatedType split as the direct route above; a new type has to
                // be added in both places to keep them in step.
                jsonObject.put(
                    ModuleConfig.Collect.CollectMapPageBunkId.value, if (fragment.associatedType == 2) {
                        fragment.mBusinessId
                    } else {
                        -1
                    }
                )
                jsonObject.put(
                    ModuleConfig.Collect.CollectMapPageTaskId.value,
                    if (fragment.associatedType == 0 || fragment.associatedType == 3) {
                        fragment.mBusinessId
                    } else {
                        -1
                    }
                )
                jsonObject.put(
                    ModuleConfig.Collect.CollectAssociatedBunkId.value, if (fragment.associatedType == 1) {
                        fragment.mBusinessId
                    } else {
                        -1
                    }
                )
                jsonObject.put(
                    ModuleConfig.Collect.CollectBindDemandId.value, if (fragment.associatedType == 4) {
                        fragment.mBusinessId
                    } else {
                        -1
                    }
                )
                // Starts from the current top activity rather than the fragment, and passes the
                // template title plus the serialised JSON as the link data.
                LinkUtils.go(
                    ActivityUtils.getTopActivity(),
                    AppLocalConfig.BusinessLinkData.getTemPlatePageLinkData(
                        shopTemplateData.title,
                        jsonObject.toString()
                    )
                )
            }
        }
    }
}
