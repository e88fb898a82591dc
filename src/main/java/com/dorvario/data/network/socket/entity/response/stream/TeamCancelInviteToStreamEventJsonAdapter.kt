/*
 * Converts TeamCancelInviteToStreamEvent to and from a JSON object with a single chatId key.
 * fromJson tracks the keys it sees in a bit mask. If chatId arrived, it calls the plain
 * constructor. If not, it uses the Kotlin default-arguments constructor by reflection, so the
 * declared default of -1 applies. toJson always writes chatId.
 */
package com.dorvario.data.network.socket.entity.response.stream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamCancelInviteToStreamEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamCancelInviteToStreamEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chatId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "chatId")

  /**
   * Cached after the first reflective lookup so later decodes skip the search; volatile so other
   * threads see the stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TeamCancelInviteToStreamEvent>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TeamCancelInviteToStreamEvent").append(')') }

  override fun fromJson(reader: JsonReader): TeamCancelInviteToStreamEvent {
    var chatId: Int = 0
    // All bits start set, and reading chatId clears bit 0, so a complete object ends at
    // 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for chatId throws instead of falling back to the default.
          chatId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chatId", "chatId",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      TeamCancelInviteToStreamEvent(
          chatId = chatId
      )
    } else {
      val localConstructor: Constructor<TeamCancelInviteToStreamEvent> = this.constructorRef ?:
          TeamCancelInviteToStreamEvent::class.java.getDeclaredConstructor(Int::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bit 0 is still set in the mask, so this constructor ignores the 0 passed for chatId and
      // uses its default.
      localConstructor.newInstance(
          chatId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: TeamCancelInviteToStreamEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatId")
    intAdapter.toJson(writer, value.chatId)
    writer.endObject()
  }
}
