/*
 * Both getters return fixed strings at every call, while the real OSDeviceState gives null for
 * them until the device has registered.
 */
package standin.onesignal;

import com.onesignal.OSDeviceState;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for OneSignal's cloud service in test runs (a Robolectric shadow of the real SDK's
 * OSDeviceState): the device state shows this device as registered, with the player id the service
 * gives and the push token Firebase gives, which the SDK would have stored after registering.
 */
@Implements(value = OSDeviceState.class, isInAndroidSdk = false)
public class ShadowOSDeviceState {
    public static final String USER_ID = "stand-in-onesignal-player-1";
    public static final String PUSH_TOKEN = "stand-in-push-token-1";

    @Implementation
    public String getUserId() {
        return USER_ID;
    }

    @Implementation
    public String getPushToken() {
        return PUSH_TOKEN;
    }
}
