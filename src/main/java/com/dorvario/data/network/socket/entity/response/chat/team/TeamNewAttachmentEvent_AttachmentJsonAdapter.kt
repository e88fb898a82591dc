/*
 * Converts one TeamNewAttachmentEvent.Attachment to and from its JSON object using Moshi. fromJson
 * accepts keys in any order through the options table. It keeps each value in a local and clears
 * one mask bit per key read. The mask then decides between the plain constructor and a reflected
 * constructor that receives the mask. toJson writes all six properties back under the same names,
 * and the cached reflected constructor is the only state kept between calls.
 */
package com.dorvario.data.network.socket.entity.response.chat.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamNewAttachmentEvent_AttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamNewAttachmentEvent.Attachment>() {
    /**
     * Key order fixes the index selectName returns, from 0 for id up to 5 for createdAt. These
     * indices must match the when branches and mask bits in fromJson, so reordering the names
     * means moving the branches and masks with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sourceName",
        "type", "messageId", "createdAt")

    /**
     * Reused for both Int properties, id and messageId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Reused for all four String properties: name, sourceName, type and createdAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    @Volatile
    private var constructorRef: Constructor<TeamNewAttachmentEvent.Attachment>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TeamNewAttachmentEvent.Attachment").append(')')
    }

    override fun fromJson(reader: JsonReader): TeamNewAttachmentEvent.Attachment {
        var id: Int = 0
        var name: String? = null
        var sourceName: String? = null
        var type: String? = null
        var messageId: Int = 0
        var createdAt: String? = null
        // Starts with every bit set. Each key read clears its own bit, from bit 0 for id to bit 5
        // for createdAt, so any bit still set after the loop marks a key absent from the JSON.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this non-null property is never stored. It throws
                    // the exception built by Util.unexpectedNull, and the same holds for every
                    // branch below.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    sourceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceName", "sourceName", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "messageId", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returning -1 leaves the name unread, so both calls are needed to
                    // move past the unknown key and its value before the loop continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all six keys present, bits 0 to 5 are cleared and -1 becomes 0xffffffc0,
        // so the plain constructor runs. The casts hold because each string was read non-null. A
        // duplicate key overwrites its local and clears the same bit again, so it still counts
        // once.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamNewAttachmentEvent.Attachment(
                id = id,
                name = name as String,
                sourceName = sourceName as String,
                type = type as String,
                messageId = messageId,
                createdAt = createdAt as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<TeamNewAttachmentEvent.Attachment> =
            this.constructorRef ?:
                TeamNewAttachmentEvent.Attachment::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: if only messageId is missing, bit 4 stays set and the mask is 0xffffffd0. The
        // local 0 goes in its slot, and the constructor applies the class's own handling for that
        // parameter. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            name,
            sourceName,
            type,
            messageId,
            createdAt,
            mask,
            null
        )
    }

    /**
     * A null value throws instead of writing JSON null; the message points callers to nullSafe.
     * All six properties are written in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: TeamNewAttachmentEvent.Attachment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("sourceName")
        stringAdapter.toJson(writer, value_.sourceName)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("messageId")
        intAdapter.toJson(writer, value_.messageId)

        writer.name("createdAt")
        stringAdapter.toJson(writer, value_.createdAt)

        writer.endObject()
    }
}
