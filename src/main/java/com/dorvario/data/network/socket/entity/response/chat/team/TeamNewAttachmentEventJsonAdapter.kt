/*
 * Reads and writes TeamNewAttachmentEvent as a JSON object with Moshi, handing the nested
 * attachment to a separate adapter for the Attachment class. Unlike the typing-event adapter,
 * fromJson starts from the data class defaults, so missing keys never throw; only an explicit JSON
 * null for either key does. Unknown keys are skipped and a repeated key keeps its last value.
 * toJson writes chatId then attachment and rejects a null event.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamNewAttachmentEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamNewAttachmentEvent>() {
    /**
     * Index 0 maps to chatId and index 1 to attachment in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId", "attachment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "chatId")

    private val attachmentAdapter: JsonAdapter<TeamNewAttachmentEvent.Attachment> =
        moshi.adapter(TeamNewAttachmentEvent.Attachment::class.java, emptySet(), "attachment")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TeamNewAttachmentEvent").append(')') }

    override fun fromJson(reader: JsonReader): TeamNewAttachmentEvent {
        // Missing properties keep the data class defaults
        var _chatId: Int = -1
        var _attachment: TeamNewAttachmentEvent.Attachment = TeamNewAttachmentEvent.Attachment()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId",
                    "chatId", reader)
                // Parsing of the nested object is handed to attachmentAdapter, so its own missing
                // or null fields follow that adapter's rules.
                1 -> _attachment = attachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachment", "attachment", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamNewAttachmentEvent(
            chatId = _chatId,
            attachment = _attachment,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamNewAttachmentEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.name("attachment")
        attachmentAdapter.toJson(writer, value_.attachment)
        writer.endObject()
    }
}
