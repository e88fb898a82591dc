/*
 * Builds a TeamChatAttachmentHelper for Toothpick by taking its six constructor dependencies from
 * the scope that asks for it. createInstance first calls getTargetScope, which returns the scope
 * it was given, so every dependency, including the Scope itself, comes from the requesting scope.
 * Every flag method returns false, so Toothpick treats the helper as unscoped, not a singleton and
 * not releasable, and does not keep one shared instance.
 */
package com.dorvario.teams.util.thread.helper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamChatAttachmentHelper__Factory implements Factory<com.dorvario.teams.util.thread.helper.TeamChatAttachmentHelper> {
  @Override
  public com.dorvario.teams.util.thread.helper.TeamChatAttachmentHelper createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each getInstance call runs left to right, and the argument order has to match the
    // constructor's parameter list. A failure to resolve any dependency is not caught here and
    // leaves createInstance with no helper built.
    return new com.dorvario.teams.util.thread.helper.TeamChatAttachmentHelper(
        (android.content.Context) targetScope.getInstance(android.content.Context.class),
        (toothpick.Scope) targetScope.getInstance(toothpick.Scope.class),
        (com.dorvario.navigation.custom.router.CustomRouter) targetScope.getInstance(com.dorvario.navigation.custom.router.CustomRouter.class),
        (com.dorvario.teams.util.chat.helper.TeamChatOpenDocumentAttachmentHelper) targetScope.getInstance(com.dorvario.teams.util.chat.helper.TeamChatOpenDocumentAttachmentHelper.class),
        (com.dorvario.teams.util.chat.helper.TeamChatMyAttachmentHelper) targetScope.getInstance(com.dorvario.teams.util.chat.helper.TeamChatMyAttachmentHelper.class),
        (com.dorvario.data.util.file.FileProviderUtilListener) targetScope.getInstance(com.dorvario.data.util.file.FileProviderUtilListener.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Releasing applies only to singletons, and hasSingletonAnnotation below also returns false.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
}
