/*
 * One email entry of a contact; being Serializable lets a ContactEntity holding a list of these
 * serialize whole.
 */
package com.dorvario.domain.entity.contact

import com.dorvario.domain.type.contact.CommunicationMethodEnum
import java.io.Serializable

data class EmailEntity(
    val id: Int,
    val type: String,
    val email: String,
    val isNucleus: Boolean,
    val comunicationMethods: List<CommunicationMethodEnum>
): Serializable
