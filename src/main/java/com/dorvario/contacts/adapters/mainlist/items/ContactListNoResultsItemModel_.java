/*
 * Describes a list row with no data of its own, shown as a ContactListNoResultsItem view that is
 * built in code instead of inflated from a layout resource. The model's only state is four
 * optional listeners, each set through a fluent method that calls onMutation before storing it.
 * Binding runs handlePreBind, then bind, then handlePostBind, where the bound listener fires and
 * the model is checked again. Unbind and visibility callbacks forward to their listener when one
 * is set. Equality and hashing look only at which listeners are present, and the row spans every
 * grid column.
 */
package com.dorvario.contacts.adapters.mainlist.items;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ContactListNoResultsItemModel_ extends EpoxyModel<ContactListNoResultsItem> implements GeneratedModel<ContactListNoResultsItem>, ContactListNoResultsItemModelBuilder {
    /**
     * Set through onBind and invoked from handlePostBind with this model, the view and its adapter
     * position; null means no callback.
     */
    private OnModelBoundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelBoundListener_epoxyGeneratedModel;

    /**
     * Set through onUnbind and invoked from unbind after the superclass has unbound the view.
     */
    private OnModelUnboundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * Set through onVisibilityStateChanged and called with the raw visibility state before the
     * superclass handles it.
     */
    private OnModelVisibilityStateChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Set through onVisibilityChanged and handed the visible percentages and pixel sizes before
     * the superclass sees them.
     */
    private OnModelVisibilityChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Add this model to a controller, with debug validation.
     */
    @Override
    @SuppressWarnings("EpoxyTooBigView")
    public void addTo(EpoxyController controller) {
        // The model is added first and then registered for debug validation, so later
        // validateStateHasNotChangedSinceAdded calls can compare against the state it had when
        // added.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    @SuppressWarnings({"unchecked", "StatementWithEmptyBody", "CheckResult"})
    public ContactListNoResultsItem buildView(ViewGroup parent) {
        // The view is created from the parent's context because no layout resource exists to
        // inflate.
        ContactListNoResultsItem v = new ContactListNoResultsItem(parent.getContext());
        // Layout params are set here since nothing else supplies them: full parent width, with
        // height taken from the view's content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handlePreBind(final EpoxyViewHolder holder, final ContactListNoResultsItem object, final int position) {
        // Runs before any binding, so a change made after addTo is reported with the position
        // being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the " +
                "controller and being bound.", position);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes", "EqualsWhichDoesntCheckParameterClass"})
    public void bind(ContactListNoResultsItem object) {
        super.bind(object);
    }

    @Override
    @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass", "rawtypes"})
    public void bind(ContactListNoResultsItem object, EpoxyModel previousModel) {
        // A null or differently typed previous model fails the instanceof test and gets a plain
        // bind. With no attributes to diff, both paths end in super.bind.
        if (!(previousModel instanceof ContactListNoResultsItemModel_)) {
            bind(object);
            return;
        }
        ContactListNoResultsItemModel_ that = (ContactListNoResultsItemModel_) previousModel;
        super.bind(object);
    }

    @Override
    public void handlePostBind(final ContactListNoResultsItem object, int position) {
        // The listener runs before the validation below, so a listener that changes the model is
        // caught by that check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ContactListNoResultsItemModel_ onBind(
            OnModelBoundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> listener) {
        // onMutation runs before the field is written, so the model's change guard acts before the
        // new listener takes effect.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ContactListNoResultsItem object) {
        // Unbinding happens in the superclass first, so the listener sees a view that has already
        // been unbound.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public ContactListNoResultsItemModel_ onUnbind(
            OnModelUnboundListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ContactListNoResultsItem object) {
        // The listener is told before the superclass, receiving the model, the view and the state
        // in that order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ContactListNoResultsItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> listener) {
        // Like the other listener setters, this returns the concrete model type so calls can be
        // chained.
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, ContactListNoResultsItem object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ContactListNoResultsItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ContactListNoResultsItemModel_, ContactListNoResultsItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(long id) {
        // Every id overload delegates to the superclass and returns this, so chaining keeps the
        // ContactListNoResultsItemModel_ type.
        super.id(id);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2s) {
        super.id(key1, key2s);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so any attempt to read a layout resource fails at once.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ContactListNoResultsItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ layout(@LayoutRes int arg0) {
        // Setting a layout is refused for the same reason, even though the builder type would
        // otherwise allow it.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ContactListNoResultsItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ContactListNoResultsItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count, so with totalSpanCount 3 the result is 3 and the row fills
        // a whole grid line whatever the position or item count.
        return totalSpanCount;
    }

    @Override
    public ContactListNoResultsItemModel_ reset() {
        // All four listeners are cleared before super.reset, so a reused model keeps no callbacks.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContactListNoResultsItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ContactListNoResultsItemModel_ that = (ContactListNoResultsItemModel_) o;
        // Only the presence of each listener is compared, not its identity. Two models holding
        // different non-null listeners therefore count as equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals by folding in 1 for each listener that is set and 0 otherwise. With super
        // hash h and only the bound listener set, the result is 31h+1, then 961h+31, then
        // 29791h+961, and finally 923521h+29791.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // No fields are printed because the model has none beyond the superclass state.
        return "ContactListNoResultsItemModel_{}"
                + super.toString();
    }

    @Override
    protected int getViewType() {
        // This fixed value keeps the view type from depending on a layout resource, which this
        // model does not have.
        return 0;
    }
}
