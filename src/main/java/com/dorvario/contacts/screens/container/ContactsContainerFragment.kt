/*
 * Hosts the contacts container as a middle-level MVP fragment. It supplies its layout and the id
 * of the layout that holds child screens, and it resolves its presenter through the injection
 * scope.
 */
package com.dorvario.contacts.screens.container

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.dorvario.contacts.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragment
import moxy.ktx.MoxyKtxDelegate

class ContactsContainerFragment :
    BaseMvpMiddleFragment<ContactsContainerView, ContactsContainerFragment.Args>(),
    ContactsContainerView {

    companion object {
        fun newInstance() = ContactsContainerFragment()
    }

    @LayoutRes
    override val layoutRes = R.layout.fragment_contacts_container

    @IdRes
    override val idLayoutContainer = R.id.fragment_contacts_container_layout

    /**
     * Moxy stores the presenter under this tag, and the factory block runs only when nothing is
     * stored under it yet.
     */
    override val presenter: ContactsContainerPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ContactsContainerPresenter::class.java.name + ".presenter"
    ) {
        scope.getInstance(ContactsContainerPresenter::class.java)
    }

    data class Args(
        override val parentScope: String
    ) : BaseArgs
}
