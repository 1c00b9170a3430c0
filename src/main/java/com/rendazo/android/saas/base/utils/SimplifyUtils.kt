/*
 * Kotlin extension helpers for display. They turn PoiItem fields into address and region strings,
 * substitute "-" for empty text and format floats with half-up rounding. They also hand ImageView
 * loading to ImageLoadUtils and check whether an Activity can still be used. The last helper
 * URL-encodes the file-name part of a link through StringUtils.encodeString, keeping the path and
 * extension.
 */
package com.rendazo.android.saas.base.utils

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.amap.api.services.core.PoiItem
import com.tencent.bugly.crashreport.CrashReport
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 获取详细地址
 */
fun PoiItem.detailsAddress():String{
    return if(snippet==null) "-" else snippet
}

/**
 * 获取详细地址+名称
 */
fun PoiItem.detailsAddressAndTitle():String{
    // A null snippet becomes the text "null" through the string template, and a non-null title is
    // appended with no separator.
    var address="$snippet"
    if (title!=null) address+=title
    return address
}


/**
 * 获取完整的地址
 */
fun PoiItem.address(): String {
    var address = ""
    // Province, city and district are prefixed only when the snippet is non-empty and does not
    // already contain the province name.
    if (!snippet.isNullOrEmpty() && !(provinceName.isNullOrEmpty()) && !snippet.contains(provinceName)) {
        address += "$provinceName$cityName$adName"
    }
    address += "$snippet$title"
    return address
}
/**
 * 获取区域信息
 */
fun PoiItem.region(): String {
    // Parts are joined with "/", but only the province skips the leading slash, so a missing
    // province yields text such as "/City/District".
    var address = ""
    if (!provinceName.isNullOrEmpty()) {
        address += provinceName
    }
    if (!cityName.isNullOrEmpty()) {
        address += "/${cityName}"
    }
    if (!adName.isNullOrEmpty()) {
        address += "/${adName}"
    }
    return address
}

fun Float.format(style:String): String {
    val decimalFormat = DecimalFormat(style)
    // HALF_UP replaces DecimalFormat's default half-even rounding, so halfway values round away
    // from zero; style is a DecimalFormat pattern.
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return decimalFormat.format(this)
}

fun TextView?.toDefaultDisplayText() {
    if (this != null && text.isNullOrEmpty()) {
        text = "-"
    }
}

fun ImageView.load(resId: Int?) {
    ImageLoadUtils.loadImageRes(context, resId, this)
}

fun ImageView.load(url: String?) {
    ImageLoadUtils.loadImage(context, url, this)
}

fun ImageView.load(url: String?, @DrawableRes placeHolderRes: Int) {
    ImageLoadUtils.loadImage(context, url, placeHolderRes, this)
}

fun ImageView.load(url: String?, @DrawableRes placeHolderRes: Int, errorRes: Int) {
    ImageLoadUtils.loadImage(context, url, placeHolderRes, errorRes, this)
}

fun String?.toDisplayText(): String {
    if (this.isNullOrEmpty()) {
        return "-"
    }
    return this
}

fun Activity?.isActivityAvailable(): Boolean {
    // Null, finishing or destroyed all count as unavailable, so callers can skip UI work on a
    // closing screen.
    if (this == null || this.isFinishing || this.isDestroyed) {
        return false
    }
    return true
}
//对链接中的文件名做URL编码
fun String?.toEnCodeFileUrlWithFileName():String?{
    try {
        //对文件名编码，保留扩展名
        if (this.isNullOrEmpty()) return this
        val strings = this.split("/")
        if (strings.last().contains(".")){
            val str1=strings.last().substringBeforeLast(".")
            val getUrlStr = StringUtils.encodeString(str1)
            val extension = strings.last().split(".")[1]
            val start = this.lastIndexOf("/") + 1
            val end = this.lastIndexOf(".")
            // A file name that begins with "." gives start equal to end, so the link is returned
            // unencoded.
            if (start>=0&&start<end){
                val stringBuilder=StringBuilder(this)
                stringBuilder.replace(start,end,getUrlStr)
                return stringBuilder.toString()
            }
        }
        return this
    }catch (e:Throwable){
        //未知异常，上报到Bugly
        CrashReport.postCatchedException(Throwable("toRangWithTimeRange - $e"))
        // The original string is returned, so a failure leaves the link as it was.
        return this
    }

}
