/*
 * Binds one numeric filter row of a screening list: the user picks a comparison rule and enters
 * either a single number or a min/max range, and item.itemData.value is kept in step with the
 * inputs. convert wires the views for one item. It shows the rule label, toggles the range and
 * single-input layouts, restores the fields from the stored value, and attaches clear buttons,
 * text watchers and focus-loss handlers. The clear buttons and the range fields' focus-loss
 * handlers save through saveInput, which writes null, the trimmed single number, or a JSON object
 * with "min" and "max" strings depending on ruleType. Changing the rule through the dialog wipes
 * the stored value before the fields are redrawn.
 */
package com.rendazo.android.saas.common.ui.provider

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.ui.dialog.DataYearDialog
import com.rendazo.android.saas.base.utils.EditTextUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomMultiEntity
import com.rendazo.android.saas.common.data.ScreenModuleRuleData
import com.rendazo.android.saas.common.data.ScreenModuleRuleType
import com.rendazo.android.saas.common.data.ScreenModuleCustomType
import org.json.JSONObject

/**
 * focusViews is shared with the caller; each bind appends this row's three EditTexts to it, so
 * whoever owns the list can reach the number fields bound so far.
 */
class InputNumberProvider(private val focusViews: MutableList<View>): BaseItemProvider<ScreenModuleCustomMultiEntity>() {
    override val itemViewType: Int get() {
        return ScreenModuleCustomType.TYPE_INPUT_NUMBER.value
    }

    override val layoutId: Int get() {
        return R.layout.ui_item_screen_mudule_input_number_layout
    }


