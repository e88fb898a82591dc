/*
 * Shows the cannot-open-file screen for a downloaded attachment, passing the download entity, the
 * attachment's name and the presenter's scope name.
 */
package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.domain.entity.chat.team.AttachmentEntity
import com.dorvario.domain.entity.mediastorage.DownloadFileEntity
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.teams.navigation.TeamsScreens
import com.dorvario.teams.screens.content.chat.cannotopenfile.TeamCannotOpenFileFragment

internal suspend fun CustomRouter.openCannotOpenFile(downloadFileEntity: DownloadFileEntity,
                                                     documentData: AttachmentEntity,
                                                     presenter: TeamChatMessagePresenter) {
    // Uses add rather than navigateTo; only the name of documentData is forwarded, not the rest of
    // the attachment.
    add(
        TeamsScreens.CannotOpenFileScreenScreen(
            TeamCannotOpenFileFragment.Args(
                downloadFileEntity,
                documentData.name,
                presenter.scopeName
            )
        )
    )
}
