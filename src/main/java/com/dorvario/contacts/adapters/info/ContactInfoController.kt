/*
 * Turns one contact into the rows of an Epoxy list shown on its info screen. Passing a contact as
 * data makes Epoxy call buildModels, which adds rows in a fixed order: the user header, the email
 * section, the phone section, then the favorite button. Each section starts with a title row, then
 * shows either one placeholder row or one row per entry. Every row gets a string id, which Epoxy
 * uses to match rows between rebuilds.
 */
package com.dorvario.contacts.adapters.info

import androidx.annotation.StringRes
import com.airbnb.epoxy.TypedEpoxyController
import com.dorvario.contacts.R
import com.dorvario.contacts.adapters.info.items.contactInfoEmailPhoneItem
import com.dorvario.contacts.adapters.info.items.contactInfoFavoriteItem
import com.dorvario.contacts.adapters.info.items.contactInfoNoItemsItem
import com.dorvario.contacts.adapters.info.items.contactInfoTitleItem
import com.dorvario.contacts.adapters.info.items.contactInfoUserItem
import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.domain.entity.contact.EmailEntity
import com.dorvario.domain.entity.contact.PhoneNumberEntity
import com.dorvario.domain.type.contact.CommunicationMethodEnum

/**
 * Holds the click callbacks given by the screen; the favorite callback is run when the favorite
 * row is tapped.
 */
class ContactInfoController(
    private val onClickVoiceCall: () -> Unit,
    private val onClickSendMessage: () -> Unit,
    private val onClickVideoCall: () -> Unit,
    private val onClickFavorite: () -> Unit
) : TypedEpoxyController<ContactEntity>() {

    override fun buildModels(contact: ContactEntity?) {
        // With null data no rows are added, so the list is shown empty.
        contact ?: return

        //="userData"=
        fillUserData(contact)

        //="email"=
        fillEmailList(contact.emails)

        //="phoneNumber"=
        fillPhoneNumberList(contact.phoneNumbers)

        //="favoriteBtn"=
        contactInfoFavoriteItem {
            // Epoxy ids must be unique within one build, so each fixed id here is used by only one
            // row.
            id("favorite_btn")
            isFavorite(contact.isFavoriteFrom)
            onClick {
                // The label is needed because inside the model builder lambda, a plain this would
                // point at the model builder, not the controller.
                this@ContactInfoController.onClickFavorite.invoke()
            }
        }
    }

    private fun fillUserData(contact: ContactEntity) {
        contactInfoUserItem {
            id("user_data")
            avatar(contact.avatar)
            fullName(contact.getFullName())
            status(contact.status)
        }
    }

    /**
     * For example, emails with ids 3 and 7 give the rows email_title, email_3 and email_7.
     */
    private fun fillEmailList(emailList: List<EmailEntity>) {
        // =title=
        fillTitle("email_title", R.string.contacts_info_screen_email_title)

        // =item=
        if (emailList.isEmpty()) {
            contactInfoNoItemsItem {
                // This id differs from no_phone_numbers because both sections can be empty at
                // once, and two rows with the same id would clash.
                id("no_emails")
            }
        } else {
            emailList.forEach {
                contactInfoEmailPhoneItem {
                    id("email_${it.id}")
                    type(it.type)
                    value(it.email)
                    isNucleus(it.isNucleus)
                    // A button handler is set only for a method the entry lists, so an entry with
                    // VOICE and MESSAGE gets those two handlers and no video handler.
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.VOICE)) {
                        onClickVoiceCallBtn {
                            println("### onClickVoiceCallBtn()")
                        }
                    }
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.MESSAGE)) {
                        onClickMessageBtn {
                            println("### onClickMessageBtn()")
                        }
                    }
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.VIDEO)) {
                        onClickVideoCallBtn {
                            println("### onClickVideoCallBtn()")
                        }
                    }
                }
            }
        }
    }

    private fun fillPhoneNumberList(phoneNumberList: List<PhoneNumberEntity>) {
        // =title=
        fillTitle("phone_number_title", R.string.contacts_info_screen_phone_number_title)

        // =item=
        if (phoneNumberList.isEmpty()) {
            contactInfoNoItemsItem {
                id("no_phone_numbers")
            }
        } else {
            phoneNumberList.forEach {
                contactInfoEmailPhoneItem {
                    // The prefix keeps phone ids apart from email ids even when entity ids match:
                    // an email and a phone that both have id 5 become email_5 and phone_number_5.
                    id("phone_number_${it.id}")
                    type(it.type)
                    value(it.phoneNumber)
                    isNucleus(it.isNucleus)
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.VOICE)) {
                        onClickVoiceCallBtn {
                            println("### onClickVoiceCallBtn()")
                        }
                    }
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.MESSAGE)) {
                        onClickMessageBtn {
                            println("### onClickMessageBtn()")
                        }
                    }
                    if (it.comunicationMethods.contains(CommunicationMethodEnum.VIDEO)) {
                        onClickVideoCallBtn {
                            println("### onClickVideoCallBtn()")
                        }
                    }
                }
            }
        }
    }

    /**
     * Inside the builder, id(id) calls the model's id method with the id parameter.
     */
    private fun fillTitle(id: String, @StringRes titleResId: Int) {
        contactInfoTitleItem {
            id(id)
            title(titleResId)
        }
    }
}
