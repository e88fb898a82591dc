/*
 * Lets an EpoxyRecyclerView switch between its real controller and a placeholder controller whose
 * rows are the given list item layout wrapped in a SkeletonLayout. showSkeleton and showOriginal
 * swap the controller attached to the view and keep the current mode in one flag, so a repeated
 * call in the same mode does nothing. The placeholder controller is built lazily on first use, and
 * the Skeleton style properties are delegated to the given config. The applyEpoxySkeleton
 * overloads construct the wrapper with defaults for the row count and config.
 */
package com.dorvario.skeleton

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton
import com.faltenreich.skeletonlayout.SkeletonStyle

private const val LIST_ITEM_COUNT_DEFAULT = 3

@SuppressLint("ResourceType")
class SkeletonEpoxyRecyclerView(
    private val epoxyRecyclerView: EpoxyRecyclerView,
    @LayoutRes listItemLayoutResId: Int,
    private val originalController: EpoxyController,
    itemCount: Int,
    config: SkeletonConfig
) : Skeleton, SkeletonStyle by config {

    /**
     * Starts false, so a showOriginal call before any showSkeleton returns early and leaves the
     * view's current controller in place.
     */
    private var showingSkeleton = false

    /**
     * Lazy, so no placeholder models are built unless showSkeleton runs; the same controller
     * instance is reused on every later switch.
     */
    private val skeletonController by lazy {
        object : TypedEpoxyController<Unit>() {
            override fun buildModels(data: Unit) {
                // Builds itemCount + 1 placeholder rows, ids 0..itemCount
                for (modelId in 0..itemCount) {
                    val model = object : EpoxyModel<SkeletonLayout>() {
                        override fun getDefaultLayout(): Int = listItemLayoutResId

                        // Inflates the real item layout so each placeholder row has the same
                        // shape, then wraps it in a skeleton.
                        override fun buildView(parent: ViewGroup): SkeletonLayout {
                            val root = LayoutInflater.from(parent.context).inflate(listItemLayoutResId, parent, false)

                            // The cast throws ClassCastException if createSkeleton returns some
                            // other Skeleton type.
                            val skeleton = root.createSkeleton(config) as SkeletonLayout

                            // Copies the inflated root's layout params so the wrapper takes the
                            // row's size inside the RecyclerView.
                            skeleton.layoutParams = root.layoutParams

                            // Rows are created already masked, because nothing else calls
                            // showSkeleton on them.
                            skeleton.showSkeleton()

                            return skeleton
                        }
                    }
                    // Epoxy needs an id on each model before it is added; the loop index keeps the
                    // ids distinct.
                    model.id(modelId)
                    add(model)
                }
            }
        }
    }

    override fun showOriginal() {
        // Returns early when the original is already shown, so setController is not called again.
        if (!showingSkeleton) return
        epoxyRecyclerView.setController(originalController)
        showingSkeleton = false
    }

    override fun showSkeleton() {
        if (showingSkeleton) return
        epoxyRecyclerView.setController(skeletonController)
        // setData(Unit) asks the controller to build its models; since the data is always Unit,
        // the placeholder rows never vary.
        skeletonController.setData(Unit)
        showingSkeleton = true
    }

    override fun isSkeleton(): Boolean {
        return showingSkeleton
    }
}

/**
 * Only builds the wrapper and does not show the skeleton, so the caller still calls showSkeleton.
 */
fun EpoxyRecyclerView.applyEpoxySkeleton(
    @LayoutRes listItemLayoutResId: Int,
    originalController: EpoxyController,
    itemCount: Int = LIST_ITEM_COUNT_DEFAULT,
    config: SkeletonConfig = SkeletonConfig.default(context)
): Skeleton {
    return SkeletonEpoxyRecyclerView(this, listItemLayoutResId, originalController, itemCount, config)
}

/**
 * Same as the main overload, with the default config for this view's context.
 */
fun EpoxyRecyclerView.applyEpoxySkeleton(
    @LayoutRes listItemLayoutResId: Int,
    originalController: EpoxyController,
    itemCount: Int
): Skeleton {
    return applyEpoxySkeleton(listItemLayoutResId, originalController, itemCount, SkeletonConfig.default(context))
}

/**
 * Uses LIST_ITEM_COUNT_DEFAULT and the default config for this view's context.
 */
fun EpoxyRecyclerView.applyEpoxySkeleton(
    @LayoutRes listItemLayoutResId: Int,
    originalController: EpoxyController,
): Skeleton {
    return applyEpoxySkeleton(listItemLayoutResId, originalController, LIST_ITEM_COUNT_DEFAULT, SkeletonConfig.default(context))
}
