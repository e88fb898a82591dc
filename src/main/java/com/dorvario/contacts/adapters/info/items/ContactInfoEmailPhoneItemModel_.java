/*
 * Describes one contact email or phone row for an Epoxy list. Chained setters store a required
 * type and value, a nucleus flag and three optional click callbacks, and bind copies them onto a
 * ContactInfoEmailPhoneItem view built in code. The expected order is to configure with the
 * setters, call addTo, which rejects the model if type or value was never set, then let Epoxy
 * bind, diff-bind against the previous model and unbind. Every setter calls onMutation, so a model
 * must not change after it is added. equals and hashCode feed Epoxy's diffing and count callbacks
 * and listeners only by whether they are null.
 */
package com.dorvario.contacts.adapters.info.items;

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
 * Epoxy model for {@link ContactInfoEmailPhoneItem} views created programmatically.
 */
public class ContactInfoEmailPhoneItemModel_ extends EpoxyModel<ContactInfoEmailPhoneItem>
    implements GeneratedModel<ContactInfoEmailPhoneItem>, ContactInfoEmailPhoneItemModelBuilder {
  /**
   * Bit 0 marks that type was set and bit 1 that value was set; addTo checks both bits, and reset
   * clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  /**
   * Optional lifecycle listeners set through onBind, onUnbind and the two visibility methods; each
   * is invoked only when non-null, and equals and hashCode compare each one only by whether it is
   * null.
   */
  private OnModelBoundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Required text fields whose setters reject null, so a model that passed addTo holds a non-null
   * type and value until reset.
   */
  private String type;

  private String value;

  private boolean isNucleus = false;

  /**
   * Optional callbacks default to null and are passed to the view as they are; unbind sets them
   * back to null on the view.
   */
  private Function0<Unit> onClickVoiceCallBtn = null;

  private Function0<Unit> onClickMessageBtn = null;

  private Function0<Unit> onClickVideoCallBtn = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo and the debug validation run before the required-attribute checks, so a
    // missing type or value surfaces as an IllegalStateException as soon as the model is added.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for type");
    }
    if (!assignedAttributes_epoxyGeneratedModel.get(1)) {
      throw new IllegalStateException("A value is required for value");
    }
  }

  @Override
  public ContactInfoEmailPhoneItem buildView(ViewGroup parent) {
    // The view is constructed from the parent's context, and the layout params make it fill the
    // parent's width and size its height to its content.
    ContactInfoEmailPhoneItem view = (ContactInfoEmailPhoneItem) new ContactInfoEmailPhoneItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ContactInfoEmailPhoneItem object,
      final int position) {
    // Throws if any setter was called after addTo, before the view is bound with that changed
    // state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ContactInfoEmailPhoneItem object) {
    // A full bind pushes every field to the view, including null callbacks, so a view reused from
    // another row is overwritten completely.
    super.bind(object);
    object.onClickVoiceCallBtn(onClickVoiceCallBtn);
    object.isNucleus(isNucleus);
    object.onClickVideoCallBtn(onClickVideoCallBtn);
    object.onClickMessageBtn(onClickMessageBtn);
    object.type(type);
    object.value(value);
  }

  /**
   * Bind the new model to the view, but only update what has changed from the previously bound
   * model.
   */
  @Override
  public void bind(ContactInfoEmailPhoneItem object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof ContactInfoEmailPhoneItemModel_)) {
      bind(object);
      return;
    }
    ContactInfoEmailPhoneItemModel_ that = (ContactInfoEmailPhoneItemModel_) previousModel;
    super.bind(object);
    // Callbacks are compared only by whether they are null, so the view is updated when exactly
    // one of the two models has that callback.
    if ((onClickVoiceCallBtn == null) != (that.onClickVoiceCallBtn == null)) {
      object.onClickVoiceCallBtn(onClickVoiceCallBtn);
    }

    if (isNucleus != that.isNucleus) {
      object.isNucleus(isNucleus);
    }

    if ((onClickVideoCallBtn == null) != (that.onClickVideoCallBtn == null)) {
      object.onClickVideoCallBtn(onClickVideoCallBtn);
    }

    if ((onClickMessageBtn == null) != (that.onClickMessageBtn == null)) {
      object.onClickMessageBtn(onClickMessageBtn);
    }

    // Strings compare with equals, with null handled on either side; for example, a previous type
    // of "email" and a new type of "phone" calls type on the view, while an unchanged value is
    // skipped.
    if ((type != null ? !type.equals(that.type) : that.type != null)) {
      object.type(type);
    }

    if ((value != null ? !value.equals(that.value) : that.value != null)) {
      object.value(value);
    }

  }

  @Override
  public void handlePostBind(ContactInfoEmailPhoneItem object, int position) {
    // The bound listener runs before the second state check, so a listener that changes this model
    // makes that check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onBind(
      OnModelBoundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ContactInfoEmailPhoneItem object) {
    // The unbound listener runs before the callbacks are cleared, and clearing them leaves the
    // recycled view holding none of this model's click handlers.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClickVoiceCallBtn(null);
    object.onClickMessageBtn(null);
    object.onClickVideoCallBtn(null);
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onUnbind(
      OnModelUnboundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ContactInfoEmailPhoneItem object) {
    // The registered listener is told first, and the base class handling runs after it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContactInfoEmailPhoneItem object) {
    // This follows the same order as the state callback: the listener first, then super.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ type(String type) {
    // Null is refused before the bit is set, so a rejected call leaves type marked as unassigned.
    if (type == null) {
      throw new IllegalArgumentException("type cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.type = type;
    return this;
  }

  public String type() {
    return type;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ value(String value) {
    if (value == null) {
      throw new IllegalArgumentException("value cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.value = value;
    return this;
  }

  public String value() {
    return value;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ isNucleus(boolean isNucleus) {
    // No required bit is set here, so isNucleus keeps its default of false if it is never set, and
    // addTo does not check it.
    onMutation();
    this.isNucleus = isNucleus;
    return this;
  }

  public boolean isNucleus() {
    return isNucleus;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onClickVoiceCallBtn(Function0<Unit> onClickVoiceCallBtn) {
    // Null is accepted and means no callback.
    onMutation();
    this.onClickVoiceCallBtn = onClickVoiceCallBtn;
    return this;
  }

  public Function0<Unit> onClickVoiceCallBtn() {
    return onClickVoiceCallBtn;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onClickMessageBtn(Function0<Unit> onClickMessageBtn) {
    onMutation();
    this.onClickMessageBtn = onClickMessageBtn;
    return this;
  }

  public Function0<Unit> onClickMessageBtn() {
    return onClickMessageBtn;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ onClickVideoCallBtn(Function0<Unit> onClickVideoCallBtn) {
    onMutation();
    this.onClickVideoCallBtn = onClickVideoCallBtn;
    return this;
  }

  public Function0<Unit> onClickVideoCallBtn() {
    return onClickVideoCallBtn;
  }

  /**
   * The id overloads and the show, hide and span overrides delegate to EpoxyModel and return this,
   * so calls keep chaining on this type.
   */
  @Override
  public ContactInfoEmailPhoneItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Views come from buildView, so any layout resource is refused.
   */
  @Override
  public ContactInfoEmailPhoneItemModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ContactInfoEmailPhoneItemModel_ reset() {
    // Returns the model to its initial state: listeners and callbacks null, isNucleus false, and
    // type and value null with their bits cleared, so both must be set again before addTo
    // succeeds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    type = null;
    value = null;
    isNucleus = false;
    onClickVoiceCallBtn = null;
    onClickMessageBtn = null;
    onClickVideoCallBtn = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContactInfoEmailPhoneItemModel_)) return false;
    // The base class comparison must pass before the fields here are checked; listeners and
    // callbacks match when both models have them or neither does.
    if (!super.equals(o)) return false;

    ContactInfoEmailPhoneItemModel_ that = (ContactInfoEmailPhoneItemModel_) o;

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
    if (type != null ? !type.equals(that.type) : that.type != null) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (isNucleus != that.isNucleus) {
      return false;
    }
    if ((onClickVoiceCallBtn == null) != (that.onClickVoiceCallBtn == null)) {
      return false;
    }
    if ((onClickMessageBtn == null) != (that.onClickMessageBtn == null)) {
      return false;
    }
    return (onClickVideoCallBtn == null) == (that.onClickVideoCallBtn == null);
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener or callback adds 1 or 0, each string adds its hash or 0, and
    // each step multiplies by 31, so two models that differ only in which non-null message
    // callback they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (isNucleus ? 1 : 0);
    result = 31 * result + (onClickVoiceCallBtn != null ? 1 : 0);
    result = 31 * result + (onClickMessageBtn != null ? 1 : 0);
    result = 31 * result + (onClickVideoCallBtn != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only type, value and isNucleus are printed, followed by the base class text.
    return "ContactInfoEmailPhoneItemModel_{"
        + "type_String=" + type
        + ", value_String=" + value
        + ", isNucleus_Boolean=" + isNucleus
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returning the total span count makes each row span the full width of a grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
