/*
 * Fills a ViewVideoFragment's injected fields. The BaseMvpLocalFragment injector runs first, then
 * tokenHandler is looked up in the same scope.
 */
package com.dorvario.teams.screens.content.view.video;

import com.dorvario.data.network.rest.TokenHandler;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ViewVideoFragment__MemberInjector implements MemberInjector<ViewVideoFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(ViewVideoFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field is written directly, so tokenHandler must be visible to this package.
    target.tokenHandler = scope.getInstance(TokenHandler.class);
  }
}
