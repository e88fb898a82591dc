/*
 * Holds the data for one image-attachment row and applies it to a MyAttachmentImageListItem view
 * that it creates in code rather than from a layout resource. Setters call onMutation and then
 * store the image Uri, delete callback or a listener. addTo registers the model with a controller,
 * and binding then pushes the stored values into the view, with handlePreBind and handlePostBind
 * checking that the model did not change between being added and the end of binding. equals and
 * hashCode compare the image by value but callbacks and listeners only by whether they are set. By
 * default each row spans the full width of a grid.
 */
package com.dorvario.teams.adapters.myattachments.image;

import android.net.Uri;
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

public class MyAttachmentImageListItemModel_ extends EpoxyModel<MyAttachmentImageListItem>
    implements GeneratedModel<MyAttachmentImageListItem>, MyAttachmentImageListItemModelBuilder {
  /**
   * Called from handlePostBind after the view is bound, with the bound position; null means no
   * callback.
   */
  private OnModelBoundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Image shown by the row; null is allowed and is passed to the view unchanged.
   */
  private Uri image_Uri = null;

  /**
   * Delete click handler. bind, equals and hashCode check only whether it is set, so replacing one
   * non-null lambda with another does not count as a change.
   */
  private Function0<Unit> onClickDelete_Function0 = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the base model capture its state when added, which the validate calls in handlePreBind
    // and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public MyAttachmentImageListItem buildView(ViewGroup parent) {
    MyAttachmentImageListItem v = new MyAttachmentImageListItem(parent.getContext());
    // Wrap-content in both directions, with margin-capable params so margins can be set on the
    // view.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MyAttachmentImageListItem view,
      int position) {
    // Fails if the model's state differs from what was captured in addTo, for example when image()
    // was called on a model already added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(MyAttachmentImageListItem view) {
    super.bind(view);
    // A full bind always sets both values, nulls included, so a recycled view keeps nothing from
    // its previous row.
    view.image(image_Uri);
    view.onClickDelete(onClickDelete_Function0);
  }

  @Override
  public void bind(MyAttachmentImageListItem view, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare, so it falls back to the
    // full bind.
    if (!(previousModel instanceof MyAttachmentImageListItemModel_)) {
      bind(view);
      return;
    }
    MyAttachmentImageListItemModel_ that = (MyAttachmentImageListItemModel_) previousModel;
    super.bind(view);
    // Null-safe compare: the image is set again when exactly one side is null, or when both are
    // non-null and unequal. If both models hold equal Uris, the call is skipped.
    if ((image_Uri != null ? !image_Uri.equals(that.image_Uri) : that.image_Uri != null)) {
      view.image(image_Uri);
    }
    // Only a change between set and unset rebinds the callback. If both models hold different
    // non-null lambdas, the view keeps the one it already has.
    if ((onClickDelete_Function0 == null) != (that.onClickDelete_Function0 == null)) {
      view.onClickDelete(onClickDelete_Function0);
    }
  }

  @Override
  public void handlePostBind(MyAttachmentImageListItem view, int position) {
    // The bound listener runs before the second validation, so a listener that mutates the model
    // makes that validation fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MyAttachmentImageListItemModel_ onBind(OnModelBoundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation runs before the field is written, so the base model can reject a change to a
    // model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(MyAttachmentImageListItem view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
    // Clearing the delete callback after the unbound listener runs drops the view's reference to
    // this row's handler, so a recycled view cannot invoke it.
    view.onClickDelete(null);
  }

  @Override
  public MyAttachmentImageListItemModel_ onUnbind(OnModelUnboundListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyAttachmentImageListItem view) {
    // The listener is told about the new state before the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public MyAttachmentImageListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyAttachmentImageListItem view) {
    // As with visibility state, the listener runs before the base handling, and it receives the
    // percentages and pixel sizes unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public MyAttachmentImageListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MyAttachmentImageListItemModel_, MyAttachmentImageListItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ image(Uri image) {
    onMutation();
    this.image_Uri = image;
    return this;
  }

  /**
   * Getter paired with image(Uri); the two share one name and differ by arity.
   */
  public Uri image() {
    return image_Uri;
  }

  @Override
  public MyAttachmentImageListItemModel_ onClickDelete(Function0<Unit> onClickDelete) {
    onMutation();
    this.onClickDelete_Function0 = onClickDelete;
    return this;
  }

  public Function0<Unit> onClickDelete() {
    return onClickDelete_Function0;
  }

  /**
   * Each id overload defers to the base model and only narrows the return type, so chained calls
   * keep this class.
   */
  @Override
  public MyAttachmentImageListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ layout(int layoutRes) {
    // Views come only from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyAttachmentImageListItemModel_ spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyAttachmentImageListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyAttachmentImageListItemModel_ reset() {
    // Every field this class adds is cleared before the base reset, so a reused model starts with
    // no image, callback or listener.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    image_Uri = null;
    onClickDelete_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyAttachmentImageListItemModel_)) return false;
    // Base state such as the id is compared first.
    if (!super.equals(o)) return false;
    MyAttachmentImageListItemModel_ that = (MyAttachmentImageListItemModel_) o;
    // Listeners are compared only by whether each side has one, so two models with different
    // non-null listeners are still equal.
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
    if ((image_Uri != null ? !image_Uri.equals(that.image_Uri) : that.image_Uri != null)) {
      return false;
    }
    if ((onClickDelete_Function0 == null) != (that.onClickDelete_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener and the delete callback add 1 if set and 0 if not, and the
    // image adds its own hash. For example, a base hash of 7 with onBind set gives 31*7+1 = 218
    // after this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_Uri != null ? image_Uri.hashCode() : 0);
    result = 31 * result + (onClickDelete_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the image is printed, followed by the base model's text.
    return "MyAttachmentImageListItemModel_{" +
        "image_Uri=" + image_Uri +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill a whole grid row by default; with 3 spans
    // it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type is reported for every instance rather than one derived from a layout,
    // which this model does not have.
    return 0;
  }
}
