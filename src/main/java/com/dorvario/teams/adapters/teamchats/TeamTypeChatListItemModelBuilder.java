/*
 * Declares the chained setters that Epoxy's build scope exposes for adding a section-header model.
 * TeamTypeChatListItemModel_ implements them, each returning the builder so calls chain. A caller
 * sets an id, the required title and any of the six optional values before adding.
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
 * A builder interface for {@link TeamTypeChatListItemModel_}.
 */
@EpoxyBuildScope
public interface TeamTypeChatListItemModelBuilder {
  /**
   * The id overloads give Epoxy the key it uses to match this header between builds.
   */
  TeamTypeChatListItemModelBuilder id(long id);

  TeamTypeChatListItemModelBuilder id(long id1, long id2);

  TeamTypeChatListItemModelBuilder id(CharSequence key);

  TeamTypeChatListItemModelBuilder id(CharSequence key, long id);

  TeamTypeChatListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TeamTypeChatListItemModelBuilder id(Number... ids);

  TeamTypeChatListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * title is the one value the model requires, and the model rejects null for it.
   */
  TeamTypeChatListItemModelBuilder title(String title);

  TeamTypeChatListItemModelBuilder showUnreadCounter(boolean showUnreadCounter);

  TeamTypeChatListItemModelBuilder unreadCounter(int unreadCounter);

  TeamTypeChatListItemModelBuilder showStreamCall(boolean showStreamCall);

  TeamTypeChatListItemModelBuilder arrowExpandState(boolean arrowExpandState);

  /**
   * Both click setters take a nullable lambda; null leaves that part of the header without a
   * handler.
   */
  TeamTypeChatListItemModelBuilder onClickCreateNewChat(Function0<Unit> onClickCreateNewChat);

  TeamTypeChatListItemModelBuilder onClickExpandNarrow(Function0<Unit> onClickExpandNarrow);

  TeamTypeChatListItemModelBuilder onBind(OnModelBoundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener);

  TeamTypeChatListItemModelBuilder onUnbind(OnModelUnboundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener);

  TeamTypeChatListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener);

  TeamTypeChatListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener);
}
