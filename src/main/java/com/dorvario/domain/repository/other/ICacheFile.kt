package com.dorvario.domain.repository.other

import java.io.File

/**
 * The app's cache folders: each method gives the file of that name in its folder.
 */
interface ICacheFile {
    fun getFileFromImageFolder(fullName: String): File

    fun getFileFromDocumentFolder(fullName: String): File

    fun getFileFromFileFolder(fullName: String): File
}
