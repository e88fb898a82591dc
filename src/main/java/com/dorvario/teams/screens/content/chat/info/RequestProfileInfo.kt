/*
 * Fetches fresh user details by id through the presenter's use case and shows them as profile
 * info. On error it logs the exception and shows a snackbar.
 */
package com.dorvario.teams.screens.content.chat.info

import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase
import com.dorvario.teams.R

import timber.log.Timber

suspend fun requestProfileInfo(presenter: TeamChatInfoPresenter, user: UserEntity) {
    // Only the user's id is sent, and the displayed profile comes from the fetched result rather
    // than the passed entity.
    presenter.getUserByIdUseCase.invoke(GetUserByIdRestUseCase.Params(user.id)).handle(
        onSuccess = { userResult ->
            presenter.launchMain {
                presenter.viewState.setProfileInfo(userResult)
            }
        },
        onError = { e ->
            Timber.e(e)
            presenter.showSnackbar(R.string.chat_info_error_receive_details)
        }
    )
}
