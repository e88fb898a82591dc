/*
 * Assembles TeamChatMessageListSubscribableUseCase for Toothpick from eleven dependencies taken
 * from one scope: two storages, three request use cases and six socket or attachment subscription
 * use cases. Three of the factories shown here, for the one-chat and all-chat storage-data use
 * cases and for the single-message use case, ask the scope for this class. Since every flag
 * returns false, each such request builds a new instance unless the scope binds the class
 * otherwise.
 */
package com.dorvario.domain.usecase.chat.team.subscribe.team.message.local;

import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatMessageListSubscribableUseCase__Factory implements Factory<TeamChatMessageListSubscribableUseCase> {
  @Override
  public TeamChatMessageListSubscribableUseCase createInstance(Scope scope) {
    // The scope is left as passed, so all eleven dependencies are looked up in the requester's
    // scope and parents, and each keeps whatever sharing its own binding gives it.
    scope = getTargetScope(scope);
    // The two storages are the first two constructor arguments; whether several list use cases see
    // the same stored data depends on how these storage interfaces are bound, not on this factory.
    com.dorvario.domain.storage.team.ITeamThreadStorage iTeamThreadStorage = scope.getInstance(com.dorvario.domain.storage.team.ITeamThreadStorage.class);
    com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage iTeamChatMessageStorage = scope.getInstance(com.dorvario.domain.storage.team.chat.ITeamChatMessageStorage.class);
    // The paging, fetch-by-id and read-chat use cases are resolved like any other dependency; a
    // missing binding for any of them makes getInstance fail before the constructor is reached.
    com.dorvario.domain.usecase.chat.team.request.message.local.TeamGetPagingChatMessageListUseCase teamGetPagingChatMessageListUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.message.local.TeamGetPagingChatMessageListUseCase.class);
    com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase teamGetChatMessageByIdUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.message.rest.TeamGetChatMessageByIdUseCase.class);
    com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase teamReadChatUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase.class);
    // Six subscription use cases follow, mixing socket and attachment sources; they are collected
    // in the order the constructor declares.
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewSystemMessageUseCase teamSubscribeOnNewSystemMessageUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewSystemMessageUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewChatMessageUseCase teamSubscribeOnNewChatMessageUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewChatMessageUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase teamSubscribeOnNewChatMessageAttachmentUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnRemovedChatAttachmentUseCase teamSubscribeOnRemovedChatAttachmentUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnRemovedChatAttachmentUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnUpdateChatMessageListUseCase teamSubscribeOnUpdateChatMessageListUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnUpdateChatMessageListUseCase.class);
    com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnDeleteChatMessageListUseCase teamSubscribeOnDeleteChatMessageListUseCase = scope.getInstance(com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnDeleteChatMessageListUseCase.class);
    // The argument order must match the constructor exactly; several parameters are use cases of
    // related types, so a swap could still type-check only where the types happen to agree.
    TeamChatMessageListSubscribableUseCase teamChatMessageListSubscribableUseCase = new TeamChatMessageListSubscribableUseCase(iTeamThreadStorage, iTeamChatMessageStorage, teamGetPagingChatMessageListUseCase, teamGetChatMessageByIdUseCase, teamReadChatUseCase, teamSubscribeOnNewSystemMessageUseCase, teamSubscribeOnNewChatMessageUseCase, teamSubscribeOnNewChatMessageAttachmentUseCase, teamSubscribeOnRemovedChatAttachmentUseCase, teamSubscribeOnUpdateChatMessageListUseCase, teamSubscribeOnDeleteChatMessageListUseCase);
    return teamChatMessageListSubscribableUseCase;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
}
