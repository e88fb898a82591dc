/*
 * Accessors of the views of layout fragment_team_chat_info_attachments, in the form the removed kotlin-android-extensions
 * plugin gave them to `import kotlinx.android.synthetic.main.fragment_team_chat_info_attachments.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_team_chat_info_attachments

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.teams.R

/**
 * Each read searches the fragment's view again through view!!, so it throws before onCreateView
 * and after onDestroyView.
 */
val Fragment.epoxy_rv: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_rv)

/**
 * android.widget.ProgressBar. The layout's progress_circular must be that class or a subclass for
 * the cast at each read to pass.
 */
val Fragment.progress_circular: ProgressBar
    get() = view!!.findViewById(R.id.progress_circular)

val Fragment.empty_list_container: LinearLayout
    get() = view!!.findViewById(R.id.empty_list_container)

val Fragment.empty_list_icon_iv: AppCompatImageView
    get() = view!!.findViewById(R.id.empty_list_icon_iv)
