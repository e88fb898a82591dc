/*
 * Converts a received ICE candidate event between JSON and TeamStreamReceiveIceCandidateEvent with
 * Moshi. fromJson matches each name against options, hands the value to the int or nested
 * candidate adapter, and records every supplied field by clearing a bit in a mask. When both
 * fields arrive it calls the normal constructor; otherwise it calls the Kotlin defaults
 * constructor with that mask, looked up by reflection once and cached in constructorRef. toJson
 * writes the same two fields, never streamType.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamReceiveIceCandidateEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStreamReceiveIceCandidateEvent>() {
    /**
     * selectName returns the position in this list, 0 for userId and 1 for candidate, or -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "candidate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

    private val iceCandidateEventAdapter: JsonAdapter<TeamStreamReceiveIceCandidateEvent.IceCandidateEvent>
            = moshi.adapter(TeamStreamReceiveIceCandidateEvent.IceCandidateEvent::class.java, emptySet(),
        "candidate")

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TeamStreamReceiveIceCandidateEvent>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"TeamStreamReceiveIceCandidateEvent"})"

    override fun fromJson(reader: JsonReader): TeamStreamReceiveIceCandidateEvent {
        var userId: Int? = 0
        var candidate: TeamStreamReceiveIceCandidateEvent.IceCandidateEvent? = null
        // A set bit means use that parameter's default: bit 0 userId, bit 1 candidate, bit 2
        // streamType, which no branch clears.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader)
                    if (userId == null) {
                        // An explicit JSON null for a non-null field fails parsing instead of
                        // falling back to the default.
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    candidate = iceCandidateEventAdapter.fromJson(reader)
                    if (candidate == null) {
                        throw Util.unexpectedNull("candidate", "candidate", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: input with only userId leaves mask0 at 0xfffffffe, so the else branch runs and
        // candidate and streamType take their defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamStreamReceiveIceCandidateEvent(
                userId = userId!!,
                candidate = candidate!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            TeamStreamReceiveIceCandidateEvent::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                TeamStreamReceiveIceCandidateEvent.IceCandidateEvent::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // userId may still hold the placeholder 0 and candidate null here; the defaults
            // constructor ignores every argument whose mask bit is set.
            return localConstructor.newInstance(
                userId,
                candidate,
                null, // streamType
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamStreamReceiveIceCandidateEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("candidate")
        iceCandidateEventAdapter.toJson(writer, value_.candidate)
        writer.endObject()
    }
}
