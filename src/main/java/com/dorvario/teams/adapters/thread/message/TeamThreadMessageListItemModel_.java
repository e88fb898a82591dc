/*
 * Epoxy model that holds the data for one thread message row and pushes it into a programmatically
 * built TeamThreadMessageListItem view. The setters store values and call onMutation, and the
 * title and messageList setters also mark a required bit; addTo refuses the model until both
 * required values are set. bind copies the stored values onto the view, fully or only where they
 * differ from a previous model, while handlePreBind and handlePostBind check that the model was
 * not changed after being added or during binding. equals and hashCode compare title and
 * messageList by value but the listeners and click callbacks only by whether they are null.
 */
package com.dorvario.teams.adapters.thread.message;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.storage.team.chat.TeamChatMessageStorageData;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TeamThreadMessageListItemModel_ extends EpoxyModel<TeamThreadMessageListItem> implements GeneratedModel<TeamThreadMessageListItem>, TeamThreadMessageListItemModelBuilder {
  private OnModelBoundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that title was set and bit 1 that messageList was set; the setters set them,
   * reset clears them and addTo checks them. Only these two bits are used here; the constructor
   * argument 4 is a size hint.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private String title_String;
  private TeamChatMessageStorageData messageList_TeamChatMessageStorageData;
  /**
   * Optional click callbacks default to null; bind passes them to the view as they are, null
   * included, and unbind clears them on the view.
   */
  private Function0<Unit> onClickMoreReplies_Function0 = null;
  private Function0<Unit> onClickReplyInThread_Function0 = null;

  public TeamThreadMessageListItemModel_() {
  }

  /**
   * The required checks run after the model is added; messageList is checked first, so if both
   * values are missing the exception names messageList.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for messageList");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  /**
   * The view is built in code rather than inflated, spanning the parent's full width and wrapping
   * its content in height; this is why layout() and getDefaultLayout() throw.
   */
  @Override
  public TeamThreadMessageListItem buildView(ViewGroup parent) {
    TeamThreadMessageListItem v = new TeamThreadMessageListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Runs before every bind and throws if the model's state differs from the state it had when
   * added to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamThreadMessageListItem dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind pushes all four values into the view, including null callbacks, so a recycled view
   * gets no callback left over from an earlier model.
   */
  @Override
  @SuppressWarnings({"unchecked", "MixedMutableAndImmutable"})
  public void bind(TeamThreadMessageListItem object) {
    super.bind(object);
    object.messageList(messageList_TeamChatMessageStorageData);
    object.onClickReplyInThread(onClickReplyInThread_Function0);
    object.title(title_String);
    object.onClickMoreReplies(onClickMoreReplies_Function0);
  }

  /**
   * Diff bind used when the view already shows previousModel, so only changed values reach the
   * view.
   */
  @Override
  @SuppressWarnings({"unchecked", "MixedMutableAndImmutable"})
  public void bind(TeamThreadMessageListItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so a full bind is done.
    if (!(previousModel instanceof TeamThreadMessageListItemModel_)) {
      bind(object);
      return;
    }
    TeamThreadMessageListItemModel_ that = (TeamThreadMessageListItemModel_) previousModel;
    super.bind(object);
    // Compared with equals: if the old and new titles are both "A" nothing is set; a new title of
    // "B" leads to object.title("B").
    if (messageList_TeamChatMessageStorageData != null ? !messageList_TeamChatMessageStorageData.equals(that.messageList_TeamChatMessageStorageData) : that.messageList_TeamChatMessageStorageData != null) {
      object.messageList(messageList_TeamChatMessageStorageData);
    }
    // Callbacks are compared only by null-ness: the view gets a new call only when one model has a
    // callback and the other has none.
    if ((onClickReplyInThread_Function0 == null) != (that.onClickReplyInThread_Function0 == null)) {
      object.onClickReplyInThread(onClickReplyInThread_Function0);
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.title(title_String);
    }
    if ((onClickMoreReplies_Function0 == null) != (that.onClickMoreReplies_Function0 == null)) {
      object.onClickMoreReplies(onClickMoreReplies_Function0);
    }
  }

  /**
   * The bound listener runs after the view is filled; the check after it also catches changes made
   * to the model inside bind or by the listener.
   */
  @Override
  public void handlePostBind(TeamThreadMessageListItem object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamThreadMessageListItemModel_ onBind(
      OnModelBoundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener) {
    // Every setter calls onMutation before storing its value, so the base model is told of each
    // change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener is notified first, then both click callbacks are cleared on the view;
   * title and messageList stay on the view until the next bind replaces them.
   */
  @Override
  public void unbind(TeamThreadMessageListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClickMoreReplies(null);
    object.onClickReplyInThread(null);
  }

  @Override
  public TeamThreadMessageListItemModel_ onUnbind(
      OnModelUnboundListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener runs before the base class handling of the same visibility event.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamThreadMessageListItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamThreadMessageListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Percentages and pixel sizes are forwarded unchanged to the listener, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamThreadMessageListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamThreadMessageListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamThreadMessageListItemModel_, TeamThreadMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is rejected with IllegalArgumentException, so a set title is never null; the required bit
   * is set before the value is stored.
   */
  @Override
  public TeamThreadMessageListItemModel_ title(String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.title_String = title;
    return this;
  }

  public String title() {
    return title_String;
  }

  /**
   * Same rule as title: null is rejected and bit 1 marks the required value as set.
   */
  @Override
  public TeamThreadMessageListItemModel_ messageList(TeamChatMessageStorageData messageList) {
    if (messageList == null) {
      throw new IllegalArgumentException("messageList cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.messageList_TeamChatMessageStorageData = messageList;
    return this;
  }

  public TeamChatMessageStorageData messageList() {
    return messageList_TeamChatMessageStorageData;
  }

  /**
   * Null is accepted here and no required bit is set; null means the view gets no callback at bind
   * time.
   */
  @Override
  public TeamThreadMessageListItemModel_ onClickMoreReplies(Function0<Unit> onClickMoreReplies) {
    onMutation();
    this.onClickMoreReplies_Function0 = onClickMoreReplies;
    return this;
  }

  public Function0<Unit> onClickMoreReplies() {
    return onClickMoreReplies_Function0;
  }

  @Override
  public TeamThreadMessageListItemModel_ onClickReplyInThread(Function0<Unit> onClickReplyInThread) {
    onMutation();
    this.onClickReplyInThread_Function0 = onClickReplyInThread;
    return this;
  }

  public Function0<Unit> onClickReplyInThread() {
    return onClickReplyInThread_Function0;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ id(CharSequence key, CharSequence... extraKeys) {
    super.id(key, extraKeys);
    return this;
  }

  /**
   * Only programmatic views are supported, so any layout resource is refused.
   */
  @Override
  public TeamThreadMessageListItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamThreadMessageListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  /**
   * The row always takes the whole grid width: with totalSpanCount 3, it returns 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public TeamThreadMessageListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamThreadMessageListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears all listeners, values and required bits, so the model must get a title and messageList
   * again before addTo succeeds.
   */
  @Override
  public TeamThreadMessageListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    messageList_TeamChatMessageStorageData = null;
    onClickMoreReplies_Function0 = null;
    onClickReplyInThread_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Equality drives Epoxy's diffing: two models with the same title and messageList and callbacks
   * set in the same places are equal even if the callback functions differ.
   */
  @SuppressWarnings({"unchecked", "MixedMutableAndImmutable"})
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamThreadMessageListItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamThreadMessageListItemModel_ that = (TeamThreadMessageListItemModel_) o;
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
    // A null title can occur only before the setter is called or after reset, and is equal only to
    // another null title.
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      return false;
    }
    if (messageList_TeamChatMessageStorageData != null ? !messageList_TeamChatMessageStorageData.equals(that.messageList_TeamChatMessageStorageData) : that.messageList_TeamChatMessageStorageData != null) {
      return false;
    }
    if ((onClickMoreReplies_Function0 == null) != (that.onClickMoreReplies_Function0 == null)) {
      return false;
    }
    if ((onClickReplyInThread_Function0 == null) != (that.onClickReplyInThread_Function0 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field, so equal models hash equally; each listener or callback adds 1
   * when present and 0 when absent, never its own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (messageList_TeamChatMessageStorageData != null ? messageList_TeamChatMessageStorageData.hashCode() : 0);
    result = 31 * result + (onClickMoreReplies_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickReplyInThread_Function0 != null ? 1 : 0);
    return result;
  }

  /**
   * Only title and messageList are printed, followed by the base model's text.
   */
  @Override
  public String toString() {
    return "TeamThreadMessageListItemModel_{"
        + "title_String=" + title_String
        + ", messageList_TeamChatMessageStorageData=" + messageList_TeamChatMessageStorageData +
        "}" + super.toString();
  }
}
