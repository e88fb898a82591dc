/*
 * Combines the generic stream connection manager contract, typed to the remote manager listener,
 * with the offer-receiving listener contract.
 */
package com.solrolix.webrtcmanager.connection.type.remote.manager

import com.solrolix.webrtcmanager.connection.base.manager.IBaseStreamConnectionManager
import com.solrolix.webrtcmanager.connection.signaling.impl.manager.IReceiveOfferListener

interface IRemoteStreamConnectionManager : IBaseStreamConnectionManager<IRemoteStreamConnectionManagerListener>,
    IReceiveOfferListener
