/*
 * Assembles a DocumentChooserPresenter for Toothpick by resolving the fragment's InitParams and a
 * FileLoader from the requesting scope. It passes both to the constructor and then injects the
 * BaseMvpPresenter fields. InitParams must be bound in a scope reachable from that scope before
 * the presenter is requested, otherwise resolution fails.
 */
package com.dorvario.filechooser.mvp.document;

import com.dorvario.filechooser.fileloader.FileLoader;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DocumentChooserPresenter__Factory implements Factory<DocumentChooserPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public DocumentChooserPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved before FileLoader, so a missing InitParams binding stops creation before any
    // FileLoader is built.
    DocumentChooserFragment.InitParams initParams = targetScope.getInstance(DocumentChooserFragment.InitParams.class);
    FileLoader fileLoader = targetScope.getInstance(FileLoader.class);
    DocumentChooserPresenter documentChooserPresenter = new DocumentChooserPresenter(initParams, fileLoader);
    // Base fields are set only after the constructor has returned.
    memberInjector.inject(documentChooserPresenter, targetScope);
    return documentChooserPresenter;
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
