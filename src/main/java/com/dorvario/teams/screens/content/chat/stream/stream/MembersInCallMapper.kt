/*
 * Builds the call's member list from stream parameter events and the chat's users. Only user
 * streams become members, each taking its name and avatar from the matching chat user. The screen
 * sharing stream does not become a member. Instead it names its owner, whose name is sent to the
 * view inside presenter.launchMain, and whose member entry gets hasScreenSharing set.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.stream.event.TeamStreamMemberParamsEventEntity
import com.dorvario.domain.type.stream.TeamStreamTypeEnum

internal class MembersInCallMapper(private val presenter: TeamStreamBottomSheetPresenter) {

    suspend operator fun invoke(
        membersParamsList: List<TeamStreamMemberParamsEventEntity>,
        chat: ChatEntity,
        speakIds: List<String>
    ): List<TeamStreamBottomSheetPresenter.MemberParams> {
        // Only the first screen sharing stream counts; any later ones are ignored.
        val shareScreenParams = membersParamsList.firstOrNull { it.streamType == TeamStreamTypeEnum.SCREEN_SHARING }
        // With no screen sharing stream this is null, so the view receives an empty name.
        val shareScreenUser = chat.users.firstOrNull { user -> shareScreenParams?.userId?.let { user.id == it } ?: false }

        presenter.launchMain { presenter.viewState.setNameScreenShare(shareScreenUser?.fullName ?: "") }

        // Only user streams become members; the screen sharing stream is marked on its owner
        return membersParamsList
            .filter { params -> params.streamType == TeamStreamTypeEnum.USER }
            .map { params ->
                val user = chat.users.firstOrNull { user -> user.id == params.userId }
                // A user missing from the chat gets an empty name and avatar; speaker matching
                // compares ids as strings.
                TeamStreamBottomSheetPresenter.MemberParams(
                    id = params.userId,
                    name = user?.fullName ?: "",
                    avatar = user?.avatarM ?: "",
                    isVideoEnable = params.cam,
                    isAudioEnable = params.mic,
                    isSpeak = speakIds.contains(params.userId.toString()),
                    hasScreenSharing = shareScreenParams?.let { params.userId == it.userId } ?: false
                )
            }
    }
}
