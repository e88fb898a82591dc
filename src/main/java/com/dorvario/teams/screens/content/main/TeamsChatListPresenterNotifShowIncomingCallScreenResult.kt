/*
 * Takes the yes or no outcome of the incoming call screen for one chat and sends it to the
 * presenter's stream invite helper, chosen by notification category.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.domain.entity.chat.ChatEntity

internal class TeamsChatListPresenterNotifShowIncomingCallScreenResult(
    private val category: String?,
    private val presenter: TeamsChatListPresenter,
    private val entity: ChatEntity
) : suspend (Boolean) -> Unit {

  // true accepts the incoming call, false declines it and closes the bottom sheet
  override suspend operator fun invoke(result: Boolean) {
      if(result) {
        // A null or unknown category is accepted as a call.
        when(category) {
          "incoming-voice-call" -> {
            presenter.teamStreamInviteHelper.notifAcceptInviteToStream(entity)
          }
          else -> {
            presenter.teamStreamInviteHelper.notifAcceptCall(entity)
          }
        }
      } else {
        // Only voice calls get an explicit cancel; every other category is declined just by
        // closing the bottom sheet.
        when(category) {
          "incoming-voice-call" -> {
            presenter.teamStreamInviteHelper.notifCancelInviteToStream(entity)
          }
        }
        presenter.routerLaunch(TeamsChatListPresenterNotifShowIncomingCallScreenHideBottomSheet())
      }

    }
}
