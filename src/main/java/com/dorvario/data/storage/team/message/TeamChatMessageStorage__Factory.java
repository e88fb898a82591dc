/*
 * Creates a TeamChatMessageStorage for Toothpick and hands it the MainPresenterCoroutineScope
 * taken from the requesting scope. Each call builds a separate instance.
 */
package com.dorvario.data.storage.team.message;

import com.dorvario.domain.di.MainPresenterCoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatMessageStorage__Factory implements Factory<TeamChatMessageStorage> {
  @Override
  public TeamChatMessageStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup happens before construction, so a missing binding stops creation before any
    // storage object exists.
    MainPresenterCoroutineScope mainPresenterCoroutineScope = targetScope.getInstance(MainPresenterCoroutineScope.class);

    return new TeamChatMessageStorage(mainPresenterCoroutineScope);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * Returns false, so Toothpick has no scope annotation that ties this storage to a particular
   * scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
