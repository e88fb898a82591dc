/*
 * Builds a TeamStorage for Toothpick by resolving three narrower storages (chat, current run and
 * invite stream, and stream members) from the injection scope and passing them to one constructor.
 * The flag methods all return false, so TeamStorage itself is unscoped. Unless its scope binds
 * TeamStorage some other way, each request for it goes through this factory.
 */
package com.dorvario.data.storage.team;

import com.dorvario.data.storage.team.chat.TeamChatStorage;
import com.dorvario.data.storage.team.invite.TeamCurrentRunAndInviteStreamStorage;
import com.dorvario.data.storage.team.stream.member.TeamStreamMemberStorage;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamStorage__Factory implements Factory<TeamStorage> {
  @Override public TeamStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamChatStorage teamChatStorage = (TeamChatStorage) targetScope.getInstance(com.dorvario.data.storage.team.chat.TeamChatStorage.class);
    TeamCurrentRunAndInviteStreamStorage teamCurrentRunAndInviteStreamStorage = (TeamCurrentRunAndInviteStreamStorage) targetScope.getInstance(com.dorvario.data.storage.team.invite.TeamCurrentRunAndInviteStreamStorage.class);
    TeamStreamMemberStorage teamStreamMemberStorage = (TeamStreamMemberStorage) targetScope.getInstance(com.dorvario.data.storage.team.stream.member.TeamStreamMemberStorage.class);
    // Arguments follow the constructor order: chat storage, then run-and-invite storage, then
    // stream-member storage, each resolved from the same scope chain.
    return new TeamStorage(teamChatStorage, teamCurrentRunAndInviteStreamStorage, teamStreamMemberStorage);
  }

  @Override public Scope getTargetScope(Scope scope) {
    return (Scope) scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
