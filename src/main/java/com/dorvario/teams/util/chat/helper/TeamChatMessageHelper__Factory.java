/*
 * Creates TeamChatMessageHelper objects for Toothpick using only constructor injection.
 * createInstance resolves seventeen dependencies from the scope and passes them to the constructor
 * in parameter order. They start with TeamChatMessageFragment.InitParams, followed by
 * chat-creation, lookup, message-list, send, edit, delete, read and invite use cases, the profile
 * data store, several chat helpers and a REST interactor. No member injector runs afterwards.
 */
package com.dorvario.teams.util.chat.helper;

import com.dorvario.chatfilling.ChatFillingHandler;
import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamReadChatUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateDirectChatUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.create.TeamCreateGroupChatUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.GetTeamChatMessageListUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamDeleteMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamEditMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.message.old.TeamSendMessageUseCase;
import com.dorvario.domain.usecase.chat.team.request.user.TeamInviteToChatUseCase;
import com.dorvario.teams.screens.content.chat.chat.TeamChatMessageFragment;
import com.dorvario.teams.util.chat.interactor.TeamChatMessageRestInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatMessageHelper__Factory implements Factory<TeamChatMessageHelper> {

  @Override
  public TeamChatMessageHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // This is the first lookup, so a scope that cannot supply an InitParams fails before any use
    // case is resolved.
    TeamChatMessageFragment.InitParams initParams = scope.getInstance(TeamChatMessageFragment.InitParams.class);
    TeamCreateDirectChatUseCase teamCreateDirectChatUseCase = scope.getInstance(TeamCreateDirectChatUseCase.class);
    TeamCreateGroupChatUseCase teamCreateGroupChatUseCase = scope.getInstance(TeamCreateGroupChatUseCase.class);
    TeamGetChatByIdUseCase teamGetChatByIdUseCase = scope.getInstance(TeamGetChatByIdUseCase.class);
    GetTeamChatMessageListUseCase getTeamChatMessageListUseCase = scope.getInstance(GetTeamChatMessageListUseCase.class);
    MyProfileDataStore myProfileDataStore = scope.getInstance(MyProfileDataStore.class);
    // TeamChatSubscribeHelper, the two attachment helpers and TeamTypingMessageHelper belong to
    // this package and are resolved through the same scope. Their own dependencies must therefore
    // be available there too, such as the Context their attachment factories ask for.
    TeamChatSubscribeHelper teamChatSubscribeHelper = scope.getInstance(TeamChatSubscribeHelper.class);
    ChatFillingHandler chatFillingHandler = scope.getInstance(ChatFillingHandler.class);
    // Unless the scope binds it otherwise, this comes from TeamChatMyAttachmentHelper__Factory,
    // which builds a new one on each call.
    TeamChatMyAttachmentHelper teamChatMyAttachmentHelper = scope.getInstance(TeamChatMyAttachmentHelper.class);
    TeamChatOpenDocumentAttachmentHelper teamChatOpenDocumentAttachmentHelper = scope.getInstance(TeamChatOpenDocumentAttachmentHelper.class);
    TeamInviteToChatUseCase teamInviteToChatUseCase = scope.getInstance(TeamInviteToChatUseCase.class);
    TeamReadChatUseCase teamReadChatUseCase = scope.getInstance(TeamReadChatUseCase.class);
    TeamChatMessageRestInteractor teamChatMessageRestInteractor = scope.getInstance(TeamChatMessageRestInteractor.class);
    TeamSendMessageUseCase teamSendMessageUseCase = scope.getInstance(TeamSendMessageUseCase.class);
    TeamDeleteMessageUseCase teamDeleteMessageUseCase = scope.getInstance(TeamDeleteMessageUseCase.class);
    TeamEditMessageUseCase teamEditMessageUseCase = scope.getInstance(TeamEditMessageUseCase.class);
    TeamTypingMessageHelper teamTypingMessageHelper = scope.getInstance(TeamTypingMessageHelper.class);
    // The seventeen arguments follow the constructor's parameter order. Each has its own type, so
    // reordering the constructor surfaces as a compile error here.
    TeamChatMessageHelper teamChatMessageHelper = new TeamChatMessageHelper(initParams, teamCreateDirectChatUseCase, teamCreateGroupChatUseCase, teamGetChatByIdUseCase, getTeamChatMessageListUseCase, myProfileDataStore, teamChatSubscribeHelper, chatFillingHandler, teamChatMyAttachmentHelper, teamChatOpenDocumentAttachmentHelper, teamInviteToChatUseCase, teamReadChatUseCase, teamChatMessageRestInteractor, teamSendMessageUseCase, teamDeleteMessageUseCase, teamEditMessageUseCase, teamTypingMessageHelper);
    return teamChatMessageHelper;
  }

  /**
   * Every flag is false, so the helper is neither a singleton nor tied to an annotated scope, and
   * each call creates a new one.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
}
