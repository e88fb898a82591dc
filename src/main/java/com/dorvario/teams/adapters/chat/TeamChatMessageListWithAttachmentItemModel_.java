/*
 * Describes one chat message row with attachments and feeds it to a
 * TeamChatMessageListWithAttachmentItem view inside an Epoxy list. Each builder-style setter
 * stores a value, and addTo refuses the model unless attachments, actionMenuList, fullName,
 * message and timeSend have all been set. Epoxy then calls buildView, handlePreBind, bind,
 * handlePostBind and, when the view is recycled, unbind. equals and hashCode drive Epoxy's
 * diffing, and the two-argument bind re-applies only the values that changed since the previous
 * model. Every setter goes through onMutation, so values are expected to be final once the model
 * is added.
 */
package com.dorvario.teams.adapters.chat;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.entity.chat.team.AttachmentEntity;
import com.dorvario.teams.entity.chat.message.menu.TeamActionMenu;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Holds a snapshot of one message. Epoxy treats two instances as the same item by id and as
 * unchanged by equals, so every bound value that affects display is included in equals and
 * hashCode.
 */
public class TeamChatMessageListWithAttachmentItemModel_ extends EpoxyModel<TeamChatMessageListWithAttachmentItem> implements GeneratedModel<TeamChatMessageListWithAttachmentItem>, TeamChatMessageListWithAttachmentItemModelBuilder {
  /**
   * Optional lifecycle and visibility listeners. They are compared only by whether they are null,
   * and each one fires from the matching override below.
   */
  private OnModelBoundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required values have been set: bit 3 is actionMenuList, 5 fullName, 6 timeSend, 8
   * message and 9 attachments. The other bit positions are never set here. The size of 13 is only
   * an initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(13);

  /**
   * Optional values start at these defaults and are pushed to the view on every full bind, even
   * when never set: false, 0 and a null avatar.
   */
  private boolean isMyMessage_Boolean = false;

  private int messageId_Int = 0;

  private boolean isDeleted_Boolean = false;

  /**
   * Required values have no default. They stay null until their setter runs, and a null argument
   * is rejected.
   */
  private List<? extends TeamActionMenu> actionMenuList_List;

  private String avatar_String = null;

  private String fullName_String;

  private String timeSend_String;

  private boolean edited_Boolean = false;

  private String message_String;

  private List<AttachmentEntity> attachments_List;

  /**
   * Callbacks default to null. In bind, equals and hashCode they matter only by whether they are
   * null.
   */
  private Function1<? super AttachmentEntity, Unit> onClickAttachment_Function1 = null;

  private Function0<Unit> onClick_Function0 = null;

