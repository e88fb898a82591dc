/*
 * Paging inputs for a thread list request; every field is optional and defaults to null.
 */
package com.dorvario.domain.usecase.chat.team.request.thread.params

data class TeamGetThreadListParams(
    val limit : Int? = null,
    val offset : Int? = null,
    val lastThreadId : Int? = null,
    val reverse : Boolean? = null
){
    companion object{
        const val LIMIT = 20
    }
}
