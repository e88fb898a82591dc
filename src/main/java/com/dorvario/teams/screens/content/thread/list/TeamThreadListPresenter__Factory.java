/*
 * Creates TeamThreadListPresenter objects for Toothpick. createInstance resolves three
 * subscribable use cases and a TeamChatMessageFillingMapper from the scope and passes them to the
 * constructor in that order. It then runs the BaseMvpPresenter member injector for the inherited
 * fields.
 */
package com.dorvario.teams.screens.content.thread.list;

import com.dorvario.domain.usecase.chat.team.request.thread.local.TeamThreadListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.TeamChatMessageListSubscribableUseCase;
import com.dorvario.domain.usecase.chat.team.subscribe.team.message.local.one.thread.TeamSubscribeOnThreadMessageListUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.teams.util.filling.TeamChatMessageFillingMapper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamThreadListPresenter__Factory implements Factory<TeamThreadListPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamThreadListPresenter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Each lookup uses the same scope. If any of the four types cannot be supplied, getInstance
    // fails and no presenter is built.
    TeamThreadListSubscribableUseCase teamThreadListSubscribableUseCase = scope.getInstance(TeamThreadListSubscribableUseCase.class);
    TeamChatMessageListSubscribableUseCase teamChatMessageListSubscribableUseCase = scope.getInstance(TeamChatMessageListSubscribableUseCase.class);
    TeamSubscribeOnThreadMessageListUseCase teamSubscribeOnThreadMessageListUseCase = scope.getInstance(TeamSubscribeOnThreadMessageListUseCase.class);
    TeamChatMessageFillingMapper teamChatMessageFillingMapper = scope.getInstance(TeamChatMessageFillingMapper.class);
    // The four arguments have distinct types, so a change to the constructor's parameters shows up
    // here as a compile error.
    TeamThreadListPresenter teamThreadListPresenter = new TeamThreadListPresenter(teamThreadListSubscribableUseCase, teamChatMessageListSubscribableUseCase, teamSubscribeOnThreadMessageListUseCase, teamChatMessageFillingMapper);
    // This runs after construction, so fields inherited from BaseMvpPresenter are still unset
    // while the constructor executes.
    memberInjector.inject(teamThreadListPresenter, scope);
    return teamThreadListPresenter;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returns the scope unchanged, so dependencies come from whichever scope asked for the
   * presenter.
   */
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
