/*
 * Reads and writes TeamStreamCreateEvent as a JSON object with keys chatId and
 * webrtcConfiguration, handing each value to an adapter obtained from Moshi. fromJson collects
 * both values in one pass, ignoring unknown keys. It tracks in a bit mask whether chatId appeared,
 * so the Kotlin default of -1 still applies when the key is absent. webrtcConfiguration has no
 * default and must be present and non-null. toJson always writes both keys.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamCreateEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStreamCreateEvent>() {

    /**
     * Index order matters: selectName returns 0 for chatId and 1 for webrtcConfiguration, matching
     * the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("chatId", "webrtcConfiguration")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "chatId")

    private val webrtcConfigurationAdapter: JsonAdapter<TeamStreamCreateEvent.WebrtcConfiguration> =
        moshi.adapter(
            TeamStreamCreateEvent.WebrtcConfiguration::class.java,
            emptySet(),
            "webrtcConfiguration",
        )

    /**
     * Cached reflective constructor; a race between threads only repeats the lookup, since every
     * lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<TeamStreamCreateEvent>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("TeamStreamCreateEvent")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeamStreamCreateEvent {
        // The 0 is only a placeholder; when chatId is absent its mask bit stays set and the
        // constructor substitutes -1 instead.
        var result0: Int? = 0
        var result1: TeamStreamCreateEvent.WebrtcConfiguration? = null
        // All bits set means every defaulted parameter is still unsupplied; bit 0 stands for
        // chatId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped so that extra server fields do not
                    // break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _v = this.intAdapter.fromJson(reader)
                    if (_v == null) {
                        throw Util.unexpectedNull(
                            "chatId",
                            "chatId",
                            reader,
                        )
                    }

                    result0 = _v
                    // Clears bit 0, so after chatId is read the mask goes from -1 to -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    result1 = this.webrtcConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "webrtcConfiguration",
                            "webrtcConfiguration",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used
        if (mask == -2) {
            return TeamStreamCreateEvent(
                result0!!,
                result1 ?: throw Util.missingProperty(
                    "webrtcConfiguration",
                    "webrtcConfiguration",
                    reader,
                ),
            )
        }

        // Kotlin's synthetic defaults constructor takes the real parameters, then the mask and a
        // marker; getDeclaredConstructor must list them in that order.
        val localConstructor = constructorRef ?: TeamStreamCreateEvent::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, TeamStreamCreateEvent.WebrtcConfiguration::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // With mask -1, chatId was missing and the constructor ignores the placeholder 0 and uses
        // -1.
        return localConstructor.newInstance(
            result0,
            result1 ?: throw Util.missingProperty(
                "webrtcConfiguration",
                "webrtcConfiguration",
                reader,
            ),
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamStreamCreateEvent?) {
        // Only non-null events are written directly; nullable ones need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chatId")
        this.intAdapter.toJson(writer, value_.chatId)

        writer.name("webrtcConfiguration")
        this.webrtcConfigurationAdapter.toJson(writer, value_.webrtcConfiguration)

        writer.endObject()
    }
}
