/*
 * Describes one attachment-document row for a list controller: it builds a
 * MyAttachmentDocumentListItem view in code and carries a required name and an optional delete
 * callback. The builder methods store values after calling onMutation and return the model for
 * chaining, and addTo rejects a model whose name was never set. The bind methods copy the stored
 * values into the view, the two-argument bind copying only what differs from the previously bound
 * model, and unbind clears the callback. equals and hashCode compare the name by value but the
 * callback and the four listeners only by whether they are null, so diffing treats two models with
 * different non-null lambdas as equal.
 */
package com.dorvario.teams.adapters.myattachments.document;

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

public class MyAttachmentDocumentListItemModel_ extends EpoxyModel<MyAttachmentDocumentListItem> implements GeneratedModel<MyAttachmentDocumentListItem>, MyAttachmentDocumentListItemModelBuilder {
    /**
     * Records which attributes were explicitly assigned; bit 0 means name was set, and no other
     * bit is read or set here.
     */
    private final BitSet assignedAttributes = new BitSet(2);
    private String name;
    private OnModelBoundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelBoundListener;
    /**
     * Null by default, so a row built without it gets no delete action.
     */
    private Function0<Unit> onClickDelete = null;
    private OnModelUnboundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelUnboundListener;
    private OnModelVisibilityChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityChangedListener;
    private OnModelVisibilityStateChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityStateChangedListener;

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        // The view is constructed in buildView instead, so asking for a layout resource is an
        // error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        // The name check runs only after the model has been handed to the controller, so a missing
        // name surfaces as an exception while the controller builds its models.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for name");
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getViewType() {
        return 0;
    }

