/*
 * Accessors of the views of layout fragment_main_settings, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.fragment_main_settings.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_main_settings

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.dorvario.settings.R

/**
 * Each property runs findViewById on every read, so reading them in a loop or in a frequent
 * callback repeats the tree search.
 */
val Fragment.logout_btn: Button
    get() = view!!.findViewById(R.id.logout_btn)

val Fragment.edit_profile_btn: Button
    get() = view!!.findViewById(R.id.edit_profile_btn)

val Fragment.transport_type_btn: LinearLayout
    get() = view!!.findViewById(R.id.transport_type_btn)

val Fragment.transport_type_value_tv: TextView
    get() = view!!.findViewById(R.id.transport_type_value_tv)

/**
 * The layout's push_notif_switch, sound_of_notif_switch and sound_of_video_calls_switch must be
 * SwitchCompat or a subclass, or the cast at each read fails.
 */
val Fragment.push_notif_switch: SwitchCompat
    get() = view!!.findViewById(R.id.push_notif_switch)

val Fragment.sound_of_notif_switch: SwitchCompat
    get() = view!!.findViewById(R.id.sound_of_notif_switch)

val Fragment.sound_of_notif_iv: ImageView
    get() = view!!.findViewById(R.id.sound_of_notif_iv)

val Fragment.sound_of_video_calls_switch: SwitchCompat
    get() = view!!.findViewById(R.id.sound_of_video_calls_switch)

/**
 * avatar_iv and full_name_tv are also declared, with other types, in the fragment_team_chat_info
 * package. Star-importing both packages makes these names ambiguous.
 */
val Fragment.avatar_iv: ImageView
    get() = view!!.findViewById(R.id.avatar_iv)

val Fragment.full_name_tv: TextView
    get() = view!!.findViewById(R.id.full_name_tv)

val Fragment.my_company_phone_number_tv: TextView
    get() = view!!.findViewById(R.id.my_company_phone_number_tv)

val Fragment.my_phone_number_tv: TextView
    get() = view!!.findViewById(R.id.my_phone_number_tv)

val Fragment.my_email_tv: TextView
    get() = view!!.findViewById(R.id.my_email_tv)

/**
 * Every read goes through view!!, so setting version_tv, or any other field here, before
 * onCreateView returns throws.
 */
val Fragment.version_tv: TextView
    get() = view!!.findViewById(R.id.version_tv)
