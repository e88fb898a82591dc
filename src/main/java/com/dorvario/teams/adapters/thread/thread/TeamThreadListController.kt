/*
 * Builds one thread-row model for each thread entry and sends the row's two clicks back to the
 * constructor callbacks with that row's thread id; null data builds no rows.
 */
package com.dorvario.teams.adapters.thread.thread

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.teams.screens.content.thread.list.TeamThreadListPresenter

class TeamThreadListController(
    private val onClickMoreReplies:(threadId:Int) -> Unit,
    private val onClickReplyInThread:(threadId:Int) -> Unit,
): TypedEpoxyController<List<TeamThreadListPresenter.ThreadMessageData>?>() {
    override fun buildModels(data: List<TeamThreadListPresenter.ThreadMessageData>?) {
        data?.forEach { threadMessage ->
            teamThreadListItem {
                // The thread id keys the model, and Epoxy uses that key to match rows between
                // builds.
                id(threadMessage.thread.id)
                title(threadMessage.thread.chat?.name ?: "")
                messageList(threadMessage.showMessageList ?: emptyList())
                onClickMoreReplies {
                    // The labelled this reaches the constructor property, not the builder setter
                    // that has the same name.
                    this@TeamThreadListController.onClickMoreReplies(threadMessage.thread.id)
                }
                onClickReplyInThread {
                    this@TeamThreadListController.onClickReplyInThread(threadMessage.thread.id)
                }
            }
        }
    }
}
