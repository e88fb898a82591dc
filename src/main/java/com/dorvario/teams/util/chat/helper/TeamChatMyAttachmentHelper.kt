package com.dorvario.teams.util.chat.helper

import android.content.Context

import com.dorvario.data.util.extension.compressImage
import com.dorvario.data.util.extension.copyToFile
import com.dorvario.data.util.extension.createTempRandomFile
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper.MyAttachment

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.job

import timber.log.Timber

/**
 * Помощник для работы с вложениями пользователя которые он добавил к сообщению
 */
class TeamChatMyAttachmentHelper @Inject constructor(
    private val context: Context,
) {

    companion object {
        /**
         * 3 * 1024 * 1024 = 3,145,728 bytes, the 3 MB limit reported through onExceededSizeLimit.
         */
        private const val MAX_SIZE_ATTACHMENT = 3 * 1024 * 1024
    }


    /**
     * Слушатель на события [TeamChatMyAttachmentHelper]
     */
    interface Listener {

        /**
         * Срабатывает когда вложение превысило ограничение по размеру в 3mb
         */
        fun onExceededSizeLimit()

        /**
         * Срабатывает когда требуется заполнить список вложений
         *
         * @param myAttachmentImageList список вложений с-image
         * @param myAttachmentDocumentList список вложений с-document
         */
        fun fillMyAttachmentList(
            myAttachmentImageList: List<MyAttachment>,
            myAttachmentDocumentList: List<MyAttachment>
        )
    }

    /**
     * Null until init is called; before that, listener notifications are skipped.
     */
    private var listener: Listener? = null

    private val myAttachmentImageList = mutableListOf<MyAttachment>()
    private val myAttachmentDocumentList = mutableListOf<MyAttachment>()

    /**
     * Функция для подключения слушателей
     *
     * @param listener слушатель на события [TeamChatMyAttachmentHelper]
     */
    fun init(listener: Listener) {
        this.listener = listener
    }

    /**
     * Проверяет есть ли в списке хоть одно вложение
     *
     * @return флаг наличия вложений
     */
    fun hasAttachment(): Boolean = myAttachmentImageList.isNotEmpty() || myAttachmentDocumentList.isNotEmpty()

    /**
     * Возвращает список вложений для отправки
     *
     * @return список вложений
     */
    suspend fun getAttachmentList(): List<TeamSendMessageUseCase.Params.MyAttachmentParams> {
        // Images come before documents; URIs whose text starts with "http" are left out of the
        // upload.
        val attachmentList =
            (myAttachmentImageList + myAttachmentDocumentList)
                .filter { !it.uri.toString().startsWith("http") }

        return attachmentList.mapNotNull {
            // A URI the resolver cannot open is dropped from the result instead of failing the
            // whole list.
            val imageInputSteam = context.contentResolver.openInputStream(it.uri) ?: return@mapNotNull null

            val tmpFile = createTempRandomFile()
            imageInputSteam.copyToFile(tmpFile)

            // If compression throws, the uncompressed copy is used, and the size limit below still
            // applies to it.
            val compressImage = try {
                context.compressImage(tmpFile)
            } catch (e: Exception) {
                tmpFile
            }

            if (compressImage.length() > MAX_SIZE_ATTACHMENT) {
                listener?.onExceededSizeLimit()

                // Oversized file: the listener is told first, then the job of the calling
                // coroutine is cancelled.
                coroutineContext.job.cancel()
            }

            TeamSendMessageUseCase.Params.MyAttachmentParams(
                parameterName = "attachments",
                name = it.name,
                mimeType = it.mimeType,
                content = compressImage
            )
        }
    }

    /**
     * Функция для установки вложений в [myAttachmentImageList] и [myAttachmentDocumentList] через сущность [FileChoice]
     *
     * @param attachmentList список вложений которые необходимо установить
     * @param type тип вложения которое надо установить
     */
    fun setMyAttachments(attachmentList: List<FileChoice>, type: MediaStorageEnumType) {
        // Replaces rather than appends: both lists are emptied, including the list of the other
        // type.
        clearMyAttachments()

        attachmentList.forEach {
            val attachment = MyAttachment(
                name = it.title,
                uri = it.uri,
                mimeType =  it.mimeType,
                type = type,
            )

            // Types other than IMAGE and DOCUMENT are logged and not kept.
            when (type) {
                MediaStorageEnumType.IMAGE -> myAttachmentImageList.add(attachment)
                MediaStorageEnumType.DOCUMENT -> myAttachmentDocumentList.add(attachment)
                else -> Timber.e(Throwable("MyAttachment have type a $type"))
            }
        }

        fillMyAttachmentList()
    }

    /**
     * Функция для отчистки списка своих вложений
     */
    fun clearMyAttachments() {
        myAttachmentImageList.clear()
        myAttachmentDocumentList.clear()

        fillMyAttachmentList()
    }

    /**
     * Функция для удаления выбранного своего вложения
     *
     * @param attachment вложение которое удаляет пользователь
     */
    fun deleteMyAttachment(attachment: MyAttachment) {
        // The item is looked up only in the list for its own type; other types change nothing.
        when(attachment.type) {
            MediaStorageEnumType.IMAGE -> myAttachmentImageList.remove(attachment)
            MediaStorageEnumType.DOCUMENT -> myAttachmentDocumentList.remove(attachment)
            else -> Unit
        }

        fillMyAttachmentList()
    }

    /**
     * Функция для заполнения списков вложений пользователя
     */
    private fun fillMyAttachmentList() {
        // Copies are passed, so the listener never holds the live mutable lists.
        listener?.fillMyAttachmentList(
            myAttachmentImageList = myAttachmentImageList.toList(),
            myAttachmentDocumentList = myAttachmentDocumentList.toList(),
        )
    }
}
