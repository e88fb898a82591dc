/*
 * Lets Toothpick build a TeamChatInfoPresenter. createInstance resolves nine dependencies from the
 * requesting scope: a Context, the screen's InitParams, the profile data store, five chat and user
 * use cases, and AttachmentSettings. It passes them to the constructor, then injects the fields
 * declared for BaseMvpPresenter. Each getInstance call can fail if its type has no binding or
 * factory reachable from this scope, and then no presenter is created. The annotation flags are
 * all false, so the presenter is not cached by scope.
 */
package com.dorvario.teams.screens.content.chat.info;

import android.content.Context;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRenameGroupChatUseCase;
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.chat.TeamSubscribeOnChangeChatEventUseCase;
import com.dorvario.domain.usecase.user.rest.GetUserByIdRestUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.teams.screens.content.chat.info.attachment.image.AttachmentSettings;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatInfoPresenter__Factory implements Factory<TeamChatInfoPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamChatInfoPresenter createInstance(Scope scope) {
    // getTargetScope returns its argument, so every lookup below uses the caller's scope and its
    // parents.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    // TeamChatInfoFragment.InitParams must already be bound in the scope by whoever opens the info
    // screen, since this factory has no other source for it.
    TeamChatInfoFragment.InitParams initParams = targetScope.getInstance(TeamChatInfoFragment.InitParams.class);
    TeamGetChatByIdUseCase teamGetChatByIdUseCase = targetScope.getInstance(TeamGetChatByIdUseCase.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);
    TeamRenameGroupChatUseCase teamRenameGroupChatUseCase = targetScope.getInstance(TeamRenameGroupChatUseCase.class);
    TeamRemoveFromChatUseCase teamRemoveFromChatUseCase = targetScope.getInstance(TeamRemoveFromChatUseCase.class);
    TeamSubscribeOnChangeChatEventUseCase teamSubscribeOnChangeChatEventUseCase = targetScope.getInstance(TeamSubscribeOnChangeChatEventUseCase.class);
    GetUserByIdRestUseCase getUserByIdRestUseCase = targetScope.getInstance(GetUserByIdRestUseCase.class);
    // AttachmentsPresenter__Factory also requests AttachmentSettings, and each factory takes it
    // from its own requesting scope.
    AttachmentSettings attachmentSettings = targetScope.getInstance(AttachmentSettings.class);
    TeamChatInfoPresenter teamChatInfoPresenter = new TeamChatInfoPresenter(context, initParams, teamGetChatByIdUseCase, myProfileDataStore, teamRenameGroupChatUseCase, teamRemoveFromChatUseCase, teamSubscribeOnChangeChatEventUseCase, getUserByIdRestUseCase, attachmentSettings);
    memberInjector.inject(teamChatInfoPresenter, targetScope);
    return teamChatInfoPresenter;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
