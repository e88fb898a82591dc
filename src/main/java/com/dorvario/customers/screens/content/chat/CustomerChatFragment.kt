/*
 * Shows one customer chat: a message list with a skeleton placeholder until the first data
 * arrives, a text input with a length limit, and controls that depend on the chat status. The
 * presenter comes from a DI scope that this fragment first fills with the chat's InitParams and
 * its own ChatFillingHandler. User actions are forwarded to the presenter, and the presenter calls
 * back through the CustomerChatView methods to fill the list, switch state and update the title.
 * The call button does not dial directly; it sends a local broadcast with the customer's phone
 * number.
 */
package com.dorvario.customers.screens.content.chat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.faltenreich.skeletonlayout.Skeleton
import com.dorvario.chatfilling.ChatFillingHandler
import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.customers.R
import com.dorvario.customers.adapters.chat.CustomerChatMessageListController
import com.dorvario.customers.util.epoxy.RecyclerViewDataLoader
import com.dorvario.domain.entity.chat.customer.CustomerChatEntity
import com.dorvario.domain.type.chat.CustomerChatStatusEnumType
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.navigation.extension.visible
import com.dorvario.skeleton.applyEpoxySkeleton
import kotlinx.android.synthetic.main.fragment_customer_chat.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import toothpick.config.Module
import java.io.Serializable

