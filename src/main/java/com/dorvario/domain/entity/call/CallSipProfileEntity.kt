/*
 * Holds a username, password and realm as one immutable value.
 */
package com.dorvario.domain.entity.call

data class CallSipProfileEntity(
    val username: String,
    val password: String,
    val realm: String
)
