/*
 * Maps the network OkResponse to the domain OkEntity, copying its ok flag.
 */
@file:JvmName("OkResponseKt")

package com.dorvario.data.network.rest.entity.response.common

import com.dorvario.domain.entity.common.OkEntity

fun OkResponse.toEntity(): OkEntity =
    OkEntity(ok = ok)
