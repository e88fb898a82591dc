/*
 * Maps the SIP profile response onto the domain entity, passing username, password and realm
 * across unchanged, with no validation of empty values.
 */
@file:JvmName("CallSipProfileResponseKt")

package com.dorvario.data.network.rest.entity.response.call

import com.dorvario.domain.entity.call.CallSipProfileEntity

// ========== Call Entity Mapper ==========

fun CallSipProfileResponse.toEntity(): CallSipProfileEntity {
    return CallSipProfileEntity(
        username = username,
        password = password,
        realm = realm
    )
}
