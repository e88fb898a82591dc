/*
 * Declares the calls the presenter makes on the contact list screen: refresh spinner, list data,
 * and opening settings.
 */
package com.dorvario.contacts.screens.content.main

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface ContactsMainListView : BaseMvpLocalFragmentView {
    fun showSwipeRefresh(isShow: Boolean)
    fun fillContactList(contactListData: ContactsMainListPresenter.ContactListData)
    fun openSettings()
}