class CustomerChatFragment: BaseMvpLocalFragment<CustomerChatView, CustomerChatFragment.Args>(), CustomerChatView {
    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ): BaseArgs

    /**
     * Serializable wrapper for the chat entity; it is bound into the injection scope so the
     * presenter can read the chat it serves.
     */
    data class InitParams(
        val chat: CustomerChatEntity
    ): Serializable

    companion object {
        fun newInstance() = CustomerChatFragment()
    }

    override val layoutRes: Int = R.layout.fragment_customer_chat

    /**
     * The presenter is taken from the scope, so it depends on the bindings added in
     * getBeforeInjectScopeModule.
     */
    override val presenter by moxyPresenter { scope.getInstance(CustomerChatPresenter::class.java) }
    private val controllerChat by lazy { CustomerChatMessageListController() }
    private val epoxyDataLoader by lazy {
        RecyclerViewDataLoader(RecyclerViewDataLoader.FillParams(true, true))
    }
    private var skeleton: Skeleton? = null
    /**
     * Stays true until the first list fill, which hides the skeleton and scrolls; later fills only
     * replace the data.
     */
    private var isFirstMessageListLoad = true
    /**
     * Holds 0 until onViewCreated reads the integer resource; both the input check and the send
     * action use this value.
     */
    private var maximumCharactersForMessage = 0

    /**
     * Adds the chat's InitParams and a new ChatFillingHandler to the module from the superclass,
     * so objects built in this scope can inject them.
     */
    override fun getBeforeInjectScopeModule(): Module {
        return super.getBeforeInjectScopeModule().apply {
            bind(InitParams::class.java).toInstance(args.initParams)
            bind(ChatFillingHandler::class.java).toInstance(ChatFillingHandler())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maximumCharactersForMessage = resources.getInteger(R.integer.maximum_characters_for_customer_message)
        message_et.hint = getString(R.string.customers_chat_message_input_hint, args.initParams.chat.customer.fullName)
        setupEpoxy()
        setupSkeleton()
        setupChatState(args.initParams.chat.status)
    }

    override fun setListeners() {
        arrow_back.setOnClickListener {
            onBackPressed()
        }

        message_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The input turns red only when the length is strictly greater than the limit:
                // with a limit of 500, 500 characters stay grey and 501 turn red.
                characterLimitExceeded(s.toString().length > maximumCharactersForMessage)
            }
        })

        send_message_btn.setOnClickListener {
            // The limit is passed along with the text, so the presenter decides whether to send
            // and does not rely on the red border.
            presenter.onClickSendMessageBtn(message_et.text.toString(), maximumCharactersForMessage)
        }

        call_btn.setOnClickListener {
            val phoneNumber = args.initParams.chat.customer.phoneNumber
            // Only receivers registered for this action string in the same process through
            // LocalBroadcastManager get the number.
            val intent = Intent("action.CALL_PHONE_NUMBER").apply {
                putExtra("extra.PHONE_NUMBER", phoneNumber)
            }
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        }

        set_open_state_chat_btn.setOnClickListener {
            presenter.onClickSetOpenStateChatBtn()
        }

        setupMenu()
    }

    private fun characterLimitExceeded(isExceeded: Boolean) {
        if (isExceeded) {
            input_message_container.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_white_corner10_stroke1_red_medium, null)
        }
        else {
            input_message_container.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_white_corner10_stroke1_grey_light, null)
        }
    }

    private fun setupMenu() {
        val menu = menu_toolbar.menu
        // Only the submenu of the first toolbar item gets listeners; if the menu is empty or that
        // item has no submenu, no actions are wired.
        val actionListItem = menu.children.firstOrNull()
        val actionList = actionListItem?.subMenu

        actionList?.children?.forEach { item ->
            item.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_set_name -> presenter.onClickMenuActionSetName()
                    R.id.action_close_chat -> presenter.onClickMenuActionCloseChat()
                }
                // Returning false leaves the click unconsumed, so Android's normal menu item
                // handling still runs after the presenter call.
                false
            }
        }
    }

    override fun showSendMessageContainer(isShow: Boolean) {
        input_message_container.visible(isShow)
    }

    override fun enableSendMessageBtn(isEnable: Boolean) {
        send_message_btn.isEnabled = isEnable
    }

    override fun clearSendMessageField() {
        message_et.setText("")
    }

    private fun setupEpoxy() {
        epoxy_chat_list.setController(controllerChat)
        // Scroll to the newest message when the list gets shorter.
        epoxy_chat_list.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                epoxy_chat_list.post {
                    scrollToLastPosition()
                }
            }
        }

        // The loader is attached only once the fragment is resumed, and it calls
        // presenter.loadMessageList as its load callback.
        lifecycleScope.launchWhenResumed {
            epoxyDataLoader.setDataLoader(epoxy_chat_list) {
                presenter.loadMessageList()
            }
        }
    }

    private fun setupSkeleton() {
        isFirstMessageListLoad = true
        // Overlays the list with 10 placeholder rows built from the skeleton layout, shown until
        // fillChatMessageList swaps back to the real content.
        skeleton = epoxy_chat_list.applyEpoxySkeleton(R.layout.skeleton_item_chat_message_list, controllerChat, 10).apply {
            maskColor = ContextCompat.getColor(requireContext(), R.color.blue_medium_light)
            maskCornerRadius = 100f
            showSkeleton()
        }
    }

    /**
     * NEW and CLOSED both show the set-open panel but with different title and description texts.
     * OPEN is the only status that shows the top actions and the message input. ASSIGNED_NOT_ME
     * and UNKNOWN hide all three containers.
     */
    override fun setupChatState(chatStatus: CustomerChatStatusEnumType) {
        when (chatStatus) {
            CustomerChatStatusEnumType.NEW -> {
                top_action_container.visible(false)
                set_open_state_container.visible(true)
                chat_state_title.setText(R.string.customers_chat_open_state_title)
                chat_state_description.setText(R.string.customers_chat_open_state_description)
                input_message_container.visible(false)
            }
            CustomerChatStatusEnumType.CLOSED -> {
                top_action_container.visible(false)
                set_open_state_container.visible(true)
                chat_state_title.setText(R.string.customers_chat_close_state_title)
                chat_state_description.setText(R.string.customers_chat_close_state_description)
                input_message_container.visible(false)
            }
            CustomerChatStatusEnumType.OPEN -> {
                top_action_container.visible(true)
                set_open_state_container.visible(false)
                input_message_container.visible(true)
            }
            CustomerChatStatusEnumType.ASSIGNED_NOT_ME -> {
                top_action_container.visible(false)
                set_open_state_container.visible(false)
                input_message_container.visible(false)
            }
            CustomerChatStatusEnumType.UNKNOWN -> {
                top_action_container.visible(false)
                set_open_state_container.visible(false)
                input_message_container.visible(false)
            }
        }
    }

    /**
     * Every call replaces the whole data set in the controller; the first call also removes the
     * skeleton and clears the first-load flag.
     */
    override fun fillChatMessageList(chatMessageList: List<ChatFillingItem>) {
        controllerChat.setData(chatMessageList)
        if (isFirstMessageListLoad) {
            scrollToLastPosition()
            skeleton?.showOriginal()
            isFirstMessageListLoad = false
        }
    }

    override fun scrollToLastPosition() {
        // The scroll waits 100 ms inside the fragment's lifecycleScope, so it is dropped if the
        // fragment is destroyed first, and every call schedules its own scroll.
        lifecycleScope.launch {
            delay(100)
            // Scrolls to adapter position 0, which this screen uses as the newest-message end of
            // the list.
            epoxy_chat_list.scrollToPosition(0)
        }
    }

    override fun setTitleText(text: String) {
        title_tv.text = text
    }

    override fun showChangeTitleProgressBar(isShow: Boolean) {
        change_title_pb.isVisible = isShow
    }
}
