/*
 * Creates TeamChatListHelper objects for Toothpick using only constructor injection.
 * createInstance resolves two chat-list use cases, two subscribe interactors and the
 * MyProfileDataStore from the scope, then passes all five to the constructor. No member injector
 * runs, so the helper gets no injected fields after construction.
 */
package com.dorvario.teams.util.chat.helper;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamRefreshChatListUseCase;
import com.dorvario.domain.usecase.chat.team.request.chat.TeamSubscribeOnChatListUseCase;
import com.dorvario.teams.util.chat.interactor.TeamChatListSubscribeInteractor;
import com.dorvario.teams.util.chat.interactor.TeamUpdateStreamSubscribeInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatListHelper__Factory implements Factory<TeamChatListHelper> {

  @Override
  public TeamChatListHelper createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency is looked up in the scope the
    // caller passed in.
    scope = getTargetScope(scope);
    // Lookups follow the constructor's parameter order. A failed lookup stops creation before the
    // constructor is called.
    TeamSubscribeOnChatListUseCase teamSubscribeOnChatListUseCase = scope.getInstance(TeamSubscribeOnChatListUseCase.class);
    TeamRefreshChatListUseCase teamRefreshChatListUseCase = scope.getInstance(TeamRefreshChatListUseCase.class);
    TeamChatListSubscribeInteractor teamChatListSubscribeInteractor = scope.getInstance(TeamChatListSubscribeInteractor.class);
    TeamUpdateStreamSubscribeInteractor teamUpdateStreamSubscribeInteractor = scope.getInstance(TeamUpdateStreamSubscribeInteractor.class);
    MyProfileDataStore myProfileDataStore = scope.getInstance(MyProfileDataStore.class);
    TeamChatListHelper teamChatListHelper = new TeamChatListHelper(teamSubscribeOnChatListUseCase, teamRefreshChatListUseCase, teamChatListSubscribeInteractor, teamUpdateStreamSubscribeInteractor, myProfileDataStore);
    // The helper is returned with no further setup. Since all flags are false, each call builds a
    // new helper.
    return teamChatListHelper;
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
