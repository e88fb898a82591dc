/*
 * Maps a download response to the domain entity, copying the file and content type unchanged.
 */
package com.dorvario.data.network.rest.entity.response.mediastorage

import com.dorvario.domain.entity.mediastorage.DownloadFileEntity

internal fun DownloadFileResponse.toEntity(): DownloadFileEntity {
    return DownloadFileEntity(
        file = this.file,
        contentType = this.contentType
    )
}
