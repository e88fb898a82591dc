/*
 * Serializable request body for a user profile update, built from the use case's params by the
 * companion's factory.
 */
package com.dorvario.data.network.rest.entity.request.user

import com.dorvario.domain.usecase.user.rest.UpdateUserProfileUseCase
import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserProfileRequest(
    val userId       : Int,
    val firstName    : String,
    val lastName     : String,
    val ownPhoneNumber: String?,
) {
    companion object {
        /**
         * Copies each field one to one, except that an empty phone number becomes null, so "" is
         * sent as null while "123" passes through.
         */
        fun fromEntity(params: UpdateUserProfileUseCase.Params) =
            UpdateUserProfileRequest(
                userId        = params.userId,
                firstName     = params.firstName,
                lastName      = params.lastName,
                ownPhoneNumber= params.ownPhoneNumber.ifEmpty { null },
            )
    }
}
