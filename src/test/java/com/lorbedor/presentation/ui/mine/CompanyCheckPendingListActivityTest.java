package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The members waiting to join Ann's new organization, against the server stand-in: Bob's
 * request (made by code, as a join by the organization's code leaves it) is agreed and the organization joins his list; Dan's is
 * refused and his list stays without it; Bob, who does not run it, may not see the requests.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyCheckPendingListActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /** A request to join, as the stand-in keeps the one a user sends by the organization's code. */
    private void asks(String companyId, String accountId, String job) {
        app.put("join_requests", "{\"id\": \"" + companyId + ":" + accountId + "\", \"project_id\": \"" + companyId
                + "\", \"account_id\": \"" + accountId + "\", \"status\": 3, \"create_time\": \"2024-05-06 09:30:00\","
                + " \"card\": {\"job\": \"" + job + "\", \"department\": \"Studio\"}}");
    }

    private CompanyCheckPendingListActivity pending(String companyId) throws Exception {
        return app.open(CompanyCheckPendingListActivity.class,
                Bundler.companyCheckPendingListActivity(companyId).intent(RuntimeEnvironment.getApplication()));
    }

    private static View row(CompanyCheckPendingListActivity list, String name) {
        for (View row : SignedInApp.shown(list.findViewById(R.id.rv_common_recycler))) {
            TextView user = row.findViewById(R.id.tv_user_name);
            if (user != null && name.equals(user.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** Opens the request of the row and answers it. */
    private void decide(CompanyCheckPendingListActivity list, String name, boolean agree) throws Exception {
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(row(list, name).findViewById(R.id.tv_action_btn));
        EditCompanyCardActivity card = app.open(EditCompanyCardActivity.class, shadowOf(LorbedorApp.getInstance()).getNextStartedActivity());
        assertEquals(name, ((TextView) card.findViewById(R.id.et_name)).getText().toString());
        SignedInApp.tap(card.findViewById(agree ? R.id.tv_agree : R.id.tv_refuse));
        SignedInApp.idle();
        assertTrue(card.isFinishing());
    }

    private List<String> companiesOf(String account, String password) throws Exception {
        app.signIn(account, password);
        List<String> names = new ArrayList<>();
        for (Company company : app.component.companyRepository().getCompanyList().toBlocking().single()) {
            names.add(company.companyName);
        }
        return names;
    }

    @Test
    public void annAgreesToBobAndRefusesDan() throws Exception {
        String labs = app.component.companyRepository().createCompany("Ann Labs", "Lead", null).toBlocking().single().companyId;
        asks(labs, "a0000002", "Designer");
        asks(labs, "a0000004", "Tester");

        CompanyCheckPendingListActivity list = pending(labs);
        assertEquals("Designer", ((TextView) row(list, "Bob Wu").findViewById(R.id.tv_profession)).getText().toString());
        decide(list, "Bob Wu", true);
        decide(list, "Dan Ho", false);
        assertEquals(5, app.record("join_requests", labs + ":a0000002").get("status").getAsInt());
        assertEquals(2, app.record("join_requests", labs + ":a0000004").get("status").getAsInt());

        assertTrue(companiesOf("13800000004", "dan-pass-4").isEmpty());
        List<String> bobs = companiesOf("bob@example.test", "bob-pass-2");
        assertTrue(bobs.toString(), bobs.contains("Ann Labs"));

        // Bob does not run Ann Labs: its requests are not shown to him
        list = pending(labs);
        assertEquals(0, SignedInApp.shown(list.findViewById(R.id.rv_common_recycler)).size());
    }
}
