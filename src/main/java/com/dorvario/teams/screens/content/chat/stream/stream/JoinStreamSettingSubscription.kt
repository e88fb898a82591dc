package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class JoinStreamSettingSubscription(private val presenter: TeamStreamBottomSheetPresenter) {

    suspend operator fun invoke(flow: Flow<TeamJoinToStreamSettingEntity>) = presenter.launchMain {
        // The initial setting decides mirroring of the local preview; later ones are forwarded as updates
        val setting = flow.first()
        presenter.viewState.setMirrorLocalStream(setting.isFrontCamera)

        // Collecting starts again from the flow's start, so the first setting may be forwarded as
        // an update too; this suspends until the flow ends.
        flow.collect { entity ->
            presenter.sendUpdateParams(entity)
            presenter.viewState.updateSetting(entity)
        }
    }
}
