/*
 * Registers and unregisters this device's push identity with the backend, and toggles the locally
 * stored push-enabled flag. sendToken and removeToken first read the OneSignal user id and push
 * token pair. If the pair is missing, they return OkEntity(false) without touching the external
 * user id and without making a network call. Otherwise they link or unlink the external user id,
 * send the pair to the API and map the response with toEntity.
 */
package com.dorvario.data.repository.other

import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore
import com.dorvario.data.network.rest.api.NotificationApi
import com.dorvario.data.network.rest.entity.request.notification.RemoveNotificationTokenRequest
import com.dorvario.data.network.rest.entity.request.notification.SendNotificationTokenRequest
import com.dorvario.data.network.rest.entity.response.common.toEntity
import com.dorvario.data.util.onesignal.OneSignalExtensions
import com.dorvario.domain.entity.common.OkEntity
import com.dorvario.domain.repository.other.INotificationRepository
import javax.inject.Inject

class NotificationRepository @Inject constructor(
    private val notificationApi: NotificationApi,
    private val pushNotifSettingsDataStore: PushNotificationSettingsDataStore,
) : INotificationRepository {

    override suspend fun sendToken(userUuid: String): OkEntity {
        val pair = OneSignalExtensions.getUserIdAndPushToken() ?: return OkEntity(false)
        // The external id is linked before the request is sent, so it stays set even if
        // notificationApi.sendToken throws.
        OneSignalExtensions.sendExternalUserId(userUuid)
        val request = SendNotificationTokenRequest(
            token = pair.pushToken,
            onesignalId = pair.userId,
        )
        return notificationApi.sendToken(request).toEntity()
    }

    override suspend fun removeToken(): OkEntity {
        val pair = OneSignalExtensions.getUserIdAndPushToken() ?: return OkEntity(false)
        // The external id is unlinked before the API call, and the pair read above is still the
        // one sent.
        OneSignalExtensions.removeExternalUserId()
        val request = RemoveNotificationTokenRequest(
            token = pair.pushToken,
            onesignalId = pair.userId,
        )
        return notificationApi.removeToken(request).toEntity()
    }

    override suspend fun setPushEnabledInSettings(isEnable: Boolean) {
        // Only isEnableNotification changes; other stored fields are copied from the current settings.
        return pushNotifSettingsDataStore.update(
            pushNotifSettingsDataStore.getSettings().copy(
                isEnableNotification = isEnable
            )
        )
    }
}
