/*
 * Marker interface bounding the listener types accepted by AddListener.
 */
package com.solrolix.webrtcmanager.impl

interface Listener
