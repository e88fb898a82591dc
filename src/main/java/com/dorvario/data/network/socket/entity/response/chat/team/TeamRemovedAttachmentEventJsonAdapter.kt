/*
 * Reads and writes the JSON form of TeamRemovedAttachmentEvent with Moshi. fromJson matches four
 * keys by index, stores each in a local and clears its mask bit. If every key arrived, it calls
 * the constructor directly. Otherwise it calls a cached reflected constructor that fills the
 * missing values from the class defaults. toJson always writes all four keys.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamRemovedAttachmentEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamRemovedAttachmentEvent>() {
    /**
     * Index order (attachmentId 0, attachmentType 1, chatId 2, messageId 3) must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId", "attachmentType",
        "chatId", "messageId")

    /**
     * Shared by the three Int fields: attachmentId, chatId and messageId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "attachmentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "attachmentType")

    @Volatile
    private var constructorRef: Constructor<TeamRemovedAttachmentEvent>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TeamRemovedAttachmentEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamRemovedAttachmentEvent {
        var attachmentId: Int = 0
        var attachmentType: String? = null
        var chatId: Int = 0
        var messageId: Int = 0
        // All bits are set at the start. Reading a key clears bit 0 to 3 according to its index,
        // so bits still set after the loop name the keys absent from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A literal null throws through Util.unexpectedNull rather than falling back
                    // to the -1 default. That default applies only when the key is missing.
                    attachmentId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attachmentId", "attachmentId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attachmentType = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attachmentType", "attachmentType", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId",
                        "chatId", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "messageId", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched keys are consumed along with their values so that the loop can
                    // continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four keys are read, -1 has lost its low four bits and equals 0xfffffff0.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamRemovedAttachmentEvent(
                attachmentId = attachmentId,
                attachmentType = attachmentType as String,
                chatId = chatId,
                messageId = messageId
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TeamRemovedAttachmentEvent> =
            this.constructorRef ?: TeamRemovedAttachmentEvent::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON without chatId leaves bit 2 set, giving mask 0xfffffff4. The local 0
        // passed for chatId is then replaced by the class default -1. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            attachmentId,
            attachmentType,
            chatId,
            messageId,
            mask,
            null
        )
    }

    /**
     * Accepts only non-null values. Every field is written, including defaults such as -1 or an
     * empty attachmentType.
     */
    override fun toJson(writer: JsonWriter, value_: TeamRemovedAttachmentEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        intAdapter.toJson(writer, value_.attachmentId)

        writer.name("attachmentType")
        stringAdapter.toJson(writer, value_.attachmentType)

        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)

        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)

        writer.endObject()
    }
}
