/*
 * Fetches a media storage file as a DownloadFileEntity by handing the request to the injected
 * media storage repository, with Toothpick supplying that repository through the constructor.
 */
package com.dorvario.domain.usecase.mediastorage

import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.repository.other.IMediaStorageRepository
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.usecase.base.UseCase

import toothpick.InjectConstructor

@InjectConstructor
class GetMediaStorageFileUseCase(
    private val iMediaStorageRepository: IMediaStorageRepository
) :
    UseCase<GetMediaStorageFileUseCase.Params, DownloadFileEntity>() {

    override suspend fun execute(params: Params): DownloadFileEntity {
        return iMediaStorageRepository.getFile(params)
    }

    /**
     * Passed whole to getFile, so changing these fields changes the repository's input as well.
     */
    data class Params(
        val sourceName: String,
        val type: MediaStorageEnumType
    )
}
