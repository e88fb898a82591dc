/*
 * Sets the injectable fields of a ContactsMainListFragment from a Toothpick scope, handing the
 * inherited ones to BaseMvpLocalFragment's injector.
 */
package com.dorvario.contacts.screens.content.main;

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment;
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment__MemberInjector;
import com.dorvario.mvp.notifire.OnResumeNotifier;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactsMainListFragment__MemberInjector implements MemberInjector<ContactsMainListFragment> {

  private MemberInjector<BaseMvpLocalFragment> superMemberInjector = new BaseMvpLocalFragment__MemberInjector();

  @Override
  public void inject(ContactsMainListFragment target, Scope scope) {
    // Base-class fields are filled first, so onResumeNotifier is the last field set.
    this.superMemberInjector.inject(target, scope);
    target.onResumeNotifier = scope.getInstance(OnResumeNotifier.class);
  }
}
