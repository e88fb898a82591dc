/*
 * Holds a chat id together with the customer record it concerns.
 */
package com.dorvario.domain.entity.chat.customer

data class CustomerChangeNameEntity(
    val chatId: Int,
    val customer: CustomerEntity
)
