/*
 * Accessors of the views of layout dialog_bottom_sheet_contact_info, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.dialog_bottom_sheet_contact_info.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.dialog_bottom_sheet_contact_info

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.contacts.R
import com.faltenreich.skeletonlayout.SkeletonLayout

/**
 * Every read calls findViewById again and nothing is cached, so keep the result in a local when
 * using it several times. view!! throws before onCreateView returns and after onDestroyView.
 */
val Fragment.edit_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.edit_btn)

val Fragment.close_btn: AppCompatImageView
    get() = view!!.findViewById(R.id.close_btn)

val Fragment.delete_btn: AppCompatTextView
    get() = view!!.findViewById(R.id.delete_btn)

val Fragment.epoxy_contact_info: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_contact_info)

/**
 * The declared type must match the widget class that the layout gives this id. The cast happens at
 * each read, and a mismatch throws ClassCastException.
 */
val Fragment.loading_skeleton: SkeletonLayout
    get() = view!!.findViewById(R.id.loading_skeleton)
