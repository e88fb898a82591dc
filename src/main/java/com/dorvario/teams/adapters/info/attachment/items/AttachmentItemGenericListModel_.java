/*
 * Holds the display values for one attachment row and pushes them into an
 * AttachmentItemGenericList view that is built in code. Callers chain the setters, then addTo
 * checks that image and download were given. Epoxy later drives handlePreBind, bind,
 * handlePostBind and unbind on the view. equals and hashCode cover every attribute, which lets
 * Epoxy's diffing tell whether a row changed. When a previous model is available, bind uses that
 * comparison to push only the values that differ, and every setter calls onMutation first so edits
 * to an added model are caught.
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
import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AttachmentItemGenericListModel_ extends EpoxyModel<AttachmentItemGenericList> implements GeneratedModel<AttachmentItemGenericList>, AttachmentItemGenericListModelBuilder {
  /**
   * These are optional lifecycle listeners. equals and hashCode consider only whether each one is
   * set, not which instance it is.
   */
  private OnModelBoundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Sized for the seven attribute fields below. image sets bit 0 and download sets bit 4, the two
   * bits addTo demands, and reset clears all of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private AttachmentWithMessageEntity image_AttachmentWithMessageEntity;
  private String name_String;
  private CharSequence date_CharSequence;
  private String size_String;
  private AttachmentItem download_AttachmentItem;
  private Function0<Unit> onClickOpen_Function0;
  private Function0<Unit> onClickDownload_Function0;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // A model lacking image or download fails here, when it is added, rather than later during
    // binding. For example, a model given only name and size throws on the image check first.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for image");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for download");
    }
  }

  @Override
  public AttachmentItemGenericList buildView(ViewGroup parent) {
    // The row is created from the parent's context with no layout resource, which is why layout()
    // and getDefaultLayout() throw.
    AttachmentItemGenericList v = new AttachmentItemGenericList(parent.getContext());
    // The view fills the parent's width and wraps its content height, and MarginLayoutParams lets
    // the parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final AttachmentItemGenericList object,
      final int position) {
    // Throws if the model's state differs from when it was added to the controller, because the
    // bound row would then no longer match the diff Epoxy computed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void bind(AttachmentItemGenericList object) {
    // The full bind pushes all seven values, including nulls for unset optional ones, so a
    // recycled view keeps nothing from the row it showed before.
    super.bind(object);
    object.date(date_CharSequence);
    object.image(image_AttachmentWithMessageEntity);
    object.download(download_AttachmentItem);
    object.size(size_String);
    object.onClickOpen(onClickOpen_Function0);
    object.name(name_String);
    object.onClickDownload(onClickDownload_Function0);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public void bind(AttachmentItemGenericList object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof AttachmentItemGenericListModel_)) {
      bind(object);
      return;
    }
    AttachmentItemGenericListModel_ that = (AttachmentItemGenericListModel_) previousModel;
    super.bind(object);
    // Each value is pushed only when a null-safe equals against the previous model fails. For
    // example, if only size changed, object.size is the only setter called.
    if ((date_CharSequence != null ? !date_CharSequence.equals(that.date_CharSequence) : that.date_CharSequence != null)) {
      object.date(date_CharSequence);
    }
    if ((image_AttachmentWithMessageEntity != null ? !image_AttachmentWithMessageEntity.equals(that.image_AttachmentWithMessageEntity) : that.image_AttachmentWithMessageEntity != null)) {
      object.image(image_AttachmentWithMessageEntity);
    }
    if ((download_AttachmentItem != null ? !download_AttachmentItem.equals(that.download_AttachmentItem) : that.download_AttachmentItem != null)) {
      object.download(download_AttachmentItem);
    }
    if ((size_String != null ? !size_String.equals(that.size_String) : that.size_String != null)) {
      object.size(size_String);
    }
    // A callback counts as changed only when one model has it and the other does not, which is the
    // same rule equals uses for callbacks.
    if ((onClickOpen_Function0 == null) != (that.onClickOpen_Function0 == null)) {
      object.onClickOpen(onClickOpen_Function0);
    }
    if ((name_String != null ? !name_String.equals(that.name_String) : that.name_String != null)) {
      object.name(name_String);
    }
    if ((onClickDownload_Function0 == null) != (that.onClickDownload_Function0 == null)) {
      object.onClickDownload(onClickDownload_Function0);
    }
  }

  @Override
  public void handlePostBind(AttachmentItemGenericList object, int position) {
    // The bound listener receives this model, the view and the adapter position after bind. The
    // check that follows throws if the listener or bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public AttachmentItemGenericListModel_ onBind(
      OnModelBoundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener) {
    // onMutation runs before the field changes so that edits to a model already added to a
    // controller are rejected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(AttachmentItemGenericList object) {
    super.unbind(object);
    // The unbind listener sees the view before the callbacks are cleared. Nulling both callbacks
    // then stops a recycled view from invoking this model's lambdas.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClickOpen(null);
    object.onClickDownload(null);
  }

  @Override
  public AttachmentItemGenericListModel_ onUnbind(
      OnModelUnboundListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      AttachmentItemGenericList object) {
    // The listener runs before the base class's own visibility handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public AttachmentItemGenericListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AttachmentItemGenericList object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public AttachmentItemGenericListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AttachmentItemGenericListModel_, AttachmentItemGenericList> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public AttachmentItemGenericListModel_ image(AttachmentWithMessageEntity image) {
    // Null is rejected before the bit is set or onMutation runs, so a failed call leaves the model
    // unchanged.
    if (image == null) {
      throw new IllegalArgumentException("image cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.image_AttachmentWithMessageEntity = image;
    return this;
  }

  public AttachmentWithMessageEntity image() {
    return image_AttachmentWithMessageEntity;
  }

  /**
   * Optional attributes accept null and set no bit.
   */
  public AttachmentItemGenericListModel_ name(String name) {
    onMutation();
    this.name_String = name;
    return this;
  }

  public String name() {
    return name_String;
  }

  public AttachmentItemGenericListModel_ date(CharSequence date) {
    onMutation();
    this.date_CharSequence = date;
    return this;
  }

  public CharSequence date() {
    return date_CharSequence;
  }

  public AttachmentItemGenericListModel_ size(String size) {
    onMutation();
    this.size_String = size;
    return this;
  }

  public String size() {
    return size_String;
  }

  /**
   * download is required like image: null is refused before bit 4 is set.
   */
  public AttachmentItemGenericListModel_ download(AttachmentItem download) {
    if (download == null) {
      throw new IllegalArgumentException("download cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.download_AttachmentItem = download;
    return this;
  }

  public AttachmentItem download() {
    return download_AttachmentItem;
  }

  public AttachmentItemGenericListModel_ onClickOpen(Function0<Unit> onClickOpen) {
    onMutation();
    this.onClickOpen_Function0 = onClickOpen;
    return this;
  }

  public Function0<Unit> onClickOpen() {
    return onClickOpen_Function0;
  }

  public AttachmentItemGenericListModel_ onClickDownload(Function0<Unit> onClickDownload) {
    onMutation();
    this.onClickDownload_Function0 = onClickDownload;
    return this;
  }

  public Function0<Unit> onClickDownload() {
    return onClickDownload_Function0;
  }

  @Override
  public AttachmentItemGenericListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ layout(int layoutRes) {
    // Views come only from buildView, so any layout id is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public AttachmentItemGenericListModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public AttachmentItemGenericListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width. With totalSpanCount 3, every position returns 3,
    // giving one item per row.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public AttachmentItemGenericListModel_ reset() {
    // Every field returns to its unset state, including the required bits, so image and download
    // must be set again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    image_AttachmentWithMessageEntity = null;
    name_String = null;
    date_CharSequence = null;
    size_String = null;
    download_AttachmentItem = null;
    onClickOpen_Function0 = null;
    onClickDownload_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Data fields compare by null-safe equals, while listeners and callbacks compare only by
    // presence. Two models holding different non-null lambdas are therefore equal.
    if (o == this) {
      return true;
    }
    if (!(o instanceof AttachmentItemGenericListModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AttachmentItemGenericListModel_ that = (AttachmentItemGenericListModel_) o;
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
    if ((image_AttachmentWithMessageEntity != null ? !image_AttachmentWithMessageEntity.equals(that.image_AttachmentWithMessageEntity) : that.image_AttachmentWithMessageEntity != null)) {
      return false;
    }
    if ((name_String != null ? !name_String.equals(that.name_String) : that.name_String != null)) {
      return false;
    }
    if ((date_CharSequence != null ? !date_CharSequence.equals(that.date_CharSequence) : that.date_CharSequence != null)) {
      return false;
    }
    if ((size_String != null ? !size_String.equals(that.size_String) : that.size_String != null)) {
      return false;
    }
    if ((download_AttachmentItem != null ? !download_AttachmentItem.equals(that.download_AttachmentItem) : that.download_AttachmentItem != null)) {
      return false;
    }
    if ((onClickOpen_Function0 == null) != (that.onClickOpen_Function0 == null)) {
      return false;
    }
    if ((onClickDownload_Function0 == null) != (that.onClickDownload_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if set and 0 if not, and data fields add
    // their own hash. For example, a set onClickOpen turns result r into 31*r + 1 at that step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (image_AttachmentWithMessageEntity != null ? image_AttachmentWithMessageEntity.hashCode() : 0);
    result = 31 * result + (name_String != null ? name_String.hashCode() : 0);
    result = 31 * result + (date_CharSequence != null ? date_CharSequence.hashCode() : 0);
    result = 31 * result + (size_String != null ? size_String.hashCode() : 0);
    result = 31 * result + (download_AttachmentItem != null ? download_AttachmentItem.hashCode() : 0);
    result = 31 * result + (onClickOpen_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickDownload_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data attributes are printed, and listeners and callbacks are left out.
    return "AttachmentItemGenericListModel_{"
        + "image_AttachmentWithMessageEntity=" + image_AttachmentWithMessageEntity
        + ", name_String=" + name_String
        + ", date_CharSequence=" + date_CharSequence
        + ", size_String=" + size_String
        + ", download_AttachmentItem=" + download_AttachmentItem
        + "}" + super.toString();
  }
}
