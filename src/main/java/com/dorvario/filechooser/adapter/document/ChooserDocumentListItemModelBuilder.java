/*
 * Declares the chainable setters that configure one document row model: its identity, its bind and
 * visibility listeners, its mime type, title, optional choice number and choice click callback,
 * and its span size. Every method returns the builder so calls can be chained.
 * ChooserDocumentListItemModel_ implements this interface.
 */
package com.dorvario.filechooser.adapter.document;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.mimetype.mimetype.DocumentMimeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link ChooserDocumentListItemModel_} models.
 */
@EpoxyBuildScope
public interface ChooserDocumentListItemModelBuilder {
    /**
     * Each id overload sets the row's stable identity from a number, a pair of numbers, a key, or
     * a key combined with a number. The list uses this identity to match rows across rebuilds.
     */
    ChooserDocumentListItemModelBuilder id(long id);

    ChooserDocumentListItemModelBuilder id(long id1, long id2);

    ChooserDocumentListItemModelBuilder id(CharSequence key);

    ChooserDocumentListItemModelBuilder id(CharSequence key, long id);

    ChooserDocumentListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ChooserDocumentListItemModelBuilder id(Number... ids);

    ChooserDocumentListItemModelBuilder onBind(
            OnModelBoundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener);

    ChooserDocumentListItemModelBuilder onUnbind(
            OnModelUnboundListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener);

    ChooserDocumentListItemModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener);

    ChooserDocumentListItemModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ChooserDocumentListItemModel_, ChooserDocumentListItem> listener);

    /**
     * The implementing model requires mimeType and title, rejects null for both, and fails when it
     * is added if either was never set. choiceNumber and onClickChoice may be left null.
     */
    ChooserDocumentListItemModelBuilder mimeType(DocumentMimeType mimeType);

    ChooserDocumentListItemModelBuilder title(String title);

    ChooserDocumentListItemModelBuilder choiceNumber(Integer choiceNumber);

    ChooserDocumentListItemModelBuilder onClickChoice(Function0<Unit> onClickChoice);

    ChooserDocumentListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
