/*
 * Converts CustomerMessageResponse.CustomerChat to and from a JSON object with assignedUserId and
 * status. fromJson accepts names in any order, skips unknown ones and records the fields it saw in
 * a bitmask. It calls the constructor directly when both fields were present and otherwise calls a
 * cached reflective constructor that also takes the mask. toJson always writes both names.
 */
package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerMessageResponse_CustomerChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerMessageResponse.CustomerChat>() {
    /**
     * selectName returns 0 for assignedUserId and 1 for status; the when branches in fromJson rely
     * on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "assignedUserId",
            "status",
        )

    /**
     * Boxed type, so assignedUserId accepts a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "assignedUserId",
        )

    /**
     * Non-null adapter; a JSON null for status is turned into an exception in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * Filled on the first fromJson call that misses a field, then reused without another
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CustomerMessageResponse.CustomerChat>? =
        null

    /**
     * 58 is the exact length: 21 characters of prefix, 36 of
     * "CustomerMessageResponse.CustomerChat" and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(
            58,
        ) {
            append(
                "GeneratedJsonAdapter(",
            ).append(
                "CustomerMessageResponse.CustomerChat",
            ).append(
                ')',
            )
        }

    override fun fromJson(reader: JsonReader): CustomerMessageResponse.CustomerChat {
        var assignedUserId: Int? =
            null
        var status: String? =
            null
        // Starts with every bit set; bit 0 is cleared when assignedUserId is read and bit 1 when
        // status is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(
                options,
            )) {
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and still counts as provided.
                    assignedUserId =
                        nullableIntAdapter.fromJson(reader)
// Mark the parameter as provided.
                    mask0 =
                        mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
// Mark the parameter as provided.
                    mask0 =
                        mask0 and 0xfffffffd.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both names
        // appeared. Example: {"status":"open"} leaves bit 0 set, mask0 is 0xfffffffe, and the
        // reflective path runs with assignedUserId null.
        return if (mask0 == 0xfffffffc.toInt()) {
// All parameters with defaults are provided, evaluate the
// constructor directly.
            CustomerMessageResponse.CustomerChat(
                assignedUserId =
                    assignedUserId,
                status =
                    status as String,
            )
        } else {
// Reflectively invoke the synthetic defaults constructor, then pass
// arguments and the generated DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                Constructor<
                    CustomerMessageResponse.CustomerChat,
                >? =
                this.constructorRef
                    ?: (CustomerMessageResponse.CustomerChat::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it })
            // Arguments follow the types given to getDeclaredConstructor: the two values, the
            // mask, then null for the marker parameter.
            localConstructor!!.newInstance(
                assignedUserId,
                status,
                mask0,
                null,
            )
        }
    }

    /**
     * Throws for a null value before writing anything.
     */
    override fun toJson(writer: JsonWriter, value: CustomerMessageResponse.CustomerChat?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Both names are written even when assignedUserId is null; what appears for it is left to
        // the nullable adapter.
        writer.beginObject()
        writer.name(
            "assignedUserId",
        )
        nullableIntAdapter.toJson(
            writer,
            value.assignedUserId,
        )
        writer.name(
            "status",
        )
        stringAdapter.toJson(
            writer,
            value.status,
        )
        writer.endObject()
    }
}
