/*
 * Holds four avatar strings, m, s, l and xl, and is Serializable.
 */
package com.dorvario.domain.entity.common.user

import java.io.Serializable

data class AvatarEntity(
    val m: String,
    val s: String,
    val l: String,
    val xl: String,
) : Serializable
