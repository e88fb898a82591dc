/*
 * Accessors of the views of layout item_document_chooser, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.item_document_chooser.view.*`:
 * one property per id the code uses, looked up in the view the layout was inflated into.
 */
package kotlinx.android.synthetic.main.item_document_chooser.view

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvario.filechooser.R

/**
 * Each read searches the receiver's subtree. Called on a parent that holds several rows, it
 * returns the first match.
 */
val View.document_icon: AppCompatImageView
    get() = findViewById(R.id.document_icon)

val View.document_title: AppCompatTextView
    get() = findViewById(R.id.document_title)

/**
 * choose_background is typed as a checkbox and choose_counter as text. The layout's widgets must
 * be those classes or subclasses, because the cast happens at each read.
 */
val View.choose_background: AppCompatCheckBox
    get() = findViewById(R.id.choose_background)

val View.choose_counter: AppCompatTextView
    get() = findViewById(R.id.choose_counter)

/**
 * A ConstraintLayout lookup of its own; it is not reached through the other views.
 */
val View.choice_container: ConstraintLayout
    get() = findViewById(R.id.choice_container)
