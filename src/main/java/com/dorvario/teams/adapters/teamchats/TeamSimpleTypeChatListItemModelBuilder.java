/*
 * Chainable builder contract for TeamSimpleTypeChatListItemModel_, covering id variants, lifecycle
 * and visibility listeners, span override, title and click handler. Each method returns the
 * builder so calls can be chained within an Epoxy build block.
 */
package com.dorvario.teams.adapters.teamchats;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface for {@link TeamSimpleTypeChatListItemModel_}.
 */
@EpoxyBuildScope
public interface TeamSimpleTypeChatListItemModelBuilder {

  TeamSimpleTypeChatListItemModelBuilder id(long id);

  TeamSimpleTypeChatListItemModelBuilder id(long id1, long id2);

  TeamSimpleTypeChatListItemModelBuilder id(CharSequence id);

  TeamSimpleTypeChatListItemModelBuilder id(CharSequence id1, long id2);

  TeamSimpleTypeChatListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TeamSimpleTypeChatListItemModelBuilder id(Number... ids);

  /**
   * Listeners receive the concrete model and view types, so callbacks can read model fields
   * without casting.
   */
  TeamSimpleTypeChatListItemModelBuilder onBind(
      OnModelBoundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener);

  TeamSimpleTypeChatListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener);

  TeamSimpleTypeChatListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener);

  TeamSimpleTypeChatListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener);

  TeamSimpleTypeChatListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the row's displayed title.
   */
  TeamSimpleTypeChatListItemModelBuilder title(String title);

  /**
   * Sets the click callback as a no-argument Kotlin function.
   */
  TeamSimpleTypeChatListItemModelBuilder onClick(Function0<Unit> onClick);
}