  private Function1<? super TeamActionMenu, Unit> onClickActionMenu_Function1 = null;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo runs before the checks below, so a missing value throws after the model has
    // already been handed to the controller.
    super.addTo(controller);
    // Lets Epoxy record this model's state at the moment it is added, so the later
    // validateStateHasNotChangedSinceAdded calls can detect a mutation.
    addWithDebugValidation(controller);
    // Checks the bits in this order: attachments, actionMenuList, fullName, message, timeSend. The
    // exception names only the first missing value, so a model lacking both fullName and message
    // reports actionMenuList or attachments first if those are also missing, otherwise fullName.
    if (!assignedAttributes_epoxyGeneratedModel.get(9)) {
      throw new IllegalStateException("A value is required for attachments");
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
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for timeSend");
    }
  }

  @Override
  public TeamChatMessageListWithAttachmentItem buildView(ViewGroup parent) {
    // The view is created in code from the parent's context instead of being inflated, which is
    // why layout and getDefaultLayout throw.
    TeamChatMessageListWithAttachmentItem v = new TeamChatMessageListWithAttachmentItem(parent.getContext());
    // Fills the row width and sizes the height to the content, using margin-capable params so the
    // view can apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TeamChatMessageListWithAttachmentItem object,
      int position) {
    // Fails the bind if any setter changed the model between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamChatMessageListWithAttachmentItem object) {
    // A full bind pushes all thirteen values, including defaults and null callbacks, so no state
    // from a previously bound message survives on a recycled view.
    super.bind(object);
    object.onClick(onClick_Function0);
    object.isMyMessage(isMyMessage_Boolean);
    object.attachments(attachments_List);
    object.edited(edited_Boolean);
    object.messageId(messageId_Int);
    object.actionMenuList(actionMenuList_List);
    object.fullName(fullName_String);
    object.avatar(avatar_String);
    object.message(message_String);
    object.onClickAttachment(onClickAttachment_Function1);
    object.isDeleted(isDeleted_Boolean);
    object.onClickActionMenu(onClickActionMenu_Function1);
    object.timeSend(timeSend_String);
  }

  @Override
  public void bind(TeamChatMessageListWithAttachmentItem object, EpoxyModel previousModel) {
    // A null or differently typed previous model gives no safe baseline to diff against, so the
    // code falls back to a full bind.
    if (!(previousModel instanceof TeamChatMessageListWithAttachmentItemModel_)) {
      bind(object);
      return;
    }
    TeamChatMessageListWithAttachmentItemModel_ that = (TeamChatMessageListWithAttachmentItemModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by null-ness, so the view receives a new callback only when one
    // appears or disappears. Replacing one non-null lambda with another leaves the view holding
    // the earlier one.
    if ((this.onClick_Function0 == null) != (that.onClick_Function0 == null)) {
      object.onClick(onClick_Function0);
    }
    if (isMyMessage_Boolean != that.isMyMessage_Boolean) {
      object.isMyMessage(isMyMessage_Boolean);
    }
    // Null-safe equality. For example, if the previous list is null and the new one is empty, the
    // condition is true and the view receives the empty list. If both are null, nothing is sent.
    if (attachments_List != null ? !attachments_List.equals(that.attachments_List) : that.attachments_List != null) {
      object.attachments(attachments_List);
    }
    if (edited_Boolean != that.edited_Boolean) {
      object.edited(edited_Boolean);
    }
    if (messageId_Int != that.messageId_Int) {
      object.messageId(messageId_Int);
    }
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
    // Unlike the full bind, these diffed updates run in field-by-field order, and only the values
    // that differ reach the view.
    if ((this.onClickAttachment_Function1 == null) != (that.onClickAttachment_Function1 == null)) {
      object.onClickAttachment(onClickAttachment_Function1);
    }
    if (isDeleted_Boolean != that.isDeleted_Boolean) {
      object.isDeleted(isDeleted_Boolean);
    }
    if ((this.onClickActionMenu_Function1 == null) != (that.onClickActionMenu_Function1 == null)) {
      object.onClickActionMenu(onClickActionMenu_Function1);
    }
    if (timeSend_String != null ? !timeSend_String.equals(that.timeSend_String) : that.timeSend_String != null) {
      object.timeSend(timeSend_String);
    }
  }

  @Override
  public void handlePostBind(TeamChatMessageListWithAttachmentItem object, int position) {
    // The bound listener runs before the second state check. If the listener calls a setter on
    // this model, that check fails.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Catches a mutation made during bind or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onBind(
      OnModelBoundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> listener) {
    // Registering a listener counts as a mutation because listener null-ness is part of equals and
    // hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatMessageListWithAttachmentItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clears the view's callbacks when it is recycled, so a view waiting in the pool does not hold
    // closures from this message. The data values are left in place and are overwritten by the
    // next bind.
    object.onClickAttachment(null);
    object.onClick(null);
    object.onClickActionMenu(null);
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TeamChatMessageListWithAttachmentItem object) {
    // Forwards the visibility change to the registered listener first, then to the base handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The base call runs even when no listener is registered.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatMessageListWithAttachmentItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatMessageListWithAttachmentItemModel_, TeamChatMessageListWithAttachmentItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ isMyMessage(boolean isMyMessage) {
    // Every setter calls onMutation before assigning, which lets Epoxy reject or flag changes made
    // after the model has been added.
    onMutation();
    this.isMyMessage_Boolean = isMyMessage;
    return this;
  }

  public boolean isMyMessage() {
    return isMyMessage_Boolean;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ messageId(int messageId) {
    onMutation();
    this.messageId_Int = messageId;
    return this;
  }

  public int messageId() {
    return messageId_Int;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ isDeleted(boolean isDeleted) {
    onMutation();
    this.isDeleted_Boolean = isDeleted;
    return this;
  }

  public boolean isDeleted() {
    return isDeleted_Boolean;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ actionMenuList(
      List<? extends TeamActionMenu> actionMenuList) {
    // A null argument throws before the bit is set, so a failed call leaves the attribute
    // unassigned and addTo still reports it as missing.
    if (actionMenuList == null) {
      throw new IllegalArgumentException("actionMenuList cannot be null");
    }
    // Sets the bit before onMutation. If onMutation throws, the bit is already recorded as set
    // while the field keeps its old value.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.actionMenuList_List = actionMenuList;
    return this;
  }

  public List<? extends TeamActionMenu> actionMenuList() {
    return actionMenuList_List;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ avatar(String avatar) {
    // avatar is optional and accepts null, and null is also its default, so it has no assigned
    // bit.
    onMutation();
    this.avatar_String = avatar;
    return this;
  }

  public String avatar() {
    return avatar_String;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ fullName(String fullName) {
    // fullName, timeSend and message follow the same pattern: reject null, mark the bit, then
    // store the value.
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
  public TeamChatMessageListWithAttachmentItemModel_ timeSend(String timeSend) {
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
  public TeamChatMessageListWithAttachmentItemModel_ edited(boolean edited) {
    onMutation();
    this.edited_Boolean = edited;
    return this;
  }

  public boolean edited() {
    return edited_Boolean;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ message(String message) {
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
  public TeamChatMessageListWithAttachmentItemModel_ attachments(
      List<AttachmentEntity> attachments) {
    if (attachments == null) {
      throw new IllegalArgumentException("attachments cannot be null");
    }
    // Stores the caller's list reference. Changing that list afterwards alters what equals and
    // hashCode see without any call to onMutation.
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.attachments_List = attachments;
    return this;
  }

  public List<AttachmentEntity> attachments() {
    return attachments_List;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onClickAttachment(
      Function1<? super AttachmentEntity, Unit> onClickAttachment) {
    onMutation();
    this.onClickAttachment_Function1 = onClickAttachment;
    return this;
  }

  public Function1<? super AttachmentEntity, Unit> onClickAttachment() {
    return onClickAttachment_Function1;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ onClickActionMenu(
      Function1<? super TeamActionMenu, Unit> onClickActionMenu) {
    onMutation();
    this.onClickActionMenu_Function1 = onClickActionMenu;
    return this;
  }

  public Function1<? super TeamActionMenu, Unit> onClickActionMenu() {
    return onClickActionMenu_Function1;
  }

  /**
   * The id overloads only narrow the return type so chained calls keep this class. The id itself
   * is computed by the base model.
   */
  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Always throws, because the view comes from buildView rather than a layout resource.
   */
  @Override
  public TeamChatMessageListWithAttachmentItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row. In a grid with 3 spans, the message takes all 3, whatever its
    // position or the item count.
    return totalSpanCount;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 so the view type is not taken from a layout id, which this model does not have.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TeamChatMessageListWithAttachmentItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bits means a reset model fails addTo until every required value is set again.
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
    attachments_List = null;
    onClickAttachment_Function1 = null;
    onClick_Function0 = null;
    onClickActionMenu_Function1 = null;
    // Local state is cleared first, then the base model resets its own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamChatMessageListWithAttachmentItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamChatMessageListWithAttachmentItemModel_ that = (TeamChatMessageListWithAttachmentItemModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are still
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Same field order and null-safe comparison as hashCode, which keeps the two consistent. Equal
    // models always produce equal hashes.
    if (isMyMessage_Boolean != that.isMyMessage_Boolean) return false;
    if (messageId_Int != that.messageId_Int) return false;
    if (isDeleted_Boolean != that.isDeleted_Boolean) return false;
    // Lists and strings use their own equals, so a new list with the same elements counts as
    // unchanged and causes no rebind.
    if (actionMenuList_List != null ? !actionMenuList_List.equals(that.actionMenuList_List) : that.actionMenuList_List != null) return false;
    if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) return false;
    if (fullName_String != null ? !fullName_String.equals(that.fullName_String) : that.fullName_String != null) return false;
    if (timeSend_String != null ? !timeSend_String.equals(that.timeSend_String) : that.timeSend_String != null) return false;
    if (edited_Boolean != that.edited_Boolean) return false;
    if (message_String != null ? !message_String.equals(that.message_String) : that.message_String != null) return false;
    if (attachments_List != null ? !attachments_List.equals(that.attachments_List) : that.attachments_List != null) return false;
    // Callbacks compare by presence only, so a fresh lambda instance on each rebuild does not mark
    // the row as changed.
    if ((onClickAttachment_Function1 == null) != (that.onClickAttachment_Function1 == null)) return false;
    if ((onClick_Function0 == null) != (that.onClick_Function0 == null)) return false;
    if ((onClickActionMenu_Function1 == null) != (that.onClickActionMenu_Function1 == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's contribution. Integer overflow wraps
    // silently, which is harmless for a hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isMyMessage_Boolean ? 1 : 0);
    // messageId contributes its raw value. Two models that differ only in messageId (1 versus 2)
    // end up with hashes that differ by 31 raised to the 11th power, wrapped to int, because
    // eleven more steps follow this one.
    result = 31 * result + messageId_Int;
    result = 31 * result + (isDeleted_Boolean ? 1 : 0);
    result = 31 * result + (actionMenuList_List != null ? actionMenuList_List.hashCode() : 0);
    result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
    result = 31 * result + (fullName_String != null ? fullName_String.hashCode() : 0);
    result = 31 * result + (timeSend_String != null ? timeSend_String.hashCode() : 0);
    result = 31 * result + (edited_Boolean ? 1 : 0);
    result = 31 * result + (message_String != null ? message_String.hashCode() : 0);
    result = 31 * result + (attachments_List != null ? attachments_List.hashCode() : 0);
    // Callbacks add 1 when present and 0 when absent, matching how equals treats them.
    result = 31 * result + (onClickAttachment_Function1 != null ? 1 : 0);
    result = 31 * result + (onClick_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickActionMenu_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields only. Listeners and callbacks are left out, and the base model's
    // description is appended after the closing brace.
    return "TeamChatMessageListWithAttachmentItemModel_{"
        + "isMyMessage_Boolean=" + isMyMessage_Boolean
        + ", messageId_Int=" + messageId_Int
        + ", isDeleted_Boolean=" + isDeleted_Boolean
        + ", actionMenuList_List=" + actionMenuList_List
        + ", avatar_String=" + avatar_String
        + ", fullName_String=" + fullName_String
        + ", timeSend_String=" + timeSend_String
        + ", edited_Boolean=" + edited_Boolean
        + ", message_String=" + message_String
        + ", attachments_List=" + attachments_List
        + "}"
        + super.toString();
  }
}
