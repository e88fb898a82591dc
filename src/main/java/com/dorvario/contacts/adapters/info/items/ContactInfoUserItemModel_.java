/*
 * Holds the three display values for a ContactInfoUserItem and pushes them onto the view when
 * Epoxy binds it. Callers set fullName, avatar and status through chained setters; each setter
 * marks one bit in a three-bit set and calls onMutation, and addTo refuses the model unless all
 * three bits are set. Epoxy creates the view in code through buildView and binds either fully or
 * by diffing against the previous model. It runs the optional bound, unbound and visibility
 * listeners around those steps. equals and hashCode cover the display values but only the presence
 * of each listener, and these decide when Epoxy treats a model as changed.
 */
package com.dorvario.contacts.adapters.info.items;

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

/**
 * Util class for setting programmatic views on an EpoxyModel.
 * Generated file. Do not modify!
 */
public class ContactInfoUserItemModel_
extends EpoxyModel<ContactInfoUserItem>
implements GeneratedModel<ContactInfoUserItem>, ContactInfoUserItemModelBuilder {

  /**
   * Bit 0 tracks fullName, bit 1 avatar and bit 2 status; the matching setter sets each bit, reset
   * clears them, and addTo checks them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * The four optional callbacks stay null until their setter is called, and reset nulls all of
   * them again.
   */
  private com.airbnb.epoxy.OnModelBoundListener<ContactInfoUserItemModel_, ContactInfoUserItem> onModelBoundListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<ContactInfoUserItemModel_, ContactInfoUserItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The setters reject null, so once addTo has passed its checks all three values are non-null
   * until reset is called.
   */
  private String fullName_String;
  private String avatar_String;
  private TeamMemberStatusTypeEnum status_TeamMemberStatusTypeEnum;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at this point so that validateStateHasNotChangedSinceAdded in
    // handlePreBind and handlePostBind can detect later changes.
    addWithDebugValidation(controller);

    // A bit is set only by its own setter, so a model given fullName and avatar but never status
    // passes the first two checks and throws on the third.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for fullName");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for avatar");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for status");
    }
  }

  @Override
  public ContactInfoUserItem buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout; it fills the parent's width
    // and wraps its content height.
    ContactInfoUserItem v = new ContactInfoUserItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactInfoUserItem view, final int position) {
    // Throws if the model was mutated after addTo, because the view would then be bound to values
    // the controller never diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(ContactInfoUserItem view) {
    // Full bind: all three values are pushed regardless of what the view showed before.
    super.bind(view);

    view.fullName(fullName_String);
    view.avatar(avatar_String);
    view.status(status_TeamMemberStatusTypeEnum);
  }
  @Override
  public void bind(ContactInfoUserItem view, EpoxyModel previousModel) {
    // Without a previous model of this exact type there is nothing to compare against, so this
    // falls back to the full bind.
    if (!(previousModel instanceof ContactInfoUserItemModel_)) {
      bind(view);
      return;
    }
    ContactInfoUserItemModel_ that = (ContactInfoUserItemModel_) previousModel;
    super.bind(view);

    // Each value is pushed again only when it differs from the previous model's value, with nulls
    // handled on both sides. For example, if only status changed between two enum constants, only
    // view.status runs and the name and avatar are left untouched.
    if ((fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null)) {
      view.fullName(fullName_String);
    }
    if ((avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null)) {
      view.avatar(avatar_String);
    }
    if ((status_TeamMemberStatusTypeEnum != null ? !status_TeamMemberStatusTypeEnum.equals(that.status_TeamMemberStatusTypeEnum) : that.status_TeamMemberStatusTypeEnum != null)) {
      view.status(status_TeamMemberStatusTypeEnum);
    }
  }

  @Override
  public void handlePostBind(ContactInfoUserItem view, int position) {
    // The bound listener runs after the values are on the view; the check that follows throws if
    // the bind or the listener mutated the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContactInfoUserItemModel_ onBind(
      OnModelBoundListener<ContactInfoUserItemModel_, ContactInfoUserItem> listener) {
    // onMutation runs before the field changes, so Epoxy can flag a model being altered after it
    // was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactInfoUserItem view) {
    super.unbind(view);
    // The unbind listener is called after the base class has finished unbinding the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public ContactInfoUserItemModel_ onUnbind(
      OnModelUnboundListener<ContactInfoUserItemModel_, ContactInfoUserItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int previouslyVisibleItems,
      ContactInfoUserItem view) {
    // The listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, previouslyVisibleItems);
    }
    super.onVisibilityStateChanged(previouslyVisibleItems, view);
  }

  @Override
  public ContactInfoUserItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float visibilityPercentX, float visibilityPercentY,
      int visibleWidthPx, int visibleHeightPx, ContactInfoUserItem view) {
    // As with the state callback, the listener receives the visible fractions and pixel sizes
    // before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, visibilityPercentX, visibilityPercentY, visibleWidthPx, visibleHeightPx);
    }
    super.onVisibilityChanged(visibilityPercentX, visibilityPercentY, visibleWidthPx, visibleHeightPx, view);
  }

  @Override
  public ContactInfoUserItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * 设置全名.
   *
   * @param fullName 显示的全名.
   */
  @Override
  public ContactInfoUserItemModel_ fullName(String fullName) {
    // Null is rejected before the bit is set, so a failed call leaves fullName unassigned and
    // addTo will still refuse the model.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.fullName_String = fullName;
    return this;
  }

  /**
   * Returns null until fullName has been set, and again after reset.
   */
  public String fullName() {
    return fullName_String;
  }

  /**
   * 设置图像.
   *
   * @param avatar 图像.
   */
  @Override
  public ContactInfoUserItemModel_ avatar(String avatar) {
    // Same contract as fullName: a null argument throws and leaves bit 1 clear.
    if (avatar == null) {
      throw new IllegalArgumentException("avatar cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  /**
   * 设置状态.
   *
   * @param status 成员状态.
   */
  @Override
  public ContactInfoUserItemModel_ status(TeamMemberStatusTypeEnum status) {
    // Same contract as fullName: a null argument throws and leaves bit 2 clear.
    if (status == null) {
      throw new IllegalArgumentException("status cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.status_TeamMemberStatusTypeEnum = status;
    return this;
  }

  public TeamMemberStatusTypeEnum status() {
    return status_TeamMemberStatusTypeEnum;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as ContactInfoUserItemModel_,
   * so a chain keeps the concrete type and can continue with the display setters.
   */
  @Override
  public ContactInfoUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ id(CharSequence s, long id) {
    super.id(s, id);
    return this;
  }

  /**
   * Views come from buildView, so a layout resource id is refused outright.
   */
  @Override
  public ContactInfoUserItemModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactInfoUserItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactInfoUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always takes the full span count; with spanCount 3, for example, the item occupies all 3
    // columns of its row.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ContactInfoUserItemModel_ reset() {
    // Clears the listeners, the assigned bits and the values, so every required value must be set
    // again before addTo will accept the model.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    fullName_String = null;
    avatar_String = null;
    status_TeamMemberStatusTypeEnum = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ContactInfoUserItemModel_)) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    ContactInfoUserItemModel_ that = (ContactInfoUserItemModel_) other;
    // Listeners are compared only by whether they are present. Replacing one non-null listener
    // with another therefore leaves the models equal, and Epoxy will not treat that as a change.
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
    if ((avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null)) {
      return false;
    }
    if ((status_TeamMemberStatusTypeEnum != null ? !status_TeamMemberStatusTypeEnum.equals(that.status_TeamMemberStatusTypeEnum) : that.status_TeamMemberStatusTypeEnum != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener contributes 1 or 0, each value contributes its own
    // hash, and the parts are folded in with the multiply-by-31 step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (status_TeamMemberStatusTypeEnum != null ? status_TeamMemberStatusTypeEnum.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the three display values, followed by the base class's string.
    return "ContactInfoUserItemModel_{" +
        "fullName_String=" + fullName_String +
        ", avatar_String=" + avatar_String +
        ", status_TeamMemberStatusTypeEnum=" + status_TeamMemberStatusTypeEnum +
        "}" + super.toString();
  }
}
