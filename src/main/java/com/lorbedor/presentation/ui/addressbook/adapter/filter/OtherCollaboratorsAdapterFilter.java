/*
 * Filters a fixed contact list by case-insensitive substring match and hands the matches to an
 * OtherCollaboratorsAdapter. performFiltering runs on the Filter's worker thread and builds the
 * result list. publishResults then runs on the UI thread and passes that list, with the query
 * string, to the adapter's filter method. An empty query returns every contact in its original
 * order.
 */
package com.lorbedor.presentation.ui.addressbook.adapter.filter;

import android.text.TextUtils;
import android.widget.Filter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.OtherCollaboratorsAdapter;

import java.util.ArrayList;
import java.util.List;

public class OtherCollaboratorsAdapterFilter extends Filter {

    /**
     * Source list searched on every run. It is only read here, so changes the caller makes to it
     * show up on the next filter run.
     */
    private List<Contact> mContacts;
    private List<Contact> filterList;
    private OtherCollaboratorsAdapter mAdapter;

    public OtherCollaboratorsAdapterFilter(List<Contact> addressBooks, OtherCollaboratorsAdapter adapter) {
        this.mContacts = addressBooks;
        this.mAdapter = adapter;
        filterList = new ArrayList<>();
    }

    //FILTERING OCURS
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Each run fills its own list, so a newer run never touches a list still being published.
        List<Contact> filterList = new ArrayList<>();
        FilterResults results = new FilterResults();

        //CHECK CONSTRAINT VALIDITY
        if (constraint.length() > 0) {
            // The query is lowercased once here, and contains() lowercases each field. So a query
            // of "ANN" matches a fullName of "Joanne".
            constraint = constraint.toString().toLowerCase();

            for (Contact addressBookUser : mContacts) {
                // A contact is kept if any of the eight fields contains the query. A contact
                // matching several fields is still added only once, because the || chain stops at
                // the first hit.
                if (contains(addressBookUser.fullName, constraint.toString()) ||
                        contains(addressBookUser.initial, constraint.toString()) ||
                        contains(addressBookUser.enFullName, constraint.toString()) ||
                        contains(addressBookUser.mobilePhone, constraint.toString()) ||
                        contains(addressBookUser.email, constraint.toString()) ||
                        contains(addressBookUser.profession, constraint.toString()) ||
                        contains(addressBookUser.projectCompanyName, constraint.toString())
                        || contains(addressBookUser.projectProfession, constraint.toString())) {
                    filterList.add(addressBookUser);
                }
            }
        } else {
            filterList.addAll(mContacts);
        }
        results.values = filterList;
        results.count = filterList.size();
        return results;
    }

    private boolean contains(String text, String filter) {
        // A null or empty field never matches, so missing data neither throws here nor counts as a
        // hit.
        if (!TextUtils.isEmpty(text)) {
            return text.toLowerCase().contains(filter);
        }
        return false;
    }

    //PUBLISH THE RESULTS
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The adapter gets this run's own list; the clear below only touches the field list.
        mAdapter.filter((List) results.values, constraint.toString());
        filterList.clear();
    }
}
