/*
 * Declares one suspend call that turns GetMediaStorageFileUseCase Params into a
 * DownloadFileEntity.
 */
package com.dorvario.domain.repository.other

import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase

interface IMediaStorageRepository {
    suspend fun getFile(entity: GetMediaStorageFileUseCase.Params) : DownloadFileEntity
}
