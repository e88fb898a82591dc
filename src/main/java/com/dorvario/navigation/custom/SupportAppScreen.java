/*
 * A base screen that supplies a fragment and never an activity intent, keyed by the name of its
 * runtime class.
 */
package com.dorvario.navigation.custom;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.github.terrakok.cicerone.Screen;

/**
 * Screen for [CustomSupportAppNavigator].
 * Provide [getFragment] method to specify next fragment that should be opened.
 * Java, so that subclasses override getFragment() and callers read it as `fragment`.
 */
public abstract class SupportAppScreen implements Screen {
    /**
     * The default null makes CustomSupportAppNavigator throw when it opens this screen, so
     * subclasses must override it.
     */
    @Nullable
    public Fragment getFragment() {
        return null;
    }

    /**
     * Not open, so always null. The navigator therefore never starts an activity for this screen.
     */
    @Nullable
    public final Intent getActivityIntent(Context context) {
        return null;
    }

    @Override
    public String getScreenKey() {
        // Uses the runtime subclass name, so every instance of one subclass shares a key; an
        // anonymous subclass declared inside a class Screens would get a key ending in Screens$1.
        return getClass().getName();
    }
}
