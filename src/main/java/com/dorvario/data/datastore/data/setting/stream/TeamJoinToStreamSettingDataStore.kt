/*
 * Stores the join-to-stream camera, video and audio flags in a Proto DataStore file and publishes
 * them as a Flow of TeamToJoinStreamSetting. Reads pass through JoinToStreamSettingSerializer, and
 * writes go through DataStore's atomic updateData in update and clear.
 */
package com.dorvario.data.datastore.data.setting.stream

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.dorvario.datastore.JoinSettingStreamPref
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TeamJoinToStreamSettingDataStore @Inject constructor(context: Context) {

    /**
     * Delegate that opens the file joinStreamSetting with the serializer below; it is read once,
     * into the field that follows.
     */
    private val Context.joinToStreamSetting: DataStore<JoinSettingStreamPref>
            by dataStore(
        fileName = "joinStreamSetting",
        serializer = JoinToStreamSettingSerializer
    )

    private val joinToStreamSetting: DataStore<JoinSettingStreamPref>
            = context.joinToStreamSetting

    /**
     * Emits a new value each time the stored proto changes, copying the three flags into the plain
     * data class.
     */
    val joinToStreamSettingFlow: Flow<TeamToJoinStreamSetting> = joinToStreamSetting.data.map {
        TeamToJoinStreamSetting(
            isFrontCamera = it.isFrontCamera,
            isEnableVideo = it.isEnableVideo,
            isEnableAudio = it.isEnableAudio
        )
    }

    object JoinToStreamSettingSerializer : Serializer<JoinSettingStreamPref> {

        /**
         * Returned while no file exists yet, so a first read yields front camera, video and audio
         * all on.
         */
        override val defaultValue: JoinSettingStreamPref
            = JoinSettingStreamPref.getDefaultInstance().toBuilder()
                .setIsFrontCamera(true)
                .setIsEnableVideo(true)
                .setIsEnableAudio(true)
                .build()

        override suspend fun readFrom(input: InputStream): JoinSettingStreamPref {
            return try {
                // A malformed proto becomes a CorruptionException, so DataStore treats the file as
                // corrupt rather than as a generic read error.
                JoinSettingStreamPref.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(t: JoinSettingStreamPref, output: OutputStream) = t.writeTo(output)
    }

    /**
     * Starts from the stored proto's builder, so other fields are kept while all three flags are
     * overwritten in one transaction.
     */
    suspend fun update(toJoinStreamSetting: TeamToJoinStreamSetting) {
        joinToStreamSetting.updateData { joinToStreamSetting ->
            joinToStreamSetting.toBuilder()
                .setIsFrontCamera(toJoinStreamSetting.isFrontCamera)
                .setIsEnableVideo(toJoinStreamSetting.isEnableVideo)
                .setIsEnableAudio(toJoinStreamSetting.isEnableAudio)
                .build()
        }
    }

    /**
     * Resets every field to the proto's own field defaults, not to the serializer's defaultValue,
     * which is used only when no file exists.
     */
    suspend fun clear() {
        joinToStreamSetting.updateData { prefs ->
            prefs.toBuilder().clear().build()
        }
    }
}
