/*
 * Keeps the in-progress state of a contact-creation form: the two names, mutable lists of email
 * and phone-number entries, and an avatar image URI. Add clicks create entries with ids from
 * per-kind counters and push them to the view state on the main dispatcher. Edit and delete
 * callbacks find an entry by id, then change it in place or remove it. Taking a picture builds a
 * file-provider URI for the view, and the picked image comes back through setAvatarUri. save logs
 * the collected state and, when an avatar is set, copies the image to a temporary file on the IO
 * dispatcher.
 */
package com.dorvario.contacts.screens.content.create

import android.content.Context
import android.net.Uri
import com.dorvario.contacts.R
import com.dorvario.data.util.file.FileProviderUtilListener
import com.dorvario.domain.type.contact.EmailTypeEnum
import com.dorvario.domain.type.contact.PhoneNumberTypeEnum
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalPresenter
import com.dorvario.navigation.screens.dialog.CustomizableDialogFragment
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlin.random.Random
import timber.log.Timber

class ContactCreatePresenter @Inject constructor(
    private val context: Context,
    private val initParams: ContactCreateFragment.InitParams,
    private val fileProviderUtilListener: FileProviderUtilListener,
) : BaseMvpLocalPresenter<ContactCreateView>() {

    /**
     * Written only by setAvatarUri; save copies the image only while this is non-null.
     */
    private var avatarUri: Uri? = null

    /**
     * Post-incremented on each add and never decremented, so every entry of one kind gets a
     * distinct id even after deletions.
     */
    private var emailIdSequence = 0
    private var phoneNumberIdSequence = 0

    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * Entries are shared with the view by id, and every edit or delete looks them up with
     * firstOrNull.
     */
    private val emails = arrayListOf<Email>()
    private val phoneNumbers = arrayListOf<PhoneNumber>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

    }

    fun onClickAddPhoneNumber() {
        launchMain {
            // Example: two clicks give ids 0 and 1; deleting 0 and clicking again gives id 2, not
            // 0.
            PhoneNumber(phoneNumberIdSequence++, PhoneNumberTypeEnum.MOBILE_PERSONAL)
                .let {
                    phoneNumbers += it
                    viewState.addPhoneNumber(it)
                }
        }
    }

    fun onClickAddEmail() {
        launchMain {
            Email(emailIdSequence++, EmailTypeEnum.PERSONAL)
                .let {
                    emails += it
                    viewState.addEmail(it)
                }
        }
    }

    /**
     * An id with no matching entry is ignored.
     */
    fun onClickDeletePhoneNumber(phoneNumberId: Int) {
        phoneNumbers
            .firstOrNull {
                phoneNumberId == it.id
            }
            ?.let {
                // ArrayList removal uses data-class equality over all fields, but ids are unique,
                // so this removes exactly the entry found.
                phoneNumbers -= it
            }
    }

    fun onClickDeleteEmail(emailId: Int) {
        emails
            .firstOrNull {
                emailId == it.id
            }
            ?.let {
                emails -= it
            }
    }

    fun save() {
        println("### TODO SAVE ###")
        println("### contactType=${initParams.contactType}")
        println("### firstName=$firstName")
        println("### lastName=$lastName")
        println("### phoneNumbers=$phoneNumbers")
        println("### emails=$emails")
        println("### avatarUri=$avatarUri")

        // The copy runs on IO because it reads the whole content stream and writes it to disk.
        if (avatarUri != null) {
            launchIO {
                getAvatarImageFile(avatarUri!!)
                    ?.let { file ->
                        println("### imageFile=${file.path}")
                        println("### imageFileSize=${file.length()} bytes")
                    }
            }
        }
    }

    fun onChangeFirstName(newValue: String) {
        firstName = newValue
    }

    fun onChangeLastName(newValue: String) {
        lastName = newValue
    }

    fun onChangePhoneNumber(phoneNumberId: Int, newPhoneNumber: String) {
        phoneNumbers
            .firstOrNull {
                phoneNumberId == it.id
            }
            ?.let {
                // Mutates the stored object in place, so the list needs no replacement.
                it.phoneNumber = newPhoneNumber
            }
    }

    fun onChangePhoneNumberType(phoneNumberId: Int, newType: PhoneNumberTypeEnum) {
        phoneNumbers
            .firstOrNull {
                phoneNumberId == it.id
            }
            ?.let {
                it.type = newType
            }
    }

    fun onChangeEmail(emailId: Int, newEmail: String) {
        emails
            .firstOrNull {
                emailId == it.id
            }
            ?.let {
                it.email = newEmail
            }
    }

    fun onChangeEmailType(emailId: Int, newType: EmailTypeEnum) {
        emails
            .firstOrNull {
                emailId == it.id
            }
            ?.let {
                it.type = newType
            }
    }

    fun onClickTakePicture() {
        // A null suffix makes Java name the file with a .tmp ending in the default temporary
        // directory.
        File
            .createTempFile(
                Random.nextInt().toString(),
                null,
            )
            .let { imageFile ->
                fileProviderUtilListener
                    .getUriProvideFile(imageFile, imageFile.name)
                    ?: Uri.parse("")
            }
            .let {
                viewState.takePicture(it)
            }
    }

    /**
     * Receives the picked or captured image; the stored value is what save later copies.
     */
    fun setAvatarUri(uri: Uri?) {
        avatarUri = uri

        launchMain {
            viewState.setAvatarImage(uri)
        }
    }

    fun showPermissionRationaleDialog() {
        routerLaunch { router ->
            router.showCustomizableDialog(
                CustomizableDialogFragment.Args(
                    title = R.string.contacts_permission_title,
                    description = R.string.contacts_permission_description_camera,
                    titleSecondBtn = R.string.contacts_permission_cancel_btn,
                    titleFirstBtn = R.string.contacts_permission_settings_btn,
                    isCancelable = true,
                ),
                object : CustomizableDialogFragment.OnClickButtonListener {
                    override fun onClickFirst(customizableDialogFragment: CustomizableDialogFragment) {
                        super.onClickFirst(customizableDialogFragment)
                        // Only the first, settings button is overridden; other clicks fall back to
                        // the interface's default handling.
                        launchMain {
                            viewState.openSettings()
                        }
                    }
                },
            )
        }
    }

    // Copies the picked image into a temporary file; returns null on failure.
    private fun getAvatarImageFile(originalUri: Uri): File? =
        runCatching {
            File.createTempFile(
                Random.nextInt().toString(),
                null,
            )
                .apply {
                    // If the resolver returns null, input!! below throws, and runCatching turns
                    // that into a null result.
                    val inputStream = context
                        .contentResolver
                        .openInputStream(originalUri)

                    inputStream.use { input ->
                        FileOutputStream(this)
                            .use { output ->
                                val buffer = ByteArray(1024)
                                // Copies in 1 KB chunks until read signals the end; a 2500-byte
                                // image takes reads of 1024, 1024 and 452 bytes.
                                while (true) {
                                    val len = input!!.read(buffer)
                                    if (len <= 0) {
                                        break
                                    }
                                    output.write(buffer, 0, len)
                                }
                                output.flush()
                            }
                    }
                }
        }
            .onFailure {
                // Failures are logged, and getOrNull then yields null, so save skips the file
                // report.
                Timber.e(it)
            }
            .getOrNull()

    /**
     * Fields are var so edit callbacks can change an entry without replacing it in the list.
     */
    data class Email(
        var id: Int,
        var type: EmailTypeEnum,
        var email: String = "",
    )

    data class PhoneNumber(
        var id: Int,
        var type: PhoneNumberTypeEnum,
        var phoneNumber: String = "",
    )

}