    override fun convert(helper: BaseViewHolder, item: ScreenModuleCustomMultiEntity) {
        // A missing ruleType is written back as BETWEEN, so updateRuleView, restoreInputs and
        // saveInput all treat new items as range mode rather than as a single-value rule.
        item.itemData.ruleType = item.itemData.ruleType ?: ScreenModuleRuleType.TYPE_BETWEEN.type
        helper.setText(R.id.title_tv, item.itemData.dataText)
        val etInput = helper.getView<EditText>(R.id.et_input)
        val clearImg = helper.getView<ImageView>(R.id.clear_img)

        val etMinInput = helper.getView<EditText>(R.id.et_min_input)
        val betweenMinClearImg = helper.getView<ImageView>(R.id.between_min_clear_img)
        val etMaxInput = helper.getView<EditText>(R.id.et_max_input)
        val betweenMaxClearImg = helper.getView<ImageView>(R.id.between_max_clear_img)

        // Kept local so the rule dialog callback can re-run it after ruleType changes. The label
        // and the layouts are decided separately: an unknown type shows the BETWEEN label, but
        // because it is not BETWEEN it gets gt_layout. For example, TYPE_GT shows the GT label,
        // hides between_layout and shows gt_layout.
        fun updateRuleView(){
            val ruleValueTv = helper.getView<TextView>(R.id.rule_value_tv)
            val ruleType = item.itemData.ruleType
            ruleValueTv.text = when {
                ruleType == ScreenModuleRuleType.TYPE_BETWEEN.type -> {
                    ScreenModuleRuleType.TYPE_BETWEEN.value
                }

                ruleType == ScreenModuleRuleType.TYPE_EQ.type -> {
                    ScreenModuleRuleType.TYPE_EQ.value
                }

                ruleType == ScreenModuleRuleType.TYPE_GT.type -> {
                    ScreenModuleRuleType.TYPE_GT.value
                }

                ruleType == ScreenModuleRuleType.TYPE_LT.type -> {
                    ScreenModuleRuleType.TYPE_LT.value
                }

                ruleType == ScreenModuleRuleType.TYPE_LIKE.type -> {
                    ScreenModuleRuleType.TYPE_LIKE.value
                }
                else -> {
                    ScreenModuleRuleType.TYPE_BETWEEN.value
                }
            }

            // Exactly one of the two layouts is visible at a time: BETWEEN uses the min/max pair,
            // and every other rule shares the single etInput.
            helper.getView<View>(R.id.between_layout).visibility =
                if (item.itemData.ruleType == ScreenModuleRuleType.TYPE_BETWEEN.type) View.VISIBLE else View.GONE
            helper.getView<View>(R.id.gt_layout).visibility =
                if (item.itemData.ruleType == ScreenModuleRuleType.TYPE_BETWEEN.type) View.GONE else View.VISIBLE
        }
        updateRuleView()

        // Clearing through the icon does not go through the focus-loss callback, so the value is
        // saved here directly; otherwise the cleared number would stay in itemData.
        clearImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                etInput.text.clear()
                saveInput(item, etInput, etMinInput, etMaxInput)
            }
        })
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon tracks the text: it is hidden when the field is empty and shown
                // once anything is entered, including text set by restoreInputs.
                clearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                EditTextUtils.onEditTextNumberLength(s, 10)
            }

        })

        // In single-value mode the onLostFocusInter callback stores the value by the same rule as
        // saveInput: the trimmed text, or null when only whitespace remains. For example, "  42 "
        // is stored as "42".
        EditTextUtils.onInitEditText(etInput, item.itemData, onLostFocusInter = {
            if (etInput.text.toString().trim().isNotEmpty()) {
                item.itemData.value = etInput.text.toString().trim()
            } else {
                item.itemData.value = null
            }
            Log.v(
                "InputNumberProvider",
                " --- dataText=${item.itemData.dataText} --- value=${item.itemData.value}"
            )
        })

        betweenMinClearImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                etMinInput.text.clear()
                saveInput(item, etInput, etMinInput, etMaxInput)
            }
        })
        etMinInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                betweenMinClearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                EditTextUtils.onEditTextNumberLength(s, 10)
            }
        })
        // The check runs only when the min field has text and both fields parse as doubles; text
        // that does not parse skips it. For example, min 5 with max 3, or min 4 with max 4, clears
        // the min field and shows an error, and saveInput then stores only the max.
        EditTextUtils.onInitEditText(etMinInput, item.itemData, onLostFocusInter = {
            Log.v("OnFocusChangeListener", " --- 最小值 失去焦点了 ---")
            if (!etMinInput.text.isNullOrEmpty()) {
                val minInt = etMinInput.text.toString().trim().toDoubleOrNull()
                val maxInt = etMaxInput.text.toString().trim().toDoubleOrNull()
                if (minInt != null && maxInt != null && minInt >= maxInt) {
                    etMinInput.text.clear()
                    CommonToast.toastError("最小值需要小于最大值！")
                }
            }
            // Runs on every focus loss, so an emptied min field is saved too.
            saveInput(item, etInput, etMinInput, etMaxInput)
        })
        betweenMaxClearImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                etMaxInput.text.clear()
                saveInput(item, etInput, etMinInput, etMaxInput)
            }
        })
        etMaxInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                betweenMaxClearImg.visibility = if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                EditTextUtils.onEditTextNumberLength(s, 10)
            }

        })
        // Mirrors the min check, except that the max field is the one cleared, so the field just
        // left loses its value. For example, min 10 with max 2 clears max and stores only
        // {"min":"10"}.
        EditTextUtils.onInitEditText(etMaxInput, item.itemData, onLostFocusInter = {
            Log.v("OnFocusChangeListener", " --- 最大值 失去焦点了 ---")
            if (!etMaxInput.text.isNullOrEmpty()) {
                val minInt = etMinInput.text.toString().trim().toDoubleOrNull()
                val maxInt = etMaxInput.text.toString().trim().toDoubleOrNull()
                if (minInt != null && maxInt != null && maxInt <= minInt) {
                    etMaxInput.text.clear()
                    CommonToast.toastError("最大值需要大于最小值！")
                }
            }
            saveInput(item, etInput, etMinInput, etMaxInput)
        })

        // Rebuilds the fields from itemData.value, so a rebound row shows this item's numbers
        // rather than the previous item's. In BETWEEN mode the value must be a JSON object string,
        // since JSONObject throws on any other text. Each setText fires the text watchers, which
        // updates the clear icons.
        fun restoreInputs() {
            if (item.itemData.ruleType == ScreenModuleRuleType.TYPE_BETWEEN.type) {
                if (item.itemData.value.isNullOrEmpty()) {
                    etMinInput.setText("")
                    etMaxInput.setText("")
                } else {
                    item.itemData.value?.let { value ->
                        // Range values are stored as a JSON object with optional "min" and "max"
                        val json = JSONObject(value)
                        // If a key is absent, that field is cleared.
                        if (json.has("min")) {
                            etMinInput.setText(json.opt("min")?.toString() ?: "")
                        } else {
                            etMinInput.setText("")
                        }
                        if (json.has("max")) {
                            etMaxInput.setText(json.opt("max")?.toString() ?: "")
                        } else {
                            etMaxInput.setText("")
                        }
                    }
                }

            } else {
                // Outside BETWEEN the stored value is plain text, and null shows as an empty
                // field.
                etInput.setText(item.itemData.value ?: "")
            }
        }
        restoreInputs()

        val ruleLayout = helper.getView<ConstraintLayout>(R.id.rule_layout)
        ruleLayout.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                // The dialog lists BETWEEN, EQ, GT and LT and marks the current rule as selected;
                // LIKE has a label in updateRuleView but is not offered here.
                val listData = mutableListOf<ScreenModuleRuleData>()
                val list =
                    listOf(
                        ScreenModuleRuleType.TYPE_BETWEEN, ScreenModuleRuleType.TYPE_EQ,
                        ScreenModuleRuleType.TYPE_GT, ScreenModuleRuleType.TYPE_LT
                    )
                list.forEach {
                    listData.add(
                        ScreenModuleRuleData(
                            it.type,
                            it.value,
                            item.itemData.ruleType == it.type
                        )
                    )
                }
                DataYearDialog.getInstance(
                    dataLists = listData
                ).setOnItemSelectInter(object :
                    DataYearDialog.OnItemSelectListener<ScreenModuleRuleData> {
                    override fun onItemSelect(data: ScreenModuleRuleData?) {
                        data?.let {
                            // Picking the rule already in force changes nothing. A new rule clears
                            // the value first, because a range JSON does not fit a single-number
                            // field and a plain number is not JSON. The value and ruleType must be
                            // set before updateRuleView and restoreInputs read them; restoreInputs
                            // then empties the fields.
                            if (item.itemData.ruleType != it.type) {
                                item.itemData.value = null
                                item.itemData.ruleType = it.type
                                updateRuleView()
                                restoreInputs()
                            }
                        }
                    }
                }).show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, "")
            }
        })

        focusViews.add(etInput)
        focusViews.add(etMinInput)
        focusViews.add(etMaxInput)
    }

    /**
     * Reads the fields directly rather than the item, so it sees any clearing done just before the
     * call. When both range fields are empty it stores null rather than an empty JSON object. For
     * example, min " 1 " with max "9" stores "min" as "1" and "max" as "9", and min "10" with an
     * empty max stores only "min". Values go in as strings, not numbers.
     */
    private fun saveInput(
        item: ScreenModuleCustomMultiEntity,
        etInput: EditText,
        etMinInput: EditText,
        etMaxInput: EditText
    ) {
        if (item.itemData.ruleType == ScreenModuleRuleType.TYPE_BETWEEN.type) {
            if (etMinInput.text.toString().trim().isEmpty() && etMaxInput.text.toString().trim()
                    .isEmpty()
            ) {
                item.itemData.value = null
                return
            }
            val json = JSONObject()
            if (etMinInput.text.toString().trim().isNotEmpty()) {
                json.put("min", etMinInput.text.toString().trim())
            }
            if (etMaxInput.text.toString().trim().isNotEmpty()) {
                json.put("max", etMaxInput.text.toString().trim())
            }
            item.itemData.value = json.toString()
        } else {
            if (etInput.text.toString().trim().isEmpty()) {
                item.itemData.value = null
            } else {
                item.itemData.value = etInput.text.toString().trim()
            }
        }
    }
}
