/*
 * Wraps the search getter of SearchUsersByTextForInviteInGroupChatRequest in a single shared
 * property-reference object, so callers can read it through get without naming the request type.
 */
package com.dorvario.data.network.rest.api.chat.team

import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextForInviteInGroupChatRequest
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SearchUsersByTextForInviteInGroupChatRequest.search, used to build query params.
internal object SearchUserByTextParamsSearch : PropertyReference1Impl(
    SearchUsersByTextForInviteInGroupChatRequest::class.java,
    "search",
    "getSearch()Ljava/lang/String;",
    0
) {
    /**
     * The cast throws for any receiver that is not that request type, including null; the String
     * is returned as Any? without conversion.
     */
    override fun get(receiver: Any?): Any? = (receiver as SearchUsersByTextForInviteInGroupChatRequest).search
}
