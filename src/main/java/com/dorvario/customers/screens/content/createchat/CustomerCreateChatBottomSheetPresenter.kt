/*
 * Turns a phone number into a new customer chat. createChat runs CustomerCreateChatUseCase inside
 * launchIO. On success it navigates to the chat screen with the returned entity; on error it logs
 * the failure and shows a short snackbar. The create button is disabled while the request runs and
 * re-enabled on either outcome. View calls go through launchMain and the Moxy viewState.
 */
package com.dorvario.customers.screens.content.createchat

import androidx.annotation.StringRes
import com.dorvario.customers.R
import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.content.chat.CustomerChatFragment
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.usecase.chat.customer.CustomerCreateChatUseCase
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import javax.inject.Inject
import timber.log.Timber

class CustomerCreateChatBottomSheetPresenter @Inject constructor(
    private val createChatUseCase: CustomerCreateChatUseCase,
) : BaseMvpBottomSheetDialogPresenter<CustomerCreateChatBottomSheetView>() {

    fun createChat(phoneNumber: String) {
        launchIO {

            val params = CustomerCreateChatUseCase.Params(
                phoneNumber = phoneNumber,
            )

            // Disabled before the use case call, so repeated taps cannot start a second request
            // while this one is still running.
            enableCreateButton(false)

            createChatUseCase(params).handle(
                onSuccess = {
                    openCustomerChat(chatEntity = it)
                    enableCreateButton(true)
                },
                onError = {
                    Timber.e(it)
                    showSnackbar(R.string.customers_create_chat_error_creating_chat)
                    enableCreateButton(true)
                }
            )
        }
    }

    private fun openCustomerChat(chatEntity: CustomerChatEntity) {
        val params = CustomerChatFragment.InitParams(
            chat = chatEntity,
        )

        routerLaunch {
            // Passes this presenter's scopeName as parentScope, so the chat screen is set up under
            // this presenter's scope.
            navigateTo(
                screen = CustomersScreens.CustomersChatScreen(
                    CustomerChatFragment.Args(
                        initParams = params,
                        parentScope = scopeName,
                    )
                )
            )
        }
    }

    /**
     * Each button change is wrapped in launchMain, because createChat calls this from inside
     * launchIO.
     */
    private fun enableCreateButton(isEnable: Boolean) {
        launchMain {
            viewState.enableCreateButton(isEnable = isEnable)
        }
    }

    private fun showSnackbar(@StringRes idResMessage: Int) {
        launchMain {
            viewState?.showSnackbar(idResMessage, ShowSnackbarDuration.SHORT)
        }
    }
}
