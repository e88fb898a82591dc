/*
 * Declares the chainable setters a controller uses to configure one image row of the chooser list.
 * ChooserImageListItemModel_ implements each of them and returns itself, so calls can be strung
 * together before the model is added. The image Uri is the one value the implementation requires,
 * and it is checked when the model is added. The id overloads give the row its identity, and the
 * listener setters attach callbacks for bind, unbind and visibility changes.
 */
package com.dorvario.filechooser.adapter.image;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@EpoxyBuildScope
public interface ChooserImageListItemModelBuilder {
    /**
     * Every id overload feeds the same row identity Epoxy uses to match models across rebuilds;
     * the forms taking several keys combine them into one id.
     */
    ChooserImageListItemModelBuilder id(long j);

    ChooserImageListItemModelBuilder id(long j, long j2);

    ChooserImageListItemModelBuilder id(CharSequence charSequence);

    ChooserImageListItemModelBuilder id(CharSequence charSequence, long j);

    ChooserImageListItemModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    ChooserImageListItemModelBuilder id(Number... numberArr);

    ChooserImageListItemModelBuilder image(Uri uri);

    ChooserImageListItemModelBuilder onBind(OnModelBoundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelBoundListener);

    ChooserImageListItemModelBuilder onClickChoice(Function0<Unit> function0);

    ChooserImageListItemModelBuilder onUnbind(OnModelUnboundListener<ChooserImageListItemModel_, ChooserImageListItem> onModelUnboundListener);

    ChooserImageListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityChangedListener);

    ChooserImageListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChooserImageListItemModel_, ChooserImageListItem> onModelVisibilityStateChangedListener);

    ChooserImageListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Null is accepted here and is also the implementation's default; the value reaches the row
     * unchanged on bind.
     */
    ChooserImageListItemModelBuilder choiceNumber(Integer choiceNumber);
}
