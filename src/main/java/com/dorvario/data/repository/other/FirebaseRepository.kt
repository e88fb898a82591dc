/*
 * Registers or unregisters this device's push token with the backend. Each call first awaits the
 * current Firebase Cloud Messaging token, wraps it in a request and maps the API response to a
 * domain entity.
 */
package com.dorvario.data.repository.other

import com.google.firebase.messaging.FirebaseMessaging
import com.dorvario.data.network.rest.api.FirebaseApi
import com.dorvario.data.network.rest.entity.request.firebase.DeleteFirebaseTokenRequest
import com.dorvario.data.network.rest.entity.request.firebase.SendFirebaseTokenRequest
import com.dorvario.data.network.rest.entity.response.common.toEntity
import com.dorvario.domain.repository.other.IFirebaseRepository

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

class FirebaseRepository @Inject constructor(
    private val firebaseApi: FirebaseApi,
) : IFirebaseRepository {
    override suspend fun sendToken() = firebaseApi.sendToken(
        SendFirebaseTokenRequest(
            FirebaseMessaging.getInstance().token.await(),
        ),
    ).toEntity()

    /**
     * The token is fetched again here rather than cached, so the request carries whatever token
     * the device holds now; if the token task fails, await throws.
     */
    override suspend fun deleteToken() = firebaseApi.deleteToken(
        DeleteFirebaseTokenRequest(
            FirebaseMessaging.getInstance().token.await(),
        ),
    ).toEntity()
}
