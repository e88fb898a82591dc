// Stand-in for the entities of contacts.core (contacts-android), which no registry here serves;
// not that library. Only what the app reads (see stubs/contacts/README.md).
package contacts.core.entities

import android.provider.ContactsContract.CommonDataKinds

/** One contact of the device, with the data rows read for it. */
class Contact internal constructor(
    val id: Long,
    val displayNamePrimary: String?,
    internal val names: List<Name>,
    internal val emails: List<Email>,
    internal val phones: List<Phone>
)

class Name internal constructor(
    val givenName: String?,
    val middleName: String?,
    val familyName: String?
)

class Email internal constructor(
    val type: Type?,
    val address: String?
) {
    enum class Type(internal val value: Int) {
        CUSTOM(CommonDataKinds.BaseTypes.TYPE_CUSTOM),
        HOME(CommonDataKinds.Email.TYPE_HOME),
        WORK(CommonDataKinds.Email.TYPE_WORK),
        OTHER(CommonDataKinds.Email.TYPE_OTHER),
        MOBILE(CommonDataKinds.Email.TYPE_MOBILE);

        internal companion object {
            fun fromValue(value: Int?): Type? = values().firstOrNull { it.value == value }
        }
    }
}

class Phone internal constructor(
    val type: Type?,
    val number: String?
) {
    enum class Type(internal val value: Int) {
        CUSTOM(CommonDataKinds.BaseTypes.TYPE_CUSTOM),
        HOME(CommonDataKinds.Phone.TYPE_HOME),
        MOBILE(CommonDataKinds.Phone.TYPE_MOBILE),
        WORK(CommonDataKinds.Phone.TYPE_WORK),
        FAX_WORK(CommonDataKinds.Phone.TYPE_FAX_WORK),
        FAX_HOME(CommonDataKinds.Phone.TYPE_FAX_HOME),
        PAGER(CommonDataKinds.Phone.TYPE_PAGER),
        OTHER(CommonDataKinds.Phone.TYPE_OTHER),
        MAIN(CommonDataKinds.Phone.TYPE_MAIN);

        internal companion object {
            /**
             * A phone type code not listed here, such as TYPE_CAR, gives null in this stub, though
             * the library's Phone.Type has constants for such types too.
             */
            fun fromValue(value: Int?): Type? = values().firstOrNull { it.value == value }
        }
    }
}
