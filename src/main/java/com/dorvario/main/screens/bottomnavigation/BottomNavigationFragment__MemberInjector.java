/*
 * Sets the injectable fields of a BottomNavigationFragment from a Toothpick scope: first those of
 * BaseMvpLocalFragment through the parent injector, then mainContainerNavigationCall.
 */
package com.dorvario.main.screens.bottomnavigation;

import com.dorvario.main.navigation.call.MainContainerNavigationCall;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BottomNavigationFragment__MemberInjector implements MemberInjector<BottomNavigationFragment> {
  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(BottomNavigationFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The field is assigned directly, so it must not be private. It runs after the base injection,
    // so the base fields are already set.
    target.mainContainerNavigationCall = scope.getInstance(MainContainerNavigationCall.class);
  }
}
