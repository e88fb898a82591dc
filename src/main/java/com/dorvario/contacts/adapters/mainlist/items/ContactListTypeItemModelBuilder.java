/*
 * Declares the fluent setters used to configure a ContactListTypeItemModel_, each returning the
 * builder so that calls can be chained. It covers the id overloads, the row's data (search flag,
 * int title, arrow expand state and a no-argument click callback), the four lifecycle and
 * visibility listeners, and a span-size override.
 */
package com.dorvario.contacts.adapters.mainlist.items;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface to ease constructing ContactListTypeItemModel_ in a fluent manner.
 */
@EpoxyBuildScope
public interface ContactListTypeItemModelBuilder {

    /**
     * The six id overloads accept strings, numbers or pairs of them and return the builder so that
     * chaining continues.
     */
    ContactListTypeItemModelBuilder id(@Nullable CharSequence key);

    ContactListTypeItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2s);

    ContactListTypeItemModelBuilder id(@Nullable CharSequence key, long id);

    ContactListTypeItemModelBuilder id(@Nullable Number... ids);

    ContactListTypeItemModelBuilder id(long id);

    ContactListTypeItemModelBuilder id(long id1, long id2);

    ContactListTypeItemModelBuilder isSearching(boolean isSearching);

    ContactListTypeItemModelBuilder title(int title);

    ContactListTypeItemModelBuilder arrowExpandState(boolean expand);

    /**
     * The click handler is a Kotlin no-argument function returning Unit, so Kotlin lambdas can be
     * passed directly.
     */
    ContactListTypeItemModelBuilder onClick(Function0<Unit> onClick);

    ContactListTypeItemModelBuilder onBind(OnModelBoundListener<ContactListTypeItemModel_, ContactListTypeItem> listener);

    ContactListTypeItemModelBuilder onUnbind(OnModelUnboundListener<ContactListTypeItemModel_, ContactListTypeItem> listener);

    ContactListTypeItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactListTypeItemModel_, ContactListTypeItem> listener);

    ContactListTypeItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactListTypeItemModel_, ContactListTypeItem> listener);

    /**
     * A null callback is allowed here.
     */
    ContactListTypeItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
