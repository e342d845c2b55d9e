/*
 * Declares the Dagger component that injects dependencies into the address book screens, plus an
 * NFC reader activity from the app package. Dagger generates its implementation at compile time,
 * and building it needs an ApplicationComponent instance. The bindings that component exposes are
 * combined with those of AddressBookModule and ViewDataModule. Each inject overload fills the
 * @Inject members of one concrete screen type, so a screen must build the component and call
 * inject before it touches those members. The component carries the PerActivity scope, so scoped
 * bindings live as long as the component instance that created them.
 */
package com.lorbedor.presentation.ui.addressbook.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.addressbook.AddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSearchFragment;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.ChooseCompanyActivity;
import com.lorbedor.presentation.ui.addressbook.CompanyColleagueFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyFragment;
import com.lorbedor.presentation.ui.addressbook.CompanyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.ContactAddActivity;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.addressbook.ContactMoreInfoActivity;
import com.lorbedor.presentation.ui.addressbook.ContactSearchFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactFragment;
import com.lorbedor.presentation.ui.addressbook.DepartmentContactListActivity;
import com.lorbedor.presentation.ui.addressbook.GroupCreateActivity;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberActivity;
import com.lorbedor.presentation.ui.addressbook.GroupMemberSelectFragment;
import com.lorbedor.presentation.ui.addressbook.GroupSettingActivity;
import com.lorbedor.presentation.ui.addressbook.InviteContactsFragment;
import com.lorbedor.presentation.ui.addressbook.InviteExtendFragment;
import com.lorbedor.presentation.ui.addressbook.InviteOtherActivity;
import com.lorbedor.presentation.ui.addressbook.InviteRecordsActivity;
import com.lorbedor.presentation.ui.addressbook.MyContactFilterFragment;
import com.lorbedor.presentation.ui.addressbook.MyContactFragment;
import com.lorbedor.presentation.ui.addressbook.MyGroupFragment;
import com.lorbedor.presentation.ui.addressbook.NewContactActivity;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.QRScanActivity;
import com.lorbedor.presentation.ui.addressbook.SearAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendAddressActivity;
import com.lorbedor.presentation.ui.addressbook.SendApplyVerifyActivity;
import com.lorbedor.presentation.ui.addressbook.SendWifiActivity;
import com.lorbedor.presentation.ui.addressbook.UsingLinksActivity;
import com.lorbedor.presentation.ui.addressbook.fragment.ExternalUserAddressBookFragment;
import com.lorbedor.presentation.ui.addressbook.fragment.OtherCollaboratorsFragment;
import com.lorbedor.presentation.ui.addressbook.module.AddressBookModule;
import com.lorbedor.presentation.ui.app.NFCReaderActivity;

import dagger.Component;

/**
 * Bindings marked with this same scope in the modules are created once per component instance, and
 * a binding carrying a different scope makes compilation fail.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {AddressBookModule.class, ViewDataModule.class})
public interface AddressBookComponent {

    // Dagger picks the overload by the argument's static type and injects members declared on that
    // type and its superclasses. A subclass passed here would not get its own @Inject members, so
    // each new screen needs its own overload.
    void inject(AddressBookFragment target);

    void inject(AddressBookSearchFragment target);

    void inject(AddressBookSelectActivity target);

    void inject(ChooseCompanyActivity target);

    void inject(CompanyColleagueFragment target);

    void inject(CompanyFragment target);

    void inject(CompanyGroupFragment target);

    // Every binding a target's @Inject members need must come from the two modules or be exposed
    // by ApplicationComponent; otherwise the generated component does not compile.
    void inject(ContactAddActivity target);

    void inject(ContactDetailActivity target);

    void inject(ContactMoreInfoActivity target);

    void inject(ContactSearchFragment target);

    void inject(DepartmentContactFragment target);

    void inject(DepartmentContactListActivity target);

    void inject(GroupCreateActivity target);

    void inject(GroupDetailActivity target);

    void inject(GroupMemberActivity target);

    void inject(GroupMemberSelectFragment target);

    void inject(GroupSettingActivity target);

    void inject(InviteContactsFragment target);

    void inject(InviteExtendFragment target);

    void inject(InviteOtherActivity target);

    void inject(InviteRecordsActivity target);

    void inject(MyContactFilterFragment target);

    void inject(MyContactFragment target);

    void inject(MyGroupFragment target);

    void inject(NewContactActivity target);

    // Both QR screens have separate overloads because Dagger matches exact parameter types, not a
    // shared base.
    void inject(QRCodeScannerActivity target);

    void inject(QRScanActivity target);

    void inject(SearAddressActivity target);

    void inject(SendAddressActivity target);

    void inject(SendApplyVerifyActivity target);

    void inject(SendWifiActivity target);

    void inject(UsingLinksActivity target);

    void inject(ExternalUserAddressBookFragment target);

    void inject(OtherCollaboratorsFragment target);

    // Although it sits outside the addressbook package, this activity receives the same module and
    // application bindings as the screens above.
    void inject(NFCReaderActivity target);
}
