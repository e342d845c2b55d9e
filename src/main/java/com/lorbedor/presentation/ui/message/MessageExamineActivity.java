/*
 * Approval message screen built on MessageBaseActivity. It supplies an injected presenter, one
 * adapter instance, the empty-state look and a radio-group filter panel for the drawer. Tapping an
 * item matches the event's project id against the company list kept in preferences and builds a
 * params object holding a route path and props. Those are handed to RNIntentUtil when the HR app
 * is known, installed and not below the version check; otherwise a message or dialog is shown.
 * Picking a filter sets the presenter's load type or favourite flag, closes the drawer and reloads
 * through initData.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageExamineAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageExamineActivity extends MessageBaseActivity<MessageExamine> implements IMessageExamineView {

    @Inject
    IMessageExaminePresenter mPresenter;

    RadioGroup mRgFilter;

    /**
     * Created once with the activity, so bindAdapter returns the same instance on every call, as
     * the base class needs.
     */
    private final MessageExamineAdapter mAdapter = new MessageExamineAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_examine_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_hr_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the message component built on the application component.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // super.setView sets up the list, divider, refresh and empty view first; the title and the
        // listeners are added after.
        super.setView();
        setTitle(R.string.approval_message);

        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            public void onItemClick(int layoutPosition) {
                MessageExamine examine = mAdapter.getItem(layoutPosition);
                int eventType = examine.eventType;
                String[] eventInfos = examine.getEventInfo();
                // Event type 0 opens nothing. Inbox type 32 also shows a not-supported message.
                if(eventType == 0){
                    if(examine.inboxType==32){
                        showMsg(R.string.operation_not_supported_in_current_version);
                    }
                    return ;
                }
                JSONObject clickProjectInfo = null;

                String eventProjectId = examine.eventProjectId;
                // The stored company list comes as a JSON string that defaults to empty. Each
                // entry is matched by one of its values equalling the event's project id, and the
                // last match wins.
                JSONArray companyArray = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends", ""));
                if(companyArray != null && companyArray.size() != 0){
                    for (int i = 0; i < companyArray.size(); i++) {
                        JSONObject obj = companyArray.getJSONObject(i);
                        // containsValue compares every value of the entry, so a match on any key
                        // counts, not only one id field.
                        if(obj.containsValue(eventProjectId)){
                            clickProjectInfo = obj;
                        }
                    }
                }
                // No matching entry means the message cannot be viewed. This includes an empty
                // stored list, or one that does not parse into an array.
                if(clickProjectInfo == null){
                    showMsg(R.string.not_permisson_to_look_examine_message);
                    return ;
                }

                JSONObject propsObj = new JSONObject();
                // The first element of the event info becomes the props id. A date is added only
                // when extras exist and carry a non-blank one.
                propsObj.put("id",eventInfos[0]);

                if(examine.extras!=null && !StringUtil.isBlank(examine.extras.date)){
                    propsObj.put("date",examine.extras.date);
                }

                JSONObject paramsObj = new JSONObject();
                // The default path is set before the switch, so any event type other than 16 or 17
                // keeps Approval/FormDetail; type 16, for example, replaces it with Check/Home.
                paramsObj.put("path","Approval/FormDetail");
                paramsObj.put("props",propsObj);
                switch (eventType) {
                    case 15:
                        paramsObj.put("path","Approval/FormDetail");
                        break;
                    case 16:
                        paramsObj.put("path","Check/Home");
                        break;
                    case 17:
                        paramsObj.put("path","Check/History");
                        break;
                    default:
                        break;
                }
                // This inbox type check is reached only for non-zero event types that have a
                // matching company entry.
                if(examine.inboxType==32){
                    showMsg(R.string.operation_not_supported_in_current_version);
                    return ;
                }else {
                    // When the HR app is not known, only the install dialog is constructed, with
                    // empty actions, and nothing navigates.
                    if (!LorbedorApp.getInstance().isHRAppKnown()) {
                        new CheckMdhrInstallDialog(MessageExamineActivity.this, new CheckMdhrInstallDialog.MDHRActionListener() {
                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
                    } else {
                        // the HR app must be installed and recent enough
                        if(util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)){
                            // Below the version check a version dialog is shown. Otherwise the
                            // project id, the matching company entry and the params go to
                            // RNIntentUtil. If the app is not installed, nothing happens.
                            if(util().app().checkHrVersionBelow1200()){
                                new CheckMdhrVrersionDialog(MessageExamineActivity.this.context());
                            }else {
                                RNIntentUtil.newJumpToRN(MessageExamineActivity.this.context(),util(),eventProjectId, clickProjectInfo, paramsObj);
                            }
                        }
                    }
                }
            }

            @Override
            public void onStarClick(int layoutPosition) {
                // A star tap passes the tapped item straight to the presenter.
                mPresenter.toggleStar(mAdapter.getItem(layoutPosition));
            }
        });

        // skip(1) drops the current checked state that checkedChanges emits on subscription, so
        // setting up the screen does not trigger a reload.
        RxRadioGroup.checkedChanges(mRgFilter).skip(1).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer checkId) {
                // Any choice other than all messages shows the active filter icon.
                updateFilterIconColor(checkId != R.id.rb_all_message);

                switch (checkId) {
                    case R.id.rb_all_message:
                        mPresenter.setLoadType(21);
                        mPresenter.setFavorite(false);
                        break;
                    case R.id.rb_hr_message:
                        mPresenter.setLoadType(31);
                        mPresenter.setFavorite(false);
                        break;
                    case R.id.rb_all_approval_message:
                        mPresenter.setLoadType(22);
                        mPresenter.setFavorite(false);
                        break;
                    // The starred filter sets the favourite flag and resets the load type instead
                    // of choosing one; every other listed case clears the flag. An unlisted id
                    // changes neither but still closes the drawer and reloads.
                    case R.id.rb_star_message:
                        mPresenter.setFavorite(true);
                        mPresenter.resetLoadType();
                        break;
                    case R.id.rb_all_attendance_message:
                        mPresenter.setLoadType(26);
                        mPresenter.setFavorite(false);
                        break;
                }
                mDl.closeDrawer(Gravity.RIGHT);
                initData();
            }
        });
    }

    @Override
    protected int getFilterLayoutId() {
        // A positive id, so the base class mounts this panel into the drawer stub.
        return R.layout.layout_filter_message_hr;
    }
}
