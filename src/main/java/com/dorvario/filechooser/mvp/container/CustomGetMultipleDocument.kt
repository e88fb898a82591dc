/*
 * Narrows the multiple-content picker to PDF, DOCX, DOC and TXT through EXTRA_MIME_TYPES, which
 * adds to the single type string passed to launch.
 */
package com.dorvario.filechooser.mvp.container

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContracts

import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType

@Suppress("DEPRECATION")
class CustomGetMultipleDocument : ActivityResultContracts.GetMultipleContents() {

    override fun createIntent(context: Context, input: String): Intent {
        val intent = super.createIntent(context, input).apply {
            putExtra(
                Intent.EXTRA_MIME_TYPES, arrayOf(
                    DocumentMimeType.PDF.mimeType,
                    DocumentMimeType.DOCX.mimeType,
                    DocumentMimeType.DOC.mimeType,
                    DocumentMimeType.TXT.mimeType
                )
            )
        }
        // Wrapping the intent in a chooser makes the system ask which app should handle it.
        return Intent.createChooser(intent, "Select Documents")
    }
}
