/*
 * Declares what a presenter can tell a team thread chat screen to do: show the message list,
 * manage the composer, list and open attachments, update the header and follow state, and show
 * mention suggestions. Moxy sends each call through a view state that queues it, so a call may
 * reach the view again after the view reattaches.
 */
package com.dorvario.teams.screens.content.thread.chat

import android.net.Uri
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import moxy.viewstate.strategy.alias.OneExecution

/**
 * The showSnackbar overloads handled by the view state are not declared here, so they come in
 * through BaseMvpLocalFragmentView.
 */
interface TeamThreadMessageView : BaseMvpLocalFragmentView {
    /**
     * Сообщения
     */
    fun fillMessageList(messageList: List<ChatFillingItem>)

    fun cancelDeleteMessage()

    /**
     * Отправка сообщений
     */
    fun enableSendMessageBtn(isEnable: Boolean)

    fun clearSendMessageField()

    fun startEditingMessage(messageText: String)

    fun scrollToLastPosition()

    /**
     * Файлы
     */
    @OneExecution
    fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity)

    fun getDocument()

    fun fillMyAttachmentImageList(myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>)

    fun fillMyAttachmentDocumentList(myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>)

    fun openSettings()

    /**
     * Заголовок
     */
    fun setTypingMemberNames(typingMemberNames: String)

    fun setSubtitle(text: String)

    /**
     * Takes the follow state to show, not a toggle.
     */
    fun setFollowed(isFollowed: Boolean)

    /**
     * Участники
     */
    fun onUserMentionResults(queryToken: QueryToken, users: List<UserEntity>)
}
