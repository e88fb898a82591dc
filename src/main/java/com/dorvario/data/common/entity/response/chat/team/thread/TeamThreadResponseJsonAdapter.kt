/*
 * Converts a thread object to and from JSON with Moshi, by hand, for TeamThreadResponse. fromJson
 * reads the keys in any order and records in a bit mask which of the twelve properties appeared.
 * If every property appeared, it calls the primary constructor directly. Otherwise it calls a
 * cached synthetic constructor that fills each missing property with its Kotlin default. toJson
 * writes all twelve keys back in a fixed order.
 */
package com.dorvario.data.common.entity.response.chat.team.thread

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.dorvario.data.common.entity.response.chat.TeamMemberResponse
import com.dorvario.data.common.entity.response.chat.TeamMessageResponse
import com.dorvario.data.common.entity.response.user.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamThreadResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamThreadResponse>() {
    /**
     * The order here fixes the indices that selectName returns, so branch 0 is "id" and branch 11
     * is "totalReplies"; reordering this list also means renumbering the when branches and mask
     * bits.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "members",
            "type",
            "name",
            "lastMessage",
            "users",
            "followed",
            "hasUnread",
            "unreadCount",
            "assignedMessage",
            "chat",
            "totalReplies",
        )

    /**
     * One int adapter serves id, unreadCount and totalReplies.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    private val listOfTeamMemberResponseAdapter: JsonAdapter<List<TeamMemberResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeamMemberResponse::class.java),
            emptySet(),
            "members",
        )

    /**
     * Shared by type and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Same element type as teamMessageResponseAdapter, but kept separate because lastMessage may
     * be null while assignedMessage may not.
     */
    private val nullableTeamMessageResponseAdapter: JsonAdapter<TeamMessageResponse?> =
        moshi.adapter(
            TeamMessageResponse::class.java,
            emptySet(),
            "lastMessage",
        )

    private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserResponse::class.java),
            emptySet(),
            "users",
        )

    /**
     * Shared by followed and hasUnread.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "followed",
        )

    private val teamMessageResponseAdapter: JsonAdapter<TeamMessageResponse> =
        moshi.adapter(
            TeamMessageResponse::class.java,
            emptySet(),
            "assignedMessage",
        )

    private val nullableTeamChatResponseAdapter: JsonAdapter<TeamChatResponse?> =
        moshi.adapter(
            TeamChatResponse::class.java,
            emptySet(),
            "chat",
        )

    /**
     * Lazily filled with the default-argument constructor on the first partial object. If two
     * threads race, both look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TeamThreadResponse>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("TeamThreadResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): TeamThreadResponse {
        // Primitive-typed locals start non-null because newInstance cannot unbox null into an int
        // or boolean constructor parameter.
        var id: Int? = 0
        var members: List<TeamMemberResponse>? = null
        var type: String? = null
        var name: String? = null
        var lastMessage: TeamMessageResponse? = null
        var users: List<UserResponse>? = null
        var followed: Boolean? = false
        var hasUnread: Boolean? = false
        var unreadCount: Int? = 0
        var assignedMessage: TeamMessageResponse? = null
        var chat: TeamChatResponse? = null
        var totalReplies: Int? = 0
        // Starts with all bits set. Bit n (0 to 11, in options order) is cleared when key n is
        // read, so a still-set bit tells the synthetic constructor to use that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value; its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-nullable property fails here, with an
                    // exception naming the property and the reader's path, instead of falling back
                    // to the default.
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    mask = mask and 0x1.toInt().inv()
                }
                1 -> {
                    members =
                        listOfTeamMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "members",
                            "members",
                            reader,
                        )
                    mask = mask and 0x2.toInt().inv()
                }
                2 -> {
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x4.toInt().inv()
                }
                3 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x8.toInt().inv()
                }
                4 -> {
                    // An explicit null is accepted and still clears the bit, which gives the same
                    // result as the null default.
                    lastMessage = nullableTeamMessageResponseAdapter.fromJson(reader)
                    mask = mask and 0x10.toInt().inv()
                }
                5 -> {
                    users =
                        listOfUserResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "users",
                            "users",
                            reader,
                        )
                    mask = mask and 0x20.toInt().inv()
                }
                6 -> {
                    followed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "followed",
                            "followed",
                            reader,
                        )
                    mask = mask and 0x40.toInt().inv()
                }
                7 -> {
                    hasUnread =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hasUnread",
                            "hasUnread",
                            reader,
                        )
                    mask = mask and 0x80.toInt().inv()
                }
                8 -> {
                    unreadCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "unreadCount",
                            "unreadCount",
                            reader,
                        )
                    mask = mask and 0x100.toInt().inv()
                }
                9 -> {
                    assignedMessage =
                        teamMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "assignedMessage",
                            "assignedMessage",
                            reader,
                        )
                    mask = mask and 0x200.toInt().inv()
                }
                10 -> {
                    // Like lastMessage, a JSON null or an absent key both end as a null chat.
                    chat = nullableTeamChatResponseAdapter.fromJson(reader)
                    mask = mask and 0x400.toInt().inv()
                }
                11 -> {
                    totalReplies =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalReplies",
                            "totalReplies",
                            reader,
                        )
                    mask = mask and 0x800.toInt().inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed whole, including nested objects, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all twelve keys read, only the upper 20 bits stay set, so the mask equals
        // 0xfffff000. Example: JSON with only "id" and "name" leaves mask = -1 & ~0x1 & ~0x8 =
        // 0xfffffff6, which takes the reflective branch, and members, type and the rest get their
        // defaults.
        if (mask == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamThreadResponse(
                id = id as Int,
                members = members as List<TeamMemberResponse>,
                type = type as String,
                name = name as String,
                lastMessage = lastMessage,
                users = users as List<UserResponse>,
                followed = followed as Boolean,
                hasUnread = hasUnread as Boolean,
                unreadCount = unreadCount as Int,
                assignedMessage = assignedMessage as TeamMessageResponse,
                chat = chat,
                totalReplies = totalReplies as Int,
            )
        } else {
            // The parameter list mirrors the synthetic constructor that Kotlin generates for
            // default arguments: the twelve properties, then one Int bit mask, then the marker.
            // Any change to the data class's properties must be reflected here in the same order.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TeamThreadResponse> =
                this.constructorRef ?: TeamThreadResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    TeamMessageResponse::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    TeamMessageResponse::class.java,
                    TeamChatResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter. The mask decides which of the passed
            // values are replaced by defaults.
            return localConstructor.newInstance(
                id,
                members,
                type,
                name,
                lastMessage,
                users,
                followed,
                hasUnread,
                unreadCount,
                assignedMessage,
                chat,
                totalReplies,
                mask,
                null,
            )
        }
    }

    /**
     * Always writes all twelve names, so a decoded object re-encodes with every property present,
     * defaults included.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: TeamThreadResponse?,
    ) {
        // This adapter never writes a JSON null for the whole object. Callers with a nullable
        // value must wrap it in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("members")
        listOfTeamMemberResponseAdapter.toJson(writer, value_.members)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("lastMessage")
        // For a null lastMessage or chat, whether the null is written or the name dropped depends
        // on the writer's serializeNulls setting.
        nullableTeamMessageResponseAdapter.toJson(writer, value_.lastMessage)
        writer.name("users")
        listOfUserResponseAdapter.toJson(writer, value_.users)
        writer.name("followed")
        booleanAdapter.toJson(writer, value_.followed)
        writer.name("hasUnread")
        booleanAdapter.toJson(writer, value_.hasUnread)
        writer.name("unreadCount")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.name("assignedMessage")
        teamMessageResponseAdapter.toJson(writer, value_.assignedMessage)
        writer.name("chat")
        nullableTeamChatResponseAdapter.toJson(writer, value_.chat)
        writer.name("totalReplies")
        intAdapter.toJson(writer, value_.totalReplies)
        writer.endObject()
    }
}
