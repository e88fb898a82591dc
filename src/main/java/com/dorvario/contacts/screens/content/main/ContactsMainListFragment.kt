/*
 * Shows the contact list through an Epoxy controller and sends list clicks, pull-to-refresh and
 * search text to the Moxy presenter, which pushes data back through the view methods. After the
 * view is created, the controller is attached to the list first and a skeleton placeholder is laid
 * over it; the skeleton stays until the first fillContactList call. Importing contacts takes two
 * steps that share state: the controller's import callback stores the chosen type in
 * contactTypeToImport, then asks for READ_CONTACTS. The permission result reads that stored type.
 */
package com.dorvario.contacts.screens.content.main

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.dorvario.contacts.R
import com.dorvario.contacts.adapters.mainlist.ContactMainListController
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.ActivityResultContractsExtensions
import com.dorvario.skeleton.applyEpoxySkeleton
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class ContactsMainListFragment : BaseMvpLocalFragment<ContactsMainListView, ContactsMainListFragment.Args>(),
    ContactsMainListView {
    override val layoutRes: Int = R.layout.fragment_main_contacts_list

    /**
     * moxyPresenter binds the presenter to Moxy's delegate for this fragment, while the instance
     * itself is taken from the fragment's scope.
     */
    override val presenter: ContactsMainListPresenter by moxyPresenter {
        scope.getInstance(ContactsMainListPresenter::class.java)
    }

    /**
     * Notified on every onResume so other parts can react when this screen comes back to the
     * front.
     */
    @Inject
    lateinit var onResumeNotifier: OnResumeNotifier

    /**
     * Lazy, so the presenter method references are first bound when setupEpoxy reads the
     * controller during onViewCreated.
     */
    private val controller by lazy {
        ContactMainListController(
            presenter::onClickContactType,
            presenter::onClickContact,
            presenter::onClickCreateContact,
            {
                // The permission callback only receives the granted flag, so the type has to be
                // kept here for the callback to read.
                contactTypeToImport = it
                readContactsPermission.launch(Manifest.permission.READ_CONTACTS)
            },
        )
    }
    /**
     * Stays UNKNOWN until the user asks for an import; each new request overwrites it.
     */
    internal var contactTypeToImport: ContactTypeEnum = ContactTypeEnum.UNKNOWN
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. If the permission is denied while a rationale may still be
     * shown, nothing happens.
     */
    internal val readContactsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            presenter.importContacts(contactTypeToImport)
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            // The system will no longer ask, so the presenter explains it itself
            presenter.showPermissionRationaleDialog()
        }
    }
    private var skeleton: Skeleton? = null
    /**
     * True only between setupSkeleton and the first fillContactList, so the original views are
     * restored once.
     */
    private var isShowSkeleton = false

    /**
     * The result callback is empty, so returning from the settings screen triggers nothing here.
     */
    private val startSettingScreen = registerForActivityResult(ActivityResultContractsExtensions.StartSettings()) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
        // Comes after setupEpoxy so the skeleton wraps a list that already has the controller.
        setupSkeleton()
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.blue_light)
        )
    }

    override fun onResume() {
        super.onResume()
        onResumeNotifier.notifyListener()
    }

    override fun setListeners() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            .setOnRefreshListener { presenter.refreshContactList() }
        view!!.findViewById<SearchView>(R.id.search_contacts_sv).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query counts as empty, and empty text ends the search instead of
                // searching for "". Returning false leaves the SearchView's default behaviour in
                // place.
                val text = newText ?: ""
                if (text.isEmpty()) presenter.endSearch() else presenter.search(text)
                return false
            }
        })
        // Losing focus ends the search only when the box is empty, so typed results stay when the
        // keyboard is dismissed.
        view!!.findViewById<SearchView>(R.id.search_contacts_sv).setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val query = view!!.findViewById<SearchView>(R.id.search_contacts_sv).query
                if (query.isEmpty()) presenter.endSearch()
            }
        }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = isShow
    }

    override fun fillContactList(contactListData: ContactsMainListPresenter.ContactListData) {
        controller.setData(contactListData)
        // For example, on the first call after setup the flag is true, so the skeleton is hidden;
        // later refreshes skip it.
        if (isShowSkeleton) skeleton?.showOriginal()
        isShowSkeleton = false
    }

    /**
     * The StartSettings contract is given 0 as its input.
     */
    override fun openSettings() = startSettingScreen.launch(0)

    /**
     * Returns true when it handled the event by clearing a non-empty query. Setting the text to ""
     * goes through onQueryTextChange, which calls presenter.endSearch; false means there was
     * nothing to clear or the view is gone.
     */
    fun checkForEndSearch(): Boolean {
        val searchView = view?.findViewById<SearchView>(R.id.search_contacts_sv)
        return if (searchView?.query?.isNotEmpty() == true) {
            searchView.setQuery("", false)
            true
        } else {
            false
        }
    }

    private fun setupEpoxy() {
        view!!.findViewById<EpoxyRecyclerView>(R.id.epoxy_contact_list).setController(controller)
    }

    private fun setupSkeleton() {
        skeleton = view?.findViewById<EpoxyRecyclerView>(R.id.epoxy_contact_list)!!
            .applyEpoxySkeleton(R.layout.skeleton_item_contacts_list, controller, 10)
            .apply {
                maskCornerRadius = 100f
                showSkeleton()
                // Marks the skeleton as showing so the first incoming list reveals the real items.
                isShowSkeleton = true
            }
    }

    companion object {
        fun newInstance() = ContactsMainListFragment()
    }

    /**
     * Carries the name of the parent scope to BaseMvpLocalFragment.
     */
    data class Args(override val parentScope: String) : BaseArgs
}
