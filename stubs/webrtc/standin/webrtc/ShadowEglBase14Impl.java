// Test-only stand-in for the WebRTC media engine (org.webrtc), whose native library can't load on
// the JVM: a Robolectric shadow that only the test runs use (see ShadowPeerConnectionFactory and
// stubs/webrtc/README.md). EglBase14Impl (what EglBase.create() makes): no EGL display, config
// or context is made; the object holds the library's own "no connection", so its context is
// EGL_NO_CONTEXT, which is all the factory, renderers and capturers are handed here.
package standin.webrtc;

import android.opengl.EGLContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(className = "org.webrtc.EglBase14Impl")
public class ShadowEglBase14Impl {
    @RealObject
    private Object real;

    @Implementation
    protected void __constructor__(EGLContext sharedContext, int[] configAttributes) {
        // Ignores both arguments, which the real constructor uses to open an EGL connection;
        // release below frees nothing either.
        ReflectionHelpers.setField(real, "eglConnection",
            ReflectionHelpers.getStaticField(real.getClass(), "EGL_NO_CONNECTION"));
    }

    @Implementation
    protected void release() {
    }
}
