/*
 * Models one message entry. Its companion maps each message category string to a drawable icon and
 * defines the known category and type codes. The icon map is keyed by MessageType.type strings, so
 * a lookup with a record's messageType finds an icon only when that string equals one of the seven
 * codes.
 */
package com.rendazo.android.saas.me.data

import com.rendazo.android.saas.base.entities.Link
import com.rendazo.android.saas.me.R

/**
 * isRead is the only var property, so read state can be changed on an existing instance while
 * every other field stays fixed.
 */
data class Record(
    val id:Long,
    val content: String,
    val gmtCreate: String,
    var isRead: Int,
    val link: Link,
    val messageType:String,
    val messageSubType:String,
    val receiveUserId: Int,
    val receiveUserName: String,
    val refId: Long,
    val subTitle: String,
    val title: String?,
    val type: Int,
    val typeValue: String,
    val userDeptName: String,
    val userId: Int,
    val userName: String
) {

    companion object {

        /**
         * Holds one icon for each of the seven MessageType entries, and get returns null for any
         * other key. Being a mutable map in the companion, this single instance is shared by every
         * Record, so an added or replaced entry is seen everywhere.
         */
        val mMessageIconMap: MutableMap<String,Int> = mutableMapOf<String,Int>(
            MessageType.APPLY_NOTICE.type to R.drawable.me_message_notice_approve_ic,
            MessageType.INSPECT_NOTICE.type to R.drawable.me_message_inspect_approve_ic,
            MessageType.REPORT_NOTICE.type to R.drawable.me_message_report_approve_ic,
            MessageType.LEAGUE_NOTICE.type to R.drawable.me_message_alliance_approve_ic,
            MessageType.SHOP_ECOLOGY_NOTICE.type to R.drawable.me_message_bunk_zoology_approve_ic,
            MessageType.INFORMATION_NOTICE.type to R.drawable.me_message_information_approve_ic,
            MessageType.SYSTEM_NOTICE.type to R.drawable.me_message_system_approve_ic,
        )

        /**
         * Each entry pairs the type code string used as the icon-map key with a human-readable
         * label held in value.
         */
        enum class MessageType(val type: String, val value:String){
            APPLY_NOTICE("apply_notice","审批通知"),
            INSPECT_NOTICE("inspect_notice","考察通知"),
            REPORT_NOTICE("report_notice","报告通知"),
            LEAGUE_NOTICE("league_notice","加盟商通知"),
            SHOP_ECOLOGY_NOTICE("shop_ecology_notice","铺生态通知"),
            INFORMATION_NOTICE("information_notice","信息通知"),
            SYSTEM_NOTICE("system_notice","系统通知")
        }

        enum class MsgTypeValue (val value: Int){
            /**
             * The codes skip 4 and 5, so match on value rather than on ordinal, because ordinal 3
             * belongs to TYPE_NOTICE_INSPECT, whose value is 6.
             */
            TYPE_COMMENT_REPLY (1),TYPE_NOTICE_AUDIT (2),TYPE_DATA_CLEAN (3),TYPE_NOTICE_INSPECT (6)
        }
    }

}
