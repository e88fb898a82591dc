/*
 * Builds the create-contact screen as a passive view: user input (names, avatar choices, phone and
 * email rows) is forwarded to the presenter, and the presenter draws back through the
 * ContactCreateView methods. The presenter comes from the injection scope, which gets the
 * InitParams from Args bound before injection. Phone and email rows share one inflated layout and
 * are tagged with the presenter's item id, so each row's edits, type changes and deletion report
 * that id. For camera capture, takePicture must store the target Uri before launching, because the
 * capture result only returns a success flag.
 */
package com.dorvario.contacts.screens.content.create

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.contacts.R
import com.dorvario.contacts.util.getTitleResId
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.domain.type.contact.EmailTypeEnum
import com.dorvario.domain.type.contact.PhoneNumberTypeEnum
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.util.ActivityResultContractsExtensions
import java.io.Serializable
import kotlinx.android.synthetic.main.fragment_contact_create.*
import kotlinx.android.synthetic.main.item_contact_create_email_phone.view.*
import moxy.ktx.moxyPresenter
import toothpick.config.Module

class ContactCreateFragment : BaseMvpLocalFragment<ContactCreateView, ContactCreateFragment.Args>(), ContactCreateView {
    override val layoutRes: Int = R.layout.fragment_contact_create
    override val presenter: ContactCreatePresenter by moxyPresenter {
        scope.getInstance(ContactCreatePresenter::class.java)
    }

    /**
     * Caps phone input at 12 characters. This single array is assigned to every phone row's input
     * field.
     */
    private val phoneNumberMaxLengthFilters: Array<InputFilter.LengthFilter> = arrayOf(
        InputFilter.LengthFilter(12)
    )

