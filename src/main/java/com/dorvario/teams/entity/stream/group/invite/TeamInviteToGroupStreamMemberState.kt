/*
 * Invite states with string keys; NOT_SELECTED and SELECTED share the key "2".
 */
package com.dorvario.teams.entity.stream.group.invite

enum class TeamInviteToGroupStreamMemberState(val sorted: String) {

    NOT_SELECTED("2"),
    SELECTED("2"),
    INVITED("1"),
    IN_STREAM("0")
}
