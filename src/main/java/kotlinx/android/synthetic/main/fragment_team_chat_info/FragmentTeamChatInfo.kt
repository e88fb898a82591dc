/*
 * Accessors of the views of layout fragment_team_chat_info, in the form the removed kotlin-android-extensions
 * plugin gave them to `import kotlinx.android.synthetic.main.fragment_team_chat_info.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_team_chat_info

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.teams.R
import com.google.android.material.tabs.TabLayout

/**
 * Each read calls findViewById on the whole fragment view again, with no cache, and throws through
 * view!! when the view is absent.
 */
val Fragment.arrow_back: AppCompatImageView
    get() = view!!.findViewById(R.id.arrow_back)

val Fragment.title_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.title_tv)

val Fragment.rename_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.rename_btn)

val Fragment.user_info_group: LinearLayout
    get() = view!!.findViewById(R.id.user_info_group)

/**
 * avatar_iv, status_iv and title_tv share their names with the View accessors of
 * item_chat_info_member_list. The receiver decides which one a call reaches, so a bare avatar_iv
 * in the fragment searches the fragment's view, not a row.
 */
val Fragment.avatar_iv: AppCompatImageView
    get() = view!!.findViewById(R.id.avatar_iv)

val Fragment.status_iv: AppCompatImageView
    get() = view!!.findViewById(R.id.status_iv)

val Fragment.full_name_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.full_name_tv)

val Fragment.company_phone_number_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.company_phone_number_tv)

val Fragment.phone_number_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.phone_number_tv)

val Fragment.email_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.email_tv)

val Fragment.members_group: LinearLayout
    get() = view!!.findViewById(R.id.members_group)

val Fragment.members_counter_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.members_counter_tv)

val Fragment.invite_members_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.invite_members_btn)

val Fragment.epoxy_member_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_member_list)

/**
 * This is a TabLayout from the material library. It is looked up separately from view_pager, and
 * nothing here links the two.
 */
val Fragment.tab_layout: TabLayout
    get() = view!!.findViewById(R.id.tab_layout)

val Fragment.sort_by_date_btn: LinearLayout
    get() = view!!.findViewById(R.id.sort_by_date_btn)

val Fragment.sort_by_tv: AppCompatTextView
    get() = view!!.findViewById(R.id.sort_by_tv)

/**
 * Typed as plain View, so the layout may give this anchor any view class.
 */
val Fragment.sort_by_date_popup_menu_anchor: View
    get() = view!!.findViewById(R.id.sort_by_date_popup_menu_anchor)

val Fragment.view_as_group: LinearLayout
    get() = view!!.findViewById(R.id.view_as_group)

/**
 * view_as_grid_btn and view_as_list_btn are separate lookups, and each read searches the tree
 * again.
 */
val Fragment.view_as_grid_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.view_as_grid_btn)

val Fragment.view_as_list_btn: AppCompatImageButton
    get() = view!!.findViewById(R.id.view_as_list_btn)

/**
 * This is the androidx.viewpager ViewPager, so the layout must declare that class and not
 * ViewPager2.
 */
val Fragment.view_pager: ViewPager
    get() = view!!.findViewById(R.id.view_pager)
