/*
 * Preloads an image into Coil before its list item scrolls into view, sized to the view that will
 * show it. preloadData passes the Uri and view size to executeRequest, which builds the
 * ImageRequest in an async block in the caller's coroutine context. It then runs the request
 * through the shared loader. The stored Deferred lets clear(), called by Epoxy's preloader, cancel
 * the pending build.
 */
package com.dorvario.filechooser.adapter.image.preload

import android.content.Context
import android.net.Uri
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.preload.PreloadRequestHolder
import com.airbnb.epoxy.preload.ViewData
import com.airbnb.epoxy.preload.ViewMetadata
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.coroutineContext

class ChooserImageListPreloadTarget(private val context: Context) : PreloadRequestHolder {

    private var request: Deferred<ImageRequest>? = null

    /**
     * Loads [data] through Coil at the size of the view it will be shown in.
     */
    suspend fun preloadData(data: Uri, viewData: ViewData<out ViewMetadata>) {
        executeRequest {
            it.size(viewData.width, viewData.height)
            it.data(data)
        }
    }

    private suspend fun executeRequest(
        setupRequest: (ImageRequest.Builder) -> Unit
    ) {
        val loadRequest = CoroutineScope(coroutineContext).async {
            ImageRequest.Builder(context).apply {
                setupRequest(this)
                // Without a view target, the loaded image is only returned by execute, and that
                // result is ignored here.
                target(null)
            }.build()
        }
        // Stored before awaiting so clear() can reach it meanwhile; each new call replaces the
        // previous handle.
        request = loadRequest
        Coil.imageLoader(context).execute(loadRequest.await())
    }

    override fun clear() {
        request?.cancel()
    }
}
