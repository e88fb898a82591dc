/*
 * Sets the client and handlerException fields of any BaseApi, including subclasses, to the
 * HttpClient and HandlerException instances the given scope supplies.
 */
package com.dorvario.data.network.rest.api;

import com.dorvario.data.network.rest.exception.HandlerException;

import io.ktor.client.HttpClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseApi__MemberInjector implements MemberInjector<BaseApi> {
  @Override
  public void inject(BaseApi target, Scope scope) {
    target.client = scope.getInstance(HttpClient.class);
    target.handlerException = scope.getInstance(HandlerException.class);
  }
}
