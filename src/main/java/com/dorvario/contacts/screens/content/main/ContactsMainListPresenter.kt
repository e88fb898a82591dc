/*
 * Holds an in-memory contact list, seeded with generated contacts, and turns it into personal,
 * company and team lists for the view. Each user action changes the list or the search state and
 * then calls updateListView. That method filters, sorts and sends a ContactListData snapshot to
 * the view on the main thread. Importing reads the device phonebook and adds entries not already
 * present, and navigation goes through routerLaunch with this presenter's scopeName.
 */
package com.dorvario.contacts.screens.content.main

import android.content.Context
import com.dorvario.contacts.R
import com.dorvario.contacts.navigation.ContactsScreens
import com.dorvario.contacts.screens.content.create.ContactCreateFragment
import com.dorvario.contacts.screens.content.info.ContactInfoBottomSheetDialog
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.domain.entity.contact.EmailEntity
import com.dorvario.domain.entity.contact.PhoneNumberEntity
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import contacts.core.Contacts
import contacts.core.ContactsFields
import contacts.core.desc
import contacts.core.util.emailList
import contacts.core.util.nameList
import contacts.core.util.phoneList
import java.util.Locale
import javax.inject.Inject

class ContactsMainListPresenter @Inject constructor(
    private val context: Context,
    private val myProfileDataStore: MyProfileDataStore,
    private val randomContactFactory: RandomContactFactory,
) : BaseMvpLocalPresenter<ContactsMainListView>() {

    //Search
    private var isSearching = false
    /**
     * Stored lowercased so filterIfSearching can compare it against lowercased full names; an
     * empty query matches every name.
     */
    private var searchQuery: String = ""

    /**
     * Replaced by a new list rather than mutated; onFirstViewAttach and refreshContactList
     * overwrite it, so any imported contacts are dropped then.
     */
    private var contactList: List<ContactEntity> = listOf()

    /**
     * Snapshot handed to the view in one call, so the three lists and both flags always arrive
     * together.
     */
    data class ContactListData(
        val personalList: List<ContactEntity>,
        val companyList: List<ContactEntity>,
        val teamList: List<ContactEntity>,
        val isSearching: Boolean = false,
        val isAdmin: Boolean = false,
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchIO {
            contactList = generateRandomContacts()
            updateListView()
        }
    }

    /**
     * Each call turns searching on, even for an empty query, which then shows every contact.
     */
    fun search(query: String) {
        isSearching = true
        searchQuery = query.lowercase(Locale.ROOT)

        launchIO {
            updateListView()
        }
    }

    fun endSearch() {
        // Without an active search there is nothing to clear, so no re-render is started.
        if (!isSearching) {
            return
        }

        isSearching = false
        searchQuery = ""

        launchIO {
            updateListView()
        }
    }

    /**
     * The presenter keeps no state for the contact type, so this only re-renders the current
     * lists.
     */
    fun onClickContactType() {
        launchIO {
            updateListView()
        }
    }

    fun onClickContact(contact: ContactEntity) {
        routerLaunch {
            val initParams = ContactInfoBottomSheetDialog.InitParams(contact.id, contact)
            // The info screen gets both the contact id and the whole entity, plus scopeName.
            it.navigateTo(
                ContactsScreens.ContactInfoScreen(
                    ContactInfoBottomSheetDialog.Args(
                        initParams,
                        scopeName
                    )
                )
            )
        }
    }

    fun onClickCreateContact(contactType: ContactTypeEnum) {
        routerLaunch {
            val initParams = ContactCreateFragment.InitParams(contactType = contactType)
            it.navigateTo(
                ContactsScreens.ContactsCreateScreen(
                    ContactCreateFragment.Args(
                        initParams,
                        scopeName
                    )
                )
            )
        }
    }

    /**
     * Runs on IO because the device contacts query happens on the calling coroutine; results come
     * back ordered by primary display name, descending.
     */
    fun importContacts(contactType: ContactTypeEnum) {
        launchIO {
            val devicePhonebookList =
                Contacts(context).query().orderBy(ContactsFields.DisplayNamePrimary.desc())
                    .find()

            devicePhonebookList.forEach {deviceContact ->
                val deviceNameEntity = deviceContact.nameList().getOrNull(0)
                // Given and middle names are joined with a space and then trimmed, so given "Ana"
                // with no middle name becomes "Ana " and then "Ana".
                val name = deviceNameEntity?.givenName.orEmpty() + " " + deviceNameEntity?.middleName.orEmpty()
                val firstName = name.trim()
                val lastName = deviceNameEntity?.familyName.orEmpty().trim()
                val photoUri = "" //TODO Check photoUri
                val emailList = deviceContact.emailList().map {email ->
                    EmailEntity(
                        id = randomContactFactory.nextEmailId,
                        type = email.type?.toString().orEmpty(),
                        email = email.address.orEmpty(),
                        false,
                        emptyList()
                    )
                }
                val phoneList = deviceContact.phoneList().map {phone ->
                    PhoneNumberEntity(
                        id = randomContactFactory.nextPhoneNumberId,
                        type = phone.type?.toString().orEmpty(),
                        phoneNumber = phone.number.orEmpty(),
                        false,
                        emptyList()
                    )
                }
                // A contact counts as a duplicate only when first name, last name and type all
                // match; contacts added earlier in this loop are also checked because contactList
                // is reassigned on each pass.
                val exist = contactList.find {
                    it.firstName == firstName && it.lastName == lastName && it.type == contactType
                }
                if (exist != null) {
                    // The email and phone entities above are already built when a duplicate is
                    // skipped.
                    return@forEach //Don't import contact if already exists
                }
                //New Contact
                val contact = ContactEntity(
                    id = randomContactFactory.nextContactId,
                    type = contactType,
                    firstName = firstName,
                    lastName = lastName,
                    avatar = photoUri,
                    status = TeamMemberStatusTypeEnum.OFFLINE,
                    emails = emailList,
                    phoneNumbers = phoneList,
                    isFavoriteFrom = null
                )
                contactList = contactList.plus(contact)
            }
            // The view is refreshed whenever the phonebook returned anything, even if every entry
            // was skipped as a duplicate.
            if (devicePhonebookList.isNotEmpty()) {
                updateListView()
            }
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch {
            it.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.contacts_permission_title,
                    description = R.string.contacts_permission_description_contacts,
                    titleSecondBtn = R.string.contacts_permission_cancel_btn,
                    titleFirstBtn = R.string.contacts_permission_settings_btn,
                ), object : CustomizableDialogFragment.OnClickButtonListener {
                    // Only the settings button is handled here; the cancel button keeps the
                    // listener's default behaviour.
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        launchMain {
                            // View calls go through launchMain so they run on the main thread.
                            viewState.openSettings()
                        }
                    }
                })
        }
    }

    /**
     * Regenerates the list from scratch and then hides the swipe-refresh indicator.
     */
    fun refreshContactList() {
        launchIO {
            contactList = generateRandomContacts()
            // updateListView starts its own coroutine, so hiding the spinner is not ordered after
            // the new list reaches the view.
            updateListView()
            launchMain {
                viewState.showSwipeRefresh(false)
            }
        }
    }

    /**
     * Each type is filtered separately and sorted by lowercased full name; for example "bob Lee"
     * comes before "Carl Ray" whatever the case.
     */
    private fun updateListView() {
        launchIO {
            val personalList = contactList.filter {
                it.type == ContactTypeEnum.PERSONAL && filterIfSearching(it)
            }.sortedBy {
                it.getFullName().lowercase(Locale.ROOT)
            }

            val companyList = contactList.filter {
                it.type == ContactTypeEnum.COMPANY && filterIfSearching(it)
            }.sortedBy {
                it.getFullName().lowercase(Locale.ROOT)
            }

            val teamList = contactList.filter {
                it.type == ContactTypeEnum.TEAM && filterIfSearching(it)
            }.sortedBy {
                it.getFullName().lowercase(Locale.ROOT)
            }

            fillContactList(
                ContactListData(
                    personalList = personalList,
                    companyList = companyList,
                    teamList = teamList,
                    isSearching = isSearching,
                    isAdmin = myProfileDataStore.getMyProfile().rol.isAdmin()
                )
            )
        }
    }

    private fun filterIfSearching(contactEntity: ContactEntity): Boolean {
        // When not searching every contact passes; otherwise it is a case-insensitive substring
        // match on the full name, so "an" matches "Ana Diaz".
        return if (isSearching) {
            contactEntity.getFullName()
                .lowercase(Locale.ROOT)
                .contains(searchQuery)
        } else {
            true
        }
    }

    private fun fillContactList(contactListData: ContactListData) {
        launchMain {
            viewState.fillContactList(contactListData)
        }
    }

    /**
     * The range 0..10 is inclusive, so each call produces 11 contacts.
     */
    private fun generateRandomContacts(): List<ContactEntity> {
        val result = mutableListOf<ContactEntity>()
        for (i in 0..10) {
            result.add(randomContactFactory.generateContact())
        }
        return result
    }
}
