/*
 * Wraps the offset getter of SearchUsersByTextForInviteInGroupChatRequest in a single shared
 * property-reference object, so callers can read it through get without naming the request type.
 */
package com.dorvario.data.network.rest.api.chat.team

import com.dorvario.data.network.rest.entity.request.user.SearchUsersByTextForInviteInGroupChatRequest
import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to SearchUsersByTextForInviteInGroupChatRequest.offset, used to build query params.
internal object SearchUserByTextParamsOffset : PropertyReference1Impl(
    SearchUsersByTextForInviteInGroupChatRequest::class.java,
    "offset",
    "getOffset()Ljava/lang/Integer;",
    0
) {
    /**
     * The cast throws for any receiver that is not that request type, including null, and the
     * Integer comes back boxed as Any?.
     */
    override fun get(receiver: Any?): Any? = (receiver as SearchUsersByTextForInviteInGroupChatRequest).offset
}
