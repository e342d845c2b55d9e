package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.worksheet.presenter.impl.CustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.subjects.PublishSubject;

/**
 * J70 from the share sheet of a custom page: the sheet drops the post and task cells, the link
 * of a page already shared is copied without asking the server, and each turn of the share switch
 * is sent to the server, also after the server has answered the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageShareActivityTest {

    @After
    public void tearDown() {
        WorksheetServiceFake.resetSchedulers();
    }

    private static CustomPageShareEntity page(int status) {
        CustomPageShareEntity page = new CustomPageShareEntity();
        page.sourceId = "page1";
        page.sourceType = 21;
        page.status = status;
        page.url = "http://127.0.0.1/page/page1";
        return page;
    }

    private static CustomPageShareActivity open(CustomPageShareEntity page) {
        return Robolectric.buildActivity(CustomPageShareActivity.class,
                Bundler.customPageShareActivity(CustomPageFragment.class, "page1", "page1", null, page, true, "Dashboard")
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void theLinkOfASharedPageIsCopiedFromTheSheet() {
        CustomPageShareActivity activity = open(page(1));

        ViewGroup grid = activity.findViewById(R.id.gl_dialog_file_share);
        assertEquals(7, grid.getChildCount());
        assertNull(grid.findViewById(R.id.dbt_file_share_send_post));

        activity.findViewById(R.id.dbt_file_share_copy_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/page/page1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachToggleOfTheSwitchGoesToTheServer() {
        WorksheetServiceFake.immediateSchedulers();
        CustomPageShareActivity activity = open(page(0));
        WorksheetServiceFake fake = new WorksheetServiceFake();
        final List<PublishSubject<EditCustomPageShareEntity>> pending = new ArrayList<>();
        fake.service.answer("editPageShareEntityToken", (AppsFlowFakes.Answer) args -> {
            pending.add(PublishSubject.<EditCustomPageShareEntity>create());
            return pending.get(pending.size() - 1);
        });
        CustomPageSharePresenter<ICustomPageShareView> presenter = new CustomPageSharePresenter<>(fake.viewData());
        presenter.setView(activity);
        presenter.initData(page(0), "Dashboard");
        activity.mPresenter = presenter;
        SwitchButton share = activity.findViewById(R.id.sb_share_status);

        share.performClick();
        EditCustomPageShareEntity reply = new EditCustomPageShareEntity();
        reply.flag = true;
        reply.mCustomPageShareEntity = page(1);
        pending.get(0).onNext(reply);
        pending.get(0).onCompleted();
        share.performClick();

        List<Object[]> sent = fake.service.argsOfAll("editPageShareEntityToken");
        assertEquals(2, sent.size());
        assertEquals(1, sent.get(0)[3]);
        assertEquals(0, sent.get(1)[3]);
        assertFalse(share.isChecked());
    }
}
