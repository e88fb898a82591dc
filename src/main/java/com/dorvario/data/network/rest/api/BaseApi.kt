/*
 * Base class for REST API classes. Subclasses call the inline helpers, which build a Ktor request
 * under "api/" with optional attributes and query parameters. The helpers then unwrap the
 * BaseResponse envelope through checkResponse, which turns an error or a missing result into an
 * exception from the injected handler. The download helper instead writes the raw body to a
 * temporary file and reports its MIME type. The client and handlerException fields must be
 * injected before any helper is called.
 */
package com.dorvario.data.network.rest.api

import com.dorvario.data.network.rest.entity.response.BaseResponse
import com.dorvario.data.network.rest.entity.response.mediastorage.DownloadFileResponse
import com.dorvario.data.network.rest.error.BaseErrorResponse
import com.dorvario.data.network.rest.exception.HandlerException
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.util.Attributes
import io.ktor.util.putAll
import java.io.File
import javax.inject.Inject
import kotlin.random.Random
import kotlin.reflect.KProperty1

/**
 * публичный класс [BaseApi] базовой логики для rest api
 */
abstract class BaseApi {

    @Inject
    lateinit var client: HttpClient

    @Inject
    lateinit var handlerException: HandlerException

    /**
     * Утилитная функция для запроса на скачивание файла
     * @param method Метод запроса
     * @param path адресная строка
     * @param addingParams дополнительные параметры запроса
     */
    protected suspend inline fun baseRequestDownload(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams?
    ): DownloadFileResponse {
        val response: HttpResponse = client.request {
            acceptAddingParams(this, addingParams)
            this.method = method
            this.url.encodedPath = "api/$path"
        }
        // A failed status is wrapped in an envelope whose error holds the status description, so
        // checkResponse always throws here and no file is created.
        if (response.status.isSuccess().not()) {
            checkResponse(
                BaseResponse(response.status.value, 0, BaseErrorResponse(response.status.description))
            )
        }
        // The file name comes from a random integer. Nothing here deletes the file, so it stays
        // with the returned response.
        val fileTemp = File.createTempFile(Random.nextInt().toString(), "")
        fileTemp.writeBytes(
            response.receive()
        )
        // Joins type and subtype, e.g. "image/png". If the response has no content type, the
        // template yields "null/null".
        return DownloadFileResponse(
            fileTemp,
            "${response.contentType()?.contentType}/${response.contentType()?.contentSubtype}"
        )
    }

    /**
     * Утилитная функция для запросов
     * @param [method] метод запроса
     * @param [request] объект запроса
     * @param [path] адресная строка
     * @param [addingParams] дополнительные параметры запроса
     */
    protected suspend inline fun <reified Request : Any, reified Response> baseRequest(
        method: HttpMethod,
        request: Request,
        path: String,
        addingParams: AddingParams?
    ): Response {
        val body: BaseResponse<Response> = client.request {
            // Multipart bodies keep their own form content type. Every other body is marked as
            // JSON.
            if (request is MultiPartFormDataContent)
            else contentType(ContentType.Application.Json)

            acceptAddingParams(this, addingParams)
            this.method = method
            this.url.encodedPath = "api/$path"
            this.body = request
        }

        // Response must be reified so the body can be decoded as BaseResponse of that type before
        // unwrapping.
        return checkResponse(body)
    }

    /**
     * Утилитная функция для запросов
     * @param [method] метод запроса
     * @param [path] адресная строка
     * @param [addingParams] дополнительные параметры запроса
     */
    protected suspend inline fun <reified Response> baseRequest(
        method: HttpMethod,
        path: String,
        addingParams: AddingParams?
    ): Response {
        val body: BaseResponse<Response> = client.request {
            contentType(ContentType.Application.Json)
            acceptAddingParams(this, addingParams)
            this.method = method
            this.url.encodedPath = "api/$path"
        }

        return checkResponse(body)
    }

    /**
     * Attributes are copied into the request. Each pair's property name becomes a query key, so a
     * property named page paired with 2 adds "page=2". Pairs with a null value add nothing.
     */
    protected fun acceptAddingParams(httpRequestBuilder: HttpRequestBuilder, addingParams: AddingParams?) {
        addingParams?.attributes?.let { httpRequestBuilder.attributes.putAll(it) }
        addingParams?.parameter?.forEach {
            httpRequestBuilder.parameter(it.first.name, it.second)
        }
    }

    /**
     * Утилитная функция для проверки тела ответа
     * @param [response] ответ запроса
     */
    protected fun <Response> checkResponse(response: BaseResponse<Response>): Response {
        // An error is checked before the result, so it wins even when a result is present. A null
        // result with no error also throws.
        if (response.error != null) {
            throw handlerException.getException(response)
        }
        return response.result ?: throw handlerException.getException(response)
    }

    data class AddingParams(
        val attributes: Attributes? = null,
        val parameter: List<Pair<KProperty1<*, Any?>, Any?>>? = null
    )
}
