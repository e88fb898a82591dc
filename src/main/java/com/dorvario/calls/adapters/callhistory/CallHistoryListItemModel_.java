/*
 * Describes one call history row for an Epoxy list: it builds a CallHistoryListItem view in code,
 * stores the dateTime text and optional lifecycle listeners, and pushes the text onto the view
 * when bound. Setters call onMutation and return this, so they chain through
 * CallHistoryListItemModelBuilder. A one-bit set records whether dateTime was supplied, so addTo
 * can refuse an incomplete model. equals and hashCode cover the text, and cover only whether each
 * listener is present, which is what diffing and the checks around add and bind compare.
 */
package com.dorvario.calls.adapters.callhistory;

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

public class CallHistoryListItemModel_ extends EpoxyModel<CallHistoryListItem> implements GeneratedModel<CallHistoryListItem>, CallHistoryListItemModelBuilder {
  /**
   * Listeners count only by null-ness in equals and hashCode, so replacing one non-null listener
   * with another does not make the model differ.
   */
  private OnModelBoundListener<CallHistoryListItemModel_, CallHistoryListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CallHistoryListItemModel_, CallHistoryListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CallHistoryListItemModel_, CallHistoryListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CallHistoryListItemModel_, CallHistoryListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by dateTime(String) and cleared by reset; it is the only attribute tracked.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private String dateTime_String;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model that never received dateTime fails here, when it is placed in the list, rather than
    // later at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for dateTime");
    }
  }

  @Override
  public CallHistoryListItem buildView(ViewGroup parent) {
    CallHistoryListItem view = new CallHistoryListItem(parent.getContext());
    // The row fills the parent's width and sizes its height to its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CallHistoryListItem object, int position) {
    // Compares the state recorded at add time with the current state, so a setter call made in
    // between is reported before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    
  }

  @Override
  public void bind(CallHistoryListItem object) {
    super.bind(object);
    // Full bind: the text is always pushed because the view's earlier contents are unknown.
    object.dateTime(dateTime_String);
  }

  @Override
  public void bind(CallHistoryListItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so it falls back to the
    // full bind.
    if (!(previousModel instanceof CallHistoryListItemModel_)) {
      bind(object);
      return;
    }
    CallHistoryListItemModel_ that = (CallHistoryListItemModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: a previous "10:30" and a new "10:30" skip the view call, while a new
    // "11:00" pushes the new value.
    if ((dateTime_String != null ? !dateTime_String.equals(that.dateTime_String) : that.dateTime_String != null)) {
      object.dateTime(dateTime_String);
    }
  }

  @Override
  public void handlePostBind(CallHistoryListItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before this second check, so a listener that changes this model is
    // caught by it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CallHistoryListItemModel_ onBind(OnModelBoundListener<CallHistoryListItemModel_, CallHistoryListItem> listener) {
    // onMutation runs before the field changes, so Epoxy can check whether the model may still be
    // modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CallHistoryListItem object) {
    super.unbind(object);
    // The listener gets this model and the view being released, after the base unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CallHistoryListItemModel_ onUnbind(OnModelUnboundListener<CallHistoryListItemModel_, CallHistoryListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CallHistoryListItem object) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CallHistoryListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CallHistoryListItemModel_, CallHistoryListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CallHistoryListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CallHistoryListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CallHistoryListItemModel_, CallHistoryListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CallHistoryListItemModel_ dateTime(String dateTime) {
    // Null is rejected here, so after a successful call dateTime() returns non-null until reset.
    if (dateTime == null) {
      throw new IllegalArgumentException("dateTime cannot be null");
    }
    // Marking bit 0 is what lets addTo pass its required-value check.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.dateTime_String = dateTime;
    return this;
  }

  /**
   * Returns null until dateTime(String) is first called, and again after reset.
   */
  public String dateTime() {
    return dateTime_String;
  }

  @Override
  public CallHistoryListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ layout(int arg0) {
    // Rows are built in code by buildView, so assigning a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public CallHistoryListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CallHistoryListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CallHistoryListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public CallHistoryListItemModel_ reset() {
    // Clears the listeners, the text and the assigned bit, so the model needs dateTime again
    // before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    dateTime_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CallHistoryListItemModel_)) return false;
    if (!super.equals(o)) return false;
    CallHistoryListItemModel_ that = (CallHistoryListItemModel_) o;
    // Only presence matters: two models with different non-null bound listeners compare equal
    // here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false; }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false; }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false; }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false; }
    if ((dateTime_String != null ? !dateTime_String.equals(that.dateTime_String) : that.dateTime_String != null)) {
      return false; }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match equals' null-only comparison. For example, with no
    // listeners and no text the result is the base hash multiplied by 31 five times, wrapping on
    // int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (dateTime_String != null ? dateTime_String.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallHistoryListItemModel_{"
        + "dateTime_String=" + dateTime_String
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes each row fill its grid line, for example 3 of 3 spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type of 0, since there is no layout id to derive one from.
    return 0;
  }
}
