/*
 * Builds a ContactsContainerPresenter for Toothpick. The no-argument constructor runs first, then
 * the BaseMvpPresenter member injector fills the base-class fields from the same scope. Every
 * annotation query answers false, so the instance is neither tied to a scope nor kept as a
 * singleton. getTargetScope hands back the scope it was given.
 */
package com.dorvario.contacts.screens.container;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactsContainerPresenter__Factory implements Factory<ContactsContainerPresenter> {

  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ContactsContainerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContactsContainerPresenter contactsContainerPresenter = new ContactsContainerPresenter();
    memberInjector.inject(contactsContainerPresenter, targetScope);
    return contactsContainerPresenter;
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
