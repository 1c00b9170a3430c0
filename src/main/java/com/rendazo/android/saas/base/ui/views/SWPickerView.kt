/*
 * Shows a three-column cascading picker built from three RecyclerViews. Tapping a row records its
 * index, sets the indices of the columns to its right back to 0, pushes all three indices to the
 * adapters, and reloads the lower columns from nested lists indexed by the current choices. Data
 * and preselected indices arrive through setPicker and setSelected, which both defer their work
 * with post so it runs later on the view's message queue. The reset button returns every index to
 * 0 and reloads the lower columns, and the confirm button hands the three current indices to the
 * registered listener.
 */
package com.rendazo.android.saas.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.rendazo.android.saas.base.R
import com.rendazo.android.saas.base.ui.adapter.SWPickerOption1Adapter
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.sscm.ui.adapter.SWPickerOption2Adapter

/**
 * 选项选择器视图；有三个滚轮；有“重置”和“确定”按钮，点击“确定”后将选项通知给监听者；
 */
class SWPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OnAntiShakeClickListener {
    /**
     * Receives the three stored indices on confirm; they are positions in the adapter lists, which
     * have null entries removed, so they can differ from indices into the lists passed to
     * setPicker when those contain nulls.
     */
    interface OnPickerOptionsSelectListener {

        /**
         * 多级滚轮确认选择内容后回传
         * @param options1
         * @param options2
         * @param options3
         */
        fun onOptionsSelect(options1: Int, options2: Int, options3: Int)
    }

    /**
     * 普通标题文本接口
     */
    interface PickerViewData {
        val text: String?
    }

    /**
     * 第一个滚轮的数据
     */
    private var firstLevelOptions: List<PickerViewData?> = listOf()
    /**
     * 第二个滚轮的列表数据
     */
    private var secondLevelOptions: List<List<PickerViewData?>> = listOf()

    /**
     * 第三个滚轮的列表数据
     */
    private var thirdLevelOptions: List<List<List<PickerViewData?>>> = listOf()

    /**
     * 三个滚轮的各自选中项
     */
    private var selectedFirst = 0
    private var selectedSecond = 0
    private var selectedThird = 0

    /**
     * Views are looked up from the inflated layout in init and stay null if the layout lacks the
     * id, which is why every use goes through a safe call.
     */
    private var resetButton: QMUIRoundButton? = null

    private var firstColumnView: RecyclerView? = null

    private var secondColumnView: RecyclerView? = null

    private var thirdColumnView: RecyclerView? = null

    private var confirmButton: QMUIRoundButton? = null

    // 选项确认的监听
    private var optionsSelectListener: OnPickerOptionsSelectListener? = null

    /**
     * Created in init before any click or posted update can reach them, so the lateinit reads
     * never find them unset.
     */
    private lateinit var firstAdapter: SWPickerOption1Adapter
    private lateinit var secondAdapter: SWPickerOption2Adapter
    private lateinit var thirdAdapter: SWPickerOption2Adapter

    init {
        // Inflates with attachToRoot false and then adds the root explicitly, so the layout's root
        // becomes the single child of this FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.lib_base_view_picker, this, false).let { root ->
            addView(root)
            confirmButton = root.findViewById<QMUIRoundButton>(R.id.btn_confirm)
            resetButton = root.findViewById<QMUIRoundButton>(R.id.btn_reset)
            firstColumnView = root.findViewById<RecyclerView>(R.id.recycler_view_1st_row)
            secondColumnView = root.findViewById<RecyclerView>(R.id.recycler_view_2nd_row)
            thirdColumnView = root.findViewById<RecyclerView>(R.id.recycler_view_3rd_row)
            confirmButton?.setChangeAlphaWhenPress(false)
            resetButton?.setChangeAlphaWhenPress(false)
            // Both buttons route to onViewClick through the OnAntiShakeClickListener this view
            // implements.
            confirmButton?.setOnClickListener(this)
            resetButton?.setOnClickListener(this)
        }

        // 绑定第一个滚轮的列表适配器
        firstColumnView?.layoutManager = LinearLayoutManager(context)
        firstAdapter = SWPickerOption1Adapter()
        firstColumnView?.adapter = firstAdapter
        // Tapping row 2 here sets the indices to (2, 0, 0), marks them in all adapters, then
        // refills column two from secondLevelOptions[2] and column three from
        // thirdLevelOptions[2][0].
        firstAdapter.setOnItemClickListener { _, _, position ->
            selectedFirst = position
            selectedSecond = 0
            selectedThird = 0
            syncSelectedPositions()


            // 在点击第一个滚轮的回调中更新第二个滚轮
            updateSecondColumn()
        }

        // 绑定第二个滚轮的列表适配器
        secondColumnView?.layoutManager = LinearLayoutManager(context)
        secondAdapter = SWPickerOption2Adapter()
        secondColumnView?.adapter = secondAdapter
        // Tapping row 1 here keeps the first index, sets (first, 1, 0) and refills only column
        // three, from thirdLevelOptions[first][1].
        secondAdapter.setOnItemClickListener { _, _, position ->
            selectedSecond = position
            selectedThird = 0
            syncSelectedPositions()

            updateThirdColumn()
        }

