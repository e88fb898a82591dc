/*
 * Creates TeamChatMyAttachmentHelper objects for Toothpick by resolving the Context from the scope
 * and passing it to the constructor. No fields are injected afterwards.
 */
package com.dorvario.teams.util.chat.helper;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class TeamChatMyAttachmentHelper__Factory implements Factory<TeamChatMyAttachmentHelper> {

  @Override
  public TeamChatMyAttachmentHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The helper gets whatever Context the scope binds. If none can be supplied, creation fails
    // here.
    Context context = scope.getInstance(Context.class);
    TeamChatMyAttachmentHelper teamChatMyAttachmentHelper = new TeamChatMyAttachmentHelper(context);
    return teamChatMyAttachmentHelper;
  }

  /**
   * All flags are false, so each call makes one new helper.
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
