/*
 * Models one member row of a list as a value object that a list controller adds, compares and
 * binds to a TeamInviteToGroupStreamMemberListItem view built in code. Setters record attributes
 * in a bit set and call onMutation. addTo rejects the model unless state, fullName and userStatus
 * were set. bind pushes the five attributes into the view, and pushes only the changed ones when
 * it is given an earlier model of this class. equals and hashCode compare attribute values but
 * only the presence of each listener and of the click callback, so one non-null lambda replacing
 * another is not seen as a change. Optional lifecycle listeners run after bind, on unbind and on
 * visibility events.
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
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;
import com.dorvario.teams.entity.stream.group.invite.TeamInviteToGroupStreamMemberState;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public class TeamInviteToGroupStreamMemberListItemModel_
    extends EpoxyModel<TeamInviteToGroupStreamMemberListItem>
    implements
        GeneratedModel<TeamInviteToGroupStreamMemberListItem>,
        TeamInviteToGroupStreamMemberListItemModelBuilder {
  /**
   * Optional lifecycle callbacks, each stored by its matching fluent method after onMutation and
   * cleared by reset.
   */
  private OnModelBoundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Index 0 marks state, 2 fullName and 3 userStatus; the avatar and onClick setters set no bit,
   * so indexes 1 and 4 stay clear, and addTo reads only bits 0, 2 and 3.
   */
  private final BitSet assignedAttributes = new BitSet(5);

  private TeamInviteToGroupStreamMemberState state;

  /**
   * Optional; stays null unless avatar(String) is called, and bind passes null to the view as it
   * is.
   */
  private String avatar = null;

  private String fullName;

  private TeamMemberStatusTypeEnum userStatus;

  /**
   * Optional click callback; equals, hashCode and the diffing bind look only at whether it is
   * null.
   */
  private Function0<Unit> onClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute checks follow the base add, in the order userStatus, fullName, state,
    // so a model missing several of them reports userStatus first.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(3)) {
      throw new IllegalStateException("A value is required for userStatus");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for fullName");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for state");
    }

  }

  @Override
  public TeamInviteToGroupStreamMemberListItem buildView(ViewGroup parent) {
    // The view is made from the parent's context with full width and wrap-content height; no
    // layout resource is inflated.
    TeamInviteToGroupStreamMemberListItem v = new TeamInviteToGroupStreamMemberListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamInviteToGroupStreamMemberListItem object, final int position) {
    // Asks the base class to check that no setter changed this model between addTo and this bind,
    // failing with the given message if one did.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamInviteToGroupStreamMemberListItem object) {
    // The base bind runs first; then all five attributes, onClick included, are pushed to the view
    // on every full bind.
    super.bind(object);
    object.onClick(onClick);
    object.userStatus(userStatus);
    object.fullName(fullName);
    object.state(state);
    object.avatar(avatar);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(TeamInviteToGroupStreamMemberListItem object, EpoxyModel previousModel) {
    // With no earlier model of this class there is nothing to diff against, so a full bind runs.
    if (!(previousModel instanceof TeamInviteToGroupStreamMemberListItemModel_)) {
      bind(object);
      return;
    }
    TeamInviteToGroupStreamMemberListItemModel_ that = (TeamInviteToGroupStreamMemberListItemModel_) previousModel;
    super.bind(object);
    // onClick is re-pushed only when it switches between null and non-null, which matches how
    // equals treats it.
    if ((onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    // Each attribute is pushed only when it differs by equals, and two nulls count as equal; with
    // the same fullName but a new state, only state is re-set on the view.
    if (userStatus != null ? !userStatus.equals(that.userStatus) : that.userStatus != null) {
      object.userStatus(userStatus);
    }
    if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null) {
      object.fullName(fullName);
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      object.state(state);
    }
    if (avatar != null ? !avatar.equals(that.avatar) : that.avatar != null) {
      object.avatar(avatar);
    }
  }

  @Override
  public void handlePostBind(final TeamInviteToGroupStreamMemberListItem object, int position) {
    // The post-bind check runs after the listener, so it also covers changes the listener makes to
    // this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ onBind(
      OnModelBoundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener) {
    // Like every setter, this calls onMutation before storing the value, so the base class can
    // react to a change made to a model that is already in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamInviteToGroupStreamMemberListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The view's click callback is cleared on unbind, while the other attributes stay on the view
    // until the next bind.
    object.onClick(null);
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ onUnbind(
      OnModelUnboundListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final TeamInviteToGroupStreamMemberListItem object) {
    // The model's own listener runs before the base class's handling of the same event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final TeamInviteToGroupStreamMemberListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamInviteToGroupStreamMemberListItemModel_, TeamInviteToGroupStreamMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ state(TeamInviteToGroupStreamMemberState state) {
    // Null is refused here, so state can stay unset only if this method is never called, and addTo
    // then reports that.
    if (state == null) {
      throw new IllegalArgumentException("state cannot be null");
    }
    // Sets bit 0, which addTo reads to confirm that state was given.
    assignedAttributes.set(0);
    onMutation();
    this.state = state;
    return this;
  }

  public TeamInviteToGroupStreamMemberState state() {
    return state;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ avatar(String avatar) {
    // No null check and no bit: avatar may stay null or be set back to null.
    onMutation();
    this.avatar = avatar;
    return this;
  }

  public String avatar() {
    return avatar;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ fullName(String fullName) {
    // Null is refused here, so an unset fullName can only come from never calling this method.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    // Bit 2 is the flag addTo reads for fullName.
    assignedAttributes.set(2);
    onMutation();
    this.fullName = fullName;
    return this;
  }

  public String fullName() {
    return fullName;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ userStatus(
      TeamMemberStatusTypeEnum userStatus) {
    // Null is refused, as with state and fullName.
    if (userStatus == null) {
      throw new IllegalArgumentException("userStatus cannot be null");
    }
    // Bit 3 is the flag addTo reads for userStatus.
    assignedAttributes.set(3);
    onMutation();
    this.userStatus = userStatus;
    return this;
  }

  public TeamMemberStatusTypeEnum userStatus() {
    return userStatus;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ onClick(Function0<Unit> onClick) {
    // Stores a nullable callback and sets no bit, so onClick is never required.
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model's own type, so chained
    // calls keep access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(CharSequence key1, CharSequence ... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ layout(int layoutRes) {
    // Views come from buildView, so asking for a layout resource id is rejected outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamInviteToGroupStreamMemberListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same rule as layout(int): there is no layout resource to report.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("MethodDoesntCallSuperMethod")
  public TeamInviteToGroupStreamMemberListItemModel_ reset() {
    // Listeners, bits and attributes are cleared, so addTo fails again until the required setters
    // are called anew; the base reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    state = null;
    this.avatar = null;
    this.fullName = null;
    this.userStatus = null;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamInviteToGroupStreamMemberListItemModel_)) return false;
    // Base-class fields such as the id must match before the attributes of this model are
    // compared.
    if (!super.equals(o)) return false;
    TeamInviteToGroupStreamMemberListItemModel_ that = (TeamInviteToGroupStreamMemberListItemModel_) o;
    // The four listeners compare by presence only, so two models holding different non-null
    // listeners still count as equal.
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
    // Attribute values compare with equals, and a pair of nulls counts as equal.
    if (state != null ? !state.equals(that.state) : that.state != null) {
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

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener term adds 1 or 0, which mirrors equals; a model with only the bound listener
    // set adds 1 at this step and 0 at the next three listener steps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (fullName != null ? fullName.hashCode() : 0);
    result = 31 * result + (userStatus != null ? userStatus.hashCode() : 0);
    // onClick adds only 1 or 0, so its identity does not change the hash.
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and onClick are left out of the text; the base class's text is appended after
    // the closing brace.
    return "TeamInviteToGroupStreamMemberListItemModel_{"
        + "state_TeamInviteToGroupStreamMemberState=" + state
        + ", avatar_String=" + avatar
        + ", fullName_String=" + fullName
        + ", userStatus_TeamMemberStatusTypeEnum=" + userStatus
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count, so in a grid the row fills the full width at any position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // The same constant for every instance, since no layout resource exists to derive a view type
    // from.
    return 0;
  }
}
