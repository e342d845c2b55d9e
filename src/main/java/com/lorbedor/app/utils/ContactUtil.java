/*
 * Reads every phone-number row of the contacts provider into PhoneContact objects and checks such
 * a list for the reminder number, comparing only digits and '+'. Contacts are added in one of two
 * ways: saveContact writes them at once as a batch of provider inserts, while addContact only
 * opens the system editor for the user to confirm. The methods share no state.
 */
package com.lorbedor.app.utils;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's own address book: reading its entries, adding a colleague through the system's
 * "new contact" screen, and keeping the schedule-reminder number saved (so reminder calls are
 * recognised).
 */
public class ContactUtil {

    /**
     * The query runs on the Phone data table, so the list has one entry per phone number, not per
     * person; a contact with two numbers yields two PhoneContacts with the same contactId. A null
     * cursor from the provider gives an empty list.
     */
    public static List<PhoneContact> getContacts(Context context) {
        List<PhoneContact> contacts = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_ID}, null, null, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                PhoneContact contact = new PhoneContact();
                // Indices 0 to 3 follow the projection's order, so reordering the projection means
                // changing these reads too.
                contact.contactId = cursor.getLong(0);
                // A missing display name becomes "", so name is never null; phoneNum below may
                // still be null.
                contact.name = cursor.getString(1) == null ? "" : cursor.getString(1);
                contact.phoneNum = cursor.getString(2);
                contact.photoId = cursor.getLong(3);
                contacts.add(contact);
            }
        } finally {
            // In finally so the cursor is closed even when a read throws.
            cursor.close();
        }
        return contacts;
    }

    /**
     * Keeps only digits and '+', so "+12 (34) 56-78" becomes "+12345678"; null becomes "".
     */
    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9+]", "");
    }

    /**
     * Whether one of the contacts has the schedule-reminder number.
     */
    public static boolean checkRemindPhoneIsExit(List<PhoneContact> contacts) {
        String remind = digits(NetConstant.SCHEDULE_REMIND_MOBILE_NUM);
        // Without the empty check, a blank reminder number would match any contact whose number
        // strips to "", including a null phoneNum.
        if (TextUtils.isEmpty(remind) || contacts == null) {
            return false;
        }
        for (PhoneContact contact : contacts) {
            // The match is exact after stripping, so "+441234" and "01234" do not match; a country
            // prefix on one side only means no match.
            if (remind.equals(digits(contact.phoneNum))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves a contact with one mobile number directly into the phone's address book.
     */
    public static void saveContact(Context context, String name, String phone) {
        // A null or empty phone writes nothing and reports nothing.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Inserts a raw contact with no account; the data rows below hang off the id this first
        // operation produces.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // The back reference takes RAW_CONTACT_ID from the result of operation 0, so the
        // raw-contact insert must stay first in ops.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        try {
            // The three inserts go in one applyBatch call. Any exception is only logged through
            // L.e, so the caller is never told whether the contact was saved.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            com.dalteza.assist.L.e(e);
        }
    }

    /**
     * Opens the system's new-contact screen filled with the colleague's name, phone and e-mail.
     */
    public static void addContact(Context context, String name, String phone, String email) {
        // ACTION_INSERT only opens an editor and saves nothing by itself; startActivity throws
        // ActivityNotFoundException if no app handles it.
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        context.startActivity(intent);
    }
}
