/*
 * Builds a FileLoader for Toothpick by taking a Context from the scope it is asked in and passing
 * it to the constructor. Every flag method reports false, so the factory keeps no instance and
 * each createInstance call returns a fresh FileLoader.
 */
package com.dorvario.filechooser.fileloader;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class FileLoader__Factory implements Factory<com.dorvario.filechooser.fileloader.FileLoader> {
  @Override
  public com.dorvario.filechooser.fileloader.FileLoader createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Toothpick throws here if no Context binding can be reached from this scope, and then no
    // loader is built.
    Context context = targetScope.getInstance(Context.class);
    return new com.dorvario.filechooser.fileloader.FileLoader(context);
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
