/*
 * Builds a full-width TeamChatUserMentionListItem in code and pushes into it an avatar, a
 * highlighted full name and a click callback. Setters record values and call onMutation. addTo
 * rejects a model whose name was never set. On rebinding with the previous model, only changed
 * values are pushed to the view. Optional listeners are called around bind, unbind and visibility
 * events. Equality and hashing compare the avatar and the name by value, but the click callback
 * and the listeners only by whether they are null.
 */
package com.dorvario.teams.adapters.usermention;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TeamChatUserMentionListItemModel_ extends EpoxyModel<TeamChatUserMentionListItem>
    implements GeneratedModel<TeamChatUserMentionListItem>,
        TeamChatUserMentionListItemModelBuilder {
  private OnModelBoundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute; only bit 1, for fullNameWithQueryHighlighted, is set or read, and reset
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private String avatar_String = null;
  private Pair<String, String> fullNameWithQueryHighlighted_Pair;
  private Function0<Unit> onClick_Function0 = null;

  @Override
  public TeamChatUserMentionListItem buildView(ViewGroup parent) {
    // No layout resource is inflated. The view takes the parent's context and fills the parent's
    // width, with height wrapping its content.
    TeamChatUserMentionListItem view = new TeamChatUserMentionListItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);

    // The check runs after the base class has registered the model, so a missing name fails at add
    // time with a named message instead of at bind time.
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for fullNameWithQueryHighlighted");
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamChatUserMentionListItem object, final int position) {
    // Before binding, fails with this message if the model's state has changed since it was added
    // to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public void bind(TeamChatUserMentionListItem object) {
    super.bind(object);
    // A full bind always pushes all three values, including nulls for an unset avatar or callback.
    object.onClick(onClick_Function0);
    object.fullNameWithQueryHighlighted(fullNameWithQueryHighlighted_Pair);
    object.avatar(avatar_String);
  }

  @Override
  public void bind(TeamChatUserMentionListItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so every value is pushed.
    if (!(previousModel instanceof TeamChatUserMentionListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatUserMentionListItemModel_ that = (TeamChatUserMentionListItemModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null triggers onClick here. Swapping one non-null lambda
    // for another skips the call, which matches how equals treats callbacks.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    // A null-safe comparison. If both models hold Pair("Ann Lee", "an"), equals is true and the
    // view is left untouched; a different query string triggers the call.
    if (fullNameWithQueryHighlighted_Pair != null ? !fullNameWithQueryHighlighted_Pair.equals(that.fullNameWithQueryHighlighted_Pair) : that.fullNameWithQueryHighlighted_Pair != null) {
      object.fullNameWithQueryHighlighted(fullNameWithQueryHighlighted_Pair);
    }
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      object.avatar(avatar_String);
    }
  }

  @Override
  public void handlePostBind(final TeamChatUserMentionListItem object,
      final int position) {
    // The bound listener runs before the state check, so a listener that mutates the model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatUserMentionListItemModel_ onBind(
      OnModelBoundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> listener
      ) {
    // onMutation runs before the field changes, as in every setter below, so the base class is
    // told of each change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatUserMentionListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click callback is cleared on unbind, after the unbind listener has run.
    object.onClick(null);
  }

  @Override
  public TeamChatUserMentionListItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> listener
      ) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamChatUserMentionListItem object) {
    // The optional listener is told first, then the base class handles the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatUserMentionListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatUserMentionListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatUserMentionListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatUserMentionListItemModel_, TeamChatUserMentionListItem> listener
      ) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ avatar(String avatar) {
    // Unlike the name, the avatar may be null; it stays null until set.
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public TeamChatUserMentionListItemModel_ fullNameWithQueryHighlighted(
      Pair<String, String> fullNameWithQueryHighlighted) {
    // Null is rejected before the bit is set, so a failed call leaves the model still missing its
    // name.
    if (fullNameWithQueryHighlighted == null) {
      throw new IllegalArgumentException("fullNameWithQueryHighlighted cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.fullNameWithQueryHighlighted_Pair = fullNameWithQueryHighlighted;
    return this;
  }

  public Pair<String, String> fullNameWithQueryHighlighted() {
    return fullNameWithQueryHighlighted_Pair;
  }

  @Override
  public TeamChatUserMentionListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this class's type, so chained calls
    // keep the specific setters.
    super.id(id);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(Number... _epoxyIdValues) {
    super.id(_epoxyIdValues);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ layout(
      int layoutRes) {
    // Fails unconditionally because the view is built in buildView rather than from a layout
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatUserMentionListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatUserMentionListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created " +
            "programmatically.");
  }

  @Override
  public TeamChatUserMentionListItemModel_ reset() {
    // Clearing the bitset means that after reset the name must be set again before addTo succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    avatar_String = null;
    fullNameWithQueryHighlighted_Pair = null;
    onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with totalSpanCount 3, the item takes all 3 spans whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 for every instance of this model.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TeamChatUserMentionListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TeamChatUserMentionListItemModel_ that = (TeamChatUserMentionListItemModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners compare
    // equal.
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
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      return false;
    }
    if (fullNameWithQueryHighlighted_Pair != null ? !fullNameWithQueryHighlighted_Pair.equals(that.fullNameWithQueryHighlighted_Pair) : that.fullNameWithQueryHighlighted_Pair != null) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each callback or listener adds 1 or 0, while strings and pairs add their own
    // hashes. With a zero base, a bound listener and nothing else gives 1·31⁶ before the later
    // terms.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (avatar_String != null ? avatar_String.hashCode() : 0);
    _result = 31 * _result + (fullNameWithQueryHighlighted_Pair != null ? fullNameWithQueryHighlighted_Pair.hashCode() : 0);
    _result = 31 * _result + (onClick_Function0 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the avatar and the name pair are printed, followed by the base class's text; callbacks
    // and listeners are left out.
    return "TeamChatUserMentionListItemModel_{" +
        "avatar_String=" + avatar_String +
        ", fullNameWithQueryHighlighted_Pair=" + fullNameWithQueryHighlighted_Pair +
        "}" + super.toString();
  }
}
