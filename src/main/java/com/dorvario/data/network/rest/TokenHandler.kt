/*
 * Stores an access token and a refresh token in two data stores and hands callers a current pair,
 * refreshing the pair when the access token has expired. getTokens checks expiry, starts a refresh
 * through refreshTokens unless tokenUpdateJob is still active, waits for that job, then pairs the
 * latest non-null values from both stores. A refresh suspends until setListener has supplied a
 * non-null repository. An expired refresh token fires moveToLoginScreenCallback once, until
 * setTokens clears the flag; logout sets the flag so the callback stays silent.
 */
package com.dorvario.data.network.rest

import com.dorvario.data.datastore.data.token.AccessTokenDataStore
import com.dorvario.data.datastore.data.token.BaseTokenDataStore
import com.dorvario.data.datastore.data.token.RefreshTokenDataStore
import com.dorvario.domain.entity.common.token.TokenEntity
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.usecase.auth.RefreshTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenHandler @Inject constructor(
    private val accessTokenDataStore: AccessTokenDataStore,
    private val refreshTokenDataStore: RefreshTokenDataStore
) {

    internal var tokenUpdateJob: Job? = null

    var moveToLoginScreenCallback: (() -> Unit)? = null

    private var isMoveToLoginScreen = false

    data class Tokens(val accessToken: String, val refreshToken: String)

    internal var listener = MutableStateFlow<IRefreshTokenRepository?>(null)

    /**
     * coroutineScope waits for its launched child, so this call returns only after the refresh
     * coroutine has finished.
     */
    private suspend fun refreshTokens() = coroutineScope {
        /**
         * Storing the job lets a concurrent getTokens caller see it active and join it instead of
         * launching a second refresh.
         */
        tokenUpdateJob = launch {
            refreshTokenDataStore.tokenFlow
                .filterNotNull()
                .first()
                .let { token ->
                    RefreshTokenUseCase(listener.filterNotNull().first()).invoke(
                        RefreshTokenUseCase.Params(token)
                    ).handle(
                        { entity ->
                            updateTokens(entity.accessToken, entity.refreshToken)
                            // Clearing the job marks the refresh as done so the next expiry can
                            // start a new one.
                            tokenUpdateJob = null
                        },
                        { e ->
                            tokenUpdateJob = null
                            // On failure the stored tokens are left unchanged, so getTokens
                            // returns the old pair.
                            Timber.e(e)
                        }
                    )
                }
        }
    }

    suspend fun setTokens(accessTokenEntity: TokenEntity, refreshTokenEntity: TokenEntity) {
        // Resetting the flag lets a later refresh-token expiry trigger the login callback again.
        isMoveToLoginScreen = false
        updateTokens(accessTokenEntity, refreshTokenEntity)
    }

    suspend fun clearTokens() {
        accessTokenDataStore.clear()
        refreshTokenDataStore.clear()
    }

    internal suspend fun updateTokens(
        accessTokenEntity: TokenEntity,
        refreshTokenEntity: TokenEntity
    ) {
        val accessTokenStore = BaseTokenDataStore.TokenDataStore.fromEntity(accessTokenEntity)
        val refreshTokenStore = BaseTokenDataStore.TokenDataStore.fromEntity(refreshTokenEntity)
        accessTokenDataStore.update(accessTokenStore)
        refreshTokenDataStore.update(refreshTokenStore)
    }

    suspend fun getTokens(): Tokens {
        // An expired refresh token sends the user to the login screen, only once until new tokens are set
        if (refreshTokenDataStore.isTokenExpires() && !isMoveToLoginScreen) {
            isMoveToLoginScreen = true
            moveToLoginScreenCallback?.invoke()
        }
        if (accessTokenDataStore.isTokenExpires() && (tokenUpdateJob?.isActive != true)) {
            refreshTokens()
        }
        // Waits for a refresh started by this or another caller; it does nothing when no job is
        // stored.
        tokenUpdateJob?.join()
        // zip pairs the first non-null token from each store, and first() suspends until both have
        // one.
        return accessTokenDataStore.tokenFlow.filterNotNull()
            .zip(refreshTokenDataStore.tokenFlow.filterNotNull()) { accessToken, refreshToken ->
                return@zip Tokens(accessToken, refreshToken)
            }
            .first()
    }

    suspend fun getAccessToken() = getTokens().accessToken

    suspend fun getRefreshToken() = getTokens().refreshToken

    /**
     * Returns the current value as stored: it skips the expiry check and the refresh and may be
     * null.
     */
    fun getAnyRefreshToken() = refreshTokenDataStore.tokenFlow.value

    suspend fun logout() {
        // Setting the flag stops getTokens from firing the login callback after an explicit
        // logout.
        isMoveToLoginScreen = true
        accessTokenDataStore.logout()
        refreshTokenDataStore.logout()
    }

    suspend fun setListener(listener: IRefreshTokenRepository?) {
        // Emitting a non-null repository resumes any refresh that is waiting on listener.
        this.listener.emit(listener)
    }
}
