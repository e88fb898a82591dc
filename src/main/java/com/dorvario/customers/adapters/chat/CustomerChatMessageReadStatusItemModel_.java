/*
 * Describes one read-status row in an Epoxy list. The view is built in code rather than inflated
 * from a layout, so both layout methods throw. The model has no display properties of its own,
 * only four optional callbacks, for bind, unbind, visibility state and visibility change. Each
 * callback setter calls onMutation before storing its listener, which lets the base model notice
 * changes made after the model was added to a controller. The controller calls addTo, then
 * handlePreBind, bind and handlePostBind. Both hooks compare the model's current state with the
 * state recorded when it was added.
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

/**
 * Generated file. Do not modify! */
public class CustomerChatMessageReadStatusItemModel_ extends com.airbnb.epoxy.EpoxyModel<com.dorvario.customers.adapters.chat.CustomerChatMessageReadStatusItem> implements GeneratedModel<com.dorvario.customers.adapters.chat.CustomerChatMessageReadStatusItem>, CustomerChatMessageReadStatusItemModelBuilder {
  /**
   * Runs in handlePostBind after the view is bound. When null, binding skips the callback.
   */
  private OnModelBoundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CustomerChatMessageReadStatusItemModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first. The following call then records its state, so
    // handlePreBind and handlePostBind have something to compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CustomerChatMessageReadStatusItem buildView(ViewGroup parent) {
    // The view takes its context from the parent RecyclerView. It gets full width and wraps its
    // content height, so the status row spans the list and is only as tall as it needs to be.
    CustomerChatMessageReadStatusItem v = new CustomerChatMessageReadStatusItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final CustomerChatMessageReadStatusItem object, final int position) {
    // Throws if a setter changed the model after addTo but before binding, since the adapter's
    // diff would then be based on stale state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CustomerChatMessageReadStatusItem object) {
    super.bind(object);
  }

  @Override
  public void bind(CustomerChatMessageReadStatusItem object, EpoxyModel previousModel) {
    // A null previous model or one of another class fails this test, so the full bind path runs.
    if (!(previousModel instanceof CustomerChatMessageReadStatusItemModel_)) {
      bind(object);
      return;
    }
    CustomerChatMessageReadStatusItemModel_ that = (CustomerChatMessageReadStatusItemModel_) previousModel;
    // With no own properties there is nothing to diff against the previous model, so a partial
    // rebind reduces to a plain bind.
    super.bind(object);
  }

  @Override
  public void handlePostBind(final CustomerChatMessageReadStatusItem object, int position) {
    // The listener runs before the validation below. A listener that mutates this model would
    // therefore trigger that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ onBind(
      OnModelBoundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CustomerChatMessageReadStatusItem object) {
    // The base unbind finishes before the listener is told, so the listener sees an already
    // unbound view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ onUnbind(
      OnModelUnboundListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final CustomerChatMessageReadStatusItem object) {
    // Listeners are notified before the base class handles the new state. This mirrors the order
    // in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CustomerChatMessageReadStatusItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CustomerChatMessageReadStatusItemModel_, CustomerChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Unsupported: this model builds its view programmatically and has no layout resource.
   */
  @Override
  public CustomerChatMessageReadStatusItemModel_ layout(int arg0) {
    // Any layout id is rejected, because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always fills a full row. For example, in a 3-span grid it returns 3 whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The layout-based default cannot be used, because getDefaultLayout throws.
    return 0;
  }

  /**
   * Unsupported: this model builds its view programmatically and has no layout resource.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CustomerChatMessageReadStatusItemModel_ reset() {
    // Clearing every listener before the base reset returns the model to the same state a new
    // instance would have.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CustomerChatMessageReadStatusItemModel_)) return false;
    if (!super.equals(o)) return false;
    CustomerChatMessageReadStatusItemModel_ that = (CustomerChatMessageReadStatusItemModel_) o;
    // Only whether each listener is present is compared, not which listener it is. Two models
    // holding different non-null lambdas are equal, so replacing a listener does not by itself
    // cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 0 or 1, folded in with the factor 31. With base hash h and only the bound
    // listener set, the result is ((((h·31+1)·31)+0)·31+0)·31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The empty braces reflect that this model has no fields of its own to print.
    return "CustomerChatMessageReadStatusItemModel_{}" + super.toString();
  }
}
