/*
 * Collects and opens team chat attachments. Files come from a bottom-sheet chooser, an image
 * pasted from the clipboard, or the attachments of a message being edited, and each path ends in
 * TeamChatMyAttachmentHelper.setMyAttachments. That helper and
 * TeamChatOpenDocumentAttachmentHelper call back into this class through their Listener
 * interfaces, and those calls are forwarded to the screen's Listener given to init.
 * previousAttachmentList holds the last accepted selection: it is handed back to the chooser, kept
 * in step on delete and used for the three-item clipboard limit.
 */
package com.dorvario.teams.util.thread.helper

import android.content.Context
import android.net.Uri
import com.dorvario.data.util.extension.getMimeType
import com.dorvario.data.util.extension.getNameWithoutExtension
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.domain.type.mimetype.mimetype.EmptyMimeType
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase
import com.dorvario.filechooser.fileloader.filetype.DocumentChoice
import com.dorvario.filechooser.fileloader.filetype.FileChoice
import com.dorvario.filechooser.fileloader.filetype.ImageChoice
import com.dorvario.filechooser.mvp.FileChooserScreen
import com.dorvario.filechooser.mvp.container.FileChooserContainerBottomSheetDialog
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.R
import com.dorvario.teams.entity.chat.message.TeamChatMessageItemEntity
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.cannotopenfile.TeamCannotOpenFileFragment
import com.dorvario.teams.screens.content.view.image.ViewImageFragment
import com.dorvario.teams.screens.content.view.video.ViewVideoFragment
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper
import com.dorvario.teams.util.chat.helper.TeamChatMyAttachmentHelper
import com.dorvario.teams.util.chat.helper.TeamChatOpenDocumentAttachmentHelper
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import toothpick.Scope
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.random.Random

/**
 * Implements both helper listeners so one object can relay their callbacks to the screen.
 */
