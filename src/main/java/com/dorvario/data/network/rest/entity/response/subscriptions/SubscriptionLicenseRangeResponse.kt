/*
 * Serializable license range bounds; absent fields default to -1, while explicit JSON nulls decode
 * as null.
 */
package com.dorvario.data.network.rest.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionLicenseRangeResponse(
    val min: Int? = -1,
    val max: Int? = -1,
)
