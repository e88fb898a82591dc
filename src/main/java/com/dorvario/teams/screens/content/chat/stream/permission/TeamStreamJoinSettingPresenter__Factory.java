/*
 * Supplies Toothpick with new join-setting presenters for streams. createInstance fetches two
 * join-setting use cases, one that subscribes and one that updates, plus the profile data store,
 * and builds the presenter from them. It then runs the plain fragment presenter member injector on
 * the result, rather than the bottom sheet injector the dialog presenters use.
 */
package com.dorvario.teams.screens.content.chat.stream.permission;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.domain.usecase.stream.request.TeamUpdateJoinToStreamSettingUseCase;
import com.dorvario.domain.usecase.stream.subscribe.TeamSubscribeOnJoinStreamSettingUseCase;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TeamStreamJoinSettingPresenter__Factory implements Factory<TeamStreamJoinSettingPresenter> {
  /**
   * Typed to BaseMvpPresenter, the fragment base class, so this presenter gets that base's field
   * injection instead of the bottom sheet variant.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamStreamJoinSettingPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamSubscribeOnJoinStreamSettingUseCase subscribeOnJoinStreamSettingUseCase = targetScope.getInstance(TeamSubscribeOnJoinStreamSettingUseCase.class);
    TeamUpdateJoinToStreamSettingUseCase updateJoinToStreamSettingUseCase = targetScope.getInstance(TeamUpdateJoinToStreamSettingUseCase.class);
    MyProfileDataStore myProfileDataStore = targetScope.getInstance(MyProfileDataStore.class);
    TeamStreamJoinSettingPresenter teamStreamJoinSettingPresenter = new TeamStreamJoinSettingPresenter(subscribeOnJoinStreamSettingUseCase, updateJoinToStreamSettingUseCase, myProfileDataStore);
    memberInjector.inject(teamStreamJoinSettingPresenter, targetScope);
    return teamStreamJoinSettingPresenter;
  }

  /**
   * This method and the four flag methods after it all return false, so Toothpick neither caches
   * the presenter as a singleton nor holds it for release, and every request reaches
   * createInstance again.
   */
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
