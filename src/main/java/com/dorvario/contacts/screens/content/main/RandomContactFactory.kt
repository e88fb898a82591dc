/*
 * Builds sample contact entities from one fixed-seed Random, so a fresh instance called in the
 * same order always yields the same contacts. generateContact draws a name, then zero or two
 * emails through generateEmail and zero or two phone numbers through generatePhoneNumber, and each
 * of those draws its own communication methods. Because every method shares that one Random, the
 * exact order and number of draws decides every later value. Ids come from three counters that
 * start at 0 and step up on each read of the matching next*Id property.
 */
package com.dorvario.contacts.screens.content.main

import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.domain.entity.contact.EmailEntity
import com.dorvario.domain.entity.contact.PhoneNumberEntity
import com.dorvario.domain.type.contact.CommunicationMethodEnum
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import javax.inject.Inject
import kotlin.random.Random

class RandomContactFactory @Inject constructor() {

    /**
     * The fixed seed makes output repeatable, but adding, removing or reordering any draw anywhere
     * in this class shifts every value generated after it.
     */
    private val random = Random(25)

    private var contactIdSequence = 0
    private var emailIdSequence = 0
    private var phoneNumberIdSequence = 0

    /**
     * Each read returns the current counter and then increments it, so the first read gives 0 and
     * the second gives 1; merely reading the property uses up an id.
     */
    val nextContactId: Int
        get() = contactIdSequence++

    val nextEmailId: Int
        get() = emailIdSequence++

    val nextPhoneNumberId: Int
        get() = phoneNumberIdSequence++

    private val emailTypeList = listOf(
        "Personal",
        "Work",
        "Home",
        "Mobile",
        "Other"
    )

    private val emailServerList = listOf(
        "outlook",
        "gmail",
        "hotmail",
        "hello"
    )

    private val phoneNumberTypeList = listOf(
        "Personal",
        "Work",
        "Home",
        "Mobile",
        "Fax",
        "Other"
    )

    private val phoneNumberList = listOf(
        "+125621454",
        "+132225454",
        "+105654482",
        "+140058900"
    )

    private val firstNameList = listOf(
        "Nick",
        "Emery",
        "Talan",
        "Jakob",
        "Hanna",
        "Kianna",
        "Miracle"
    )

    private val lastNameList = listOf(
        "Davies",
        "Saris",
        "Gouse",
        "Dias",
        "Bergson",
        "Rosser",
        "Smith"
    )

    private val contactTypeList = listOf(
        ContactTypeEnum.PERSONAL,
        ContactTypeEnum.COMPANY,
        ContactTypeEnum.TEAM
    )

    fun generateContact(
    ): ContactEntity {
        // The first name is drawn before the last name, and both feed the email usernames below.
        val firstName = firstNameList[random.nextInt(firstNameList.size)]
        val lastName = lastNameList[random.nextInt(lastNameList.size)]

        val emailList = mutableListOf<EmailEntity>().also {
            // nextInt(2) yields only 0 or 1, and 0..1 is inclusive, so a contact gets either no
            // emails or exactly two, such as "nickdavies" and "nickdavies.1" for Nick Davies.
            val size = random.nextInt(2)
            if (size != 0) {
                for (sequence in 0..size) {
                    it.add(
                        generateEmail(
                            username = firstName.lowercase() + lastName.lowercase() + if (sequence != 0) ".$sequence" else ""
                        )
                    )
                }
            }
        }

        // Works like the email block, giving zero or two numbers; this local shadows the
        // phoneNumberList field only inside this method, while generatePhoneNumber still reads the
        // field.
        val phoneNumberList = mutableListOf<PhoneNumberEntity>().also {
            val size = random.nextInt(2)
            if (size != 0) {
                for (sequence in 0..size) {
                    it.add(
                        generatePhoneNumber()
                    )
                }
            }
        }

        // Drawn before the id and type to keep the seeded random sequence
        val favoriteFrom = if (random.nextBoolean()) contactTypeList[random.nextInt(contactTypeList.size)] else null

        // The contact id is read only after all email and phone ids are used, and the type is
        // drawn after favoriteFrom.
        return ContactEntity(
            id = nextContactId,
            type = contactTypeList[random.nextInt(contactTypeList.size)],
            firstName = firstName,
            lastName = lastName,
            avatar = "",
            status = if (random.nextBoolean()) TeamMemberStatusTypeEnum.ONLINE else TeamMemberStatusTypeEnum.OFFLINE,
            emails = emailList,
            phoneNumbers = phoneNumberList,
            isFavoriteFrom  = favoriteFrom,
        )
    }

    fun generateEmail(
        username: String,
    ): EmailEntity {
        val email = "${username}@${emailServerList[random.nextInt(emailServerList.size)]}.com"
        return EmailEntity(
            id = nextEmailId,
            type = emailTypeList[random.nextInt(emailTypeList.size)],
            email = email,
            isNucleus = random.nextBoolean(),
            comunicationMethods = generateCommunicationMethodList()
        )
    }

    /**
     * Draws in a fixed order: id, type, number, nucleus flag, then communication methods.
     */
    fun generatePhoneNumber(): PhoneNumberEntity = PhoneNumberEntity(
        id = nextPhoneNumberId,
        type = phoneNumberTypeList[random.nextInt(phoneNumberTypeList.size)],
        phoneNumber = phoneNumberList[random.nextInt(phoneNumberList.size)],
        isNucleus = random.nextBoolean(),
        comunicationMethods = generateCommunicationMethodList()
    )

    /**
     * Each method is added on its own coin flip, so the list can be empty or hold all three,
     * always in the order VOICE, MESSAGE, VIDEO.
     */
    private fun generateCommunicationMethodList(): MutableList<CommunicationMethodEnum> {
        return mutableListOf<CommunicationMethodEnum>().also {
            if (random.nextBoolean()) it.add(CommunicationMethodEnum.VOICE)
            if (random.nextBoolean()) it.add(CommunicationMethodEnum.MESSAGE)
            if (random.nextBoolean()) it.add(CommunicationMethodEnum.VIDEO)
        }
    }
}
