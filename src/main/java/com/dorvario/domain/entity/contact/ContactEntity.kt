/*
 * Models one contact as an immutable, Serializable value that carries its own lists of email and
 * phone entries.
 */
package com.dorvario.domain.entity.contact

import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import java.io.Serializable

data class ContactEntity(
    val id: Int,
    val type: ContactTypeEnum,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val status: TeamMemberStatusTypeEnum,
    val emails: List<EmailEntity>,
    val phoneNumbers: List<PhoneNumberEntity>,
    val isFavoriteFrom: ContactTypeEnum?
): Serializable {
    /**
     * Joins the names with a single space, so an empty last name leaves a trailing space, e.g.
     * "Ana ".
     */
    fun getFullName() = "${firstName} ${lastName}"
}
