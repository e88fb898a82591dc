/*
 * Connects a TeamSimpleTypeChatListItem to an Epoxy controller. Setters record their values, mark
 * them in a bit set and call onMutation. addTo then requires the title, buildView creates the view
 * in code, and bind pushes the values into it: all of them on a first bind, or only the changed
 * ones when a previous model is given. equals and hashCode cover the same values, which lets
 * Epoxy's diffing decide whether a row must be rebound, and unbind clears the click handler before
 * the view is reused.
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
 * Epoxy model for a TeamSimpleTypeChatListItem built in code. Required attributes must be set before the model is
 * added, and layout resources are rejected.
 */
public class TeamSimpleTypeChatListItemModel_ extends EpoxyModel<TeamSimpleTypeChatListItem> implements GeneratedModel<TeamSimpleTypeChatListItem>, TeamSimpleTypeChatListItemModelBuilder {
  /**
   * Bit 0 marks that title was set and bit 1 that onClick was set; only bit 0 is checked, in
   * addTo.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private OnModelBoundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Both attributes start null; title must be given through its setter before the model can be
   * added, while onClick may stay null.
   */
  private String title_String = null;
  private Function0<Unit> onClick_Function0 = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The title check runs after the model has joined the controller, so a missing title throws
    // out of the controller's model building.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public TeamSimpleTypeChatListItem buildView(ViewGroup parent) {
    TeamSimpleTypeChatListItem v = new TeamSimpleTypeChatListItem(parent.getContext());
    // Rows fill the parent's width and wrap their content's height, since no layout resource
    // supplies params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TeamSimpleTypeChatListItem object, final int position) {
    // Epoxy compares the model's state with the state recorded when it was added and throws if
    // they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final TeamSimpleTypeChatListItem object) {
    super.bind(object);
    object.title(title_String);
    object.onClick(onClick_Function0);
  }

  @Override
  public void bind(final TeamSimpleTypeChatListItem object, EpoxyModel previousModel) {
    // Without a previous model of this class nothing can be compared, so every value is pushed.
    if (!(previousModel instanceof TeamSimpleTypeChatListItemModel_)) {
      bind(object);
      return;
    }
    TeamSimpleTypeChatListItemModel_ that = (TeamSimpleTypeChatListItemModel_) previousModel;
    super.bind(object);
    // The title is compared by null-safe equals, so it is rewritten only when its text changed.
    if ((title_String != null ? !title_String.equals(that.title_String) : that.title_String != null)) {
      object.title(title_String);
    }
    // The click handler is compared only by being null or not. Swapping one non-null lambda for
    // another does not call onClick here, which matches equals, since that also ignores which
    // lambda is held.
    if (((onClick_Function0 == null) != (that.onClick_Function0 == null))) {
      object.onClick(onClick_Function0);
    }
  }

  @Override
  public void handlePostBind(final TeamSimpleTypeChatListItem object, int position) {
    // The bound listener runs after the view has its values, and the second check then throws if
    // that listener or bind changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ onBind(OnModelBoundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener) {
    // onMutation comes before the write so Epoxy can reject changes to a model that has already
    // been added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TeamSimpleTypeChatListItem object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Dropping the handler keeps a recycled view from firing this model's lambda when it is bound
    // for another row.
    object.onClick(null);
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ onUnbind(OnModelUnboundListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final TeamSimpleTypeChatListItem object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final TeamSimpleTypeChatListItem object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TeamSimpleTypeChatListItemModel_, TeamSimpleTypeChatListItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ title(String title) {
    // A null title fails at once, before any bit is set or the model is marked changed.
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
  public TeamSimpleTypeChatListItemModel_ onClick(Function0<Unit> onClick) {
    // onClick accepts null without a check; null means the row has no tap handler.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function0 = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return onClick_Function0;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(long id) {
    // Each id overload delegates to the base id and returns this model so calls can chain.
    super.id(id);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ layout(int layoutRes) {
    // The view is built in buildView, so layout resources are refused here and in
    // getDefaultLayout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TeamSimpleTypeChatListItemModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // With the bits cleared, addTo throws again until a new title is set.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.title_String = null;
    this.onClick_Function0 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TeamSimpleTypeChatListItemModel_)) {
      return false;
    }
    // Base fields such as the id must match before this model's own values are checked.
    if (!super.equals(o)) {
      return false;
    }
    TeamSimpleTypeChatListItemModel_ that = (TeamSimpleTypeChatListItemModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners are equal.
    // Example: two models, each with the title "Thread", no listeners and its own click lambda,
    // compare equal even though the lambdas differ.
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
    if (((onClick_Function0 == null) != (that.onClick_Function0 == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Factor 31 mixes the same values as equals. Each listener or lambda adds 1 when present and 0
    // when not, and the title adds its own hash, so equal models always hash alike.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (title_String != null ? title_String.hashCode() : 0);
    _result = 31 * _result + (onClick_Function0 != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Only the title is printed, followed by the base model's text.
    return "TeamSimpleTypeChatListItemModel_{" +
        "title_String=" + title_String +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the whole span count makes the row take a full line in a grid layout.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
