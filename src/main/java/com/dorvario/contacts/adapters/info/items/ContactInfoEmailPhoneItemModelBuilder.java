/*
 * Declares the fluent builder for the Epoxy model of ContactInfoEmailPhoneItem. Every setter
 * returns the builder, so calls chain when a controller adds this item. It covers the id
 * overloads, the isNucleus flag, the type and value strings, and three button click callbacks. It
 * also covers bind, unbind and visibility listeners typed on ContactInfoEmailPhoneItemModel_ and
 * ContactInfoEmailPhoneItem.
 */
package com.dorvario.contacts.adapters.info.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A Builder interface to generate an epoxy model from {@link ContactInfoEmailPhoneItem}.
 **/
@EpoxyBuildScope
public interface ContactInfoEmailPhoneItemModelBuilder {

  /**
   * Epoxy matches models between builds by this id, so each item in one list needs a distinct,
   * stable id. The overloads fold strings or numbers into that single id.
   */
  ContactInfoEmailPhoneItemModelBuilder id(CharSequence p0);

  ContactInfoEmailPhoneItemModelBuilder id(CharSequence p0, CharSequence... p1);

  ContactInfoEmailPhoneItemModelBuilder id(CharSequence p0, long p1);

  ContactInfoEmailPhoneItemModelBuilder id(long p0);

  ContactInfoEmailPhoneItemModelBuilder id(long p0, long p1);

  /**
   * The varargs form keys an item by several numeric values at once, for example a contact id plus
   * an entry index.
   */
  ContactInfoEmailPhoneItemModelBuilder id(Number... p0);

  ContactInfoEmailPhoneItemModelBuilder isNucleus(boolean p0);

  ContactInfoEmailPhoneItemModelBuilder onBind(
      OnModelBoundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> p0);

  /**
   * Each click handler is a Kotlin function with no arguments returning Unit, kept separate for
   * the message, video call and voice call buttons.
   */
  ContactInfoEmailPhoneItemModelBuilder onClickMessageBtn(Function0<Unit> p0);

  ContactInfoEmailPhoneItemModelBuilder onClickVideoCallBtn(Function0<Unit> p0);

  ContactInfoEmailPhoneItemModelBuilder onClickVoiceCallBtn(Function0<Unit> p0);

  ContactInfoEmailPhoneItemModelBuilder onUnbind(
      OnModelUnboundListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> p0);

  ContactInfoEmailPhoneItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> p0);

  ContactInfoEmailPhoneItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ContactInfoEmailPhoneItemModel_, ContactInfoEmailPhoneItem> p0);

  /**
   * Lets a grid layout give this item its own span size instead of the default one.
   */
  ContactInfoEmailPhoneItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  ContactInfoEmailPhoneItemModelBuilder type(String p0);

  ContactInfoEmailPhoneItemModelBuilder value(String p0);
}
