/*
 * Passes the given user straight to the view state as profile info, without fetching anything.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.common.user.UserEntity

suspend fun applyProfileInfo(
    presenter: TeamChatInfoPresenter,
    user: UserEntity
) = presenter.viewState.setProfileInfo(user)
