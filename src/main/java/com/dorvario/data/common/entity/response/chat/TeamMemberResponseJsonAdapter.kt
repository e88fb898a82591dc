/*
 * Reads and writes TeamMemberResponse as a JSON object with the keys userId and role. fromJson
 * records in a bit mask which keys it has seen. When both keys are present it calls the
 * constructor directly. Otherwise it calls the defaults-aware constructor, which is looked up once
 * by reflection and cached in a volatile field.
 */
package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class TeamMemberResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamMemberResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "role")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "role")

    @Volatile
    private var constructorRef: Constructor<TeamMemberResponse>? = null
    override fun fromJson(reader: JsonReader): TeamMemberResponse {
        var userId: Int? = 0
        var role: String? = null
        reader.beginObject()
        // The mask starts with all bits set: bit 0 is cleared when userId is read, and bit 1 when
        // role is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = intAdapter.fromJson(reader)
                    // An explicit JSON null for userId is rejected instead of falling back to the
                    // default.
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    role = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // -4 is -1 with its two low bits cleared, meaning both keys were read. For example, a
        // payload with only role leaves the mask at -3, so the reflective path runs and userId
        // gets its default of -1.
        return if (mask == -4) {
            TeamMemberResponse(userId!!, role)
        } else {
            val localConstructor = constructorRef
                ?: TeamMemberResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Set bits in the mask tell the constructor which parameters to replace with their
            // defaults.
            localConstructor.newInstance(userId, role, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TeamMemberResponse?) {
        // Both keys are written for every value, and a null value fails here.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        intAdapter.toJson(writer, value_!!.userId)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString (capacity = 40) {
            append("GeneratedJsonAdapter(").append("TeamMemberResponse").append(')')
        }
    }


}
