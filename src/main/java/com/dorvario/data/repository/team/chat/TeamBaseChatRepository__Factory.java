/*
 * Builds a TeamBaseChatRepository for Toothpick by combining the team chat REST API, the profile
 * data store, TeamStorage and three chat-message repositories that are looked up by their domain
 * interfaces. createInstance resolves the target scope once, fetches the six dependencies in
 * constructor order and calls the constructor. All five annotation flags return false, so the
 * result is unscoped and created in the requesting scope.
 */
package com.dorvario.data.repository.team.chat;

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore;
import com.dorvario.data.network.rest.api.chat.team.TeamChatApi;
import com.dorvario.data.storage.team.TeamStorage;
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository;
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository;
import com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TeamBaseChatRepository__Factory implements Factory<TeamBaseChatRepository> {
  @Override public TeamBaseChatRepository createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TeamChatApi teamChatApi = (TeamChatApi) targetScope.getInstance(com.dorvario.data.network.rest.api.chat.team.TeamChatApi.class);
    // The local is named myProfileImpl but holds whatever the scope binds for MyProfileDataStore,
    // and it is passed as the second constructor argument.
    MyProfileDataStore myProfileImpl = (MyProfileDataStore) targetScope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class);
    TeamStorage teamStorage = (TeamStorage) targetScope.getInstance(com.dorvario.data.storage.team.TeamStorage.class);
    // These three lookups ask for interfaces, so the scope or one of its parents must bind each
    // one to an implementation. Without that binding, getInstance fails before the repository is
    // built.
    ITeamChatMessageSocketRepository iTeamChatMessageSocketRepository = (ITeamChatMessageSocketRepository) targetScope.getInstance(com.dorvario.domain.repository.team.chat.message.ITeamChatMessageSocketRepository.class);
    ITeamChatMessageApiRepository iTeamChatMessageApiRepository = (ITeamChatMessageApiRepository) targetScope.getInstance(com.dorvario.domain.repository.team.chat.message.ITeamChatMessageApiRepository.class);
    ITeamChatMessageAttachmentSocketRepository iTeamChatMessageAttachmentSocketRepository = (ITeamChatMessageAttachmentSocketRepository) targetScope.getInstance(com.dorvario.domain.repository.team.chat.message.ITeamChatMessageAttachmentSocketRepository.class);
    return new TeamBaseChatRepository(teamChatApi, myProfileImpl, teamStorage, iTeamChatMessageSocketRepository, iTeamChatMessageApiRepository, iTeamChatMessageAttachmentSocketRepository);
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
