/*
 * String constants naming Toothpick scopes, passed to openScope and openScopes.
 */
package com.dorvario.ucaas.di

object DINamedScope {
    const val APP_SCOPE = "app"
    const val MAIN_ACTIVITY_SCOPE = "mainActivity"
    const val STARTING_CONTAINER_FRAGMENT_SCOPE = "startingContainerFragment"
    const val FCM_SERVICE="pushNotificationService"
}
