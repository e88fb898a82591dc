/*
 * Resolves files inside the app's private files directory, which is split into fixed subfolders
 * for images, documents, general files and temporary data. The constructor creates any missing
 * subfolder once, so the getters can build paths without checking the folders again.
 */
package com.dorvario.data.util.file

import android.content.Context
import com.dorvario.domain.repository.other.ICacheFile
import java.io.File
import javax.inject.Inject

class CacheFile @Inject constructor(context: Context) : ICacheFile {
    private val generalFilesFolder: File

    private val imageFilesFolder: File
    private val documentFilesFolder: File
    private val filesFolder: File
    private val rootTempFolder: File

    /**
     * Missing folders are made one level deep, directly under filesDir.
     */
    init {
        generalFilesFolder = context.filesDir

        imageFilesFolder = File(generalFilesFolder, IMAGES_FOLDER)
        if (!imageFilesFolder.exists()) imageFilesFolder.mkdir()

        documentFilesFolder = File(generalFilesFolder, DOCUMENTS_FOLDER)
        if (!documentFilesFolder.exists()) documentFilesFolder.mkdir()

        filesFolder = File(generalFilesFolder, FILES_FOLDER)
        if (!filesFolder.exists()) filesFolder.mkdir()

        rootTempFolder = File(generalFilesFolder, TEMP_FOLDER)
        if (!rootTempFolder.exists()) rootTempFolder.mkdir()
    }

    /**
     * This only joins the name onto the folder path, and the returned File may not exist yet, so
     * callers check for it or create it themselves.
     */
    override fun getFileFromImageFolder(fullName: String): File = File(imageFilesFolder, fullName)

    override fun getFileFromDocumentFolder(fullName: String): File = File(documentFilesFolder, fullName)
    override fun getFileFromFileFolder(fullName: String): File = File(filesFolder, fullName)

    companion object {
        private const val IMAGES_FOLDER = "images"
        private const val DOCUMENTS_FOLDER = "documents"
        private const val FILES_FOLDER = "files"
        private const val TEMP_FOLDER = "temp"
    }
}
