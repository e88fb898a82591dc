package com.dorvario.customers.screens.content.main

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dorvario.customers.R
import com.dorvario.customers.adapters.customerspage.CustomersViewPagerAdapter
import com.dorvario.customers.navigation.CustomersScreens
import com.dorvario.customers.screens.content.chatlist.CustomersChatListFragment
import com.dorvario.customers.util.tablayout.TabLayoutHandler
import com.dorvario.customers.util.tablayout.TabLayoutHandlerListener
import com.dorvario.data.repository.customer.CustomerChatRepository
import com.dorvario.domain.repository.customer.ICustomerChatRepository
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.brodcastreceiver.AbstractLocalBroadcastReceiver
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class MainCustomersFragment :
    BaseMvpLocalFragment<MainCustomersView, MainCustomersFragment.Args>(), MainCustomersView {

    @Inject
    lateinit var onResumeNotifier: OnResumeNotifier

    override val layoutRes: Int = R.layout.fragment_main_customers

    override val presenter: MainCustomersPresenter by moxyPresenter {
        scope.getInstance(MainCustomersPresenter::class.java)
    }

    private val tabLayoutHandler by lazy { TabLayoutHandler() }

    override fun getBeforeInjectScopeModule(): Module {
        return super.getBeforeInjectScopeModule().apply {
            bind(ICustomerChatRepository::class.java)
                .toInstance(scope.getInstance(CustomerChatRepository::class.java))
            bind(TabLayoutHandlerListener::class.java).singleton()
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeNotifier.notifyListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createCustomerChatReceiver.register(requireContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        createCustomerChatReceiver.unregister(requireContext())
    }

    private fun setupViewPager() {
        val pageList: List<CustomersViewPagerAdapter.Page> = getPageList()
        val viewPager = requireView().findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = CustomersViewPagerAdapter(childFragmentManager, pageList)
        requireView().findViewById<TabLayout>(R.id.tab_layout)
            .setupWithViewPager(requireView().findViewById(R.id.view_pager))
        tabLayoutHandler.fill(requireView().findViewById(R.id.tab_layout))
    }

    private fun getPageList(): List<CustomersViewPagerAdapter.Page> {
        val openFragment = CustomersScreens.CustomersChatListScreen(
            CustomersChatListFragment.Args(
                openState = CustomersChatListFragment.OpenState.OPEN,
                parentScope = scopeName
            )
        ).fragment
        val newFragment = CustomersScreens.CustomersChatListScreen(
            CustomersChatListFragment.Args(
                openState = CustomersChatListFragment.OpenState.NEW,
                parentScope = scopeName
            )
        ).fragment
        val closedFragment = CustomersScreens.CustomersChatListScreen(
            CustomersChatListFragment.Args(
                openState = CustomersChatListFragment.OpenState.CLOSED,
                parentScope = scopeName
            )
        ).fragment

        val openTabTitle = getString(R.string.customers_main_screen_tab_open)
        val newTabTitle = getString(R.string.customers_main_screen_tab_new)
        val closedTabTitle = getString(R.string.customers_main_screen_tab_closed)

        return listOf(
            CustomersViewPagerAdapter.Page(openTabTitle, openFragment),
            CustomersViewPagerAdapter.Page(newTabTitle, newFragment),
            CustomersViewPagerAdapter.Page(closedTabTitle, closedFragment)
        )
    }

    override fun setListeners() {
        requireView().findViewById<AppCompatImageButton>(R.id.add_chat_btn).setOnClickListener {
            presenter.onClickAddChatBtn()
        }
    }

    override fun setUnreadCountChat(unreadCountChats: TabLayoutHandlerListener.UnreadCountChats) {
        tabLayoutHandler.setCounter(unreadCountChats)
    }

    // Without a phone number the add-chat flow starts; otherwise that chat is opened
    private val createCustomerChatReceiver = object : AbstractLocalBroadcastReceiver() {
        override fun getIntentFilter(): IntentFilter = IntentFilter("action.CREATE_CUSTOMER_CHAT")

        override fun onReceive(context: Context, intent: Intent) {
            val phoneNumber = intent.getStringExtra("extra.PHONE_NUMBER")
            if (phoneNumber.isNullOrBlank()) {
                presenter.onClickAddChatBtn()
            } else {
                presenter.openChat(phoneNumber)
            }
        }
    }

    data class Args(
        override val parentScope: String
    ) : BaseArgs

    companion object {
        fun newInstance() = MainCustomersFragment()
    }
}
