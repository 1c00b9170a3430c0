/*
 * Runs a search screen where a text box drives which of two fragments fills the frame: a front
 * fragment while the trimmed text is empty, and a result fragment once it is not. onCallCreateView
 * reads the intent extras, builds the history key, wires the edit box, and shows the first
 * fragment. showSearchFragment is the single routing point, and the IME search action, emptied
 * text, the clear button and the front fragment's setSearchValues callback all call it. Non-empty
 * queries are also handed to the view model under searchKey, and onResume logs a page view when a
 * source type was supplied.
 */
package com.rendazo.android.saas.business.ui.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem
import com.rendazo.android.saas.base.ui.BaseActivity
import com.rendazo.android.saas.base.utils.BasePageTracker
import com.rendazo.android.saas.base.utils.KeyboardUtils
import com.rendazo.android.saas.base.utils.anti.OnAntiShakeClickListener
import com.rendazo.android.saas.business.R
import com.rendazo.android.saas.business.data.BusinessSearchDataKt
import com.rendazo.android.saas.business.databinding.BusinessActivitySearchLayoutBinding
import com.rendazo.android.saas.dbp.DbpManager
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.LogUtil

@RouterAnno(
    path = "BUSINESS_SEARCH_PAGE"
)
/**
 * Implements the front fragment's listener so that a value picked there comes back through
 * setSearchValues.
 */
