/*
 * Sends the user's cascade picks back into the web page by calling its onCallBackMethod handler
 * with a JSON message.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.collect.data.MultiLevelData
import com.rendazo.android.saas.common.ui.dialog.TwoCascadeDialog
import org.json.JSONObject

internal class TwoCascadeSelectListener(
    private val fragment: SurveyMapWebFragment
) : TwoCascadeDialog.OnTwoCascadeInter {
    override fun onItemSelect(list: List<MultiLevelData>?) {
        val twoCascadeSelectData = JSONObject()
        twoCascadeSelectData.put(
            "pageType",
            "CASCADE_SELECTOR_DIALOG"
        )
        val params = JSONObject()
        // Gson output is put as a string, so the page receives selectItemList as JSON text to
        // parse, not a nested array.
        params.put("selectItemList", GsonUtils.toJson(list))
        twoCascadeSelectData.put("params", params)
        fragment.viewBinding.webView.callHandler(
            "onCallBackMethod",
            twoCascadeSelectData.toString()
        ) {
        }
    }
}