class TeamChatAttachmentHelper @Inject constructor(
    private val context: Context,
    private val scope: Scope,
    private val router: CustomRouter,
    private val teamChatOpenDocumentAttachmentHelper: TeamChatOpenDocumentAttachmentHelper,
    private val teamChatMyAttachmentHelper: TeamChatMyAttachmentHelper,
    private val fileProviderUtilListener: FileProviderUtilListener
) : TeamChatOpenDocumentAttachmentHelper.Listener, TeamChatMyAttachmentHelper.Listener {

    // Coroutine Scope
    private lateinit var coroutineScope: CoroutineScope

    // Interface
    private var listener: Listener? = null

    // Список предыдущих аттачментов
    var previousAttachmentList: MutableList<FileChoice> = mutableListOf()
        /**
         * Only this class can replace the list, but callers holding the reference can still change
         * its contents.
         */
        private set

    // Список аттачментов редактируемого сообщения
    val editingMessageAttachmentList: MutableList<FileChoice> = mutableListOf()

    /**
     * Must run before the other methods, because the helpers only report back once init has
     * registered this object with them. Until it runs, listener is null and every listener?. call
     * here does nothing.
     */
    suspend fun init(listener: Listener) {
        coroutineScope = CoroutineScope(coroutineContext)

        this.listener = listener

        teamChatOpenDocumentAttachmentHelper.init(this)
        teamChatMyAttachmentHelper.init(this)
    }

    // ->Файлы

    // Загрузка файла
    fun onClickAddAttachmentBtn() {
        openFileChooser()
    }

    // Открытие файлового менеджера
    private fun openFileChooser() {
        // Passes the current selection and this scope's name as a string, and the anonymous
        // listener receives the chooser's result.
        router.navigateTo(
            FileChooserScreen.FilesChooserContainerBottomSheetScreen(
                args = FileChooserContainerBottomSheetDialog.Args(
                    previousAttachmentList = previousAttachmentList,
                    parentScope = scope.name.toString()
                ),
                listener = object : FileChooserContainerBottomSheetDialog.Listener {
                    // The media type comes from the first element only: a list starting with an
                    // ImageChoice is sent as IMAGE, and an empty list falls to UNKNOWN.
                    override fun onSelectedAttachmentList(attachmentList: List<FileChoice>) {
                        // Запоминаем последний список выбранных аттачментов
                        previousAttachmentList = attachmentList.toMutableList()

                        // Устанавливаем наши аттачменты
                        setMyAttachments(
                            attachmentList = attachmentList,
                            type = when (attachmentList.firstOrNull()) {
                                is ImageChoice -> MediaStorageEnumType.IMAGE
                                is DocumentChoice -> MediaStorageEnumType.DOCUMENT
                                else -> MediaStorageEnumType.UNKNOWN
                            }
                        )
                    }

                    // Uris picked as documents take the filtering and three-item cap in
                    // setDocumentAttachments.
                    override fun onSelectDocumentUriList(uriList: List<Uri>) {
                        setDocumentAttachments(uriList)
                    }
                }
            ),
        )
    }

    /**
     * Drops Uris whose MIME type resolves to EmptyMimeType.EMPTY, keeps at most three and replaces
     * previousAttachmentList with the result rather than merging. For example, 5 Uris with 1
     * unreadable leave 4, so both snackbars are requested in turn and the first three get ids -1,
     * -2 and -3.
     */
    fun setDocumentAttachments(uriList: List<Uri>) {
        // Убираем файлы, формат которых мы не можем определить
        val filteredUriList = uriList.filter { it.getMimeType(context) != EmptyMimeType.EMPTY }

        // Если файлы не прошли через фильтр -> оповещаем юзера
        if (filteredUriList.size < uriList.size)
            listener?.showSnackbar(
                R.string.chat_attachment_error_not_allow_file_type,
                ShowSnackbarDuration.LONG
            )

        // Если количество файлов больше 3 -> оповещаем юзера
        if (filteredUriList.size > 3)
            listener?.showSnackbar(
                R.string.chat_attachment_more_then_three,
                ShowSnackbarDuration.LONG
            )

        // Устанавливаем наши аттачменты
        setMyAttachments(
            attachmentList = filteredUriList
                .take(n = 3)
                .mapIndexed { index, uri ->
                    DocumentChoice(
                        id = -index - 1,
                        uri = uri,
                        title = uri.getNameWithoutExtension(context),
                        mimeType = run {
                            // Ищем тип документа по mime type
                            val mimeType = uri.getMimeType(context).mimeType
                            for (documentMimeType in DocumentMimeType.values()) {
                                if (documentMimeType.typeString() == null)
                                    return@run documentMimeType.returnUnknown() as DocumentMimeType
                                if (documentMimeType.typeString() == mimeType)
                                    return@run documentMimeType
                            }
                            DocumentMimeType.values().first().returnUnknown() as DocumentMimeType
                        }
                    )
                }
                .also { previousAttachmentList = it.toMutableList<FileChoice>() },
            type = MediaStorageEnumType.DOCUMENT
        )
    }

    /**
     * Thin delegate that keeps every selection path going through one call.
     */
    private fun setMyAttachments(attachmentList: List<FileChoice>, type: MediaStorageEnumType) {
        teamChatMyAttachmentHelper.setMyAttachments(
            attachmentList = attachmentList,
            type = type
        )
    }

    /**
     * Only DOCUMENT reaches a suspending call. Any type other than IMAGE, DOCUMENT or VIDEO is
     * ignored without feedback.
     */
    suspend fun onClickAttachment(attachment: AttachmentEntity) {
        when (attachment.type) {
            MediaStorageEnumType.IMAGE -> onClickImageAttachment(attachment)
            MediaStorageEnumType.DOCUMENT -> onClickDocumentAttachment(attachment)
            MediaStorageEnumType.VIDEO -> onClickVideoAttachment(attachment)
            else -> {}
        }
    }

    /**
     * Adds the image viewer with the whole attachment entity and this scope's name as parentScope.
     */
    private fun onClickImageAttachment(attachment: AttachmentEntity) {
        router.add(
            TeamsScreens.ViewImageScreen(
                args = ViewImageFragment.Args(
                    initParams = ViewImageFragment.InitParams(
                        imageAttachment = attachment
                    ),
                    parentScope = scope.name.toString()
                )
            )
        )
    }

    /**
     * The result returns through openDocumentAttachment or onOpenDocumentAttachmentError, which
     * this class overrides as that helper's listener.
     */
    private suspend fun onClickDocumentAttachment(attachment: AttachmentEntity) {
        // Скачиваем аттачмент
        teamChatOpenDocumentAttachmentHelper.downloadDocumentAttachment(attachment)
    }

    /**
     * Relays the helper's result to the screen unchanged.
     */
    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        listener?.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
    }

    /**
     * The exception is neither logged nor inspected, so every failure shows the same download
     * error snackbar.
     */
    override fun onOpenDocumentAttachmentError(e: Exception) {
        listener?.showSnackbar(
            R.string.cannot_open_file_error_download,
            ShowSnackbarDuration.LONG
        )
    }

    /**
     * Same as the image case, but for the video viewer screen.
     */
    private fun onClickVideoAttachment(attachment: AttachmentEntity) {
        router.add(
            TeamsScreens.ViewVideoScreen(
                args = ViewVideoFragment.Args(
                    initParams = ViewVideoFragment.InitParams(
                        videoAttachment = attachment
                    ),
                    parentScope = scope.name.toString()
                )
            )
        )
    }

    /**
     * Returns the helper's current attachments as send-message params.
     */
    suspend fun getAttachmentList(): List<TeamSendMessageUseCase.Params.MyAttachmentParams> {
        return teamChatMyAttachmentHelper.getAttachmentList()
    }

    /**
     * Shown when a downloaded document cannot be opened. The screen receives the attachment's full
     * name, extension included.
     */
    fun openCannotOpenFile(
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        router.add(
            screen = TeamsScreens.CannotOpenFileScreenScreen(
                args = TeamCannotOpenFileFragment.Args(
                    downloadFileEntity = downloadFileEntity,
                    name = documentAttachment.name,
                    parentScope = scope.name.toString()
                )
            )
        )
    }

    /**
     * Matches on uri.path, so every previous entry with that path is removed. Then the helper
     * drops its own copy, which keeps the chooser preselection and the clipboard count in line
     * with what is shown.
     */
    fun onClickDeleteMyAttachment(attachment: TeamChatMessageHelper.MyAttachment) {
        previousAttachmentList.removeIf { it.uri.path == attachment.uri.path }
        teamChatMyAttachmentHelper.deleteMyAttachment(attachment)
    }

    /**
     * Forwards the helper's size-limit signal to the screen.
     */
    override fun onExceededSizeLimit() {
        listener?.onExceededSizeLimit()
    }

    /**
     * Relays the helper's split image and document lists to the screen.
     */
    override fun fillMyAttachmentList(
        myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
        myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>
    ) {
        listener?.fillMyAttachmentList(
            myAttachmentImageList = myAttachmentImageList,
            myAttachmentDocumentList = myAttachmentDocumentList
        )
    }

    /**
     * Clears the helper's attachments only; previousAttachmentList and
     * editingMessageAttachmentList keep their contents.
     */
    fun clearMyAttachments() {
        teamChatMyAttachmentHelper.clearMyAttachments()
    }

    /**
     * Rebuilds the editing list from the message on each call. Clearing first prevents entries
     * from an earlier edit from piling up.
     */
    fun initEditingMessageAttachmentList(message: TeamChatMessageItemEntity) {
        editingMessageAttachmentList.clear()

        message.attachments.forEach {
            // id аттачмента
            val id = it.id

            // Название аттачмента БЕЗ расширения файла
            val name = run {
                // Takes the text after the last dot, or "" when there is none. For "report.pdf"
                // the title becomes "report", and for "notes" the name is kept whole.
                val fileExtension = it.name.substringAfterLast(".", "")

                return@run if (fileExtension.isNotBlank())
                    it.name.replace(".$fileExtension", "") else it.name
            }

            // Uri
            val uri = Uri.parse(it.url)

            // Расширение файла
            val extensionMimeType = it.name.substringAfterLast(".", "")

            // Заполняем аттачменты
            when (it.type) {
                // Matches the extension to ImageMimeType.extensionMimeType by exact string
                // equality. With no match it uses returnDefault() of the first enum value.
                MediaStorageEnumType.IMAGE -> editingMessageAttachmentList.add(
                    ImageChoice(
                        id = id,
                        uri = uri,
                        title = name,
                        mimeType = ImageMimeType.values()
                            .firstOrNull { it.extensionMimeType == extensionMimeType }
                            ?: ImageMimeType.values().first().returnDefault() as ImageMimeType
                    )
                )

                // Same lookup as for images, but against DocumentMimeType.
                MediaStorageEnumType.DOCUMENT -> editingMessageAttachmentList.add(
                    DocumentChoice(
                        id = id,
                        uri = uri,
                        title = name,
                        mimeType = DocumentMimeType.values()
                            .firstOrNull { it.extensionMimeType == extensionMimeType }
                            ?: DocumentMimeType.values().first()
                                .returnDefault() as DocumentMimeType
                    )
                )

                else -> Timber.e(Throwable("AttachmentEntity have type $it.type"))
            }
        }

        // The copy lets later clipboard additions to previousAttachmentList leave
        // editingMessageAttachmentList untouched. As elsewhere, the first element decides the type
        // for the whole list.
        previousAttachmentList = editingMessageAttachmentList.toMutableList()
        setMyAttachments(
            attachmentList = editingMessageAttachmentList,
            type = when (editingMessageAttachmentList.firstOrNull()) {
                is ImageChoice -> MediaStorageEnumType.IMAGE
                is DocumentChoice -> MediaStorageEnumType.DOCUMENT
                else -> MediaStorageEnumType.UNKNOWN
            }
        )
    }

    /**
     * Enforces the limit of three against previousAttachmentList before doing any file work. For
     * example, with 2 entries the paste is accepted and the list grows to 3, and a fourth paste
     * only shows max_count_attachments.
     */
    fun addImageAttachmentFromClipboard(tempFile: File) {
        if (previousAttachmentList.size >= 3) {
            listener?.showSnackbar(
                R.string.max_count_attachments,
                ShowSnackbarDuration.SHORT
            )
            return
        }

        // Exceptions from the provider are logged and turned into null, so a thrown error and a
        // null Uri lead to the same snackbar.
        val uri = try {
            fileProviderUtilListener.getUriProvideFile(
                file = tempFile,
                name = tempFile.name
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        if (uri == null) {
            listener?.showSnackbar(
                R.string.chat_error_paste_image_from_clipboard,
                ShowSnackbarDuration.SHORT
            )
            return
        }

        val name = tempFile.name
        // The pasted image is always labelled PNG and gets a random id, unlike the negative index
        // ids from setDocumentAttachments. It is appended to the existing selection rather than
        // replacing it.
        previousAttachmentList.add(
            ImageChoice(
                id = Random.nextInt(),
                uri = uri,
                title = name,
                mimeType = ImageMimeType.PNG
            )
        )
        // The type follows the first existing entry, so an image pasted after documents is sent
        // with type DOCUMENT.
        val type = when (previousAttachmentList.firstOrNull()) {
            is ImageChoice -> MediaStorageEnumType.IMAGE
            is DocumentChoice -> MediaStorageEnumType.DOCUMENT
            else -> MediaStorageEnumType.UNKNOWN
        }
        // Passes the previousAttachmentList instance itself, not a copy.
        setMyAttachments(previousAttachmentList, type)
    }

    /**
     * Callbacks implemented by the chat screen that owns this helper.
     */
    interface Listener {
        fun openDocumentAttachment(
            uri: Uri,
            downloadFileEntity: DownloadFileEntity,
            documentAttachment: AttachmentEntity
        )

        fun getDocument()
        fun onExceededSizeLimit()
        fun fillMyAttachmentList(
            myAttachmentImageList: List<TeamChatMessageHelper.MyAttachment>,
            myAttachmentDocumentList: List<TeamChatMessageHelper.MyAttachment>
        )

        /**
         * idStringRes is a string resource id such as R.string.max_count_attachments.
         */
        fun showSnackbar(idStringRes: Int, duration: ShowSnackbarDuration)
    }
}
