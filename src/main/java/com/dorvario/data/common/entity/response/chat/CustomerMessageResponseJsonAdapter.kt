/*
 * Converts CustomerMessageResponse to and from a JSON object with seven fields, one of them a
 * nested chat object handled by the adapter that the same Moshi instance supplies for
 * CustomerChat. fromJson accepts names in any order, skips unknown ones and records in a bitmask
 * which fields it saw. It then calls the constructor directly or, when any field was absent, calls
 * a constructor found by reflection that also takes the mask. toJson always writes every field in
 * a fixed order. The field adapters are fetched once when the adapter is built, and the reflective
 * constructor is cached after its first lookup, so one instance serves repeated calls.
 */
package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomerMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerMessageResponse>() {
    /**
     * Order matters: selectName returns the position in this list, 0 for id through 6 for chat,
     * and the when branches in fromJson must keep the same numbering.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "chatId",
            "userId",
            "createdAt",
            "text",
            "status",
            "chat",
        )

    /**
     * Used for both id and chatId even though only "id" is given as the field name; it is
     * non-null, so JSON nulls are turned into errors by the ?: throw branches in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    /**
     * Boxed Int type, so a JSON null for userId is kept as null rather than rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "userId",
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "createdAt",
        )

    /**
     * Serves both text and status.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text",
        )

    /**
     * Declared nullable, and its result is stored without a null check, so chat may end up null.
     */
    private val nullableCustomerChatAdapter: JsonAdapter<CustomerMessageResponse.CustomerChat?> =
        moshi.adapter(
            CustomerMessageResponse.CustomerChat::class.java,
            emptySet(),
            "chat",
        )

    @Volatile
    private var constructorRef: Constructor<CustomerMessageResponse>? =
        null

    /**
     * Capacity 45 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 23
     * of "CustomerMessageResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(
            45,
        ) {
            append(
                "GeneratedJsonAdapter(",
            ).append(
                "CustomerMessageResponse",
            ).append(
                ')',
            )
        }

    override fun fromJson(reader: JsonReader): CustomerMessageResponse {
        // Start values for absent fields: the primitive fields start at 0 or 0L and the others at
        // null, and these are what the reflective constructor receives for any field the JSON
        // omits.
        var id: Int? =
            0
        var chatId: Int? =
            0
        var userId: Int? =
            null
        var createdAt: Long? =
            0L
        var text: String? =
            null
        var status: String? =
            null
        var chat: CustomerMessageResponse.CustomerChat? =
            null
        // Bitmask of absent fields: it starts as -1 with every bit set, and reading field i clears
        // bit i, so bits still set at the end mark the fields never seen.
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
                    // A JSON null for id is rejected with the exception built by
                    // Util.unexpectedNull, naming the field, before any value is stored.
                    id =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                    // Clears bit 0; 0xfffffffe is every bit except the lowest.
                    mask0 =
                        mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    chatId =
                        intAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "chatId",
                                "chatId",
                                reader,
                            )
// Mark the parameter as provided.
                    mask0 =
                        mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // No null check here: an explicit null counts as provided and clears bit 2
                    // just like a number.
                    userId =
                        nullableIntAdapter.fromJson(reader)
// Mark the parameter as provided.
                    mask0 =
                        mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    createdAt =
                        longAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "createdAt",
                                "createdAt",
                                reader,
                            )
                    // Clears bit 3; a duplicate createdAt overwrites the earlier value and leaves
                    // the mask as it was.
                    mask0 =
                        mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    text =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "text",
                                "text",
                                reader,
                            )
                    mask0 =
                        mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw
                            Util.unexpectedNull(
                                "status",
                                "status",
                                reader,
                            )
                    mask0 =
                        mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    chat =
                        nullableCustomerChatAdapter
                            .fromJson(reader)
// Mark the parameter as provided.
                    mask0 =
                        mask0 and 0xffffffbf.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // With all seven fields read, bits 0 to 6 are cleared, and -1 without its low seven bits
        // is 0xffffff80. Example: JSON without chat leaves bit 6 set, mask0 is 0xffffffc0, and the
        // else branch runs. The casts cannot fail here, since each field was either read with a
        // null check or kept its non-null start value.
        return if (mask0 == 0xffffff80.toInt()) {
// All parameters with defaults are provided, evaluate the
// constructor directly.
            CustomerMessageResponse(
                id =
                    id as Int,
                chatId =
                    chatId as Int,
                userId =
                    userId,
                createdAt =
                    createdAt as Long,
                text =
                    text as String,
                status =
                    status as String,
                chat =
                    chat,
            )
        } else {
// Reflectively invoke the synthetic defaults constructor, then pass
// arguments and the generated DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor:
                Constructor<
                    CustomerMessageResponse,
                >? =
                this.constructorRef
                    ?: (CustomerMessageResponse::class.java.getDeclaredConstructor(
                        java.lang.Integer.TYPE,
                        java.lang.Integer.TYPE,
                        Int::class.javaObjectType,
                        java.lang.Long.TYPE,
                        String::class.java,
                        String::class.java,
                        CustomerMessageResponse.CustomerChat::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                        .also { this.constructorRef = it })
            // The arguments must match the types given to getDeclaredConstructor: the seven
            // values, then the mask as an int, then null for the marker parameter.
            localConstructor!!.newInstance(
                id,
                chatId,
                userId,
                createdAt,
                text,
                status,
                chat,
                mask0,
                null,
            )
        }
    }

    /**
     * Rejects a null root value before beginObject, so no partial object is written.
     */
    override fun toJson(writer: JsonWriter, value: CustomerMessageResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every name is written on every call, userId and chat included when null, with their
        // output left to the nullable adapters.
        writer.beginObject()
        writer.name(
            "id",
        )
        intAdapter.toJson(
            writer,
            value.id,
        )
        writer.name(
            "chatId",
        )
        intAdapter.toJson(
            writer,
            value.chatId,
        )
        writer.name(
            "userId",
        )
        nullableIntAdapter.toJson(
            writer,
            value.userId,
        )
        writer.name(
            "createdAt",
        )
        longAdapter.toJson(
            writer,
            value.createdAt,
        )
        writer.name(
            "text",
        )
        stringAdapter.toJson(
            writer,
            value.text,
        )
        writer.name(
            "status",
        )
        stringAdapter.toJson(
            writer,
            value.status,
        )
        writer.name(
            "chat",
        )
        nullableCustomerChatAdapter
            .toJson(
                writer,
                value.chat,
            )
        writer.endObject()
    }
}
