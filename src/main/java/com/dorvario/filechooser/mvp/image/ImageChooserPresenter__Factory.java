/*
 * Assembles an ImageChooserPresenter for Toothpick from the requesting scope by looking up
 * ImageChooserFragment.InitParams and a FileLoader. It hands both to the constructor and then
 * injects the fields declared on BaseMvpPresenter. Every annotation flag is false, so the factory
 * caches nothing and each call returns a new presenter.
 */
package com.dorvario.filechooser.mvp.image;

import com.dorvario.filechooser.fileloader.FileLoader;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter;
import com.dorvario.mvp.base.fragment.BaseMvpPresenter__MemberInjector;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ImageChooserPresenter__Factory implements Factory<ImageChooserPresenter> {
  private MemberInjector<BaseMvpPresenter> memberInjector = new BaseMvpPresenter__MemberInjector();

  @Override
  public ImageChooserPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ImageChooserFragment.InitParams initParams = targetScope.getInstance(ImageChooserFragment.InitParams.class);
    // FileLoader's own factory sets no singleton flag, so unless the scope binds one explicitly
    // this lookup builds a new loader for each presenter.
    FileLoader fileLoader = targetScope.getInstance(FileLoader.class);
    ImageChooserPresenter imageChooserPresenter = new ImageChooserPresenter(initParams, fileLoader);
    memberInjector.inject(imageChooserPresenter, targetScope);
    return imageChooserPresenter;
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
