/*
 * Reads and writes AvatarResponse as a JSON object with keys m, s, l and xl, using one shared
 * String adapter for all four. fromJson matches each name against a fixed option list and throws
 * on an explicit JSON null. Keys that never appear become empty strings. toJson always writes all
 * four keys in the same fixed order.
 */
package com.dorvario.data.common.entity.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarResponse>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is m and 3 is xl.
     */
    private val options = JsonReader.Options.of("m", "s", "l", "xl")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "m")

    override fun fromJson(reader: JsonReader): AvatarResponse {
        reader.beginObject()
        var m: String? = null
        var s: String? = null
        var l: String? = null
        var xl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws instead of defaulting; only a
                // missing key becomes empty.
                0 -> m = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("m", "m", reader)
                1 -> s = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("s", "s", reader)
                2 -> l = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("l", "l", reader)
                3 -> xl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xl", "xl", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvatarResponse(
            m = m ?: "",
            s = s ?: "",
            l = l ?: "",
            xl = xl ?: "",
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvatarResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("m")
        stringAdapter.toJson(writer, value_.m)
        writer.name("s")
        stringAdapter.toJson(writer, value_.s)
        writer.name("l")
        stringAdapter.toJson(writer, value_.l)
        writer.name("xl")
        stringAdapter.toJson(writer, value_.xl)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("AvatarResponse").append(')')
        }
}
