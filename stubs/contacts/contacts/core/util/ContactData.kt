// Stand-in for contacts.core.util (contacts-android), which no registry here serves; not that
// library. The data lists of a contact that the app reads (see stubs/contacts/README.md).
package contacts.core.util

import contacts.core.entities.Contact
import contacts.core.entities.Email
import contacts.core.entities.Name
import contacts.core.entities.Phone

fun Contact.nameList(): List<Name> = names

fun Contact.emailList(): List<Email> = emails

fun Contact.phoneList(): List<Phone> = phones
