/*
 * One phone entry of a contact, shaped like EmailEntity field for field, with phoneNumber in place
 * of email.
 */
package com.dorvario.domain.entity.contact

import com.dorvario.domain.type.contact.CommunicationMethodEnum
import java.io.Serializable

data class PhoneNumberEntity(
    val id: Int,
    val type: String,
    val phoneNumber: String,
    val isNucleus: Boolean,
    val comunicationMethods: List<CommunicationMethodEnum>
): Serializable
