/*
 * Shows a screen for a chat file that cannot be opened and offers to download it instead. The
 * download button passes the file and name from Args to the presenter, which saves it. Before
 * Android Q, the fragment first asks for write storage permission. If that permission is refused
 * for good, the presenter is asked for a rationale dialog, and openSettings opens the settings
 * contract.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.teams.R
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment
import kotlinx.android.synthetic.main.fragment_team_cannot_open_file.*
import moxy.ktx.moxyPresenter

class TeamCannotOpenFileFragment : BaseMvpLocalFragment<TeamCannotOpenFileView, TeamCannotOpenFileFragment.Args>(),
    TeamCannotOpenFileView {
    data class Args(val downloadFileEntity: DownloadFileEntity, val name: String, override val parentScope: String) :
        BaseArgs

    override val presenter: TeamCannotOpenFilePresenter by moxyPresenter {
        scope.getInstance(TeamCannotOpenFilePresenter::class.java)
    }

    override val layoutRes: Int get() = R.layout.fragment_team_cannot_open_file
    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires.
     */
    private val writeExternalStorage =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                presenter.saveFile(args.downloadFileEntity, args.name)
            } else {
                // After a denial, this returns false once the user has chosen not to be asked
                // again, so the dialog appears only when no system prompt will follow.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    presenter.showPermissionRationaleDialog()
                }
            }
        }

    /**
     * The result from the settings screen is ignored.
     */
    private val startSettingScreen =
        registerForActivityResult(TeamChatMessageFragment.StartSettingsActivityContract()) {
        }

    override fun setListeners() {
        arrow_back.setOnClickListener {
            onBackPressed()
        }

        download_btn.setOnClickListener {
            // From Android Q on the file is saved without asking for the storage permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.saveFile(args.downloadFileEntity, args.name)
            } else {
                writeExternalStorage.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

        }
    }

    override fun openSettings() {
        startSettingScreen.launch(1)
    }

    companion object {
        fun newInstance() = TeamCannotOpenFileFragment()
    }
}
