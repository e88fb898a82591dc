/*
 * Groups navigation screen definitions; Attachments pairs the fragment from
 * AttachmentsFragment.newInstance() with caller-supplied Args, so the MVP fragment screen base can
 * build and open it.
 */
package com.dorvario.teams.navigation.info

import com.dorvario.mvp.navigation.screen.MvpFragmentScreen
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentsFragment
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentsView

object AttachmentScreens {
    class Attachments(args: AttachmentsFragment.Args) :
        MvpFragmentScreen<AttachmentsView, AttachmentsFragment.Args>(
            mvpFragment = AttachmentsFragment.newInstance(),
            args = args
        )
}
