package com.dorvario.data.util.file

import android.net.Uri
import java.io.File

/**
 * Предоставляет url file-провайдера для File
 */
class FileProviderUtilListener {

    var listener: Listener? = null

    /**
     * Returns null while no listener is attached.
     */
    fun getUriProvideFile(file: File, name: String): Uri? = listener?.getUriProvideFile(file, name)

    /**
     * Слушатель, который возвращает Uri file-провайдера для файла
     */
    interface Listener {
        fun getUriProvideFile(file: File, name: String): Uri
    }
}
