/*
 * Common shape of one multipart body part; each implementation narrows the type of content.
 */
package com.dorvario.data.network.rest.entity.multipart

import com.dorvario.domain.type.mimetype.MimeType

interface BaseMultipartContent {
    val parameterName: String
    val name: String
    val mimeType: MimeType

    val content: Any
}
