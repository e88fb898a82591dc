package com.dorvario.domain.entity.chat.customer

import java.io.Serializable

data class CustomerEntity(
    val id: Int,

    val phoneNumber: String,

    val firstName: String?,

    val lastName: String?
) : Serializable {

    // Display name; falls back to the phone number when no name is set
    val fullName: String = when {
        // Computed once at construction, and blank names count as missing. ("Ann", " ") gives
        // "Ann", and ("Ann", "Lee") gives "Ann Lee".
        firstName.isNullOrBlank() && lastName.isNullOrBlank() -> phoneNumber
        !firstName.isNullOrBlank() && lastName.isNullOrBlank() -> firstName
        firstName.isNullOrBlank() && !lastName.isNullOrBlank() -> lastName
        else -> "$firstName $lastName"
    }

}
