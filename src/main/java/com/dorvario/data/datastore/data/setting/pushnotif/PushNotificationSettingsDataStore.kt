/*
 * Persists three push-notification switches in a protobuf-backed Jetpack DataStore file and
 * exposes them as a PushNotificationSettings model. The nested serializer turns bytes into
 * PushNotificationSettingsPref and back, and flow maps each stored snapshot into the model.
 * getSettings takes one snapshot, while update and clear rewrite all three fields in a single
 * updateData transaction. When the file does not exist yet, defaultValue supplies true for every
 * switch, the same values clear writes.
 */
package com.dorvario.data.datastore.data.setting.pushnotif

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.dorvario.datastore.PushNotificationSettingsPref
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PushNotificationSettingsDataStore @Inject constructor(context: Context) {

    /**
     * DataStore keys its on-disk file by this file name.
     */
    private val Context.dataStore: DataStore<PushNotificationSettingsPref>
            by dataStore(
                fileName = "pushNotificationSettings",
                serializer = PushNotificationSettingsSerializer,
            )

    private val dataStore = context.dataStore

    /**
     * Each snapshot, including the default on first read, is mapped field by field; the proto
     * field isEnableNotifications feeds isEnableNotification.
     */
    val flow: Flow<PushNotificationSettings> = dataStore.data.map {
        PushNotificationSettings(
            isEnableNotification = it.isEnableNotifications,
            isEnableSound = it.isEnableSound,
            isEnableVideoCallSound = it.isEnableVideoCallSound
        )
    }

    suspend fun getSettings(): PushNotificationSettings {
        // first suspends until DataStore finishes its initial read, returns that snapshot and
        // stops collecting.
        return flow.filterNotNull().first()
    }

    suspend fun update(settings: PushNotificationSettings) {
        // updateData runs the transform on the latest stored value and writes the result
        // atomically; toBuilder keeps any other proto fields as they were.
        dataStore.updateData {
            it.toBuilder()
                .setIsEnableNotifications(settings.isEnableNotification)
                .setIsEnableSound(settings.isEnableSound)
                .setIsEnableVideoCallSound(settings.isEnableVideoCallSound)
                .build()
        }
    }

    suspend fun clear() {
        // Resets the values instead of deleting the file, so later reads match a fresh install.
        dataStore.updateData {
            it.toBuilder()
                .setIsEnableNotifications(DEFAULT_IS_ENABLE_NOTIFICATION)
                .setIsEnableSound(DEFAULT_IS_ENABLE_SOUND)
                .setIsEnableVideoCallSound(DEFAULT_IS_ENABLE_VIDEO_CALL_SOUND)
                .build()
        }
    }

    object PushNotificationSettingsSerializer :
        Serializer<PushNotificationSettingsPref> {
        /**
         * DataStore uses this when no file exists yet; the getter builds a new instance on each
         * access.
         */
        override val defaultValue: PushNotificationSettingsPref
            get() = PushNotificationSettingsPref.getDefaultInstance().toBuilder()
                .setIsEnableNotifications(DEFAULT_IS_ENABLE_NOTIFICATION)
                .setIsEnableSound(DEFAULT_IS_ENABLE_SOUND)
                .setIsEnableVideoCallSound(DEFAULT_IS_ENABLE_VIDEO_CALL_SOUND)
                .build()

        override suspend fun readFrom(input: InputStream): PushNotificationSettingsPref {
            try {
                return PushNotificationSettingsPref.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // Without a corruption handler, this exception reaches flow collectors and
                // updateData callers.
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(t: PushNotificationSettingsPref, output: OutputStream) {
            t.writeTo(output)
        }
    }

    companion object {
        /**
         * Shared by defaultValue and clear.
         */
        const val DEFAULT_IS_ENABLE_NOTIFICATION = true
        const val DEFAULT_IS_ENABLE_SOUND = true
        const val DEFAULT_IS_ENABLE_VIDEO_CALL_SOUND = true
    }
}
