/*
 * Stores drafts as JSON files in a per-user folder named Collect/<name>/ under the files directory
 * of the top activity. It lists, counts, reads, writes and deletes these files. Each directory
 * method rebuilds collectDir from the root and the current COLLECT_USER_DATA, so changing that
 * name redirects later calls without moving existing files. getCollectFilePathFromSurveyId goes
 * through the paths newest first, parses each file as JSON and returns the first file whose id
 * field for the given BusinessAssociatedType equals the given id.
 */
package com.rendazo.android.saas.base.utils.files

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.rendazo.android.saas.base.data.BusinessAssociatedType
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject
import java.io.File
import java.util.Collections

object DraftsFileUtils {

    private var collectUserDataName: String = "user"
    private var collectDir: String? = null
    /**
     * This is computed once, when the object is first used, from whichever activity is on top at
     * that moment.
     */
    private val collectRootPath =
        ActivityUtils.getTopActivity().filesDir.absolutePath + "/Collect/"

    /**
     * 定义草稿箱目录名称 默认=user
     * */
    var COLLECT_USER_DATA: String
        set(value) {
            collectUserDataName = value
        }
        get() = collectUserDataName


    /**
     * 根据绝对路径删除指定的草稿箱数据
     */
    fun deleteCollectFileFromPath(filePath: String) {
        if (FileUtils.isFileExists(filePath)) {
            FileUtils.delete(filePath)
        }
    }

    /**
     * 读取草稿箱文件列表
     * @return 草稿箱文件列表集合
     */
    fun getCollectFileList(): List<File> {
        val fileList = mutableListOf<File>()
        collectDir = collectRootPath + collectUserDataName + "/"
        if (FileUtils.createOrExistsDir(collectDir!!)) {
            // walk() goes top-down and yields the directory itself first, then subfolders and
            // their files. So this list holds more than the draft files, unlike
            // getCollectFilePathList, which keeps only files.
            for (file in File(collectDir!!).walk()) {
                fileList.add(file)
            }
        }
        return fileList
    }

    /**
     * 根据指定巡店id和维度读取到对应的草稿箱数据
     */
    fun getCollectFilePathFromSurveyId(
        iSurveyId: Int?,
        iSurveyType: Int?
    ): String? {
        val mFileList = getCollectFilePathList()
        // An unreadable file, or one that isn't JSON (including the empty string returned for a
        // missing file), throws into the catch and is skipped, so the search goes on.
        for (i in mFileList.indices) {
            try {
                val mJsonObject = JSONObject(onReadCollectFileFromFilePath(mFileList[i]))
                // optInt gives 0 when the key is missing or isn't numeric, so an id of 0 matches
                // drafts that lack the key. A null or unlisted type matches no file, and the
                // method ends with null.
                if (iSurveyType != null && iSurveyType == BusinessAssociatedType.TYPE_TASK.type) {
                    val iTaskId = mJsonObject.optInt(BusinessAssociatedType.TYPE_TASK.keyName)
                    if (iSurveyId == null || iSurveyId != iTaskId) {
                        continue
                    }
                    return mFileList[i]
                } else if (iSurveyType != null && iSurveyType == BusinessAssociatedType.TYPE_BUNK.type) {
                    val iSid =
                        mJsonObject.optInt(BusinessAssociatedType.TYPE_BUNK.keyName)
                    if (iSurveyId == null || iSurveyId != iSid) {
                        continue
                    }
                    return mFileList[i]
                } else if (iSurveyType != null && iSurveyType == BusinessAssociatedType.TYPE_BUNK_BIND_CONTRACT.type) {
                    val iBid =
                        mJsonObject.optInt(BusinessAssociatedType.TYPE_BUNK_BIND_CONTRACT.keyName)
                    if (iSurveyId == null || iSurveyId != iBid) {
                        continue
                    }
                    return mFileList[i]
                }
            } catch (th: Throwable) {
                CrashReport.postCatchedException(Throwable("InspectionListActivity onTabStatusChanged error", th))
            }
        }
        return null
    }

    /**
     * 获取草稿箱文件路径列表
     * @return 草稿箱文件路径集合
     */
    fun getCollectFilePathList():List<String> {
        val fileList = mutableListOf<String>()
        collectDir = collectRootPath + collectUserDataName + "/"
        if (FileUtils.createOrExistsDir(collectDir!!)) {
            for (file in File(collectDir!!).walk()) {
                if (file.isFile) {
                    LogUtils.d("草稿箱文件绝对路径 ----- ${file.absolutePath}")
                    fileList.add(file.absolutePath)
                }
            }
            // Sorts newest first. A file modified at 2000 ms comes before one modified at 1000 ms,
            // because the comparison is file2 against file1.
            Collections.sort(fileList) { file1, file2 ->
                val file1Item = File(file1)
                val file2Item = File(file2)
                file2Item.lastModified().compareTo(file1Item.lastModified())
            }
        }
        return fileList
    }

    /**
     * 获取草稿箱文件个数
     * @return Int 草稿箱文件个数
     */
    fun getCollectFileSize(): Int {
        collectDir = collectRootPath + collectUserDataName + "/"
        if (FileUtils.createOrExistsDir(collectDir!!)) {
            // listFiles counts every direct entry, subfolders included, without going deeper,
            // unlike the walk-based listings.
            return File(collectDir!!).listFiles().size
        }
        return 0
    }

    /**
     * 创建草稿箱文件
     * @param fileName 草稿箱文件名称
     * @param jsonData json数据
     */
    fun onCreateCollectFile(fileName: String, jsonData: String): String? {
        collectDir = collectRootPath + collectUserDataName + "/"
        if (FileUtils.createOrExistsDir(collectDir!!)) {
            // The .json suffix is added here, so fileName is passed without it; for example, "a"
            // becomes collectDir + "a.json".
            val filePath = "$collectDir$fileName.json"
            val file = File(filePath)
            if (!file.exists()) {
                file.createNewFile()
            }
            // writeText overwrites any existing content, so saving under a name that is already
            // used replaces that draft.
            file.writeText(jsonData)
            return filePath
        }
        return null
    }

    /**
     * 根据指定路径写入草稿箱文件
     */
    fun onCreateCollectFileFromPath(
        filePath: String,
        jsonData: String
    ) {
        // Unlike onCreateCollectFile, this creates no folders, so createNewFile fails unless the
        // path's parent directory already exists.
        val file = File(filePath)
        if (!file.exists()) {
            file.createNewFile()
        }
        file.writeText(jsonData)
    }

    /**
     * 根据文件读取草稿箱文件的数据
     * @param file
     */
    fun onReadCollectFileFromFile(file: File): String {
        if (FileUtils.isFileExists(file) && FileUtils.isFile(file)) {
            // A missing path or a directory yields an empty string instead of an error.
            return file.readText(charset("UTF-8"))
        }
        return ""
    }

    /**
     * 根据文件路径读取草稿箱文件的数据
     * @param fileName
     */
    fun onReadCollectFileFromFilePath(fileName: String): String {
        if (FileUtils.isFileExists(fileName) && FileUtils.isFile(fileName)) {
            val file = File(fileName)
            return file.readText(charset("UTF-8"))
        }
        return ""
    }


}
