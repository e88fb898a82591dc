/*
 * Epoxy model for one recent-call row whose view is built in code rather than from a layout
 * resource. It creates a RecentCallListItem, pushes fullName and an optional click callback into
 * it on bind, and clears the callback on unbind. Setters report each change through onMutation so
 * the base model can catch edits made after the model joined a controller, and addTo then insists
 * that fullName was set. equals and hashCode cover fullName by value but the click and lifecycle
 * callbacks only by presence, and the same rules decide which view setters a rebind against a
 * previous model calls.
 */
package com.dorvario.calls.adapters.recentlist;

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

public class RecentCallListItemModel_ extends EpoxyModel<RecentCallListItem> implements GeneratedModel<RecentCallListItem>, RecentCallListItemModelBuilder {
  private OnModelBoundListener<RecentCallListItemModel_, RecentCallListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecentCallListItemModel_, RecentCallListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RecentCallListItemModel_, RecentCallListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RecentCallListItemModel_, RecentCallListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that fullName has been assigned; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String fullName_String;

  /**
   * Optional; null means the row has no click action, and unbind also hands null to the view.
   */
  private Function0<Unit> onClick_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // Registration and debug validation happen first, so a model missing fullName fails with an
    // IllegalStateException at the moment it is added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for fullName");
    }
  }

  @Override
  public RecentCallListItem buildView(ViewGroup parent) {
    RecentCallListItem v = new RecentCallListItem(parent.getContext());
    // Full width, height taken from the content; margin-capable params let the row carry margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecentCallListItem object,
      final int position) {
    // Compares the current hashCode with the one captured at addTo, so a setter called after
    // adding is reported before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(RecentCallListItem object) {
    super.bind(object);
    // A full bind sets both attributes unconditionally; it is used for a fresh view or when the
    // previous model is of another type.
    object.onClick(onClick_Function0);
    object.fullName(fullName_String);
  }

  @Override
  public void bind(RecentCallListItem object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so everything is
    // bound.
    if (!(previousModel instanceof RecentCallListItemModel_)) {
      bind(object);
      return;
    }
    RecentCallListItemModel_ that = (RecentCallListItemModel_) previousModel;
    super.bind(object);
    // Click callbacks are compared by presence only, the rule equals and hashCode also use, so the
    // view's onClick is called only when one model has a callback and the other has none.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    // Null-safe string comparison: "Ann" against "Ann" skips the setter, "Ann" against "Bob" calls
    // it.
    if ((fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null)) {
      object.fullName(fullName_String);
    }
  }

  @Override
  public void handlePostBind(final RecentCallListItem object, int position) {
    // The bound listener runs after the attributes are set but before the check, so a listener
    // that changes this model triggers the "during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecentCallListItemModel_ onBind(
      OnModelBoundListener<RecentCallListItemModel_, RecentCallListItem> listener) {
    // Each listener setter calls onMutation before assigning, letting the base model object to
    // changes once the model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecentCallListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Handing null to the view means a recycled row no longer holds the action of the model it
    // last showed.
    object.onClick(null);
  }

  @Override
  public RecentCallListItemModel_ onUnbind(
      OnModelUnboundListener<RecentCallListItemModel_, RecentCallListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RecentCallListItem object) {
    // The registered listener sees the new state before the base model handles it;
    // onVisibilityChanged keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentCallListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentCallListItemModel_, RecentCallListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, RecentCallListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentCallListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentCallListItemModel_, RecentCallListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecentCallListItemModel_ fullName(String fullName) {
    // Null is rejected before the assigned bit is set, so a failed call leaves the model still
    // marked as missing fullName.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    // The bit is set before onMutation, so a model that was already added has the bit set even if
    // onMutation throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.fullName_String = fullName;

    return this;
  }

  /**
   * The getters return the stored values without calling onMutation.
   */
  public String fullName() {
    return fullName_String;
  }

  @Override
  public RecentCallListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  /**
   * Each id overload forwards to the base model and returns this typed as the concrete model, so a
   * chain keeps access to fullName and onClick.
   */
  @Override
  public RecentCallListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentCallListItemModel_ id(Number... id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentCallListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentCallListItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentCallListItemModel_ id(CharSequence id1, CharSequence... id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentCallListItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  /**
   * Both layout hooks throw because the view is constructed in buildView; calling layout on this
   * model always fails.
   */
  @Override
  public RecentCallListItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RecentCallListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RecentCallListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentCallListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentCallListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RecentCallListItemModel_ reset() {
    // Every field, the assigned bits included, returns to its initial state before the base reset,
    // so a reused model needs fullName again before addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    fullName_String = null;
    onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof RecentCallListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecentCallListItemModel_ that = (RecentCallListItemModel_) o;
    // Callbacks count only by whether they are set; fullName is the only attribute compared by
    // content.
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
    if ((fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null)) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 for a set callback or 0 otherwise, matching the
    // presence-only rule in equals; fullName contributes its string hash, or 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (onClick_Function0 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only fullName is printed; the base model's own description follows the closing brace.
    return "RecentCallListItemModel_{"
        + "fullName_String=" + fullName_String
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width: with 3 columns it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
