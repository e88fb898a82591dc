/*
 * Creates TeamSubscribeOnNewThreadUseCase for Toothpick from two repositories: the team chat
 * repository and the team thread repository. Both are resolved from the scope passed in and passed
 * to the constructor in that order. All annotation flags are false, so every injection gets a
 * newly constructed use case.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.thread.rest;

import com.dorvario.domain.repository.team.ITeamThreadRepository;
import com.dorvario.domain.repository.team.chat.ITeamBaseChatRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamSubscribeOnNewThreadUseCase__Factory implements Factory<TeamSubscribeOnNewThreadUseCase>
{
    @Override
    public TeamSubscribeOnNewThreadUseCase createInstance(Scope scope)
    {
        Scope targetScope = getTargetScope(scope);
        // The chat repository is resolved first and is the first constructor argument.
        ITeamBaseChatRepository teamChatRepository = targetScope.getInstance(
                ITeamBaseChatRepository.class);
        // The thread repository is the same dependency that TeamGetThreadUseCase__Factory
        // resolves, looked up from the same caller scope.
        ITeamThreadRepository threadRepository = targetScope.getInstance(ITeamThreadRepository.class);

        return new TeamSubscribeOnNewThreadUseCase(teamChatRepository, threadRepository);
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
