/*
 * Plain holder of the three join-to-stream flags, passed between the use-case parameters, the
 * DataStore and the domain entity.
 */
package com.dorvario.data.datastore.data.setting.stream

import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase

data class TeamToJoinStreamSetting(
    val isFrontCamera: Boolean,
    val isEnableVideo: Boolean,
    val isEnableAudio: Boolean,
) {
    companion object {

        /**
         * Copies the parameters positionally, in constructor order.
         */
        fun fromParams(params: TeamUpdateJoinToStreamSettingUseCase.Params): TeamToJoinStreamSetting =
            TeamToJoinStreamSetting(params.isFrontCamera, params.isEnableVideo, params.isEnableAudio)
    }
}
