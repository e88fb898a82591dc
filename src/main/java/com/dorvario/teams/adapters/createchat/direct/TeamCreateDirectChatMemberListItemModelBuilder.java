/*
 * Declares the chained setters that configure one member row model in the direct-chat creation
 * list: listener hooks, list identity, span size, and the avatar, full name, status and click
 * callback shown in the row. Each setter returns the builder, so a whole row can be configured in
 * one expression.
 */
package com.dorvario.teams.adapters.createchat.direct;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @see TeamCreateDirectChatMemberListItemModel_
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
@EpoxyBuildScope
public interface TeamCreateDirectChatMemberListItemModelBuilder {

  // Each listener setter is typed with the concrete model and view, so a callback can read the
  // model's fields and reach the row view without casts.
  TeamCreateDirectChatMemberListItemModelBuilder onBind(
      OnModelBoundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener
  );

  TeamCreateDirectChatMemberListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener
  );

  TeamCreateDirectChatMemberListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener
  );

  TeamCreateDirectChatMemberListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener
  );

  // The id overloads give the model its list identity from a number, a key string, or a mix of
  // both.
  TeamCreateDirectChatMemberListItemModelBuilder id(long id);

  TeamCreateDirectChatMemberListItemModelBuilder id(long id1, long id2);

  TeamCreateDirectChatMemberListItemModelBuilder id(CharSequence key);

  TeamCreateDirectChatMemberListItemModelBuilder id(CharSequence key1, long id2);

  TeamCreateDirectChatMemberListItemModelBuilder id(CharSequence key, CharSequence... keys);

  TeamCreateDirectChatMemberListItemModelBuilder id(Number... ids);

  TeamCreateDirectChatMemberListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  // avatar may be left unset; the model passes a null avatar to the view as it is.
  TeamCreateDirectChatMemberListItemModelBuilder avatar(String avatar);

  // The model implementing this rejects a null value here and refuses to be added to a controller
  // until both fullName and userStatus have been set; avatar and onClick may stay unset.
  TeamCreateDirectChatMemberListItemModelBuilder fullName(String fullName);

  TeamCreateDirectChatMemberListItemModelBuilder userStatus(TeamMemberStatusTypeEnum userStatus);

  TeamCreateDirectChatMemberListItemModelBuilder onClick(Function0<Unit> onClick);
}
