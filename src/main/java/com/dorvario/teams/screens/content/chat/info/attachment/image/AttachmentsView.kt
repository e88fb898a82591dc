/*
 * Declares what an attachments presenter can ask of its view: show a list of AttachmentItem,
 * switch layout for a ViewAs mode, open a downloaded document by Uri, and open settings.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import android.net.Uri
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView
import com.dorvario.teams.adapters.info.attachment.items.AttachmentItem

interface AttachmentsView : BaseMvpLocalFragmentView {

    fun fillAttachmentList(list: List<AttachmentItem>)

    fun setLayoutManager(viewAs: AttachmentSettings.ViewAs)

    fun openDocumentAttachment(
        uri: Uri,
        downloadFileEntity: DownloadFileEntity,
        documentAttachment: AttachmentEntity
    )

    fun openSettings()

}
