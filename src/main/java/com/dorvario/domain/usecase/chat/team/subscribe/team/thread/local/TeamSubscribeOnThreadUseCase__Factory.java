/*
 * Assembles TeamSubscribeOnThreadUseCase for Toothpick from two other use cases, both resolved
 * from the same target scope, which is the scope passed in. TeamGetThreadUseCase can itself come
 * from TeamGetThreadUseCase__Factory, which needs a thread repository, so requesting this use case
 * also pulls in that chain. All annotation flags are false, so a fresh instance is built on every
 * request.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.local;

import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest.TeamGetThreadUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnThreadUseCase__Factory implements Factory<TeamSubscribeOnThreadUseCase>
{
    @Override
    public TeamSubscribeOnThreadUseCase createInstance(Scope scope)
    {
        Scope targetScope = getTargetScope(scope);
        // The thread-list use case is resolved first and becomes the first constructor argument;
        // its local variable is named threadMapSubscribableUseCase.
        TeamThreadListSubscribableUseCase threadMapSubscribableUseCase = targetScope.getInstance(TeamThreadListSubscribableUseCase.class);
        // This resolved instance is the second constructor argument.
        TeamGetThreadUseCase getThreadUseCase = targetScope.getInstance(TeamGetThreadUseCase.class);

        return new TeamSubscribeOnThreadUseCase(threadMapSubscribableUseCase, getThreadUseCase);
    }

    @Override
    public Scope getTargetScope(Scope scope)
    {
        Scope currentScope = scope;
        return currentScope;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasReleasableAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasSingletonAnnotation()
    {
        return false;
    }
}
