/*
 * Describes one full-width row in a chooser's image list for an Epoxy controller. Setters record
 * an image Uri, a choice number and a click callback, and bind copies them onto a
 * ChooserImageListItem that buildView creates in code. The expected order is configure, then
 * addTo, then bind; unbind clears the view's click callback when the view is recycled. Each setter
 * calls onMutation first, so a change made after the model was added is reported. equals and
 * hashCode decide whether a row must be rebound: they compare the Uri and the number by value, but
 * callbacks and listeners only by whether they are set.
 */
package com.dorvario.filechooser.adapter.image;

import android.net.Uri;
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

public class ChooserImageListItemModel_ extends EpoxyModel<ChooserImageListItem>
        implements GeneratedModel<ChooserImageListItem>, ChooserImageListItemModelBuilder {
    /**
     * Required value; it stays null until image() is called, and addTo rejects the model if it was
     * never set.
     */
    private Uri image_Uri;
    private OnModelBoundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that image() was called; addTo checks it and reset clears it.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
    /**
     * Optional; null is a valid value and is passed to the view unchanged.
     */
    private Integer choiceNumber_Integer = null;
    /**
     * Optional click callback; unbind sets the view's callback back to null so a recycled view
     * drops it.
     */
    private Function0<Unit> onClickChoice_Function0 = null;

    /**
     * Always 0, so every instance of this model reports one shared view type.
     */
    protected int getViewType() {
        return 0;
    }

    /**
     * Adds the model to the controller, then throws IllegalStateException if image was never set;
     * for example, a model given only id(1) fails here.
     */
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for image");
        }
    }

    /**
     * Runs before binding and reports an error if the model's state differs from its state when it
     * was added to the controller.
     */
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ChooserImageListItem chooserImageListItem, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public ChooserImageListItem buildView(ViewGroup parent) {
        ChooserImageListItem chooserImageListItem = new ChooserImageListItem(parent.getContext());
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), so the row spans its parent and is
        // as tall as its content.
        chooserImageListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return chooserImageListItem;
    }

    /**
     * Full bind for a fresh view: it pushes all three attributes, nulls included, so nothing from
     * an earlier row remains on the view.
     */
    public void bind(ChooserImageListItem object) {
        super.bind(object);
        object.image(this.image_Uri);
        object.onClickChoice(this.onClickChoice_Function0);
        object.choiceNumber(this.choiceNumber_Integer);
    }

    // Only pushes the attributes that differ from the previously bound model
    public void bind(ChooserImageListItem object, EpoxyModel previousModel) {
        // A previous model of another type gives no basis for comparison, so every attribute is
        // bound.
        if (!(previousModel instanceof ChooserImageListItemModel_)) {
            bind(object);
            return;
        }
        ChooserImageListItemModel_ that = (ChooserImageListItemModel_) previousModel;
        super.bind(object);
        // Rebinds the image only when the Uris differ by equals, with two nulls counting as equal;
        // the same Uri with a new choice number skips this call.
        if (this.image_Uri != null ? !this.image_Uri.equals(that.image_Uri) : that.image_Uri != null) {
            object.image(this.image_Uri);
        }
        // The callback is compared only by whether it is set, matching equals; replacing one
        // non-null callback with another does not reach the view through this path.
        if ((this.onClickChoice_Function0 == null) != (that.onClickChoice_Function0 == null)) {
            object.onClickChoice(this.onClickChoice_Function0);
        }
        // Same null-safe comparison as for the Uri; going from 2 to null calls choiceNumber(null).
        if (this.choiceNumber_Integer != null ? !this.choiceNumber_Integer.equals(that.choiceNumber_Integer) : that.choiceNumber_Integer != null) {
            object.choiceNumber(this.choiceNumber_Integer);
        }
    }

    /**
     * Runs after the view is bound: it calls the bound listener with the position, then checks
     * that the listener did not change the model during bind.
     */
    public void handlePostBind(ChooserImageListItem object, int i) {
        OnModelBoundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Each listener setter calls onMutation before storing the listener, so setting a listener on
     * an added model is reported like any other change.
     */
    public ChooserImageListItemModel_ onBind(OnModelBoundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelBoundListener) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
        return this;
    }

    /**
     * The unbound listener runs while the view still holds this row's click callback; the callback
     * is cleared only afterwards.
     */
    public void unbind(ChooserImageListItem object) {
        super.unbind(object);
        OnModelUnboundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
        // Clears the callback so a recycled view shown for another row cannot invoke this row's
        // action.
        object.onClickChoice(null);
    }

    public ChooserImageListItemModel_ onUnbind(OnModelUnboundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
        return this;
    }

    /**
     * The listener, if any, sees the new visibility state before the base class handles it.
     */
    public void onVisibilityStateChanged(int i, ChooserImageListItem object) {
        OnModelVisibilityStateChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, i);
        }
        super.onVisibilityStateChanged(i, object);
    }

    public ChooserImageListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
        return this;
    }

    /**
     * Forwards the same four visibility measures to the listener first, then to the base class.
     */
    public void onVisibilityChanged(float f, float f2, int i, int i2, ChooserImageListItem object) {
        OnModelVisibilityChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, object, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, object);
    }

    public ChooserImageListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
        return this;
    }

    /**
     * Rejects null with IllegalArgumentException before touching any state, so the required bit is
     * set only for a real Uri.
     */
    public ChooserImageListItemModel_ image(Uri image) {
        if (image == null) {
            throw new IllegalArgumentException("image cannot be null");
        }
        // Setting bit 0 is what lets a later addTo succeed.
        this.assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.image_Uri = image;
        return this;
    }

    public Uri image() {
        return this.image_Uri;
    }

    /**
     * Unlike image, this setter accepts null and marks no attribute bit.
     */
    public ChooserImageListItemModel_ choiceNumber(Integer choiceNumber) {
        onMutation();
        this.choiceNumber_Integer = choiceNumber;
        return this;
    }

    public Integer choiceNumber() {
        return this.choiceNumber_Integer;
    }

    public ChooserImageListItemModel_ onClickChoice(Function0<Unit> onClickChoice) {
        onMutation();
        this.onClickChoice_Function0 = onClickChoice;
        return this;
    }

    public Function0<Unit> onClickChoice() {
        return this.onClickChoice_Function0;
    }

    /**
     * Each id overload delegates to the base class and returns this, so chained calls keep this
     * model's type.
     */
    public ChooserImageListItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    public ChooserImageListItemModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public ChooserImageListItemModel_ id(long id, long id2) {
        super.id(id, id2);
        return this;
    }

    public ChooserImageListItemModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    public ChooserImageListItemModel_ id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    public ChooserImageListItemModel_ id(CharSequence key, CharSequence... keys) {
        super.id(key, keys);
        return this;
    }

    /**
     * Always throws because buildView creates the view in code, so there is no layout resource to
     * use.
     */
    public ChooserImageListItemModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public ChooserImageListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Returns the full span count, so in a grid the row fills a whole line; with 3 spans in total
     * it takes all 3.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public ChooserImageListItemModel_ show() {
        super.show();
        return this;
    }

    public ChooserImageListItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public ChooserImageListItemModel_ hide() {
        super.hide();
        return this;
    }

    /**
     * Also always throws, for the same reason as layout.
     */
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the model to its unconfigured state by clearing the listeners, the image bit and all
     * values before the base reset; after this, addTo fails again until image is set.
     */
    public ChooserImageListItemModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.assignedAttributes_epoxyGeneratedModel.clear();
        this.image_Uri = null;
        this.choiceNumber_Integer = null;
        this.onClickChoice_Function0 = null;
        super.reset();
        return this;
    }

    /**
     * Decides whether a row needs rebinding: it checks the base class state first, then listeners
     * and the callback by presence only, then the Uri and the choice number by equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChooserImageListItemModel_)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        ChooserImageListItemModel_ that = (ChooserImageListItemModel_) other;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.image_Uri != null) {
            if (!this.image_Uri.equals(that.image_Uri)) {
                return false;
            }
        } else if (that.image_Uri != null) {
            return false;
        }
        if (this.choiceNumber_Integer != null) {
            if (!this.choiceNumber_Integer.equals(that.choiceNumber_Integer)) {
                return false;
            }
        } else if (that.choiceNumber_Integer != null) {
            return false;
        }
        // Final check: both callbacks set, or both absent, counts as equal.
        return (this.onClickChoice_Function0 == null) == (that.onClickChoice_Function0 == null);
    }

    /**
     * Mirrors equals: each listener and the callback add 1 or 0, and the Uri and number add their
     * own hashes, folded with a multiply-by-31 step, so equal models get equal hashes.
     */
    public int hashCode() {
        int result = super.hashCode();
        int result2 = ((result * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int result3 = (((((result2 + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int result4 = (result3 + (this.image_Uri != null ? this.image_Uri.hashCode() : 0)) * 31;
        return ((result4 + (this.choiceNumber_Integer != null ? this.choiceNumber_Integer.hashCode() : 0)) * 31) + (this.onClickChoice_Function0 != null ? 1 : 0);
    }

    /**
     * Lists only the Uri and the choice number; callbacks and listeners are left out.
     */
    public String toString() {
        return "ChooserImageListItemModel_{image_Uri=" + this.image_Uri + ", choiceNumber_Integer=" + this.choiceNumber_Integer + "}" + super.toString();
    }
}
