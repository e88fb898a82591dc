/*
 * Emits each chat into the presenter's chat flow, then sets the view's chat type.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.type.chat.TeamChatTypeEnum

class ChatEmitCollector (private val presenter: TeamStreamBottomSheetPresenter) {
    suspend operator fun invoke(chat: ChatEntity?) {
        presenter.chatFlow.emit(chat)
        presenter.launchMain {
            // A null chat, or a null group type, shows as UNKNOWN.
            presenter.viewState.setChatType(chat?.teamGroupType ?: TeamChatTypeEnum.UNKNOWN)
        }
    }
}
