/*
 * Declares the chained setters for building a list model that shows a ContactListCreateItem view.
 * Every method returns the builder, so calls can be strung together in one expression.
 * ContactListCreateItemModel_ implements it, and its listener and property setters call onMutation
 * before storing their value.
 */
package com.dorvario.contacts.adapters.mainlist.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for creating {@link com.airbnb.epoxy.EpoxyModel}s from {@link com.dorvario.contacts.adapters.mainlist.items.ContactListCreateItem}.
 */
@EpoxyBuildScope
public interface ContactListCreateItemModelBuilder {

    /**
     * The id overloads set the identity Epoxy uses to tell rows apart between model builds. The
     * model passes each one to EpoxyModel.id.
     */
    ContactListCreateItemModelBuilder id(long id);

    ContactListCreateItemModelBuilder id(long id1, long id2);

    ContactListCreateItemModelBuilder id(CharSequence key);

    ContactListCreateItemModelBuilder id(CharSequence key, long id);

    ContactListCreateItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ContactListCreateItemModelBuilder id(Number... ids);

    ContactListCreateItemModelBuilder onBind(
            OnModelBoundListener<ContactListCreateItemModel_, ContactListCreateItem> listener);

    ContactListCreateItemModelBuilder onUnbind(
            OnModelUnboundListener<ContactListCreateItemModel_, ContactListCreateItem> listener);

    ContactListCreateItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContactListCreateItemModel_, ContactListCreateItem> listener);

    ContactListCreateItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ContactListCreateItemModel_, ContactListCreateItem> listener);

    /**
     * @param spanSizeCallback A callback that returns the number of spans this view should take up
     */
    ContactListCreateItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * title is an int that the model hands to ContactListCreateItem.title on bind, and it is 0
     * until set.
     */
    ContactListCreateItemModelBuilder title(int title);

    /**
     * Equality looks only at whether onClick is null, so replacing one non-null lambda with
     * another is not seen as a change.
     */
    ContactListCreateItemModelBuilder onClick(Function0<Unit> onClick);
}
