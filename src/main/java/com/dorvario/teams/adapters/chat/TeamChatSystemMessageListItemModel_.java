/*
 * An Epoxy model that builds a TeamChatSystemMessageListItem in code and binds one required
 * string, systemMessage, to it. A caller sets systemMessage, and optionally an id and listeners,
 * through the chained setters, then adds the model to an EpoxyController; addTo throws if the
 * message was never set. The message, and whether each listener is present, feed equals and
 * hashCode, which Epoxy uses to diff models and to detect changes made after a model was added.
 * Binding pushes the message to the view, or on a partial rebind only when it differs from the
 * previous model's value.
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

/**
 * Epoxy model for a TeamChatSystemMessageListItem built in code. Required attributes must be set before the model is
 * added, and layout resources are rejected.
 */
public class TeamChatSystemMessageListItemModel_ extends EpoxyModel<TeamChatSystemMessageListItem> implements GeneratedModel<TeamChatSystemMessageListItem>, TeamChatSystemMessageListItemModelBuilder {
  /**
   * Bit 0 records whether systemMessage was set. It is the only bit used, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  private OnModelBoundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until systemMessage is called. The setter refuses null, so after a successful set
   * this holds a non-null value until reset.
   */
  private String systemMessage_String = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required check comes after super.addTo, so the exception is thrown with the model
    // already handed to the controller.
    addWithDebugValidation(controller);
    // Checks the flag rather than the field, so only a call to systemMessage satisfies the
    // requirement.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for systemMessage");
    }
  }

  @Override
  public TeamChatSystemMessageListItem buildView(ViewGroup parent) {
    TeamChatSystemMessageListItem v = new TeamChatSystemMessageListItem(parent.getContext());
    // Sets full parent width and content height here, because no layout resource supplies the
    // params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamChatSystemMessageListItem object, final int position) {
    // Throws if the model's state, as measured by its hashCode, differs from the state recorded
    // when it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TeamChatSystemMessageListItem object) {
    super.bind(object);
    object.systemMessage(systemMessage_String);
  }

  @Override
  public void bind(final TeamChatSystemMessageListItem object, EpoxyModel previousModel) {
    // A previous model of another class leaves nothing to compare against, so this falls back to a
    // full bind.
    if (!(previousModel instanceof TeamChatSystemMessageListItemModel_)) {
      bind(object);
      return;
    }
    TeamChatSystemMessageListItemModel_ that = (TeamChatSystemMessageListItemModel_) previousModel;
    super.bind(object);
    // A null-safe inequality test: a previous "joined" and a new "joined" skip the call, while a
    // previous null and a new "left" make it.
    if ((systemMessage_String != null ? !systemMessage_String.equals(that.systemMessage_String) : that.systemMessage_String != null)) {
      object.systemMessage(systemMessage_String);
    }
  }

  @Override
  public void handlePostBind(final TeamChatSystemMessageListItem object, int position) {
    // The bound listener runs before the post-bind check, so a listener that changes the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamChatSystemMessageListItemModel_ onBind(OnModelBoundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener) {
    // Every setter calls onMutation before writing, so the base model is told of each field change
    // before it happens.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamChatSystemMessageListItem object) {
    super.unbind(object);
    // The unbound listener runs after the base unbind has finished.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TeamChatSystemMessageListItemModel_ onUnbind(OnModelUnboundListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TeamChatSystemMessageListItem object) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamChatSystemMessageListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TeamChatSystemMessageListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamChatSystemMessageListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamChatSystemMessageListItemModel_, TeamChatSystemMessageListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ systemMessage(String systemMessage) {
    // Null is refused before the flag is set, so a failed call leaves the model still counted as
    // having no message.
    if (systemMessage == null) {
      throw new IllegalArgumentException("systemMessage cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.systemMessage_String = systemMessage;
    return this;
  }

  public String systemMessage() {
    return systemMessage_String;
  }

  /**
   * Each id overload returns this model's own type, so a chain can continue with model-specific
   * setters.
   */
  @Override
  public TeamChatSystemMessageListItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ layout(int layoutRes) {
    // The view comes from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamChatSystemMessageListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamChatSystemMessageListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamChatSystemMessageListItemModel_ reset() {
    // Clears the listeners, the set flag and the message, so the model reads as new and addTo will
    // again require systemMessage.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.systemMessage_String = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamChatSystemMessageListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TeamChatSystemMessageListItemModel_ that = (TeamChatSystemMessageListItemModel_) o;
    // Listeners are compared only by presence: two models that each have some onBind listener are
    // equal however those listeners differ, so swapping one listener for another is not a change.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if ((systemMessage_String != null ? !systemMessage_String.equals(that.systemMessage_String) : that.systemMessage_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals, with each listener adding 1 or 0. With base hash h, only the bound listener
    // set and a null message, the result is ((((h*31+1)*31+0)*31+0)*31+0)*31+0.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (systemMessage_String != null ? systemMessage_String.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    return "TeamChatSystemMessageListItemModel_{" +
        "systemMessage_String=" + systemMessage_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full span count, so in a grid each message gets its own row; with 3 spans this
    // returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
