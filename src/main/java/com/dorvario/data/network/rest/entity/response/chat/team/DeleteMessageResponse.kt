/*
 * Serializable type with no properties, so decoding it keeps no values from the response body.
 */
package com.dorvario.data.network.rest.entity.response.chat.team

import kotlinx.serialization.Serializable

@Serializable
public class DeleteMessageResponse
