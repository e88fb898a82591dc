/*
 * Grid cell view that shows one image attachment as a rounded thumbnail, loaded from its URL with
 * Coil and replaced by a broken-image icon if loading fails. Tapping the image runs the open
 * callback that Epoxy passes in, and a null callback makes taps do nothing.
 */
package com.dorvario.teams.adapters.info.attachment.items

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.dorvario.teams.R

class AttachmentItemImageGrid(context: Context) : LinearLayout(context) {

  init {
    inflate(context, R.layout.item_attachment_image_grid, this)
  }

  @ModelProp
  fun image(url: String?) {
    findViewById<AppCompatImageView>(R.id.image_iv).load(url) {
      transformations(RoundedCornersTransformation(12f))
      error(R.drawable.ic_broken_image)
    }
  }

  @CallbackProp
  fun onClickOpen(callback: (() -> Unit)?) {
    findViewById<AppCompatImageView>(R.id.image_iv).setOnClickListener {
      callback?.invoke()
    }
  }

}
