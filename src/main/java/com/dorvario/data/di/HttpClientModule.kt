/*
 * Toothpick bindings that keep one TokenHandler and one HttpClient per scope, with the client
 * built by KtorHttpProvider.
 */
package com.dorvario.data.di

import com.dorvario.data.di.provider.KtorHttpProvider
import com.dorvario.data.network.rest.TokenHandler
import io.ktor.client.HttpClient
import toothpick.config.Module

class HttpClientModule : Module() {
    init {
        bind(TokenHandler::class.java)
            .singleton()

        // providesSingleton keeps the first client the provider returns, so every injection shares
        // one client.
        bind(HttpClient::class.java)
            .toProvider(KtorHttpProvider::class.java)
            .providesSingleton()
    }
}
