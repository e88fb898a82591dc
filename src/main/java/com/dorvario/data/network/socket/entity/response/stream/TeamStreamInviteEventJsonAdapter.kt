/*
 * Reads and writes TeamStreamInviteEvent as JSON with the keys "eventData" and "sender", using a
 * TeamChatResponse adapter and an Int adapter from Moshi. While reading, each key that is found
 * clears one bit in a mask. If both keys appeared, the data class constructor is called directly.
 * Otherwise Kotlin's default-argument constructor is looked up by reflection, kept in
 * constructorRef, and given the mask so that missing fields take their declared defaults.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.dorvario.data.common.entity.response.chat.TeamChatResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamInviteEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamStreamInviteEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventData", "sender")

    private val teamChatResponseAdapter: JsonAdapter<TeamChatResponse> =
        moshi.adapter(TeamChatResponse::class.java, emptySet(), "eventData")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "sender")

    /**
     * Holds the reflective constructor once it is found; volatile so that a lookup stored by one
     * thread is visible to others, which can then skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<TeamStreamInviteEvent>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("TeamStreamInviteEvent").append(')') }

    override fun fromJson(reader: JsonReader): TeamStreamInviteEvent {
        var eventData0: TeamChatResponse? = null
        // Starts at 0 only as a non-null placeholder for the primitive parameter; when sender is
        // absent its mask bit stays set and the constructor uses -1 instead.
        var sender1: Int? = 0
        // All bits start set: bit 0 stands for eventData and bit 1 for sender, and a set bit means
        // the default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventData0 = teamChatResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("eventData", "eventData", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    sender1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender", "sender",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if only sender is present, -1 and 0xfffffffd gives 0xfffffffd, not 0xfffffffc,
        // so the reflective path runs with bit 0 set and eventData becomes TeamChatResponse().
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamStreamInviteEvent(
                eventData = eventData0!!,
                sender = sender1!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TeamStreamInviteEvent> =
                this.constructorRef ?:
                    TeamStreamInviteEvent::class.java.getDeclaredConstructor(TeamChatResponse::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                eventData0,
                sender1,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: TeamStreamInviteEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventData")
        teamChatResponseAdapter.toJson(writer, value.eventData)
        writer.name("sender")
        intAdapter.toJson(writer, value.sender)
        writer.endObject()
    }
}
