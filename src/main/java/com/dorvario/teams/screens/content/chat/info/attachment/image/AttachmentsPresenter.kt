/*
 * Presents one chat's attachments of a single media type as a paged, sortable list, and opens or
 * saves the attachment the user taps. Pages come from TeamGetAttachmentListUseCase, keyed by the
 * last loaded attachment id, and are added to list without duplicates. Each rebuild sorts list by
 * the current settings and maps it to AttachmentItem rows that carry downloading and
 * already-downloaded flags, then pushes them to the view on the main thread. A save adds the
 * attachment to downloadingList and removes it when it ends, and each change triggers a rebuild.
 * initParams must be set before onFirstViewAttach or any load, because the layout, paging and
 * view-as handling all read it.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorvario.data.util.extension.existFileInDownloadsDir
import com.dorvario.data.util.extension.getFileInDownloadsDir
import com.dorvario.data.util.extension.saveFileToExternalStorage
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.chat.toEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.domain.type.mimetype.MimeTypeProvider
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamGetAttachmentListUseCase
import com.dorvario.domain.usecase.mediastorage.GetMediaStorageFileUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import com.dorvario.teams.adapters.info.attachment.items.AttachmentItem
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings.SortBy
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings.ViewAs
import com.dorvario.teams.screens.content.view.image.ViewImageFragment
import com.dorvario.teams.screens.content.view.video.ViewVideoFragment
import com.dorvario.teams.util.chat.helper.TeamChatOpenDocumentAttachmentHelper
import javax.inject.Inject
import timber.log.Timber

class AttachmentsPresenter @Inject constructor(
    private val context: Context,
    val settings: AttachmentSettings,
    private val teamGetAttachmentListUseCase: TeamGetAttachmentListUseCase,
    private val teamChatOpenDocumentAttachmentHelper: TeamChatOpenDocumentAttachmentHelper,
    private val getMediaStorageFileUseCase: GetMediaStorageFileUseCase,
    private val fileProviderUtilListener: FileProviderUtilListener,
) : BaseMvpLocalPresenter<AttachmentsView>(), AttachmentSettings.Listener,
    TeamChatOpenDocumentAttachmentHelper.Listener {

    companion object {
        /**
         * Page size sent with every attachment request.
         */
        private const val LOAD_LIMIT = 20
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and
     * attachmentType and every load read it.
     */
    lateinit var initParams: AttachmentsFragment.InitParams

    /**
     * Paging cursor: the id of the last element of the most recent non-empty page, null until such
     * a page arrives.
     */
    private var lastAttachmentId: Int? = null

    /**
     * Holds every loaded attachment, sorted in place by each rebuild; equality of
     * AttachmentWithMessageEntity decides duplicates.
     */
    private val list = mutableListOf<AttachmentWithMessageEntity>()
    /**
     * Attachments with a save in progress; rows whose attachment is in here are built with the
     * downloading flag set.
     */
    private val downloadingList = mutableListOf<AttachmentWithMessageEntity>()

    val attachmentType: MediaStorageEnumType get() = initParams.attachmentType

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Registering here routes later sort and view-as changes to onChangeSortBy and
        // onChangeViewAs.
        settings.addListener(this)
        initLayoutManager()
        // The helper reports its download results back through openDocumentAttachment and
        // onOpenDocumentAttachmentError.
        teamChatOpenDocumentAttachmentHelper.init(this)
    }

    // Returns true when the loaded page was empty, i.e. there is nothing more to load.
    suspend fun loadAttachmentList(): Boolean {
        // Starts true and only a non-empty page clears it, so a failed request also reports that
        // there is no more data.
        var isDataOver = true
        val params = TeamGetAttachmentListUseCase.Params(
            initParams.chatId,
            LOAD_LIMIT,
            initParams.attachmentType,
            lastAttachmentId
        )
        teamGetAttachmentListUseCase(params).handle({ attachmentList ->
            if (attachmentList.attachments.isNotEmpty()) {
                isDataOver = false
                // The cursor is taken from the page in server order, before any local sorting.
                lastAttachmentId = attachmentList.attachments.last().id

                list.addAllAvoidingDuplicates(attachmentList.attachments)
            }
            // Runs even for an empty page, so the view still receives the current list.
            fillViewAttachmentList()
        }, { e ->
            showSnackbar(R.string.chat_error_get_attachments)
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        })
        return isDataOver
    }

    fun onClickOpen(item: AttachmentItem) {
        val attachment = item.attachment
        when (attachment.type) {
            MediaStorageEnumType.IMAGE -> {
                openImage(attachment.toEntity())
            }
            MediaStorageEnumType.DOCUMENT -> {
                openDocument(item)
            }
            MediaStorageEnumType.VIDEO -> {
                openVideo(attachment.toEntity())
            }
            else -> {}
        }
    }

    fun saveFile(
        attachment: AttachmentWithMessageEntity,
        onSuccess: (() -> Unit)? = null
    ) {
        // Marked before the IO work starts, so the row shows progress while the file is fetched.
        setIsDownloading(true, attachment)
        launchIO {
            val param = GetMediaStorageFileUseCase.Params(attachment.sourceName, attachment.type)
            getMediaStorageFileUseCase(param).handle({ downloadFileEntity ->
                downloadFileEntity.file.saveFileToExternalStorage(
                    fullName = attachment.name,
                    callback = { isSave ->
                        if (isSave) {
                            // Runs before the snackbar; openDocument uses it to open the file once
                            // it is stored.
                            onSuccess?.invoke()
                            showSnackbar(
                                R.string.cannot_open_file_download_success,
                                duration = ShowSnackbarDuration.LONG
                            )
                        } else {
                            showSnackbar(
                                R.string.cannot_open_file_error_download,
                                duration = ShowSnackbarDuration.LONG
                            )
                        }
                        setIsDownloading(false, attachment)
                    }
                )
            }, { e ->
                Timber.e(e)
                // Clears the downloading flag on failure too, so the row never stays stuck in
                // progress.
                setIsDownloading(false, attachment)
                showSnackbar(
                    R.string.cannot_open_file_error_download,
                    duration = ShowSnackbarDuration.LONG
                )
            })
        }
    }

    private fun fillViewAttachmentList() {
        // Sorting mutates list, so later pages are appended and then re-sorted with everything
        // else. DATE puts the newest first; NAME and SIZE sort ascending, e.g. sizes 300, 100, 200
        // become 100, 200, 300.
        when (settings.sortBy) {
            SortBy.DATE -> {
                if (list.size > 1) {
                    list.sortByDescending { it.createdAt }
                }
            }
            SortBy.NAME -> {
                if (list.size > 1) {
                    list.sortBy { it.name }
                }
            }
            SortBy.SIZE -> {
                if (list.size > 1) {
                    list.sortBy { it.size }
                }
            }
            else -> {}
        }
        // The Downloads check runs by name for every item on every rebuild, so a file saved
        // elsewhere still marks its row as downloaded.
        val mapList = list.map {
            AttachmentItem(
                it,
                downloadingList.contains(it),
                existFileInDownloadsDir(it.name)
            )
        }
        // View commands are issued on the main thread, whichever thread built the rows.
        launchMain {
            viewState.fillAttachmentList(mapList)
        }
    }

    private fun setIsDownloading(isDownloading: Boolean, attachment: AttachmentWithMessageEntity) {
        // A repeated start or an unknown finish changes nothing and causes no rebuild.
        if (isDownloading) {
            if (!downloadingList.contains(attachment)) {
                downloadingList.add(attachment)
                launchMain { fillViewAttachmentList() }
            }
        } else {
            if (downloadingList.remove(attachment)) {
                launchMain { fillViewAttachmentList() }
            }
        }
    }

    override fun onChangeSortBy() {
        fillViewAttachmentList()
    }

    override fun onChangeViewAs() {
        // Only image lists follow the view-as setting; other types stay on LIST, as set in
        // initLayoutManager.
        if (initParams.attachmentType == MediaStorageEnumType.IMAGE) {
            launchMain {
                viewState.setLayoutManager(settings.viewAs)
                // Skips the rebuild before anything has loaded.
                if (list.size > 0) {
                    fillViewAttachmentList()
                }
            }
        }
    }

    override fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    ) {
        // Called by the helper once its download finishes; the view opens the file on the main
        // thread.
        launchMain {
            viewState.openDocumentAttachment(uri, downloadFileEntity, documentAttachment)
        }
    }

    /**
     * The exception itself is dropped; the user only sees the download error snackbar.
     */
    override fun onOpenDocumentAttachmentError(e: Exception) {
        launchMain {
            showSnackbar(R.string.cannot_open_file_error_download)
        }
    }

    private fun initLayoutManager() {
        launchMain {
            // Mirrors onChangeViewAs: images use the saved view-as choice, and every other type is
            // fixed to LIST.
            if (initParams.attachmentType == MediaStorageEnumType.IMAGE) {
                viewState.setLayoutManager(settings.viewAs)
            } else {
                viewState.setLayoutManager(ViewAs.LIST)
            }
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch { router ->
            val dialogParams = CustomizableDialogFragment.Args(
                R.string.chat_add_attachment_dialog_permission_title,
                R.string.chat_add_attachment_dialog_permission_description,
                titleSecondBtn = R.string.chat_delete_message_dialog_permission_cancel_btn,
                titleFirstBtn = R.string.chat_delete_message_dialog_permission_settings_btn,
                isCancelable = true
            )
            // Only the first button has custom behaviour: it asks the view to open the app's
            // system settings.
            router.showCustomizableDialog(
                dialogParams,
                object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }

    /**
     * Opens the image viewer on top of the current screen and passes scopeName along with the
     * attachment.
     */
    private fun openImage(attachment: AttachmentEntity) {
        val viewImageParams = ViewImageFragment.InitParams(attachment)
        routerLaunch { router ->
            router.add(
                TeamsScreens.ViewImageScreen(
                    ViewImageFragment.Args(viewImageParams, scopeName)
                )
            )
        }
    }

    private fun openDocument(item: AttachmentItem) {
        launchIO {
            val attachment = item.attachment.toEntity()
            // With write permission granted, the file is opened straight from the Downloads dir or
            // saved there first; without it, the helper downloads the document and reports back.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val file = getFileInDownloadsDir(attachment.name)
                // The uri and DownloadFileEntity are built before the file exists, so the same
                // values serve both the immediate open and the open after saving.
                val uri =
                    fileProviderUtilListener.getUriProvideFile(file, attachment.name) ?: Uri.parse(
                        ""
                    )
                val downloadFile = DownloadFileEntity(
                    file,
                    MimeTypeProvider.findMimeTypeFromNameExtension(attachment.name).mimeType
                )
                if (file.exists()) {
                    openDocumentAttachment(uri, downloadFile, attachment)
                } else {
                    // The document opens only if the save succeeds; on failure only the error
                    // snackbar appears.
                    saveFile(item.attachment) {
                        openDocumentAttachment(uri, downloadFile, attachment)
                    }
                }
            } else {
                teamChatOpenDocumentAttachmentHelper.downloadDocumentAttachment(attachment)
            }
        }
    }

    /**
     * Opens the video viewer on top of the current screen and passes scopeName along with the
     * attachment.
     */
    private fun openVideo(attachment: AttachmentEntity) {
        val params = ViewVideoFragment.InitParams(attachment)
        routerLaunch { router ->
            router.add(
                TeamsScreens.ViewVideoScreen(
                    ViewVideoFragment.Args(params, scopeName)
                )
            )
        }
    }

    /**
     * Keeps the first occurrence and the incoming order; each contains scans the whole list, so
     * the cost grows with list size times page size.
     */
    private fun <E> MutableList<E>.addAllAvoidingDuplicates(elements: Collection<E>) {
        for (element in elements) {
            if (!contains(element)) {
                add(element)
            }
        }
    }
}
