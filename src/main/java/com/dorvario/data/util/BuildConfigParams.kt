package com.dorvario.data.util

object BuildConfigParams {
    /**
     * Subfolder name under the public Pictures and Downloads directories used by these save
     * helpers.
     */
    var appName: String = ""
}
