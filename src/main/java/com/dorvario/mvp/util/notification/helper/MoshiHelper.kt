/*
 * Parses a JSON string into the given class with a Moshi instance built per call, returning null
 * for null, blank or unparseable input.
 */
package com.dorvario.mvp.util.notification.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object MoshiHelper {
    fun <T> fromJson(jsonString: String?, parsingClass: Class<T>): T? {
        if (jsonString.isNullOrBlank()) {
            return null
        }

        return try {
            val moshi: Moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<T> = moshi.adapter(parsingClass)
            adapter.fromJson(jsonString)
        } catch (e: Exception) {
            null
        }
    }
}
