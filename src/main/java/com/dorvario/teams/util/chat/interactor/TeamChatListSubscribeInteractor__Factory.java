/*
 * Constructs TeamChatListSubscribeInteractor for Toothpick by resolving eight use cases from the
 * requesting scope and passing them to the constructor in parameter order. It combines
 * subscriptions to new messages, new attachments, deleted messages and read state with the
 * subscribable typing, thread-list, message-list and user-list use cases. Every flag method
 * returns false and getTargetScope is the identity, so each call yields a new, unscoped
 * interactor.
 */
package com.dorvario.teams.util.chat.interactor;

import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamMemberTypingSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnReadChatUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageUseCase;
import com.dorvario.domain.usecase.user.UserListSubscribableUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatListSubscribeInteractor__Factory implements Factory<TeamChatListSubscribeInteractor> {

  @Override
  public TeamChatListSubscribeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Argument order mirrors this constructor: new message, new attachment, then delete. The
    // TeamChatSubscribeHelper factory uses delete before attachment, so take positions from the
    // constructor, not from the other factory.
    TeamChatListSubscribeInteractor teamChatListSubscribeInteractor = new TeamChatListSubscribeInteractor(
        targetScope.getInstance(TeamSubscribeOnNewChatMessageUseCase.class),
        targetScope.getInstance(TeamSubscribeOnNewChatMessageAttachmentUseCase.class),
        targetScope.getInstance(TeamSubscribeOnDeleteChatMessageUseCase.class),
        targetScope.getInstance(TeamSubscribeOnReadChatUseCase.class),
        targetScope.getInstance(TeamMemberTypingSubscribableUseCase.class),
        targetScope.getInstance(TeamThreadListSubscribableUseCase.class),
        targetScope.getInstance(TeamChatMessageListSubscribableUseCase.class),
        targetScope.getInstance(UserListSubscribableUseCase.class)    );
    return teamChatListSubscribeInteractor;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation, so the interactor can be created in whichever scope requests it.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
