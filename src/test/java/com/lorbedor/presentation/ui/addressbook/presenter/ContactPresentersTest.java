package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.addressbook.view.IOtherCollaboratorsView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J17, J19, J20: a friend request is refused through the contact view data; the selector reads a
 * stored contact; other collaborators come page by page, each page added to those shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactPresentersTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private final ContactViewData mContactViewData = new ContactViewData(AddressBookTestViews.fake(IContactDataSource.class, mData),
            AddressBookTestViews.fake(ICompanyDataSource.class, mData), AddressBookTestViews.fake(IContactRepository.class, mData),
            AddressBookTestViews.fake(IChatDataSource.class, mData));

    private static List<Contact> contacts(int count) {
        List<Contact> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Contact contact = new Contact();
            contact.contactId = "a" + i;
            contact.fullName = "Name " + i;
            list.add(contact);
        }
        return list;
    }

    @Test
    public void refusingAFriendRequestSendsTheRefusedStatus() {
        ContactDetailPresenter<IContactDetailView> presenter = new ContactDetailPresenter<>(mContactViewData);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IContactDetailView.class);

        mData.answer("updateFriendStatus", Observable.just(true));
        presenter.refuseApply("a1");
        assertEquals("a1", mData.argsOfAll("updateFriendStatus").get(0)[0]);
        assertEquals(3, mData.argsOfAll("updateFriendStatus").get(0)[1]);
        assertTrue(view.calls.contains("refuseApplySuccess"));

        mData.answer("updateFriendStatus", Observable.just(false));
        presenter.refuseApply("a1");
        assertTrue(view.calls.contains("refuseApplyFailed"));
    }

    @Test
    public void theSelectorReadsAStoredContact() {
        Contact contact = contacts(1).get(0);
        mData.answer("getContact", Observable.just(contact));
        AddressBookSelectPresenter<IAddressBookSelectView> presenter = new AddressBookSelectPresenter<>(mContactViewData);
        AddressBookTestViews.attach(presenter, IAddressBookSelectView.class);
        assertSame(contact, presenter.getContact("a0"));
    }

    @Test
    public void otherCollaboratorsPagesAddUp() {
        OtherCollaboratorsPresenter<IOtherCollaboratorsView> presenter = new OtherCollaboratorsPresenter<>(mContactViewData);
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IOtherCollaboratorsView.class);

        mData.answer("getOtherCollaborators", Observable.just(contacts(250)));
        presenter.getOtherCollaborators("", false);
        assertEquals(250, ((List<?>) view.argsOf("renderData")[0]).size());
        assertTrue((Boolean) view.argsOf("renderData")[1]);

        mData.answer("getOtherCollaborators", Observable.just(contacts(3)));
        presenter.getOtherCollaborators("", true);
        assertEquals(2, mData.argsOfAll("getOtherCollaborators").get(1)[2]);
        assertEquals(253, ((List<?>) view.argsOf("renderData")[0]).size());
        assertFalse((Boolean) view.argsOf("renderData")[1]);

        mData.answer("getOtherCollaborators", Observable.error(new RuntimeException("offline")));
        presenter.getOtherCollaborators("", true);
        assertTrue(view.calls.contains("showLoadMoreError"));
        mData.answer("getOtherCollaborators", Observable.just(contacts(1)));
        presenter.getOtherCollaborators("", true);
        assertEquals(3, mData.argsOfAll("getOtherCollaborators").get(3)[2]);
    }
}
