/*
 * Converts TeamNewMessageContent to and from a JSON object holding one integer chatId. fromJson
 * scans names with a prebuilt option table and skips unknown ones. It requires chatId to be
 * present and non-null. toJson rejects a null value rather than writing JSON null.
 */
package com.dorvario.mvp.util.notification.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamNewMessageContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamNewMessageContent>() {
    /**
     * selectName returns 0 for chatId and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "chatId"
    )

    override fun fromJson(reader: JsonReader): TeamNewMessageContent {
        var chatId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = intAdapter.fromJson(reader)
                    if (chatId == null) {
                        throw Util.unexpectedNull("chatId", "chatId", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped so the reader stays aligned; for
                    // example, {"chatId":3,"extra":[1]} yields chatId 3.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing chatId throws, and MoshiHelper turns that exception into a null result.
        return TeamNewMessageContent(
            chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamNewMessageContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TeamNewMessageContent").append(')')
    }
}
