/*
 * Converts between the network's WorkspaceResponse and the CurrentWorkspaceData record kept in the
 * data store, in both directions. The two functions mirror each other: each copies the same fields
 * by name and rebuilds the nested cover photo, so turning a response into a record and back gives
 * the same values for these fields.
 */
package com.dorvario.data.datastore.data.currentworkspace

import com.dorvario.data.network.rest.entity.response.workspaces.CoverPhotoWorkspaceResponse
import com.dorvario.data.network.rest.entity.response.workspaces.WorkspaceResponse

/**
 * A null cover photo stays null; otherwise its four size variants m, s, l and xl are copied one to
 * one, with no changes to the values.
 */
fun WorkspaceResponse.toCurrentWorkspaceStore() =
    CurrentWorkspaceDataStore.CurrentWorkspaceData(
        id = id,
        name = name,
        domain = domain,
        phoneNumber = phoneNumber,
        city = city,
        coverPhoto = coverPhoto?.let { coverPhotoWorkspaceResponse ->
            CurrentWorkspaceDataStore.CurrentWorkspaceData.CurrentWorkspaceCoverPhotoData(
                m = coverPhotoWorkspaceResponse.m,
                s = coverPhotoWorkspaceResponse.s,
                l = coverPhotoWorkspaceResponse.l,
                xl = coverPhotoWorkspaceResponse.xl,
            )
        },
        createdAt = createdAt,
    )

fun CurrentWorkspaceDataStore.CurrentWorkspaceData.toCurrentWorkspaceResponse() =
    WorkspaceResponse(
        id = id,
        name = name,
        domain = domain,
        phoneNumber = phoneNumber,
        city = city,
        coverPhoto = coverPhoto?.let { coverPhotoData ->
            CoverPhotoWorkspaceResponse(
                m = coverPhotoData.m,
                s = coverPhotoData.s,
                l = coverPhotoData.l,
                xl = coverPhotoData.xl,
            )
        },
        createdAt = createdAt,
    )
