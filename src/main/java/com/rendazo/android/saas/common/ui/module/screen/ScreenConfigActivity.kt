/*
 * Lets the user choose which screening items are on or off, drag the enabled ones into order,
 * search across both groups, reset to server defaults, and save. onCallCreateView reads the intent
 * extras and wires the views. onCallCreateData then loads the stored configuration through
 * ScreenViewModel, and its LiveData observers fill two adapters: open for enabled items and close
 * for disabled ones. Toggling an item moves the entity object from one adapter's data list to the
 * other. Submitting saves the open list followed by the closed list under the cached key, then
 * closes the page with RESULT_OK.
 */
package com.rendazo.android.saas.common.ui.module.screen

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.ui.CommonToast
import com.rendazo.android.saas.base.utils.AppLogUtils
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.common.R
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.databinding.UiActivityScreenConfigBinding
import com.rendazo.android.saas.common.ui.adapter.ScreenConfigCloseAdapter
import com.rendazo.android.saas.common.ui.adapter.ScreenConfigOpenAdapter
import com.rendazo.android.saas.common.ui.adapter.ScreenConfigSearchAdapter
import com.rendazo.android.saas.common.utils.BusinessScreenUtils
import com.xiaojinzi.component.anno.RouterAnno
import org.json.JSONObject

@RouterAnno(path = "SCREEN_CONFIG_PAGE")
class ScreenConfigActivity : BaseActivity(), OnAntiShakeClickListener {

    private lateinit var binding: UiActivityScreenConfigBinding

    /**
     * Read from the "mmkvKey" extra; while it is null, no initial load happens and submit saves
     * nothing.
     */
    private var cacheKey: String? = null
    /**
     * Set from the intent with -1 when the extra is absent; it stays null only until
     * onCallCreateView runs, and requestCustomScreening sends no request while it is null.
     */
    private var bizType :Int? =null
    private var phaseState :Int? =null
    private val screenViewModel: ScreenViewModel by viewModels()
    private val openAdapter by lazy { ScreenConfigOpenAdapter() }
    private val closeAdapter by lazy { ScreenConfigCloseAdapter() }
    private val searchAdapter by lazy { ScreenConfigSearchAdapter()}

