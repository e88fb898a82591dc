/*
 * Turns a ContactListData snapshot into the contacts screen list: one collapsible section each for
 * personal, company and team contacts, plus a no-results row while a search finds nothing.
 * buildModels copies the search flag into a field, then fillContactList emits each section's
 * header, its optional create and import rows and its contacts, in that order. Which sections are
 * open lives in expandedTypesMap, which survives rebuilds; only a header click changes it. While
 * searching, every non-empty section is forced open and the create and import rows are left out.
 */
package com.dorvario.contacts.adapters.mainlist

import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.contacts.R
import com.dorvario.contacts.adapters.mainlist.items.contactListCreateItem
import com.dorvario.contacts.adapters.mainlist.items.contactListItem
import com.dorvario.contacts.adapters.mainlist.items.contactListNoResultsItem
import com.dorvario.contacts.adapters.mainlist.items.contactListTypeItem
import com.dorvario.contacts.screens.content.main.ContactsMainListPresenter.ContactListData
import com.dorvario.contacts.util.getTitleResId
import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.domain.type.contact.ContactTypeEnum

class ContactMainListController(
	private val onClickContactType: () -> Unit,
	private val onClickContact: (ContactEntity) -> Unit,
	private val onClickCreateContact: (ContactTypeEnum) -> Unit,
	private val onClickImportContacts: (ContactTypeEnum) -> Unit
) : TypedEpoxyController<ContactListData>() {

	/**
	 * Holds only the types the user has toggled; a type with no entry reads as collapsed, so every
	 * section starts closed.
	 */
	private val expandedTypesMap = mutableMapOf<ContactTypeEnum, Boolean>()
	/**
	 * Copied from the data at the start of each build so the helpers and the header click lambdas
	 * see the same flag.
	 */
	private var isSearching = false

	override fun buildModels(data: ContactListData?) {
		// A null snapshot adds no models, so the list is built empty.
		data ?: return
		isSearching = data.isSearching

		val searchResultCount = data.run { personalList.size + companyList.size + teamList.size }
		if ((isSearching && searchResultCount == 0)) {
			contactListNoResultsItem {
				id("no results")
			}
		}
		// Personal always offers create and import, company offers both only to admins, and team
		// offers create to admins and never import.
		fillContactList(ContactTypeEnum.PERSONAL, data.personalList, addCreateButton = true, addImportButton = true)
		fillContactList(ContactTypeEnum.COMPANY, data.companyList, data.isAdmin, data.isAdmin)
		fillContactList(ContactTypeEnum.TEAM, data.teamList, data.isAdmin, false)
	}

	private fun fillContactList(
		contactType: ContactTypeEnum,
		contactList: List<ContactEntity>,
		addCreateButton: Boolean,
		addImportButton: Boolean
	) {
		// During a search an empty section is left out entirely, header included.
		if (isSearching && contactList.isEmpty()) return
		// For example, when not searching and COMPANY was never clicked, isExpanded is false, so
		// only the header is added; after one click the map holds true and the create, import and
		// contact rows follow.
		val isExpanded = if (isSearching) true else getExpandedState(contactType)
		onFillContactTypeItem(contactType, isExpanded)
		// Ids include the type, so the create and import rows of different sections do not clash.
		if (isExpanded && !isSearching && addCreateButton) {
			contactListCreateItem {
				id("create_$contactType")
				title(R.string.contacts_main_new_contact)
				onClick { this@ContactMainListController.onClickCreateContact.invoke(contactType) }
			}
		}
		if (isExpanded && !isSearching && addImportButton) {
			contactListCreateItem {
				id("import_$contactType")
				title(R.string.contacts_main_import)
				onClick { this@ContactMainListController.onClickImportContacts.invoke(contactType) }
			}
		}
		if (isExpanded || isSearching) {
			contactList.forEach { contact ->
				fillContactItem(contact)
			}
		}
	}

	private fun onFillContactTypeItem(
		contactType: ContactTypeEnum,
		isExpanded: Boolean,
	) {
		contactListTypeItem {
			id("type_$contactType")
			title(contactType.getTitleResId())
			arrowExpandState(isExpanded)
			isSearching(this@ContactMainListController.isSearching)
			onClick {
				// Clicks during a search leave the stored state alone, because searching always
				// forces sections open.
				if (this@ContactMainListController.isSearching) return@onClick
				// The map is flipped before the callback runs, so anything the callback triggers
				// reads the new state.
				this@ContactMainListController.expandedTypesMap[contactType] = !this@ContactMainListController.getExpandedState(contactType)
				this@ContactMainListController.onClickContactType.invoke()
			}
		}
	}


	private fun fillContactItem(contact: ContactEntity) {
		contactListItem {
			id("contact_${contact.id}")
			avatar(contact.avatar)
			fullName(contact.getFullName())
			status(contact.status)
			onClick {
				this@ContactMainListController.onClickContact.invoke(contact)
			}
		}
	}

	private fun getExpandedState(contactType: ContactTypeEnum): Boolean{
		// getOrElse gives false for types missing from the map, which is the collapsed default.
		return expandedTypesMap.getOrElse(contactType){ false }
	}


}
