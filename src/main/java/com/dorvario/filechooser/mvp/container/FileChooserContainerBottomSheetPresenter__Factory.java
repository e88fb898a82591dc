/*
 * Creates a FileChooserContainerBottomSheetPresenter for Toothpick with its no-argument
 * constructor. It then fills the inherited fields through the BaseMvpBottomSheetDialogPresenter
 * member injector, resolving them from the scope passed in. All annotation flags are false, so
 * nothing is cached and each request yields a new presenter.
 */
package com.dorvario.filechooser.mvp.container;

import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter;
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class FileChooserContainerBottomSheetPresenter__Factory
    implements Factory<FileChooserContainerBottomSheetPresenter> {
  /**
   * Covers only fields declared on the bottom-sheet base presenter, and treats the subclass
   * instance as that base type.
   */
  private MemberInjector<BaseMvpBottomSheetDialogPresenter> memberInjector =
      new BaseMvpBottomSheetDialogPresenter__MemberInjector();

  @Override
  public FileChooserContainerBottomSheetPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FileChooserContainerBottomSheetPresenter fileChooserContainerBottomSheetPresenter = new FileChooserContainerBottomSheetPresenter();
    // Runs after construction, so the presenter's constructor cannot rely on the injected base
    // fields yet.
    memberInjector.inject(fileChooserContainerBottomSheetPresenter, targetScope);
    return fileChooserContainerBottomSheetPresenter;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
