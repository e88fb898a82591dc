package com.dorvario.data.network.rest.entity.response.subscriptions

import kotlinx.serialization.Serializable

// 요금제 응답용 DTO
@Serializable
data class SubscriptionPlanResponse(
    val id: String = "",
    val name: String = "",
    val price_per_unit: String = "",
    val unit: String = "",
    val updated_at: String = "",
    val is_enabled: Boolean = false,
    val product_name: String = "",
    val description: List<String> = emptyList(),
    val display_order: Int = -1,
    val enabled_features: String = "",
    val license_range: SubscriptionLicenseRangeResponse?,
    val term: String = "",
)
