/*
 * Maps three member event kinds to their string type tags.
 */
package com.dorvario.data.storage.team.stream.member.entity

enum class TeamStreamMemberEvent(val type: String) {
    CONNECT("connect"),
    EXISTING("existing"),
    DISCONNECT("disconnect");
}
