/*
 * Builds TeamGetThreadUseCase for Toothpick by taking the team thread repository from the caller's
 * scope and passing it to the constructor. No annotation flag is set, so the use case is neither
 * cached nor scope-bound.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest;

import com.dorvario.domain.repository.team.ITeamThreadRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamGetThreadUseCase__Factory implements Factory<TeamGetThreadUseCase>
{
    @Override
    public TeamGetThreadUseCase createInstance(Scope scope)
    {
        Scope targetScope = getTargetScope(scope);
        // This is the only dependency; a missing binding in the caller's scope shows up here at
        // injection time.
        ITeamThreadRepository threadRepository = targetScope.getInstance(ITeamThreadRepository.class);

        return new TeamGetThreadUseCase(threadRepository);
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

    /**
     * False means TeamSubscribeOnThreadUseCase__Factory receives a fresh TeamGetThreadUseCase each
     * time it resolves one.
     */
    @Override
    public boolean hasSingletonAnnotation()
    {
        return false;
    }
}