    @Override
    public MyAttachmentDocumentListItem buildView(ViewGroup viewGroup) {
        MyAttachmentDocumentListItem myAttachmentDocumentListItem = new MyAttachmentDocumentListItem(viewGroup.getContext());
        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the row sizes itself to its
        // content in both directions.
        myAttachmentDocumentListItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return myAttachmentDocumentListItem;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MyAttachmentDocumentListItem myAttachmentDocumentListItem, int i) {
        // Fails if the model's state differs from when it was added, so setters must not be called
        // between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(MyAttachmentDocumentListItem myAttachmentDocumentListItem) {
        super.bind(myAttachmentDocumentListItem);
        // The callback is handed to the view before the name.
        myAttachmentDocumentListItem.onClickDelete(this.onClickDelete);
        myAttachmentDocumentListItem.name(this.name);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(MyAttachmentDocumentListItem myAttachmentDocumentListItem, EpoxyModel epoxyModel) {
        // A previous model of another type cannot be compared field by field, so the view gets a
        // full bind.
        if (!(epoxyModel instanceof MyAttachmentDocumentListItemModel_)) {
            bind(myAttachmentDocumentListItem);
            return;
        }
        MyAttachmentDocumentListItemModel_ myAttachmentDocumentListItemModel_ = (MyAttachmentDocumentListItemModel_) epoxyModel;
        super.bind(myAttachmentDocumentListItem);
        // The callback is pushed only when exactly one side is null, the same presence-only rule
        // equals uses; for example, old null and new lambda pushes the lambda, while two different
        // non-null lambdas push nothing.
        if ((this.onClickDelete == null) != (myAttachmentDocumentListItemModel_.onClickDelete == null)) {
            myAttachmentDocumentListItem.onClickDelete(this.onClickDelete);
        }
        // Null-safe name comparison: "a.pdf" against "a.pdf" returns early without calling name,
        // as does null against null, while "a.pdf" against "b.pdf" falls through and updates the
        // view.
        String str = this.name;
        String str2 = myAttachmentDocumentListItemModel_.name;
        if (str != null) {
            if (str.equals(str2)) {
                return;
            }
        } else if (str2 == null) {
            return;
        }
        myAttachmentDocumentListItem.name(this.name);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void handlePostBind(MyAttachmentDocumentListItem myAttachmentDocumentListItem, int i) {
        // The bound listener runs before the post-bind check, so a listener that changes this
        // model triggers the "changed during the bind call" exception.
        OnModelBoundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelBoundListener = this.onModelBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, myAttachmentDocumentListItem, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ onBind(OnModelBoundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelBoundListener) {
        // onMutation runs before the field changes, letting the base class detect changes made
        // after the model was added.
        onMutation();
        this.onModelBoundListener = onModelBoundListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(MyAttachmentDocumentListItem myAttachmentDocumentListItem) {
        super.unbind(myAttachmentDocumentListItem);
        OnModelUnboundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelUnboundListener = this.onModelUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, myAttachmentDocumentListItem);
        }
        // Only the callback is cleared, so a recycled view does not keep the old lambda; the
        // displayed name stays until the next bind overwrites it.
        myAttachmentDocumentListItem.onClickDelete(null);
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ onUnbind(OnModelUnboundListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelUnboundListener) {
        onMutation();
        this.onModelUnboundListener = onModelUnboundListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int i, MyAttachmentDocumentListItem myAttachmentDocumentListItem) {
        OnModelVisibilityStateChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            // The user listener is notified before the base class handles the new visibility
            // state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, myAttachmentDocumentListItem, i);
        }
        super.onVisibilityStateChanged(i, myAttachmentDocumentListItem);
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityStateChangedListener) {
        onMutation();
        this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float f, float f2, int i, int i2, MyAttachmentDocumentListItem myAttachmentDocumentListItem) {
        OnModelVisibilityChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityChangedListener = this.onModelVisibilityChangedListener;
        if (onModelVisibilityChangedListener != null) {
            // Arguments are reordered for the listener, which takes the model and view first and
            // then the two floats and two ints.
            onModelVisibilityChangedListener.onVisibilityChanged(this, myAttachmentDocumentListItem, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, myAttachmentDocumentListItem);
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ onVisibilityChanged(OnModelVisibilityChangedListener<MyAttachmentDocumentListItemModel_, MyAttachmentDocumentListItem> onModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
        return this;
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ name(String str) {
        // A null name is rejected before the bit is set, so a failed call leaves both the
        // assignment flag and the stored name unchanged.
        if (str == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        // Marks name as assigned; addTo relies on this bit, not on the field being non-null.
        this.assignedAttributes.set(0);
        onMutation();
        this.name = str;
        return this;
    }

    /**
     * Returns null until name(String) has been called or after reset.
     */
    public String name() {
        return this.name;
    }

    @Override // com.dorvario.teams.adapters.myattachments.document.MyAttachmentDocumentListItemModelBuilder
    public MyAttachmentDocumentListItemModel_ onClickDelete(Function0<Unit> function0) {
        // Null is accepted here and means the row has no delete action.
        onMutation();
        this.onClickDelete = function0;
        return this;
    }

    public Function0<Unit> onClickDelete() {
        return this.onClickDelete;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(long j) {
        // Each id overload only delegates to the base class and narrows the return type so chained
        // builder calls keep this model's type.
        super.id(j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ layout(int i) {
        // Rejected for the same reason as getDefaultLayout: the view is built in code.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ show(boolean z) {
        super.show(z);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public MyAttachmentDocumentListItemModel_ reset() {
        // Returns every field to its initial state, including clearing the assigned bits, so name
        // must be set again before the model can be added.
        this.onModelBoundListener = null;
        this.onModelUnboundListener = null;
        this.onModelVisibilityStateChangedListener = null;
        this.onModelVisibilityChangedListener = null;
        this.assignedAttributes.clear();
        this.name = null;
        this.onClickDelete = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The base class comparison runs first; only when it agrees are this class's own fields
        // compared.
        if (!(obj instanceof MyAttachmentDocumentListItemModel_) || !super.equals(obj)) {
            return false;
        }
        MyAttachmentDocumentListItemModel_ myAttachmentDocumentListItemModel_ = (MyAttachmentDocumentListItemModel_) obj;
        // Listeners are compared by presence only, so replacing one non-null listener with another
        // does not make models unequal.
        if ((this.onModelBoundListener == null) != (myAttachmentDocumentListItemModel_.onModelBoundListener == null)) {
            return false;
        }
        if ((this.onModelUnboundListener == null) != (myAttachmentDocumentListItemModel_.onModelUnboundListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener == null) != (myAttachmentDocumentListItemModel_.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null) != (myAttachmentDocumentListItemModel_.onModelVisibilityChangedListener == null)) {
            return false;
        }
        String str = this.name;
        // Equal only when the names match null-safely and both callbacks are null or both are
        // non-null.
        if (str == null ? myAttachmentDocumentListItemModel_.name == null : str.equals(myAttachmentDocumentListItemModel_.name)) {
            return (this.onClickDelete == null) == (myAttachmentDocumentListItemModel_.onClickDelete == null);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Each field is folded in with the usual multiply-by-31 pattern; listener and callback
        // fields add 1 when present and 0 when null, mirroring equals so that equal models hash
        // equally.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onModelBoundListener != null ? 1 : 0)) * 31) + (this.onModelUnboundListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31;
        String str = this.name;
        // A null name contributes 0; otherwise the String hash is mixed in before the callback's
        // presence flag.
        return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.onClickDelete != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Only the name is printed among this class's fields; the callback and listeners are
        // omitted.
        return "MyAttachmentDocumentListItemModel_{name_String=" + this.name + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int i, int i2, int i3) {
        // Returns the first argument unchanged, which the library passes as the total span count,
        // so in a grid the row takes the full width.
        return i;
    }
}
