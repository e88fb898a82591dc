/*
 * Holds the state for one ContactListCreateItem row in an Epoxy list and applies it to the view.
 * buildView creates the view in code at full width and wrapped height, bind pushes onClick and
 * title into it, and unbind clears the click handler. Setters call onMutation, so handlePreBind
 * and handlePostBind can check that nothing changed between adding and binding, or during bind.
 * equals and hashCode compare title by value but compare listeners and onClick only by whether
 * they are null, and bind with a previous model follows the same rule to decide what to reapply.
 */
package com.dorvario.contacts.adapters.mainlist.items;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A {@link com.airbnb.epoxy.EpoxyModel} for constructing {@link com.dorvario.contacts.adapters.mainlist.items.ContactListCreateItem}.
 */
public class ContactListCreateItemModel_ extends EpoxyModel<ContactListCreateItem> implements GeneratedModel<ContactListCreateItem>, ContactListCreateItemModelBuilder {
  /**
   * Optional listeners stay null until their setter is called, and reset clears all four.
   */
  private OnModelBoundListener<ContactListCreateItemModel_, ContactListCreateItem> onModelBoundListener;
  private OnModelUnboundListener<ContactListCreateItemModel_, ContactListCreateItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ContactListCreateItemModel_, ContactListCreateItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ContactListCreateItemModel_, ContactListCreateItem> onModelVisibilityChangedListener;
  /**
   * Passed unchanged to ContactListCreateItem.title; 0 is the default both at creation and after
   * reset.
   */
  private int title_Int = 0;
  private Function0<Unit> onClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the later validateStateHasNotChangedSinceAdded checks have
    // the state from when the model was added to compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public ContactListCreateItem buildView(ViewGroup parent) {
    ContactListCreateItem view = new ContactListCreateItem(parent.getContext());
    // MATCH_PARENT width and WRAP_CONTENT height make each row span the list width while sizing to
    // its content.
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(params);
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactListCreateItem object, final int position) {
    // Throws if a setter ran after addTo, because the diff that led to this bind would then
    // describe state the model no longer has.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactListCreateItem object) {
    super.bind(object);
    // A full bind applies both values every time, whatever the view showed before.
    object.onClick(onClick);
    object.title(title_Int);
  }

  @Override
  public void bind(ContactListCreateItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs.
    if (!(previousModel instanceof ContactListCreateItemModel_)) {
      bind(object);
      return;
    }
    ContactListCreateItemModel_ that = (ContactListCreateItemModel_) previousModel;
    super.bind(object);
    // onClick is reapplied only when it switches between null and non-null, matching equals. A
    // different non-null lambda therefore leaves the earlier handler on the view.
    if ((this.onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    // For example, a previous title of 0 and a new title of 5 differ, so title(5) is called; equal
    // titles skip the call.
    if (title_Int != that.title_Int) {
      object.title(title_Int);
    }
  }

  @Override
  public void handlePostBind(final ContactListCreateItem object, int position) {
    // The bound listener sees the view after bind has finished, and the check that follows catches
    // any setter the listener called on this model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContactListCreateItemModel_ onBind(OnModelBoundListener<ContactListCreateItemModel_, ContactListCreateItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ContactListCreateItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing onClick after the unbound listener runs stops the view from calling this model's
    // handler once it is reused.
    object.onClick(null);
  }

  @Override
  public ContactListCreateItemModel_ onUnbind(
      OnModelUnboundListener<ContactListCreateItemModel_, ContactListCreateItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final ContactListCreateItem object) {
    // The listener runs before the superclass handler, here and in onVisibilityChanged.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactListCreateItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactListCreateItemModel_, ContactListCreateItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ContactListCreateItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactListCreateItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactListCreateItemModel_, ContactListCreateItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ContactListCreateItemModel_ title(int title_Int) {
    // Like the listener setters, this calls onMutation first, so a change made after the model was
    // added is detected.
    onMutation();
    this.title_Int = title_Int;
    return this;
  }

  /**
   * Plain getter, with no mutation check.
   */
  public int title() {
    return title_Int;
  }

  @Override
  public ContactListCreateItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public ContactListCreateItemModel_ id(long id) {
    // Each id overload defers to EpoxyModel.id and only narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so layout resources are refused here, as they are in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactListCreateItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactListCreateItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactListCreateItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContactListCreateItemModel_ reset() {
    // Returns listeners and onClick to null and title to 0 before the superclass resets its own
    // state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    title_Int = 0;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContactListCreateItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactListCreateItemModel_ that = (ContactListCreateItemModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are equal.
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
    if (title_Int != that.title_Int) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and onClick add 1 or 0 and title adds its value. For example,
    // with no listeners, title 5 and onClick set, the last two steps give 31*(31*r+5)+1, where r
    // is the hash so far.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + title_Int;
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title is printed; listeners and onClick are left out.
    return "ContactListCreateItemModel_{"
        + "title_Int=" + title_Int
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning totalSpanCount makes the row take every span of a grid row, for example 3 of 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
