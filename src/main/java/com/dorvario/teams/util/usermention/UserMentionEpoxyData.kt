/*
 * Pairs mention candidates with the query text they were filtered for.
 */
package com.dorvario.teams.util.usermention

data class UserMentionEpoxyData(
    val mentionList: List<UserMention>,
    val query: String,
)
