/*
 * Creates a ContactsMainListFragment for Toothpick with its no-argument constructor, then runs
 * ContactsMainListFragment__MemberInjector on it. That injector fills both the base-fragment
 * fields and onResumeNotifier from the same scope. The false annotation flags mean the fragment is
 * neither scope-bound nor a singleton.
 */
package com.dorvario.contacts.screens.content.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactsMainListFragment__Factory implements Factory<ContactsMainListFragment> {

  private MemberInjector<ContactsMainListFragment> memberInjector = new ContactsMainListFragment__MemberInjector();

  @Override
  public ContactsMainListFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContactsMainListFragment contactsMainListFragment = new ContactsMainListFragment();
    memberInjector.inject(contactsMainListFragment, targetScope);
    return contactsMainListFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
