/*
 * Supplies Moxy with a new AttachmentsView$$State that holds the view commands of
 * AttachmentsPresenter.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AttachmentsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AttachmentsView$$State`()
}
