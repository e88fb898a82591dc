/*
 * Marker class with no fields or members; only its type carries meaning.
 */
package com.dorvario.domain.entity.auth

class LogoutEntity
