/*
 * Declares the calls a presenter uses to drive the team chat screen: message and attachment lists,
 * the compose field, online and stream status, typing names and mention results, and opening
 * documents, settings or an incoming stream. The view state above replays these calls to views
 * according to each method's strategy.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.net.Uri
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.ChatEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TeamChatMessageView : BaseMvpLocalFragmentView {

    fun fillMessageList(messageList: List<ChatFillingItem>)

    fun cancelDeleteMessage()

    fun enableSendMessageBtn(isEnable: Boolean)

    fun clearSendMessageField()

    fun startEditingMessage(messageText: String)

    fun scrollToLastPosition()

    /**
     * The four annotated methods run once and are not replayed. In the view state, they use
     * OneExecutionStateStrategy, and the unannotated methods use AddToEndSingleStrategy.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    )

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun getDocument()

    fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>)

    fun fillMyAttachmentDocumentList(myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>)

    fun showOnlineStatus(isShow: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openSettings()

    fun updateChat(chat: ChatEntity)


    fun currentChatHasRunStream(isStreamRun: Boolean)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openIncomingStream(chatId: Int)

    fun setTypingMemberNames(typingMemberNames: String)

    fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>)
}
