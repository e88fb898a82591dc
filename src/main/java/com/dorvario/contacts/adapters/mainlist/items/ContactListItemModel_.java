/*
 * Describes one contact row for an Epoxy list. Callers set fullName, status, an optional avatar
 * and an optional onClick through chained setters, then add the model to an EpoxyController, which
 * rejects it if fullName or status was never set. When the row is shown, buildView creates a
 * ContactListItem in code. bind pushes the values onto it, or only the changed ones when a
 * previous model is given, and unbind clears its click callback. A BitSet records which required
 * values were set, and equals and hashCode let Epoxy tell changed rows apart and detect edits made
 * after adding.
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
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ContactListItemModel_ extends EpoxyModel<ContactListItem> implements GeneratedModel<ContactListItem>, ContactListItemModelBuilder {
  private OnModelBoundListener<ContactListItemModel_, ContactListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContactListItemModel_, ContactListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContactListItemModel_, ContactListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContactListItemModel_, ContactListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 1 is set by status and bit 2 by fullName. addTo checks exactly those two bits, and reset
   * clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private String avatar_String;

  private TeamMemberStatusTypeEnum status_TeamMemberStatusTypeEnum;

  private String fullName_String;

  /**
   * Optional and not checked in addTo; null means the row gets no click callback.
   */
  private Function0<Unit> onClick_Function0 = null;

  public ContactListItemModel_() {
    super();
    // avatar is optional, so it starts null and bind passes null to the view unless a value is
    // set.
    this.avatar_String = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // These checks run only after the model has been handed to the controller, so a missing value
    // fails when the model is added, not when it is bound. For example, a model with only fullName
    // set throws "A value is required for status".
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for fullName");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for status");
    }
  }

  @Override
  public ContactListItem buildView(ViewGroup viewGroup) {
    ContactListItem view = new ContactListItem(viewGroup.getContext());
    // The row spans the parent's full width and takes only the height its content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactListItem object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added, and throws
    // this message if a setter ran in between.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactListItem object) {
    super.bind(object);
    // All four values are pushed, including a null avatar or onClick, so a reused view does not
    // keep values from the row it showed before.
    object.onClick(onClick_Function0);
    object.fullName(fullName_String);
    object.avatar(avatar_String);
    object.status(status_TeamMemberStatusTypeEnum);
  }

  /**
   * Rebinds only the attributes that differ from the previously bound model.
   */
  @Override
  public void bind(ContactListItem object, EpoxyModel previousModel) {
    // Without a previous model of this same type there is nothing to compare against, so every
    // value is bound.
    if (!(previousModel instanceof ContactListItemModel_)) {
      bind(object);
      return;
    }
    ContactListItemModel_ that = (ContactListItemModel_) previousModel;
    super.bind(object);
    // onClick is compared only by whether it is null, so replacing one non-null callback with
    // another does not reach the view in this method.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    // Null-safe comparison: previous "Ann" and current "Ann" skips the call, while previous null
    // and current "Ann" sets it.
    if ((fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null)) {
      object.fullName(fullName_String);
    }
    if ((avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null)) {
      object.avatar(avatar_String);
    }
    if ((status_TeamMemberStatusTypeEnum != null ? !status_TeamMemberStatusTypeEnum.equals(that.status_TeamMemberStatusTypeEnum) : that.status_TeamMemberStatusTypeEnum != null)) {
      object.status(status_TeamMemberStatusTypeEnum);
    }
  }

  @Override
  public void handlePostBind(ContactListItem object, int position) {
    // The bound listener runs before the check below, so a listener that edits the model during
    // binding is caught by it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContactListItemModel_ onBind(
      OnModelBoundListener<ContactListItemModel_, ContactListItem> onModelBoundListener) {
    // onMutation lets Epoxy reject the change if this model has already been added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ContactListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener sees the view before its click callback is cleared.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the callback so a recycled view stops invoking this row's onClick.
    object.onClick(null);
  }

  @Override
  public ContactListItemModel_ onUnbind(
      OnModelUnboundListener<ContactListItemModel_, ContactListItem> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactListItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told first, then the base class handles the same visibility change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactListItemModel_, ContactListItem> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Passes the percentages and pixel sizes to the listener unchanged before the base class
      // receives them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactListItemModel_, ContactListItem> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ContactListItemModel_ avatar(String avatar) {
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public ContactListItemModel_ status(TeamMemberStatusTypeEnum status) {
    // Null is rejected before the bit is set, so a failed call leaves both the bit and the stored
    // status unchanged.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    // Records that status was given, which satisfies the addTo check on bit 1.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.status_TeamMemberStatusTypeEnum = status;
    return this;
  }

  public TeamMemberStatusTypeEnum status() {
    return status_TeamMemberStatusTypeEnum;
  }

  @Override
  public ContactListItemModel_ fullName(String fullName) {
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    // Records that fullName was given, which satisfies the addTo check on bit 2.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.fullName_String = fullName;
    return this;
  }

  public String fullName() {
    return fullName_String;
  }

  @Override
  public ContactListItemModel_ onClick(
      Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public ContactListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ContactListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ContactListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactListItemModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row: in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public ContactListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since there is no layout resource.
    return 0;
  }

  @Override
  public ContactListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // After reset, fullName and status must be set again before addTo will accept the model.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.avatar_String = null;
    this.status_TeamMemberStatusTypeEnum = null;
    this.fullName_String = null;
    this.onClick_Function0 = null;
    // Fields are cleared before the base reset so nothing from the old state survives.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ContactListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ContactListItemModel_ that = (ContactListItemModel_) o;
    // Listeners are compared only by presence, so two models holding different listener instances
    // still count as equal.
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
    // Data values use null-safe equals: two models both with avatar null, status and fullName
    // equal, and onClick both set are equal.
    if ((avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null)) {
      return false;
    }
    if ((status_TeamMemberStatusTypeEnum != null ? !status_TeamMemberStatusTypeEnum.equals(that.status_TeamMemberStatusTypeEnum) : that.status_TeamMemberStatusTypeEnum != null)) {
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
    // Each listener adds 0 or 1. For example, a base hash of 7 with a bound listener set gives 31
    // * 7 + 1 = 218.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Value fields add their own hash, or 0 when null, matching the null-safe equals above.
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (status_TeamMemberStatusTypeEnum != null ? status_TeamMemberStatusTypeEnum.hashCode() : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three data values are printed; listeners and onClick are left out.
    return "ContactListItemModel_{"
        + "avatar_String=" + avatar_String
        + ", status_TeamMemberStatusTypeEnum=" + status_TeamMemberStatusTypeEnum
        + ", fullName_String=" + fullName_String
        + "}"
        + super.toString();
  }
}
