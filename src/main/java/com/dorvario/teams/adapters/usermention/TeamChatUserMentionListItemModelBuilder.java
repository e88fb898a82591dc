/*
 * Declares the chained setters that configure one row of a user-mention list. The row holds an
 * avatar string, a full name paired with the highlighted query, and a click callback. It also
 * takes an id, a span-size override, and bind, unbind and visibility listeners.
 * TeamChatUserMentionListItemModel_ implements every method and returns itself, so calls can be
 * chained.
 */
package com.dorvario.teams.adapters.usermention;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder interface for {@link TeamChatUserMentionListItemModel_}.
 * <p>
 * The available configuration methods can be viewed in {@link TeamChatUserMentionListItemModel_}.
 */
@EpoxyBuildScope
public interface TeamChatUserMentionListItemModelBuilder {

  TeamChatUserMentionListItemModelBuilder avatar(String avatar);

  /**
   * Required: the implementing model rejects null and fails when added to a controller if this was
   * never called.
   */
  TeamChatUserMentionListItemModelBuilder fullNameWithQueryHighlighted(
      Pair<String, String> fullNameWithQueryHighlighted);

  /**
   * The callback takes no arguments and returns Unit, so a Kotlin lambda such as { select(user) }
   * can be passed directly.
   */
  TeamChatUserMentionListItemModelBuilder onClick(Function0<Unit> onClick);

  TeamChatUserMentionListItemModelBuilder id(long id);

  TeamChatUserMentionListItemModelBuilder id(long id1, long id2);

  TeamChatUserMentionListItemModelBuilder id(CharSequence key);

  TeamChatUserMentionListItemModelBuilder id(CharSequence key, long id2);

  /**
   * Several keys are combined into one model id, for example id("mention", "u1", "u2"); the other
   * overloads do the same for longs and numbers.
   */
  TeamChatUserMentionListItemModelBuilder id(CharSequence key1, CharSequence... key2);

  TeamChatUserMentionListItemModelBuilder id(Number... key);

  TeamChatUserMentionListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Each listener setter replaces any earlier listener of the same kind rather than adding to it.
   */
  TeamChatUserMentionListItemModelBuilder onBind(
      OnModelBoundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem>
          listener);

  TeamChatUserMentionListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem>
          listener);

  TeamChatUserMentionListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem>
          listener);

  TeamChatUserMentionListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem>
          listener);
}