class BusinessSearchActivity : BaseActivity(), OnAntiShakeClickListener,
    SearchFrontFragment.onSearchFrontListener {

    private lateinit var viewBinding: BusinessActivitySearchLayoutBinding


    private lateinit var fragmentManager: FragmentManager
    /**
     * Reassigned on every showSearchFragment call, because a committed FragmentTransaction cannot
     * be reused.
     */
    private lateinit var transaction: FragmentTransaction
    /**
     * Each fragment is created at most once and then hidden or shown rather than replaced, so the
     * result fragment keeps its state between queries.
     */
    private var searchFrontFragment: SearchFrontFragment? = null
    private var searchResultFragment: SearchResultFragment? = null
    private var menuPermissionData: AppMenuPermissionsDataItem? = null
    /**
     * Built as user id, sourceType and stageType; user 42, sourceType 3 and no permission data
     * give "BusinessSearch-42-3-", and a null user puts the text "null" in the id slot.
     */
    private var searchKey: String? = null


    private val viewModelLazy = ViewModelLazy(SearchViewModel::class, {
        viewModelStore
    }, {
        defaultViewModelProviderFactory
    })
    private val viewModel: SearchViewModel by viewModelLazy

    /**
     * -1 means the intent gave no source, which turns off page-view tracking.
     */
    private var sourceType: Int = -1
    private val storeTypeList = arrayListOf<String>()
    private var pageType: Int = 2


    /**
     * Both are hidden first so that only the fragment shown afterwards is visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        searchFrontFragment?.let { transaction.hide(it) }
        searchResultFragment?.let { transaction.hide(it) }
    }

    private fun initFragmentManager() {
        fragmentManager = supportFragmentManager
        showSearchFragment()
    }


    private fun initView() {
        // Focus and keyboard are requested 500 ms later on the view's queue, after
        // onCallCreateView has returned.
        viewBinding.searchEdit.postDelayed({
            showSearchInput(this@BusinessSearchActivity)
        }, 500)
        // Returning true consumes the search action; other IME actions fall through to default
        // handling.
        viewBinding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(viewBinding.searchEdit)
                showSearchFragment()
                true
            } else {
                false
            }
        }
        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing text only shows the clear icon, and a search starts only from the IME action,
            // while emptying the box returns to the front fragment.
            override fun afterTextChanged(editable: Editable?) {
                viewBinding.searchClearImg.visibility =
                    if (editable.toString().isEmpty()) View.GONE else View.VISIBLE
                if (editable.toString().isNotEmpty()) {

                } else {
                    showSearchFragment()
                }
            }

        })
    }

    private fun showSearchInput(activity: BusinessSearchActivity) {
        activity.viewBinding.searchEdit.isFocusable = true
        activity.viewBinding.searchEdit.isFocusableInTouchMode = true
        activity.viewBinding.searchEdit.requestFocus()
        val imm: InputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.viewBinding.searchEdit, 0)
    }

    private fun insertPageViewTrack() {
        // Extra tracking params come from the tracker-type map entry for this sourceType.
        if (sourceType != -1) {
            LogUtil.log("insertTrackData --- " + BusinessSearchActivity::class.java.name)
            val pageData =
                BasePageTracker.getPageDataByPageName(BusinessSearchActivity::class.java.name)
            pageData?.let { page ->
                DbpManager.get().insertBuriedPointData(
                    page.menuId, page.pageId, actionName = DbpManager.DbpActionName.PageView.value,
                    extendParams = BusinessSearchDataKt.getMMapSearchTrackerType()[sourceType]
                )
            }
        }
    }


    private fun buildSearchKey() {
        searchKey = "BusinessSearch-${SaasUserManager.getUser()?.id}-${sourceType}-${menuPermissionData?.stageType ?: ""}"
        Log.v("BusinessSearch"," --- key=$searchKey")
    }

    private fun showSearchFragment() {
        transaction = fragmentManager.beginTransaction()
        hideFragments(transaction)
        // The text is trimmed, so whitespace alone counts as empty and shows the front fragment.
        if (viewBinding.searchEdit.text.trim().toString().isEmpty()) {
            if (searchFrontFragment == null) {
                searchFrontFragment = SearchFrontFragment.getInstance(searchKey)
                transaction.add(R.id.frame_layout, searchFrontFragment!!)
            }
            transaction.show(searchFrontFragment!!)
        } else {
            // The first non-empty query goes into getInstance, and later queries reach the
            // existing fragment through doSearchForEditValue.
            if (searchResultFragment == null) {
                searchResultFragment = SearchResultFragment.getInstance(
                    sourceType,
                    pageType,
                    menuPermissionData,
                    storeTypeList,
                    viewBinding.searchEdit.text.trim().toString()
                )
                transaction.add(R.id.frame_layout, searchResultFragment!!)
            } else {
                searchResultFragment?.doSearchForEditValue(
                    viewBinding.searchEdit.text.trim().toString()
                )
            }
            // The trimmed query is passed to the view model under the history key.
            searchKey?.let {
                viewModel.doSaveSearchData(it,
                viewBinding.searchEdit.text.trim().toString()
            )
            }
            transaction.show(searchResultFragment!!)
        }
        transaction.commit()
    }

    /**
     * Every touch first goes through the keyboard helper with the search box, and then dispatches
     * normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboardWhenTouchViewOutSide(this@BusinessSearchActivity, ev,
            viewBinding.searchEdit
        )
        return super.dispatchTouchEvent(ev)
    }

    override fun getViewBinding(): ViewBinding {
        // Stored in the field here, so viewBinding is usable only after the base class has called
        // this.
        val binding = BusinessActivitySearchLayoutBinding.inflate(layoutInflater)
        viewBinding = binding
        return binding
    }

    override fun onCallCreateView(savedInstanceState: Bundle?) {
        // If reading an extra throws, the error goes to CrashReport and the remaining fields keep
        // their defaults.
        try {
            sourceType = intent.getIntExtra("sourceType", -1)
            pageType = intent.getIntExtra("pageType", 2)
            menuPermissionData =
                intent.getParcelableExtra("menuButtonPermissionData")
            // A missing list becomes empty, so storeTypeList is never left unset.
            val storeTypes = intent?.getStringArrayListExtra("storeTypeList")?.toMutableList() ?: mutableListOf()
            storeTypeList.addAll(storeTypes)
        } catch (e: Throwable) {
            CrashReport.postCatchedException(Throwable("BusinessSearchActivity --- onCallCreateView()",e))
        }

        // The search key must exist before the fragments are created
        buildSearchKey()
        initView()
        // The box is still empty at this point, so the first routing shows the front fragment.
        initFragmentManager()
        viewBinding.searchClearImg.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
    }

    override fun onCallCreateData(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another page view.
        insertPageViewTrack()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.search_clear_img -> {
                // Clearing fires afterTextChanged, which already calls showSearchFragment, so the
                // routing runs twice on this path.
                viewBinding.searchEdit.text.clear()
                showSearchFragment()
            }
            R.id.tv_cancel -> {
                onBackPressed()
            }
            else -> {

            }
        }
    }

    override fun setSearchValues(values: String) {
        // setText also fires the text watcher, and showSearchFragment then routes on the new text
        // and passes non-empty values to the view model.
        viewBinding.searchEdit.setText(values)
        showSearchFragment()
    }
}
