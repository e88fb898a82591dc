/*
 * Defines the contacts feature's navigation screens. Each screen pairs a new MVP fragment or
 * bottom-sheet dialog with the Args its caller passes in. Building a screen calls the target's
 * newInstance(), so each screen object carries its own instance. ContactsContainerPresenter, for
 * one, builds a screen and hands it straight to the router.
 */
package com.dorvario.contacts.navigation

import com.dorvario.contacts.screens.container.ContactsContainerFragment
import com.dorvario.contacts.screens.container.ContactsContainerView
import com.dorvario.contacts.screens.content.create.ContactCreateFragment
import com.dorvario.contacts.screens.content.create.ContactCreateView
import com.dorvario.contacts.screens.content.info.ContactInfoBottomSheetDialog
import com.dorvario.contacts.screens.content.info.ContactInfoBottomSheetView
import com.dorvario.contacts.screens.content.main.ContactsMainListFragment
import com.dorvario.contacts.screens.content.main.ContactsMainListView
import com.dorvario.mvp.navigation.screen.MvpBottomSheetDialogScreen
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

object ContactsScreens {

    /**
     * Screen for the contacts container, whose Args hold only the parent scope name.
     */
    class ContactsContainerScreen(
        args: ContactsContainerFragment.Args
    ) : MvpFragmentScreen<ContactsContainerView, ContactsContainerFragment.Args>(
        mvpFragment = ContactsContainerFragment.newInstance(),
        args = args
    )

    class ContactsMainListScreen(
        args: ContactsMainListFragment.Args
    ) : MvpFragmentScreen<ContactsMainListView, ContactsMainListFragment.Args>(
        mvpFragment = ContactsMainListFragment.newInstance(),
        args = args
    )

    /**
     * This is the only screen here that wraps a bottom-sheet dialog instead of a fragment, so it
     * goes through MvpBottomSheetDialogScreen and takes mvpBottomSheetDialog.
     */
    class ContactInfoScreen(
        args: ContactInfoBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<ContactInfoBottomSheetView, ContactInfoBottomSheetDialog.Args>(
        mvpBottomSheetDialog = ContactInfoBottomSheetDialog.newInstance(),
        args = args
    )

    class ContactsCreateScreen(
        args: ContactCreateFragment.Args
    ) : MvpFragmentScreen<ContactCreateView, ContactCreateFragment.Args>(
        mvpFragment = ContactCreateFragment.newInstance(),
        args = args
    )
}
