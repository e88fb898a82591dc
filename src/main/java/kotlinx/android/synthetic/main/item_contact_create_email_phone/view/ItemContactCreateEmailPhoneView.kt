/*
 * Accessors of the views of layout item_contact_create_email_phone, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.item_contact_create_email_phone.view.*`:
 * one property per id the code uses, looked up in the inflated row.
 */
package kotlinx.android.synthetic.main.item_contact_create_email_phone.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dorvario.contacts.R

/**
 * Runs findViewById on the receiver on every read. Called on a container that holds several rows,
 * it returns the first row's view.
 */
val View.type_tv: TextView
    get() = findViewById(R.id.type_tv)

val View.select_type_btn: AppCompatImageView
    get() = findViewById(R.id.select_type_btn)

val View.input_et: EditText
    get() = findViewById(R.id.input_et)

/**
 * AppCompatImageView with a View receiver, while the dialog_bottom_sheet_contact_info package has
 * a Fragment delete_btn typed AppCompatTextView. The receiver type picks which one runs.
 */
val View.delete_btn: AppCompatImageView
    get() = findViewById(R.id.delete_btn)
