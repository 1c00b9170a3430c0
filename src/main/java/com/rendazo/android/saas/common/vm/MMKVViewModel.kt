/*
 * Loads and saves screen-module customisation lists and sort settings as JSON strings in the
 * default MMKV store under caller-supplied keys, and publishes the results through LiveData. The
 * two loaders and the list save run on the IO dispatcher inside viewModelScope and use postValue,
 * so observers get results asynchronously and the work is cancelled with the ViewModel.
 * saveSortData instead writes on the calling thread and notifies no one.
 */
package com.rendazo.android.saas.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.common.data.ScreenModuleCustomEntity
import com.rendazo.android.saas.common.data.SortTypeData
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class MMKVViewModel : ViewModel() {
    /**
     * When nothing is stored under the key, observers get an empty list rather than null.
     */
    val screenCustomLiveData: MutableLiveData<List<ScreenModuleCustomEntity>> =
        MutableLiveData()
    val saveScreenLiveData = MutableLiveData<Boolean>()
    /**
     * Receives null when no sort setting is stored under the key.
     */
    val sortLiveData = MutableLiveData<SortTypeData>()

    /**
     * 获取存储的筛选模块自定义数据
     */
    fun getScreenCustomData(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val screenCustomData: List<ScreenModuleCustomEntity>
            val json = MMKV.defaultMMKV().decodeString(key)
            // A null string and an empty string both count as nothing stored.
            if (json.isNullOrEmpty()) {
                screenCustomLiveData.postValue(ArrayList())
            } else {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // ScreenModuleCustomEntity elements.
                screenCustomData = GsonUtils.fromJson(
                    json,
                    object : TypeToken<List<ScreenModuleCustomEntity>>() {}.type
                )
                screenCustomLiveData.postValue(screenCustomData)
            }
        }
    }

    fun getSortData(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val sortData: SortTypeData
            val json = MMKV.defaultMMKV().decodeString(key)
            if (json.isNullOrEmpty()) {
                sortLiveData.postValue(null)
            } else {
                sortData = GsonUtils.fromJson(
                    json,
                    object : TypeToken<SortTypeData>() {}.type
                )
                sortLiveData.postValue(sortData)
            }
        }
    }

    /**
     * 保存筛选模块自定义数据
     */
    fun saveScreenCustomData(key: String, data: List<ScreenModuleCustomEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = GsonUtils.toJson(data)
            MMKV.defaultMMKV().encode(key, json)
            // Posted after the encode call returns; only true is ever posted.
            saveScreenLiveData.postValue(true)
        }
    }

    /**
     * Unlike the other methods, this runs synchronously on the caller's thread and posts nothing.
     */
    fun saveSortData(key: String, data: SortTypeData) {
        val json = GsonUtils.toJson(data)
        MMKV.defaultMMKV().encode(key, json)
    }
}
