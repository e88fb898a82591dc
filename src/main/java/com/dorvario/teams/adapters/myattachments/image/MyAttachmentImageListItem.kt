/*
 * Row view for an image attachment: init inflates its layout, the image setter loads the given URI
 * into the image view through Coil's shared loader, and the delete button is wired to an optional
 * callback.
 */
package com.dorvario.teams.adapters.myattachments.image

import android.content.Context
import android.net.Uri
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.teams.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyAttachmentImageListItem @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_my_attachment_image_list, this)
    }

    @ModelProp
    fun image(url: Uri) {
        val imageView = findViewById<AppCompatImageView>(R.id.image_iv)
        imageView.context.let {
            val imageLoader = Coil.imageLoader(it)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
            // enqueue loads in the background; because the request targets the image view, the
            // picture appears there once loading finishes.
            imageLoader.enqueue(request)
        }
    }

    @CallbackProp
    fun onClickDelete(callback: (() -> Unit)?) {
        // A null callback leaves a listener that does nothing on tap.
        findViewById<AppCompatImageView>(R.id.delete_btn).setOnClickListener { callback?.invoke() }
    }

}
