package com.dorvario.teams.screens.content.chat.chat

import com.dorvario.teams.util.epoxy.RecyclerViewDataLoader

//=======================================================
//
// Data loader builders.
//
//=======================================================

internal object EpoxyDataLoaderFactory : () -> RecyclerViewDataLoader {
    /**
     * Each call builds a new loader for a reversed list, newest message at the bottom.
     */
    override fun invoke() = RecyclerViewDataLoader(
        RecyclerViewDataLoader.FillParams(
            isReverseLayout = true,
            isStackFromEnd = true
        )
    )
}
