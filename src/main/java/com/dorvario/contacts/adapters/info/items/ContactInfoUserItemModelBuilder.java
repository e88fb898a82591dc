/*
 * Declares the chained setters that callers use to fill a ContactInfoUserItem model inside an
 * Epoxy build scope. Each method returns the builder, so the three display values (full name,
 * avatar, member status) can be chained with the identity, span-size and lifecycle-listener calls.
 * ContactInfoUserItemModel_ implements this interface.
 */
package com.dorvario.contacts.adapters.info.items;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum;

@EpoxyBuildScope
public interface ContactInfoUserItemModelBuilder {

    /**
     * 设置全名.
     *
     * @param fullName 显示的全名.
     */
    ContactInfoUserItemModelBuilder fullName(String fullName);

    /**
     * 设置图像.
     *
     * @param avatar 图像.
     */
    ContactInfoUserItemModelBuilder avatar(String avatar);

    /**
     * 设置状态.
     *
     * @param status 成员状态.
     */
    ContactInfoUserItemModelBuilder status(TeamMemberStatusTypeEnum status);

    /**
     * The id overloads accept a string key, numbers, or a mix of both; Epoxy reduces each form to
     * a single long id, which it uses to match this model against models from earlier builds.
     */
    ContactInfoUserItemModelBuilder id(CharSequence key, CharSequence... otherKeys);
    ContactInfoUserItemModelBuilder id(Number... ids);
    ContactInfoUserItemModelBuilder id(long id);
    ContactInfoUserItemModelBuilder id(long id1, long id2);
    ContactInfoUserItemModelBuilder id(CharSequence key);
    ContactInfoUserItemModelBuilder id(CharSequence s, long id);
    ContactInfoUserItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    /**
     * The listener types are parameterised with the concrete model and view classes, so callbacks
     * receive a ContactInfoUserItemModel_ and a ContactInfoUserItem without casting.
     */
    ContactInfoUserItemModelBuilder onBind(OnModelBoundListener<ContactInfoUserItemModel_, ContactInfoUserItem> p0);

    ContactInfoUserItemModelBuilder onUnbind(OnModelUnboundListener<ContactInfoUserItemModel_, ContactInfoUserItem> p0);

    ContactInfoUserItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> p0);

    ContactInfoUserItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ContactInfoUserItemModel_, ContactInfoUserItem> p0);
}
