/*
 * Holds the values for one member row in a group-chat creation list and applies them to a
 * TeamCreateGroupChatMemberListItem view that is built in code rather than from a layout. Callers
 * set values through chainable setters, and each setter calls onMutation before writing. addTo
 * rejects the model unless fullName and userStatus were set, which is tracked in a bit set. Bind
 * copies every value onto the view, or only the values that differ when a previous model of the
 * same class is given. equals and hashCode compare the display values, but for the listeners and
 * the click callback they compare only whether each is null.
 */
package com.dorvario.teams.adapters.createchat.group;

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
 * One instance describes one row; it is both the Epoxy model and its own builder.
 */
public class TeamCreateGroupChatMemberListItemModel_ extends EpoxyModel<TeamCreateGroupChatMemberListItem> implements GeneratedModel<TeamCreateGroupChatMemberListItem>, TeamCreateGroupChatMemberListItemModelBuilder {
  private OnModelBoundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 3 marks that fullName was set and bit 4 marks that userStatus was set; no other index is
   * used. reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  /**
   * Nullable Boolean, so three states reach the view: null, true and false.
   */
  private Boolean isShowCheckBox_Boolean = null;
  private boolean isSelect_boolean = false;
  private String avatar_String = null;
  /**
   * No default: these two are required, and their setters reject null.
   */
  private String fullName_String;
  private TeamMemberStatusTypeEnum userStatus_TeamMemberStatusTypeEnum;
  /**
   * unbind clears the view's click callback, so a recycled view never keeps a callback from an
   * earlier row.
   */
  private Function0<Unit> onClick_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run after the model has been handed to the controller, so a
    // missing value throws during the controller's build.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // userStatus is checked first, so when both values are missing the error names userStatus.
    if (!assignedAttributes_epoxyGeneratedModel.get(4)) {
      throw new IllegalStateException("A value is required for userStatus");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for fullName");
    }
  }

  @Override
  public TeamCreateGroupChatMemberListItem buildView(ViewGroup parent) {
    TeamCreateGroupChatMemberListItem v = new TeamCreateGroupChatMemberListItem(parent.getContext());
    // Full width and wrapped height; margin params let the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TeamCreateGroupChatMemberListItem object, final int position) {
    // Fails if a setter ran after addTo; the onMutation calls in the setters are what make such a
    // change detectable.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamCreateGroupChatMemberListItem object) {
    super.bind(object);
    // A full bind pushes all six values, even when they are null or false.
    object.onClick(onClick_Function0);
    object.userStatus(userStatus_TeamMemberStatusTypeEnum);
    object.fullName(fullName_String);
    object.isSelect(isSelect_boolean);
    object.isShowCheckBox(isShowCheckBox_Boolean);
    object.avatar(avatar_String);
  }

  @Override
  public void bind(TeamCreateGroupChatMemberListItem object, EpoxyModel previousModel) {
    // instanceof is false for null, so a missing previous model also takes the full bind path.
    if (!(previousModel instanceof TeamCreateGroupChatMemberListItemModel_)) {
      bind(object);
      return;
    }
    TeamCreateGroupChatMemberListItemModel_ that = (TeamCreateGroupChatMemberListItemModel_) previousModel;
    super.bind(object);
    // The callback is re-sent only when it changes between null and non-null. Two different
    // non-null callbacks count as equal, which matches equals.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    // Null-safe comparison: if both statuses are the same enum value the view is left alone, and
    // if one side is null the new value is sent.
    if (userStatus_TeamMemberStatusTypeEnum != null ? !userStatus_TeamMemberStatusTypeEnum.equals(that.userStatus_TeamMemberStatusTypeEnum) : that.userStatus_TeamMemberStatusTypeEnum != null) {
      object.userStatus(userStatus_TeamMemberStatusTypeEnum);
    }
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
      object.fullName(fullName_String);
    }
    if (isSelect_boolean != that.isSelect_boolean) {
      object.isSelect(isSelect_boolean);
    }
    // Comparison is by value, so going from null to false counts as a change and false is sent to
    // the view.
    if (isShowCheckBox_Boolean != null ? !isShowCheckBox_Boolean.equals(that.isShowCheckBox_Boolean) : that.isShowCheckBox_Boolean != null) {
      object.isShowCheckBox(isShowCheckBox_Boolean);
    }
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      object.avatar(avatar_String);
    }
  }

  @Override
  public void handlePostBind(final TeamCreateGroupChatMemberListItem object, int position) {
    // The listener runs before the mutation check, so a listener that changes this model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ onBind(
      OnModelBoundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamCreateGroupChatMemberListItem object) {
    super.unbind(object);
    // The unbound listener still sees the view with its click callback in place, because the
    // callback is cleared only after the listener returns.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClick(null);
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ onUnbind(
      OnModelUnboundListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamCreateGroupChatMemberListItem object) {
    // The model's own listener runs before the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamCreateGroupChatMemberListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamCreateGroupChatMemberListItemModel_, TeamCreateGroupChatMemberListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ isShowCheckBox(Boolean isShowCheckBox) {
    // onMutation comes before the write so that a change made after addTo is caught.
    onMutation();
    this.isShowCheckBox_Boolean = isShowCheckBox;
    return this;
  }

  public Boolean isShowCheckBox() {
    return isShowCheckBox_Boolean;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ isSelect(boolean isSelect) {
    onMutation();
    this.isSelect_boolean = isSelect;
    return this;
  }

  public boolean isSelect() {
    return isSelect_boolean;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ avatar(String avatar) {
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ fullName(String fullName) {
    // The null check comes before the bit is set, so a rejected call leaves the model unchanged.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    // Marks fullName as supplied for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.fullName_String = fullName;
    return this;
  }

  public String fullName() {
    return fullName_String;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ userStatus(
      TeamMemberStatusTypeEnum userStatus) {
    if (userStatus == null) {
      throw new IllegalArgumentException("userStatus cannot be null");
    }
    // Marks userStatus as supplied for the check in addTo.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.userStatus_TeamMemberStatusTypeEnum = userStatus;
    return this;
  }

  public TeamMemberStatusTypeEnum userStatus() {
    return userStatus_TeamMemberStatusTypeEnum;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(CharSequence id1, CharSequence... idN) {
    super.id(id1, idN);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource has no meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamCreateGroupChatMemberListItemModel_ reset() {
    // Returns every field to its starting value and clears the required bits, so addTo fails again
    // until fullName and userStatus are set anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    isShowCheckBox_Boolean = null;
    isSelect_boolean = false;
    avatar_String = null;
    fullName_String = null;
    userStatus_TeamMemberStatusTypeEnum = null;
    onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamCreateGroupChatMemberListItemModel_)) {
      return false;
    }
    // The base comparison covers the state held by EpoxyModel before any of this class's fields
    // are checked.
    if (!super.equals(o)) {
      return false;
    }
    TeamCreateGroupChatMemberListItemModel_ that = (TeamCreateGroupChatMemberListItemModel_) o;
    // Only whether a listener is present counts, so two models with different non-null listeners
    // are equal.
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
    if (isShowCheckBox_Boolean != null ? !isShowCheckBox_Boolean.equals(that.isShowCheckBox_Boolean) : that.isShowCheckBox_Boolean != null) {
      return false;
    }
    if (isSelect_boolean != that.isSelect_boolean) {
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
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener and the click callback add 1 if present and 0 if absent. For
    // example, a model with only onClick set adds 1 in the final step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isShowCheckBox_Boolean != null ? isShowCheckBox_Boolean.hashCode() : 0);
    result = 31 * result + (isSelect_boolean ? 1 : 0);
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (userStatus_TeamMemberStatusTypeEnum != null ? userStatus_TeamMemberStatusTypeEnum.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listeners and the click callback are left out. The isSelect value is labelled
    // isSelect_Boolean.
    return "TeamCreateGroupChatMemberListItemModel_{"  + "isShowCheckBox_Boolean=" + isShowCheckBox_Boolean + ", isSelect_Boolean=" + isSelect_boolean + ", avatar_String=" + avatar_String + ", fullName_String=" + fullName_String + ", userStatus_TeamMemberStatusTypeEnum=" + userStatus_TeamMemberStatusTypeEnum + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always fills the full width of a grid; with four spans it takes all four.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
