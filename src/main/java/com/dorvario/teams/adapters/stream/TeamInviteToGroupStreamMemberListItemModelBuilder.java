/*
 * A chained setter interface for the model of an invite member row. It takes three required props
 * (state, fullName and userStatus) and two optional ones (avatar and onClick), plus id, span and
 * lifecycle-listener setters. Each call returns the builder, so a whole row is described in one
 * chain inside an EpoxyBuildScope before it is added.
 */
package com.dorvario.teams.adapters.stream;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for generating {@link TeamInviteToGroupStreamMemberListItemModel_} objects.
 */
@EpoxyBuildScope
public interface TeamInviteToGroupStreamMemberListItemModelBuilder {

    /**
     * <b>Required.</b>
     *
     * @see TeamInviteToGroupStreamMemberListItem#state(TeamInviteToGroupStreamMemberState state)
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder state(TeamInviteToGroupStreamMemberState state);

    /**
     * <i>Optional</i>: Default value is <b>{@value null}</b>
     *
     * @see TeamInviteToGroupStreamMemberListItem#avatar(String url)
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder avatar(String avatar);

    /**
     * <b>Required.</b>
     *
     * @see TeamInviteToGroupStreamMemberListItem#fullName(String fullName)
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder fullName(String fullName);

    /**
     * <b>Required.</b>
     *
     * @see TeamInviteToGroupStreamMemberListItem#userStatus(TeamMemberStatusTypeEnum status)
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder userStatus(TeamMemberStatusTypeEnum userStatus);

    /**
     * <i>Optional</i>: Default value is <b>{@value null}</b>
     *
     * @see TeamInviteToGroupStreamMemberListItem#onClick(Function0 callback)
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder onClick(Function0<Unit> onClick);

    /**
     * Epoxy matches rows between builds by id, so each row needs an id from one of these overloads
     * that stays the same for the same member from build to build.
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder id(long id);

    TeamInviteToGroupStreamMemberListItemModelBuilder id(Number... ids);

    TeamInviteToGroupStreamMemberListItemModelBuilder id(long id1, long id2);

    TeamInviteToGroupStreamMemberListItemModelBuilder id(CharSequence key);

    TeamInviteToGroupStreamMemberListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TeamInviteToGroupStreamMemberListItemModelBuilder id(CharSequence key, long id);

    TeamInviteToGroupStreamMemberListItemModelBuilder layout(int layoutRes);

    /**
     * The callback decides the row's span per position when the list is laid out as a grid.
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * In the models shown here, the bound listener gets the model, the view and the adapter
     * position after each bind.
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder onBind(
            OnModelBoundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener);

    /**
     * The unbound listener gets the model and the view once the base unbind has run.
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener);

    /**
     * In the models shown here, the listener receives the new visibility state as an int before
     * the base model handles it.
     */
    TeamInviteToGroupStreamMemberListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener);

    TeamInviteToGroupStreamMemberListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener);
}
