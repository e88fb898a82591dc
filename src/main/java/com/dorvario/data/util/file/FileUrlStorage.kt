package com.dorvario.data.util.file

import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

object FileUrlStorage {
    private const val HTTPS = "https://"
    private const val MEDIA_STORAGE = "/api/media-storage"
    private const val URL = HTTPS + "media.example" + MEDIA_STORAGE
    private const val IMAGE = "/image/"

    fun getImageUrl(endpoint: String): String {
        return URL + IMAGE + endpoint
    }

    fun getImageUrl(): String {
        // Ends with a slash, so an endpoint can be appended directly.
        return URL + IMAGE
    }

    fun getAttachmentUrl(attachmentType: MediaStorageEnumType, endpoint: String): String {
        return URL + "/" +  attachmentType.type + "/" + endpoint
    }
}
