/*
 * Epoxy model that describes one team-chat row and pushes its values into a programmatically built
 * TeamChatListItem view. Callers set fields through chained setters, then addTo checks that
 * avatar, title, lastMessage and timeSend were supplied before the model joins the controller. On
 * binding, every attribute is applied to a fresh view, or only the changed ones when a previous
 * model of this class is given. equals and hashCode cover the same attributes so the controller
 * can diff models, and unbind clears the view's click handler.
 */
package com.dorvario.teams.adapters.teamchats;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.chat.TeamChatTypeEnum;

import java.util.BitSet;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TeamChatListItemModel_ extends EpoxyModel<TeamChatListItem> implements GeneratedModel<TeamChatListItem>, TeamChatListItemModelBuilder {
  private OnModelBoundListener<TeamChatListItemModel_, TeamChatListItem> onModelBoundListener;
  private OnModelUnboundListener<TeamChatListItemModel_, TeamChatListItem> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<TeamChatListItemModel_, TeamChatListItem> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TeamChatListItemModel_, TeamChatListItem> onModelVisibilityChangedListener;

  /**
   * Tracks which required attributes were set: bit 2 avatar, 5 title, 6 lastMessage, 9 timeSend.
   * Only those four setters set bits, and reset clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(12);

  private int chatId = 0;

  private boolean isAdmin = false;

  private Pair<String, ? extends TeamChatTypeEnum> avatar;

  private boolean userStatus = false;

  private boolean thisMyChat = false;

  private String title;

  private String lastMessage;

  private int streamTypeTitle = 0;

  private boolean showStreamCall = false;

  private String timeSend;

  private int newMessageCounter = 0;

  private Function0<Unit> onClick = null;

  /**
   * Fails with IllegalStateException if any required attribute was never set. For example, a model
   * with title, avatar and timeSend but no lastMessage throws on the bit 6 check, which runs
   * first.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Debug validation runs before the required-attribute checks, so a model that fails both
    // reports the debug problem first.
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for lastMessage");
    }
    if (!assignedAttributes.get(9)) {
      throw new IllegalStateException("A value is required for timeSend");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for avatar");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  /**
   * Creates the view in code rather than inflating a layout, filling the parent's width and
   * wrapping its content's height.
   */
  @Override
  public TeamChatListItem buildView(ViewGroup parent) {
    TeamChatListItem v = new TeamChatListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamChatListItem object,
      final int position) {
    // Ensures the model was not changed after it was added, since the controller diffed it using
    // its state at that moment.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Full bind for a new or recycled view: all twelve attributes are applied, including nulls and
   * defaults.
   */
  @Override
  public void bind(TeamChatListItem object) {
    super.bind(object);
    object.onClick(onClick);
    object.userStatus(userStatus);
    object.chatId(chatId);
    object.thisMyChat(thisMyChat);
    object.lastMessage(lastMessage);
    object.timeSend(timeSend);
    object.newMessageCounter(newMessageCounter);
    object.isAdmin(isAdmin);
    object.avatar(avatar);
    object.title(title);
    object.streamTypeTitle(streamTypeTitle);
    object.showStreamCall(showStreamCall);
  }

  /**
   * Partial bind: when the previous model is also a TeamChatListItemModel_, only attributes that
   * differ are pushed, which saves work on rows that update often.
   */
  @Override
  public void bind(TeamChatListItem object, EpoxyModel previousModel) {
    // Any other previous model type gives no usable state to compare against, so the full bind
    // runs instead.
    if (!(previousModel instanceof TeamChatListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatListItemModel_ that = (TeamChatListItemModel_) previousModel;
    super.bind(object);
    // onClick is compared only by whether it is null, the same rule used by equals and hashCode,
    // so one non-null handler followed by another non-null handler is not re-applied here.
    if ((onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    if (userStatus != that.userStatus) {
      object.userStatus(userStatus);
    }
    if (chatId != that.chatId) {
      object.chatId(chatId);
    }
    if (thisMyChat != that.thisMyChat) {
      object.thisMyChat(thisMyChat);
    }
    // The null-safe comparison treats two nulls as equal and re-applies the value when exactly one
    // side is null or the strings differ.
    if ((lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null)) {
      object.lastMessage(lastMessage);
    }
    if ((timeSend != null ? !timeSend.equals(that.timeSend) : that.timeSend != null)) {
      object.timeSend(timeSend);
    }
    if (newMessageCounter != that.newMessageCounter) {
      object.newMessageCounter(newMessageCounter);
    }
    if (isAdmin != that.isAdmin) {
      object.isAdmin(isAdmin);
    }
    if ((avatar != null ? !avatar.equals(that.avatar) : that.avatar != null)) {
      object.avatar(avatar);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.title(title);
    }
    if (streamTypeTitle != that.streamTypeTitle) {
      object.streamTypeTitle(streamTypeTitle);
    }
    if (showStreamCall != that.showStreamCall) {
      object.showStreamCall(showStreamCall);
    }
  }

  /**
   * The bound listener runs before validation, so a listener that mutates the model makes this
   * check fail.
   */
  @Override
  public void handlePostBind(final TeamChatListItem object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatListItemModel_ onBind(
      OnModelBoundListener<TeamChatListItemModel_, TeamChatListItem> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  /**
   * The unbind listener runs first, then the click handler is removed so a recycled view cannot
   * invoke this model's callback.
   */
  @Override
  public void unbind(TeamChatListItem object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Only onClick is cleared; the other attributes stay on the view until the next bind
    // overwrites them.
    object.onClick(null);
  }

  @Override
  public TeamChatListItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatListItemModel_, TeamChatListItem> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TeamChatListItem object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Like the other listener setters, it calls onMutation first, so replacing a listener counts as
   * a change to the model.
   */
  @Override
  public TeamChatListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatListItemModel_, TeamChatListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatListItem object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatListItemModel_, TeamChatListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  /**
   * Each setter calls onMutation before storing its value, which lets the base model detect
   * changes made after the model was added.
   */
  @Override
  public TeamChatListItemModel_ chatId(int chatId) {
    onMutation();
    this.chatId = chatId;
    return this;
  }

  public int chatId() {
    return chatId;
  }

  @Override
  public TeamChatListItemModel_ isAdmin(boolean isAdmin) {
    onMutation();
    this.isAdmin = isAdmin;
    return this;
  }

  public boolean isAdmin() {
    return isAdmin;
  }

  /**
   * Required attribute: null is rejected before bit 2 is set, so the bit is only set once a real
   * value has been stored.
   */
  @Override
  public TeamChatListItemModel_ avatar(Pair<String, ? extends TeamChatTypeEnum> avatar) {
    if (avatar == null) {
      throw new IllegalArgumentException("avatar cannot be null");
    }
    assignedAttributes.set(2);
    onMutation();
    this.avatar = avatar;
    return this;
  }

  public Pair<String, ? extends TeamChatTypeEnum> avatar() {
    return avatar;
  }

  @Override
  public TeamChatListItemModel_ userStatus(boolean userStatus) {
    onMutation();
    this.userStatus = userStatus;
    return this;
  }

  public boolean userStatus() {
    return userStatus;
  }

  @Override
  public TeamChatListItemModel_ thisMyChat(boolean thisMyChat) {
    onMutation();
    this.thisMyChat = thisMyChat;
    return this;
  }

  public boolean thisMyChat() {
    return thisMyChat;
  }

  /**
   * Required attribute: rejects null, then sets bit 5 for addTo's check.
   */
  @Override
  public TeamChatListItemModel_ title(String title) {
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes.set(5);
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  /**
   * Required attribute: rejects null, then sets bit 6.
   */
  @Override
  public TeamChatListItemModel_ lastMessage(String lastMessage) {
    if (lastMessage == null) {
      throw new IllegalArgumentException("lastMessage cannot be null");
    }
    assignedAttributes.set(6);
    onMutation();
    this.lastMessage = lastMessage;
    return this;
  }

  public String lastMessage() {
    return lastMessage;
  }

  @Override
  public TeamChatListItemModel_ streamTypeTitle(int streamTypeTitle) {
    onMutation();
    this.streamTypeTitle = streamTypeTitle;
    return this;
  }

  public int streamTypeTitle() {
    return streamTypeTitle;
  }

  @Override
  public TeamChatListItemModel_ showStreamCall(boolean showStreamCall) {
    onMutation();
    this.showStreamCall = showStreamCall;
    return this;
  }

  public boolean showStreamCall() {
    return showStreamCall;
  }

  /**
   * Required attribute: rejects null, then sets bit 9.
   */
  @Override
  public TeamChatListItemModel_ timeSend(String timeSend) {
    if (timeSend == null) {
      throw new IllegalArgumentException("timeSend cannot be null");
    }
    assignedAttributes.set(9);
    onMutation();
    this.timeSend = timeSend;
    return this;
  }

  public String timeSend() {
    return timeSend;
  }

  @Override
  public TeamChatListItemModel_ newMessageCounter(int newMessageCounter) {
    onMutation();
    this.newMessageCounter = newMessageCounter;
    return this;
  }

  public int newMessageCounter() {
    return newMessageCounter;
  }

  /**
   * Optional; null is allowed and passed to the view as is.
   */
  @Override
  public TeamChatListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public TeamChatListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamChatListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamChatListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TeamChatListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamChatListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Always throws, because the view is built in code and there is no layout resource.
   */
  @Override
  public TeamChatListItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamChatListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every attribute and listener to its default and clears the required bits, so the model
   * must be filled in again before addTo succeeds.
   */
  @Override
  public TeamChatListItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    chatId = 0;
    isAdmin = false;
    avatar = null;
    userStatus = false;
    thisMyChat = false;
    title = null;
    lastMessage = null;
    streamTypeTitle = 0;
    showStreamCall = false;
    timeSend = null;
    newMessageCounter = 0;
    onClick = null;
    super.reset();
    return this;
  }

  /**
   * Listeners and onClick count only by nullness, so two models that differ only in which lambda
   * they hold compare equal and do not trigger a rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamChatListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TeamChatListItemModel_ that = (TeamChatListItemModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (chatId != that.chatId) {
      return false;
    }
    if (isAdmin != that.isAdmin) {
      return false;
    }
    if ((avatar != null ? !avatar.equals(that.avatar) : that.avatar != null)) {
      return false;
    }
    if (userStatus != that.userStatus) {
      return false;
    }
    if (thisMyChat != that.thisMyChat) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((lastMessage != null ? !lastMessage.equals(that.lastMessage) : that.lastMessage != null)) {
      return false;
    }
    if (streamTypeTitle != that.streamTypeTitle) {
      return false;
    }
    if (showStreamCall != that.showStreamCall) {
      return false;
    }
    if ((timeSend != null ? !timeSend.equals(that.timeSend) : that.timeSend != null)) {
      return false;
    }
    if (newMessageCounter != that.newMessageCounter) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the fields with multiplier 31 in the same order and on the same terms as equals. For
   * example, a model with only onModelBoundListener set contributes 1 at that step, while each
   * unset listener contributes 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + chatId;
    result = 31 * result + (isAdmin ? 1 : 0);
    result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
    result = 31 * result + (userStatus ? 1 : 0);
    result = 31 * result + (thisMyChat ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (lastMessage != null ? lastMessage.hashCode() : 0);
    result = 31 * result + streamTypeTitle;
    result = 31 * result + (showStreamCall ? 1 : 0);
    result = 31 * result + (timeSend != null ? timeSend.hashCode() : 0);
    result = 31 * result + newMessageCounter;
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Leaves out listeners and onClick and appends the base model's text.
   */
  @Override
  public String toString() {
    return "TeamChatListItemModel_{" +
        "chatId_Int=" + chatId +
        ", isAdmin_Boolean=" + isAdmin +
        ", avatar_Pair=" + avatar +
        ", userStatus_Boolean=" + userStatus +
        ", thisMyChat_Boolean=" + thisMyChat +
        ", title_String=" + title +
        ", lastMessage_String=" + lastMessage +
        ", streamTypeTitle_Int=" + streamTypeTitle +
        ", showStreamCall_Boolean=" + showStreamCall +
        ", timeSend_String=" + timeSend +
        ", newMessageCounter_Int=" + newMessageCounter +
        "}" + super.toString();
  }

  /**
   * Always takes the full row: with a grid of 3 spans the result is 3, so each chat row spans the
   * whole width.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns a fixed view type of 0 instead of deriving one from a layout, because getDefaultLayout
   * throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
