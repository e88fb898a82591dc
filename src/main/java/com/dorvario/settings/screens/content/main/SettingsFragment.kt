/*
 * Settings screen that shows the user's profile, the app version, the call transport type and
 * three notification switches. It gets its presenter from the fragment's DI scope. On view
 * creation it fills the version label and asks the presenter to load the profile. The presenter
 * sends data back through setProfileData and updateSettings. Switch clicks pass the new checked
 * state to the presenter. The transport type is chosen in a list dialog, and its label is
 * refreshed by reading the preference again. Each onResume notifies an injected listener.
 */
package com.dorvario.settings.screens.content.main

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import coil.load
import coil.transform.CircleCropTransformation
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettings
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import com.dorvario.mvp.notifire.OnResumeNotifier
import com.dorvario.mvp.util.getPreferenceEntry
import com.dorvario.mvp.util.getPreferenceString
import com.dorvario.mvp.util.showListPreferenceDialog
import com.dorvario.settings.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main_settings.*
import moxy.ktx.moxyPresenter

/**
 * Экран "Настройки"
 */
class SettingsFragment : BaseMvpLocalFragment<SettingsView, SettingsFragment.Args>(), SettingsView {
    /**
     * Presenter для работы с [SettingsFragment]
     */
    override val presenter: SettingsPresenter by moxyPresenter {
        // The presenter is resolved from this fragment's DI scope rather than constructed here, so
        // its dependencies come from that scope.
        scope.getInstance(SettingsPresenter::class.java)
    }

    /**
     * This is lateinit, so injection must happen before onResume runs; otherwise reading it
     * throws.
     */
    @Inject
    lateinit var onResumeNotifier: OnResumeNotifier

    /**
     * LayoutRes
     */
    override val layoutRes: Int = R.layout.fragment_main_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setVersionName()
        presenter.updateProfile()
    }

    override fun onResume() {
        super.onResume()
        onResumeNotifier.notifyListener()
    }

    /**
     * Устанавливает слушатели
     */
    override fun setListeners() {
        logout_btn.setOnClickListener { presenter.logout() }
        edit_profile_btn.setOnClickListener { presenter.editProfile() }

        val context = requireContext()

        // Тип транспортного протокола
        updateTransportTypeValue()
        // The label is filled once when listeners are set and again from onClickItem, so it shows
        // the stored value after each selection in the dialog.
        transport_type_btn.setOnClickListener {
            context.showListPreferenceDialog(
                keyId = R.string.pref_key_call_transport_type,
                titleId = R.string.pref_key_call_transport_type_title,
                defaultValueId = R.string.pref_key_call_transport_type_default_value,
                entriesId = R.array.pref_key_call_transport_type_entries,
                valuesId = R.array.pref_key_call_transport_type_values,
                showCancelButton = true,
                onClickItem = { updateTransportTypeValue() }
            )
        }

        push_notif_switch.setOnClickListener {
            // A click listener is used rather than a checked-change listener. Setting isChecked in
            // updateSettings does not fire clicks, so pushing state into the switches never loops
            // back to the presenter.
            presenter.onChangeSettings(isEnableNotification = push_notif_switch.isChecked)
        }

        sound_of_notif_switch.setOnClickListener {
            presenter.onChangeSettings(isEnableSound = sound_of_notif_switch.isChecked)
        }

        sound_of_video_calls_switch.setOnClickListener {
            presenter.onChangeSettings(isEnableVideoCallSound = sound_of_video_calls_switch.isChecked)
        }
    }

    /**
     * Обновляет значение типа транспортного протокола для отображения
     */
    private fun updateTransportTypeValue() {
        val context = requireContext()
        // Falls back to the default value resource when nothing is stored yet; the raw value is
        // then turned into its display entry using the paired values and entries arrays.
        val prefValue = context.getPreferenceString(
            key = R.string.pref_key_call_transport_type,
            defaultValue = R.string.pref_key_call_transport_type_default_value
        )
        val prefEntry = context.getPreferenceEntry(
            value = prefValue,
            prefKeyValues = R.array.pref_key_call_transport_type_values,
            prefKeyEntries = R.array.pref_key_call_transport_type_entries
        )

        transport_type_value_tv.text = prefEntry
    }

    override fun setProfileData(myProfile: UserEntity) {
        // The avatar URL may be null. Coil shows the placeholder while loading, the fallback when
        // the data is null and the error image on failure, all with the same drawable, cropped to
        // a circle.
        avatar_iv.load(myProfile.avatar?.m) {
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_avatar_place_holder)
            fallback(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }
        full_name_tv.text = myProfile.firstName + " " + myProfile.lastName
        // Blank values, empty or whitespace only, are shown as EMPTY_PARAMS instead of an empty
        // label.
        my_company_phone_number_tv.text = myProfile.companyPhoneNumber.ifBlank { EMPTY_PARAMS }
        my_phone_number_tv.text = myProfile.ownPhoneNumber.ifBlank { EMPTY_PARAMS }
        my_email_tv.text = myProfile.email.ifBlank { EMPTY_PARAMS }
    }

    override fun updateSettings(settings: PushNotificationSettings) {
        push_notif_switch.isChecked = settings.isEnableNotification
        sound_of_notif_switch.isChecked = settings.isEnableSound
        // When notifications are off, the sound switch keeps its stored checked state but is
        // disabled and its icon is drawn light gray.
        sound_of_notif_switch.isEnabled = settings.isEnableNotification
        sound_of_notif_iv.setColorFilter(if (settings.isEnableNotification) Color.BLACK else Color.LTGRAY)
        sound_of_video_calls_switch.isChecked = settings.isEnableVideoCallSound
    }

    /**
     * Устанавливает версию приложения клиента
     */
    private fun setVersionName() {
        // Keeps "n/a" if the package lookup throws NameNotFoundException; versionName from
        // PackageInfo may itself be null and is passed to the format string as is.
        var versionName: String? = "n/a"
        try {
            val context = requireContext()
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (ignore: PackageManager.NameNotFoundException) {
        }

        version_tv.text = requireContext().getString(R.string.settings_main_screen_version, versionName)
    }

    /**
     * Параметры для [SettingsFragment]
     */
    data class Args(override val parentScope: String) : BaseArgs

    companion object {
        /**
         * Shown in place of blank contact fields in setProfileData.
         */
        private const val EMPTY_PARAMS = "\u2014"

        /**
         * Возвращает новый экземпляр экрана [SettingsFragment]
         */
        fun newInstance(): SettingsFragment {
            // Returns an instance without any arguments bundle.
            return SettingsFragment()
        }
    }
}
