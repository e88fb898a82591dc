/*
 * Holds the data for one member row in the direct-chat creation list and pushes it onto a
 * TeamCreateDirectChatMemberListItem view. Setters store a value and call onMutation, and the two
 * required setters also mark a bit in a BitSet; addTo then refuses a model that is missing
 * fullName or userStatus. Binding either copies every field to the view or, given a previous
 * model, copies only the fields that differ. equals and hashCode compare text and status by value
 * but callbacks only by whether they are set, and the partial rebind uses the same rule.
 */
package com.dorvario.teams.adapters.createchat.direct;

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

/**
 * Views are created in code, so the layout resource methods throw, and each row spans the full
 * grid width.
 */
public class TeamCreateDirectChatMemberListItemModel_ extends EpoxyModel<TeamCreateDirectChatMemberListItem> implements GeneratedModel<TeamCreateDirectChatMemberListItem>, TeamCreateDirectChatMemberListItemModelBuilder {
  private OnModelBoundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required attributes were set: bit 1 for fullName and bit 2 for userStatus. Their
   * setters set these bits and reset clears them, and addTo reads the bits instead of checking the
   * fields for null.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private String avatar;
  private String fullName;
  private TeamMemberStatusTypeEnum userStatus;
  /**
   * Passed to the view on bind and replaced with null on unbind.
   */
  private Function0<Unit> onClick;

  public TeamCreateDirectChatMemberListItemModel_() {
  }

  /**
   * Validation runs after the model has been added. userStatus is checked before fullName, so a
   * model missing both reports userStatus. Later changes are caught by
   * validateStateHasNotChangedSinceAdded in the pre-bind and post-bind hooks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for userStatus");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for fullName");
    }
  }

  /**
   * The view is built in code with the parent's context, and it takes the full width of the parent
   * while wrapping its height.
   */
  @Override
  public TeamCreateDirectChatMemberListItem buildView(ViewGroup parent) {
    TeamCreateDirectChatMemberListItem view = new TeamCreateDirectChatMemberListItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Fails before binding if any attribute changed after the model was added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamCreateDirectChatMemberListItem object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * A full bind pushes every field, including a null avatar or a null onClick, so the view keeps
   * nothing from the row it showed before.
   */
  @Override
  public void bind(TeamCreateDirectChatMemberListItem object) {
    super.bind(object);
    object.onClick(onClick);
    object.userStatus(userStatus);
    object.fullName(fullName);
    object.avatar(avatar);
  }

  /**
   * A partial rebind for a view that last showed previousModel. If the previous model is of a
   * different type, this falls back to the full bind. Otherwise each text or status field is
   * pushed only when it differs by equals. For example, if only userStatus changes from one value
   * to another, this calls just object.userStatus.
   */
  @Override
  public void bind(TeamCreateDirectChatMemberListItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TeamCreateDirectChatMemberListItemModel_)) {
      bind(object);
      return;
    }
    TeamCreateDirectChatMemberListItemModel_ that = (TeamCreateDirectChatMemberListItemModel_) previousModel;
    super.bind(object);
    // onClick is compared only by nullness, as in equals. If a new non-null function replaces an
    // old non-null one, the new function is not pushed, and the view keeps the previous one.
    if ((onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    if (userStatus != null ? !userStatus.equals(that.userStatus) : that.userStatus != null) {
      object.userStatus(userStatus);
    }
    if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
      object.fullName(fullName);
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      object.avatar(avatar);
    }
  }

  /**
   * The bound listener runs before the state check. A listener that changes this model therefore
   * triggers the "changed during the bind call" failure.
   */
  @Override
  public void handlePostBind(final TeamCreateDirectChatMemberListItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation runs before the field is written, and every setter keeps this order, so the
   * mutation check comes before any change.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ onBind(
      OnModelBoundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener sees the view while it still holds this model's click handler; the
   * handler is cleared only after the listener returns.
   */
  @Override
  public void unbind(TeamCreateDirectChatMemberListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClick(null);
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ onUnbind(
      OnModelUnboundListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is notified before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TeamCreateDirectChatMemberListItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
      int totalWidthVisible, final TeamCreateDirectChatMemberListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamCreateDirectChatMemberListItemModel_, TeamCreateDirectChatMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * avatar has no null check and sets no required bit, so it is optional, and a null value reaches
   * the view on a full bind.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ avatar(String avatar) {
    onMutation();
    this.avatar = avatar;
    return this;
  }

  public String avatar() {
    return avatar;
  }

  /**
   * A null fullName throws before the bit is set or onMutation runs, so a rejected call leaves the
   * model unchanged.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ fullName(String fullName) {
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.fullName = fullName;
    return this;
  }

  public String fullName() {
    return fullName;
  }

  /**
   * The same rule as fullName applies, using bit 2; addTo throws if this setter was never called.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ userStatus(TeamMemberStatusTypeEnum userStatus) {
    if (userStatus == null) {
      throw new IllegalArgumentException("userStatus cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.userStatus = userStatus;
    return this;
  }

  public TeamMemberStatusTypeEnum userStatus() {
    return userStatus;
  }

  /**
   * There is no null check, so passing null is allowed; a model with a null onClick is then
   * unequal to one that has a handler.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  /**
   * Views are created in buildView, so a layout resource cannot be used here; getDefaultLayout
   * throws for the same reason.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamCreateDirectChatMemberListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * The row always takes the whole grid row: with a totalSpanCount of 3 it returns 3, whatever the
   * position or itemCount.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * The view type is the fixed value 0 instead of a layout id, because no layout resource exists.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Clears every field, listener and required bit. After a reset, the model must be given fullName
   * and userStatus again before addTo succeeds.
   */
  @Override
  public TeamCreateDirectChatMemberListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    avatar = null;
    fullName = null;
    userStatus = null;
    onClick = null;
    super.reset();
    return this;
  }

  /**
   * The base class fields are compared first. Listeners and onClick count as equal whenever both
   * are set or both are null, so two models with different click lambdas but the same text and
   * status are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamCreateDirectChatMemberListItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamCreateDirectChatMemberListItemModel_ that = (TeamCreateDirectChatMemberListItemModel_) o;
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
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      return false;
    }
    if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
      return false;
    }
    if (userStatus != null ? !userStatus.equals(that.userStatus) : that.userStatus != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each callback adds 1 if it is set and 0 if not. For example, a model with only
   * fullName and userStatus set folds in 0 for each of the four listeners, 0 for avatar, the hash
   * codes of fullName and userStatus, and then 0 for onClick.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
    result = 31 * result + (userStatus != null ? userStatus.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the data fields followed by the base class text; onClick and the listeners are left
   * out.
   */
  @Override
  public String toString() {
    return "TeamCreateDirectChatMemberListItemModel_{"
        + "avatar_String=" + avatar
        + ", fullName_String=" + fullName
        + ", userStatus_TeamMemberStatusTypeEnum=" + userStatus
        + "}"
        + super.toString();
  }
}
