/*
 * On first attach, this presenter installs the main contact list as the root screen and passes its
 * own scopeName as the list's parentScope. It keeps a reference to the list fragment so that a
 * back press can end an active search before the default back handling runs.
 */
package com.dorvario.contacts.screens.container

import com.dorvario.contacts.navigation.ContactsScreens
import com.dorvario.contacts.screens.content.main.ContactsMainListFragment
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddlePresenter
import com.dorvario.navigation.custom.router.CustomRouter
import javax.inject.Inject

class ContactsContainerPresenter @Inject constructor() :
    BaseMvpMiddlePresenter<ContactsContainerView>() {

    /**
     * Set only in onFirstViewAttach, so an earlier onBackPressed would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainListFragment: ContactsMainListFragment

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        routerLaunch { router: CustomRouter ->
            ContactsScreens.ContactsMainListScreen(
                args = ContactsMainListFragment.Args(
                    parentScope = scopeName,
                )
            ).also { screen: ContactsScreens.ContactsMainListScreen ->
                mainListFragment = screen.getFragment() as ContactsMainListFragment
                router.newRootScreen(screen)
            }
        }
    }

    override fun onBackPressed() {
        // When the list reports that it ended a search, the back press is consumed here.
        if (mainListFragment.checkForEndSearch()) return
        super.onBackPressed()
    }
}
