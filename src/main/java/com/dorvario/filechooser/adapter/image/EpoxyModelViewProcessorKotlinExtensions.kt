/*
 * Gives controllers a chooserImageListItem block that builds a ChooserImageListItemModel_, applies
 * the settings and adds it to the collector.
 */
package com.dorvario.filechooser.adapter.image

import com.airbnb.epoxy.ModelCollector

@Suppress("RedundantVisibilityModifier")
public inline fun ModelCollector.chooserImageListItem(modelInitializer: ChooserImageListItemModelBuilder.() -> Unit) {
  ChooserImageListItemModel_()
      .apply { modelInitializer() }
      .also { add(it) }
}
