/*
 * Sends subscription calls through BaseApi's baseRequest, putting "subscriptions/" in front of
 * each relative path, and works out a free-plan flag from the fetched subscription.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.response.subscriptions.SubscriptionResponse
import io.ktor.http.HttpMethod
import javax.inject.Inject

class SubscriptionsApi @Inject constructor() : BaseApi() {
    /**
     * This overload sends a request body; the one below sends none.
     */
    private inline suspend fun <reified Response> subscriptionRequest(
        method: HttpMethod,
        request: Any,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val url = PATH + path
        return baseRequest(method, request, url, addingParams)
    }

    private inline suspend fun <reified Response> subscriptionRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams? = null
    ): Response {
        val url = PATH + path
        return baseRequest(method, url, addingParams)
    }

    /**
     * Workspace 7 gives the URL "subscriptions/current/7".
     */
    suspend fun getSubscription(currentWorkspaceId: Int): SubscriptionResponse {
        return subscriptionRequest(
            method = HttpMethod.Get,
            path = "current/$currentWorkspaceId"
        )
    }

    // Free means: enabled plan whose price per unit parses to zero; a disabled subscription counts as free.
    suspend fun hasFreeSubscription(currentWorkspaceId: Int): Boolean {
        val subscription = getSubscription(currentWorkspaceId)

        return when {
            // This check runs before the enabled check, so a disabled subscription with no plan
            // still counts as not free.
            subscription.plan == null -> false
            !subscription.enabled -> true
            // "$0.00" becomes "0.00", which parses to 0.0. Text that does not parse gives null and
            // falls through to false.
            subscription.plan.price_per_unit.replace("$", "").toDoubleOrNull() == .0 -> true
            else -> false
        }
    }

    private val PATH = "subscriptions/"
}
