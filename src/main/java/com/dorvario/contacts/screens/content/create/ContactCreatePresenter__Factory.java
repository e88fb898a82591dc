/*
 * Builds a ContactCreatePresenter for Toothpick by resolving its three constructor arguments from
 * the scope: a Context, the create fragment's InitParams and a FileProviderUtilListener. It then
 * runs the BaseMvpPresenter member injector on the new presenter. Constructor injection comes
 * before field injection, so the constructor cannot rely on base-class fields. No annotation flag
 * is set, so each request builds a fresh presenter in the caller's scope.
 */
package com.dorvario.contacts.screens.content.create;

import android.content.Context;

import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactCreatePresenter__Factory implements Factory<ContactCreatePresenter> {

  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ContactCreatePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class
    );
    // InitParams is resolved through the scope like the other arguments, so a binding for it must
    // be reachable from this scope before the presenter is requested.
    com.dorvario.contacts.screens.content.create.ContactCreateFragment.InitParams initParams = targetScope.getInstance(com.dorvario.contacts.screens.content.create.ContactCreateFragment.InitParams.class
    );
    com.dorvario.data.util.file.FileProviderUtilListener fileProviderUtilListener = targetScope.getInstance(com.dorvario.data.util.file.FileProviderUtilListener.class
    );
    ContactCreatePresenter contactCreatePresenter = new ContactCreatePresenter(
        context,
        initParams,
        fileProviderUtilListener
        );
    memberInjector.inject(contactCreatePresenter, targetScope);
    return contactCreatePresenter;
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
