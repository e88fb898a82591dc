/*
 * Keeps a protobuf token record in a DataStore and republishes it as state flows. setTokenStore
 * must run before any other member, because tokenStore is lateinit and both collectors start there
 * on the IO scope. One collector mirrors each stored token into tokenFlow. The other, for each
 * passing record, emits whether it has expired and schedules a timer that emits expiresAt into
 * tokenExpiresFlow one minute before expiry. update writes the token and expiry, and logout
 * cancels the timer and clears the record.
 */
package com.dorvario.data.datastore.data.token

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.dorvario.datastore.TokenPref
import com.dorvario.domain.entity.common.token.TokenEntity
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class BaseTokenDataStore {
    private lateinit var tokenStore: DataStore<TokenPref>
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Milliseconds subtracted from the expiry, so the timer fires 60 000 ms early.
     */
    private val ONE_MINUTE_MARGIN = 60_000

    /**
     * Stays null until the first stored record reaches the expiry collector.
     */
    private val _isTokenExpiresFlow = MutableStateFlow<Boolean?>(null)
    val isTokenExpiresFlow: StateFlow<Boolean?> get() = _isTokenExpiresFlow

    private val _tokenExpiresFlow = MutableStateFlow<Long?>(null)
    val tokenExpiresFlow: StateFlow<Long?> get() = _tokenExpiresFlow

    private val _tokenFlow = MutableStateFlow<String?>(null)
    val tokenFlow: StateFlow<String?> get() = _tokenFlow

    private var tokenExpiresJob: Job? = null

    private var isLogout = false

    protected fun setTokenStore(tokenStore: DataStore<TokenPref>) {
        this.tokenStore = tokenStore

        subscribeOnTokenExpires()
        subscribeOnToken()
    }

    private fun subscribeOnTokenExpires() {
        coroutineScope.launch {
            tokenStore.data
                .filter {
                    // Skip the single emission caused by clearing the store on logout
                    if (isLogout) {
                        // The flag is reset on the next emission whatever it holds; a non-default
                        // record still passes, only the cleared default record is dropped.
                        isLogout = false
                        return@filter it != TokenPref.getDefaultInstance()
                    }

                    true
                }
                .collect { tokenPref ->
                    _isTokenExpiresFlow.emit(isTokenExpires(tokenPref.expiresAt))

                    waitWhenTokenExpires(tokenPref)
                }
        }
    }

    suspend fun isTokenExpires(): Boolean {
        val tokenPref = tokenStore.data.filterNotNull().first()
        // Expiry counts as reached when the difference is zero or less, e.g. expiresAt equal to
        // the current time gives 0 and returns true.
        return if (tokenPref.expiresAt - System.currentTimeMillis() > 0L) false else true
    }

    private fun isTokenExpires(expiresAt: Long): Boolean =
        if (expiresAt - System.currentTimeMillis() > 0L) false else true

    private fun waitWhenTokenExpires(tokenPref: TokenPref) {
        // Cancelling first leaves only the latest record's timer able to fire.
        tokenExpiresJob?.cancel()
        tokenExpiresJob = coroutineScope.launch {
            // Example: expiresAt 600 000 ms ahead gives a delay of 540 000; inside the last minute
            // the value is zero or negative and delay returns at once, so the emit happens
            // immediately.
            val delay = tokenPref.expiresAt - System.currentTimeMillis() - ONE_MINUTE_MARGIN
            delay(delay)

            _tokenExpiresFlow.emit(tokenPref.expiresAt)
            tokenExpiresJob?.cancel()
            tokenExpiresJob = null
        }
    }

    private fun subscribeOnToken() {
        coroutineScope.launch {
            tokenStore.data.collect { tokenPref ->
                _tokenFlow.emit(tokenPref.token)
            }
        }
    }

    suspend fun update(token: TokenDataStore) {
        // Rebuilds from currentPrefs, so any other TokenPref fields keep their values; only token
        // and expiresAt change.
        tokenStore.updateData { currentPrefs ->
            currentPrefs
                .toBuilder()
                .setToken(token.token)
                .setExpiresAt(token.expiresAt)
                .build()
        }
    }

    suspend fun logout() {
        tokenExpiresJob?.cancel()
        tokenExpiresJob = null
        // Set before clear() so the expiry collector sees the flag when the cleared record is
        // emitted.
        isLogout = true
        clear()
    }

    suspend fun clear() {
        // Builder clear() resets every field, so the stored record matches the default instance
        // the logout filter compares against.
        tokenStore.updateData { currentPrefs -> currentPrefs.toBuilder().clear().build() }
    }

    data class TokenDataStore(
        val token: String,
        val expiresAt: Long
    ) {
        companion object {
            fun fromEntity(entity: TokenEntity): TokenDataStore {
                return TokenDataStore(token = entity.token, expiresAt = entity.expiresAt)
            }
        }
    }

    object TokenSerializer : Serializer<TokenPref> {
        override val defaultValue: TokenPref
            get() = TokenPref.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): TokenPref {
            try {
                return TokenPref.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // CorruptionException is the DataStore signal that stored bytes cannot be read,
                // rather than a raw protobuf error.
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(t: TokenPref, output: OutputStream) {
            t.writeTo(output)
        }
    }
}
