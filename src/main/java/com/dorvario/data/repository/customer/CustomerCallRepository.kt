/*
 * Serves the customer's SIP call profile by fetching it through CallApi and converting it to the
 * domain entity.
 */
package com.dorvario.data.repository.customer

import com.dorvario.data.network.rest.api.CallApi
import com.dorvario.data.network.rest.entity.response.call.toEntity
import com.dorvario.domain.entity.call.CallSipProfileEntity
import com.dorvario.domain.repository.customer.ICustomerCallRepository
import javax.inject.Inject

/**
 * Репозиторий для работы с данными звонков.
 */
class CustomerCallRepository @Inject constructor(
    private val callApi: CallApi,
) : ICustomerCallRepository {

    /**
     * Each call hits the API with no caching or error handling here, so failures reach the caller.
     */
    override suspend fun getSipProfile(): CallSipProfileEntity {
        return callApi.getSipProfile().toEntity()
    }
}
