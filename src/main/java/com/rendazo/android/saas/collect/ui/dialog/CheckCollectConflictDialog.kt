/*
 * Shows a collect-conflict warning before submission and reports the user's choice through a
 * callback. getInstance stores the context, conflict data and callback on the instance. bindView
 * then tints the tip area and writes a message with the conflicting shop and store counts. It
 * enables or disables the submit button depending on coerciveSwitch and lists businessDataList in
 * a vertical RecyclerView. Submit invokes the callback with true and then dismisses, while cancel
 * only dismisses, so the callback never receives false.
 */
package com.rendazo.android.saas.collect.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.drawable.DrawableCreator
import com.rendazo.android.saas.base.ui.BaseDialogFragment
import com.rendazo.android.saas.collect.R
import com.rendazo.android.saas.collect.data.CheckCollectConflictData
import com.rendazo.android.saas.collect.ui.adapter.CheckCollectListAdapter
import me.rosuh.filepicker.utils.getDp

class CheckCollectConflictDialog : BaseDialogFragment() {
    private lateinit var mContext: Context
    private lateinit var mData: CheckCollectConflictData
    private lateinit var mCallBack: (Boolean) -> Unit
    /**
     * Created on first access in initRecycleView, which runs only after mData is known to be set.
     */
    private val mAdapter: CheckCollectListAdapter by lazy {
        CheckCollectListAdapter()
    }

    override fun bindView(view: View) {
        // Restored by the system (e.g. after a rotation) without its data and callback: close.
        if (!::mData.isInitialized) return dismiss()
        view.apply {
            // initTipsUI reads mData, so it relies on the isInitialized check above having passed.
            initTipsUI()
            initRecycleView()
            findViewById<AppCompatTextView>(R.id.tv_submit).setOnClickListener {
                submitClick()
            }
            findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener {
                cancelClick()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.collect_dialog_check_collect_layout
    }

    private fun View.initRecycleView() {
        findViewById<RecyclerView>(R.id.rv_view).let {
            it.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            it.adapter = mAdapter
            // Every entry of businessDataList is handed to the adapter as the list's rows.
            mAdapter.addAllData(mData.businessDataList)
        }
    }

    private fun View.initTipsUI() {
        // Comparing with true sends a null coerciveSwitch to the else branch, which allows
        // submission.
        if (mData.coerciveSwitch == true) {
            findViewById<ConstraintLayout>(R.id.cl_tips).setBackgroundColor(Color.parseColor("#FFFFF4EE"))
            findViewById<AppCompatTextView>(R.id.tv_collect_tips).let {
                it.text =
                    "该位置存在采集冲突，不允许继续提交（冲突铺位数量：${mData.shopCount}，冲突门店数量：${mData.storeCount}）"
                it.setTextColor(Color.parseColor("#FFFF5900"))
            }
            findViewById<AppCompatTextView>(R.id.tv_submit).let {
                // A disabled button never fires its click listener, so submitClick and the
                // callback cannot run while the conflict is enforced.
                it.isEnabled = false
                it.background = DrawableCreator.Builder().setCornersRadius(4.getDp()).setSolidColor(
                    Color.parseColor("#FFE7E7E7"))
                    .build()
            }
        } else {
            findViewById<ConstraintLayout>(R.id.cl_tips).setBackgroundColor(Color.parseColor("#FFFEF8E8"))
            findViewById<AppCompatTextView>(R.id.tv_collect_tips).let {
                it.text =
                    "该位置存在采集冲突，请确认是否继续（冲突铺位数量：${mData.shopCount}，冲突门店数量：${mData.storeCount}）"
                it.setTextColor(Color.parseColor("#FFC46321"))
            }
            findViewById<AppCompatTextView>(R.id.tv_submit).let {
                // Submission is allowed here, so the user can confirm despite the conflict.
                it.isEnabled = true
                it.background = DrawableCreator.Builder().setCornersRadius(4.getDp()).setSolidColor(
                    Color.parseColor("#FF347FFF"))
                    .build()
            }
        }
    }

    private fun submitClick() {
        // The callback runs before dismiss, while the dialog is still showing.
        this.mCallBack(true)
        dismiss()
    }

    private fun cancelClick() {
        // Closes without invoking mCallBack, so the caller gets no answer instead of false.
        dismiss()
    }

    companion object {
        /**
         * Always create the dialog through this method, since bindView reads the lateinit context,
         * data and callback. A dialog restored by the system without them dismisses itself.
         */
        fun getInstance(
            context: Context,
            data: CheckCollectConflictData,
            callBack: (Boolean) -> Unit
        ): CheckCollectConflictDialog {
            // The fields are set on the instance rather than passed as fragment arguments, so a
            // system-recreated instance lacks them.
            val dialog = CheckCollectConflictDialog()
            dialog.apply {
                this.mContext = context
                this.mData = data
                this.mCallBack = callBack
            }
            return dialog
        }
    }

}
