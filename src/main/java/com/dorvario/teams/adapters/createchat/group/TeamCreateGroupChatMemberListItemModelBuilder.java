/*
 * Declares the chainable setters that configure one member row in an Epoxy list: id overloads,
 * bind, unbind and visibility listeners, the row's display values, a click callback and a span
 * override. Every method returns the builder so that calls can be chained.
 * TeamCreateGroupChatMemberListItemModel_ implements each one and stores the values until bind
 * copies them onto the row view.
 */
package com.dorvario.teams.adapters.createchat.group;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface TeamCreateGroupChatMemberListItemModelBuilder {

  /**
   * The id overloads all set the model's id and differ only in the kinds of keys they accept.
   */
  TeamCreateGroupChatMemberListItemModelBuilder id(CharSequence key);

  TeamCreateGroupChatMemberListItemModelBuilder id(long id);

  TeamCreateGroupChatMemberListItemModelBuilder id(CharSequence key, long id);

  TeamCreateGroupChatMemberListItemModelBuilder id(long id1, long id2);

  /**
   * Takes one leading key and any number of further keys.
   */
  TeamCreateGroupChatMemberListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TeamCreateGroupChatMemberListItemModelBuilder id(Number... ids);

  /**
   * The listener receives the model, the bound view and the adapter position.
   */
  TeamCreateGroupChatMemberListItemModelBuilder onBind(
      OnModelBoundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener);

  TeamCreateGroupChatMemberListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener);

  /**
   * The listener receives the visible height and width, both as fractions and as sizes.
   */
  TeamCreateGroupChatMemberListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener);

  TeamCreateGroupChatMemberListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener);

  /**
   * 是否显示复选框
   */
  TeamCreateGroupChatMemberListItemModelBuilder isShowCheckBox(Boolean isShowCheckBox);

  /**
   * 是否选中
   */
  TeamCreateGroupChatMemberListItemModelBuilder isSelect(boolean isSelect);

  /**
   * 头像
   */
  TeamCreateGroupChatMemberListItemModelBuilder avatar(String avatar);

  /**
   * Required: the model throws at once on null, and addTo throws if this was never called.
   */
  TeamCreateGroupChatMemberListItemModelBuilder fullName(String fullName);

  /**
   * 用户状态
   */
  TeamCreateGroupChatMemberListItemModelBuilder userStatus(TeamMemberStatusTypeEnum userStatus);

  /**
   * 点击事件
   */
  TeamCreateGroupChatMemberListItemModelBuilder onClick(Function0<Unit> onClick);

  /**
   * Without a callback the row spans every column, because the model's getSpanSize returns the
   * total span count.
   */
  TeamCreateGroupChatMemberListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
