/*
 * Loads the current user's saved collect drafts in two steps: getCollectDraftFilePathList posts
 * the draft file paths, and getCollectDraftFileData reads and parses a given path list into
 * path/CollectPageData pairs. Both steps run on the IO dispatcher and publish through LiveData
 * with postValue, so observers get results on the main thread.
 */
package com.rendazo.android.saas.collect.ui.draft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.collect.data.CollectPageData
import com.rendazo.android.saas.user.SaasUserManager
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectDraftViewModel : ViewModel() {
    val collectDraftFilePathLiveData = MutableLiveData<List<String>>()
    val collectDraftFileData = MutableLiveData<List<Pair<String, CollectPageData>>>()

    fun getCollectDraftFilePathList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Sets the shared static DraftsFileUtils.COLLECT_USER_DATA before the listing call.
            // With no signed-in user the safe call gives null, and toString turns it into the text
            // "null".
            DraftsFileUtils.COLLECT_USER_DATA = SaasUserManager.getUser()?.id.toString()
            val list = DraftsFileUtils.getCollectFilePathList()
            // postValue is needed because this runs off the main thread, where setValue is not
            // allowed.
            collectDraftFilePathLiveData.postValue(list)
        }
    }

    fun getCollectDraftFileData(pathList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            // An unreadable or malformed file is skipped and its exception goes to CrashReport;
            // the remaining drafts are still posted. An empty pathList posts an empty list.
            runCatching {
                val list: MutableList<Pair<String, CollectPageData>> = mutableListOf()
                pathList.forEach {
                    runCatching {
                        val text = DraftsFileUtils.onReadCollectFileFromFilePath(it)
                        val collectPageData: CollectPageData =
                            GsonUtils.fromJson<CollectPageData>(text,
                                object : TypeToken<CollectPageData>() {}.type
                            )
                        // Each draft stays paired with its source path, so observers can tell
                        // which file a parsed draft came from.
                        list.add(it to collectPageData)
                    }.onFailure { e ->
                        CrashReport.postCatchedException(e)
                    }
                }
                // Posted once, after every path is tried; order follows pathList minus the skipped
                // files.
                collectDraftFileData.postValue(list)
            }.onFailure {
                CrashReport.postCatchedException(it)
            }
        }
    }
}
