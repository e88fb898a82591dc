/*
 * Converts TeamMemberTypingEvent to and from a JSON object with Moshi, using one shared Int
 * adapter for both fields. Reading matches each key by index against a fixed name list, keeps the
 * last value seen for each field and skips unknown keys. It builds the event only if both fields
 * were found. Writing emits userId then chatId and rejects a null event.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamMemberTypingEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamMemberTypingEvent>() {
    /**
     * Index 0 is userId and index 1 is chatId, and the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "chatId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "userId")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TeamMemberTypingEvent").append(')') }

    override fun fromJson(reader: JsonReader): TeamMemberTypingEvent {
        var _userId: Int? = null
        var _chatId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here, which is separate from a missing key; that case throws
                // after the loop.
                0 -> _userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> _chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId",
                    "chatId", reader)
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamMemberTypingEvent(
            userId = _userId ?: throw Util.missingProperty("userId", "userId", reader),
            chatId = _chatId ?: throw Util.missingProperty("chatId", "chatId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamMemberTypingEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.endObject()
    }
}
