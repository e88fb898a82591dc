/*
 * Holds the data for one member row of the team chat info screen and pushes it into a
 * TeamChatInfoMemberListItem view built in code. Chained setters record avatar, name, status,
 * management options and two click callbacks, and each setter calls onMutation so Epoxy can refuse
 * edits after the model has been added. addTo checks that the required values were set, buildView
 * creates the row, and the two bind methods copy values into it, either all of them or only those
 * that differ from the previous model. equals and hashCode feed that diffing and Epoxy's change
 * checks, and unbind clears the click callbacks on the view.
 */
package com.dorvario.teams.adapters.info;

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
import com.dorvario.teams.screens.content.chat.info.TeamChatInfoPresenter;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Row model for one team member that is both the builder seen by controller code and the
 * EpoxyModel that Epoxy binds, so every setter returns this same instance for chaining.
 */
public class TeamChatInfoMemberListItemModel_ extends EpoxyModel<TeamChatInfoMemberListItem> implements GeneratedModel<TeamChatInfoMemberListItem>, TeamChatInfoMemberListItemModelBuilder {
  /**
   * Optional lifecycle listeners; equals and hashCode only look at whether each one is set, never
   * at which instance it is.
   */
  private OnModelBoundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which required setters have run: bit 1 for fullName, bit 2 for userStatus and bit 3
   * for memberManage, each set only by its own setter, checked in addTo and cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  /**
   * avatar and both callbacks are optional and start null; the other three fields stay null until
   * their setter runs, because those setters reject null.
   */
  private String avatar_String = null;
  private String fullName_String;
  private TeamMemberStatusTypeEnum userStatus_TeamMemberStatusTypeEnum;
  private TeamChatInfoPresenter.MemberManage memberManage_MemberManage;
  private Function0<Unit> onClickMemberManage_Function0 = null;
  private Function0<Unit> onClick_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record this model's hash when the controller validates, which the later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
    // Checks run in the order userStatus, fullName, memberManage, so a model missing both
    // userStatus and fullName reports only userStatus.
    if (!assignedAttributes_epoxyGeneratedModel.get(2)) {
      throw new IllegalStateException("A value is required for userStatus");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for fullName");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for memberManage");
    }
  }

  @Override
  public TeamChatInfoMemberListItem buildView(ViewGroup parent) {
    // The row is created from the parent's context, fills the parent's width and takes the height
    // of its content.
    TeamChatInfoMemberListItem v = new TeamChatInfoMemberListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamChatInfoMemberListItem object, final int position) {
    // Runs before bind and throws if the model's hash differs from the one recorded in addTo,
    // meaning a setter ran after the model was handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamChatInfoMemberListItem object) {
    // The full bind pushes every field, nulls included for the optional avatar and callbacks, so a
    // recycled view does not keep values from the row it showed before.
    super.bind(object);
    object.onClick(onClick_Function0);
    object.userStatus(userStatus_TeamMemberStatusTypeEnum);
    object.fullName(fullName_String);
    object.avatar(avatar_String);
    object.onClickMemberManage(onClickMemberManage_Function0);
    object.memberManage(memberManage_MemberManage);
  }

  @Override
  public void bind(TeamChatInfoMemberListItem object, EpoxyModel previousModel) {
    // Partial bind for a view that last showed previousModel; a previous model of another type
    // falls back to the full bind.
    if (!(previousModel instanceof TeamChatInfoMemberListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatInfoMemberListItemModel_ that = (TeamChatInfoMemberListItemModel_) previousModel;
    super.bind(object);
    // Callbacks count as changed only when one side is null: previous null and current set gives
    // true != false, so the view gets the new lambda, while two different non-null lambdas count
    // as unchanged and are not passed again.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    // Data fields use null-safe equals, so the view setter runs only when the value differs, for
    // example status moving from one enum constant to another.
    if (userStatus_TeamMemberStatusTypeEnum != null ? !userStatus_TeamMemberStatusTypeEnum.equals(that.userStatus_TeamMemberStatusTypeEnum) : that.userStatus_TeamMemberStatusTypeEnum != null) {
      object.userStatus(userStatus_TeamMemberStatusTypeEnum);
    }
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
      object.fullName(fullName_String);
    }
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      object.avatar(avatar_String);
    }
    if ((onClickMemberManage_Function0 == null) != (that.onClickMemberManage_Function0 == null)) {
      object.onClickMemberManage(onClickMemberManage_Function0);
    }
    if (memberManage_MemberManage != null ? !memberManage_MemberManage.equals(that.memberManage_MemberManage) : that.memberManage_MemberManage != null) {
      object.memberManage(memberManage_MemberManage);
    }
  }

  @Override
  public void handlePostBind(TeamChatInfoMemberListItem object, int position) {
    // The bound listener runs after the view holds its values; the hash is then checked again, so
    // a listener that changes this model during bind makes it throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onBind(
      OnModelBoundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener) {
    // onMutation lets Epoxy throw if the model is changed after being added to a controller; every
    // setter calls it before storing its value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatInfoMemberListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // After the unbound listener runs, both click callbacks on the view are cleared so a detached
    // or recycled row stops invoking this model's lambdas; the data fields stay on the view.
    object.onClickMemberManage(null);
    object.onClick(null);
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamChatInfoMemberListItem object) {
    // The user's listener runs before the base handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TeamChatInfoMemberListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatInfoMemberListItemModel_, TeamChatInfoMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ avatar(String avatar) {
    // avatar accepts null and sets no bit, so addTo never requires it.
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ fullName(String fullName) {
    // A null name is rejected with IllegalArgumentException before the bit is set or onMutation
    // runs, so a failed call leaves the model unchanged.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.fullName_String = fullName;
    return this;
  }

  public String fullName() {
    return fullName_String;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ userStatus(TeamMemberStatusTypeEnum userStatus) {
    // Same rule as fullName: null throws first, and only a valid value marks bit 2.
    if (userStatus == null) {
      throw new IllegalArgumentException("userStatus cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.userStatus_TeamMemberStatusTypeEnum = userStatus;
    return this;
  }

  public TeamMemberStatusTypeEnum userStatus() {
    return userStatus_TeamMemberStatusTypeEnum;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ memberManage(TeamChatInfoPresenter.MemberManage memberManage) {
    // Null throws before bit 3 is marked, keeping the bit set in step with a non-null field.
    if (memberManage == null) {
      throw new IllegalArgumentException("memberManage cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.memberManage_MemberManage = memberManage;
    return this;
  }

  public TeamChatInfoPresenter.MemberManage memberManage() {
    return memberManage_MemberManage;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onClickMemberManage(Function0<Unit> onClickMemberManage) {
    // Callbacks may be null and mark no bit, so a row without a handler still passes addTo.
    onMutation();
    this.onClickMemberManage_Function0 = onClickMemberManage;
    return this;
  }

  public Function0<Unit> onClickMemberManage() {
    return onClickMemberManage_Function0;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(long id) {
    // The id overloads only pass through to EpoxyModel and narrow the return type so chaining
    // keeps returning this model.
    super.id(id);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ layout(int layoutRes) {
    // This row has no layout resource because its view comes from buildView, so setting one always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatInfoMemberListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatInfoMemberListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole grid row, for example 4 of 4 spans at any position.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout: the view is built by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamChatInfoMemberListItemModel_ reset() {
    // Returns the model to its fresh state; afterwards addTo fails until fullName, userStatus and
    // memberManage are set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    avatar_String = null;
    fullName_String = null;
    userStatus_TeamMemberStatusTypeEnum = null;
    memberManage_MemberManage = null;
    onClickMemberManage_Function0 = null;
    onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamChatInfoMemberListItemModel_)) return false;
    // super.equals covers what EpoxyModel holds, such as the id; after it, listeners and callbacks
    // compare by whether they are set and data fields by value, matching hashCode.
    if (!super.equals(o)) return false;
    TeamChatInfoMemberListItemModel_ that = (TeamChatInfoMemberListItemModel_) o;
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
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
      return false;
    }
    if (userStatus_TeamMemberStatusTypeEnum != null ? !userStatus_TeamMemberStatusTypeEnum.equals(that.userStatus_TeamMemberStatusTypeEnum) : that.userStatus_TeamMemberStatusTypeEnum != null) {
      return false;
    }
    if (memberManage_MemberManage != null ? !memberManage_MemberManage.equals(that.memberManage_MemberManage) : that.memberManage_MemberManage != null) {
      return false;
    }
    if ((onClickMemberManage_Function0 == null) != (that.onClickMemberManage_Function0 == null)) {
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
    // Each set-or-not flag adds 1 or 0, so two models that differ only in which non-null lambda
    // they hold get the same hash; this is the hash the bind-time checks compare.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (userStatus_TeamMemberStatusTypeEnum != null ? userStatus_TeamMemberStatusTypeEnum.hashCode() : 0);
    result = 31 * result + (memberManage_MemberManage != null ? memberManage_MemberManage.hashCode() : 0);
    result = 31 * result + (onClickMemberManage_Function0 != null ? 1 : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the four data fields; listeners and callbacks are left out.
    return "TeamChatInfoMemberListItemModel_{" +
        "avatar_String=" + avatar_String +
        ", fullName_String=" + fullName_String +
        ", userStatus_TeamMemberStatusTypeEnum=" + userStatus_TeamMemberStatusTypeEnum +
        ", memberManage_MemberManage=" + memberManage_MemberManage +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // Every instance reports view type 0 without consulting a layout id, which would throw here.
    return 0;
  }
}
