/*
 * Builds a MainContainerPresenter for the Toothpick dependency-injection library. createInstance
 * resolves nine constructor dependencies from one scope and constructs the presenter. It then runs
 * the BaseMvpPresenter member injector, so fields declared on the base class are filled from that
 * same scope. Every annotation query returns false and getTargetScope returns its argument, so the
 * factory adds no singleton, releasable or scope binding of its own.
 */
package com.dorvario.main.screens.container;

import android.content.Context;

import com.dorvario.data.di.provider.SocketIO;
import com.dorvario.data.network.rest.TokenHandler;
import com.dorvario.domain.repository.other.IFirebaseRepository;
import com.dorvario.domain.repository.other.IRefreshTokenRepository;
import com.dorvario.domain.usecase.workspace.HasWorkspaceFreeSubscriptionUseCase;
import com.dorvario.domain.usecase.workspace.UpdateCurrentWorkspaceUseCase;
import com.dorvario.main.navigation.call.MainContainerNavigationCall;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;
import com.dorvario.navigation.screens.ShowBottomNavigationHandler;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainContainerPresenter__Factory implements Factory<MainContainerPresenter> {
  /**
   * One injector instance is shared by every presenter this factory creates. It is typed to the
   * base class because only base-class fields are injected after construction.
   */
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public MainContainerPresenter createInstance(Scope scope) {
    // All lookups below go through the scope that getTargetScope reports rather than the raw
    // argument. Here the two are the same object.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    MainContainerNavigationCall mainContainerNavigationCall = targetScope.getInstance(MainContainerNavigationCall.class);
    IRefreshTokenRepository refreshTokenRepository = targetScope.getInstance(IRefreshTokenRepository.class);
    TokenHandler tokenHandler = targetScope.getInstance(TokenHandler.class);
    UpdateCurrentWorkspaceUseCase updateCurrentWorkspaceUseCase = targetScope.getInstance(UpdateCurrentWorkspaceUseCase.class);
    ShowBottomNavigationHandler showBottomNavigationHandler = targetScope.getInstance(ShowBottomNavigationHandler.class);
    // This is the same SocketIO type as the import, written with its fully qualified name.
    SocketIO socket = targetScope.getInstance(com.dorvario.data.di.provider.SocketIO.class);
    HasWorkspaceFreeSubscriptionUseCase hasWorkspaceFreeSubscriptionUseCase = targetScope.getInstance(HasWorkspaceFreeSubscriptionUseCase.class);
    IFirebaseRepository firebaseRepository = targetScope.getInstance(IFirebaseRepository.class);
    // The nine values are passed by position, so any change to the constructor's parameter order
    // needs the same change here.
    MainContainerPresenter mainContainerPresenter = new MainContainerPresenter(context, mainContainerNavigationCall, refreshTokenRepository, tokenHandler, updateCurrentWorkspaceUseCase, showBottomNavigationHandler, socket, hasWorkspaceFreeSubscriptionUseCase, firebaseRepository);
    // Injection runs only after the constructor returns, so the injected base-class value cannot
    // be seen from inside the constructor.
    memberInjector.inject(mainContainerPresenter, targetScope);
    return mainContainerPresenter;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the caller's scope unchanged means dependencies resolve wherever the request was
   * made.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
