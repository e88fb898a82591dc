/*
 * Accessors of the views of layout dialog_bottom_sheet_team_invite_to_group_stream, in the form the
 * removed kotlin-android-extensions plugin gave them to
 * `import kotlinx.android.synthetic.main.dialog_bottom_sheet_team_invite_to_group_stream.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_bottom_sheet_team_invite_to_group_stream

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.teams.R

/**
 * Other packages declare the same name with other types. Star-importing two of them makes
 * arrow_back ambiguous, so one must then be imported explicitly or aliased.
 */
val Fragment.arrow_back: AppCompatImageView
    get() = view!!.findViewById(R.id.arrow_back)

val Fragment.invite_to_call_btn: AppCompatButton
    get() = view!!.findViewById(R.id.invite_to_call_btn)

/**
 * This is the androidx.appcompat SearchView, not android.widget.SearchView. The layout must use
 * the appcompat class, or a subclass of it, for the cast at each read to succeed.
 */
val Fragment.search_members_sv: SearchView
    get() = view!!.findViewById(R.id.search_members_sv)

val Fragment.epoxy_member_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_member_list)

val Fragment.members_counter_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.members_counter_tv)
