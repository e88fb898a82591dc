/*
 * A chained setter interface for a model whose view has no props. Every method returns the
 * builder, so an item is described in one chain of calls. EpoxyBuildScope marks the interface as a
 * Kotlin DSL scope, so inside a nested builder lambda the outer receivers' methods can't be called
 * implicitly.
 */
package com.dorvario.teams.adapters.stream;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generating {@link TeamInviteToGroupStreamMarkOtherMembersItemModel_}
 * objects. The view has no props, so only the id and the listeners can be set.
 */
@EpoxyBuildScope
public interface TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder {

    /**
     * The six id overloads give the item its identity from numbers, strings or a mix; id("member",
     * 42), for example, combines a key with a number.
     */
    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(long id);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(Number... ids);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(long id1, long id2);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(CharSequence key);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder id(CharSequence key, long id);

    /**
     * Kept for the shared builder shape; the implementing model in this package throws on any
     * call.
     */
    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder layout(int layoutRes);

    /**
     * The callback decides, per position, how many grid spans the item takes.
     */
    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Listeners set through these methods count toward the model's equality only by whether they
     * are present.
     */
    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder onBind(
            OnModelBoundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener);

    TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener);
}
