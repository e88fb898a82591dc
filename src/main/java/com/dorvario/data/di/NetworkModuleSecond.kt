/*
 * Binds the team workspace and media storage interfaces to objects resolved from the given scope
 * when the module is built. It also registers how Moshi and SocketIO are obtained.
 */
package com.dorvario.data.di

import com.dorvario.data.di.provider.MoshiProvider
import com.dorvario.data.di.provider.SocketIO
import com.dorvario.data.repository.other.MediaStorageRepository
import com.dorvario.data.repository.team.TeamWorkspacesRepository
import com.dorvario.domain.repository.other.IMediaStorageRepository
import com.dorvario.domain.repository.team.ITeamWorkspaceRepository
import com.squareup.moshi.Moshi
import toothpick.Scope
import toothpick.config.Module

class NetworkModuleSecond(scope: Scope) : Module() {
    init {

        //team workspace
        bind(ITeamWorkspaceRepository::class.java)
            .toInstance(scope.getInstance(TeamWorkspacesRepository::class.java))

        //team media
        bind(IMediaStorageRepository::class.java)
            .toInstance(scope.getInstance(MediaStorageRepository::class.java))

        // Unlike the HttpClient binding, this is not marked providesSingleton, so this binding
        // does not keep a single Moshi.
        bind(Moshi::class.java)
            .toProvider(MoshiProvider::class.java)

        // SocketIO
        bind(SocketIO::class.java)
            .singleton()

    }

}
