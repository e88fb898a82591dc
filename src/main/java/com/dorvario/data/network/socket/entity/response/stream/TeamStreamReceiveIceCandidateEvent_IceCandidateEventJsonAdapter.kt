/*
 * Converts the nested ICE candidate object between JSON and IceCandidateEvent with Moshi. fromJson
 * reads candidate and sdpMid through one shared string adapter and sdpMLineIndex through an int
 * adapter, clearing one mask bit for each field seen. With all three fields present it uses the
 * normal constructor; any missing field routes through the reflective defaults constructor, whose
 * lookup is cached in constructorRef. toJson always writes all three fields.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamReceiveIceCandidateEvent_IceCandidateEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStreamReceiveIceCandidateEvent.IceCandidateEvent>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list and -1 for names not listed, which are
     * skipped along with their values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("candidate", "sdpMid",
        "sdpMLineIndex")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "candidate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "sdpMLineIndex")

    @Volatile
    private var constructorRef:
            Constructor<TeamStreamReceiveIceCandidateEvent.IceCandidateEvent>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(${"TeamStreamReceiveIceCandidateEvent.IceCandidateEvent"})"

    override fun fromJson(reader: JsonReader): TeamStreamReceiveIceCandidateEvent.IceCandidateEvent
    {
        var candidate: String? = null
        var sdpMid: String? = null
        var sdpMLineIndex: Int? = 0
        // Starts with all bits set, meaning every parameter takes its default; bits 0, 1 and 2 are
        // cleared as candidate, sdpMid and sdpMLineIndex are read, and a repeated key just
        // overwrites the earlier value.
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
                    candidate = stringAdapter.fromJson(reader)
                    if (candidate == null) {
                        // An explicit null throws a JsonDataException naming the field and path
                        // rather than using the default.
                        throw Util.unexpectedNull("candidate", "candidate", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sdpMid = stringAdapter.fromJson(reader)
                    if (sdpMid == null) {
                        throw Util.unexpectedNull("sdpMid", "sdpMid", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sdpMLineIndex = intAdapter.fromJson(reader)
                    if (sdpMLineIndex == null) {
                        throw Util.unexpectedNull("sdpMLineIndex", "sdpMLineIndex", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. Example: only candidate and sdpMid
        // present gives 0xfffffffc, so bit 2 stays set and the else branch yields sdpMLineIndex
        // -1, not the local placeholder 0.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TeamStreamReceiveIceCandidateEvent.IceCandidateEvent(
                candidate = candidate!!,
                sdpMid = sdpMid!!,
                sdpMLineIndex = sdpMLineIndex!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            TeamStreamReceiveIceCandidateEvent.IceCandidateEvent::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments follow the synthetic constructor's shape: the three fields, the mask, then
            // a null marker; a null passed for an absent string is replaced by its default.
            return localConstructor.newInstance(
                candidate,
                sdpMid,
                sdpMLineIndex,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: TeamStreamReceiveIceCandidateEvent.IceCandidateEvent?) {
        // Only non-null values can be written; wrapping the adapter with nullSafe emits a JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("candidate")
        stringAdapter.toJson(writer, value_.candidate)
        writer.name("sdpMid")
        stringAdapter.toJson(writer, value_.sdpMid)
        writer.name("sdpMLineIndex")
        intAdapter.toJson(writer, value_.sdpMLineIndex)
        writer.endObject()
    }
}
