/*
 * Fetches a file from media storage: the use-case params become a GetFileRequest, the API is
 * called and the response is mapped to a domain entity.
 */
package com.dorvario.data.repository.other

import com.dorvario.data.network.rest.api.MediaStorageApi
import com.dorvario.data.network.rest.entity.request.mediastorage.GetFileRequest
import com.dorvario.data.network.rest.entity.response.mediastorage.toEntity
import com.dorvario.domain.repository.other.IMediaStorageRepository
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase

import javax.inject.Inject

class MediaStorageRepository @Inject constructor(
    private val mediaStorageApi: MediaStorageApi,
) : IMediaStorageRepository {
    /**
     * Errors from the API call are not caught here and reach the caller.
     */
    override suspend fun getFile(entity: GetMediaStorageFileUseCase.Params) =
        mediaStorageApi.getFile(GetFileRequest.fromEntity(entity)).toEntity()
}
