/*
 * Maps contact, phone number and email type enums to the string resource ids shown as their
 * titles. Each function is an exhaustive when, and any constant not listed falls to the shared
 * unknown-type string.
 */
package com.dorvario.contacts.util

import androidx.annotation.StringRes
import com.dorvario.contacts.R
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.domain.type.contact.EmailTypeEnum
import com.dorvario.domain.type.contact.PhoneNumberTypeEnum

@StringRes
fun ContactTypeEnum.getTitleResId(): Int = when (this) {
    ContactTypeEnum.PERSONAL -> R.string.contacts_type_personal
    ContactTypeEnum.COMPANY -> R.string.contacts_type_company
    ContactTypeEnum.TEAM -> R.string.contacts_type_team
    else -> R.string.contacts_type_unknown
}

@StringRes
fun PhoneNumberTypeEnum.getTitleResId(): Int = when (this) {
    PhoneNumberTypeEnum.MOBILE_PERSONAL -> R.string.contacts_phone_number_type_mobile_personal
    PhoneNumberTypeEnum.MOBILE_WORK -> R.string.contacts_phone_number_type_mobile_work
    PhoneNumberTypeEnum.HOME -> R.string.contacts_phone_number_type_home
    PhoneNumberTypeEnum.WORK -> R.string.contacts_phone_number_type_work
    PhoneNumberTypeEnum.OTHER -> R.string.contacts_phone_number_type_other
    else -> R.string.contacts_type_unknown
}

@StringRes
fun EmailTypeEnum.getTitleResId(): Int = when (this) {
    EmailTypeEnum.PERSONAL -> R.string.contacts_email_type_personal
    EmailTypeEnum.WORK -> R.string.contacts_email_type_work
    EmailTypeEnum.OTHER -> R.string.contacts_phone_number_type_other
    else -> R.string.contacts_type_unknown
}
