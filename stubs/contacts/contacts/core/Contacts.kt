// Stand-in for contacts.core (contacts-android), which no registry here serves; not that library.
// Only the members the app calls, doing the real query over ContactsContract (see stubs/contacts/README.md).
package contacts.core

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import contacts.core.entities.Contact
import contacts.core.entities.Email
import contacts.core.entities.Name
import contacts.core.entities.Phone

/** Entry point to the device's contacts. */
class Contacts(context: Context) {

    private val contentResolver: ContentResolver = context.applicationContext.contentResolver

    fun query(): Query = Query(contentResolver)
}

/** A column of the contacts data that a query can order by. */
class Field internal constructor(internal val columnName: String)

object ContactsFields {
    val DisplayNamePrimary = Field(ContactsContract.Data.DISPLAY_NAME_PRIMARY)
}

/** An ordering of the query results by one field. */
class OrderBy internal constructor(internal val field: Field, internal val isAscending: Boolean) {
    internal fun toSql(): String = field.columnName + if (isAscending) " ASC" else " DESC"
}

fun Field.desc(): OrderBy = OrderBy(this, isAscending = false)

/** Reads every contact with its names, e-mails and phone numbers. */
class Query internal constructor(private val contentResolver: ContentResolver) {

    private var orderBy: List<OrderBy> = emptyList()

    fun orderBy(vararg orderBy: OrderBy): Query {
        this.orderBy = orderBy.toList()
        return this
    }

    /** The contacts in the requested order; empty when the provider gives nothing. */
    fun find(): List<Contact> {
        val contacts = LinkedHashMap<Long, ContactBuilder>()
        // Only name, e-mail and phone rows are read, while the library's query reads every data
        // kind unless told otherwise.
        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )
        // Without READ_CONTACTS the resolver throws SecurityException here, while the library's
        // find() checks the permission first and returns an empty list.
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            PROJECTION,
            "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?)",
            mimeTypes,
            orderBy.takeIf { it.isNotEmpty() }?.joinToString(", ") { it.toSql() }
        )?.use { cursor ->
            fun text(column: String): String? =
                cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }

            fun number(column: String): Int? =
                cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getInt(it) }

            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID))
                val contact = contacts.getOrPut(contactId) {
                    ContactBuilder(contactId, text(ContactsContract.Data.DISPLAY_NAME_PRIMARY))
                }
                when (text(ContactsContract.Data.MIMETYPE)) {
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> contact.names += Name(
                        givenName = text(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME),
                        middleName = text(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME),
                        familyName = text(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)
                    )
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> contact.emails += Email(
                        type = Email.Type.fromValue(number(ContactsContract.CommonDataKinds.Email.TYPE)),
                        address = text(ContactsContract.CommonDataKinds.Email.ADDRESS)
                    )
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> contact.phones += Phone(
                        type = Phone.Type.fromValue(number(ContactsContract.CommonDataKinds.Phone.TYPE)),
                        number = text(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )
                }
            }
        }
        return contacts.values.map { it.build() }
    }

    private class ContactBuilder(val id: Long, val displayNamePrimary: String?) {
        val names = mutableListOf<Name>()
        val emails = mutableListOf<Email>()
        val phones = mutableListOf<Phone>()

        fun build() = Contact(id, displayNamePrimary, names, emails, phones)
    }

    private companion object {
        val PROJECTION = arrayOf(
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME_PRIMARY,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA5
        )
    }
}