    /**
     * Remembers the Uri passed to the most recent takePicture call. It is not cleared afterwards,
     * and a failed capture simply leaves the presenter untouched.
     */
    private var latestTmpUri: Uri? = null
    /**
     * Launchers are registered in field initializers because AndroidX requires registration before
     * the fragment is created. Launching one later from a click handler is then allowed.
     */
    private val takeImageResult: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            latestTmpUri?.let { uri ->
                presenter.setAvatarUri(uri)
            }
        }
    }

    /**
     * A null Uri means the picker returned nothing, for example when it was cancelled, and the
     * avatar is left as it is.
     */
    private val selectImageFromGalleryResult = registerForActivityResult(ActivityResultContractsExtensions.PickImage()) { uri ->
        uri?.let { presenter.setAvatarUri(uri) }
    }

    /**
     * The result of the settings screen is ignored, so nothing is refreshed on return.
     */
    private val startSettingScreen = registerForActivityResult(ActivityResultContractsExtensions.StartSettings()) {

    }

    /**
     * If permission was already granted, the result arrives as true without a prompt. After a
     * denial, a false rationale flag means the system will not explain the request itself, so the
     * presenter is asked to show its own dialog.
     */
    private val takePicturePermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isSuccess ->
        if (isSuccess) {
            presenter.onClickTakePicture()
        } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                presenter.showPermissionRationaleDialog()
            }
        }
    }

    /**
     * Binds InitParams into the module before injection runs, so anything resolved from this scope
     * can receive the contact type from Args.
     */
    override fun getBeforeInjectScopeModule(): Module = super.getBeforeInjectScopeModule().apply {
        bind(InitParams::class.java).toInstance(args.initParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setListeners() {
        cancel_btn.setOnClickListener { onBackPressed() }
        save_btn.setOnClickListener { presenter.save() }
        add_phone_number_btn.setOnClickListener { presenter.onClickAddPhoneNumber() }
        add_email_btn.setOnClickListener { presenter.onClickAddEmail() }
        // Every edit sends the whole trimmed text, not a diff, so the presenter always holds the
        // latest value of each name field.
        first_name_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onChangeFirstName(s.toString().trim())
            }
        })
        last_name_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.onChangeLastName(s.toString().trim())
            }
        })
        // Each avatar tap goes through the camera permission request first. Only a granted result
        // reaches presenter.onClickTakePicture.
        avatar_iv.setOnClickListener {
            takePicturePermission.launch(Manifest.permission.CAMERA)
        }
        // Clearing sends null to the presenter, the same value setAvatarImage treats as "no
        // avatar".
        clear_avatar_btn.setOnClickListener { presenter.setAvatarUri(null) }
        choose_avatar_image_btn.setOnClickListener { selectImageFromGallery() }
    }

    override fun setAvatarImage(uri: Uri?) {
        // The clear button is shown only while an image Uri is set.
        clear_avatar_btn.isVisible = uri != null

        val imageView = avatar_iv
        val loader = imageView.context.imageLoader
        // Coil loads asynchronously into avatar_iv. With null data it shows the fallback drawable
        // instead of making a request.
        val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
            .apply {
                // Circle-crop the avatar; the same drawable covers loading, empty and error states.
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_add_profile_picture)
                fallback(R.drawable.ic_add_profile_picture)
                error(R.drawable.ic_add_profile_picture)
            }
            .build()
        loader.enqueue(request)
    }

    override fun addPhoneNumber(phoneNumber: ContactCreatePresenter.PhoneNumber) {
        // The row's tag is the presenter's phone id, which deleteChildView later matches to find
        // the view.
        val itemView = inflateItemEmailPhone(phoneNumber.id).apply {
            type_tv.setText(phoneNumber.type.getTitleResId())
            select_type_btn.setOnClickListener {
                showPhoneNumberTypePopupMenu(phoneNumber, type_tv, it)
            }
            // The phone input uses the phone keyboard together with the length filter above, so
            // the text sent to the presenter is at most 12 characters before trimming.
            input_et.inputType = InputType.TYPE_CLASS_PHONE or InputType.TYPE_CLASS_NUMBER
            input_et.filters = phoneNumberMaxLengthFilters

            input_et.setHint(R.string.contacts_create_screen_phone_number_title)
            input_et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onChangePhoneNumber(phoneNumber.id, s.toString().trim())
                }
            })

            // The view is removed locally before the presenter is told, so the screen does not
            // wait for a redraw to drop the row.
            delete_btn.setOnClickListener {
                deleteChildView(phone_numbers_container, phoneNumber.id)
                presenter.onClickDeletePhoneNumber(phoneNumber.id)
            }
        }
        phone_numbers_container.addView(itemView)
    }

    override fun addEmail(email: ContactCreatePresenter.Email) {
        // Same row layout as phone numbers, tagged with the email id. No length filter is applied
        // here.
        val itemView = inflateItemEmailPhone(email.id).apply {
            type_tv.setText(email.type.getTitleResId())
            select_type_btn.setOnClickListener {
                showEmailTypePopupMenu(email, type_tv, it)
            }
            input_et.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            input_et.setHint(R.string.contacts_create_screen_email_hint)
            input_et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    presenter.onChangeEmail(email.id, s.toString().trim())
                }
            })

            // Mirrors phone deletion: the row is dropped by tag, then the presenter removes the
            // email with the same id.
            delete_btn.setOnClickListener {
                deleteChildView(email_container, email.id)
                presenter.onClickDeleteEmail(email.id)
            }
        }
        email_container.addView(itemView)
    }

    override fun takePicture(uri: Uri) {
        // Stored before launch so the takeImageResult callback can pass this same Uri to
        // presenter.setAvatarUri on success.
        latestTmpUri = uri
        takeImageResult.launch(uri)
    }

    override fun openSettings() {
        startSettingScreen.launch(0)
    }

    /**
     * Inflated without a parent, so the container's addView supplies the layout params. The tag is
     * the Int id used for later lookup.
     */
    private fun inflateItemEmailPhone(tagId: Int) = layoutInflater.inflate(R.layout.item_contact_create_email_phone, null).apply { tag = tagId }

    /**
     * Removes each child whose tag equals tagId. For example, with rows tagged 1, 2 and 3,
     * deleting 2 matches index 1, and rows 1 and 3 remain in order.
     */
    private fun deleteChildView(container: LinearLayout, tagId: Int) {
        container.children.forEachIndexed { index, v ->
            if (v.tag == tagId) {
                container.removeViewAt(index)
            }
        }
    }

    private fun selectImageFromGallery() {
        selectImageFromGalleryResult.launch("image/*")
    }

    /**
     * Maps the chosen menu item to a phone type, and any unlisted item id becomes OTHER. The label
     * and the presenter are updated only when the choice differs from phoneNumber.type. Returning
     * true marks the click as handled.
     */
    private fun showPhoneNumberTypePopupMenu(phoneNumber: ContactCreatePresenter.PhoneNumber, typeTextView: TextView, anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.menu_contact_create_phone_number_type)

            setOnMenuItemClickListener {
                val selectedType = when (it.itemId) {
                    R.id.action_phone_number_mobile_personal -> PhoneNumberTypeEnum.MOBILE_PERSONAL
                    R.id.action_phone_number_mobile_work -> PhoneNumberTypeEnum.MOBILE_WORK
                    R.id.action_phone_number_work -> PhoneNumberTypeEnum.WORK
                    R.id.action_phone_number_home -> PhoneNumberTypeEnum.HOME
                    else -> PhoneNumberTypeEnum.OTHER
                }

                if (selectedType != phoneNumber.type) {
                    typeTextView.setText(selectedType.getTitleResId())
                    presenter.onChangePhoneNumberType(phoneNumber.id, selectedType)
                }

                true
            }

            show()
        }
    }

    /**
     * Works like the phone menu with three email types. Unknown item ids map to OTHER, and a
     * choice equal to email.type changes nothing.
     */
    private fun showEmailTypePopupMenu(email: ContactCreatePresenter.Email, typeTextView: TextView, anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            inflate(R.menu.menu_contact_create_email_type)

            setOnMenuItemClickListener {
                val selectedType = when (it.itemId) {
                    R.id.action_email_personal -> EmailTypeEnum.PERSONAL
                    R.id.action_email_work -> EmailTypeEnum.WORK
                    else -> EmailTypeEnum.OTHER
                }

                if (selectedType != email.type) {
                    typeTextView.setText(selectedType.getTitleResId())
                    presenter.onChangeEmailType(email.id, selectedType)
                }

                true
            }

            show()
        }
    }

    companion object {
        fun newInstance() = ContactCreateFragment()
    }

    /**
     * Carries the InitParams that getBeforeInjectScopeModule binds, plus the parentScope required
     * by BaseArgs.
     */
    data class Args(val initParams: InitParams, override val parentScope: String) : BaseArgs

    /**
     * Holds the contact type that is bound into the injection scope before the presenter is
     * resolved.
     */
    data class InitParams(val contactType: ContactTypeEnum) : Serializable
}
