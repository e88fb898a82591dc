/*
 * Declares the navigation targets of the customers feature: each nested class binds a newly
 * created fragment or bottom-sheet dialog to the typed Args it must receive, so a caller builds a
 * screen from the Args alone and hands it to a router.
 */
package com.dorvario.customers.navigation

import com.dorvario.customers.screens.container.CustomersContainerFragment
import com.dorvario.customers.screens.container.CustomersContainerView
import com.dorvario.customers.screens.content.chat.CustomerChatFragment
import com.dorvario.customers.screens.content.chat.CustomerChatView
import com.dorvario.customers.screens.content.chatlist.CustomersChatListFragment
import com.dorvario.customers.screens.content.chatlist.CustomersChatListView
import com.dorvario.customers.screens.content.createchat.CustomerCreateChatBottomSheetDialog
import com.dorvario.customers.screens.content.createchat.CustomerCreateChatBottomSheetView
import com.dorvario.customers.screens.content.main.MainCustomersFragment
import com.dorvario.customers.screens.content.main.MainCustomersView
import com.dorvario.mvp.navigation.screen.MvpBottomSheetDialogScreen
import com.dorvario.mvp.navigation.screen.MvpFragmentScreen

/**
 * Only a namespace: four nested screens are fragment screens and one is a bottom-sheet dialog
 * screen.
 */
object CustomersScreens {

    /**
     * newInstance() runs when the screen object is constructed, so each new screen object carries
     * its own fragment instance rather than sharing one.
     */
    class CustomersContainerScreen(
        args: CustomersContainerFragment.Args
    ) : MvpFragmentScreen<CustomersContainerView, CustomersContainerFragment.Args>(
        CustomersContainerFragment.newInstance(),
        args
    )

    class CustomersScreen(
        args: MainCustomersFragment.Args
    ) : MvpFragmentScreen<MainCustomersView, MainCustomersFragment.Args>(
        MainCustomersFragment.newInstance(),
        args
    )

    class CustomersChatListScreen(
        args: CustomersChatListFragment.Args
    ) : MvpFragmentScreen<CustomersChatListView, CustomersChatListFragment.Args>(
        CustomersChatListFragment.newInstance(),
        args
    )

    class CustomersChatScreen(
        args: CustomerChatFragment.Args
    ) : MvpFragmentScreen<CustomerChatView, CustomerChatFragment.Args>(
        CustomerChatFragment.newInstance(),
        args
    )

    /**
     * Uses the bottom-sheet base class, so this target is shown as a dialog rather than through
     * the fragment screen type the others use.
     */
    class CustomersCreateChatBottomSheetScreen(
        args: CustomerCreateChatBottomSheetDialog.Args
    ) : MvpBottomSheetDialogScreen<CustomerCreateChatBottomSheetView, CustomerCreateChatBottomSheetDialog.Args>(
        CustomerCreateChatBottomSheetDialog.newInstance(),
        args
    )

}
