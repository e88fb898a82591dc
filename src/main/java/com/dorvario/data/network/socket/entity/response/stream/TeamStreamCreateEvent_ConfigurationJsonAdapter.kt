/*
 * Reads and writes one server entry as a JSON object with keys urls, username and credential. urls
 * is required and must not be null; username and credential may be null or missing. fromJson
 * records in a bit mask which of the two optional keys appeared, then either calls the primary
 * constructor when both did or the synthetic defaults constructor so missing ones take their
 * Kotlin default of null. toJson writes all three keys every time.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamStreamCreateEvent_ConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStreamCreateEvent.Configuration>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("urls", "username", "credential")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "urls")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "username")

    @Volatile
    private var constructorRef: Constructor<TeamStreamCreateEvent.Configuration>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("TeamStreamCreateEvent.Configuration")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeamStreamCreateEvent.Configuration {
        // urls has no default, so it gets no mask bit; its absence is caught by missingProperty
        // after the loop.
        var result0: String? = null
        var mask = -1
        var result1: String? = null
        var result2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for urls is rejected here, separately from a missing
                    // key.
                    if (result0 == null) {
                        throw Util.unexpectedNull(
                            "urls",
                            "urls",
                            reader,
                        )
                    }
                }
                1 -> {
                    result1 = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 for username, even when the value read is null, because an
                    // explicit null still counts as supplied.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    result2 = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 for credential; -1 with bits 1 and 2 cleared is -7.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used
        if (mask == -7) {
            // Example: with both optional keys present, mask is -7 and this direct call is used;
            // with only username present, mask is -5 and the reflective path runs.
            return TeamStreamCreateEvent.Configuration(
                result0 ?: throw Util.missingProperty("urls", "urls", reader),
                result1,
                result2,
            )
        }

        // Parameter list must match the synthetic constructor: three strings, the int mask, then
        // the marker type.
        val localConstructor = constructorRef ?: TeamStreamCreateEvent.Configuration::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Set bits in mask tell the constructor which of username and credential to replace with
        // null defaults.
        return localConstructor.newInstance(
            result0 ?: throw Util.missingProperty("urls", "urls", reader),
            result1,
            result2,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamStreamCreateEvent.Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("urls")
        this.stringAdapter.toJson(writer, value_.urls)

        writer.name("username")
        // Null optional values are passed through to the nullable adapter rather than omitting the
        // key here.
        this.nullableStringAdapter.toJson(writer, value_.username)

        writer.name("credential")
        this.nullableStringAdapter.toJson(writer, value_.credential)

        writer.endObject()
    }
}
