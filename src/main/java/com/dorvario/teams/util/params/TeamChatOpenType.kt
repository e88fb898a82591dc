package com.dorvario.teams.util.params

/**
 * Lists the three modes in which a team chat can be started.
 */
enum class TeamChatOpenType {
    CREATE,
    OPEN,
    RUN_STREAM
}
