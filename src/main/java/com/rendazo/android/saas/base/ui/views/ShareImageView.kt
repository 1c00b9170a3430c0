/*
 * Builds a card sized to 250 by 200 dp holding five text fields and fills them from a JSON string.
 * The layout is inflated and sized once during construction. setShareCustomValue parses the
 * string, copies five keys into the fields with "-" for any key that is missing or empty, and
 * returns the view so calls can be chained.
 */
package com.rendazo.android.saas.base.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.rendazo.android.saas.base.R
import org.json.JSONObject

class ShareImageView : FrameLayout {
    private lateinit var contentView: View
    private lateinit var firstTitleView: TextView
    private lateinit var minAreaTv: TextView
    private lateinit var secTitleView: TextView
    private lateinit var rentTv: TextView
    private lateinit var conditionTv: TextView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    )

    /**
     * Runs after the superclass constructor whichever constructor is used, so the lateinit views
     * are set before any public method can be called.
     */
    init {
        initViews()
    }

    private fun initViews() {
        contentView =
            LayoutInflater.from(context).inflate(R.layout.lib_base_share_custom_layout, this, false)

        firstTitleView = contentView.findViewById(R.id.first_title_view);
        minAreaTv = contentView.findViewById(R.id.min_area_tv);
        secTitleView = contentView.findViewById(R.id.sec_title_view);
        rentTv = contentView.findViewById(R.id.rent_tv);
        conditionTv = contentView.findViewById(R.id.condition_tv);

        addView(contentView)
        adjustLayoutSize()
    }

    private fun adjustLayoutSize() {
        // Not null because inflate was given this view as parent, which generates layout params
        // even though attaching was deferred.
        val layoutParams = contentView.layoutParams;

        val size = QMUIDisplayHelper.getRealScreenSize(context)
        val fullWidth = size[0]
        // Replaces whatever size the layout XML declares with dp values converted to pixels for
        // the current density.
        layoutParams.width = QMUIDisplayHelper.dp2px(context, 250);
        layoutParams.height = QMUIDisplayHelper.dp2px(context, 200);

        contentView.layoutParams = layoutParams;
    }

    @SuppressLint("SuspiciousIndentation")
    fun setShareCustomValue(customValue: String?): ShareImageView {
        // Null or empty input leaves every field as it was.
        if (customValue.isNullOrEmpty()){
            return this;
        }

        try {
            // Malformed JSON throws here and is swallowed by the catch below; since no field is
            // set before parsing succeeds, the fields then stay unchanged.
            val jsonObject = JSONObject(customValue)

            Log.v("ShareImageView", " --- jsonObject=$jsonObject")

            // optString yields an empty result for an absent key, which the ifEmpty calls below
            // turn into a dash.
            var areaTitle = jsonObject.optString("areaTitle")
            var rentTile = jsonObject.optString("rentTile")

            var areaStr = jsonObject.optString("areaStr")
            var rentStr = jsonObject.optString("rentStr")

            var desc = jsonObject.optString("desc")

            // For example, input {"areaTitle":"Area"} shows "Area" in the first title and "-" in
            // the other four fields.
            firstTitleView.text = areaTitle.ifEmpty { "-" };
            minAreaTv.text = areaStr.ifEmpty { "-" };

            secTitleView.text = rentTile.ifEmpty { "-" };
            rentTv.text = rentStr.ifEmpty { "-" };

            conditionTv.text = desc.ifEmpty { "-" };

        }catch (_:Throwable){}

        return this
    }
}
