/*
 * Builds media server URLs by joining the configured base URL, a type path segment and an
 * endpoint; for example, endpoint abc becomes base/image/abc.
 */
package com.dorvario.data.util.file

import com.dorvario.data.util.BuildConfigParams
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

object FileUrlStorage {
    /**
     * The base URL is read anew on each access.
     */
    private val URL get() = BuildConfigParams.mediaUrl
    private const val IMAGE = "/image/"

    fun getImageUrl(endpoint: String): String {
        return URL + IMAGE + endpoint
    }

    fun getImageUrl(): String {
        return URL + IMAGE
    }

    fun getAttachmentUrl(attachmentType: MediaStorageEnumType, endpoint: String): String {
        return URL + "/" +  attachmentType.type + "/" + endpoint
    }
}
