package com.dorvario.customers.screens.content.main

import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.content.chat.CustomerChatFragment
import com.dorvario.customers.screens.content.createchat.CustomerCreateChatBottomSheetDialog
import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener
import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import javax.inject.Inject
import timber.log.Timber

class MainCustomersPresenter @Inject constructor(
    private val tabLayoutHandlerListener: TabLayoutHandlerListener,
    private val customerCreateChatUseCase: CustomerCreateChatUseCase
) : BaseMvpLocalPresenter<MainCustomersView>() {

    /**
     * The three chat list helpers report the unread counts to the shared listener; the tabs show
     * the latest ones.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchMain {
            tabLayoutHandlerListener.unreadCountChats.collect { unreadCountChats ->
                viewState.setUnreadCountChat(unreadCountChats)
            }
        }
    }

    /**
     * Opens the new-chat sheet with an empty phone number field.
     */
    fun onClickAddChatBtn() {
        openCreateChatBottomSheet(startingNumber = null)
    }

    /**
     * Creates the chat for this number, or gets the one the server already has, and opens it. If
     * that fails, the new-chat sheet opens with the number filled in.
     */
    fun openChat(phoneNumber: String) {
        launchIO {
            customerCreateChatUseCase(CustomerCreateChatUseCase.Params(phoneNumber = phoneNumber)).handle(
                onSuccess = { chatEntity ->
                    routerLaunch {
                        it.navigateTo(
                            CustomersScreens.CustomersChatScreen(
                                CustomerChatFragment.Args(
                                    CustomerChatFragment.InitParams(chatEntity), scopeName
                                )
                            )
                        )
                    }
                },
                onError = {
                    Timber.e(it)
                    openCreateChatBottomSheet(startingNumber = phoneNumber)
                }
            )
        }
    }

    private fun openCreateChatBottomSheet(startingNumber: String?) {
        routerLaunch {
            it.navigateTo(
                CustomersScreens.CustomersCreateChatBottomSheetScreen(
                    CustomerCreateChatBottomSheetDialog.Args(
                        startingNumber = startingNumber,
                        parentScope = scopeName
                    )
                )
            )
        }
    }
}
