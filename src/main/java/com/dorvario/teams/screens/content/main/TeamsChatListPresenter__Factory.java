/*
 * Constructs the chat-list presenter for Toothpick. createInstance looks up fourteen collaborators
 * in the scope it receives, among them the Android Context, the stream repository, several team
 * chat use cases, notifiers and data stores. It passes them to the presenter's constructor in one
 * call and then runs the base presenter's member injector on the result. The factory keeps no
 * state beyond that injector.
 */
package com.dorvario.teams.screens.content.main;

import android.content.Context;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.datastore.data.setting.pushnotif.PushNotificationSettingsDataStore;
import com.dorvario.data.repository.team.TeamStreamRepository;
import com.dorvario.data.util.moshi.MoshiHelper;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdNetworkUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.chat.team.request.user.TeamRemoveFromChatUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnCurrentRunStreamListUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.mvp.util.notification.NotificationHelper;
import com.dorvario.navigation.notifier.BottomNavigationNotifier;
import com.dorvario.teams.notifire.OnCloseTeamChatNotifier;
import com.dorvario.teams.util.chat.helper.TeamChatListHelper;
import com.dorvario.teams.util.stream.invite.TeamStreamInviteHelper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamsChatListPresenter__Factory implements Factory<TeamsChatListPresenter> {
  /**
   * Shared by every createInstance call; it fills only the members declared on BaseMvpPresenter.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override public TeamsChatListPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Java evaluates arguments left to right, so the scope lookups happen in the order listed,
    // which is the constructor's parameter order. If any lookup throws, no presenter is created
    // and the later lookups never run.
    TeamsChatListPresenter teamsChatListPresenter = new TeamsChatListPresenter(targetScope.getInstance(Context.class), targetScope.getInstance(TeamStreamRepository.class), targetScope.getInstance(TeamChatListHelper.class), targetScope.getInstance(TeamStreamInviteHelper.class), targetScope.getInstance(BottomNavigationNotifier.class), targetScope.getInstance(TeamSubscribeOnCurrentRunStreamListUseCase.class), targetScope.getInstance(TeamGetChatByIdUseCase.class), targetScope.getInstance(TeamGetChatByIdNetworkUseCase.class), targetScope.getInstance(MoshiHelper.class), targetScope.getInstance(OnCloseTeamChatNotifier.class), targetScope.getInstance(NotificationHelper.class), targetScope.getInstance(PushNotificationSettingsDataStore.class), targetScope.getInstance(MyProfileDataStore.class), targetScope.getInstance(TeamRemoveFromChatUseCase.class));
    memberInjector.inject(teamsChatListPresenter, targetScope);
    return teamsChatListPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the scope or singleton flags is set, so a new presenter is made on every request.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
