/*
 * Backs the screen shown when a chat file cannot be opened. On first attach it hides the keyboard.
 * It saves a downloaded file to external storage behind a loading screen. It also offers a
 * permission dialog whose settings button asks the view to open settings. Router work goes through
 * routerLaunch, and view calls go through launchMain or the view state.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile

import com.dorvario.data.util.extension.saveFileToExternalStorage
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import com.dorvario.teams.R
import kotlinx.coroutines.delay
import javax.inject.Inject

class TeamCannotOpenFilePresenter @Inject constructor(
    private val keyboardHandlerListener: KeyboardHandlerListener,
) : BaseMvpLocalPresenter<TeamCannotOpenFileView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // onFirstViewAttach runs once per presenter, so the keyboard is hidden when the screen
        // first appears, not on every reattach.
        keyboardHandlerListener.hide()
    }

    /**
     * name becomes the full name of the saved file, and the callback's Boolean picks one of the
     * two branches below.
     */
    fun saveFile(downloadFileEntity: DownloadFileEntity, name: String) {
        routerLaunch { showLoadingScreen() }
        downloadFileEntity.file.saveFileToExternalStorage(
            fullName = name,
        ) { success ->
            if (success) {
                showSnackbar(R.string.cannot_open_file_download_success, ShowSnackbarDuration.LONG)
                // On success the loading screen is left shown and onBackPressed is called from an
                // IO coroutine 500 ms after the snackbar is requested.
                launchIO {
                    delay(500)
                    onBackPressed()
                }
            } else {
                showSnackbar(R.string.cannot_open_file_error_download, ShowSnackbarDuration.LONG)
                // Only the failure branch hides the loading screen, so the screen stays open after
                // an error.
                routerLaunch { hideLoadingScreen() }
            }
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.chat_add_attachment_dialog_permission_title,
                    description = R.string.chat_add_attachment_dialog_permission_description,
                    titleFirstBtn = R.string.chat_delete_message_dialog_permission_settings_btn,
                    titleSecondBtn = R.string.chat_delete_message_dialog_permission_cancel_btn,
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    // The first button is the settings button.
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        // Only the first button is overridden, so the cancel button keeps the
                        // listener's default behaviour; openSettings is posted through launchMain.
                        launchMain { viewState.openSettings() }
                    }
                },
            )
        }
    }

}
