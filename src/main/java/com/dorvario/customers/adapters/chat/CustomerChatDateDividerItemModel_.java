/*
 * Epoxy model that shows one CustomerChatDateDividerItem view holding a date-divider string. Each
 * builder-style setter records the text or an optional bound, unbound or visibility listener, and
 * calls onMutation first. addTo requires that dateDivider was set. bind pushes the text to the
 * view, skipping the push when the previous model had the same text. equals and hashCode decide
 * whether a rebuilt model differs during diffing. The view is created in code at full width and
 * spans every grid column.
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
 * Generated file. Do not modify! 
 */
public class CustomerChatDateDividerItemModel_ extends EpoxyModel<CustomerChatDateDividerItem> implements GeneratedModel<CustomerChatDateDividerItem>, CustomerChatDateDividerItemModelBuilder {
  /**
   * Text shown by the divider. It is null only until dateDivider(String) is called, or after
   * reset.
   */
  private String dateDivider;
  /**
   * Optional callbacks, each null unless its setter is called. Only their presence, not their
   * identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set once dateDivider has been assigned. addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  
  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check follows the add, so a missing dateDivider throws during the
    // controller build rather than rendering an empty divider.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for dateDivider");
    }
  }

  @Override
  public CustomerChatDateDividerItem buildView(ViewGroup parent) {
    // The view is built from the parent's context. Its width fills the parent and its height wraps
    // its content, which matches the full-row span from getSpanSize.
    CustomerChatDateDividerItem v = new CustomerChatDateDividerItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CustomerChatDateDividerItem object, final int position) {
    // Runs before bind and throws if any setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(CustomerChatDateDividerItem object) {
    super.bind(object);
    object.dateDivider(dateDivider);
  }

  @Override
  public void bind(CustomerChatDateDividerItem object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare against, so a full bind is
    // done.
    if (!(previousModel instanceof CustomerChatDateDividerItemModel_)) {
      bind(object);
      return;
    }
    CustomerChatDateDividerItemModel_ that = (CustomerChatDateDividerItemModel_) previousModel;
    super.bind(object);
    // Only re-sets the text when it differs. For example, "Today" to "Today" skips the call, while
    // "Today" to "Yesterday" pushes the new value. The null checks make two nulls count as equal.
    if (dateDivider != null ? !dateDivider.equals(that.dateDivider) : that.dateDivider != null) {
      object.dateDivider(dateDivider);
    }
  }

  @Override
  public void handlePostBind(CustomerChatDateDividerItem object, int position) {
    OnModelBoundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener = onModelBoundListener_epoxyGeneratedModel;
    // The bound listener sees the view after dateDivider is applied. The validation that follows
    // throws if the listener changed the model.
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CustomerChatDateDividerItemModel_ onBind(OnModelBoundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener) {
    // Called before each assignment, so Epoxy's guard against changing an added model runs while
    // the old value is still in place.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CustomerChatDateDividerItem object) {
    super.unbind(object);
    OnModelUnboundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public CustomerChatDateDividerItemModel_ onUnbind(OnModelUnboundListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CustomerChatDateDividerItem object) {
    OnModelVisibilityStateChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    // The listener is told first and the base class second; onVisibilityChanged keeps the same
    // order.
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CustomerChatDateDividerItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CustomerChatDateDividerItem object) {
    OnModelVisibilityChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener = onModelVisibilityChangedListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CustomerChatDateDividerItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CustomerChatDateDividerItemModel_, CustomerChatDateDividerItem> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ dateDivider(String dateDivider) {
    // Null is rejected here, so once this setter has run dateDivider stays non-null until reset.
    if (dateDivider == null) {
      throw new IllegalArgumentException("dateDivider cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.dateDivider = dateDivider;
    return this;
  }

  public String dateDivider() {
    return dateDivider;
  }

  /**
   * Each id overload passes through to EpoxyModel and returns this, so id calls chain with the
   * typed setters.
   */
  @Override
  public CustomerChatDateDividerItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ layout(int layoutRes) {
    // Layout resources cannot apply because buildView creates the view directly, so both this
    // method and getDefaultLayout throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CustomerChatDateDividerItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CustomerChatDateDividerItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CustomerChatDateDividerItemModel_ reset() {
    // Clears every listener, the assigned bit and the text before the base reset, so addTo throws
    // again until dateDivider is set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    dateDivider = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CustomerChatDateDividerItemModel_)) return false;
    if (!super.equals(o)) return false;
    CustomerChatDateDividerItemModel_ that = (CustomerChatDateDividerItemModel_) o;
    // Two models that each have some onBind listener are equal even if the listeners differ.
    // Recreating a lambda on every build therefore does not mark the model changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (dateDivider != null ? !dateDivider.equals(that.dateDivider) : that.dateDivider != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0. For example, two models with the same text and an
    // onBind listener hash alike whichever listener they hold.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dateDivider != null ? dateDivider.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CustomerChatDateDividerItemModel_{" +
        "dateDivider_String=" + dateDivider +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the divider take a whole row, for example all 3 columns
    // of a 3-column grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Zero leaves the view type to Epoxy rather than a layout id, since this model has no layout
    // resource.
    return 0;
  }
}
