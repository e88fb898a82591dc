/*
 * Registers an Epoxy preloader on the RecyclerView whose targets are ChooserImageListPreloadTarget
 * instances built with the given context.
 */
@file:JvmName("ChooserImageListPreloadTargetKt")

package com.dorvario.filechooser.adapter.image.preload

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.airbnb.epoxy.preload.ViewMetadata

fun <T : EpoxyModel<*>, U : ViewMetadata> EpoxyRecyclerView.addCoilPreloader(
    context: Context,
    maxPreloadDistance: Int = 3,
    errorHandler: (context: Context, exception: RuntimeException) -> Unit = { _, e -> throw e },
    preloader: EpoxyModelPreloader<T, U, ChooserImageListPreloadTarget>
) {
    addPreloader(maxPreloadDistance, errorHandler, preloader) {
        ChooserImageListPreloadTarget(context)
    }
}
