/*
 * Lets Toothpick build a TeamChatMessagePresenter. It resolves six constructor dependencies from
 * the requesting scope, calls the constructor with them in parameter order, and then injects the
 * fields declared for BaseMvpPresenter. Because getTargetScope returns the scope it is given,
 * every lookup uses the caller's scope and its parents. All annotation flags are false, so the
 * presenter is treated as unscoped.
 */
package com.dorvario.teams.screens.content.chat.chat;

import android.content.Context;

import com.dorvario.data.util.file.FileProviderUtilListener;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener;
import com.dorvario.teams.util.chat.helper.TeamChatMessageHelper;
import com.dorvario.teams.util.chat.interactor.TeamUpdateStreamSubscribeInteractor;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TeamChatMessagePresenter__Factory implements Factory<TeamChatMessagePresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public TeamChatMessagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    // InitParams comes from the scope rather than from an argument. Whoever opens the chat screen
    // must have bound a TeamChatMessageFragment.InitParams in that scope or a parent before the
    // presenter is requested.
    TeamChatMessageFragment.InitParams initParams = targetScope.getInstance(TeamChatMessageFragment.InitParams.class);
    TeamChatMessageHelper teamChatMessageHelper = targetScope.getInstance(TeamChatMessageHelper.class);
    KeyboardHandlerListener keyboardHandlerListener = targetScope.getInstance(KeyboardHandlerListener.class);
    TeamUpdateStreamSubscribeInteractor teamUpdateStreamSubscribeInteractor = targetScope.getInstance(TeamUpdateStreamSubscribeInteractor.class);
    FileProviderUtilListener fileProviderUtilListener = targetScope.getInstance(FileProviderUtilListener.class);
    TeamChatMessagePresenter teamChatMessagePresenter = new TeamChatMessagePresenter(context, initParams, teamChatMessageHelper, keyboardHandlerListener, teamUpdateStreamSubscribeInteractor, fileProviderUtilListener);
    // This runs after construction, so the constructor cannot rely on the base-class fields.
    memberInjector.inject(teamChatMessagePresenter, targetScope);
    return teamChatMessagePresenter;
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
