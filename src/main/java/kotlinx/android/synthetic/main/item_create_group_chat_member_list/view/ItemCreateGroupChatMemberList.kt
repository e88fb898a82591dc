/*
 * Accessors of the views of layout item_create_group_chat_member_list, in the form the removed kotlin-android-extensions
 * plugin gave them to `import kotlinx.android.synthetic.main.item_create_group_chat_member_list.view.*`:
 * one property per id the code uses, looked up in the item view.
 */
package kotlinx.android.synthetic.main.item_create_group_chat_member_list.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.teams.R

/**
 * These names match the item_chat_info_member_list accessors, which have the same View receiver,
 * so star-importing both packages makes them ambiguous.
 */
val View.avatar_iv: AppCompatImageView
    get() = findViewById(R.id.avatar_iv)

val View.status_iv: AppCompatImageView
    get() = findViewById(R.id.status_iv)

val View.title_tv: AppCompatTextView
    get() = findViewById(R.id.title_tv)

/**
 * Each read searches the row again, so keep the checkbox in a local when setting both its listener
 * and its checked state.
 */
val View.choice_cb: AppCompatCheckBox
    get() = findViewById(R.id.choice_cb)
