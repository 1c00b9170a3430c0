/*
 * Extension functions that let CollectModuleView read and write the collect data classes,
 * CollectViewModel and CollectActivity through get, set and is calls, each forwarding straight to
 * one property. Being internal, they are visible only inside this module. The setters take the
 * value as given, null included, so passing null clears the field. If a receiver ever declares a
 * member with the same name and signature, the member wins and the extension is silently skipped.
 */
package com.rendazo.android.saas.collect.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.amap.api.services.core.PoiItem
import com.rendazo.android.saas.base.data.BusinessInspectionTransData
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.CollectModuleContentStandardData
import com.rendazo.android.saas.collect.data.CollectModuleData
import com.rendazo.android.saas.collect.data.CollectModuleGroupContentData
import com.rendazo.android.saas.collect.data.CollectModuleHeadData
import com.rendazo.android.saas.collect.data.CollectModuleKeyValueData
import com.rendazo.android.saas.collect.data.CollectModuleTipsData
import com.rendazo.android.saas.collect.data.CollectTextGroupItemData
import com.rendazo.android.saas.collect.data.ExtensionData
import com.rendazo.android.saas.collect.data.ImageVideoUpLoadData

/*
 * The getters and setters CollectModuleView calls Java-style on the collect data classes (Kotlin
 * properties), one line each.
 */
internal fun CollectModuleContentData.getDataText() = dataText
internal fun CollectModuleContentData.getHint() = hint
internal fun CollectModuleContentData.getRequire() = require
/**
 * getValue is overloaded by receiver. This one returns the field's stored value, the ones on the
 * nested Type enums return the enum's value, and CollectModuleKeyValueData has its own.
 */
internal fun CollectModuleContentData.getValue() = value
internal fun CollectModuleContentData.getLocation() = location
internal fun CollectModuleContentData.getRemark() = remark
internal fun CollectModuleContentData.getConditionList() = conditionList
internal fun CollectModuleContentData.getStandard() = standard
internal fun CollectModuleContentData.getInputType() = inputType
internal fun CollectModuleContentData.getLimit() = limit
internal fun CollectModuleContentData.getUnit() = unit
internal fun CollectModuleContentData.getHelp() = help
internal fun CollectModuleContentData.getBigData() = bigData
internal fun CollectModuleContentData.getCalEnabled() = calEnabled
internal fun CollectModuleContentData.getOwnFormula() = ownFormula
internal fun CollectModuleContentData.getMaxLength() = maxLength
/**
 * dataKey is what the attachment handlers launch the picker with and compare each pick's key
 * against, so it must differ between attachment fields.
 */
internal fun CollectModuleContentData.getDataKey() = dataKey
internal fun CollectModuleContentData.getDataType() = dataType
internal fun CollectModuleContentData.getId() = id
internal fun CollectModuleContentData.getMTemplateType() = mTemplateType
internal fun CollectModuleContentData.getMCollectSourceId() = mCollectSourceId
internal fun CollectModuleContentData.getMCollectEditBusinessType() = mCollectEditBusinessType
internal fun CollectModuleContentData.getMInspectionTransData() = mInspectionTransData
internal fun CollectModuleContentData.getCollectionTemplateId() = collectionTemplateId
internal fun CollectModuleContentData.getAttachedView() = attachedView
internal fun CollectModuleContentData.getLineView() = lineView
/**
 * isEdit, isShow, isLocalPhotoUpload and isAntiCheatFlag keep their properties' is prefix.
 * setAntiCheatFlag further down is the only setter among them.
 */
internal fun CollectModuleContentData.isEdit() = isEdit
internal fun CollectModuleContentData.isShow() = isShow
internal fun CollectModuleContentData.isLocalPhotoUpload() = isLocalPhotoUpload
internal fun CollectModuleContentData.isAntiCheatFlag() = isAntiCheatFlag
/**
 * value is written with no check, so whatever the view passes is exactly what getValue returns
 * afterwards.
 */
internal fun CollectModuleContentData.setValue(value: String?) { this.value = value }
internal fun CollectModuleContentData.setLocation(location: PoiItem?) { this.location = location }
internal fun CollectModuleContentData.setId(id: Int?) { this.id = id }
internal fun CollectModuleContentData.setBrandType(brandType: Int?) { this.brandType = brandType }
/**
 * The setter stores the reference it is given rather than a copy of its fields.
 */
