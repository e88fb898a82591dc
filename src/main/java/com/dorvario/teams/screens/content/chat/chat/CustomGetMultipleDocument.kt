/*
 * Extends the multiple-content picker contract so the picker offers only PDF, DOCX, DOC and TXT
 * files and opens through a system chooser.
 */
package com.dorvario.teams.screens.content.chat.chat

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType

class CustomGetMultipleDocument : ActivityResultContracts.GetMultipleContents() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = super.createIntent(context, input)
        // The input string still becomes the intent's type; EXTRA_MIME_TYPES narrows the choice to
        // these four document types.
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES,
            arrayOf(
                DocumentMimeType.PDF.mimeType,
                DocumentMimeType.DOCX.mimeType,
                DocumentMimeType.DOC.mimeType,
                DocumentMimeType.TXT.mimeType
            )
        )
        // The chooser wraps the configured intent, so the extras added above are kept.
        return Intent.createChooser(intent, "Select Documents")
    }
}
