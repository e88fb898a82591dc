/*
 * Presenter for a customer chat screen that hands loading, sending, open/close and renaming work
 * to CustomerChatMessageListHelper on IO coroutines and acts as that helper's Listener. It
 * registers itself with the helper once, when the view first attaches. From then on the helper
 * reports results through the Listener overrides, each of which switches to the main thread before
 * touching viewState. Navigation and dialogs go through routerLaunch on the GlobalRouter.
 */
package com.dorvario.customers.screens.content.chat

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.customers.R
import com.dorvario.customers.util.chat.helper.CustomerChatMessageListHelper
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import com.dorvario.navigation.custom.router.GlobalRouter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import javax.inject.Inject

class CustomerChatPresenter @Inject constructor(
    private val globalRouter: GlobalRouter,
    private val customerChatMessageListHelper: CustomerChatMessageListHelper
) : BaseMvpLocalPresenter<CustomerChatView>(),
        CustomerChatMessageListHelper.Listener {

    /**
     * The helper is initialised only on the first attach, not on later re-attaches. Passing this
     * presenter is what lets the helper's callbacks reach the overrides below.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchIO {
            customerChatMessageListHelper.init(this@CustomerChatPresenter)
        }
    }

    /**
     * Показ/скрытие блока ввода сообщения, меню
     */
    override fun showSendMessageContainer(isShow: Boolean) {
        // Listener callbacks can arrive from IO work, so each one is moved to the main coroutine
        // before calling viewState.
        launchMain {
            viewState.showSendMessageContainer(isShow)
        }
    }

    /**
     * Загрузка списка сообщений
     */
    suspend fun loadMessageList() = customerChatMessageListHelper.loadMessageList()

    /**
     * Заполнить лист сообщений
     */
    override fun fillChatMessageList(chatMessageList: List<ChatFillingItem>) {
        launchMain {
            viewState.fillChatMessageList(chatMessageList)
        }
    }

    /**
     * Нажатие на кнопку отправить сообщение
     */
    fun onClickSendMessageBtn(message: String, maximumSingsForMessage: Int) {
        // The limit compares UTF-16 length. Example: with a limit of 500, a 520-character message
        // shows a long snackbar with "500" and "520" as format arguments, and nothing is sent.
        if (message.length > maximumSingsForMessage) {
            showSnackbar(
                    R.string.customers_chat_message_error_max_characters,
                    arrayOf(maximumSingsForMessage.toString(), message.length.toString()),
                    ShowSnackbarDuration.LONG
            )
        } else launchIO {
            // Sending runs off the main thread. Enabling the button, clearing the field and
            // scrolling come back later through the Listener overrides.
            customerChatMessageListHelper.sendMessage(message)
        }
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        launchMain {
            viewState.enableSendMessageBtn(isEnable)
        }
    }

    override fun clearSendMessageField() {
        launchMain {
            viewState.clearSendMessageField()
        }
    }

    override fun scrollToLastPosition() {
        launchMain {
            viewState.scrollToLastPosition()
        }
    }

    //MENU

    /**
     * Нажатие на кнопку "Открыть чат"
     */
    fun onClickSetOpenStateChatBtn() {
        // This only asks the helper to open the chat. The view is not changed here.
        launchIO {
            customerChatMessageListHelper.setOpenStateChat()
        }
    }

    /**
     * Нажатие на кнопку "Закрыть чат"
     */
    fun onClickMenuActionCloseChat() {
        // This only asks the helper to close the chat. The view is not changed here.
        launchIO {
            customerChatMessageListHelper.setCloseStateChat()
        }
    }

    override fun setupChatState(chatStatus: CustomerChatStatusEnumType) {
        // The status check and the router call run inside the same main-thread block.
        launchMain {
            // Если диалог был открыт другим оператором, следует выйти обратно в чаты и уведомить об этом
            if (chatStatus == CustomerChatStatusEnumType.ASSIGNED_NOT_ME) {
                // For ASSIGNED_NOT_ME, the return to the chat list and the dialog are queued on
                // the router. The view still receives the status on the next line.
                chatOpenedAnotherOperator()
            }
            viewState.setupChatState(chatStatus)
        }
    }

    /**
     * Выход в меню чатов с указанием, что диалог был открыт другим оператором
     */
    private fun chatOpenedAnotherOperator() {
        // The screen first steps back with backTo(null), then shows a dialog that has only a
        // description and one button.
        routerLaunch {
            it.backTo(null)
            it.showCustomizableDialog(
                    CustomizableDialogFragment.Args(
                            description = R.string.chat_opened_another_operator_dialog_description,
                            titleFirstBtn = R.string.chat_opened_another_operator_dialog_ok_btn
                    )
            )
        }
    }


    /**
     * Нажатие на кнопку переименования клиента
     */
    fun onClickMenuActionSetName() {
        // A null chat or a missing customer leaves both dialog fields empty.
        val firstName: String = customerChatMessageListHelper.chat.value?.customer?.firstName.orEmpty()
        val lastName: String = customerChatMessageListHelper.chat.value?.customer?.lastName.orEmpty()
        // The names are read when the menu item is tapped, so the dialog shows a snapshot of the
        // chat's current customer.
        routerLaunch {
            it.showCustomizableDialog(
                    CustomizableDialogFragment.Args(
                            title = R.string.change_customer_name_dialog_title,
                            description = R.string.change_customer_name_dialog_description,
                            isCheckEditTextInput = true,
                            textFirstEt = firstName,
                            hintFirstEt = R.string.change_customer_name_dialog_first_name_hint,
                            textSecondEt = lastName,
                            hintSecondEt = R.string.change_customer_name_dialog_last_name_hint,
                            titleSecondBtn = R.string.change_customer_name_dialog_cancel_btn,
                            titleFirstBtn = R.string.change_customer_name_dialog_save_btn
                    ),
                    object : CustomizableDialogFragment.OnClickButtonListener {
                        // Either field text may be null. Both are passed on unchanged to the
                        // helper, which runs on an IO coroutine.
                        override fun returnEditTextContent(firstEtText: String?, secondEtText: String?) {
                            launchIO {
                                customerChatMessageListHelper.setCustomerName(firstEtText, secondEtText)
                            }
                        }
                    }
            )
        }
    }

    /**
     * The title text comes from the helper and is shown unchanged.
     */
    override fun setTitleText(text: String) {
        launchMain {
            viewState.setTitleText(text)
        }
    }

    /**
     * Shows or hides the progress indicator for a title change, as the helper reports it.
     */
    override fun showChangeTitleProgressBar(isShow: Boolean) {
        launchMain {
            viewState.showChangeTitleProgressBar(isShow)
        }
    }
}
