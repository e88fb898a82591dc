/*
 * Sits between a team thread screen and three helpers: screen actions such as sending, editing,
 * attachment clicks and follow toggling go to the thread message helper, the attachment helper or
 * the typing helper. Callbacks from the message and attachment helpers come back through this
 * object and are relayed to the screen's Listener. init must run first, since it stores the screen
 * listener and registers this object with both of those helpers. sendMessage and editMessage read
 * the attachment helper's current lists and decide whether any request is needed before handing
 * off.
 */
package com.dorvario.teams.util.thread.helper

import android.net.Uri
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.team.thread.TeamThreadEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.teams.R
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.chat.helper.TeamTypingMessageHelper
import java.io.File
import javax.inject.Inject

/**
 * Implements both helper listener interfaces, so most overrides below are one-line relays to the
 * screen listener.
 */
class TeamThreadBaseHelper @Inject constructor(
    private val teamThreadMessageHelper: TeamThreadMessageHelper,
    private val teamChatAttachmentHelper: TeamChatAttachmentHelper,
    private val teamTypingMessageHelper: TeamTypingMessageHelper, // 채팅방 기본 타건 메세지 보내는 헬퍼
) : TeamThreadMessageHelper.Listener, TeamChatAttachmentHelper.Listener {

	/**
	 * Stays null until init; every relay uses a safe call, so callbacks arriving earlier are
	 * dropped without error.
	 */
	private var listener: Listener? = null

	/**
	 * Implemented by the screen; the snackbar variant with format arguments takes an array, which
	 * the vararg override below builds.
	 */
	interface Listener {
		fun enableSendMessageBtn(isEnable: Boolean)
		fun clearSendMessageField()
		fun scrollToLastPosition()
		fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT)
		fun showSnackbar(idStringRes: Int, formatArgs: Array<String>, duration: ShowSnackbarDuration = ShowSnackbarDuration.SHORT)
		fun setSubtitle(text: String)
		fun setTypingMemberNames(typingMemberNames: String)

		fun cancelDeleteMessage()

		fun fillMessageList(messageList: List<ChatFillingItem>)

		// TeamChatAttachmentHelper
		fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity)
		fun getDocument()
		fun fillMyAttachmentList(
			myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
			myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>,
		)

		fun setFollowed(isFollowed: Boolean)
	}

	/**
	 * The screen listener is stored before the helpers are initialised, so any callback fired from
	 * inside their init already has a target.
	 */
	suspend fun init(listener: Listener) {
		this.listener = listener

		teamThreadMessageHelper.init(this@TeamThreadBaseHelper)
		teamChatAttachmentHelper.init(this@TeamThreadBaseHelper)
	}

	suspend fun thread(): TeamThreadEntity {
		return teamThreadMessageHelper.thread()
	}

	suspend fun loadMessageList(): Boolean {
		return teamThreadMessageHelper.loadMessageList()
	}

	/**
	 * Resolves the thread on every call and sends the typing notice with its id.
	 */
	suspend fun typingMessage() {
		teamTypingMessageHelper.sendMessage(thread().id)
	}

	suspend fun sendMessage(message: String) {
        val attachmentList = teamChatAttachmentHelper.getAttachmentList()

        // 메시지 내용과 첨부 파일이 없으면 리턴
        if(message.isBlank() && attachmentList.isEmpty()) return

        // Text and attachments go out together in one request; at least one of them is non-empty
        // here.
        teamThreadMessageHelper.sendMessage(message, attachmentList)
	}

	/**
	 * Relies on initEditingMessageAttachmentList having recorded the message's original
	 * attachments before editing began.
	 */
	suspend fun editMessage(messageId: Int, message: String) {
        // 편집 중인 메시지에 있었던 첨부 파일 리스트
        val editingMessageAttachmentList = teamChatAttachmentHelper.editingMessageAttachmentList

        // 이전 첨부 파일 리스트
        val previousAttachmentList = teamChatAttachmentHelper.previousAttachmentList

        // 현재 첨부 파일 리스트
        val attachmentList = teamChatAttachmentHelper.getAttachmentList()

        // 삭제 요청할 첨부 파일 리스트('편집 중인 메시지에 있었던 첨부 파일 리스트'에서 '이전 첨부 파일 리스트'에 있는 항목을 제외해준다.)
        val delAttachmentList = editingMessageAttachmentList.filter { it !in previousAttachmentList }

		// 메시지 내용이 없고, 현재 첨부 파일이 없고, 삭제 됐었던 파일이 없다면 사용자가 편집에 들어올 때의 same 상태이기 때문에 리턴
		if(message.isBlank() && attachmentList.isEmpty() && delAttachmentList.size == editingMessageAttachmentList.size) return

		// Only ids of the removed attachments are sent, alongside the full current attachment
		// list.
		teamThreadMessageHelper.editMessage(messageId, message, delAttachmentList.map { it.id }, attachmentList)
	}

	/**
	 * The file is handed over unchanged; the attachment helper decides how it joins the pending
	 * attachments.
	 */
	fun addImageAttachmentFromClipboard(tempFile: File) {
		teamChatAttachmentHelper.addImageAttachmentFromClipboard(tempFile)
	}

	// region TeamThreadMessageHelper.Listener
	override fun enableSendMessageBtn(isEnable: Boolean) {
		listener?.enableSendMessageBtn(isEnable)
	}

	override fun clearSendMessageField() {
		listener?.clearSendMessageField()
	}

	/**
	 * Comes from the message helper but is routed to the attachment helper, which owns the pending
	 * attachment list.
	 */
	override fun clearMyAttachments() {
		teamChatAttachmentHelper.clearMyAttachments()
	}

	override fun scrollToLastPosition() {
		listener?.scrollToLastPosition()
	}

	override fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration) {
		listener?.showSnackbar(idStringRes, duration)
	}

	/**
	 * The varargs are copied into the array form the view's listener takes.
	 */
	override fun showSnackbar(idStringRes: Int, vararg formatArgs: String, duration: ShowSnackbarDuration) {
		listener?.showSnackbar(idStringRes, arrayOf(*formatArgs), duration)
	}

	override fun setSubtitle(text: String) {
		listener?.setSubtitle(text)
	}

	override fun setTypingMemberNames(typingMemberNames: String) {
		listener?.setTypingMemberNames(typingMemberNames)
	}

	/**
	 * Starts the delete flow in the message helper; a cancel reaches the screen through
	 * cancelDeleteMessage.
	 */
	fun showDeleteMessageDialog(messageId: Int) {
		teamThreadMessageHelper.showDeleteMessageDialog(messageId)
	}

	override fun cancelDeleteMessage() {
		listener?.cancelDeleteMessage()
	}

	override fun fillMessageList(messageList: List<ChatFillingItem>) {
		listener?.fillMessageList(messageList)
	}
	// endregion TeamThreadMessageHelper.Listener

	// region TeamChatAttachmentHelper.Listener
	fun onClickAddAttachmentBtn() {
		teamChatAttachmentHelper.onClickAddAttachmentBtn()
	}

	fun setDocumentAttachments(uriList: List<android.net.Uri>) {
		teamChatAttachmentHelper.setDocumentAttachments(uriList)
	}

	suspend fun onClickAttachment(attachment: AttachmentEntity) {
		teamChatAttachmentHelper.onClickAttachment(attachment)
	}

	override fun openDocumentAttachment(uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity) {
		listener?.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
	}

	fun onClickDeleteMyAttachment(attachment: TeamChatMessageHelper.MyAttachment) {
		teamChatAttachmentHelper.onClickDeleteMyAttachment(attachment)
	}

	/**
	 * Forwards to the attachment helper along with the download and attachment records.
	 */
	fun openCannotOpenFile(downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity) {
		teamChatAttachmentHelper.openCannotOpenFile(downloadFileEntity, documentAttachment)
	}

	override fun getDocument() {
		listener?.getDocument()
	}

	override fun fillMyAttachmentList(
		myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
		myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>,
	) {
		listener?.fillMyAttachmentList(myAttachmentImageList, myAttachmentDocumentList)
	}

	/**
	 * The screen listener has no single size-limit callback, so this re-enables the send button
	 * and then shows a long snackbar.
	 */
	override fun onExceededSizeLimit() {
		listener?.enableSendMessageBtn(true)
		listener?.showSnackbar(R.string.chat_attachment_error_attachment_max_size, ShowSnackbarDuration.LONG)
	}

	override fun setFollowed(isFollowed: Boolean) {
		listener?.setFollowed(isFollowed)
	}

	fun chatFollowOnClickBtn() {
		teamThreadMessageHelper.chatFollowOnClickBtn()
	}

	/**
	 * Fills the attachment helper's editingMessageAttachmentList, which editMessage later compares
	 * with previousAttachmentList.
	 */
	fun initEditingMessageAttachmentList(message: TeamChatMessageItemEntity) {
		teamChatAttachmentHelper.initEditingMessageAttachmentList(message)
	}
	// endregion TeamChatAttachmentHelper.Listener
}
