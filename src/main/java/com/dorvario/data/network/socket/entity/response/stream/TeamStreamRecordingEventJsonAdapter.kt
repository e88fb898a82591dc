/*
 * Reads and writes TeamStreamRecordingEvent as a JSON object with the keys userId, chatId and
 * time. fromJson tracks which keys arrived in a bit mask. When all three are present it calls the
 * primary constructor. Otherwise it calls the class's synthetic defaults constructor through
 * reflection, so missing fields take their declared defaults. toJson always writes all three keys.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamRecordingEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStreamRecordingEvent>() {

    /**
     * The index order (0 userId, 1 chatId, 2 time) must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "chatId", "time")

    /**
     * One Int adapter serves both userId and chatId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "userId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "time")

    @Volatile private var constructorRef: Constructor<TeamStreamRecordingEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TeamStreamRecordingEvent)"

    override fun fromJson(reader: JsonReader): TeamStreamRecordingEvent {
        // Every bit starts set, and each key read clears its own bit (userId 1, chatId 2, time 4),
        // so a bit still set marks a missing key; a repeated key only overwrites the earlier
        // value.
        var resultMask = -1

        var userIdInt: Int = 0
        var chatIdInt: Int = 0
        var timeLong: Long = 0L

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws rather than becoming 0.
                    userIdInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId", "userId", reader
                    )
                    resultMask = resultMask and 1.inv()
                }

                1 -> {
                    chatIdInt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chatId", "chatId", reader
                    )
                    resultMask = resultMask and 2.inv()
                }

                2 -> {
                    timeLong = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time", "time", reader
                    )
                    resultMask = resultMask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 모든 필드가 채워졌다면 primary 생성자로 빠르게
        if (resultMask == -8) { // 0b1111_1111_1111_1111_1111_1111_1111_1000
            // Reached only when bits 1, 2 and 4 are all cleared (mask -8), so no defaults are
            // needed.
            return TeamStreamRecordingEvent(
                userId = userIdInt,
                chatId = chatIdInt,
                time = timeLong
            )
        }

        // 일부 누락 시 DEFAULT_CONSTRUCTOR 사용
        val ctor = constructorRef ?: TeamStreamRecordingEvent::class.java
            .getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructorRef = it }
        // For example, {"userId":5,"time":9} leaves mask -6 with bit 2 still set, so chatId takes
        // its default; the trailing null fills the marker parameter.
        return ctor.newInstance(
            userIdInt,
            chatIdInt,
            timeLong,
            resultMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamStreamRecordingEvent?) {
        if (value_ == null) {
            // A null value throws; nullable writes need the adapter wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId"); intAdapter.toJson(writer, value_.userId)
        writer.name("chatId"); intAdapter.toJson(writer, value_.chatId)
        writer.name("time");   longAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
