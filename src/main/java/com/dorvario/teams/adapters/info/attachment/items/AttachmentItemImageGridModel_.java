/*
 * Holds an image string and an open-click callback for an AttachmentItemImageGrid, builds that
 * view in code, and pushes both values onto it when Epoxy binds. Setters call onMutation first, so
 * Epoxy can reject changes made after the model is added to a controller; handlePreBind and
 * handlePostBind check that the state is unchanged around binding. The bind overload that takes a
 * previous model re-sends only what differs, while equals and hashCode decide whether a rebind
 * happens at all. Optional listeners receive bound, unbound and visibility events, and reset
 * returns every field to its default.
 */
package com.dorvario.teams.adapters.info.attachment.items;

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
 * Epoxy model for {@link AttachmentItemImageGrid}, a view created programmatically.
 */
public class AttachmentItemImageGridModel_ extends EpoxyModel<AttachmentItemImageGrid> implements GeneratedModel<AttachmentItemImageGrid>, AttachmentItemImageGridModelBuilder {
  private OnModelBoundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Compared by value in diff binding, equals and hashCode; null is allowed and is the default.
   */
  private String image;
  /**
   * Only whether this is null matters for diffing and equality, so replacing one non-null callback
   * with another counts as no change.
   */
  private Function0<Unit> onClickOpen;

  public AttachmentItemImageGridModel_() {
    super();
    this.image = null;
    this.onClickOpen = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo and gives Epoxy the baseline that the later
    // validateStateHasNotChangedSinceAdded checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public AttachmentItemImageGrid buildView(ViewGroup parent) {
    AttachmentItemImageGrid view = new AttachmentItemImageGrid(parent.getContext());
    // Wrap-content in both directions, so the grid view's own measuring sets its size;
    // MarginLayoutParams lets a parent apply margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentItemImageGrid object,
      final int position) {
    // Throws if any setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(AttachmentItemImageGrid object) {
    super.bind(object);
    // The full bind always pushes both values, nulls included, so a recycled view shows nothing
    // left from its last model.
    object.image(image);
    object.onClickOpen(onClickOpen);
  }

  @Override
  public void bind(AttachmentItemImageGrid object, EpoxyModel previousModel) {
    // A previous model of another type (or null) cannot be diffed field by field, so this falls
    // back to the full bind.
    if (!(previousModel instanceof AttachmentItemImageGridModel_)) {
      bind(object);
      return;
    }
    AttachmentItemImageGridModel_ that = (AttachmentItemImageGridModel_) previousModel;
    super.bind(object);
    // Null-safe string comparison: null against "a" or "a" against "b" re-sends the image, while
    // two nulls or two equal strings skip the call.
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      object.image(image);
    }
    // Re-sends only when one side is null and the other is not, matching equals; two different
    // non-null callbacks leave the view's current one in place.
    if ((onClickOpen == null) != (that.onClickOpen == null)) {
      object.onClickOpen(onClickOpen);
    }
  }

  @Override
  public void handlePostBind(AttachmentItemImageGrid object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener sees the view after both values are applied and before the second state
      // check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Throws if bind or the bound listener changed the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentItemImageGridModel_ onBind(
      OnModelBoundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener) {
    // onMutation comes before the assignment so that changing a model already added to a
    // controller is rejected rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AttachmentItemImageGrid object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback reference on the view after the unbound listener has run; the image
    // value is left on the view.
    object.onClickOpen(null);
  }

  @Override
  public AttachmentItemImageGridModel_ onUnbind(
      OnModelUnboundListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AttachmentItemImageGrid object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is called before the base class handles the visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentItemImageGridModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AttachmentItemImageGrid object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentItemImageGridModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentItemImageGridModel_, AttachmentItemImageGrid> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ image(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public String image() {
    return image;
  }

  @Override
  public AttachmentItemImageGridModel_ onClickOpen(Function0<Unit> onClickOpen) {
    onMutation();
    this.onClickOpen = onClickOpen;
    return this;
  }

  public Function0<Unit> onClickOpen() {
    return onClickOpen;
  }

  @Override
  public AttachmentItemImageGridModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AttachmentItemImageGridModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentItemImageGridModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public AttachmentItemImageGridModel_ reset() {
    // Clears all four listeners and both values back to the constructor's nulls, then lets the
    // base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.image = null;
    this.onClickOpen = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AttachmentItemImageGridModel_)) {
      return false;
    }
    // The base class check runs before the field checks, so models that differ in base state never
    // reach them.
    if (!super.equals(o)) {
      return false;
    }
    AttachmentItemImageGridModel_ that = (AttachmentItemImageGridModel_) o;
    // Listeners are compared only by presence, so two models with different non-null listeners are
    // still equal.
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
    if ((image != null ? !image.equals(that.image) : that.image != null)) {
      return false;
    }
    if ((onClickOpen == null) != (that.onClickOpen == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each presence-only field adds 1 or 0, and image adds its own hash, so equal
    // models always produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image != null ? image.hashCode() : 0);
    result = 31 * result + (onClickOpen != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only image is printed; callbacks and listeners are left out.
    return "AttachmentItemImageGridModel_{" +
        "image_String=" + image +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // No layout resource exists to use as the view type, so this returns 0 instead of calling
    // getDefaultLayout, which throws.
    return 0;
  }
}
