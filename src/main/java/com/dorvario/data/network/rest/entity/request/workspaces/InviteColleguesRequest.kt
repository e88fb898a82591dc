/*
 * Serializable request body holding the list of email addresses to invite.
 */
package com.dorvario.data.network.rest.entity.request.workspaces

import kotlinx.serialization.Serializable

@Serializable
data class InviteColleguesRequest(
    val emails: List<String>,
)
