/*
 * Turns a list of multipart parts into a Ktor multipart form body. File parts are streamed from
 * disk with their own content type and a filename built from name and extension. Text parts become
 * plain form fields.
 */
package com.dorvario.data.util.multipart

import com.dorvario.data.network.rest.entity.multipart.BaseMultipartContent
import com.dorvario.data.network.rest.entity.multipart.FileMultipartContent
import com.dorvario.data.network.rest.entity.multipart.TextMultipartContent
import io.ktor.client.request.forms.InputProvider
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.streams.asInput
import java.io.FileInputStream

object ConvertMultipart {
    /**
     * @param multipartList список: ключ и содержимое
     */
    fun convert(multipartList: List<BaseMultipartContent>): MultiPartFormDataContent {
        return MultiPartFormDataContent(
            formData {
                // Parts keep the list order, and items that are neither file nor text content are
                // skipped.
                for (multipartItem in multipartList) {
                    if (multipartItem is FileMultipartContent) {
                        // The InputProvider opens the FileInputStream only when Ktor writes the
                        // body, so the file is read when the request is sent, not here.
                        this.append(
                            multipartItem.parameterName,
                            InputProvider { FileInputStream(multipartItem.content).asInput() },
                            Headers.build {
                                append(HttpHeaders.ContentType, multipartItem.mimeType.mimeType)
                                // For name photo with extension jpg, this header reads
                                // filename=photo.jpg.
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${multipartItem.name}.${multipartItem.mimeType.extensionMimeType}"
                                )
                            }
                        )
                    } else if (multipartItem is TextMultipartContent) {
                        this.append(multipartItem.parameterName, multipartItem.content)
                    }
                }
            }
        )
    }
}
