/*
 * Single-method callback that TeamsContainerFragment implements and forwards to its presenter.
 */
package com.dorvario.teams.navigation.call

interface CloseTeamStreamBottomSheetListener {
    fun closeTeamStreamBottomSheet()
}
