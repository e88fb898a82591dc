package com.dorvario.data.datastore

/**
 * These are the names values are persisted under. Renaming one leaves data saved under the old
 * name unread.
 */
object DataStoreNames {
    /** Datastore Auth */
    const val ACCESS_TOKEN = "accessToken"
    const val REFRESH_TOKEN = "refreshToken"

    /** Datastore User Info */
    const val MY_PROFILE = "myProfile"
    const val MY_PROFILE_AVATAR = "myProfileAvatar"
    /** Datastore Join Stream Setting */
    const val JOIN_STREAM_SETTING = "joinStreamSetting"
    /** Datastore Current Workspace */
    const val CURRENT_WORKSPACE = "currentWorkspace"
    const val CURRENT_WORKSPACE_COVER_PHOTO = "currentWorkspaceCoverPhoto"
    /** Datastore Push Notification Settings */
    const val PUSH_NOTIFICATION_SETTINGS = "pushNotificationSettings"
}
