/*
 * Reads and writes a UserResponse as a JSON object with ten named fields, using Moshi adapters
 * obtained once from the given Moshi instance. fromJson walks the object, matches each name
 * against a fixed option list, stores the value and clears one bit in a mask. The mask then
 * decides whether the constructor is called directly or the defaults-aware constructor is called
 * reflectively. toJson writes all ten fields back in the same order.
 */
package com.dorvario.data.common.entity.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * The index of each name in this list is both its case number in fromJson and its mask bit (1
     * shl index), so reordering the list means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "firstName",
            "lastName", "companyPhoneNumber", "ownPhoneNumber", "avatar", "status", "rol", "uuid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ownPhoneNumber")

    private val nullableAvatarResponseAdapter: JsonAdapter<AvatarResponse?> =
            moshi.adapter(AvatarResponse::class.java, emptySet(), "avatar")

    /**
     * Filled by the first reflective lookup and reused after that; volatile makes the stored
     * constructor visible across threads, and concurrent first calls may each look it up before
     * one of them is stored.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponse>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserResponse {
        // Starts at 0 rather than null because the reflective constructor takes id as a primitive
        // int, which cannot receive null when the field is missing.
        var id: Int? = 0
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var companyPhoneNumber: String? = null
        var ownPhoneNumber: String? = null
        var avatar: AvatarResponse? = null
        var status: String? = null
        var rol: String? = null
        var uuid: String? = null
        // Every bit starts set, and bit n is cleared when option n is read, so the ten low bits
        // record which fields were absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null field throws here rather than falling
                    // back to a default, and a repeated name simply overwrites the earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    email = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("email", "email", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("firstName", "firstName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("lastName", "lastName", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    companyPhoneNumber = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("companyPhoneNumber", "companyPhoneNumber", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // The two nullable fields accept JSON null as a value, and reading one still
                    // clears its bit.
                    ownPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    avatar = nullableAvatarResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("status", "status", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    rol = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("rol", "rol", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 has exactly the ten low bits cleared, so this branch is taken only when every
        // field appeared in the JSON.
        if (mask0 == -1024) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST") return UserResponse(
                    id = id!!,
                    email = email as String,
                    firstName = firstName as String,
                    lastName = lastName as String,
                    companyPhoneNumber = companyPhoneNumber as String,
                    ownPhoneNumber = ownPhoneNumber,
                    avatar = avatar,
                    status = status as String,
                    rol = rol as String,
                    uuid = uuid as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UserResponse> = this.constructorRef ?:
            UserResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    AvatarResponse::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask tells this constructor which parameters to replace with their declared
            // defaults. For example, JSON lacking only avatar leaves bit 0x40 set, giving -1024 +
            // 64 = -960, and the null passed for avatar is ignored. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                    id,
                    email,
                    firstName,
                    lastName,
                    companyPhoneNumber,
                    ownPhoneNumber,
                    avatar,
                    status,
                    rol,
                    uuid,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null UserResponse is rejected, so writing one needs a nullSafe wrapper around this
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are always written, nullable fields included, so the output carries every
        // field that fromJson reads.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("companyPhoneNumber")
        stringAdapter.toJson(writer, value_.companyPhoneNumber)
        writer.name("ownPhoneNumber")
        nullableStringAdapter.toJson(writer, value_.ownPhoneNumber)
        writer.name("avatar")
        nullableAvatarResponseAdapter.toJson(writer, value_.avatar)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("rol")
        stringAdapter.toJson(writer, value_.rol)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
