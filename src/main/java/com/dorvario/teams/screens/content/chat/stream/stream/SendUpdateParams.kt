/*
 * Sends the stored video and audio flags to the stream input-params use case and only logs a
 * failure.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import com.dorvario.domain.usecase.stream.request.TeamChangeInputParamsStreamUseCase

import timber.log.Timber

class SendUpdateParams(private val sendParams: TeamJoinToStreamSettingEntity, private val presenter: TeamStreamBottomSheetPresenter) {
    suspend operator fun invoke() {
        // Params take video first, then audio; on error only a Timber log is written, and the view
        // is not updated.
        presenter.teamChangeInputParamsStreamUseCase.invoke(
            TeamChangeInputParamsStreamUseCase.Params(sendParams.isEnableVideo, sendParams.isEnableAudio)
        ).handle(
            onError = {
                Timber.e(it)
            }
        )
    }
}