        // 绑定第三个滚轮的列表适配器
        thirdColumnView?.layoutManager = LinearLayoutManager(context)
        thirdAdapter = SWPickerOption2Adapter()
        thirdColumnView?.adapter = thirdAdapter
        // The third column has no dependent column, so only the index and the selection markers
        // change.
        thirdAdapter.setOnItemClickListener { _, _, position ->
            selectedThird = position
            syncSelectedPositions()
        }
    }

    /**
     * 根据第一个滚轮的选中项更新第二个滚轮
     */
    private fun updateSecondColumn() {
        // Skipped when no second-level data was given, leaving the column's earlier rows in place;
        // the third column is still refreshed after this block.
        if (secondLevelOptions.isNotEmpty()) {
            // selectedFirst must be a valid index into secondLevelOptions, and nulls in the chosen
            // sublist are dropped before display.
            val secondData = secondLevelOptions[selectedFirst]
            secondAdapter.data.clear()
            secondAdapter.data.addAll(secondData.filterNotNull())
            secondAdapter.notifyDataSetChanged()

            // 重置第二个滚轮的位置
            secondColumnView?.scrollToPosition(0)
        }

        // 更新第三个滚轮的列表
        updateThirdColumn()
    }

    /**
     * 根据前两个滚轮的选中项更新第三个滚轮
     */
    private fun updateThirdColumn() {
        // Reads thirdLevelOptions[selectedFirst][selectedSecond], so whenever third-level data
        // exists both indices must be in range for the nested lists.
        if (thirdLevelOptions.isNotEmpty()) {
            thirdAdapter.data.clear()
            val thirdData = thirdLevelOptions[selectedFirst][selectedSecond]
            thirdAdapter.data.addAll(thirdData.filterNotNull())

            thirdAdapter.notifyDataSetChanged()

            // 重置第三个滚轮的位置
            thirdColumnView?.scrollToPosition(0)
        }
    }

    /**
     * 将三个滚轮的选中数据还原到初始位置
     */
    private fun reSelectedPositions() {
        // Only changes the stored indices; callers must follow with syncSelectedPositions for the
        // adapters' markers to match.
        selectedFirst = 0
        selectedSecond = 0
        selectedThird = 0
    }

    /**
     * 将三个滚轮的选中项同步到各自的适配器
     */
    private fun syncSelectedPositions() {
        // The first adapter takes the index through a setter method, while the other two share one
        // adapter type exposing a selectedPosition property.
        firstAdapter.setSelectedPosition(selectedFirst)
        secondAdapter.selectedPosition = selectedSecond
        thirdAdapter.selectedPosition = selectedThird
    }

    /**
     * 重置选择器
     */
    private fun reset() {
        // 选中项重到初始位置
        reSelectedPositions()

        // 同步滚轮上各个选择中项的指示信息
        syncSelectedPositions()

        // 重置第一个滚轮的位置
        firstColumnView?.scrollToPosition(0)

        // 这儿需要更新第二个滚轮的数据
        // 触发其他滚轮的更新
        updateSecondColumn()

    }

    /**
     * 展示多级选项
     *
     * @param firstOptions 第一级选项
     * @param secondOptions 第二级选项
     * @param thirdOptions 第三级选项
     */
    private fun applyData(
        firstOptions: List<PickerViewData?>?,
        secondOptions: List<List<PickerViewData?>>?,
        thirdOptions: List<List<List<PickerViewData?>>>?
    ) {
        // Null arguments become empty lists, so the isNotEmpty checks in the update methods also
        // cover null input.
        this.firstLevelOptions = firstOptions ?: listOf()
        this.secondLevelOptions = secondOptions ?: listOf()
        this.thirdLevelOptions = thirdOptions ?:  listOf()

        // With null or empty first-level data the first adapter is not touched and keeps whatever
        // rows it held before.
        if (firstOptions?.isNotEmpty() == true) {
            firstAdapter.data.clear()
            firstAdapter.data.addAll(firstOptions.filterNotNull())
            firstAdapter.notifyDataSetChanged()
            // Marks the row at the current selectedFirst, which may be a value left from before;
            // reset below sets it back to 0 right after.
            firstAdapter.setSelectedPosition(selectedFirst)
        }

        // 数据更新后，所有滚轮全部还原到初始位置
        reset()
    }

    /**
     * Stores and marks the given indices without refilling or scrolling any column, so columns two
     * and three keep the rows loaded for the earlier first and second indices.
     */
    private fun applySelection(firstIndex: Int, secondIndex: Int, thirdIndex: Int) {
        this.selectedFirst = firstIndex
        this.selectedSecond = secondIndex
        this.selectedThird = thirdIndex

        // 选项变化，同步滚轮上各个选择中项的指示信息
        syncSelectedPositions()
    }

    /**
     * Clicks on any other view id match neither branch and have no effect.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.btn_reset -> {
                reset()
            }

            R.id.btn_confirm -> {
                // Reports whatever indices are stored at that moment, which are (0, 0, 0) after
                // construction or after reset.
                optionsSelectListener?.onOptionsSelect(selectedFirst, selectedSecond, selectedThird)
            }
        }
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    fun setOnPickerOptionsSelectListener(listener: OnPickerOptionsSelectListener?) {
        // Passing null removes the listener, after which confirm clicks report nothing.
        optionsSelectListener = listener
    }

    /**
     * 设置级联选择器的的数据，支持3级
     *
     * @param firstOptions
     * @param secondOptions
     * @param thirdOptions
     */
    fun setPicker(firstOptions: List<PickerViewData?>?, secondOptions: List<List<PickerViewData?>>?, thirdOptions: List<List<List<PickerViewData?>>>?) {
        // 通过 post 延迟执行数据更新
        this.post {
            // Posting queues the update in order, so a setSelected call made right after setPicker
            // runs after it and is not undone by the reset inside applyData.
            applyData(firstOptions, secondOptions, thirdOptions)
        }
    }

    /**
     * 设置三个级联选择器的已选项目
     *
     * @param firstIndex
     * @param secondIndex
     * @param thirdIndex
     */
    fun setSelected(firstIndex: Int, secondIndex: Int, thirdIndex: Int) {
        // 通过 post 延迟执行选中项更新
        this.post {
            applySelection(firstIndex, secondIndex, thirdIndex)
        }
    }
}
