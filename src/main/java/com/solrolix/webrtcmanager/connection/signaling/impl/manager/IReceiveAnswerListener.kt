/*
 * Declares a callback for delivering a received answer to a listener.
 */
package com.solrolix.webrtcmanager.connection.signaling.impl.manager

import com.solrolix.webrtcmanager.connection.signaling.Description

interface IReceiveAnswerListener{

    fun onReceiveAnswer(answer: Description.Answer)
}
