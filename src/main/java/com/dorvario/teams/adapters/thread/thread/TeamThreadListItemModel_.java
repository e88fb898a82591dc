/*
 * Describes one thread row in an Epoxy list, backed by a TeamThreadListItem view that is built in
 * code rather than from a layout. The chained setters store the title, message list and the two
 * click callbacks, and record which required values were given. addTo rejects the model if title
 * or messageList is missing. A full bind pushes every value to the view, while the diff bind
 * pushes only values that differ from the previous model, and unbind clears the view's click
 * callbacks. equals and hashCode compare the title and list by value, but callbacks and listeners
 * only by whether they are null.
 */
package com.dorvario.teams.adapters.thread.thread;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.chatfilling.ChatFillingItem;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated model for {@link TeamThreadListItem}.
 */
public class TeamThreadListItemModel_ extends EpoxyModel<TeamThreadListItem> implements GeneratedModel<TeamThreadListItem>, TeamThreadListItemModelBuilder {
  private OnModelBoundListener<TeamThreadListItemModel_, TeamThreadListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TeamThreadListItemModel_, TeamThreadListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TeamThreadListItemModel_, TeamThreadListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TeamThreadListItemModel_, TeamThreadListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks title and bit 1 marks messageList; the title and messageList setters set them,
   * reset clears them and addTo reads them. The two click callbacks have no bit because they are
   * optional.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  private String title_String;

  private List<? extends ChatFillingItem> messageList_List;

  /**
   * Optional and null by default; a null here is passed to the view as is on full bind.
   */
  private Function0<Unit> onClickMoreReplies_Function0 = null;

  private Function0<Unit> onClickReplyInThread_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required checks run after the super call and debug validation, and messageList is
    // checked first, so a model missing both values fails with the messageList message.
    addWithDebugValidation(controller);

    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for messageList");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public TeamThreadListItem buildView(ViewGroup parent) {
    // Builds the view with the parent's context at full width and content height; layout resources
    // are never used, which is why layout and getDefaultLayout throw.
    TeamThreadListItem v = new TeamThreadListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamThreadListItem object, final int position) {
    // Relies on every setter calling onMutation, so a setter call after the model was added can be
    // detected here before binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamThreadListItem object) {
    super.bind(object);
    // A full bind always sets all four values, including null callbacks, so the view holds no
    // values from a previous model.
    object.messageList(messageList_List);
    object.onClickReplyInThread(onClickReplyInThread_Function0);
    object.title(title_String);
    object.onClickMoreReplies(onClickMoreReplies_Function0);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(TeamThreadListItem object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every value is pushed
    // through the full bind.
    if (!(previousModel instanceof TeamThreadListItemModel_)) {
      bind(object);
      return;
    }
    TeamThreadListItemModel_ that = (TeamThreadListItemModel_) previousModel;
    super.bind(object);
    // The list is compared with equals, so a new list holding equal items skips the call to
    // messageList on the view.
    if ((messageList_List != null ? !messageList_List.equals(that.messageList_List) : that.messageList_List != null)) {
      object.messageList(messageList_List);
    }
    // Callbacks are compared only by null-ness: swapping one non-null lambda for another non-null
    // lambda does not call the view, so the view keeps the lambda bound earlier.
    if ((onClickReplyInThread_Function0 == null) != (that.onClickReplyInThread_Function0 == null)) {
      object.onClickReplyInThread(onClickReplyInThread_Function0);
    }
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.title(title_String);
    }
    if ((onClickMoreReplies_Function0 == null) != (that.onClickMoreReplies_Function0 == null)) {
      object.onClickMoreReplies(onClickMoreReplies_Function0);
    }
  }

  @Override
  public void handlePostBind(final TeamThreadListItem object, int position) {
    // The bound listener runs before the second state check, so a change the listener makes to the
    // model is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamThreadListItemModel_ onBind(OnModelBoundListener<TeamThreadListItemModel_, TeamThreadListItem> listener) {
    // Each listener setter calls onMutation before assigning, so Epoxy can tell the model was
    // changed after being added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamThreadListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click callbacks are cleared, so a recycled view cannot run this model's lambdas;
    // title and list stay until the next bind overwrites them.
    object.onClickMoreReplies(null);
    object.onClickReplyInThread(null);
  }

  @Override
  public TeamThreadListItemModel_ onUnbind(OnModelUnboundListener<TeamThreadListItemModel_, TeamThreadListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TeamThreadListItem object) {
    // The registered listener is called before the base class's own handling of the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamThreadListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamThreadListItemModel_, TeamThreadListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final TeamThreadListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamThreadListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamThreadListItemModel_, TeamThreadListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamThreadListItemModel_ title(String title) {
    // The null check comes before the bit is set, so a rejected call leaves title unassigned and
    // addTo still fails.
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

  @Override
  public TeamThreadListItemModel_ messageList(List<? extends ChatFillingItem> messageList) {
    if (messageList == null) {
      throw new IllegalArgumentException("messageList cannot be null");
    }
    // Marks messageList as given; the list is stored as passed, without a copy.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.messageList_List = messageList;
    return this;
  }

  public List<? extends ChatFillingItem> messageList() {
    return messageList_List;
  }

  /**
   * Optional setter: no required bit, and null is accepted to remove the callback.
   */
  @Override
  public TeamThreadListItemModel_ onClickMoreReplies(Function0<Unit> onClickMoreReplies) {
    onMutation();
    this.onClickMoreReplies_Function0 = onClickMoreReplies;
    return this;
  }

  public Function0<Unit> onClickMoreReplies() {
    return onClickMoreReplies_Function0;
  }

  @Override
  public TeamThreadListItemModel_ onClickReplyInThread(Function0<Unit> onClickReplyInThread) {
    onMutation();
    this.onClickReplyInThread_Function0 = onClickReplyInThread;
    return this;
  }

  public Function0<Unit> onClickReplyInThread() {
    return onClickReplyInThread_Function0;
  }

  @Override
  public TeamThreadListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Each id overload hands its arguments to the EpoxyModel id method of the same shape and returns
   * this so calls can be chained.
   */
  @Override
  public TeamThreadListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ id(long id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because this model's view comes from buildView and has no layout resource.
   */
  @Override
  public TeamThreadListItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamThreadListItemModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamThreadListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamThreadListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears all listeners, values and required bits before the base reset, so addTo fails again
   * until title and messageList are set once more.
   */
  @Override
  public TeamThreadListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    title_String = null;
    messageList_List = null;
    onClickMoreReplies_Function0 = null;
    onClickReplyInThread_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TeamThreadListItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamThreadListItemModel_ that = (TeamThreadListItemModel_) o;
    // Listeners and callbacks count only by null-ness, so two models with different non-null
    // lambdas but the same title and list are equal and Epoxy's diff sees no change.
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
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    if ((messageList_List != null ? !messageList_List.equals(that.messageList_List) : that.messageList_List != null)) {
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

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 if set and 0 if null. For example, two
    // models with the same title and list and both callbacks set hash the same, whatever the
    // lambdas are.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (messageList_List != null ? messageList_List.hashCode() : 0);
    result = 31 * result + (onClickMoreReplies_Function0 != null ? 1 : 0);
    result = 31 * result + (onClickReplyInThread_Function0 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only title and messageList are printed, followed by the base class's string.
    return "TeamThreadListItemModel_{"
        + "title_String=" + title_String
        + ", messageList_List=" + messageList_List
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the row fills the whole width of a grid; with 3 spans it
    // takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed view type, since no layout resource exists to derive one from.
    return 0;
  }
}
