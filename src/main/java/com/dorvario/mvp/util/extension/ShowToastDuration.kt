/*
 * Maps short and long to the values of Toast.LENGTH_SHORT and LENGTH_LONG.
 */
package com.dorvario.mvp.util.extension

enum class ShowToastDuration(val duration: Int)  {

    SHORT(0),
    LONG(1)
}
