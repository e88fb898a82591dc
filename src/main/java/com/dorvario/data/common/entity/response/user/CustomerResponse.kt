/*
 * Holds one customer as decoded, with defaults filling absent fields, and maps it field for field
 * onto the domain CustomerEntity.
 */
package com.dorvario.data.common.entity.response.user

import com.dorvario.domain.entity.chat.customer.CustomerEntity
import kotlinx.serialization.Serializable

/**
 * The customer of a customer chat; the names may be absent.
 */
@Serializable
data class CustomerResponse(
    val id: Int = -1,
    val phoneNumber: String = "",
    val firstName: String? = null,
    val lastName: String? = null
)

/**
 * Null first or last names stay null in the entity.
 */
fun CustomerResponse.toEntity(): CustomerEntity = CustomerEntity(
    id = id,
    phoneNumber = phoneNumber,
    firstName = firstName,
    lastName = lastName
)
