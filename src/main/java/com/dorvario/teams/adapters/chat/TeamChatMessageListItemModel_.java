/*
 * Describes one chat message row for an Epoxy list and pushes its eleven values onto a
 * TeamChatMessageListItem view that is built in code rather than from a layout. Chained setters
 * record each value after calling onMutation, and the four setters that reject null also set a bit
 * that addTo checks. Binding copies every value to the view, or, when the previous model is of
 * this class, only the values that differ. Unbinding detaches both click callbacks. equals and
 * hashCode cover the same values, but callbacks and listeners count only by whether they are set.
 */
package com.dorvario.teams.adapters.chat;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TeamChatMessageListItemModel_ extends EpoxyModel<TeamChatMessageListItem> implements GeneratedModel<TeamChatMessageListItem>, TeamChatMessageListItemModelBuilder {
  /**
   * Optional hook run from handlePostBind after the view has received its values; it is null
   * unless onBind is called.
   */
  private OnModelBoundListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, eleven in all. Only bits 3, 5, 6 and 8 are ever set, by the
   * actionMenuList, fullName, timeSend and message setters, and only addTo reads them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(11);

  private boolean isMyMessage_Boolean = false;

  private int messageId_Int = 0;

  private boolean isDeleted_Boolean = false;

  private List<? extends TeamActionMenu> actionMenuList_List;

  /**
   * Avatar is optional and may stay null, unlike fullName, timeSend and message, which must be set
   * before addTo.
   */
  private String avatar_String = null;

  private String fullName_String;

  private String timeSend_String;

  private boolean edited_Boolean = false;

  private String message_String;

  /**
   * Both callbacks may be null, and null is also what unbind pushes to the view to detach them.
   */
  private Function0<Unit> onClick_Function0 = null;

  private Function1<? super TeamActionMenu, Unit> onClickActionMenu_Function1 = null;

  public TeamChatMessageListItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Checks run after the model has gone to the controller. The first missing attribute in the
    // order timeSend, actionMenuList, fullName, message is reported, so a model missing both
    // fullName and message fails naming fullName.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for timeSend");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
      throw new IllegalStateException("A value is required for actionMenuList");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(5)) {
      throw new IllegalStateException("A value is required for fullName");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(8)) {
      throw new IllegalStateException("A value is required for message");
    }
  }

  @Override
  public TeamChatMessageListItem buildView(ViewGroup parent) {
    // Width fills the parent and height wraps the content, so each message row spans the list and
    // grows with its text.
    TeamChatMessageListItem v = new TeamChatMessageListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamChatMessageListItem object,
      final int position) {
    // Compares the model's current state with the state recorded when it was added to the
    // controller, so edits made after building are reported at bind time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamChatMessageListItem object) {
    // The full bind pushes all eleven values without comparing, and is also the fallback when no
    // previous model of this class is available.
    super.bind(object);
    object.onClick(onClick_Function0);
    object.isMyMessage(isMyMessage_Boolean);
    object.isDeleted(isDeleted_Boolean);
    object.edited(edited_Boolean);
    object.onClickActionMenu(onClickActionMenu_Function1);
    object.timeSend(timeSend_String);
    object.messageId(messageId_Int);
    object.actionMenuList(actionMenuList_List);
    object.fullName(fullName_String);
    object.avatar(avatar_String);
    object.message(message_String);
  }

  @Override
  public void bind(TeamChatMessageListItem object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TeamChatMessageListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatMessageListItemModel_ that = (TeamChatMessageListItemModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by whether they are set. Swapping one non-null lambda for
    // another non-null lambda sends no call, so the view keeps the callback it already holds.
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    if (isMyMessage_Boolean != that.isMyMessage_Boolean) {
      object.isMyMessage(isMyMessage_Boolean);
    }
    if (isDeleted_Boolean != that.isDeleted_Boolean) {
      object.isDeleted(isDeleted_Boolean);
    }
    if (edited_Boolean != that.edited_Boolean) {
      object.edited(edited_Boolean);
    }
    if ((onClickActionMenu_Function1 == null) != (that.onClickActionMenu_Function1 == null)) {
      object.onClickActionMenu(onClickActionMenu_Function1);
    }
    // Null-safe comparison: a value is sent when exactly one side is null or when equals reports a
    // difference. For example, "10:05" against "10:06" triggers timeSend, and two nulls do not.
    if (timeSend_String != null ? !timeSend_String.equals(that.timeSend_String) : that.timeSend_String != null) {
      object.timeSend(timeSend_String);
    }
    if (messageId_Int != that.messageId_Int) {
      object.messageId(messageId_Int);
    }
    // The list is compared with its own equals, so a new list instance with equal elements does
    // not reach the view.
    if (actionMenuList_List != null ? !actionMenuList_List.equals(that.actionMenuList_List) : that.actionMenuList_List != null) {
      object.actionMenuList(actionMenuList_List);
    }
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
      object.fullName(fullName_String);
    }
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      object.avatar(avatar_String);
    }
    if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) {
      object.message(message_String);
    }
  }

  @Override
  public void handlePostBind(final TeamChatMessageListItem object, int position) {
    // The bound listener runs before the second validation, so a listener that changes this model
    // is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TeamChatMessageListItemModel_ onBind(
      OnModelBoundListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> listener) {
    // Each setter calls onMutation before assigning, so the base class can object to changes after
    // the model has been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatMessageListItem object) {
    // The unbound listener is told first, then both callbacks on the recycled view are cleared so
    // it stops invoking this model's handlers.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClick(null);
    object.onClickActionMenu(null);
  }

  public TeamChatMessageListItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamChatMessageListItem object) {
    // The registered listener sees the new visibility state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TeamChatMessageListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatMessageListItem object) {
    // Forwards both the visible percentages and pixel sizes to the listener before the base class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public TeamChatMessageListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatMessageListItemModel_, TeamChatMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ isMyMessage(boolean isMyMessage) {
    onMutation();
    this.isMyMessage_Boolean = isMyMessage;
    return this;
  }

  public boolean isMyMessage() {
    return isMyMessage_Boolean;
  }

  @Override
  public TeamChatMessageListItemModel_ messageId(int messageId) {
    onMutation();
    this.messageId_Int = messageId;
    return this;
  }

  public int messageId() {
    return messageId_Int;
  }

  @Override
  public TeamChatMessageListItemModel_ isDeleted(boolean isDeleted) {
    onMutation();
    this.isDeleted_Boolean = isDeleted;
    return this;
  }

  public boolean isDeleted() {
    return isDeleted_Boolean;
  }

  @Override
  public TeamChatMessageListItemModel_ actionMenuList(List<? extends TeamActionMenu> actionMenuList) {
    // A null is rejected before the required bit is set, so a failed call leaves actionMenuList
    // still counted as missing for addTo.
    if (actionMenuList == null) {
      throw new IllegalArgumentException("actionMenuList cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.actionMenuList_List = actionMenuList;
    return this;
  }

  public List<? extends TeamActionMenu> actionMenuList() {
    return actionMenuList_List;
  }

  @Override
  public TeamChatMessageListItemModel_ avatar(String avatar) {
    // No null check and no bit, since avatar is not required.
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public TeamChatMessageListItemModel_ fullName(String fullName) {
    // Null throws IllegalArgumentException straight away, before the required bit for fullName is
    // set.
    if (fullName == null) {
      throw new IllegalArgumentException("fullName cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.fullName_String = fullName;
    return this;
  }

  public String fullName() {
    return fullName_String;
  }

  @Override
  public TeamChatMessageListItemModel_ timeSend(String timeSend) {
    // Same pattern as fullName: reject null, then mark bit 6 so addTo accepts the model.
    if (timeSend == null) {
      throw new IllegalArgumentException("timeSend cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.timeSend_String = timeSend;
    return this;
  }

  public String timeSend() {
    return timeSend_String;
  }

  @Override
  public TeamChatMessageListItemModel_ edited(boolean edited) {
    onMutation();
    this.edited_Boolean = edited;
    return this;
  }

  public boolean edited() {
    return edited_Boolean;
  }

  @Override
  public TeamChatMessageListItemModel_ message(String message) {
    // Sets bit 8 only after the null check succeeds, so the message text is never null once addTo
    // passes.
    if (message == null) {
      throw new IllegalArgumentException("message cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.message_String = message;
    return this;
  }

  public String message() {
    return message_String;
  }

  @Override
  public TeamChatMessageListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamChatMessageListItemModel_ onClickActionMenu(Function1<? super TeamActionMenu, Unit> onClickActionMenu) {
    onMutation();
    this.onClickActionMenu_Function1 = onClickActionMenu;
    return this;
  }

  public Function1<? super TeamActionMenu, Unit> onClickActionMenu() {
    return onClickActionMenu_Function1;
  }

  @Override
  public TeamChatMessageListItemModel_ id(long id) {
    // Each id overload delegates to the base class and returns this model typed as this class, so
    // further setters can be chained.
    super.id(id);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamChatMessageListItemModel_ layout(int _viewType) {
    // The view is created in buildView, so assigning a layout resource is refused outright.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatMessageListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only narrow the return type for chaining. Visibility itself is
   * handled by the base class.
   */
  @SuppressLint("VisibleForTests")
  @Override
  public TeamChatMessageListItemModel_ show() {
    super.show();
    return this;
  }

  @SuppressLint("VisibleForTests")
  @Override
  public TeamChatMessageListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @SuppressLint("VisibleForTests")
  @Override
  public TeamChatMessageListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // No layout resource backs this model, matching the refusal in layout.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamChatMessageListItemModel_ reset() {
    // Restores every field to its declared default and clears the bitset, so the four required
    // attributes must be set again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    isMyMessage_Boolean = false;
    messageId_Int = 0;
    isDeleted_Boolean = false;
    actionMenuList_List = null;
    avatar_String = null;
    fullName_String = null;
    timeSend_String = null;
    edited_Boolean = false;
    message_String = null;
    onClick_Function0 = null;
    onClickActionMenu_Function1 = null;
    // The base reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamChatMessageListItemModel_)) {
      return false;
    }
    // Base-class state such as the id is compared before any field of this model.
    if (!super.equals(o)) {
      return false;
    }
    TeamChatMessageListItemModel_ that = (TeamChatMessageListItemModel_) o;
    // Listeners and callbacks count only by presence. Two models that hold different non-null
    // onClick lambdas but equal values are equal, which matches the presence-only check in bind.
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
    if (isMyMessage_Boolean != that.isMyMessage_Boolean) {
      return false;
    }
    if (messageId_Int != that.messageId_Int) {
      return false;
    }
    if (isDeleted_Boolean != that.isDeleted_Boolean) {
      return false;
    }
    if (actionMenuList_List != null ? !actionMenuList_List.equals(that.actionMenuList_List) : that.actionMenuList_List != null) {
      return false;
    }
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
      return false;
    }
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) {
      return false;
    }
    if (timeSend_String != null ? !timeSend_String.equals(that.timeSend_String) : that.timeSend_String != null) {
      return false;
    }
    if (edited_Boolean != that.edited_Boolean) {
      return false;
    }
    if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) {
      return false;
    }
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      return false;
    }
    if ((onClickActionMenu_Function1 == null) != (that.onClickActionMenu_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals term by term, with presence flags as 1 or 0 and the usual multiply-by-31
    // mixing; int overflow simply wraps. For example, the isMyMessage term adds 1 when true and 0
    // when false.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isMyMessage_Boolean ? 1 : 0);
    result = 31 * result + messageId_Int;
    result = 31 * result + (isDeleted_Boolean ? 1 : 0);
    result = 31 * result + (actionMenuList_List != null ? actionMenuList_List.hashCode() : 0);
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (timeSend_String != null ? timeSend_String.hashCode() : 0);
    result = 31 * result + (edited_Boolean ? 1 : 0);
    result = 31 * result + (message_String != null ? message_String.hashCode() : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickActionMenu_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the nine data values; the callbacks and listeners are left out.
    return "TeamChatMessageListItemModel_{"
        + "isMyMessage_Boolean=" + isMyMessage_Boolean
        + ", messageId_Int=" + messageId_Int
        + ", isDeleted_Boolean=" + isDeleted_Boolean
        + ", actionMenuList_List=" + actionMenuList_List
        + ", avatar_String=" + avatar_String
        + ", fullName_String=" + fullName_String
        + ", timeSend_String=" + timeSend_String
        + ", edited_Boolean=" + edited_Boolean
        + ", message_String=" + message_String
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row in a grid. With totalSpanCount 4, the row spans all 4 columns
    // whatever its position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 because no layout resource id exists to serve as the view type.
    return 0;
  }
}
