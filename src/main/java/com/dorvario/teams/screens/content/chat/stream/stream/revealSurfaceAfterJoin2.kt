/*
 * Calls visible with true on the container found at index, and then on the surface renderer.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvario.navigation.extension.visible
import com.solrolix.webrtcmanager.view.CustomSurfaceViewRender

suspend fun revealSurfaceAfterJoin2(
    surfaceContainerList: List<ConstraintLayout>,
    index: Int,
    surfaceViewRender: CustomSurfaceViewRender,
) {
    // An index outside the list throws before either view is touched.
    val container = surfaceContainerList[index]
    container.visible(true)
    surfaceViewRender.visible(true)
}
