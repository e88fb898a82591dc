/*
 * Parses a JSON string into an instance of the given class with Moshi, returning null instead of
 * throwing on bad input.
 */
package com.dorvario.data.util.moshi

import com.squareup.moshi.Moshi
import javax.inject.Inject

class MoshiHelper @Inject constructor() {

    /**
     * JSON String -> Entity
     */
    fun <T> fromJson(jsonString: String, parsingClass: Class<T>): T? {
        // Empty input returns null without building Moshi.
        if (jsonString.isEmpty()) {
            return null
        }

        return try {
            Moshi.Builder().build().adapter(parsingClass).fromJson(jsonString)
        } catch (exception: Exception) {
            null
        }
    }
}
