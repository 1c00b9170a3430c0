/*
 * Handles a click on a tree-type form field by opening a three-level picker page through the
 * Router and writing the picked result back. The field's inputType selects industry or
 * single-region picking, and any other type does nothing. On an OK result the picked levels are
 * read from the returned intent as MultiLevelData. They are shown as slash-joined names in valueTv
 * and saved as a JSON array string in contentData.value, so the text view and the stored value
 * change together.
 */
package com.rendazo.android.saas.collect.ui.views

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.rendazo.android.saas.base.module.ModuleConfig
import com.rendazo.android.saas.collect.data.CollectModuleContentData
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.xiaojinzi.component.forwardForResult
import com.xiaojinzi.component.impl.Router
import org.json.JSONArray
import org.json.JSONObject

class TreeClickAction(
    private val contentData:CollectModuleContentData,
    private val valueTv:TextView
) {
    /**
     * The view argument is not used; the picker is launched from the top activity rather than from
     * it.
     */
    fun onTreeClick(view: View) {
        when (contentData.inputType) {
            CollectModuleContentData.TreeType.Industry.value -> {
                // The picker page receives the field's dataText and hint as its title and hint
                // extras.
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.PickIndustryThreeLevelsPage.value)
                    .putString("title", contentData.dataText)
                    .putString("hint", contentData.hint)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        // Cancelled results, and OK results without data, leave both the text and
                        // contentData.value unchanged.
                        if (it.resultCode == Activity.RESULT_OK) {
                            it.data?.let {data->
                                val level1 = data.getParcelableExtra<MultiLevelData>("level1")
                                val level2 = data.getParcelableExtra<MultiLevelData>("level2")
                                val level3 = data.getParcelableExtra<MultiLevelData>("level3")
                                valueTv.text="${level1?.name}/${level2?.name}/${level3?.name}"
                                // Industry stores one object: the slash-joined path as name and
                                // only the deepest level's code. For example, names A, B, C with
                                // level3 code 301 give [{"name":"A/B/C","code":"301"}]. With
                                // org.json, a null code leaves the key out.
                                val selectJson=JSONObject().let {
                                    it.put("name","${level1?.name}/${level2?.name}/${level3?.name}")
                                    it.put("code",level3?.code)
                                    it
                                }
                                val array=JSONArray().put(selectJson)
                                contentData.value = array.toString()
                            }
                        }
                    }

            }
            // Region picking stores one JSON object per accepted level instead of one object for
            // the whole path.
            CollectModuleContentData.TreeType.RegionSingle.value -> {
                Router.with(ActivityUtils.getTopActivity())
                    .host(ModuleConfig.Common.Host.value)
                    .path(ModuleConfig.Common.AreaCityThreeLevelsPage.value)
                    .putString("title", contentData.dataText)
                    .putString("hint", contentData.hint)
                    .requestCode(System.currentTimeMillis().toInt())
                    .forwardForResult {
                        if (it.resultCode == Activity.RESULT_OK) {
                            // Inside run the receiver is the intent, and it.data refers to that
                            // same intent from the result.
                            it.data?.run {
                                val selectJson = JSONArray()
                                val level1 =
                                    it.data?.getParcelableExtra<MultiLevelData>("level1")
                                val level2 =
                                    it.data?.getParcelableExtra<MultiLevelData>("level2")
                                val level3 =
                                    it.data?.getParcelableExtra<MultiLevelData>("level3")
                                // A level counts only when it is present with a non-empty code; a
                                // skipped level adds neither JSON nor text. Example: level1 (11,
                                // A), level2 with an empty code and level3 (1101, C) give the text
                                // "A/C" and [{"code":"11","name":"A"},{"code":"1101","name":"C"}].
                                var value=""
                                // Level1 starts the text with no leading slash; each later level
                                // appends "/name" to the text built so far.
                                value =
                                    if (level1 != null && !level1.code.isNullOrEmpty()){
                                        val level1Json = JSONObject()
                                        level1Json.put("code",level1?.code)
                                        level1Json.put("name",level1?.name)
                                        selectJson.put(level1Json)
                                        "$value${level1?.name}"
                                    }else {
                                        ""
                                    }
                                value =
                                    if (level2 != null && !level2.code.isNullOrEmpty()){
                                        val level2Json = JSONObject()
                                        level2Json.put("code",level2?.code)
                                        level2Json.put("name",level2?.name)
                                        selectJson.put(level2Json)
                                        "$value/${level2?.name}"
                                    } else {
                                        value
                                    }
                                value =
                                    if (level3 != null && !level3.code.isNullOrEmpty()){
                                        val level3Json = JSONObject()
                                        level3Json.put("code",level3?.code)
                                        level3Json.put("name",level3?.name)
                                        selectJson.put(level3Json)
                                        "$value/${level3?.name}"
                                    } else {
                                        value
                                    }
                                valueTv.text = value
                                // contentData.value is replaced whole, so a pick with no usable
                                // level stores the empty array "[]" and sets empty text.
                                contentData.value = selectJson.toString()
                            }
                        }
                    }
            }
            else ->{

            }
        }
    }
}
