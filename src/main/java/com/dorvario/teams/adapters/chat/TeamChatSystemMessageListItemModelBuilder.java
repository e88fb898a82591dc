/*
 * Declares the chainable setup calls for a system-message row model. Each call returns the
 * builder, so configuration reads as one chain. The calls cover the id overloads, the four
 * lifecycle and visibility listeners typed to TeamChatSystemMessageListItemModel_ and its view,
 * the message text and a span size override.
 */
package com.dorvario.teams.adapters.chat;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface TeamChatSystemMessageListItemModelBuilder {
  /**
   * The id overloads take numbers, char sequences or mixes of both, so any stable key can identify
   * the row.
   */
  TeamChatSystemMessageListItemModelBuilder id(long id);

  TeamChatSystemMessageListItemModelBuilder id(long id1, long id2);

  TeamChatSystemMessageListItemModelBuilder id(CharSequence key);

  TeamChatSystemMessageListItemModelBuilder id(CharSequence key1, CharSequence... keys);

  TeamChatSystemMessageListItemModelBuilder id(CharSequence key1, long id2);

  TeamChatSystemMessageListItemModelBuilder id(Number... ids);

  TeamChatSystemMessageListItemModelBuilder onBind(
      OnModelBoundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener);

  TeamChatSystemMessageListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener);

  TeamChatSystemMessageListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener);

  TeamChatSystemMessageListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener);

  /**
   * The only setting specific to this row; every other call repeats options the base model already
   * offers.
   */
  TeamChatSystemMessageListItemModelBuilder systemMessage(String systemMessage);

  /**
   * Lets a caller choose the row's span size in place of the model's default.
   */
  TeamChatSystemMessageListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
