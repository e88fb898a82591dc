/*
 * Converts TeamMessageResponse objects to and from JSON objects through Moshi, handing each field
 * to an adapter obtained once from the Moshi instance when this object is built. fromJson walks
 * the object's keys and matches them against a fixed name table. For each field it sees, it stores
 * the value in a local and clears one bit of a mask. The mask then decides between calling the
 * primary constructor directly and calling a reflective defaults constructor that is cached across
 * calls. toJson writes the same twelve keys in the same order, and the only mutable state is that
 * cached constructor.
 */
package com.dorvario.data.common.entity.response.chat

import com.dorvario.data.common.entity.response.chat.team.thread.TeamThreadResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamMessageResponse>() {
    /**
     * A name's position in this table is both the index selectName returns and the mask bit
     * fromJson clears, so reordering names means moving the matching when branches and mask
     * constants with them.
     */
    private val options = JsonReader.Options.of(
        "id",
        "chatId",
        "userId",
        "createdAt",
        "text",
        "mentionsIds",
        "attachments",
        "thread",
        "unread",
        "editedAt",
        "deleted",
        "notifications",
    )

    /**
     * One adapter per value type is shared across fields: intAdapter serves id, chatId and userId,
     * and booleanAdapter serves unread, deleted and notifications.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "createdAt")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val listOfIntAdapter = moshi.adapter<List<Int>>(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "mentionsIds",
    )
    private val listOfAttachmentResponseAdapter = moshi.adapter<List<AttachmentResponse>>(
        Types.newParameterizedType(List::class.java, AttachmentResponse::class.java),
        emptySet(),
        "attachments",
    )
    /**
     * Unlike the other branches in fromJson, a null returned by this adapter is stored as is
     * rather than rejected, and the same holds for nullableStringAdapter and editedAt.
     */
    private val nullableTeamThreadResponseAdapter = moshi.adapter<TeamThreadResponse?>(
        TeamThreadResponse::class.java,
        emptySet(),
        "thread",
    )
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "unread")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "editedAt")

    @Volatile
    private var constructorRef: Constructor<TeamMessageResponse>? = null

    /**
     * Reads one JSON object. Keys may come in any order and absent keys are allowed here; it
     * throws only when a non-null field holds an explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): TeamMessageResponse {
        var id: Int? = 0
        var chatId: Int? = 0
        var userId: Int? = 0
        var createdAt: Long? = 0L
        var text: String? = null
        var mentionsIds: List<Int>? = null
        var attachments: List<AttachmentResponse>? = null
        var thread: TeamThreadResponse? = null
        var unread: Boolean? = false
        var editedAt: String? = null
        var deleted: Boolean? = false
        var notifications: Boolean? = false
        // Starts with all 32 bits set. Reading the key at options index i (0 to 11) clears bit i,
        // so bits 12 to 31 stay set throughout.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here throws through Util.unexpectedNull. A repeated key
                    // overwrites the earlier value, and clearing its bit again changes nothing.
                    // 0xFFFFFFFE clears bit 0.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    chatId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chatId", "chatId", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    userId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    createdAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    mentionsIds = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mentionsIds", "mentionsIds", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    attachments = listOfAttachmentResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attachments", "attachments", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    // No null check, so "thread": null leaves thread null and still clears bit 7.
                    thread = nullableTeamThreadResponseAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    unread = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unread", "unread", reader)
                    mask = mask and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    // Same as thread: a null editedAt is accepted and bit 9 is cleared.
                    editedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    deleted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deleted", "deleted", reader)
                    mask = mask and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    notifications = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notifications", "notifications", reader)
                    mask = mask and 0xFFFFF7FF.toInt()
                }
            }
        }

        reader.endObject()

        // Every field was read: call the primary constructor, otherwise the defaults constructor
        return if (mask == 0xFFFFF000.toInt()) {
            // Taken only when all twelve keys were read, giving mask 0xFFFFF000. Each non-null
            // local then holds a value that passed its null check, so the casts below match their
            // types.
            TeamMessageResponse(
                id = id as Int,
                chatId = chatId as Int,
                userId = userId as Int,
                createdAt = createdAt!!,
                text = text as String,
                mentionsIds = mentionsIds as List<Int>,
                attachments = attachments as List<AttachmentResponse>,
                thread = thread,
                unread = unread as Boolean,
                editedAt = editedAt,
                deleted = deleted as Boolean,
                notifications = notifications as Boolean,
            )
        } else {
            // The parameter list is the twelve field types in primary-constructor order, followed
            // by an Int mask and the marker type, which is the shape of Kotlin's defaults
            // constructor. It must be kept in step with TeamMessageResponse's parameters.
            val constructor = constructorRef
                ?: TeamMessageResponse::class.java
                    .getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        TeamThreadResponse::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }

            // Example: JSON without "thread" and "editedAt" leaves bits 7 and 9 (0x80 and 0x200)
            // set, so mask is 0xFFFFF280. The constructor then uses the class's declared default
            // for each parameter whose bit is set and the passed value for the rest. The trailing
            // null fills the marker parameter.
            constructor.newInstance(
                id,
                chatId,
                userId,
                createdAt,
                text,
                mentionsIds,
                attachments,
                thread,
                unread,
                editedAt,
                deleted,
                notifications,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so nullable values need the adapter
     * wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TeamMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on every call, in the same order as options, so the output always
        // contains all twelve names.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)

        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)

        writer.name("createdAt")
        longAdapter.toJson(writer, value_.createdAt)

        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("mentionsIds")
        listOfIntAdapter.toJson(writer, value_.mentionsIds)

        writer.name("attachments")
        listOfAttachmentResponseAdapter.toJson(writer, value_.attachments)

        writer.name("thread")
        // A null thread is passed to the nullable adapter as null rather than being rejected;
        // editedAt below works the same way.
        nullableTeamThreadResponseAdapter.toJson(writer, value_.thread)

        writer.name("unread")
        booleanAdapter.toJson(writer, value_.unread)

        writer.name("editedAt")
        nullableStringAdapter.toJson(writer, value_.editedAt)

        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)

        writer.name("notifications")
        booleanAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }

    /**
     * 41 is the length of the result: "GeneratedJsonAdapter(" is 21 characters,
     * "TeamMessageResponse" is 19 and ")" is 1, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("TeamMessageResponse").append(')')
        }
}
