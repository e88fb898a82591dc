/*
 * Converts a JSON object that holds a single "webrtcConfiguration" array to and from
 * TeamStreamCreateEvent.WebrtcConfiguration. Each list element is handed to a list adapter that is
 * taken from the Moshi instance at construction. Reading walks the object's names, fills one local
 * and then builds the value; writing emits the same single key.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeamStreamCreateEvent_WebrtcConfigurationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamStreamCreateEvent.WebrtcConfiguration>() {
    /**
     * Index 0 of this table is what selectName returns for the one known key; any other name
     * yields -1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("webrtcConfiguration")

    private val listOfConfigurationAdapter: JsonAdapter<List<TeamStreamCreateEvent.Configuration>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TeamStreamCreateEvent.Configuration::class.java), emptySet(), "webrtcConfiguration")

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("TeamStreamCreateEvent.WebrtcConfiguration").append(')') }

    override fun fromJson(reader: JsonReader): TeamStreamCreateEvent.WebrtcConfiguration {
        var webrtcConfiguration0: List<TeamStreamCreateEvent.Configuration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once, while a repeated key overwrites the
                // earlier list.
                0 -> webrtcConfiguration0 = listOfConfigurationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("webrtcConfiguration", "webrtcConfiguration", reader)

                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list has no default, so an object without the key, such as {}, throws instead of
        // producing an empty configuration.
        return TeamStreamCreateEvent.WebrtcConfiguration(
            webrtcConfiguration = webrtcConfiguration0 ?: throw Util.missingProperty("webrtcConfiguration", "webrtcConfiguration", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: TeamStreamCreateEvent.WebrtcConfiguration?) {
        // Null input is rejected rather than written as JSON null, so callers that need null must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webrtcConfiguration")
        listOfConfigurationAdapter.toJson(writer, value.webrtcConfiguration)
        writer.endObject()
    }
}
