package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.worksheet.WorksheetServiceFake;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRelevanceRowSearchView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J61, related records: the record's related rows come page by page, the search asks with its
 * words, the picker offers only rows that may still be linked, links change the list as the server
 * answers, and a scanned row must be in the view and loses the fields the user may not read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetRelevanceRowsTest {

    private final WorksheetServiceFake mFake = new WorksheetServiceFake();
    private UtilComponent mUtil;

    @Before
    public void setUp() {
        ViewRecorder.immediateSchedulers();
        mUtil = mFake.util();
    }

    private static WorksheetTemplateEntity template() {
        WorksheetTemplateControl name = new WorksheetTemplateControl();
        name.mControlId = "name";
        name.mAttribute = 1;
        name.mType = 2;
        WorksheetTemplateEntity template = new WorksheetTemplateEntity();
        template.mControls = new ArrayList<>(Arrays.asList(name));
        return template;
    }

    private static WorksheetTemplateControl relevanceControl() {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = "ctl1";
        control.mType = 29;
        return control;
    }

    /** A page of rows r{from}..r{from+count-1}; the first row has no name. */
    private static WorkSheetRecordHistoryEntity page(int from, int count) {
        WorkSheetRecordHistoryEntity entity = new WorkSheetRecordHistoryEntity();
        entity.mDatas = new String[count];
        for (int i = 0; i < count; i++) {
            int n = from + i;
            entity.mDatas[i] = i == 0 ? "{\"rowid\":\"r" + n + "\"}" : "{\"rowid\":\"r" + n + "\",\"name\":\"Client " + n + "\"}";
        }
        return entity;
    }

    private static <V> V view(Class<V> type, ViewRecorder recorder, final Object selected) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                (proxy, method, args) -> "getSelectedList".equals(method.getName()) ? selected : recorder.invoke(proxy, method, args)));
    }

    @Test
    public void relatedRowsComePageByPageAndTheSearchAsksWithItsWords() {
        ViewRecorder recorder = new ViewRecorder();
        WorkSheetRowListFragmentPresenter<IWorkSheetRowListFragmentView> list = new WorkSheetRowListFragmentPresenter<>(mFake.viewData(), null);
        ViewRecorder.attach(list, IWorkSheetRowListFragmentView.class, recorder);
        final int[] failPage = {0};
        mFake.service.answer("getRowRelationRows", (AppsFlowFakes.Answer) a -> (int) a[4] == failPage[0]
                ? Observable.error(new RuntimeException("offline"))
                : Observable.just(page(((int) a[4] - 1) * 20 + 1, (int) a[4] == 1 ? 20 : 3)));

        list.getRowRelationRows("ws1", "row1", "ctl1", true, relevanceControl(), false, template(), false);

        assertArrayEquals(new Object[]{"t-1", "ws1", "row1", "ctl1", 1, 20, true, null, 1}, mFake.sent("getRowRelationRows"));
        Object[] shown = recorder.argsOf("renderRowEntity");
        ArrayList<WorksheetRecordListEntity> rows = ((WorkSheetRecordHistoryEntity) shown[0]).mRecordListEntities;
        assertEquals(20, rows.size());
        assertEquals("r2", rows.get(1).mRowId);
        assertEquals("Client 2", rows.get(1).mTitle);
        assertEquals(false, shown[1]);
        assertEquals(true, shown[2]);

        failPage[0] = 2;
        list.getRowRelationRows("ws1", "row1", "ctl1", true, relevanceControl(), true, template(), false);
        assertEquals(true, recorder.argsOf("showLoadMoreError")[0]);
        failPage[0] = 0;
        list.getRowRelationRows("ws1", "row1", "ctl1", true, relevanceControl(), true, template(), true);

        assertArrayEquals(new Object[]{"t-1", "ws1", "row1", "ctl1", 2, 20, true, null, 21}, mFake.sent("getRowRelationRows"));
        shown = recorder.argsOf("renderRowEntity");
        assertEquals("r21", ((WorkSheetRecordHistoryEntity) shown[0]).mRecordListEntities.get(0).mRowId);
        assertEquals(true, shown[1]);
        assertEquals(false, shown[2]);

        ViewRecorder searchView = new ViewRecorder();
        WorkSheetRelevanceSearchPresenter<IWorkSheetRelevanceRowSearchView> search = new WorkSheetRelevanceSearchPresenter<>(mFake.viewData());
        ViewRecorder.attach(search, IWorkSheetRelevanceRowSearchView.class, searchView);
        search.getRowRelationRows("ws1", "row1", "ctl1", true, relevanceControl(), false, template(), "Client", false);

        assertArrayEquals(new Object[]{"t-1", "ws1", "row1", "ctl1", 1, 20, true, "Client", 1}, mFake.sent("getRowRelationRows"));
        assertEquals(20, ((WorkSheetRecordHistoryEntity) searchView.argsOf("renderRowEntity")[0]).mRecordListEntities.size());
    }

    private SelectRelevanceRowPresenter<ISelectRelevanceRowView> picker(ViewRecorder recorder, ArrayList<WorksheetRecordListEntity> ticked) {
        SelectRelevanceRowPresenter<ISelectRelevanceRowView> picker = new SelectRelevanceRowPresenter<ISelectRelevanceRowView>(mFake.viewData(), null) {
            @Override
            public UtilComponent util() {
                return mUtil;
            }
        };
        try {
            picker.setView(view(ISelectRelevanceRowView.class, recorder, ticked));
        } catch (RuntimeException notAScreen) {
            // setView keeps the view before refusing one that is no screen
        }
        WorkSheetDetail detail = new WorkSheetDetail();
        detail.mChargeAccount = new com.lorbedor.data.model.local.Contact();
        detail.template = template();
        mFake.service.answer("getWorkSheetDetailInfo", Observable.just(detail));
        picker.getWorkSheetDetailInfo(null, "ws1");
        picker.initNeedId("ws1", "ws1", "r1", "ctl1", "app1", "view1", relevanceControl());
        return picker;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void thePickerLeavesOutLinkedRowsAndTheRecordItselfAndKeepsTicks() {
        ViewRecorder recorder = new ViewRecorder();
        WorksheetRecordListEntity ticked = new WorksheetRecordListEntity();
        ticked.mRowId = "r3";
        SelectRelevanceRowPresenter<ISelectRelevanceRowView> picker = picker(recorder, new ArrayList<>(Arrays.asList(ticked)));
        picker.setSelectedDataList(new ArrayList<>(Arrays.asList("r2")));
        picker.setIsSearchMode(true);
        picker.setSearchKey("  Client ");
        mFake.service.answer("getWorkSheetRecordHistoryFilters", Observable.just(page(1, 4)));

        List<WorksheetRecordListEntityVM> offered = picker.onFetchListData().toBlocking().single();

        Object[] sent = mFake.sent("getWorkSheetRecordHistoryFilters");
        assertEquals("ws1", sent[1]);
        assertEquals("Client", sent[2]);
        assertEquals("r1", sent[15]);
        assertEquals("ctl1", sent[16]);
        assertEquals(2, offered.size());
        assertEquals("r3", offered.get(0).getData().mRowId);
        assertTrue(offered.get(0).isSelected());
        assertEquals("r4", offered.get(1).getData().mRowId);
        assertFalse(offered.get(1).isSelected());
        assertEquals(offered, recorder.argsOf("setList")[0]);
        assertEquals(offered, recorder.argsOf("setOrginDatalist")[0]);

        // relating another worksheet, a row of the same id stays, and an untitled row is "unnamed"
        ViewRecorder other = new ViewRecorder();
        SelectRelevanceRowPresenter<ISelectRelevanceRowView> otherSheet = picker(other, new ArrayList<>());
        otherSheet.initNeedId("ws1", "ws2", "r1", "ctl1", "app1", "view1", relevanceControl());
        mFake.service.answer("getWorkSheetRecordHistoryFilters", Observable.just(page(1, 2)));
        offered = otherSheet.onFetchListData().toBlocking().single();
        assertEquals("r1", offered.get(0).getData().mRowId);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unnamed), offered.get(0).getData().mTitle);
        assertEquals("ws2", mFake.sent("getWorkSheetRecordHistoryFilters")[14]);
    }

    @Test
    public void thePickerShowsNoPermissionOrItsEmptyState() {
        ViewRecorder recorder = new ViewRecorder();
        SelectRelevanceRowPresenter<ISelectRelevanceRowView> picker = picker(recorder, new ArrayList<>());
        WorkSheetRecordHistoryEntity refused = new WorkSheetRecordHistoryEntity();
        refused.resultCode = 7;
        mFake.service.answer("getWorkSheetRecordHistoryFilters", Observable.just(refused));

        assertTrue(picker.onFetchListData().toBlocking().single().isEmpty());
        assertTrue(recorder.calls.contains("showNoPermission"));
        assertFalse(recorder.calls.contains("refreshEmptyShow"));

        mFake.service.answer("getWorkSheetRecordHistoryFilters", Observable.just(page(1, 0)));
        assertTrue(picker.onFetchListData().toBlocking().single().isEmpty());
        assertTrue(recorder.calls.contains("refreshEmptyShow"));
        assertFalse(recorder.calls.contains("setList"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLinkSavedOnTheServerChangesTheListOnlyWhenItAgrees() {
        ViewRecorder recorder = new ViewRecorder();
        WorkSheetRowListFragmentPresenter<IWorkSheetRowListFragmentView> list = new WorkSheetRowListFragmentPresenter<>(mFake.viewData(), null);
        ViewRecorder.attach(list, IWorkSheetRowListFragmentView.class, recorder);
        WorksheetRecordListEntity a = new WorksheetRecordListEntity();
        a.mRowId = "a";
        WorksheetRecordListEntity b = new WorksheetRecordListEntity();
        b.mRowId = "b";
        ArrayList<WorksheetRecordListEntity> unlinked = new ArrayList<>(Arrays.asList(a, b));
        mFake.service.answer("updateRowRelationRows", Observable.just(false));

        list.upodateRowRelationRows("ws1", "row1", "ctl1", false, unlinked, "view1", "app1", null, null, relevanceControl(), null, null, true, false);

        assertArrayEquals(new Object[]{"t-1", "ws1", "row1", "ctl1", false, "a,b", "view1", "app1", null, null, 1}, mFake.sent("updateRowRelationRows"));
        assertNull(recorder.argsOf("deleteNewRowSuccess"));
        assertTrue(recorder.calls.contains("refreshButtonShow"));

        mFake.service.answer("updateRowRelationRows", Observable.just(true));
        list.upodateRowRelationRows("ws1", "row1", "ctl1", false, unlinked, "view1", "app1", null, null, relevanceControl(), null, null, true, true);
        assertEquals(21, mFake.sent("updateRowRelationRows")[10]);
        assertArrayEquals(new Object[]{unlinked, true}, recorder.argsOf("deleteNewRowSuccess"));

        // a record not saved yet changes its list at once and tells the view it is unsaved
        list.upodateRowRelationRows("ws1", "", "ctl1", false, unlinked, "view1", "app1", null, null, relevanceControl(), null, null, false, false);
        assertEquals(2, mFake.service.argsOfAll("updateRowRelationRows").size());
        assertArrayEquals(new Object[]{unlinked, false}, recorder.argsOf("deleteNewRowSuccess"));

        // picked rows, once linked, are shown from the values the picker handed over
        WorkSheetRecordHistoryEntity shown = new WorkSheetRecordHistoryEntity();
        shown.mTemplates = template();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList("{\"rowid\":\"c\",\"name\":\"Client C\"}"));
        WorksheetRecordListEntity c = new WorksheetRecordListEntity();
        c.mRowId = "c";
        list.upodateRowRelationRows("ws1", "row1", "ctl1", true, new ArrayList<>(Arrays.asList(c)), "view1", "app1", picked, shown, relevanceControl(), null, null, true, false);
        assertEquals(true, mFake.sent("updateRowRelationRows")[4]);
        assertEquals("c", mFake.sent("updateRowRelationRows")[5]);
        Object[] added = recorder.argsOf("newAddRowSuccess");
        ArrayList<WorksheetRecordListEntity> rows = (ArrayList<WorksheetRecordListEntity>) added[0];
        assertEquals("Client C", rows.get(0).mTitle);
        assertEquals(picked, added[1]);
        assertEquals(true, added[2]);
    }

    @Test
    public void aScannedRowMustBeInTheViewAndLosesTheFieldsThatMayNotBeRead() {
        ViewRecorder recorder = new ViewRecorder();
        WorkSheetRowListFragmentPresenter<IWorkSheetRowListFragmentView> list = new WorkSheetRowListFragmentPresenter<IWorkSheetRowListFragmentView>(mFake.viewData(), null) {
            @Override
            public UtilComponent util() {
                return mUtil;
            }
        };
        ViewRecorder.attach(list, IWorkSheetRowListFragmentView.class, recorder);
        RowDetailData outside = row();
        mFake.service.answer("getRowByIdCheckView", Observable.just(outside));

        list.getRelevanceRowByIdCheck("ws2", "r7", 1, "app1", "view1");

        assertEquals(R.string.relevance_row_not_in_view, recorder.argsOf("showMsg")[0]);
        assertNull(recorder.argsOf("addRelevanceRowData"));

        RowDetailData inside = row();
        inside.isViewData = true;
        mFake.service.answer("getRowByIdCheckView", Observable.just(inside));
        list.getRelevanceRowByIdCheck("ws2", "r7", 1, "app1", "view1");

        WorkSheetRelevanceRowData added = (WorkSheetRelevanceRowData) recorder.argsOf("addRelevanceRowData")[0];
        assertEquals("r7", added.sid);
        assertEquals("Client 7", added.name);
        assertEquals(2, inside.receiveControls.size());
        assertEquals("name", inside.receiveControls.get(0).mControlId);
        assertTrue(inside.receiveControls.get(0).needRemove);
        assertEquals("phone", inside.receiveControls.get(1).mControlId);
        assertFalse(added.sourcevalue.contains("salary"));
        assertTrue(added.sourcevalue.contains("555"));
    }

    /** Row r7 with its title, a readable phone and a salary; neither title nor salary may be read. */
    private static RowDetailData row() {
        RowDetailData row = new RowDetailData();
        row.rowId = "r7";
        row.worksheetId = "ws2";
        row.createAccount = new Contact();
        row.ownerAccount = new Contact();
        row.receiveControls = new ArrayList<>();
        String[][] fields = {{"name", "Client 7"}, {"phone", "555"}, {"salary", "9000"}};
        for (String[] field : fields) {
            WorksheetTemplateControl control = new WorksheetTemplateControl();
            control.mControlId = field[0];
            control.value = field[1];
            control.mDataSource = "";
            control.mAttribute = "name".equals(field[0]) ? 1 : 0;
            row.receiveControls.add(control);
        }
        row.controlPermissions = new ArrayList<>();
        for (String id : new String[]{"name", "salary"}) {
            WorkSheetControlPermission permission = new WorkSheetControlPermission();
            permission.controlId = id;
            permission.notRead = true;
            row.controlPermissions.add(permission);
        }
        return row;
    }
}
