/*
 * Epoxy model for one TeamChatDateDividerItem, a full-width view built in code. It carries one
 * required string, dateDivider, plus optional bind, unbind and visibility listeners. Callers set
 * values through the chained builder methods, then addTo puts the model in an EpoxyController and
 * throws if dateDivider was never set. During binding, handlePreBind and handlePostBind check that
 * the model has not changed since it was added, bind pushes the string into the view, and the
 * listeners fire around binding and visibility changes. equals and hashCode drive both that check
 * and Epoxy's diffing.
 */
package com.dorvario.teams.adapters.chat;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class TeamChatDateDividerItemModel_ extends EpoxyModel<TeamChatDateDividerItem>
        implements GeneratedModel<TeamChatDateDividerItem>, TeamChatDateDividerItemModelBuilder {
    /**
     * Bit 0 records whether dateDivider has been set; addTo reads it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
    /**
     * Optional callbacks; null means none, and equals and hashCode look only at whether each one
     * is null.
     */
    private OnModelBoundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The divider text passed to the view; it stays null until dateDivider(String) is called and
     * returns to null on reset.
     */
    private String dateDivider_String;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-value check runs after the model is added, so a missing dateDivider throws
        // IllegalStateException during the controller's build, for example when a caller sets only
        // id(...).
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for dateDivider");
        }
    }

    @Override
    public TeamChatDateDividerItem buildView(ViewGroup parent) {
        // The view is made in code at full width and wrapping height, which is why layout and
        // getDefaultLayout throw.
        TeamChatDateDividerItem v = new TeamChatDateDividerItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final TeamChatDateDividerItem object, final int position) {
        // Under Epoxy debug validation this throws if hashCode differs from its value when the
        // model was added, for example after dateDivider is changed following addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void bind(TeamChatDateDividerItem object) {
        // A full bind always writes dateDivider to the view, even when the text is unchanged.
        super.bind(object);
        object.dateDivider(this.dateDivider_String);
    }

    @Override
    public void bind(TeamChatDateDividerItem object, EpoxyModel previousModel) {
        // Falls back to a full bind when there is no previous model of this class to compare
        // against.
        if (!(previousModel instanceof TeamChatDateDividerItemModel_)) {
            bind(object);
            return;
        }
        TeamChatDateDividerItemModel_ that = (TeamChatDateDividerItemModel_) previousModel;
        super.bind(object);
        // Writes only when the text changed, and treats two nulls as equal: previous "Today" and
        // current "Today" leaves the view alone, while previous "Yesterday" updates it.
        if (this.dateDivider_String != null ? !this.dateDivider_String.equals(that.dateDivider_String) : that.dateDivider_String != null) {
            object.dateDivider(this.dateDivider_String);
        }
    }

    @Override
    public void handlePostBind(final TeamChatDateDividerItem object, int position) {
        // The bound listener runs once the view holds the new text, and the check that follows
        // catches a listener that alters this model.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public TeamChatDateDividerItemModel_ onBind(
            OnModelBoundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener) {
        // onMutation lets Epoxy flag a change to a model that is already added to a controller;
        // the same call comes before each setter's assignment.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(TeamChatDateDividerItem object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public TeamChatDateDividerItemModel_ onUnbind(
            OnModelUnboundListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * Each visibility callback passes the event to its listener first, if one is set, and then to
     * the base class.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, final TeamChatDateDividerItem object) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TeamChatDateDividerItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, final TeamChatDateDividerItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public TeamChatDateDividerItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<TeamChatDateDividerItemModel_, TeamChatDateDividerItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ dateDivider(String dateDivider) {
        // Null is rejected here, so after a successful call the text is non-null until reset.
        if (dateDivider == null) {
            throw new IllegalArgumentException("dateDivider cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.dateDivider_String = dateDivider;
        return this;
    }

    public String dateDivider() {
        return dateDivider_String;
    }

    /**
     * Each id overload defers to EpoxyModel and returns this with the concrete type so calls keep
     * chaining.
     */
    @Override
    public TeamChatDateDividerItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ id(CharSequence key1, CharSequence... otherKeys) {
        super.id(key1, otherKeys);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ id(CharSequence key1, long id2) {
        super.id(key1, id2);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ layout(int layoutRes) {
        // Views come only from buildView, so a layout resource cannot be used.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public TeamChatDateDividerItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TeamChatDateDividerItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // Shows only dateDivider, followed by the base description, and leaves out the listeners.
        return "TeamChatDateDividerItemModel_{"
                + "dateDivider_String=" + dateDivider_String
                + "}"
                + super.toString();
    }

    @Override
    public TeamChatDateDividerItemModel_ reset() {
        // Returns the model to its unset state; dateDivider must be set again before the next
        // addTo, or addTo throws.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        dateDivider_String = null;
        super.reset();
        return this;
    }

    @Override
    public int getSpanSize(int _epoxyModelInternal_totalSpanCount, int _epoxyModelInternal_position, int _epoxyModelInternal_itemCount) {
        // Spans every column, for example 3 in a three-column grid, so each divider sits on its
        // own row.
        return _epoxyModelInternal_totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TeamChatDateDividerItemModel_)) return false;
        // Compares the base state, the presence of each listener and the text, so two dividers
        // with different lambda listeners but the same text are equal.
        if (!super.equals(o)) return false;

        TeamChatDateDividerItemModel_ that = (TeamChatDateDividerItemModel_) o;

        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))
            return false;
        if (dateDivider_String != null ? !dateDivider_String.equals(that.dateDivider_String) : that.dateDivider_String != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals: each listener adds 1 if set and 0 if not, so swapping one listener for
        // another keeps the same hash and passes the change checks.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (dateDivider_String != null ? dateDivider_String.hashCode() : 0);
        return result;
    }
}
