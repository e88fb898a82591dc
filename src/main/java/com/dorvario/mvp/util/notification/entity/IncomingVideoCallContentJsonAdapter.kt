/*
 * Reads and writes IncomingVideoCallContent as a JSON object with a single integer chatId field.
 * The name option table and the Int adapter are built once per adapter instance and reused by
 * every call. fromJson walks the object's names and keeps only chatId. toJson writes just that one
 * field and refuses a null value instead of emitting JSON null.
 */
package com.dorvario.mvp.util.notification.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncomingVideoCallContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IncomingVideoCallContent>() {
    /**
     * selectName maps chatId to index 0 and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chatId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "chatId"
    )

    override fun fromJson(reader: JsonReader): IncomingVideoCallContent {
        var chatId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = intAdapter.fromJson(reader)
                    // An explicit JSON null for chatId fails here instead of being treated as
                    // absent.
                    if (chatId == null) {
                        throw Util.unexpectedNull("chatId", "chatId", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If chatId never appeared, for example in the input {"x":1}, missingProperty is thrown.
        return IncomingVideoCallContent(
            chatId = chatId ?: throw Util.missingProperty("chatId", "chatId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncomingVideoCallContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("IncomingVideoCallContent").append(')')
    }
}
