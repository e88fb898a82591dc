/*
 * Custom view for one attachment list row, inflated from item_attachment_generic_list. Epoxy
 * configures it through the annotated setters, and each setter writes straight into a child view
 * found by id. The thumbnail slot shows a loaded remote image for image attachments or a fixed
 * icon for other types. The download area shows a button, a spinner or nothing, depending on the
 * item's flags.
 */
package com.dorvario.teams.adapters.info.attachment.items

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import coil.transform.RoundedCornersTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity
import com.dorvario.domain.type.mediastorage.MediaStorageEnumType
import com.dorvario.teams.R

class AttachmentItemGenericList(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.item_attachment_generic_list, this)
  }

  @ModelProp
  fun image(attachment: AttachmentWithMessageEntity) {
    // Both image views are hidden first so that a reused row never keeps the other type's view
    // visible; the matching view is then shown.
    findViewById<AppCompatImageView>(R.id.image_iv).visibility = View.INVISIBLE
    findViewById<AppCompatImageView>(R.id.image_file_iv).isVisible = false

    if(attachment.type == MediaStorageEnumType.IMAGE) {
      findViewById<AppCompatImageView>(R.id.image_iv).apply {
        isVisible = true
        load(attachment.url) {
          transformations(RoundedCornersTransformation(12f))
          error(R.drawable.ic_broken_image)
        }
      }

    } else {
      findViewById<AppCompatImageView>(R.id.image_file_iv).apply {
        isVisible = true
        load(
          when (attachment.type) {
            // Video gets the camera icon, and every other non-image type gets the document icon.
            MediaStorageEnumType.VIDEO -> R.drawable.ic_camera_outline_blue_light
            else -> R.drawable.ic_document
          }
        )
      }
    }
  }

  @ModelProp
  fun name(name: String?) {
    findViewById<AppCompatTextView>(R.id.name_tv).text = name
  }

  @ModelProp
  fun date(date: CharSequence?) {
    findViewById<AppCompatTextView>(R.id.date_tv).text = date
  }

  @ModelProp
  fun size(size: String?) {
    findViewById<AppCompatTextView>(R.id.size_tv).text = size
  }

  @ModelProp
  fun download(item: AttachmentItem) {
    // A finished download hides both controls. Otherwise exactly one shows; for example,
    // isDownloading true shows the spinner and hides the button.
    if(item.isDownloaded) {
      findViewById<ImageView>(R.id.download_btn).isVisible = false
      findViewById<ProgressBar>(R.id.download_progress_circular).isVisible = false
    } else {
      findViewById<ImageView>(R.id.download_btn).isVisible = !item.isDownloading
      findViewById<ProgressBar>(R.id.download_progress_circular).isVisible = item.isDownloading
    }
  }

  @CallbackProp
  fun onClickOpen(callback: (() -> Unit)?) {
    // Tapping anywhere on the row opens the attachment; a null callback leaves a listener that
    // does nothing.
    findViewById<ConstraintLayout>(R.id.root_container).setOnClickListener {
      callback?.invoke()
    }
  }

  @CallbackProp
  fun onClickDownload(callback: (() -> Unit)?) {
    findViewById<ImageView>(R.id.download_btn).setOnClickListener {
      callback?.invoke()
    }
  }

}
