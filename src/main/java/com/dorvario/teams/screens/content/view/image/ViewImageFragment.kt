/*
 * Shows one image attachment full screen and lets the user save it. The image is loaded from the
 * attachment's url into the photo view once the view is created, and saving is passed to the
 * presenter. Below Android Q, saving waits for the storage-write permission. If the permission is
 * refused and no rationale may be shown, the presenter shows a dialog, and openSettings sends the
 * user to this app's settings page.
 */
package com.dorvario.teams.screens.content.view.image

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.teams.R
import java.io.Serializable
import moxy.ktx.moxyPresenter

class ViewImageFragment : BaseMvpLocalFragment<ViewImageView, ViewImageFragment.Args>(), ViewImageView {

    override val presenter by moxyPresenter { scope.getInstance(ViewImagePresenter::class.java) }

    override val layoutRes: Int
        get() = R.layout.fragment_view_image

    /**
     * Both launchers are registered as property initializers because AndroidX requires
     * registerForActivityResult before the fragment is created. This one's result callback does
     * nothing.
     */
    private val startSettingScreen: ActivityResultLauncher<Int> =
        registerForActivityResult(StartSettingsActivityContract()) { }

    private val writeExternalStorage = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            presenter.saveImage(args.initParams.imageAttachment)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            presenter.showPermissionRationaleDialog()
        }
    }

    override fun openSettings() {
        // createIntent ignores the Int input, so the value 1 has no effect.
        startSettingScreen.launch(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoView: ImageView = requireView().findViewById(R.id.photo_view)
        val url = args.initParams.imageAttachment.url
        val imageLoader = Coil.imageLoader(photoView.context)
        // Coil runs the request asynchronously and draws the result straight into photoView.
        val request = ImageRequest.Builder(photoView.context)
            .data(url)
            .target(photoView)
            .build()
        imageLoader.enqueue(request)
    }

    override fun setListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }
        requireView().findViewById<AppCompatImageView>(R.id.download_btn).setOnClickListener {
            // On API 29 and later the save goes ahead without a permission request. Older versions
            // save only from the permission callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.saveImage(args.initParams.imageAttachment)
            } else {
                writeExternalStorage.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseArgs

    data class InitParams(
        val imageAttachment: AttachmentEntity
    ) : Serializable

    // Opens the system settings page of this application.
    class StartSettingsActivityContract : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            return intent
        }

        /**
         * The callback in startSettingScreen ignores the result, so it is always an empty string.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String = ""
    }

    companion object {
        fun newInstance(): ViewImageFragment = ViewImageFragment()
    }
}
