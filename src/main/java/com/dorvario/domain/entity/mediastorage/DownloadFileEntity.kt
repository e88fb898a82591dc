/*
 * Pairs a local File with its content type string; the class implements Java Serializable.
 */
package com.dorvario.domain.entity.mediastorage

import java.io.File
import java.io.Serializable

data class DownloadFileEntity(
    val file: File,
    val contentType: String
) : Serializable
