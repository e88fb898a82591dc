/*
 * Connects the login, token refresh and logout use cases to the REST auth API, the token handler
 * and the local data stores. Login, refresh and profile calls turn use-case params into request
 * objects, call the API and map the responses back to domain entities. Setting and clearing tokens
 * go straight to TokenHandler. Logout runs its work through the shared presenter scope: it tries
 * the remote cleanup first, then always wipes the local session.
 */
package com.dorvario.data.repository.other

import com.dorvario.data.common.entity.response.user.toEntity
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.network.rest.TokenHandler
import com.dorvario.data.network.rest.api.AuthApi
import com.dorvario.data.network.rest.entity.request.auth.LoginRequest
import com.dorvario.data.network.rest.entity.request.auth.LogoutRequest
import com.dorvario.data.network.rest.entity.request.auth.RefreshTokenRequest
import com.dorvario.data.network.rest.entity.response.auth.toEntity
import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.domain.entity.common.token.TokenEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.usecase.auth.LoginUseCase
import com.dorvario.domain.usecase.auth.RefreshTokenUseCase

import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val authApi: AuthApi,
    private val tokenHandler: TokenHandler,
    private val myProfileDataStore: MyProfileDataStore,
    private val pushNotifDataStore: PushNotificationSettingsDataStore,
    private val mainPresenterCoroutineScope: MainPresenterCoroutineScope,
    private val notificationRepository: NotificationRepository,
) : IAuthRepository,
    IRefreshTokenRepository {
    override suspend fun login(entity: LoginUseCase.Params) =
        authApi.login(LoginRequest.fromEntity(entity)).toEntity()

    override suspend fun setTokens(
        accessTokenEntity: TokenEntity,
        refreshTokenEntity: TokenEntity,
    ) = tokenHandler.setTokens(accessTokenEntity, refreshTokenEntity)
    override suspend fun clearTokens() = tokenHandler.clearTokens()
    /**
     * The domain user is converted to MyProfileData before it is stored, so the stored profile
     * holds only what that type keeps.
     */
    override suspend fun updateMyProfile(entity: UserEntity) =
        myProfileDataStore.update(MyProfileDataStore.MyProfileData.fromEntity(entity))

    override suspend fun refreshToken(params: RefreshTokenUseCase.Params) =
        authApi.refreshToken(RefreshTokenRequest.fromEntity(params)).toEntity()

    override suspend fun getMyAuthProfile(): UserEntity = authApi.getMyAuthProfile().toEntity()

    override suspend fun logout() {
        // The cleanup is handed to launchIO on the shared scope instead of running in the caller's
        // coroutine.
        mainPresenterCoroutineScope.launchIO {
            // Remote failures are ignored; local session data is cleared regardless.
            kotlin.runCatching {
                // Both remote calls share one runCatching, so if removing the notification token
                // throws, the server logout is skipped.
                notificationRepository.removeToken()
                // If no refresh token is available, the request is still sent with an empty
                // string.
                authApi.logout(LogoutRequest(tokenHandler.getAnyRefreshToken() ?: ""))
            }
            // Local tokens are cleared only after the remote logout, because that request needs
            // the refresh token to still be readable.
            tokenHandler.logout()
            myProfileDataStore.clear()
            pushNotifDataStore.clear()
        }
    }
}
