/*
 * Opens a two-level cascade picker, seeded with msSelectData, on the fragment's parent manager;
 * picks go to TwoCascadeSelectListener.
 */
package com.rendazo.android.saas.webView.ui.survey

import com.rendazo.android.saas.common.ui.dialog.TwoCascadeDialog
import org.json.JSONObject

internal fun SurveyMapWebFragment.showWaimaiDialog(
    msSelectData: String?,
    jsonObject: JSONObject
) {
    // A missing maxSize is read as 0.
    TwoCascadeDialog.getInstance(
        msSelectData,
        jsonObject.optInt("maxSize"),
        jsonObject.optString("title")
    )
        .setOnItemSelectInter(TwoCascadeSelectListener(this))
        .show(parentFragmentManager, "")
}
