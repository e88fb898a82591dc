/*
 * Turns a File into a content URI through the androidx FileProvider under one fixed authority, for
 * the data layer's listener interface.
 */
package com.dorvario.ucaas.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.dorvario.data.util.file.FileProviderUtilListener
import java.io.File

class FileProviderUtil(
    private val context: Context,
) : FileProviderUtilListener.Listener {
    override fun getUriProvideFile(
        file: File,
        name: String,
    ): Uri {
        // The last argument sets the display name that the URI reports. It does not change the
        // file on disk.
        return FileProvider.getUriForFile(context, "com.dorvario.nucleus.provider", file, name)
    }
}
