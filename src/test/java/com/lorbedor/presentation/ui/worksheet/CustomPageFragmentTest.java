package com.lorbedor.presentation.ui.worksheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.utils.FileUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;

import in.workarounds.bundler.Bundler;

import java.util.function.BooleanSupplier;

import localserver.SignedInApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The native custom page: pointed by the private-deployment setting at a deployment whose server is
 * older than 3.4.0, the app draws a custom page itself from the page the server holds: its rich
 * text, its number report with the figure the server computes from the records (also in full
 * screen), its buttons (one opens the worksheet's views, one starts a process) and a link to a
 * knowledge file, drawn as the file's card. The description the user edits is kept by the server
 * and shown when the page is opened again. A page with nothing on it shows the empty notice.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPageFragmentTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void anOlderDeploymentDrawsThePageAndKeepsItsDescription() throws Exception {
        app.server.version = "3.3.0";
        PrivateDeploySettingActivity setting = app.open(PrivateDeploySettingActivity.class,
                Bundler.privateDeploySettingActivity(true).intent(RuntimeEnvironment.getApplication()));
        ((TextView) setting.findViewById(R.id.et_input)).setText(app.server.getHost() + "/wwwapi/private/getApiInfo");
        SignedInApp.tap(setting.findViewById(R.id.btn_confirm));
        until(setting::isFinishing);

        String appId = app.component.apkRepository().createApp("c0000001", "Sales", "0_lego", "#2196F3").toBlocking().single().appId;
        WorksheetViewData data = new WorksheetViewData(app.component.worksheetRepository(), null, app.component.globalEntity());
        WorkSheet sheet = data.addWorkSheet("Orders", "c0000001", 0, null).toBlocking().single();
        for (int i = 0; i < 2; i++) {
            data.addWorksheetRow(sheet.id, "[]", "c0000001", null, null, null, null, null, null).toBlocking().single().close();
        }
        app.put("reports", "{\"id\":\"r1\",\"appId\":\"" + sheet.id + "\",\"name\":\"Orders so far\",\"reportType\":4}");
        String mobile = ",\"mobile\":{\"visible\":true,\"layout\":{\"x\":%d,\"y\":%d,\"w\":%d,\"h\":2}}}";
        app.put("pages", "{\"id\":\"p1\",\"name\":\"Board\",\"apkId\":\"" + appId + "\",\"desc\":\"Weekly figures\",\"components\":["
                + "{\"id\":\"c1\",\"type\":2,\"value\":\"<p>Opening <b>hours</b></p>\"" + String.format(mobile, 0, 0, 2) + ","
                + "{\"id\":\"c2\",\"type\":1,\"value\":\"r1\",\"reportType\":4" + String.format(mobile, 0, 2, 1) + ","
                + "{\"id\":\"c3\",\"type\":4,\"button\":{\"mobileCount\":1,\"buttonList\":[{\"name\":\"All orders\",\"action\":2,\"value\":\""
                + sheet.id + "\"},{\"name\":\"Claim\",\"action\":6,\"processId\":\"p0000002\",\"config\":{\"clickType\":1}}]}"
                + String.format(mobile, 1, 2, 1) + "]}");
        app.put("pages", "{\"id\":\"p2\",\"name\":\"Blank\",\"apkId\":\"" + appId + "\",\"components\":[]}");

        CustomPageActivity page = open("p1");
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        until(() -> "2".equals(text(grid, R.id.tv_data_filed_value)));
        assertEquals("2", text(grid, R.id.tv_data_filed_value));
        SignedInApp.tap(grid.findViewById(R.id.iv_full_screen));
        ViewGroup full = (ViewGroup) app.open(CustomPageReportListViewPagerActivity.class, shadowOf(page).getNextStartedActivity())
                .getWindow().getDecorView();
        until(() -> "2".equals(text(full, R.id.tv_data_filed_value)));
        assertEquals("2", text(full, R.id.tv_data_filed_value));
        assertEquals("Opening hours", text(grid, R.id.tv_content).trim());
        assertEquals("All orders", text(grid, R.id.tv_btn));
        RecyclerView buttons = (RecyclerView) ((View) grid.findViewById(R.id.tv_btn_desc).getParent()).findViewById(R.id.recycler_view);
        SignedInApp.tap(buttons.getChildAt(0));
        until(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(NewWorkSheetViewTabActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The second button starts the process: its first step waits for the user to fill it in.
        SignedInApp.tap(buttons.getChildAt(1));
        RequestBody fills = RequestBody.create(MediaType.parse("application/json"), "{\"type\":3,\"complete\":false}");
        until(() -> !app.component.workflowRepository().getNewToDoList(fills).toBlocking().single().isEmpty());
        assertEquals("Claim", app.component.workflowRepository().getNewToDoList(fills).toBlocking().single().get(0).mTitle);

        // The user opens the description from the title, edits it and saves.
        assertEquals("Weekly figures", description(page));
        SignedInApp.tap(dialog(page).findViewById(R.id.tv_edit));
        EditWorkSheetDescActivity editor = app.open(EditWorkSheetDescActivity.class, shadowOf(page).getNextStartedActivity());
        ((TextView) editor.findViewById(R.id.et_work_sheet_desc)).setText("Monthly figures");
        shadowOf(editor).clickMenuItem(R.id.menu_save);
        until(() -> "Monthly figures".equals(app.record("pages", "p1").get("desc").getAsString()));
        assertEquals("Monthly figures", description(open("p1")));

        assertEquals(View.VISIBLE, open("p2").findViewById(R.id.cel).getVisibility());

        // A page's link to a file of the user's knowledge shows the file's card, not a web page.
        Node file = app.component.retrofit().create(IKnowledgeService.class).addNode(app.component.globalEntity().getToken(),
                "plan.pdf", "k/plan.pdf", 7L, Node.NodeType.FILE, null, null, null).toBlocking().single();
        app.put("pages", "{\"id\":\"p3\",\"name\":\"Files\",\"apkId\":\"" + appId + "\",\"components\":[{\"id\":\"c4\",\"type\":3,"
                + "\"value\":\"" + app.server.getHost() + "/apps/kcshare/" + file.node_id + "\"" + String.format(mobile, 0, 0, 2) + "]}");
        RecyclerView files = open("p3").findViewById(R.id.recycler_view);
        until(() -> text(files, R.id.tv_file_size) != null);
        assertEquals(FileUtil.getFormatSize(7), text(files, R.id.tv_file_size));
    }

    /** Opens a page as its app does, and lets it load (it shows its components or its empty notice). */
    private CustomPageActivity open(String pageId) throws InterruptedException {
        CustomPageActivity page = app.open(CustomPageActivity.class, Bundler.customPageActivity(new AppWorkSheet(pageId, "Board"))
                .intent(RuntimeEnvironment.getApplication()));
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        until(() -> grid.getChildCount() > 0 || grid.getVisibility() != View.VISIBLE);
        return page;
    }

    /** The description that the page's title opens. */
    private static String description(CustomPageActivity page) throws InterruptedException {
        page.toolbarTextClick();
        SignedInApp.idle();
        return shadowOf((WebView) dialog(page).findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
    }

    private static View dialog(CustomPageActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag("WorkSheetDescrptionDialogFragment").getView();
    }

    private static String text(ViewGroup grid, int id) {
        TextView view = grid.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Lets the app run until the condition holds, or for some seconds. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            SignedInApp.idle();
        }
    }
}
