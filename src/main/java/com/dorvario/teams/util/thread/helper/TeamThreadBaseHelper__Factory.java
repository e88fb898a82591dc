/*
 * Creates a TeamThreadBaseHelper from a message helper, an attachment helper and a typing-message
 * helper, all resolved in the scope passed to createInstance. TeamThreadMessageHelper and
 * TeamChatAttachmentHelper have factories of this same form, so building this one helper can pull
 * whole chains of dependencies out of a single scope. No flag method returns true, so the result
 * is neither scoped nor cached as a singleton.
 */
package com.dorvario.teams.util.thread.helper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamThreadBaseHelper__Factory implements Factory<com.dorvario.teams.util.thread.helper.TeamThreadBaseHelper> {
  @Override
  public com.dorvario.teams.util.thread.helper.TeamThreadBaseHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new com.dorvario.teams.util.thread.helper.TeamThreadBaseHelper(
        (com.dorvario.teams.util.thread.helper.TeamThreadMessageHelper) targetScope.getInstance(com.dorvario.teams.util.thread.helper.TeamThreadMessageHelper.class),
        (com.dorvario.teams.util.thread.helper.TeamChatAttachmentHelper) targetScope.getInstance(com.dorvario.teams.util.thread.helper.TeamChatAttachmentHelper.class),
        (com.dorvario.teams.util.chat.helper.TeamTypingMessageHelper) targetScope.getInstance(com.dorvario.teams.util.chat.helper.TeamTypingMessageHelper.class));
  }

  // Returning the given scope unchanged places the helper in whichever scope requested it, which
  // matches hasScopeAnnotation returning false.
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
