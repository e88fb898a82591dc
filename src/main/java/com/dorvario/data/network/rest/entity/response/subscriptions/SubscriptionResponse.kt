/*
 * Holds one subscription decoded by kotlinx.serialization; dates and price stay unparsed strings.
 */
package com.dorvario.data.network.rest.entity.response.subscriptions

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the payload decode to -1, empty text, false
 * or null rather than failing.
 */
@Serializable
data class SubscriptionResponse(
    val id: Int = -1,
    val description: String? = "",
    val planId: String = "",
    val plan: SubscriptionPlanResponse? = null,
    val workspaceId: Int = -1,
    val enabled: Boolean = false,
    val initialDate: String? = null,
    val paid: Boolean = false,
    val expireDate: String? = null,
    val endDate: String? = null,
    val price: String? = null,
    val licenses: Int? = null
)
