/*
 * Drives the record detail adapter through view type, holder creation and binding, and checks
 * which holder a control's type picks and what the bound row shows. Each test builds controls with
 * a helper and loads them with setDataList. It then asks getItemViewType for a position and passes
 * that type to onCreateViewHolder before calling onBindViewHolder, the same order RecyclerView
 * uses. Rebinding one holder after a control's value changes checks that each bind reads the
 * current value.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowNotifyHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowTitleHolder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The record detail shows each field through the row kind its type asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetRecordDetailControlAdapterTest {

    /**
     * Only id, type and a name built from the id are filled, so a row's name text is predictable:
     * id "t" gives "name t".
     */
    private static WorksheetTemplateControl control(String id, int type) {
        WorksheetTemplateControl control = new WorksheetTemplateControl();
        control.mControlId = id;
        control.mType = type;
        control.mControlName = "name " + id;
        return control;
    }

    /**
     * Builds the adapter with a fresh view pool, the flags true and false, "app", and null for the
     * other arguments, then loads the controls; setDataList must run before any position lookup.
     */
    private static WorkSheetRecordDetailControlAdapter adapter(ArrayList<WorksheetTemplateControl> controls) {
        WorkSheetRecordDetailControlAdapter adapter = new WorkSheetRecordDetailControlAdapter(
                new RecyclerView.RecycledViewPool(), true, false, null, "app", null, null);
        adapter.setDataList(controls);
        return adapter;
    }

    @Test
    public void workflowTitleGoesFirstAndShowsItsNameAndValue() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        // A plain control goes in first, yet position 0 must bind the title control, so the
        // adapter has to move type 101 ahead of the others.
        controls.add(control("a", 2));
        WorksheetTemplateControl title = control("t", 101);
        title.value = "Trip to Lyon";
        // Setting required is what the last assertion expects to show as the visible required
        // marker.
        title.mRequired = true;
        controls.add(title);
        WorkSheetRecordDetailControlAdapter adapter = adapter(controls);

        // A bare FrameLayout on the Robolectric application is enough as the parent for inflating
        // the row.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        assertTrue(holder instanceof WorkflowTitleHolder);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("name t", ((TextView) holder.itemView.findViewById(R.id.tv_control_name)).getText().toString());
        assertEquals("Trip to Lyon", ((TextView) holder.itemView.findViewById(R.id.tv_control_value)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_required_input).getVisibility());
    }

    @Test
    public void workflowNoticeIsHiddenWhileEmpty() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        controls.add(control("n", 102));
        WorkSheetRecordDetailControlAdapter adapter = adapter(controls);

        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(
                new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        assertTrue(holder instanceof WorkflowNotifyHolder);
        adapter.onBindViewHolder(holder, 0);
        // With no value set, the notice view is hidden rather than shown empty.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.tv_notify).getVisibility());

        // The control object the adapter holds is changed and rebound without any notify call, so
        // the bind must read the value afresh.
        controls.get(0).value = "Approval needed";
        adapter.onBindViewHolder(holder, 0);
        TextView notify = (TextView) holder.itemView.findViewById(R.id.tv_notify);
        assertEquals(View.VISIBLE, notify.getVisibility());
        assertEquals("Approval needed", notify.getText().toString());
    }

    @Test
    public void ratingRowDependsOnStyleAndRelatedFieldTakesItsSourceRow() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        WorksheetTemplateControl stars = control("a", 28);
        stars.mEnumDefault = 1;
        WorksheetTemplateControl bar = control("b", 28);
        bar.mEnumDefault = 2;
        // Type 30 takes its row from mSourceControlType, so with source 28 and enum default 1 it
        // must get the same view type as the first control.
        WorksheetTemplateControl related = control("c", 30);
        related.mSourceControlType = 28;
        related.mEnumDefault = 1;
        controls.add(stars);
        controls.add(bar);
        controls.add(related);
        WorkSheetRecordDetailControlAdapter adapter = adapter(controls);

        int starType = adapter.getItemViewType(controls.indexOf(stars));
        // The same type 28 with a different mEnumDefault must give a different view type.
        assertNotEquals(starType, adapter.getItemViewType(controls.indexOf(bar)));
        assertEquals(starType, adapter.getItemViewType(controls.indexOf(related)));
        // The count equals the number of controls, so no extra row is added for these types.
        assertEquals(controls.size(), adapter.getItemCount());
    }
}
