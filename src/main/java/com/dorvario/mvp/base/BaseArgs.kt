/*
 * Screen arguments are serializable and carry the name of the parent scope the screen opens under.
 */
package com.dorvario.mvp.base

import java.io.Serializable

interface BaseArgs : Serializable {
    val parentScope: String
}
