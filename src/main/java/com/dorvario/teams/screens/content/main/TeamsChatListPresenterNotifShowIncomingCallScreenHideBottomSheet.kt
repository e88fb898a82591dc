/*
 * Router callback that closes one bottom sheet dialog fragment through the given router and holds
 * no state.
 */
package com.dorvario.teams.screens.content.main

import com.dorvario.navigation.custom.router.CustomRouter

internal class TeamsChatListPresenterNotifShowIncomingCallScreenHideBottomSheet : suspend (CustomRouter) -> Unit {

  override suspend operator fun invoke(router: CustomRouter) {
      router.hideOneBottomSheetDialogFragmentRouter()
    }
}
