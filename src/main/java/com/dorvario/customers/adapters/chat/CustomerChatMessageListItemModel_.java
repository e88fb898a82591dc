/*
 * Describes one chat message row for an Epoxy list. It holds the sender name, the send time and
 * the message text, creates the row view in code, and pushes the three strings into that view when
 * the list binds it. Setters record each assigned value in a bit set, and addTo rejects a model
 * that is missing any of the three. When the model rebinds over an earlier model of the same type,
 * only the strings that differ are pushed again. Optional listeners are forwarded on bind, unbind
 * and visibility changes, and equals and hashCode cover the strings and whether each listener is
 * present.
 */
package com.dorvario.customers.adapters.chat;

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

/**
 * Extends EpoxyModel for the row view and implements the builder with covariant return types, so
 * chained calls keep this concrete type.
 */
public class CustomerChatMessageListItemModel_ extends com.airbnb.epoxy.EpoxyModel<CustomerChatMessageListItem> implements GeneratedModel<CustomerChatMessageListItem>, CustomerChatMessageListItemModelBuilder {
    private com.airbnb.epoxy.OnModelBoundListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> onModelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> onModelUnboundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Tracks which required values were set: bit 0 is fullName, bit 1 is timeSend and bit 2 is
     * message. The setters set these bits, reset clears them and addTo checks them.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    private String fullName_String;
    private String timeSend_String;
    private String message_String;


    @Override
    public void addTo(EpoxyController controller) {
        // The required-value checks run only after the super call and the debug validation. They
        // test timeSend before fullName and message, so a model missing both timeSend and message
        // reports timeSend.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
            throw new IllegalStateException("A value is required for timeSend");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for fullName");
        }
        if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
            throw new IllegalStateException("A value is required for message");
        }
    }

    @Override
    public CustomerChatMessageListItem buildView(ViewGroup parent) {
        // The row view is built in code rather than inflated, which is why layout and
        // getDefaultLayout throw. It fills the parent's width and wraps its content's height.
        CustomerChatMessageListItem v = new CustomerChatMessageListItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final CustomerChatMessageListItem object, final int position) {
        // Fails when the model's state differs from what it was when the model was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CustomerChatMessageListItem object) {
        // Pushes all three strings every time, with no comparison. The two-argument bind falls
        // back to this method when the previous model is of another type.
        super.bind(object);
        object.timeSend(timeSend_String);
        object.fullName(fullName_String);
        object.message(message_String);
    }

    @Override
    public void bind(CustomerChatMessageListItem object, EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so every value is
        // bound in full.
        if (!(previousModel instanceof CustomerChatMessageListItemModel_)) {
            bind(object);
            return;
        }
        CustomerChatMessageListItemModel_ that = (CustomerChatMessageListItemModel_) previousModel;
        super.bind(object);
        // Each string is pushed only when it changed: either it switched between null and
        // non-null, or both are non-null and differ. For example, a previous message "hi" with a
        // new "hello" calls message, while "hi" on both sides skips the call.
        if ((timeSend_String == null) != (that.timeSend_String == null)) {
            object.timeSend(timeSend_String);
        } else if (timeSend_String != null && !timeSend_String.equals(that.timeSend_String)) {
            object.timeSend(timeSend_String);
        }
        if ((fullName_String == null) != (that.fullName_String == null)) {
            object.fullName(fullName_String);
        } else if (fullName_String != null && !fullName_String.equals(that.fullName_String)) {
            object.fullName(fullName_String);
        }
        if ((message_String == null) != (that.message_String == null)) {
            object.message(message_String);
        } else if (message_String != null && !message_String.equals(that.message_String)) {
            object.message(message_String);
        }
    }

    @Override
    public void handlePostBind(final CustomerChatMessageListItem object,
                               int position) {
        // The bound listener runs before the second state check, so a listener that changes this
        // model makes that check fail.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CustomerChatMessageListItemModel_ onBind(
            OnModelBoundListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> listener) {
        // onMutation runs before the listener is stored, so the library can reject the change
        // before any field is written. Every setter below uses the same order.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(CustomerChatMessageListItem object) {
        // The unbound listener is called here, after the superclass unbind has run, whereas the
        // bound listener runs in handlePostBind.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public CustomerChatMessageListItemModel_ onUnbind(
            OnModelUnboundListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         CustomerChatMessageListItem object) {
        // The listener is notified before the superclass handler and receives this model, the view
        // and the new state.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CustomerChatMessageListItemModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    CustomerChatMessageListItem object) {
        // As with the state callback, the listener receives the visible percentages and pixel
        // sizes before the superclass does.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CustomerChatMessageListItemModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<CustomerChatMessageListItemModel_, CustomerChatMessageListItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ fullName(String fullName) {
        // The null check comes before the bit is set, so a rejected null leaves both the flag and
        // the old value unchanged.
        if (fullName == null) {
            throw new IllegalArgumentException("fullName cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.fullName_String = fullName;
        return this;
    }

    /**
     * Returns null until fullName has been set, and again after reset.
     */
    public String fullName() {
        return fullName_String;
    }

    @Override
    public CustomerChatMessageListItemModel_ timeSend(String timeSend) {
        if (timeSend == null) {
            throw new IllegalArgumentException("timeSend cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(1);
        onMutation();
        this.timeSend_String = timeSend;
        return this;
    }

    public String timeSend() {
        return timeSend_String;
    }

    @Override
    public CustomerChatMessageListItemModel_ message(String message) {
        if (message == null) {
            throw new IllegalArgumentException("message cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(2);
        onMutation();
        this.message_String = message;
        return this;
    }

    public String message() {
        return message_String;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always fills every span, so in a grid of 4 spans this row takes all 4 and sits alone on
        // its line.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(long id) {
        // Each id overload delegates to EpoxyModel and returns this concrete type, so chained
        // calls keep working.
        super.id(id);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(Number... arg) {
        super.id(arg);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(CharSequence arg) {
        super.id(arg);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(CharSequence key1, CharSequence... arg) {
        super.id(key1, arg);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ id(CharSequence key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ layout(int arg) {
        // Throws because the view is built in buildView, not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CustomerChatMessageListItemModel_ spanSizeOverride(
            com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CustomerChatMessageListItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CustomerChatMessageListItemModel_ reset() {
        // Clears the listeners, the flags and the strings, then calls the superclass reset. After
        // a reset, addTo throws until timeSend, fullName and message are all set again.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        fullName_String = null;
        timeSend_String = null;
        message_String = null;
        super.reset();
        return this;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CustomerChatMessageListItemModel_)) return false;
        if (!super.equals(o)) return false;
        CustomerChatMessageListItemModel_ that = (CustomerChatMessageListItemModel_) o;
        // Listeners count only by presence. Two models with different non-null bound listeners
        // still compare equal, while one with a listener and one without do not.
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
        // Strings are compared null-safely, so two null values count as equal.
        if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
            return false;
        }
        if (timeSend_String != null ? !timeSend_String.equals(that.timeSend_String) : that.timeSend_String != null) {
            return false;
        }
        if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0 and each string adds its hashCode, folded with
        // the factor 31 and wrapping on overflow. With no listeners, the four listener steps turn
        // a base of h into 923521*h.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
        result = 31 * result + (timeSend_String != null ? timeSend_String.hashCode() : 0);
        result = 31 * result + (message_String != null ? message_String.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the three strings followed by the superclass text, and leaves the listeners out.
        return "CustomerChatMessageListItemModel_{fullName_String=" + fullName_String + ", timeSend_String=" + timeSend_String + ", message_String=" + message_String + "}" + super.toString();
    }
}
