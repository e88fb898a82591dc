/*
 * Builds an AttachmentSettings for Toothpick with its no-argument constructor and needs nothing
 * from the scope. It serves the AttachmentSettings requests made by TeamChatInfoPresenter__Factory
 * and AttachmentsPresenter__Factory when no binding overrides it. All flags are false, so the type
 * is unscoped.
 */
package com.dorvario.teams.screens.content.chat.info.attachment.image;

import toothpick.Factory;
import toothpick.Scope;

public final class AttachmentSettings__Factory implements Factory<AttachmentSettings> {
  @Override
  public AttachmentSettings createInstance(Scope scope) {
    return new AttachmentSettings();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
}
