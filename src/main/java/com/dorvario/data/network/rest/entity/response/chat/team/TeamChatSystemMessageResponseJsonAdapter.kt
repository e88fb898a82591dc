/*
 * Converts TeamChatSystemMessageResponse to and from JSON with Moshi. fromJson matches each key
 * against a fixed name table, decodes the value with a shared Int, String or Long adapter, and
 * records in a bitmask which of the five properties appeared. The mask then picks either a direct
 * constructor call or a cached reflective constructor that fills the absent properties with
 * defaults. toJson writes every property back in the table's order.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamChatSystemMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamChatSystemMessageResponse>() {

    /**
     * The index order here is what selectName returns and what the when branches in fromJson rely
     * on: 0 is id through 4 is createdAt.
     */
    private val options = JsonReader.Options.of(
        "id", "chatId", "text", "type", "createdAt"
    )
    /**
     * Shared by id and chatId; a JSON null for either is rejected in fromJson rather than
     * accepted.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Shared by text and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "createdAt")

    /**
     * Caches the reflective constructor so the lookup is done once and later calls reuse it;
     * volatile so a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TeamChatSystemMessageResponse>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TeamChatSystemMessageResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamChatSystemMessageResponse {
        var id: Int = 0
        var chatId: Int = 0
        var text: String? = null
        var type: String? = null
        var createdAt: Long = 0L
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than leaving the default in place.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chatId", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // Both the name and the value must be skipped so the reader is left on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 has the low five bits clear, so every property was present. Example: a body lacking
        // only id leaves bit 0 set, so mask0 is -31 and construction goes through the reflective
        // path.
        if (mask0 == -32) {
            // The casts hold because bits 2 and 3 are cleared only after text and type were read
            // as non-null.
            return TeamChatSystemMessageResponse(
                id = id,
                chatId = chatId,
                text = text as String,
                type = type as String,
                createdAt = createdAt
            )
        }
        // This signature is the Kotlin defaults constructor: the five values, then the mask saying
        // which of them to replace with declared defaults, then a marker that is passed as null.
        val localConstructor: Constructor<TeamChatSystemMessageResponse> = this.constructorRef
            ?: TeamChatSystemMessageResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id,
            chatId,
            text,
            type,
            createdAt,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamChatSystemMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five properties are written every time, in the same order as the name table.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
