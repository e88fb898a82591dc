/*
 * Accessors of the views of layout fragment_contact_create, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.fragment_contact_create.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_contact_create

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.dorvario.contacts.R

/**
 * Each read searches the fragment's view tree again, so repeated use inside one method repeats the
 * search.
 */
val Fragment.cancel_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.cancel_btn)

val Fragment.save_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.save_btn)

val Fragment.add_phone_number_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.add_phone_number_btn)

val Fragment.add_email_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.add_email_btn)

/**
 * view!! fails once the view is destroyed, so first_name_et and last_name_et must be read before
 * onDestroyView, not in callbacks that may arrive later.
 */
val Fragment.first_name_et: EditText
    get() = view!!.findViewById(R.id.first_name_et)

val Fragment.last_name_et: EditText
    get() = view!!.findViewById(R.id.last_name_et)

/**
 * avatar_iv is also declared, with other types, in the fragment_main_settings and
 * fragment_team_chat_info packages. Star-importing two of these packages makes the name ambiguous.
 */
val Fragment.avatar_iv: AppCompatImageView
    get() = view!!.findViewById(R.id.avatar_iv)

val Fragment.clear_avatar_btn: AppCompatImageView
    get() = view!!.findViewById(R.id.clear_avatar_btn)

val Fragment.choose_avatar_image_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.choose_avatar_image_btn)

/**
 * findViewById returns the first match in the fragment's tree, so if another view in that tree
 * reuses this id, that view may be returned instead.
 */
val Fragment.phone_numbers_container: LinearLayout
    get() = view!!.findViewById(R.id.phone_numbers_container)

val Fragment.email_container: LinearLayout
    get() = view!!.findViewById(R.id.email_container)
