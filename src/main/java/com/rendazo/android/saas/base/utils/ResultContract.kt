/*
 * Builds a document-picker request for a fixed set of office, image, archive, video and drawing
 * MIME types, and returns the picked result as an Intent. createIntent stores its String input in
 * extraValue, and parseResult later reads that same field to attach it under the extra "key". Both
 * calls must therefore happen in that order on the same instance. The getters expose the MIME
 * constants to callers.
 */
package com.rendazo.android.saas.base.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class ResultContract: ActivityResultContract<String?, Intent?>(){
    val application = "application/*"
    private val ppt="application/vnd.ms-powerpoint"
    private val pdf="application/pdf"
    private val doc="application/msword"
    private val docx="application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    private val jpeg="image/jpeg"
    private val png="image/png"
    private val zip="application/x-zip-compressed"
    private val rar="application/x-rar-compressed"
    private val mp4="video/mp4"
    private val avi="video/x-msvideo"
    private val xls="application/vnd.ms-excel"
    private val xlsx="application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    private val dwg = "application/acad"
    private val dwg1 = "image/vnd.dwg"
    private val dwg2 = "application/x-acad"
    private val dwg3 = "application/x-dwg"


    fun getPPT() = ppt
    fun getPDF() = pdf
    fun getDOC() = doc
    fun getDOCX() = docx
    fun getJPEG() = jpeg
    fun getPNG() = png
    fun getZIP() = zip
    fun getRAR() = rar
    fun getMP4() = mp4
    fun getAVI() = avi
    fun getXLS() = xls
    fun getXLSX() = xlsx
    fun getDWG() = dwg
    fun getDWG1() = dwg1
    fun getDWG2() = dwg2
    fun getDWG3() = dwg3

    /**
     * Shared state between createIntent and parseResult; when it is null or empty, the result
     * intent is returned untouched.
     */
    private var extraValue:String?=null
    override fun createIntent(context: Context, input: String?): Intent {
        extraValue=input
        val intent=Intent()
        intent.type ="application/pdf|application/vnd.openxmlformats-officedocument.wordprocessingml.document" +
                "|image/jpeg|image/png|application/x-zip-compressed|application/x-rar-compressed|video/mp4|video/x-msvideo" +
                "|application/vnd.ms-excel|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" +
                "|application/vnd.ms-powerpoint|application/acad|image/vnd.dwg|application/x-acad|application/x-dwg"

        intent.action= Intent.ACTION_GET_CONTENT
        intent.addCategory( Intent.CATEGORY_OPENABLE)
        // EXTRA_MIME_TYPES is only added from API 19 on; below that, only the type string set
        // above reaches the picker.
        if (Build.VERSION.SDK_INT >= 19) {
            intent.putExtra(
                Intent.EXTRA_MIME_TYPES,
                arrayOf(pdf,docx,jpeg,png,zip,rar,mp4,avi,xls,xlsx,ppt,dwg,dwg1,dwg2,dwg3)
            )
        }
        return intent
    }
    override fun parseResult(resultCode: Int, intent:Intent?): Intent? {
        // With no stored input there is nothing to attach, so the picker's intent passes straight
        // through, including when it is null.
        if (extraValue.isNullOrEmpty()) return intent
        val bundle = Bundle()
        bundle.putString("key", extraValue)
        // A null result intent stays null and the bundle is dropped.
        intent?.putExtras(bundle)
        return intent
    }

}
