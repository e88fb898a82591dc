/*
 * Reads and writes TeamMemberStreamParamsEvent as JSON with the keys userId, cam, mic and
 * callStatus, and never reads or writes streamType. fromJson clears one mask bit for each key it
 * sees and uses the plain constructor only when all four arrived. Otherwise it looks up the
 * default-arguments constructor by reflection once, caches it, and lets it fill missing fields
 * from their declared defaults. Unknown keys are skipped, and explicit nulls throw.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamMemberStreamParamsEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamMemberStreamParamsEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "cam", "mic",
      "callStatus")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "cam")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callStatus")

  /**
   * Set on the first use of the reflective path; volatile so the cached constructor is visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<TeamMemberStreamParamsEvent>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TeamMemberStreamParamsEvent").append(')') }

  override fun fromJson(reader: JsonReader): TeamMemberStreamParamsEvent {
    var userId: Int = 0
    var cam: Boolean = false
    var mic: Boolean = false
    var callStatus: String? = null
    // Bits 0 to 3 track userId, cam, mic and callStatus; bit 4, streamType, is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cam", "cam", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mic", "mic", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          callStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callStatus",
              "callStatus", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a payload without mic clears bits 0, 1 and 3, giving 0xfffffff4. That fails this
    // test and takes the reflective path, where mic defaults to false.
    return if (mask0 == 0xfffffff0.toInt()) {
      TeamMemberStreamParamsEvent(
          userId = userId,
          cam = cam,
          mic = mic,
          callStatus = callStatus!!
      )
    } else {
      val localConstructor: Constructor<TeamMemberStreamParamsEvent> = this.constructorRef ?:
          TeamMemberStreamParamsEvent::class.java.getDeclaredConstructor(Int::class.java,
              Boolean::class.java, Boolean::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bit 4 stays set, so the null passed for streamType is replaced by its default, and a
      // missing callStatus likewise becomes an empty string.
      localConstructor.newInstance(
          userId,
          cam,
          mic,
          callStatus,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TeamMemberStreamParamsEvent?) {
    // Null values are rejected; wrap the adapter with nullSafe to allow them.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("cam")
    booleanAdapter.toJson(writer, value.cam)
    writer.name("mic")
    booleanAdapter.toJson(writer, value.mic)
    writer.name("callStatus")
    stringAdapter.toJson(writer, value.callStatus)
    writer.endObject()
  }
}
