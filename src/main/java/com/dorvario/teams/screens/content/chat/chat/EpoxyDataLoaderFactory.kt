package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader

//=======================================================
//
// Data loader builders.
//
//=======================================================

private object EpoxyDataLoaderFactory : () -> RecyclerViewDataLoader {
    /**
     * Each call builds a new loader that fills both the initial data and every later page.
     */
    override fun invoke() = RecyclerViewDataLoader(
        RecyclerViewDataLoader.FillParams(
            fillInitialData = true,
            fillPagingData = true
        )
    )
}
