/*
 * Row view for the document chooser. It inflates its layout once in init. After that, setters
 * named like the controller's builder calls fill in a file-type icon, a title and a selection
 * counter, and attach a click handler to the choice area. Each setter overwrites the state from
 * any earlier call.
 */
package com.dorvario.filechooser.adapter.document

import android.content.Context
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType
import com.dorvario.filechooser.R
import com.dorvario.navigation.extension.visible

import kotlinx.android.synthetic.main.item_document_chooser.view.*

class ChooserDocumentListItem(
    context: Context,
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_document_chooser, this)
    }

    // Only PDF, DOC, DOCX and TXT get an icon; any other type hides the icon view, so a reused row
    // never keeps an old icon.
    fun mimeType(mimeType: DocumentMimeType) {
        when (mimeType) {
            DocumentMimeType.PDF -> R.drawable.ic_file_pdf
            DocumentMimeType.DOC -> R.drawable.ic_file_doc
            DocumentMimeType.DOCX -> R.drawable.ic_file_docx
            DocumentMimeType.TXT -> R.drawable.ic_file_txt
            else -> null
        }?.let { resourceId ->
            this.document_icon.visible(true)
            this.document_icon.setBackgroundResource(resourceId)
        } ?: run {
            this.document_icon.visible(false)
        }
    }

    fun title(title: String) {
        this.document_title.text = title
    }

    // A null number means not chosen, which unchecks the box and empties the counter; for example,
    // 3 checks it and shows "3".
    fun choiceNumber(choiceNumber: Int?) {
        this.choose_background.isChecked = choiceNumber != null
        this.choose_counter.text = choiceNumber?.toString() ?: ""
    }

    // A null callback still installs a listener, so a tap then does nothing.
    fun onClickChoice(callback: (() -> Unit)?) {
        this.choice_container.setOnClickListener {
            callback?.invoke()
        }
    }
}
