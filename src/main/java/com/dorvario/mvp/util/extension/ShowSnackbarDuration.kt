/*
 * Maps short and long to the values of Snackbar.LENGTH_SHORT and LENGTH_LONG.
 */
package com.dorvario.mvp.util.extension

enum class ShowSnackbarDuration(val duration: Int)  {

    SHORT(-1),
    LONG(0)
}
