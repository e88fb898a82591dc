/*
 * Shared string keys for intent actions and extras, plus push-notification data fields; Notif
 * groups the notification keys and classifies call categories.
 */
package com.dorvario.mvp.util

class Constants {
    companion object {
        const val ACTION_ON_NEW_INTENT = "action.ON_NEW_INTENT"
        const val ACTION_SHOW_INCOMING_VIDEO_CALL_SCREEN = "action.SHOW_INCOMING_VIDEO_CALL_SCREEN"
        const val ACTION_CALL_PHONE_NUMBER = "action.CALL_PHONE_NUMBER"
        const val ACTION_ACCEPT_VIDEO_CALL = "action.ACCEPT_VIDEO_CALL"
        const val ACTION_TEAM_NEW_MESSAGE = "action.TEAM_NEW_MESSAGE"
        const val ACTION_CREATE_CUSTOMER_CHAT = "action.CREATE_CUSTOMER_CHAT"

        const val EXTRA_PHONE_NUMBER = "extra.PHONE_NUMBER"
        const val EXTRA_ORIGIN_ACTION = "extra.ORIGIN_ACTION"
    }

    /**
     * Actions and extras under the fcm-prefixed keys, category strings, data field names and ids
     * for the notification action buttons.
     */
    object Notif {
        const val ACTION_ON_NEW_FOREGROUND_NOTIF = "action.fcm.ON_NEW_FOREGROUND_NOTIF"
        const val ACTION_ON_NEW_TOKEN = "action.fcm.ON_NEW_TOKEN"

        const val EXTRA_NOTIF_TITLE = "extra.fcm.NOTIF_TITLE"
        const val EXTRA_NOTIF_BODY = "extra.fcm.NOTIF_BODY"
        const val EXTRA_NEW_TOKEN = "extra.fcm.NEW_TOKEN"

        const val CATEGORY_INCOMING_DIRECT_CALL = "incoming-voice-call"
        const val CATEGORY_INCOMING_GROUP_CALL = "incoming-group-call"
        const val CATEGORY_INCOMING_VIDEO_CALL = "incoming-video-call"
        const val CATEGORY_TEAM_NEW_MESSAGE = "team-new-message"
        const val EXTRA_DATA_CATEGORY = "category"
        const val EXTRA_DATA_CONTENT = "content"

        const val ACTION_ID_DECLINE_BUTTON = "decline-button"
        const val ACTION_ID_ACCEPT_BUTTON = "accept-button"

        /**
         * True only for the direct-call and group-call category strings;
         * CATEGORY_INCOMING_VIDEO_CALL, team messages, any other string and null all give false.
         */
        fun isVideoCallCategory(category: String?): Boolean {
            return category == CATEGORY_INCOMING_DIRECT_CALL ||
                    category == CATEGORY_INCOMING_GROUP_CALL
        }
    }
}