    /**
     * Replaced on each emission of screenCustomLiveData; on reset it is the old list that the new
     * defaults are merged into.
     */
    private val allEntities = mutableListOf<ScreenModuleCustomEntity>()
    private val searchMessageWhat = 1
    /**
     * Debounces search. Each text change posts a message carrying the text at that moment, and on
     * delivery the search runs only if the box still holds that text. For example, typing "a" then
     * "ab" within 500 ms makes the "a" message find "ab" in the box and do nothing, so only the
     * "ab" message filters.
     */
    private val searchHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == searchMessageWhat) {
                // Both sides are trimmed, so trailing spaces added after the post do not cancel
                // the search.
                val newQuery = msg.obj.toString().trim()
                // 只有输入停止变化后才执行搜索
                if(newQuery == binding.searchEdit.text.trim().toString()){
                    filterSearchResults(binding.searchEdit.text.trim().toString())
                }
            }
        }
    }
    /**
     * 更新状态和筛选列表展示
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun filterSearchResults(s: String) {
        // Results are rebuilt from scratch each time; an empty query leaves the list empty instead
        // of showing every item.
        searchAdapter.data.clear()
        if (s.isNotEmpty()){
            // Substring match on dataText, case-sensitive; open matches come before closed
            // matches, and filter keeps the entity objects themselves rather than copies.
            searchAdapter.addData(
                openAdapter.data.filter { it.dataText.contains(s) } +
                    closeAdapter.data.filter { it.dataText.contains(s) }
            )
        }
        searchAdapter.notifyDataSetChanged()
    }
    /**
     * 恢复默认其实就是重新获取初始数据
     */
    private fun requestCustomScreening() {
        // Shows the loading dialog; customScreenLiveData dismisses it in both its success and
        // failure branches.
        showLoadingDialog("")
        bizType?.let {
            val json = JSONObject().apply {
                // -1 marks a missing extra and is sent as null; org.json's put with a null value
                // removes the key, so bizType -1 yields no "bizType" field at all.
                put("bizType", if (bizType ==-1)null else bizType)
                put("phaseState", if (phaseState ==-1)null else phaseState)
            }
            screenViewModel.getCustomScreening(json.toString())
        }
    }

    private fun moveCloseToOpen(position:Int){
        // The object itself is moved, so any reference to it elsewhere, such as a search result,
        // sees the new isSelected.
        val entity =  closeAdapter.data[position] // 引用
        entity.isSelected =ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
        openAdapter.data.add(entity)
        closeAdapter.data.removeAt(position)
        closeAdapter.notifyItemRemoved(position)
        // The entity was appended, so its new index is the last one: with three open items it
        // lands at 3.
        openAdapter.notifyItemInserted(openAdapter.data.size-1)
    }
    /**
     * 关闭状态的筛选项列表初始化
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initCloseRecycleView() {
        binding.closeRecycleView.layoutManager = LinearLayoutManager(this)
        binding.closeRecycleView.adapter = closeAdapter
        binding.closeRecycleView.isNestedScrollingEnabled = false
        binding.closeRecycleView.itemAnimator = null
        closeAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        // Only taps on switch_img reach the child-click listener below; a tap anywhere else on the
        // row does nothing here.
        closeAdapter.addChildClickViewIds(R.id.switch_img)
        closeAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.switch_img -> {
                    //因为close adapter 必须是IS_CLOSE，那么就直接将开关打开后塞到打开的list中
                    moveCloseToOpen(position)
                }
            }
        }
    }
    /**
     * 打开状态的筛选项列表初始化
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initOpenRecycleView() {
        binding.openRecycleView.layoutManager = LinearLayoutManager(this)
        binding.openRecycleView.adapter = openAdapter
        binding.openRecycleView.isNestedScrollingEnabled = false
        binding.openRecycleView.itemAnimator = null
        openAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        openAdapter.addChildClickViewIds(R.id.switch_img)
        openAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.switch_img -> {
                    //因为open adapter 必须是IS_OPEN，那么就直接关闭将开关关闭后塞到关闭的list中
                    moveOpenToClose(position)
                }
            }
        }
        //*****************拖动排序
        openAdapter.draggableModule.isDragEnabled = true
        openAdapter.draggableModule.itemTouchHelperCallback.setDragMoveFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        )
        openAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragStart(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                // The pressed row fades from white to light grey over 300 ms while it is dragged;
                // onItemDragEnd plays the reverse.
                val holder = viewHolder as BaseViewHolder
                val animator =
                    ValueAnimator.ofArgb(
                        Color.WHITE,
                        Color.rgb(245, 245, 245)
                    )
                animator.addUpdateListener {
                    holder.itemView.setBackgroundColor(
                        it.animatedValue as Int
                    )
                }
                animator.duration = 300
                animator.start()
            }

            override fun onItemDragEnd(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                val holder = viewHolder as BaseViewHolder
                val animator =
                    ValueAnimator.ofArgb(
                        Color.rgb(245, 245, 245),
                        Color.WHITE
                    )
                animator.addUpdateListener {
                    holder.itemView.setBackgroundColor(
                        it.animatedValue as Int
                    )
                }
                animator.duration = 300
                animator.start()
            }
        })
    }
    /**
     * Besides flipping isSelected, it wipes ruleType, value and showUiValue, so a disabled item
     * carries no filter value, and turning it back on does not restore them.
     */
    private fun moveOpenToClose(position:Int){
        val entity =  openAdapter.data[position] // 引用
        entity.isSelected =ScreenModuleCustomEntity.SelectStatus.IS_CLOSE.type
        entity.ruleType = null
        entity.value = null
        entity.showUiValue = null
        closeAdapter.data.add(entity)
        openAdapter.data.removeAt(position)
        openAdapter.notifyItemRemoved(position)
        closeAdapter.notifyItemInserted(closeAdapter.data.size-1)
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun initSearchEditText() {
        // Clearing the text fires afterTextChanged with an empty string, which hides the results
        // and cancel button; this handler additionally drops focus and the keyboard.
        binding.tvCancel.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                //清空text
                binding.searchEdit.text.clear()
                binding.searchEdit.clearFocus()
                KeyboardUtils.hideSoftInput(binding.searchEdit)
            }
        })
        // Only clears the text; focus and keyboard stay so the user can type a new query.
        binding.searchClearImg.setOnClickListener(object : OnAntiShakeClickListener {
            override fun onViewClick(v: View) {
                //清空text
                binding.searchEdit.text.clear()
            }
        })
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Uses the untrimmed text, so a query of only spaces still shows the clear icon.
                binding.searchClearImg.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                //文字为空，则隐藏取消按钮和搜索结果列表
                if (s.toString().trim().isEmpty()) {
                    binding.tvCancel.visibility = View.GONE
                    binding.searchResultLayout.visibility = View.GONE
                    binding.titleView.showRightOnlyTextView()
                    // For whitespace-only input such as "  " this empties the box, which re-enters
                    // afterTextChanged with "" and runs this branch a second time.
                    binding.searchEdit.text.clear()
                    //清空搜索结果
                    searchAdapter.data.clear()
                    searchAdapter.notifyDataSetChanged()
                } else {
                    // The reset button is hidden while a query is active and shown again when the
                    // query empties.
                    binding.titleView.hideRightOnlyTextView()
                    binding.tvCancel.visibility = View.VISIBLE
                    binding.searchResultLayout.visibility = View.VISIBLE
                    // A delayed message is posted for every edit and none are removed; the
                    // equality check in searchHandler is what drops the stale ones.
                    val message = Message.obtain()
                    message.what = searchMessageWhat
                    message.obj = s.toString()
                    searchHandler.sendMessageDelayed(message, 500)
                }
            }
        })
    }
    /**
     * 搜索筛选器列表结果的展示列表初始化
     */
    private fun initSearchRecycleView() {
        binding.searchRecycleView.layoutManager = LinearLayoutManager(this)
        binding.searchRecycleView.adapter = searchAdapter
        binding.searchRecycleView.isNestedScrollingEnabled = false
        binding.searchRecycleView.itemAnimator = null
        searchAdapter.setEmptyView(com.rendazo.android.saas.base.R.layout.lib_base_view_no_content)
        searchAdapter.addChildClickViewIds(R.id.switch_img)
        searchAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.switch_img -> {
                    if(searchAdapter.data[position].isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type){
                        // Finds the row's counterpart in the open list by dataKey, because search
                        // positions do not match positions in the open or closed lists.
                        val index=openAdapter.data.indexOfFirst { it.dataKey ==searchAdapter.data[position].dataKey  }
                        moveOpenToClose(index)
                        // Sets the search row's own state, so the row shows the new switch state
                        // even if it is not the same object that was moved.
                        searchAdapter.data[position].isSelected = ScreenModuleCustomEntity.SelectStatus.IS_CLOSE.type
                    }else{
                        val index=closeAdapter.data.indexOfFirst { it.dataKey ==searchAdapter.data[position].dataKey  }
                        moveCloseToOpen(index)
                        searchAdapter.data[position].isSelected = ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type
                    }
                    // Only this row is redrawn; the item stays in the results under its new state
                    // until the next search.
                    searchAdapter.notifyItemChanged(position)
                }
            }
        }
    }


    private fun initTitleView() {
        binding.titleView.run {
            setTitle("筛选项设置")
            back(this@ScreenConfigActivity)
            // Reset does not touch local lists directly; it requests defaults, and
            // bindScreenEntities rebuilds both lists when the response arrives.
            showRightOnlyTextView("重置", object : OnAntiShakeClickListener {
                override fun onViewClick(v: View) {
                    //走请求拿初始数组
                    requestCustomScreening()
                }
            })
            setRightTextColor(ContextCompat.getColor(this@ScreenConfigActivity,com.rendazo.android.saas.base.R.color.lib_base_title_text))
        }
    }

    override fun getViewBinding(): ViewBinding {
        // Stores the binding in the lateinit field, which every other method reads, so this must
        // have run before any of them.
        binding = UiActivityScreenConfigBinding.inflate(layoutInflater)
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCallCreateData(savedInstanceState: Bundle?) {
        cacheKey = intent.getStringExtra("mmkvKey")
        //首次拉取配置
        cacheKey?.let {
            screenViewModel.getScreenCustomData(it)
        }
        // Each emission replaces allEntities and then adds every entity to the open or closed
        // adapter according to its isSelected value.
        screenViewModel.screenCustomLiveData.observe(this) { list ->
            allEntities.clear()
            // A null list is treated as empty, which leaves both adapters showing their empty
            // view.
            allEntities.addAll(list ?: mutableListOf())
            allEntities.forEach { entity ->
                if (entity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type){
                    openAdapter.addData(entity)
                }else{
                    closeAdapter.addData(entity)
                }
            }
            openAdapter.notifyDataSetChanged()
            closeAdapter.notifyDataSetChanged()
        }
        screenViewModel.saveScreenLiveData.observe(this) {
            // Saving succeeded: the original intent is returned with RESULT_OK before the page
            // closes.
            setResult(RESULT_OK, intent)
            onBackPressed()
        }
        screenViewModel.customScreenLiveData.observe(this) {
            onSuccess {
                dismissLoadingDialog()
                bindScreenEntities(it)
            }
            onFailed { _, _, msg, _ ->
                dismissLoadingDialog()
                CommonToast.toastError(msg)
            }
        }
    }

    /**
     * 供用户默认对齐和归并之前旧的展示逻辑
     * 这里的信息参考{@link ScreenModuleCustomEntity}
     * @param newScreenEntities 重置之后新的数据结构
     */
    private fun bindScreenEntities(newScreenEntities: List<ScreenModuleCustomEntity>?) {
        openAdapter.data.clear()
        closeAdapter.data.clear()
        // Merges the current entities with the fresh defaults through BusinessScreenUtils;
        // allEntities itself is not replaced, so a second reset merges against the same base.
        val entities = BusinessScreenUtils.doMergeResetScreenData(allEntities,newScreenEntities)

        entities.forEach { screenEntity ->
            if (screenEntity.isSelected == ScreenModuleCustomEntity.SelectStatus.IS_OPEN.type) {
                openAdapter.addData(screenEntity)
            } else {
                closeAdapter.addData(screenEntity)
            }
        }
        openAdapter.notifyDataSetChanged()
        closeAdapter.notifyDataSetChanged()
    }



    override fun onCallCreateView(savedInstanceState: Bundle?) {
        intent?.let {
            // Missing extras become -1, which requestCustomScreening turns into absent JSON
            // fields.
            bizType = it.getIntExtra("bizType",-1)
            phaseState = it.getIntExtra("phaseState",-1)
        }
        //设置事件监听
        binding.submitTv.setOnClickListener(this)
        //初始化各部件
        initTitleView()
        initSearchRecycleView()
        initOpenRecycleView()
        initCloseRecycleView()
        initSearchEditText()

    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.submit_tv -> {
                // Enabled items come first in their dragged order, followed by disabled items in
                // the order they were switched off.
                val entities = (openAdapter.data + closeAdapter.data) as MutableList<ScreenModuleCustomEntity>
                AppLogUtils.onPrintLog("配置页面保存的list=$entities")
                // A null key means nothing is saved and saveScreenLiveData never fires, so the
                // page stays open.
                cacheKey?.let {
                    screenViewModel.saveScreenCustomData(it, entities)
                }
            }
        }
    }

}
