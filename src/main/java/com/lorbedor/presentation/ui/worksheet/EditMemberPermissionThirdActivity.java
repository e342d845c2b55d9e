package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SubPermission;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Picks the one permission a permission type grants. The chosen type goes back to the caller as a
 * result under RESULT_PERMISSION_TYPE_KEY, with mId under RESULT_ID_KEY.
 */
public class EditMemberPermissionThirdActivity extends BaseActivityV2 {
    public static final String RESULT_PERMISSION_TYPE_KEY = "permissionType";
    public static final String RESULT_ID_KEY = "id";

    Class mClass;
    String mId;
    PermissionType mPermissionType;

    LinearLayout mLlContainer;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_ws_permission_second;
    }

    @Override
    protected void setView() {
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
    }

    @Override
    protected void initData() {
        setTitle(mPermissionType.typeName);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final SubPermission subPermission : mPermissionType.subPermissions) {
            View item = inflater.inflate(R.layout.item_ws_permission_type, mLlContainer, false);
            ((TextView) item.findViewById(R.id.tv_name)).setText(subPermission.permissionName);
            ((TextView) item.findViewById(R.id.tv_value)).setText(subPermission.permissionId == mPermissionType.typePermissionId ? getString(R.string.selected) : "");
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPermission(subPermission);
                }
            });
            mLlContainer.addView(item);
        }
    }

    /**
     * Only the chosen sub-permission stays granted; the type's id and name follow it.
     */
    private void selectPermission(SubPermission selected) {
        for (SubPermission subPermission : mPermissionType.subPermissions) {
            subPermission.hasPermission = subPermission == selected;
        }
        mPermissionType.typePermissionId = selected.permissionId;
        mPermissionType.typePermissionName = mPermissionType.getTypePermissionName(this);
        Intent intent = new Intent();
        intent.putExtra(RESULT_PERMISSION_TYPE_KEY, mPermissionType);
        intent.putExtra(RESULT_ID_KEY, mId);
        setResult(Activity.RESULT_OK, intent);
        finishView();
    }
}
