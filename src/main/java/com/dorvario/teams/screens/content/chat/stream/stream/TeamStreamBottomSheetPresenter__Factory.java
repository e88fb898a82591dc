/*
 * Assembles the stream bottom sheet presenter, which needs the most dependencies of these
 * factories, for a Toothpick scope. createInstance gets a Context and the dialog's init params
 * from the scope. It also gets five use cases for chat lookup, join settings, input parameters and
 * member list parameters, plus two stream helper objects. It hands all nine to the constructor in
 * one call, and base bottom sheet presenter field injection follows on the same scope. No caching
 * flag is set and the scope is passed through, so each request gets a separate presenter.
 */
package com.dorvario.teams.screens.content.chat.stream.stream;

import android.content.Context;

import com.dorvario.domain.usecase.chat.team.request.chat.TeamGetChatByIdUseCase;
import com.dorvario.domain.usecase.stream.request.TeamChangeInputParamsStreamUseCase;
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnStreamMemberListParamsUseCase;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;
import com.dorvario.teams.util.stream.stream.TeamStreamHelper;
import com.dorvario.teams.util.stream.stream.TeamStreamRecordHelper;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamStreamBottomSheetPresenter__Factory implements Factory<TeamStreamBottomSheetPresenter> {
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public TeamStreamBottomSheetPresenter createInstance(Scope scope) {
    // Because targetScope equals scope, the helpers and use cases below come from whatever scope
    // the presenter was requested in, together with any parent scopes Toothpick searches.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    TeamStreamBottomSheetDialog.InitParams initParams = targetScope.getInstance(TeamStreamBottomSheetDialog.InitParams.class);
    TeamGetChatByIdUseCase getChatByIdUseCase = targetScope.getInstance(TeamGetChatByIdUseCase.class);
    TeamSubscribeOnJoinStreamSettingUseCase subscribeOnJoinStreamSettingUseCase = targetScope.getInstance(TeamSubscribeOnJoinStreamSettingUseCase.class);
    TeamUpdateJoinToStreamSettingUseCase updateJoinToStreamSettingUseCase = targetScope.getInstance(TeamUpdateJoinToStreamSettingUseCase.class);
    TeamChangeInputParamsStreamUseCase changeInputParamsStreamUseCase = targetScope.getInstance(TeamChangeInputParamsStreamUseCase.class);
    TeamStreamHelper teamStreamHelper = targetScope.getInstance(TeamStreamHelper.class);
    TeamSubscribeOnStreamMemberListParamsUseCase teamSubscribeOnStreamMemberListParamsUseCase = targetScope.getInstance(TeamSubscribeOnStreamMemberListParamsUseCase.class);
    TeamStreamRecordHelper teamStreamRecordHelper = targetScope.getInstance(TeamStreamRecordHelper.class);
    // The nine arguments go in constructor order. The subscribe and update join-setting use cases
    // sit side by side but are distinct types, so a reordered constructor fails to compile here
    // instead of silently swapping them.
    TeamStreamBottomSheetPresenter teamStreamBottomSheetPresenter = new TeamStreamBottomSheetPresenter(context, initParams, getChatByIdUseCase, subscribeOnJoinStreamSettingUseCase, updateJoinToStreamSettingUseCase, changeInputParamsStreamUseCase, teamStreamHelper, teamSubscribeOnStreamMemberListParamsUseCase, teamStreamRecordHelper);
    memberInjector.inject(teamStreamBottomSheetPresenter, targetScope);
    return teamStreamBottomSheetPresenter;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
