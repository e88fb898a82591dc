/*
 * Row view for a document attachment: it inflates its layout into itself, then the Epoxy model
 * built from this annotated view sets the label text and the delete button's click listener
 * through the two setters.
 */
package com.dorvario.teams.adapters.myattachments.document

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.teams.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class MyAttachmentDocumentListItem @JvmOverloads constructor(
    context: Context
) : LinearLayout(context) {

    init {
        // The layout must be inflated before any setter runs, since each setter looks up its child
        // view by id.
        inflate(context, R.layout.item_my_attachment_document_list, this)
    }

    @ModelProp
    fun name(name: String) {
        findViewById<AppCompatTextView>(R.id.name_tv).text = name
    }

    @CallbackProp
    fun onClickDelete(callback: (() -> Unit)?) {
        // With a null callback the listener is still attached but does nothing on tap.
        findViewById<AppCompatImageView>(R.id.delete_btn).setOnClickListener { callback?.invoke() }
    }

}
