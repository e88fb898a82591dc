/*
 * Builds a TeamChatSubscribeHelper for the Toothpick injector: createInstance asks the given scope
 * for each of twelve collaborators and passes them, in constructor order, to a new helper. The
 * other overrides report no singleton, releasable or scope annotation. getTargetScope hands back
 * the caller's scope unchanged, so the factory holds no state between calls.
 */
package com.dorvario.teams.util.chat.helper;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.chat.team.request.chat.typing.TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnChangeChatEventUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageListUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnDeleteChatMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnEditedChatAttachmentUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageAttachmentUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnNewChatMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.old.TeamSubscribeOnRemovedChatAttachmentUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnNewSystemMessageUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.socket.TeamSubscribeOnUpdateChatMessageListUseCase;
import com.dorvario.domain.usecase.user.SubscribeOnUserListUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatSubscribeHelper__Factory implements Factory<TeamChatSubscribeHelper> {

  @Override
  public TeamChatSubscribeHelper createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency is resolved in the scope Toothpick
    // passes in, along with anything that scope can reach through its parent scopes.
    Scope targetScope = getTargetScope(scope);
    // Java evaluates these arguments left to right, so lookups run from the new-message use case
    // down to MyProfileDataStore. If any lookup throws, the later ones are skipped and no helper
    // is built. Each position must match the constructor's parameter list.
    TeamChatSubscribeHelper teamChatSubscribeHelper = new TeamChatSubscribeHelper(
        targetScope.getInstance(TeamSubscribeOnNewChatMessageUseCase.class),
        targetScope.getInstance(TeamSubscribeOnDeleteChatMessageUseCase.class),
        targetScope.getInstance(TeamSubscribeOnDeleteChatMessageListUseCase.class),
        targetScope.getInstance(TeamSubscribeOnNewChatMessageAttachmentUseCase.class),
        targetScope.getInstance(TeamSubscribeOnEditedChatAttachmentUseCase.class),
        targetScope.getInstance(TeamSubscribeOnRemovedChatAttachmentUseCase.class),
        targetScope.getInstance(TeamSubscribeOnNewSystemMessageUseCase.class),
        targetScope.getInstance(TeamSubscribeOnChangeChatEventUseCase.class),
        targetScope.getInstance(TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase.class),
        targetScope.getInstance(TeamSubscribeOnUpdateChatMessageListUseCase.class),
        targetScope.getInstance(SubscribeOnUserListUseCase.class),
        targetScope.getInstance(MyProfileDataStore.class)    );
    // Nothing here caches the helper, so each call returns a separate object.
    return teamChatSubscribeHelper;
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
    // False means Toothpick does not treat the helper as a singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Without a scope annotation the helper is not pinned to a named scope and is created wherever
    // it is requested.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
