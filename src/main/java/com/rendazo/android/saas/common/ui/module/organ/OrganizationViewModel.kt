/*
 * Loads department data from the app service and searches an organization tree that the caller
 * supplies for people. getBunkList posts the network response to deptInfoLiveData.
 * getSearchPersonal checks the top-level nodes, then uses collectMatchingChildren to walk every
 * descendant depth-first, and posts the matches to searchPersonalLiveData.
 */
package com.rendazo.android.saas.common.ui.module.organ

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.common.api.RetrofitUtils
import com.rendazo.android.saas.common.data.Children
import com.rendazo.android.saas.common.data.ChildrenType.TYPE_PER
import com.rendazo.android.saas.common.data.OrganizationData
import com.rendazo.android.saas.network.HttpLiveData
import com.rendazo.android.saas.network.NetworkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrganizationViewModel : ViewModel() {
    val deptInfoLiveData = HttpLiveData<OrganizationData>()
    /**
     * Holds search results; an empty set is posted when the keyword or the tree is missing.
     */
    val searchPersonalLiveData = MutableLiveData<Set<Children>>()

    //整理树形结构
    private fun collectMatchingChildren(
        searchKey: String,
        child: Children,
        collectedList: MutableSet<Children>?
    ): MutableSet<Children>? {
        // Recurses into every child whether or not it matched, so people nested under departments
        // are reached; a null childrenList ends that branch. Matches go into collectedList, the
        // caller's own set, which is returned.
        child.childrenList?.forEach { grandChild ->
            LogUtils.d("getTreeChildren --- id --- ${grandChild.id} --- name -- ${grandChild.name}")
            // A node matches only with a non-empty name, the person type, and a name or
            // userDeptName containing the key; for key "Li", a person named "Lily" matches.
            grandChild.name?.also { name ->
                if (name.isNotEmpty() && grandChild.type == TYPE_PER.type &&
                    (name == searchKey || name.contains(searchKey) ||
                            grandChild.userDeptName?.contains(searchKey) == true)
                ) {
                    LogUtils.d("getTreeChildren --- isSelect --- name -- ${grandChild.name}")

                    collectedList?.add(grandChild)
                }
            }
            collectMatchingChildren(searchKey, grandChild, collectedList)
        }
        return collectedList
    }

    fun getBunkList(mutableMap: MutableMap<String, Int>) {
        viewModelScope.launch(Dispatchers.Main) {
            val response = NetworkRepository.request {
                RetrofitUtils.appService.getDeptInfo(mutableMap)
            }
            deptInfoLiveData.postValue(response)
        }
    }

    fun getSearchPersonal(
        keyword: String?,
        orgStructureList: List<Children>?
    ) {
        // Checked before launching, so an empty query clears the results at once.
        if (keyword.isNullOrEmpty() || orgStructureList.isNullOrEmpty()) {
            searchPersonalLiveData.postValue(mutableSetOf())
            return
        }
        val searchListData = mutableSetOf<Children>()
        // The walk runs on the IO dispatcher; postValue hands the result to observers.
        viewModelScope.launch(Dispatchers.IO) {
            orgStructureList.forEach { child ->
                child.name?.let { name ->
                    if (name.isNotEmpty() && child.type == TYPE_PER.type &&
                        (name == keyword || name.contains(keyword) ||
                                child.userDeptName?.contains(keyword) == true)
                    ) {

                        searchListData.add(child)
                    }
                }
                // Top-level nodes are tested above, because collectMatchingChildren only checks
                // descendants.
                val childCollection =
                    collectMatchingChildren(keyword, child, searchListData)
                childCollection?.also {
                    searchListData.addAll(it)
                }

            }
            searchPersonalLiveData.postValue(searchListData)
        }
    }
}