internal fun CollectModuleContentData.setMInspectionTransData(mInspectionTransData: BusinessInspectionTransData?) { this.mInspectionTransData = mInspectionTransData }
internal fun CollectModuleContentData.setMTemplateType(mTemplateType: Int?) { this.mTemplateType = mTemplateType }
internal fun CollectModuleContentData.setMCollectSourceId(mCollectSourceId: Int?) { this.mCollectSourceId = mCollectSourceId }
internal fun CollectModuleContentData.setMCollectEditBusinessType(mCollectEditBusinessType: Int?) { this.mCollectEditBusinessType = mCollectEditBusinessType }
internal fun CollectModuleContentData.setCollectionTemplateId(collectionTemplateId: Int?) { this.collectionTemplateId = collectionTemplateId }
/**
 * setAttachedView, setLineView and setAttachedViewGroup store view references on the data object,
 * so the data holds those views for as long as it is itself held.
 */
internal fun CollectModuleContentData.setAttachedView(attachedView: View?) { this.attachedView = attachedView }
internal fun CollectModuleContentData.setLineView(lineView: View?) { this.lineView = lineView }
internal fun CollectModuleContentData.setAttachedViewGroup(attachedViewGroup: ViewGroup?) { this.attachedViewGroup = attachedViewGroup }
/**
 * Type, InputType, TreeType, DayRangeType and SingleType each expose value, while CalEnabledType
 * exposes type instead.
 */
internal fun CollectModuleContentData.Type.getValue() = value
internal fun CollectModuleContentData.InputType.getValue() = value
internal fun CollectModuleContentData.TreeType.getValue() = value
internal fun CollectModuleContentData.DayRangeType.getValue() = value
internal fun CollectModuleContentData.SingleType.getValue() = value
internal fun CollectModuleContentData.CalEnabledType.getType() = type
internal fun CollectModuleKeyValueData.getKey() = key
internal fun CollectModuleKeyValueData.getValue() = value
internal fun CollectModuleKeyValueData.getExtension() = extension
/**
 * Called as is_display() with parentheses, keeping the underscored name of the property it reads.
 */
internal fun ExtensionData.is_display() = is_display
internal fun CollectModuleContentStandardData.getIds() = ids
internal fun CollectModuleTipsData.getIcon() = icon
internal fun CollectModuleTipsData.getLink() = link
internal fun CollectModuleHeadData.getName() = name
internal fun CollectModuleData.getHeadAndContents() = headAndContents
/**
 * setContentLayout and setHeadLayout attach layouts to module and group data in the same way the
 * view setters above do.
 */
internal fun CollectModuleData.setContentLayout(contentLayout: LinearLayoutCompat?) { this.contentLayout = contentLayout }
internal fun CollectModuleGroupContentData.getHeadTwoConfigResp() = headTwoConfigResp
internal fun CollectModuleGroupContentData.getContentRespList() = contentRespList
/**
 * Replaces the whole list reference and does not merge with the entries already held.
 */
internal fun CollectModuleGroupContentData.setContentRespList(contentRespList: List<CollectModuleContentData>?) { this.contentRespList = contentRespList }
internal fun CollectModuleGroupContentData.setHeadLayout(headLayout: ViewGroup?) { this.headLayout = headLayout }
internal fun CollectTextGroupItemData.setValue(value: String?) { this.value = value }
internal fun CollectTextGroupItemData.setData(data: CollectModuleContentData?) { this.data = data }
/**
 * realPath and path are set by separate calls, so one can change without the other.
 */
internal fun ImageVideoUpLoadData.setRealPath(realPath: String?) { this.realPath = realPath }
internal fun ImageVideoUpLoadData.setPath(path: String?) { this.path = path }
/**
 * These three are written with fully qualified names instead of imports. The live data getters
 * return the view model's own instances, so every observer attaches to the same object.
 */
internal fun com.rendazo.android.saas.collect.ui.collect.CollectViewModel.getSelectPoiLiveData() = selectPoiLiveData
internal fun com.rendazo.android.saas.collect.ui.collect.CollectViewModel.getAttachLiveData() = attachLiveData
/**
 * Returns whatever view model instance the activity holds at the moment of the call.
 */
internal fun com.rendazo.android.saas.collect.ui.collect.CollectActivity.getMCollectViewModel() = mCollectViewModel
/**
 * Takes a non-null Boolean, unlike the nullable setters above.
 */
internal fun CollectModuleContentData.setAntiCheatFlag(isAntiCheatFlag: Boolean) { this.isAntiCheatFlag = isAntiCheatFlag }
/**
 * CollectModuleContentStandardData has both getIds and getId, reading ids and id respectively.
 */
internal fun CollectModuleContentStandardData.getId() = id
