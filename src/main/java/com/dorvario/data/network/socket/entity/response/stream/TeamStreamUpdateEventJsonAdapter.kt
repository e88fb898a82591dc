/*
 * Reads and writes TeamStreamUpdateEvent as a JSON object with the keys chatId and activeCall.
 * fromJson clears one mask bit per key it reads. With both keys present it calls the primary
 * constructor. Otherwise it calls the cached synthetic defaults constructor, so missing keys take
 * the class defaults of -1 and false. toJson always writes both keys.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamUpdateEventJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStreamUpdateEvent>() {
    /**
     * Index 0 is chatId and index 1 is activeCall, matching the when branches below.
     */
    private val options = JsonReader.Options.of("chatId", "activeCall")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "chatId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "activeCall")

    /**
     * Cached after the first read that lacks a key, so the reflective lookup is not repeated.
     */
    @Volatile private var constructorRef: Constructor<TeamStreamUpdateEvent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TeamStreamUpdateEvent)"

    override fun fromJson(reader: JsonReader): TeamStreamUpdateEvent {
        // Bit 1 stands for chatId and bit 2 for activeCall; a bit still set after the loop means
        // that key was absent.
        var resultMask = -1

        var chatIdInt: Int = 0
        var activeCallBool: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatIdInt = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chatId", "chatId", reader)
                    resultMask = resultMask and 1.inv()
                }
                1 -> {
                    // A JSON null throws instead of falling back to false.
                    activeCallBool = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activeCall", "activeCall", reader)
                    resultMask = resultMask and 2.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 means bits 1 and 2 were both cleared, so both keys arrived.
        if (resultMask == -4) { // 0b1111_1111_1111_1111_1111_1111_1111_1100
            return TeamStreamUpdateEvent(
                chatId = chatIdInt,
                activeCall = activeCallBool
            )
        }

        // The parameters are the two properties, the mask, then the marker that selects the
        // synthetic defaults constructor.
        val ctor = constructorRef ?: TeamStreamUpdateEvent::class.java
            .getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

        // For example, {"activeCall":true} leaves mask -3 with bit 1 set, so chatId becomes -1.
        return ctor.newInstance(
            chatIdInt,
            activeCallBool,
            resultMask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamStreamUpdateEvent?) {
        // A null value throws; wrap the adapter with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chatId")
        intAdapter.toJson(writer, value_.chatId)
        writer.name("activeCall")
        booleanAdapter.toJson(writer, value_.activeCall)
        writer.endObject()
    }
}
