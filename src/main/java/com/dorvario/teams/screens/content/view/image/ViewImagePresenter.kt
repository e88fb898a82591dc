/*
 * Saves an attachment's image to external storage and shows a dialog that leads to the app
 * settings. saveImage builds a Coil request for the attachment URL. Inside launchIO it then loads
 * the image, converts the drawable to a bitmap and then to a file, and picks a mime type from the
 * file name's extension. It reports the storage callback's result as a snackbar.
 * showPermissionRationaleDialog opens the dialog through the router, and its first button moves to
 * launchMain before asking the view to open settings.
 */
package com.dorvario.teams.screens.content.view.image

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import com.dorvario.data.util.extension.saveImageToExternalStorage
import com.dorvario.data.util.extension.toFile
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.type.mimetype.mimetype.ImageMimeType
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import javax.inject.Inject

class ViewImagePresenter @Inject constructor(
    private val context: Context
) : BaseMvpLocalPresenter<ViewImageView>() {

    fun saveImage(attachment: AttachmentEntity) {
        val request = ImageRequest.Builder(context)
            .data(attachment.url)
            .build()
        launchIO {
            val loader = Coil.imageLoader(context)
            val result = loader.execute(request)
            // If loading yields no drawable, bitmap is null, so nothing is saved and no snackbar
            // is shown.
            val bitmap = result.drawable?.toBitmap()
            // For "photo.jpg" the extension is "jpg", and the two removeSuffix calls give "photo".
            // For "photo" with no dot, the extension is "" and the name stays "photo".
            val extension = attachment.name.substringAfterLast('.', "")
            val name = attachment.name.removeSuffix(extension).removeSuffix(".")
            // Unknown extensions fall back to the default image mime type
            val contentType = ImageMimeType.values()
                .firstOrNull { it.extensionMimeType == extension }
                ?: ImageMimeType.values().first().returnDefault() as ImageMimeType
            // The callback's success flag selects the success or the error snackbar text.
            bitmap?.toFile()?.saveImageToExternalStorage(
                context.contentResolver,
                name,
                contentType
            ) { success ->
                if (success) {
                    showSnackbar(R.string.view_image_save_success)
                } else showSnackbar(R.string.view_image_save_error)
            }
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch {
            it.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.chat_add_attachment_dialog_permission_title,
                    description = R.string.chat_add_attachment_dialog_permission_description,
                    titleSecondBtn = R.string.chat_delete_message_dialog_permission_cancel_btn,
                    titleFirstBtn = R.string.chat_delete_message_dialog_permission_settings_btn,
                    isCancelable = true
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        // The click arrives from the dialog, and view commands are sent from
                        // launchMain.
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                }
            )
        }
    }
}
