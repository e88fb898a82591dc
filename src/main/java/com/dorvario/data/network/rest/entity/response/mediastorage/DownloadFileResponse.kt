/*
 * Pairs a downloaded file on disk with its content type.
 */
package com.dorvario.data.network.rest.entity.response.mediastorage

import java.io.File

data class DownloadFileResponse(
    val file: File,
    val contentType: String,
)
