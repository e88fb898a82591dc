/*
 * Declares one suspend call returning a CallSipProfileEntity to callers.
 */
package com.dorvario.domain.repository.customer

import com.dorvario.domain.entity.call.CallSipProfileEntity

interface ICustomerCallRepository {
    suspend fun getSipProfile() : CallSipProfileEntity
}
