/*
 * An Epoxy model for a TeamInviteToGroupStreamMarkOtherMembersItem view built in code, carrying no
 * bound data of its own. It creates the view with full-width, wrap-content params, forwards the
 * lifecycle callbacks to optional listeners and refuses layout resources. With no props, equals
 * and hashCode depend only on the base model and on which listeners are present. Two such models
 * with the same id and the same set of listeners therefore look identical when Epoxy diffs them.
 */
package com.dorvario.teams.adapters.stream;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify!
 */
public class TeamInviteToGroupStreamMarkOtherMembersItemModel_
    extends EpoxyModel<TeamInviteToGroupStreamMarkOtherMembersItem>
    implements
        GeneratedModel<TeamInviteToGroupStreamMarkOtherMembersItem>,
        TeamInviteToGroupStreamMarkOtherMembersItemModelBuilder {
  private OnModelBoundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Unlike a model with required props, nothing is checked after adding, because nothing is
    // required.
    addWithDebugValidation(controller);
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItem buildView(ViewGroup parent) {
    // Built from the parent's context, so the view uses that context's theme; the params are set
    // here because no layout supplies them.
    TeamInviteToGroupStreamMarkOtherMembersItem v = new TeamInviteToGroupStreamMarkOtherMembersItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamInviteToGroupStreamMarkOtherMembersItem object, final int position) {
    // Throws if the model's state changed after it was added, as measured by the validation that
    // addWithDebugValidation set up.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TeamInviteToGroupStreamMarkOtherMembersItem object, int position) {
    // The listener runs before the post-bind check, so a listener that changes the model is
    // reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ onBind(
      OnModelBoundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener) {
    // Setting a listener counts as a mutation: onMutation runs first, and a listener's presence
    // changes hashCode, so setting one after the model was added shows up in the bind checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamInviteToGroupStreamMarkOtherMembersItem object) {
    // The base unbind runs before the listener, the reverse of the order used by the visibility
    // callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ onUnbind(
      OnModelUnboundListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TeamInviteToGroupStreamMarkOtherMembersItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the new visibility state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final TeamInviteToGroupStreamMarkOtherMembersItem object) {
    // Passes the visible fractions and pixel sizes straight through; half of a 200-pixel-high view
    // on screen gives percentVisibleHeight 50 and visibleHeight 100.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamInviteToGroupStreamMarkOtherMembersItemModel_, TeamInviteToGroupStreamMarkOtherMembersItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload returns the concrete model type, so the chain can continue.
   */
  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(CharSequence key1, CharSequence ... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ layout(int layoutRes) {
    // Always throws: the view comes from buildView, and getDefaultLayout throws too, so no path
    // uses a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The callback can replace the full-row answer of getSpanSize for chosen positions.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ show(boolean show) {
    // show(false) hides the item; show() and hide() are shortcuts for the two cases.
    super.show(show);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("MethodDoesntCallSuperMethod")
  public TeamInviteToGroupStreamMarkOtherMembersItemModel_ reset() {
    // Clears every listener before the base reset, so the model can be reused as if it were new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object o) {
    // Equality needs the same class and base equality, then the same set-or-null pattern for each
    // of the four listeners.
    if (o == this) return true;
    if (!(o instanceof TeamInviteToGroupStreamMarkOtherMembersItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamInviteToGroupStreamMarkOtherMembersItemModel_ that = (TeamInviteToGroupStreamMarkOtherMembersItemModel_) o;
    // Only presence is compared: two models whose onBind listeners are different objects still
    // count as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Uses the same weights as equals; base hash h with only the unbound listener set gives
    // (((h*31+0)*31+1)*31+0)*31+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints an empty field list before the base description, since the model holds no props.
    return "TeamInviteToGroupStreamMarkOtherMembersItemModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the whole row; with totalSpanCount 4 it returns 4 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
