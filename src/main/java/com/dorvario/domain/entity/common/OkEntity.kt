/*
 * Holds a single boolean flag named ok as a result value.
 */
package com.dorvario.domain.entity.common

data class OkEntity(
    val ok: Boolean
)
