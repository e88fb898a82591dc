/*
 * Turns a list of attachment items into Epoxy rows. Each item becomes either an image grid cell or
 * a list row with an icon, name, date, size and download control. buildModels picks the layout for
 * each item by calling getAttachmentType and, for images only, getSettings, so both are read on
 * every rebuild. Clicks are passed back to the onClickOpen and onClickDownload lambdas together
 * with the item they belong to.
 */
package com.dorvario.teams.adapters.info.attachment

import android.text.format.DateUtils
import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.teams.adapters.info.attachment.items.AttachmentItem
import com.dorvario.teams.adapters.info.attachment.items.attachmentItemGenericList
import com.dorvario.teams.adapters.info.attachment.items.attachmentItemImageGrid
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings
import java.text.DateFormat

class AttachmentsEpoxyController(
  private val onClickOpen: (item: AttachmentItem) -> Unit,
  private val onClickDownload: (item: AttachmentItem) -> Unit,
  private val getSettings: () -> AttachmentSettings,
  private val getAttachmentType: () -> MediaStorageEnumType
)
  : TypedEpoxyController<List<AttachmentItem>>() {

  override fun buildModels(data: List<AttachmentItem>?) {
    // A null list builds no models, which leaves the view empty.
    data?.forEach { item ->
      if(getAttachmentType() == MediaStorageEnumType.IMAGE) {
        buildItem(getSettings().viewAs, item)
      } else {
        buildItem(AttachmentSettings.ViewAs.LIST, item)
      }
    }
  }

  private fun buildItem(
    viewAs: AttachmentSettings.ViewAs,
    item: AttachmentItem
  ) {
    val attachment = item.attachment

    // Non-image types always reach the list branch, because buildModels forces LIST for them.
    if(viewAs == AttachmentSettings.ViewAs.GRID) {
      attachmentItemImageGrid {
        id(attachment.id)
        image(attachment.url)
        // This is qualified with the controller label because, inside the builder, onClickOpen
        // would resolve to the model's own setter.
        onClickOpen { this@AttachmentsEpoxyController.onClickOpen(item) }
      }
    } else {
      attachmentItemGenericList {
        id(attachment.id)
        image(attachment)
        name(attachment.name)
        date(
          DateUtils.formatSameDayTime(
            attachment.createdAt,
            System.currentTimeMillis(),
            DateFormat.SHORT,
            DateFormat.SHORT,
          )
        )
        // A missing size is shown as 0 B.
        size((attachment.size ?: 0).toLong().bytesToHumanReadableBin())
        download(item)
        onClickOpen { this@AttachmentsEpoxyController.onClickOpen(item) }
        onClickDownload { this@AttachmentsEpoxyController.onClickDownload(item) }
      }
    }
  }
}
