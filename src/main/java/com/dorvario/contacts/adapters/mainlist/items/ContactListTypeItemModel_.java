/*
 * Models one row of an Epoxy list. The row shows a ContactListTypeItem built in code and fed an
 * int title, an arrow expand flag, a searching flag and a click callback. Setters call onMutation
 * and return this so calls can be chained before addTo places the model in an EpoxyController.
 * handlePreBind and handlePostBind then check that the model has not changed since it was added. A
 * partial bind against an earlier model of this class pushes only the values that differ. equals
 * and hashCode use the same fields, so the controller's diff can decide whether a row needs
 * rebinding.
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

public class ContactListTypeItemModel_ extends EpoxyModel<ContactListTypeItem> implements GeneratedModel<ContactListTypeItem>, ContactListTypeItemModelBuilder {
  /**
   * Optional lifecycle listeners, each set through its matching chained setter. equals and
   * hashCode only look at whether each one is set or null, never at which listener it is.
   */
  private OnModelBoundListener<ContactListTypeItemModel_, ContactListTypeItem> onModelBoundListener;
  private OnModelUnboundListener<ContactListTypeItemModel_, ContactListTypeItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ContactListTypeItemModel_, ContactListTypeItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ContactListTypeItemModel_, ContactListTypeItem> onModelVisibilityChangedListener;
 private int title = 0;

 private boolean arrowExpandState = false;

 private boolean isSearching = false;

 /**
  * Click callback handed to the view on bind. It defaults to null, and unbind always clears it on
  * the view.
  */
 private Function0<Unit> onClick = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and records its state, so the later validateStateHasNotChangedSinceAdded
    // calls can detect mutations made after this point.
    addWithDebugValidation(controller);

  }



  @Override
  public ContactListTypeItem buildView(ViewGroup parent) {
    ContactListTypeItem v = new ContactListTypeItem(parent.getContext());
    // The row fills the parent's width and wraps its height. MarginLayoutParams is used so margins
    // can still be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public void handlePreBind(final EpoxyViewHolder holder, final ContactListTypeItem object,
      final int position) {
    // Runs before any bind call and fails if a setter ran after the model was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    

  }



  @Override
  public void bind(ContactListTypeItem object) {
    super.bind(object);
    object.arrowExpandState(arrowExpandState);

    object.onClick(onClick);

    object.isSearching(isSearching);

    object.title(title);


  }

  @Override
  public void bind(ContactListTypeItem object, EpoxyModel previousModel) {
    // If there is no earlier model of this class to compare with, every property is pushed through
    // the full bind.
    if (!(previousModel instanceof ContactListTypeItemModel_)) {
      bind(object);
      return;
    }
    ContactListTypeItemModel_ that = (ContactListTypeItemModel_) previousModel;
    super.bind(object);
    if (arrowExpandState != that.arrowExpandState) {
      object.arrowExpandState(arrowExpandState);
    }

    // Callbacks are compared by presence only. Swapping one non-null lambda for another non-null
    // lambda does not reach the view here; only a change between set and unset does.
    if ((onClick== null) != (that.onClick== null)) {
      object.onClick(onClick);
    }

    if (isSearching != that.isSearching) {
      object.isSearching(isSearching);
    }

    // Each property is written only when it differs. For example, with the previous title 0 and
    // the current title 5, only title(5) is called, and the two flags are left as the view already
    // has them.
    if (title != that.title) {
      object.title(title);
    }

  }

  @Override
  public void handlePostBind(ContactListTypeItem object, int position) {
    // The bound listener runs before the check, so a listener that changes this model makes the
    // check fail with the bind-call message.
    if(onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    
  }

  @Override
  public ContactListTypeItemModel_ onBind(
      OnModelBoundListener<ContactListTypeItemModel_, ContactListTypeItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ContactListTypeItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clears the view's click callback so a recycled view holds no reference to this model's
    // lambda.
    object.onClick(null);
  }

  @Override
  public ContactListTypeItemModel_ onUnbind(
      OnModelUnboundListener<ContactListTypeItemModel_, ContactListTypeItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactListTypeItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      // The listener is told about the state change first, then the base class handles it.
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactListTypeItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactListTypeItemModel_, ContactListTypeItem> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactListTypeItem object) {
    if (onModelVisibilityChangedListener != null) {
      // The listener gets the percentages and pixel sizes unchanged, and is called before the base
      // class implementation.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }

    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactListTypeItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactListTypeItemModel_, ContactListTypeItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ContactListTypeItemModel_ title(int title) {
    // Every setter calls onMutation before writing. That lets the base class reject changes made
    // after the model was added.
    onMutation();
    this.title = title;
    return this;
  }

  public int title() {
    return title;
  }

  @Override
  public ContactListTypeItemModel_ arrowExpandState(boolean arrowExpandState) {
    onMutation();
    this.arrowExpandState = arrowExpandState;
    return this;
  }

  public boolean arrowExpandState() {
    return arrowExpandState;
  }

  @Override
  public ContactListTypeItemModel_ isSearching(boolean isSearching) {
    onMutation();
    this.isSearching = isSearching;
    return this;
  }

  public boolean isSearching() {
    return isSearching;
  }

  @Override
  public ContactListTypeItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public ContactListTypeItemModel_ id(long id) {
      super.id(id);
      return this;
  }

 @Override
 public ContactListTypeItemModel_ id(Number... ids) {
      super.id(ids);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ id(CharSequence key) {
      super.id(key);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ id(CharSequence key1, CharSequence... key2) {
      super.id(key1, key2);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ layout(int layoutRes) {
      // The view is created in buildView, so layout resources are rejected, and this method never
      // returns normally.
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
 }

 @Override
 public ContactListTypeItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
 }

 @Override
 public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Ignores position and item count and always takes every span, so in a grid each row spans
      // the full width.
      return totalSpanCount;
 }

 @Override
 public ContactListTypeItemModel_ show() {
      super.show();
      return this;
 }

 @Override
 public ContactListTypeItemModel_ show(boolean show) {
      super.show(show);
      return this;
 }

 @Override
 public ContactListTypeItemModel_ hide() {
      super.hide();
      return this;
 }

 @Override
 protected int getDefaultLayout() {
      // Throws for the same reason as layout, since this model has no layout resource to inflate.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
 }

 @Override
 protected int getViewType() {
      return 0;
 }

 /**
  * Returns all fields, listeners included, to their declared defaults before the base class resets
  * its own state. The same instance can then be configured again from scratch.
  */
 @Override
  public ContactListTypeItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    title = 0;
    arrowExpandState = false;
    isSearching = false;
    onClick = null;
    super.reset();
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContactListTypeItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactListTypeItemModel_ that = (ContactListTypeItemModel_) o;
    // Listeners count toward equality only through their presence. Two models with different
    // non-null listeners and otherwise equal fields are therefore equal.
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
    if (title != that.title) {
      return false;
    }
    if (arrowExpandState != that.arrowExpandState) {
      return false;
    }
    if (isSearching != that.isSearching) {
      return false;
    }
    // onClick follows the same presence-only rule, which matches the partial bind, where only a
    // change between null and non-null is pushed.
    if ((onClick== null) != (that.onClick== null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, folding each value in with the factor 31. For example, with
    // every listener and onClick null, title 0 and both flags false, each step only multiplies the
    // base hash by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + title;
    result = 31 * result + (arrowExpandState ? 1 : 0);
    result = 31 * result + (isSearching ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title and the two flags are printed; the listeners and onClick are left out. The base
    // class string follows the closing brace.
    return "ContactListTypeItemModel_{" +
        "title_Int=" + title +
        ", arrowExpandState_Boolean=" + arrowExpandState +
        ", isSearching_Boolean=" + isSearching +
      "}" + super.toString();
  }
}
