package com.dorvario.teams.adapters.info;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to set the properties of a {@link TeamChatInfoMemberListItemModel_}. The setters
 * return the interface so calls can be chained.
 */
@EpoxyBuildScope
public interface TeamChatInfoMemberListItemModelBuilder {

  /**
   * Overloads that set the item's stable id, which is used to match this item across list
   * rebuilds. Each one returns the builder so calls can be chained.
   */
  TeamChatInfoMemberListItemModelBuilder id(long id);

  /**
   * Builds one id from two numeric parts.
   */
  TeamChatInfoMemberListItemModelBuilder id(long id1, long id2);

  /**
   * Builds the id from text, for keys that are not numeric.
   */
  TeamChatInfoMemberListItemModelBuilder id(CharSequence id);

  /**
   * Builds the id from a text key and a number, so the same text prefix can be reused for many
   * items.
   */
  TeamChatInfoMemberListItemModelBuilder id(CharSequence id, long id2);

  /**
   * Builds the id from one or more text keys.
   */
  TeamChatInfoMemberListItemModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Builds the id from any count of numeric parts.
   */
  TeamChatInfoMemberListItemModelBuilder id(Number... ids);

  /**
   * @param avatar 用户头像URL
   */
  TeamChatInfoMemberListItemModelBuilder avatar(String avatar);

  /**
   * @param fullName 用户全称
   */
  TeamChatInfoMemberListItemModelBuilder fullName(String fullName);

  /**
   * @param userStatus 枚举类型 - 用户状态
   */
  TeamChatInfoMemberListItemModelBuilder userStatus(TeamMemberStatusTypeEnum userStatus);

  /**
   * @param memberManage 操作集合
   */
  TeamChatInfoMemberListItemModelBuilder memberManage(TeamChatInfoPresenter.MemberManage memberManage);

  /**
   * @param onClickMemberManage 点击事件
   */
  TeamChatInfoMemberListItemModelBuilder onClickMemberManage(Function0<Unit> onClickMemberManage);

  /**
   * @param onClick 点击事件
   */
  TeamChatInfoMemberListItemModelBuilder onClick(Function0<Unit> onClick);

  /**
   * Set an optional listener that will be called when the View is bound.
   */
  TeamChatInfoMemberListItemModelBuilder onBind(
      OnModelBoundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener);

  /**
   * Set an optional listener that will be called when the View is unbound.
   */
  TeamChatInfoMemberListItemModelBuilder onUnbind(
      OnModelUnboundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener);

  /**
   * Set an optional listener that will be called when the View's visibility state changes.
   */
  TeamChatInfoMemberListItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener);

  /**
   * Set an optional listener that will be called when the View's visibility changed.
   */
  TeamChatInfoMemberListItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener);

  /**
   * Override the size (in spans) of this model for a GridLayoutManager.
   *
   * @param spanSizeCallback A callback that will return the desired span size.
   */
  TeamChatInfoMemberListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
