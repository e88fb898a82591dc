/*
 * Holds four non-null cover photo strings named m, s, l and xl.
 */
package com.dorvario.domain.entity.workspace

data class CoverPhotoWorkspaceEntity(
    val m: String,
    val s: String,
    val l: String,
    val xl: String,
)
