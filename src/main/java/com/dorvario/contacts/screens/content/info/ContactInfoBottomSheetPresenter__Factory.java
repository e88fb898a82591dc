/*
 * Builds a ContactInfoBottomSheetPresenter for Toothpick. MyProfileDataStore and the bottom sheet
 * dialog's InitParams are fetched from the scope and passed to the constructor. The
 * BaseMvpBottomSheetDialogPresenter member injector then sets the base-class fields. Because that
 * injector runs only after construction, those fields are still unset inside the constructor. All
 * five annotation queries return false, so no scope binding or singleton caching applies.
 */
package com.dorvario.contacts.screens.content.info;

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked",
    "rawtypes"})
public final class ContactInfoBottomSheetPresenter__Factory implements Factory<ContactInfoBottomSheetPresenter> {

  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector = new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public ContactInfoBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the scope on every createInstance call, so rebinding MyProfileDataStore in
    // this scope changes what newly built presenters receive.
    com.dorvario.data.datastore.data.myprofile.MyProfileDataStore myProfileDataStore = targetScope.getInstance(com.dorvario.data.datastore.data.myprofile.MyProfileDataStore.class
    );
    com.dorvario.contacts.screens.content.info.ContactInfoBottomSheetDialog.InitParams initParams = targetScope.getInstance(com.dorvario.contacts.screens.content.info.ContactInfoBottomSheetDialog.InitParams.class
    );
    ContactInfoBottomSheetPresenter contactInfoBottomSheetPresenter = new ContactInfoBottomSheetPresenter(
        myProfileDataStore,
        initParams
        );
    memberInjector.inject(contactInfoBottomSheetPresenter, targetScope);
    return contactInfoBottomSheetPresenter;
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
