/*
 * Sets a BaseSocket's socketIO and moshi fields by looking each type up in the given Toothpick
 * scope; the socket factories call it right after construction.
 */
package com.dorvario.data.network.socket.socket;

import com.dorvario.data.di.provider.SocketIO;
import com.squareup.moshi.Moshi;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSocket__MemberInjector implements MemberInjector<BaseSocket> {
  @Override
  public void inject(BaseSocket target, Scope scope) {
    target.socketIO = scope.getInstance(SocketIO.class);
    target.moshi = scope.getInstance(Moshi.class);
  }
}
