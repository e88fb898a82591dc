/*
 * Both calls ignore everything but the callback, which gets onSuccess with an empty result at
 * once; the real SDK answers later, after the service replies.
 */
package standin.onesignal;

import com.onesignal.OneSignal;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for OneSignal's cloud service in test runs (a Robolectric shadow of the real SDK's
 * OneSignal class): the service can't be reached here, so the external user id calls, which wait
 * for its answer, are answered at once as the service answers a success. Every other member of the
 * SDK runs as published.
 */
@Implements(value = OneSignal.class, isInAndroidSdk = false)
public class ShadowOneSignal {

    @Implementation
    public static void setExternalUserId(String externalId, OneSignal.OSExternalUserIdUpdateCompletionHandler completionCallback) {
        if (completionCallback != null) completionCallback.onSuccess(new JSONObject());
    }

    @Implementation
    public static void removeExternalUserId(OneSignal.OSExternalUserIdUpdateCompletionHandler completionHandler) {
        if (completionHandler != null) completionHandler.onSuccess(new JSONObject());
    }
}
