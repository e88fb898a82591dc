/*
 * Creates a TeamThreadMessageHelper from eight dependencies taken from the requesting scope: init
 * params, a router, five interactors and a message filling mapper. Four of those interactors,
 * TeamChatRestInteractor, TeamThreadRestInteractor, TeamThreadSubscribeInteractor and
 * TeamChatMessageSubscribeInteractor, have factories of the same form, and each of them needs two
 * use cases from that scope. One call here can therefore fan out into four nested factories and
 * eight use-case lookups. Every annotation flag is false, so neither this helper nor those
 * interactors is kept as a shared singleton.
 */
package com.dorvario.teams.util.thread.helper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TeamThreadMessageHelper__Factory implements Factory<com.dorvario.teams.util.thread.helper.TeamThreadMessageHelper> {
  @Override
  public com.dorvario.teams.util.thread.helper.TeamThreadMessageHelper createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All eight lookups go to the one target scope, so the init params, the router and the other
    // values this helper receives are whatever that scope binds at the moment of the call.
    return new com.dorvario.teams.util.thread.helper.TeamThreadMessageHelper(
        (com.dorvario.teams.util.params.TeamChatInitParams) targetScope.getInstance(com.dorvario.teams.util.params.TeamChatInitParams.class),
        (com.dorvario.navigation.custom.router.CustomRouter) targetScope.getInstance(com.dorvario.navigation.custom.router.CustomRouter.class),
        (com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor) targetScope.getInstance(com.dorvario.teams.util.thread.interactor.TeamChatRestInteractor.class),
        (com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor) targetScope.getInstance(com.dorvario.teams.util.thread.interactor.TeamThreadRestInteractor.class),
        (com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor) targetScope.getInstance(com.dorvario.teams.util.thread.interactor.TeamThreadSubscribeInteractor.class),
        (com.dorvario.teams.util.chat.interactor.TeamChatMessageRestInteractor) targetScope.getInstance(com.dorvario.teams.util.chat.interactor.TeamChatMessageRestInteractor.class),
        (com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor) targetScope.getInstance(com.dorvario.teams.util.thread.interactor.TeamChatMessageSubscribeInteractor.class),
        (com.dorvario.teams.util.filling.TeamChatMessageFillingMapper) targetScope.getInstance(com.dorvario.teams.util.filling.TeamChatMessageFillingMapper.class));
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
