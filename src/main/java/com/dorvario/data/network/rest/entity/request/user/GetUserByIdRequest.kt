/*
 * Holds the id of the user to fetch in a kotlinx-serializable request, built from the REST use
 * case's parameters.
 */
package com.dorvario.data.network.rest.entity.request.user

import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import kotlinx.serialization.Serializable

@Serializable
data class GetUserByIdRequest(
    val userId: Int
) {
    companion object {
        fun fromEntity(params: GetUserByIdRestUseCase.Params): GetUserByIdRequest {
            return GetUserByIdRequest(userId = params.userId)
        }
    }
}
