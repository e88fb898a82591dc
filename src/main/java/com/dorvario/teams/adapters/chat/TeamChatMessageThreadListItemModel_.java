/*
 * Describes one full-width row of a chat thread list for an Epoxy controller: it holds a member
 * list, a reply count and a click callback, and pushes them into a TeamChatMessageThreadListItem
 * that is built in code rather than from a layout. Each setter records the change through
 * onMutation and returns the model, so calls can be chained. addTo refuses a model whose
 * memberList was never set. The two-argument bind compares against the previously bound model and
 * updates only the properties that differ. equals and hashCode compare the callback and the
 * listeners only by whether they are set, never by identity.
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

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TeamChatMessageThreadListItemModel_ extends EpoxyModel<TeamChatMessageThreadListItem> implements GeneratedModel<TeamChatMessageThreadListItem>, TeamChatMessageThreadListItemModelBuilder {
  private OnModelBoundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that memberList was assigned. addTo reads it and reset clears it; no other bit is
   * touched here.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private List<String> memberList;

  /**
   * Default values that reset restores; unlike memberList, these two need not be set before addTo.
   */
  private int repliesCount = 0;

  private Function0<Unit> onClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been added, so leaving memberList unset fails when the
    // controller builds its models, not later when a row is bound.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for memberList");
    }
  }

  @Override
  public TeamChatMessageThreadListItem buildView(ViewGroup parent) {
    // The view has no layout resource behind it, which is why layout and getDefaultLayout throw;
    // it fills the parent's width and wraps its content height.
    TeamChatMessageThreadListItem v = new TeamChatMessageThreadListItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, TeamChatMessageThreadListItem object, final int position) {
    // Fails the bind if any setter was called after addTo, so changes must happen before the model
    // is handed to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(TeamChatMessageThreadListItem object) {
    super.bind(object);
    object.onClick(onClick);
    object.memberList(memberList);
    object.repliesCount(repliesCount);
  }

  @Override
  public void bind(TeamChatMessageThreadListItem object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so every property is
    // written.
    if (!(previousModel instanceof TeamChatMessageThreadListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatMessageThreadListItemModel_ that = (TeamChatMessageThreadListItemModel_) previousModel;
    super.bind(object);
    // The callback is compared only by null versus non-null. Replacing one non-null lambda with
    // another leaves the view holding the earlier one, matching how equals treats onClick.
    if ((onClick == null) != (that.onClick == null)) {
      object.onClick(onClick);
    }
    // Null-safe content comparison: if the old and new lists both hold ["a","b"], memberList is
    // not pushed again, even when they are different list objects.
    if (memberList != null ? !memberList.equals(that.memberList) : that.memberList != null) {
      object.memberList(memberList);
    }
    if (repliesCount != that.repliesCount) {
      object.repliesCount(repliesCount);
    }
  }

  @Override
  public void handlePostBind(TeamChatMessageThreadListItem object, int position) {
    // The bound listener sees a fully bound view; the validation after it catches any setter call
    // made from inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatMessageThreadListItemModel_ onBind(
      OnModelBoundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> listener) {
    // Each setter calls onMutation before storing its value, so a change after addTo reaches the
    // base class and the validate calls in handlePreBind and handlePostBind can detect it.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatMessageThreadListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the callback keeps a recycled view from firing a click for a model it no longer
    // shows.
    object.onClick(null);
  }

  @Override
  public TeamChatMessageThreadListItemModel_ onUnbind(
      OnModelUnboundListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TeamChatMessageThreadListItem object) {
    // The listener runs before the base class handles the same event; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatMessageThreadListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TeamChatMessageThreadListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatMessageThreadListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TeamChatMessageThreadListItemModel_, TeamChatMessageThreadListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ memberList(List<String> memberList) {
    // A null list is rejected before bit 0 is set, so a set bit always means a real list is
    // stored; repliesCount and onClick take any value, including null for onClick.
    if (memberList == null) {
      throw new IllegalArgumentException("memberList cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.memberList = memberList;
    return this;
  }

  public List<String> memberList() {
    return memberList;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ repliesCount(int repliesCount) {
    onMutation();
    this.repliesCount = repliesCount;
    return this;
  }

  public int repliesCount() {
    return repliesCount;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ layout(int layoutRes) {
    // Layout resources are rejected because buildView always creates the view itself.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic"
        + " views.");
  }

  @Override
  public TeamChatMessageThreadListItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the whole grid width; with 3 columns it returns 3, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  public TeamChatMessageThreadListItemModel_ reset() {
    // Returns every field and the assignment bit to their initial state, so memberList must be set
    // again before the next addTo.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    memberList = null;
    repliesCount = 0;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TeamChatMessageThreadListItemModel_)) return false;
    if (!super.equals(o)) return false;
    TeamChatMessageThreadListItemModel_ that = (TeamChatMessageThreadListItemModel_) o;
    // The listeners count only by whether they are present, so two models with different non-null
    // listeners still compare equal.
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
    if (memberList != null ? !memberList.equals(that.memberList) : that.memberList != null) {
      return false;
    }
    if (repliesCount != that.repliesCount) {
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
    // Each listener and onClick contributes 1 or 0 by presence, which keeps hashCode consistent
    // with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (memberList != null ? memberList.hashCode() : 0);
    // The count is mixed in directly; with no listeners and an empty list, going from repliesCount
    // 0 to 2 changes the hash by 2 times 31.
    result = 31 * result + repliesCount;
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two data fields are printed; the callback and listeners are left out.
    return "TeamChatMessageThreadListItemModel_{" +
        "memberList_List=" + memberList +
        ", repliesCount_Int=" + repliesCount +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
