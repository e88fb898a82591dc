/*
 * Connects a TeamTypeChatListItem section header to an Epoxy controller. Each setter records its
 * value, marks a bit and calls onMutation. addTo then demands the title, buildView creates the
 * header in code, and bind pushes all seven values into it or, given a previous model of this
 * class, only the ones that differ. equals and hashCode cover the same values so Epoxy's diffing
 * can skip unchanged headers, and unbind strips both click handlers before the view is reused.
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

import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a TeamTypeChatListItem built in code. Required attributes must be set before the model is
 * added, and layout resources are rejected.
 */
public class TeamTypeChatListItemModel_ extends EpoxyModel<TeamTypeChatListItem> implements GeneratedModel<TeamTypeChatListItem>, TeamTypeChatListItemModelBuilder {
  /**
   * There is one bit per attribute in setter order: 0 title, 1 showUnreadCounter, 2 unreadCounter,
   * 3 showStreamCall, 4 arrowExpandState, 5 onClickCreateNewChat, 6 onClickExpandNarrow. Only bit
   * 0 is checked.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  /**
   * These optional listeners serve bind, unbind and visibility events; none is required, and each
   * counts in equals only by presence.
   */
  private OnModelBoundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private String title_String = null;
  /**
   * Values left unset keep these defaults: a hidden counter holding 0, no call badge, a collapsed
   * arrow and no click handlers.
   */
  private boolean showUnreadCounter_boolean = false;
  private int unreadCounter_int = 0;
  private boolean showStreamCall_boolean = false;
  private boolean arrowExpandState_boolean = false;
  /**
   * Lambdas are kept as passed and handed to the view on bind; a null one removes that listener
   * there.
   */
  private Function0<Unit> onClickCreateNewChat_Function0 = null;
  private Function0<Unit> onClickExpandNarrow_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The title check follows the controller add, so a header missing its title throws out of the
    // controller's model building.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public TeamTypeChatListItem buildView(ViewGroup parent) {
    TeamTypeChatListItem v = new TeamTypeChatListItem(parent.getContext());
    // The header takes the full parent width and wraps its height, since no layout resource
    // supplies params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamTypeChatListItem object, final int position) {
    // Throws if the model's state no longer matches the state recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TeamTypeChatListItem object) {
    super.bind(object);
    object.title(title_String);
    // showUnreadCounter and unreadCounter both write the counter text view, one its visibility and
    // one its text, so a hidden counter still holds the latest number.
    object.showUnreadCounter(showUnreadCounter_boolean);
    object.unreadCounter(unreadCounter_int);
    object.showStreamCall(showStreamCall_boolean);
    object.arrowExpandState(arrowExpandState_boolean);
    object.onClickCreateNewChat(onClickCreateNewChat_Function0);
    object.onClickExpandNarrow(onClickExpandNarrow_Function0);
  }

  @Override
  public void bind(final TeamTypeChatListItem object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared, so every value is pushed.
    if (!(previousModel instanceof TeamTypeChatListItemModel_)) {
      bind(object);
      return;
    }
    TeamTypeChatListItemModel_ that = (TeamTypeChatListItemModel_) previousModel;
    // The base bind runs on this path too, before the per-value checks.
    super.bind(object);
    // Title changes are found with null-safe equals.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.title(title_String);
    }
    if (showUnreadCounter_boolean != that.showUnreadCounter_boolean) {
      object.showUnreadCounter(showUnreadCounter_boolean);
    }
    // Primitive values are compared directly. Example: if the previous header had unreadCounter 2
    // and this one has 5, with all else equal, only unreadCounter(5) reaches the view.
    if (unreadCounter_int != that.unreadCounter_int) {
      object.unreadCounter(unreadCounter_int);
    }
    if (showStreamCall_boolean != that.showStreamCall_boolean) {
      object.showStreamCall(showStreamCall_boolean);
    }
    if (arrowExpandState_boolean != that.arrowExpandState_boolean) {
      object.arrowExpandState(arrowExpandState_boolean);
    }
    // Click handlers are reapplied only when one side is null and the other is not. A new non-null
    // lambda replacing an old one leaves the view's current listener in place, since equals also
    // ignores which lambda is held.
    if (((onClickCreateNewChat_Function0 == null) != (that.onClickCreateNewChat_Function0 == null))) {
      object.onClickCreateNewChat(onClickCreateNewChat_Function0);
    }
    if (((onClickExpandNarrow_Function0 == null) != (that.onClickExpandNarrow_Function0 == null))) {
      object.onClickExpandNarrow(onClickExpandNarrow_Function0);
    }
  }

  @Override
  public void handlePostBind(final TeamTypeChatListItem object, int position) {
    // The bound listener sees the filled view, and the check after it throws if the listener
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamTypeChatListItemModel_ onBind(OnModelBoundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener) {
    // onMutation runs before each write so Epoxy can reject changes to a model that has already
    // been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamTypeChatListItem object) {
    // The base unbind and the user's unbind listener run before the handlers are cleared, so the
    // listener still sees the view with them set.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both handlers are cleared so a recycled header does not keep this model's lambdas.
    object.onClickCreateNewChat(null);
    object.onClickExpandNarrow(null);
  }

  @Override
  public TeamTypeChatListItemModel_ onUnbind(OnModelUnboundListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TeamTypeChatListItem object) {
    // The user listener hears the change before Epoxy's own visibility handling runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamTypeChatListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TeamTypeChatListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamTypeChatListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamTypeChatListItemModel_, TeamTypeChatListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ title(String title) {
    // A null title fails at once, before the bit is set or the model is marked changed.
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
  public TeamTypeChatListItemModel_ showUnreadCounter(boolean showUnreadCounter) {
    // The remaining setters take any value, including negative counts or null lambdas, and only
    // record that they were called.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.showUnreadCounter_boolean = showUnreadCounter;
    return this;
  }

  public boolean showUnreadCounter() {
    return showUnreadCounter_boolean;
  }

  @Override
  public TeamTypeChatListItemModel_ unreadCounter(int unreadCounter) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.unreadCounter_int = unreadCounter;
    return this;
  }

  public int unreadCounter() {
    return unreadCounter_int;
  }

  @Override
  public TeamTypeChatListItemModel_ showStreamCall(boolean showStreamCall) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.showStreamCall_boolean = showStreamCall;
    return this;
  }

  public boolean showStreamCall() {
    return showStreamCall_boolean;
  }

  @Override
  public TeamTypeChatListItemModel_ arrowExpandState(boolean arrowExpandState) {
    // true shows the section as expanded and false as collapsed, through the arrow's rotation on
    // bind.
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.arrowExpandState_boolean = arrowExpandState;
    return this;
  }

  public boolean arrowExpandState() {
    return arrowExpandState_boolean;
  }

  @Override
  public TeamTypeChatListItemModel_ onClickCreateNewChat(Function0<Unit> onClickCreateNewChat) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.onClickCreateNewChat_Function0 = onClickCreateNewChat;
    return this;
  }

  public Function0<Unit> onClickCreateNewChat() {
    return onClickCreateNewChat_Function0;
  }

  @Override
  public TeamTypeChatListItemModel_ onClickExpandNarrow(Function0<Unit> onClickExpandNarrow) {
    // The lambda becomes the header's whole-row click handler when bound.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.onClickExpandNarrow_Function0 = onClickExpandNarrow;
    return this;
  }

  public Function0<Unit> onClickExpandNarrow() {
    return onClickExpandNarrow_Function0;
  }

  @Override
  public TeamTypeChatListItemModel_ id(long id) {
    // Each id overload defers to the base id and returns this for chaining.
    super.id(id);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ layout(int layoutRes) {
    // Refused because buildView creates the view in code; getDefaultLayout refuses likewise.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamTypeChatListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamTypeChatListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamTypeChatListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With the bits cleared, addTo throws until a title is set again, and every value returns to
    // its field default.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title_String = null;
    this.showUnreadCounter_boolean = false;
    this.unreadCounter_int = 0;
    this.showStreamCall_boolean = false;
    this.arrowExpandState_boolean = false;
    this.onClickCreateNewChat_Function0 = null;
    this.onClickExpandNarrow_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamTypeChatListItemModel_)) {
      return false;
    }
    // The base comparison, which covers fields such as the id, must pass first.
    if (!super.equals(o)) {
      return false;
    }
    TeamTypeChatListItemModel_ that = (TeamTypeChatListItemModel_) o;
    // Listeners and lambdas count only by presence. Example: two headers titled "Direct", each
    // with counter 3, the same flags and its own create-chat lambda, are equal even though the
    // lambdas differ.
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
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      return false;
    }
    // The four primitive attributes must match exactly, so a change in unreadCounter alone makes
    // the models unequal and the header is rebound.
    if ((showUnreadCounter_boolean != that.showUnreadCounter_boolean)) {
      return false;
    }
    if ((unreadCounter_int != that.unreadCounter_int)) {
      return false;
    }
    if ((showStreamCall_boolean != that.showStreamCall_boolean)) {
      return false;
    }
    if ((arrowExpandState_boolean != that.arrowExpandState_boolean)) {
      return false;
    }
    if (((onClickCreateNewChat_Function0 == null) != (that.onClickCreateNewChat_Function0 == null))) {
      return false;
    }
    if (((onClickExpandNarrow_Function0 == null) != (that.onClickExpandNarrow_Function0 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Factor 31 mixes the same values as equals: presence as 1 or 0, the title's hash and the raw
    // counter, so equal models hash alike.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title_String != null ? title_String.hashCode() : 0);
    _result = 31 * _result + (showUnreadCounter_boolean ? 1 : 0);
    _result = 31 * _result + unreadCounter_int;
    _result = 31 * _result + (showStreamCall_boolean ? 1 : 0);
    _result = 31 * _result + (arrowExpandState_boolean ? 1 : 0);
    _result = 31 * _result + (onClickCreateNewChat_Function0 != null ? 1 : 0);
    _result = 31 * _result + (onClickExpandNarrow_Function0 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the title and the four primitive values, but not the listeners or lambdas.
    return "TeamTypeChatListItemModel_{" +
        "title_String=" + title_String +
        ", " + "showUnreadCounter_boolean=" + showUnreadCounter_boolean +
        ", " + "unreadCounter_int=" + unreadCounter_int +
        ", " + "showStreamCall_boolean=" + showStreamCall_boolean +
        ", " + "arrowExpandState_boolean=" + arrowExpandState_boolean +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header takes the full span count, so in a grid it fills a whole line.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
