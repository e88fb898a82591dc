/*
 * Builds a ContactsMainListPresenter for Toothpick. A Context, MyProfileDataStore and
 * RandomContactFactory are resolved from the scope and passed to the constructor, then the
 * BaseMvpPresenter member injector fills the base-class fields. Field injection happens after
 * construction, so base fields are not yet set while the constructor runs. All annotation flags
 * are false, so each request yields a new presenter in the caller's scope.
 */
package com.dorvario.contacts.screens.content.main;

import android.content.Context;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactsMainListPresenter__Factory implements Factory<ContactsMainListPresenter> {

  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ContactsMainListPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class
    );
    com.dorvario.data.datastore.data.myprofile.MyProfileDataStore myProfileDataStore = targetScope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class
    );
    // RandomContactFactory__Factory reports no singleton or scope flag, so this lookup gets a
    // freshly built RandomContactFactory unless the scope holds an explicit binding for it.
    com.dorvario.contacts.screens.content.main.RandomContactFactory randomContactFactory = targetScope.getInstance(com.dorvario.contacts.screens.content.main.RandomContactFactory.class
    );
    ContactsMainListPresenter contactsMainListPresenter = new ContactsMainListPresenter(
        context,
        myProfileDataStore,
        randomContactFactory
        );
    memberInjector.inject(contactsMainListPresenter, targetScope);
    return contactsMainListPresenter;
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
