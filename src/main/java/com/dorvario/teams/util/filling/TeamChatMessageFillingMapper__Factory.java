/*
 * Builds a TeamChatMessageFillingMapper for a Toothpick scope. It takes its single
 * ChatFillingHandler dependency from that scope and passes it to the constructor. The flags below
 * tell Toothpick neither to cache nor to scope the result, so each request gets a new mapper.
 */
package com.dorvario.teams.util.filling;

import com.dorvario.chatfilling.ChatFillingHandler;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({})
public final class TeamChatMessageFillingMapper__Factory implements Factory<TeamChatMessageFillingMapper> {
  @Override
  public TeamChatMessageFillingMapper createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so the handler is looked up in the same
    // scope that asked for the mapper.
    Scope targetScope = getTargetScope(scope);
    ChatFillingHandler param1 = (ChatFillingHandler) targetScope.getInstance(com.dorvario.chatfilling.ChatFillingHandler.class);
    return new TeamChatMessageFillingMapper (
        param1
        );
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
  public boolean hasSingletonAnnotation() {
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
}
