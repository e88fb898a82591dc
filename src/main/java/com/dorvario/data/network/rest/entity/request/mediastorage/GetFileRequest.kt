/*
 * Serializable request body identifying a media storage file by source name and type string.
 */
package com.dorvario.data.network.rest.entity.request.mediastorage

import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase
import kotlinx.serialization.Serializable

@Serializable
data class GetFileRequest(
    val sourceName: String,
    val type: String,
) {
    companion object {
        /**
         * Flattens the params' type object to its type string so the serialized body holds only
         * strings.
         */
        fun fromEntity(entity: GetMediaStorageFileUseCase.Params): GetFileRequest =
            GetFileRequest(
                sourceName = entity.sourceName,
                type = entity.type.type
            )
    }
}
