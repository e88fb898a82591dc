/*
 * Returns the members whose ids, as strings, appear among the joined ids, in joined-list order;
 * ids with no matching member are skipped.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

internal class MembersInCallFilter {

    suspend operator fun invoke(
        membersInCallList: List<TeamStreamBottomSheetPresenter.MemberParams>,
        membersJoinedToCall: List<String>
    ) = membersJoinedToCall.mapNotNull { userId -> membersInCallList.firstOrNull { it.id.toString() == userId } }
}
