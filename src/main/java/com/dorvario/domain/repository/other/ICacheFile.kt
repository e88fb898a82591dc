package com.dorvario.domain.repository.other

/**
 * Declares no members, so it serves only as a marker type.
 */
interface ICacheFile
