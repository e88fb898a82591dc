/*
 * Holds the settings navigation screens. Each class pairs a new fragment from newInstance with its
 * typed Args and view type through MvpFragmentScreen. The container, main settings and
 * edit-profile screens all follow this pattern.
 */
package com.dorvario.settings.navigation

import com.dorvario.mvp.navigation.screen.MvpFragmentScreen
import com.dorvario.settings.screens.container.SettingsContainerFragment
import com.dorvario.settings.screens.container.SettingsContainerView
import com.dorvario.settings.screens.content.editprofile.SettingsEditProfileFragment
import com.dorvario.settings.screens.content.editprofile.SettingsEditProfileView
import com.dorvario.settings.screens.content.main.SettingsFragment
import com.dorvario.settings.screens.content.main.SettingsView

object SettingsScreens {

    /**
     * newInstance runs as a constructor argument, so the fragment is created when the screen
     * object is built.
     */
    class SettingsContainerScreen(
        args: SettingsContainerFragment.Args
    ) : MvpFragmentScreen<SettingsContainerView, SettingsContainerFragment.Args>(
        SettingsContainerFragment.newInstance(),
        args
    )

    class SettingsScreen(
        args: SettingsFragment.Args
    ) : MvpFragmentScreen<SettingsView, SettingsFragment.Args>(
        SettingsFragment.newInstance(),
        args
    )

    class EditProfileScreen(
        args: SettingsEditProfileFragment.Args
    ) : MvpFragmentScreen<SettingsEditProfileView, SettingsEditProfileFragment.Args>(
        SettingsEditProfileFragment.newInstance(),
        args
    )
}
