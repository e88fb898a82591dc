package com.dorvario.teams.util.chat.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.teams.R
import timber.log.Timber

internal suspend fun TeamChatMessageHelper.editMessageInChat(
    originalAttachmentList: List<FileChoice>,
    message: String,
    messageId: Int,
    currentAttachmentList: List<FileChoice>,
) {
    // 메시지에 새로 첨부된 파일이 있나요?
    val myAttachmentList = teamChatMyAttachmentHelper.getAttachmentList()

    // 첨부된 파일 목록에서 삭제된 항목 찾기
    val currentDeletedAttachments = originalAttachmentList.filter { !currentAttachmentList.contains(it) }

    // 삭제된 첨부파일 수가 원본 첨부파일 수와 다르면 남아 있는 첨부파일이 있음
    val isAttachmentListChanged = currentDeletedAttachments.size != originalAttachmentList.size

    // 텍스트 메시지가 비어 있고 새 첨부파일도 없으며 기존 첨부파일이 모두 지워진 경우, 수정 API를 호출하지 않도록 함
    if (message.isNotBlank() || myAttachmentList.isNotEmpty() || isAttachmentListChanged) {
        // The button stays disabled until one of the callbacks re-enables it, which blocks a
        // second edit while this one is pending.
        listener?.enableSendMessageBtn(false)

        // Only removed original attachment ids are sent. Kept originals are not listed, and new
        // files go in separately.
        teamEditMessageUseCase(
            TeamEditMessageUseCase.Params(
                messageId,
                message,
                currentDeletedAttachments.map { it.id },
                myAttachmentList,
            )
        ).handle(
            {
                // 텍스트 필드 초기화
                listener?.enableSendMessageBtn(true)
                listener?.clearSendMessageField()
                // New attachments are cleared only on success, so after a failed edit they stay
                // attached for another try.
                teamChatMyAttachmentHelper.clearMyAttachments()
            },
            {
                listener?.enableSendMessageBtn(true)
                listener?.showSnackbar(R.string.chat_error_edit_message)

                Timber.e(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            },
        )
    }
}
