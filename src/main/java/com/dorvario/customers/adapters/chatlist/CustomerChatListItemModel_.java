package com.dorvario.customers.adapters.chatlist;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

//CHECKSTYLE:OFF
public class CustomerChatListItemModel_ extends EpoxyModel<CustomerChatListItem> implements GeneratedModel<CustomerChatListItem>, CustomerChatListItemModelBuilder {
    private OnModelBoundListener<CustomerChatListItemModel_, CustomerChatListItem> onModelBoundListener;
    private OnModelUnboundListener<CustomerChatListItemModel_, CustomerChatListItem> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<CustomerChatListItemModel_, CustomerChatListItem> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CustomerChatListItemModel_, CustomerChatListItem> onModelVisibilityChangedListener;
    private final BitSet assignedAttributes = new BitSet(6);
    private String avatar;
    private String fullName;
    private String lastMessage = null;
    private String timeSend;
    private int newMessageCounter = 0;
    private Function0<Unit> onClick = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes.get(3)) {
            throw new IllegalStateException("A value is required for timeSend");
        }
        if (!assignedAttributes.get(1)) {
            throw new IllegalStateException("A value is required for fullName");
        }
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for avatar");
        }
    }

    @Override
    public CustomerChatListItem buildView(ViewGroup parent) {
        CustomerChatListItem v = new CustomerChatListItem(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CustomerChatListItem object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(CustomerChatListItem object) {
        super.bind(object);
        object.onClick(onClick);
        object.lastMessage(lastMessage);
        object.timeSend(timeSend);
        object.fullName(fullName);
        object.newMessageCounter(newMessageCounter);
        object.avatar(avatar);
    }

    @Override
    public void bind(CustomerChatListItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof CustomerChatListItemModel_)) {
            bind(object);
            return;
        }
        CustomerChatListItemModel_ that = (CustomerChatListItemModel_) previousModel;
        super.bind(object);
        if ((onClick == null) != (that.onClick == null)) {
            object.onClick(onClick);
        }
        if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) {
            object.lastMessage(lastMessage);
        }
        if (timeSend != null ? !timeSend.equals(that.timeSend) : that.timeSend != null) {
            object.timeSend(timeSend);
        }
        if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
            object.fullName(fullName);
        }
        if (newMessageCounter != that.newMessageCounter) {
            object.newMessageCounter(newMessageCounter);
        }
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
            object.avatar(avatar);
        }
    }

    @Override
    public void handlePostBind(CustomerChatListItem object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CustomerChatListItemModel_ onBind(OnModelBoundListener<CustomerChatListItemModel_, CustomerChatListItem> listener) {
        onMutation();
        this.onModelBoundListener = listener;
        return this;
    }

    @Override
    public void unbind(CustomerChatListItem object) {
        super.unbind(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        object.onClick(null);
    }

    @Override
    public CustomerChatListItemModel_ onUnbind(OnModelUnboundListener<CustomerChatListItemModel_, CustomerChatListItem> listener) {
        onMutation();
        this.onModelUnboundListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CustomerChatListItem object) {
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public CustomerChatListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CustomerChatListItemModel_, CustomerChatListItem> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CustomerChatListItem object) {
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public CustomerChatListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CustomerChatListItemModel_, CustomerChatListItem> listener) {
        onMutation();
        this.onModelVisibilityChangedListener = listener;
        return this;
    }

    @Override
    public CustomerChatListItemModel_ avatar(String avatar) {
        if (avatar == null) {
            throw new IllegalArgumentException("avatar cannot be null");
        }
        assignedAttributes.set(0);
        onMutation();
        this.avatar = avatar;
        return this;
    }

    public String avatar() {
        return avatar;
    }

    @Override
    public CustomerChatListItemModel_ fullName(String fullName) {
        if (fullName == null) {
            throw new IllegalArgumentException("fullName cannot be null");
        }
        assignedAttributes.set(1);
        onMutation();
        this.fullName = fullName;
        return this;
    }

    public String fullName() {
        return fullName;
    }

    @Override
    public CustomerChatListItemModel_ lastMessage(String lastMessage) {
        onMutation();
        this.lastMessage = lastMessage;
        return this;
    }

    public String lastMessage() {
        return lastMessage;
    }

    @Override
    public CustomerChatListItemModel_ timeSend(String timeSend) {
        if (timeSend == null) {
            throw new IllegalArgumentException("timeSend cannot be null");
        }
        assignedAttributes.set(3);
        onMutation();
        this.timeSend = timeSend;
        return this;
    }

    public String timeSend() {
        return timeSend;
    }

    @Override
    public CustomerChatListItemModel_ newMessageCounter(int newMessageCounter) {
        onMutation();
        this.newMessageCounter = newMessageCounter;
        return this;
    }

    public int newMessageCounter() {
        return newMessageCounter;
    }

    @Override
    public CustomerChatListItemModel_ onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }

    public Function0<Unit> onClick() {
        return onClick;
    }

    @Override
    public CustomerChatListItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ id(long key1, long key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ id(CharSequence key1, CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public CustomerChatListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public CustomerChatListItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public CustomerChatListItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public CustomerChatListItemModel_ reset() {
        onModelBoundListener = null;
        onModelUnboundListener = null;
        onModelVisibilityStateChangedListener = null;
        onModelVisibilityChangedListener = null;
        assignedAttributes.clear();
        avatar = null;
        fullName = null;
        lastMessage = null;
        timeSend = null;
        newMessageCounter = 0;
        onClick = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CustomerChatListItemModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CustomerChatListItemModel_ that = (CustomerChatListItemModel_) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
            return false;
        }
        if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
            return false;
        }
        if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
            return false;
        }
        if (lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null) {
            return false;
        }
        if (timeSend != null ? !timeSend.equals(that.timeSend) : that.timeSend != null) {
            return false;
        }
        if (newMessageCounter != that.newMessageCounter) {
            return false;
        }
        return (onClick == null) == (that.onClick == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
        result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
        result = 31 * result + (timeSend != null ? timeSend.hashCode() : 0);
        result = 31 * result + newMessageCounter;
        result = 31 * result + (onClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CustomerChatListItemModel_{" +
                "avatar_String=" + avatar +
                ", fullName_String=" + fullName +
                ", lastMessage_String=" + lastMessage +
                ", timeSend_String=" + timeSend +
                ", newMessageCounter_Int=" + newMessageCounter +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }
}
