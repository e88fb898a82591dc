/*
 * Describes one document row in an Epoxy list and binds its values to a ChooserDocumentListItem
 * view that is built in code. Setters store a value and call onMutation. addTo then checks that
 * mimeType and title were set. bind pushes values to the view, either all of them or only those
 * that differ from the previous model, and unbind clears the click callback. equals and hashCode
 * compare data by value, but listeners and the click callback only by whether they are present,
 * and this decides when two rows count as the same content.
 */
package com.dorvario.filechooser.adapter.document;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ChooserDocumentListItemModel_ extends EpoxyModel<ChooserDocumentListItem> implements GeneratedModel<ChooserDocumentListItem>, ChooserDocumentListItemModelBuilder {
  /**
   * These are optional listeners set by onBind, onUnbind and the two visibility setters. Each is
   * called only when non-null and is compared only by presence in equals and hashCode.
   */
  private OnModelBoundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> onModelBoundListener_Epoxy;
  private OnModelUnboundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> onModelUnboundListener_Epoxy;
  private OnModelVisibilityStateChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> onModelVisibilityStateChangedListener_Epoxy;
  private OnModelVisibilityChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> onModelVisibilityChangedListener_Epoxy;
  /**
   * Tracks which required values were set: bit 0 for mimeType and bit 1 for title. Only these two
   * bits are set or read here, and reset clears them.
   */
  private final BitSet assignedAttributes_Epoxy = new BitSet(4);

  private DocumentMimeType mimeType;

  private String title;

  /**
   * Nullable: no bit tracks choiceNumber or onClickChoice, so a row may omit either one.
   */
  @androidx.annotation.Nullable
  private Integer choiceNumber;

  @androidx.annotation.Nullable
  private Function0<Unit> onClickChoice;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration and debug validation run first. After that, an IllegalStateException
    // is thrown if mimeType or title was never set; for example, a model given only a title fails
    // the mimeType check.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_Epoxy.get(0)) {
      throw new IllegalStateException("A value is required for mimeType");
    }

    if (!assignedAttributes_Epoxy.get(1)) {
      throw new IllegalStateException("A value is required for title");
    }

  }

  @Override
  public ChooserDocumentListItem buildView(ViewGroup parent) {
    // The row view is built with the parent's context. It fills the parent's width and sizes its
    // height to its content, and no layout resource is involved.
    ChooserDocumentListItem chooserDocumentListItem = new ChooserDocumentListItem(parent.getContext());
    chooserDocumentListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return chooserDocumentListItem;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ChooserDocumentListItem object,
      final int position) {
    // Fails with this message if the model's state changed after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ChooserDocumentListItem object) {
    super.bind(object);
    // A full bind sets all four values on the view, including nulls for the optional ones, so a
    // recycled view's earlier values are replaced.
    object.onClickChoice(onClickChoice);
    object.choiceNumber(choiceNumber);
    object.mimeType(mimeType);
    object.title(title);
  }

  @Override
  public void bind(ChooserDocumentListItem object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof ChooserDocumentListItemModel_)) {
      bind(object);
      return;
    }
    ChooserDocumentListItemModel_ that = (ChooserDocumentListItemModel_) previousModel;
    super.bind(object);
    // The click callback is compared only by nullness, matching equals. Going from null to a
    // lambda sets it again on the view; going from lambda A to lambda B does not.
    if ((onClickChoice == null) != (that.onClickChoice == null)) {
      object.onClickChoice(onClickChoice);
    }
    // The remaining values are pushed only when they differ by equals, with null handled on both
    // sides. For example, choiceNumber 2 after 2 is skipped, while 2 after null is set.
    if (choiceNumber != null ? !choiceNumber.equals(that.choiceNumber) : that.choiceNumber != null) {
      object.choiceNumber(choiceNumber);
    }
    if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null) {
      object.mimeType(mimeType);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.title(title);
    }
  }

  @Override
  public void handlePostBind(final ChooserDocumentListItem object, final int position) {
    if (onModelBoundListener_Epoxy != null) {
      // The bound listener runs once the view is bound. The check that follows catches state
      // changes made during bind or by that listener.
      onModelBoundListener_Epoxy.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ChooserDocumentListItemModel_ onBind(
      OnModelBoundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener) {
    // Every setter calls onMutation before assigning, so the base model can detect a change made
    // after the model was added to a controller.
    onMutation();
    this.onModelBoundListener_Epoxy = listener;
    return this;
  }

  @Override
  public void unbind(ChooserDocumentListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_Epoxy != null) {
      // The unbind listener runs while the view still holds the click callback. The callback is
      // then cleared, so the recycled view keeps no callback from this model.
      onModelUnboundListener_Epoxy.onModelUnbound(this, object);
    }
    object.onClickChoice(null);
  }

  @Override
  public ChooserDocumentListItemModel_ onUnbind(
      OnModelUnboundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener) {
    onMutation();
    this.onModelUnboundListener_Epoxy = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ChooserDocumentListItem object) {
    // The model's own listener runs before the base class handling; onVisibilityChanged below uses
    // the same order.
    if (onModelVisibilityStateChangedListener_Epoxy != null) {
      onModelVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ChooserDocumentListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_Epoxy = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ChooserDocumentListItem object) {
    if (onModelVisibilityChangedListener_Epoxy != null) {
      onModelVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ChooserDocumentListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_Epoxy = listener;
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ mimeType(DocumentMimeType mimeType) {
    // mimeType is required: null is rejected immediately, and a valid value sets bit 0 so that
    // addTo passes its first check.
    if (mimeType == null) {
      throw new IllegalArgumentException("mimeType cannot be null");
    }
    assignedAttributes_Epoxy.set(0);
    onMutation();
    this.mimeType = mimeType;
    return this;
  }

  public DocumentMimeType mimeType() {
    return mimeType;
  }

  @Override
  public ChooserDocumentListItemModel_ title(String title) {
    // Follows the same rule as mimeType, using bit 1.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_Epoxy.set(1);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public ChooserDocumentListItemModel_ choiceNumber(@androidx.annotation.Nullable Integer choiceNumber) {
    // choiceNumber accepts null and marks no bit, because addTo does not require it.
    onMutation();
    this.choiceNumber = choiceNumber;
    return this;
  }

  @androidx.annotation.Nullable
  public Integer choiceNumber() {
    return choiceNumber;
  }

  @Override
  public ChooserDocumentListItemModel_ onClickChoice(
      @androidx.annotation.Nullable Function0<Unit> onClickChoice) {
    onMutation();
    this.onClickChoice = onClickChoice;
    return this;
  }

  @androidx.annotation.Nullable
  public Function0<Unit> onClickChoice() {
    return onClickChoice;
  }

  @Override
  public ChooserDocumentListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ id(@androidx.annotation.Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ layout(
      int layoutRes) {
    // Layout resources are rejected because the view comes from buildView; getDefaultLayout throws
    // for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ChooserDocumentListItemModel_ spanSizeOverride(
      @androidx.annotation.Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChooserDocumentListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills a whole row: in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public ChooserDocumentListItemModel_ reset() {
    // Clears the listeners, the assigned bits and all values before the base reset. A reused model
    // therefore needs mimeType and title again before addTo succeeds.
    onModelBoundListener_Epoxy = null;
    onModelUnboundListener_Epoxy = null;
    onModelVisibilityStateChangedListener_Epoxy = null;
    onModelVisibilityChangedListener_Epoxy = null;
    assignedAttributes_Epoxy.clear();
    mimeType = null;
    title = null;
    choiceNumber = null;
    onClickChoice = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout id, since no layout resource backs this model.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ChooserDocumentListItemModel_)) {
      return false;
    }
    // Base equality is checked first. After that, listeners and onClickChoice count only by
    // presence, and the data fields by value. Two rows with the same mimeType, title and
    // choiceNumber but different non-null click lambdas are equal.
    if (!super.equals(o)) {
      return false;
    }
    ChooserDocumentListItemModel_ that = (ChooserDocumentListItemModel_) o;
    if ((onModelBoundListener_Epoxy == null) != (that.onModelBoundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelUnboundListener_Epoxy == null) != (that.onModelUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_Epoxy == null) != (that.onModelVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_Epoxy == null) != (that.onModelVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    if (mimeType != null ? !mimeType.equals(that.mimeType) : that.mimeType != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (choiceNumber != null ? !choiceNumber.equals(that.choiceNumber) : that.choiceNumber != null) {
      return false;
    }
    if ((onClickChoice == null) != (that.onClickChoice == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the click callback add 1 when set and 0 when null, data
    // fields add their own hash, and each step multiplies by 31, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (choiceNumber != null ? choiceNumber.hashCode() : 0);
    result = 31 * result + (onClickChoice != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three data values, followed by the base class text; the listeners and the
    // click callback are left out.
    return "ChooserDocumentListItemModel_{"
        + "mimeType_DocumentMimeType=" + mimeType
        + ", "
        + "title_String=" + title
        + ", "
        + "choiceNumber_Integer=" + choiceNumber
        + "}"
        + super.toString();
  }
}
