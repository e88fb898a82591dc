package com.dorvario.teams.adapters.thread.thread;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for generating {@link TeamThreadMoreReplaysItemModel_} objects.
 */
@EpoxyBuildScope
public interface TeamThreadMoreReplaysItemModelBuilder {

    /**
     * @param title the title value
     */
    TeamThreadMoreReplaysItemModelBuilder title(int title);

    /**
     * @param onClick the click callback
     */
    TeamThreadMoreReplaysItemModelBuilder onClick(Function0<Unit> onClick);

    /**
     * @param id the stable id
     */
    TeamThreadMoreReplaysItemModelBuilder id(long id);

    /**
     * @param value numbers combined into the id
     */
    TeamThreadMoreReplaysItemModelBuilder id(Number... value);

    /**
     * @param id       the stable id
     * @param idSuffix an extra identifier combined with the base id
     */
    TeamThreadMoreReplaysItemModelBuilder id(long id, long idSuffix);

    /**
     * @param key a string to use as the id
     */
    TeamThreadMoreReplaysItemModelBuilder id(CharSequence key);

    /**
     * @param key       a string to use as the id
     * @param keySuffix a number combined with the key
     */
    TeamThreadMoreReplaysItemModelBuilder id(CharSequence key, long keySuffix);

    /**
     * @param key     a string to use as the id
     * @param strings strings combined with the key
     */
    TeamThreadMoreReplaysItemModelBuilder id(CharSequence key, CharSequence... strings);

    /**
     * Set a callback that decides the span size of this model.
     *
     * @param spanSizeCallback the span size callback
     */
    TeamThreadMoreReplaysItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Register a listener callback to be notified when the visibility of this model's view changes.
     *
     * @param listener the visibility listener; replaces any currently set listener
     */
    TeamThreadMoreReplaysItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamThreadMoreReplaysItemModel_, TeamThreadMoreReplaysItem> listener);

    /**
     * Register a listener callback to be notified when the visibility state of this model's view
     * changes.
     *
     * @param listener the visibility state listener; replaces any currently set listener
     */
    TeamThreadMoreReplaysItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamThreadMoreReplaysItemModel_, TeamThreadMoreReplaysItem> listener);

    /**
     * Register a listener callback to be invoked when this model is bound to a view.
     *
     * @param listener The listener to register
     */
    TeamThreadMoreReplaysItemModelBuilder onBind(
            OnModelBoundListener<TeamThreadMoreReplaysItemModel_, TeamThreadMoreReplaysItem> listener);

    /**
     * Register a listener callback to be invoked when this model is unbound from a view.
     *
     * @param listener The listener to register
     */
    TeamThreadMoreReplaysItemModelBuilder onUnbind(
            OnModelUnboundListener<TeamThreadMoreReplaysItemModel_, TeamThreadMoreReplaysItem> listener);
}
