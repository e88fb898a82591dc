/*
 * Shows one chat's attachments of a single media type in an Epoxy-backed list or grid. The
 * presenter receives the init params in onCreate, and the data loader set up in onViewCreated asks
 * it for pages. It returns items through fillAttachmentList and chooses the layout through
 * setLayoutManager. A download click stores the attachment and requests storage permission; the
 * grant saves the file, and a permanent denial asks the presenter for a rationale dialog, which
 * can lead to openSettings.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.adapters.info.attachment.AttachmentsEpoxyController
import com.dorvario.teams.adapters.info.attachment.items.AttachmentItem
import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader
import kotlinx.android.synthetic.main.fragment_team_chat_info_attachments.*
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import java.io.Serializable

class AttachmentsFragment :
    BaseMvpLocalFragment<AttachmentsView, AttachmentsFragment.Args>(),
    AttachmentsView {

    companion object {
        fun newInstance(): AttachmentsFragment = AttachmentsFragment()
    }

    /**
     * Carries the init params plus the parentScope required by BaseArgs.
     */
    data class Args(val initParams: InitParams, override val parentScope: String) : BaseArgs

    override val layoutRes = R.layout.fragment_team_chat_info_attachments

    data class InitParams(
        val chatId: Int,
        val emptyListDrawableResId: Int,
        val attachmentType: MediaStorageEnumType
    ) : Serializable

    override val presenter: AttachmentsPresenter by moxyPresenter {
        scope.getInstance(AttachmentsPresenter::class.java)
    }

    /**
     * Lazy, so it is built on first use in setupEpoxy. Open and settings callbacks go straight to
     * the presenter, while download goes through this fragment so the permission check runs first.
     */
    private val controller by lazy {
        AttachmentsEpoxyController(
            presenter::onClickOpen,
            ::onClickDownload,
            presenter::settings,
            presenter::attachmentType
        )
    }

    private var attachmentToDownload: AttachmentWithMessageEntity? = null

    /**
     * Neither reversed nor stacked from the end, so the list fills from the top like a normal
     * feed.
     */
    private val epoxyDataLoader = RecyclerViewDataLoader(RecyclerViewDataLoader.FillParams(
        isReverseLayout = false,
        isStackFromEnd = false
    ))
    /**
     * The Activity Result API requires launchers to be registered during initialization, so both
     * are fields. This one ignores its result.
     */
    private val startSettingScreen =
        registerForActivityResult(StartSettingsActivityContract()) {}
    private val writeExternalStorage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Set by onClickDownload before the permission request is launched, but null when
                // the fragment was recreated meanwhile. It is cleared after saving so a later grant
                // cannot save a stale item.
                attachmentToDownload?.let { presenter.saveFile(it) }
                attachmentToDownload = null
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Denied and don't ask again.
                presenter.showPermissionRationaleDialog()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated, so the presenter has the chat id and type before the data
        // loader first calls loadAttachmentList.
        presenter.initParams = args.initParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
        empty_list_icon_iv.setImageResource(args.initParams.emptyListDrawableResId)
    }


    override fun fillAttachmentList(list: List<AttachmentItem>) {
        controller.setData(list)
        // The spinner is hidden on the first delivery. The empty state appears only when the
        // delivered list is empty.
        progress_circular.visibility = View.GONE
        empty_list_container.visible(list.isEmpty())
    }

    /**
     * LIST gives one column, and every other value gives a grid sized to the screen width.
     */
    override fun setLayoutManager(viewAs: AttachmentSettings.ViewAs) {
        epoxy_rv.layoutManager = when (viewAs) {
            AttachmentSettings.ViewAs.LIST -> {
                LinearLayoutManager(requireContext())
            }
            else -> {
                GridLayoutManager(
                    requireContext(),
                    calculateNoOfColumns(R.dimen.attachment_item_grid_size)
                )
            }
        }
    }

    override fun openDocumentAttachment(
        uri: Uri, downloadFileEntity: DownloadFileEntity, documentAttachment: AttachmentEntity
    ) {
        // startActivity throws when no installed app handles the content type, and that case ends
        // in the snackbar.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, downloadFileEntity.contentType)
            // Lets the viewer app read the content URI without holding its own storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: Exception) {
            showSnackbar(R.string.cannot_open_file_title)
        }
    }

    /**
     * Stored before launching, because the permission callback reads this field to know what to
     * save.
     */
    private fun onClickDownload(item: AttachmentItem) {
        attachmentToDownload = item.attachment
        writeExternalStorage.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", context.packageName, null)
            }
        }

        /**
         * No data comes back from the settings screen, so the result is a constant.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String = ""

    }

    override fun openSettings() {
        // createIntent does not read the input, so the number has no effect.
        startSettingScreen.launch(1)
    }

    private fun setupEpoxy() {
        epoxy_rv.setController(controller)
        // Runs in lifecycleScope, so the loading coroutine is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            epoxyDataLoader.setDataLoader(epoxy_rv) {
                presenter.loadAttachmentList()
            }
        }
    }

    /**
     * getDimension returns pixels, so both values share a unit and the quotient is truncated. For
     * example, 1080 px of width with a 320 px column gives 3.375, which becomes 3 columns.
     */
    private fun calculateNoOfColumns(widthResDimen: Int): Int {
        val context = requireContext()
        val columnWidthDp = context.resources.getDimension(widthResDimen)
        return (context.resources.displayMetrics.widthPixels / columnWidthDp).toInt()
    }

}
