/*
 * Binds the domain interfaces for users, user storage, auth, Firebase, notifications and settings
 * to their data implementations. Each implementation is resolved from the given scope while the
 * module is being constructed, and that object is then bound as a fixed instance. The scope passed
 * in must therefore already be able to build these classes and their dependencies before the
 * module is installed. Later injections of an interface get exactly that object rather than a new
 * one.
 */
package com.dorvario.data.di

import com.dorvario.data.repository.other.AuthRepository
import com.dorvario.data.repository.other.FirebaseRepository
import com.dorvario.data.repository.other.NotificationRepository
import com.dorvario.data.repository.other.SettingsRepository
import com.dorvario.data.repository.other.UsersRepository
import com.dorvario.data.storage.team.UserStorage
import com.dorvario.domain.repository.other.IAuthRepository
import com.dorvario.domain.repository.other.IFirebaseRepository
import com.dorvario.domain.repository.other.INotificationRepository
import com.dorvario.domain.repository.other.IRefreshTokenRepository
import com.dorvario.domain.repository.other.ISettingsRepository
import com.dorvario.domain.repository.other.IUserRepository
import com.dorvario.domain.storage.user.IUserStorage
import toothpick.Scope
import toothpick.config.Module

class NetworkModuleFirst(scope: Scope) : Module() {
    init {
        bind(IUserRepository::class.java)
            .toInstance(scope.getInstance(UsersRepository::class.java))

        // user
        bind(IUserStorage::class.java)
            .toInstance(scope.getInstance(UserStorage::class.java))

        //auth
        val authRepository: AuthRepository = scope.getInstance(AuthRepository::class.java)

        bind(IAuthRepository::class.java)
            .toInstance(authRepository)

        bind(IRefreshTokenRepository::class.java)
            .toInstance(authRepository)

        //firebase
        bind(IFirebaseRepository::class.java)
            .toInstance(scope.getInstance(FirebaseRepository::class.java))

        //notification
        bind(INotificationRepository::class.java)
            .toInstance(scope.getInstance(NotificationRepository::class.java))

        //setting
        bind(ISettingsRepository::class.java)
            .toInstance(scope.getInstance(SettingsRepository::class.java))

    }

}
