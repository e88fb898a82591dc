/*
 * Declares the chained setters for building a list model that shows one ContactListItem view.
 * Besides the usual id, listener and span options, it takes a full name, an avatar string, a
 * TeamMemberStatusTypeEnum status and a click callback. Each method returns the builder, so a row
 * can be configured in a single expression.
 */
package com.dorvario.contacts.adapters.mainlist.items;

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
 * A builder interface for creating {@link com.airbnb.epoxy.EpoxyModel}s from {@link com.dorvario.contacts.adapters.mainlist.items.ContactListItem}.
 */
@EpoxyBuildScope
public interface ContactListItemModelBuilder {

    /**
     * Ids are how Epoxy tells rows apart between model builds, so two rows in the same build
     * should not share one.
     */
    ContactListItemModelBuilder id(long id);

    ContactListItemModelBuilder id(long id1, long id2);

    ContactListItemModelBuilder id(CharSequence key);

    ContactListItemModelBuilder id(CharSequence key, long id);

    ContactListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ContactListItemModelBuilder id(Number... ids);

    ContactListItemModelBuilder onBind(OnModelBoundListener<ContactListItemModel_, ContactListItem> listener);

    ContactListItemModelBuilder onUnbind(
            OnModelUnboundListener<ContactListItemModel_, ContactListItem> listener);

    ContactListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContactListItemModel_, ContactListItem> listener);

    ContactListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ContactListItemModel_, ContactListItem> listener);

    /**
     * @param spanSizeCallback A callback that returns the number of spans this view should take up
     */
    ContactListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The name is passed as a plain String.
     */
    ContactListItemModelBuilder fullName(String fullName);

    /**
     * avatar takes a String rather than a loaded image.
     */
    ContactListItemModelBuilder avatar(String avatar);

    /**
     * status uses the domain's TeamMemberStatusTypeEnum directly, not a display value.
     */
    ContactListItemModelBuilder status(TeamMemberStatusTypeEnum status);

    /**
     * onClick is a Kotlin Function0 returning Unit, so it takes no arguments and its result is
     * ignored.
     */
    ContactListItemModelBuilder onClick(Function0<Unit> onClick);
}
