/*
 * Maps each cursor row, first to last, into a list; an empty cursor gives an empty list.
 */
@file:JvmName("FileLoaderKt")

package com.dorvario.filechooser.fileloader

import android.database.Cursor

fun <T> Cursor.map(transform: (Cursor) -> T): List<T> {
    moveToFirst()

    val result = arrayListOf<T>()

    while(isAfterLast.not()){
        result.add(transform(this))
        moveToNext()
    }
    return result
}
