/*
 * Converts JSON objects with six known keys to and from AttachmentResponse using Moshi. fromJson
 * matches each key against options, reads values through one shared Int adapter and one shared
 * String adapter, and records in mask1 which keys appeared. If every key was present it calls the
 * normal constructor; otherwise it calls, by reflection, the constructor that fills in defaults,
 * caching it in constructorRef. toJson always writes all six keys in the same order.
 */
package com.dorvario.data.common.entity.response.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttachmentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttachmentResponse>() {
  /**
   * The position of each name is what selectName returns, so this order must match the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sourceName",
      "type", "messageId", "createdAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<AttachmentResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AttachmentResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): AttachmentResponse {
    // The placeholders 0 and null reach the constructor only for keys that were absent, where the
    // mask makes it use defaults instead.
    var id: Int? = 0
    var name: String? = null
    var sourceName: String? = null
    var type: String? = null
    var messageId: Int? = 0
    var createdAt: String? = null
    // Starts with every bit set; each key read clears its own low bit, so a bit still set marks a
    // missing property.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value of an unknown key are consumed so the reader stays positioned at
          // the next key.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null throws instead of falling back to a default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          sourceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceName",
              "sourceName", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          messageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        5 -> {
          createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // The branches clear only the low six bits, so this value means all six keys were read. If
    // createdAt is absent, mask1 stays 0xffffffe0 and the reflective path runs.
    if (mask1 == 0xffffffc0.toInt()) {
      // All parameters with defaults were read, invoke the constructor directly
      return AttachmentResponse(
        id = id as Int,
        name = name as String,
        sourceName = sourceName as String,
        type = type as String,
        messageId = messageId as Int,
        createdAt = createdAt as String
      )
    }
    // Some parameters with defaults are missing, use the constructor with `DefaultConstructorMarker`
    val localConstructor: Constructor<AttachmentResponse> =
        this.constructorRef ?: AttachmentResponse::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // mask1 tells this constructor which arguments to replace with defaults, and the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
      id,
      name,
      sourceName,
      type,
      messageId,
      createdAt,
      mask1,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttachmentResponse?) {
    if (value_ == null) {
      // Null is rejected here; nullable values must go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("sourceName")
    stringAdapter.toJson(writer, value_.sourceName)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("messageId")
    intAdapter.toJson(writer, value_.messageId)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
