/*
 * Accessors of the views of layout fragment_customer_chat, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.fragment_customer_chat.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_customer_chat

import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.customers.R

/**
 * Here arrow_back is a plain ImageView, while other packages declare it as AppCompatImageView. The
 * cast applied at each read follows whichever declaration is imported.
 */
val Fragment.arrow_back: ImageView
    get() = view!!.findViewById(R.id.arrow_back)

val Fragment.title_tv: TextView
    get() = view!!.findViewById(R.id.title_tv)

val Fragment.change_title_pb: ProgressBar
    get() = view!!.findViewById(R.id.change_title_pb)

/**
 * This is the androidx.appcompat Toolbar, so the layout's widget must be that class or a subclass
 * of it, or the read fails with a cast error.
 */
val Fragment.menu_toolbar: Toolbar
    get() = view!!.findViewById(R.id.menu_toolbar)

val Fragment.call_btn: ImageButton
    get() = view!!.findViewById(R.id.call_btn)

val Fragment.top_action_container: LinearLayout
    get() = view!!.findViewById(R.id.top_action_container)

val Fragment.set_open_state_container: LinearLayout
    get() = view!!.findViewById(R.id.set_open_state_container)

val Fragment.set_open_state_chat_btn: Button
    get() = view!!.findViewById(R.id.set_open_state_chat_btn)

val Fragment.chat_state_title: TextView
    get() = view!!.findViewById(R.id.chat_state_title)

val Fragment.chat_state_description: TextView
    get() = view!!.findViewById(R.id.chat_state_description)

val Fragment.epoxy_chat_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_chat_list)

val Fragment.input_message_container: LinearLayout
    get() = view!!.findViewById(R.id.input_message_container)

/**
 * EditText here, while the fragment_team_thread package declares message_et as MentionsEditText.
 * Code that star-imports both packages must pick one explicitly.
 */
val Fragment.message_et: EditText
    get() = view!!.findViewById(R.id.message_et)

/**
 * Like every accessor here, this goes through view!!, so a click handler that reads it after
 * onDestroyView throws.
 */
val Fragment.send_message_btn: ImageButton
    get() = view!!.findViewById(R.id.send_message_btn)
