/*
 * An Epoxy model that builds a TeamChatMessageReadStatusItem view in code instead of inflating a
 * layout. It carries no display data, only four optional listeners for bind, unbind and visibility
 * events. The controller adds it, then binds it, and these listeners are called around the base
 * behaviour at each step. Debug validation records the model's state when it is added and checks
 * that state again before and after binding, so the model must not be changed once it is in a
 * controller.
 */
package com.dorvario.teams.adapters.chat;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TeamChatMessageReadStatusItemModel_ extends EpoxyModel<TeamChatMessageReadStatusItem> implements GeneratedModel<TeamChatMessageReadStatusItem>, TeamChatMessageReadStatusItemModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and reset clears all of them back
   * to null.
   */
  private OnModelBoundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first so the model belongs to the controller before addWithDebugValidation
    // records its state, which the later validate calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TeamChatMessageReadStatusItem buildView(ViewGroup parent) {
    // The view is created with the parent's context and is not inflated from XML. It fills the
    // parent's width and wraps its height, and MarginLayoutParams let the parent apply margins.
    TeamChatMessageReadStatusItem v = new TeamChatMessageReadStatusItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamChatMessageReadStatusItem object, final int position) {
    // Throws with this message if the model's state differs from the state recorded when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void bind(TeamChatMessageReadStatusItem object) {
    // The model holds no attributes to copy onto the view, so binding only runs the base
    // behaviour.
    super.bind(object);
    
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void bind(TeamChatMessageReadStatusItem object, EpoxyModel previousModel) {
    // A previous model of another type means nothing can be compared, so a full bind runs. With no
    // attributes to diff, both branches end in the base bind.
    if (!(previousModel instanceof TeamChatMessageReadStatusItemModel_)) {
      bind(object);
      return;
    }
    TeamChatMessageReadStatusItemModel_ that = (TeamChatMessageReadStatusItemModel_) previousModel;
    super.bind(object);
    
  }

  @Override
  public void handlePostBind(final TeamChatMessageReadStatusItem object, int position) {
    // The bound listener runs before the validation below, so a listener that changes this model
    // also fails the check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ onBind(
      OnModelBoundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> listener) {
    // onMutation runs before the field changes so the base model can object to changes made after
    // the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "deprecation"
  })
  public void unbind(TeamChatMessageReadStatusItem object) {
    // The base unbind runs first, and the listener is called after it with the view just released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamChatMessageReadStatusItem object) {
    // The user listener runs before the base handler for each visibility-state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatMessageReadStatusItem object) {
    // The listener receives the visible fraction and the visible size of the view in both
    // directions, then the base handler runs with the same values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatMessageReadStatusItemModel_, TeamChatMessageReadStatusItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ layout(@LayoutRes int layoutRes) {
    // This model always builds its view in code, so setting a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // No default layout exists because the view is never inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid. For example, with 4
    // spans per row this returns 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TeamChatMessageReadStatusItemModel_ reset() {
    // Clears the listeners before the base reset, so a reused model keeps no old callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TeamChatMessageReadStatusItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TeamChatMessageReadStatusItemModel_ that = (TeamChatMessageReadStatusItemModel_) o;
    // Listeners are compared only by whether they are set, not by identity. A new lambda passed on
    // each build therefore still counts as unchanged and causes no rebind, but swapping one
    // listener for another is not detected.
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
    // Mirrors equals by adding 1 or 0 per listener. For example, with a base hash h and only the
    // bound listener set, the result is h·31⁴ + 31³.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model has no attributes of its own. The base model's
    // description follows them.
    return "TeamChatMessageReadStatusItemModel_{"
        + "}"
        + super.toString();
  }
}
