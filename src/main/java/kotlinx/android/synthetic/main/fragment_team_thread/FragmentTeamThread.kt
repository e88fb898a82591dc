/*
 * Accessors of the views of layout fragment_team_thread, in the form the removed kotlin-android-extensions
 * plugin gave them to `import kotlinx.android.synthetic.main.fragment_team_thread.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_team_thread

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.teams.R
import com.linkedin.android.spyglass.ui.MentionsEditText

/**
 * Each accessor reruns findViewById on the fragment's view through view!!, and nothing is cached
 * between reads.
 */
val Fragment.arrow_back: AppCompatImageView
    get() = view!!.findViewById(R.id.arrow_back)

val Fragment.subtitle_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.subtitle_tv)

val Fragment.change_state_follow_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.change_state_follow_btn)

val Fragment.typing_container: LinearLayout
    get() = view!!.findViewById(R.id.typing_container)

val Fragment.member_names_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.member_names_tv)

/**
 * epoxy_chat_list, input_message_container and send_message_btn repeat names from the
 * fragment_customer_chat package. Star-importing both packages makes them ambiguous.
 */
val Fragment.epoxy_chat_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_chat_list)

val Fragment.show_empty_chat_message_list_container: LinearLayout
    get() = view!!.findViewById(R.id.show_empty_chat_message_list_container)

val Fragment.user_mentions_container: FrameLayout
    get() = view!!.findViewById(R.id.user_mentions_container)

val Fragment.epoxy_user_mentions: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_user_mentions)

/**
 * The image and document attachment lists are separate EpoxyRecyclerView lookups, each with its
 * own id.
 */
val Fragment.epoxy_my_attachment_image_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_my_attachment_image_list)

val Fragment.epoxy_my_attachment_document_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_my_attachment_document_list)

val Fragment.add_attachment_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.add_attachment_btn)

val Fragment.input_message_container: LinearLayout
    get() = view!!.findViewById(R.id.input_message_container)

/**
 * MentionsEditText from the spyglass library. The fragment_customer_chat package declares
 * message_et as EditText, so the import in use decides which cast runs at each read.
 */
val Fragment.message_et: MentionsEditText
    get() = view!!.findViewById(R.id.message_et)

val Fragment.cancel_edit_message_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.cancel_edit_message_btn)

/**
 * The send button is an AppCompatImageButton here, whereas fragment_customer_chat types it as
 * ImageButton.
 */
val Fragment.send_message_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.send_message_btn)
