/*
 * Renders one schedule invitation as a card and reports the user's confirm or refuse choice to a
 * callback by list position. bind fills the coloured invite headline, title, time, address,
 * creator, member names, description and creation time, and chooses between showing the two action
 * buttons and showing a single status button. The buttons carry their row position as a tag, and
 * the shared click listeners read that tag back and pass it to ScheduleUnconfirmedHandleCallback.
 * The view fields are filled by the generated binder before setViews and bind run.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class ScheduleUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {
    TextView address;
    Button btnConfirm;
    Button btnRefuse;
    /**
     * Can be null. Both click listeners then do nothing.
     */
    private ScheduleUnconfirmedHandleCallback mUnconfirmedHandleCallback;
    TextView confirm;
    TextView createDatetime;
    TextView description;
    TextView founder;
    TextView name;
    TextView time;
    TextView title;
    TextView unconfirm;

    Button mBtnRefused;

    View mDesView;
    View mAddressView;

    View mDivider;

    /**
     * Implemented by the owner of the list. Positions are the adapter positions stored as tags
     * during bind.
     */
    public interface ScheduleUnconfirmedHandleCallback {
        void onConfirm(int position);

        void onRefuse(int position);
    }

    public ScheduleUnconfirmedAdapterItem(ScheduleUnconfirmedHandleCallback handleCallback) {
        this.mUnconfirmedHandleCallback = handleCallback;
    }

    @Override
    public void setViews() {
        // The listeners are instance-field initializers, so they already exist when setViews
        // attaches them. One listener object serves every bind, because the position comes from
        // the button's tag.
        this.btnConfirm.setOnClickListener(this.mConfirmClickListener);
        this.btnRefuse.setOnClickListener(this.mRefuseClickListener);
    }

    @Override
    public void bind(List<ScheduleDetailVM> list, ScheduleDetailVM detailVM, int position) {
        // A null view model or null data skips all content binding, but the divider logic below
        // still runs.
        if (!(detailVM == null || detailVM.getData() == null)) {
            final ScheduleDetail detail = detailVM.getData();


            String formatStr = getString(R.string.schedule_unconfirmed_invite_title);
            // length of the literal text between the two placeholders
            int middle = formatStr.indexOf("%2$s") - formatStr.indexOf("%1$s") - 4;
            // For example, a format string of "%1$s invites you to %2$s" gives middle = 20 - 0 - 4
            // = 16. With a 3-character creator name and a 5-character schedule name, the spans
            // cover 0 to 3 and 19 to 24. The first span starting at 0 assumes the creator
            // placeholder opens the format string.
            Spannable str = new SpannableString(String.format(formatStr, detail.createAccount.fullName, detail.name));
            str.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), 0, detail.createAccount.fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), detail.createAccount.fullName.length() + middle, detail.createAccount.fullName.length() + middle + detail.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.name.setText(str);
            this.title.setText(detail.name);
            String timeStr = ScheduleBiz.getTimeDisplayText(detail.beginDate, detail.endDate, detail.isAllDay);
            // A conflicting schedule gets a highlighted time with a trailing conflict marker that
            // can be clicked, while the other branch restores the normal colour.
            if (detail.isConflict) {
                this.time.setText(timeStr + "\t" + getString(R.string.schedule_time_conflict) + ">");
                this.time.setTextColor(getColor(R.color.schedule_unconfirm_refuse));
                // The listener is set on the conflict branch and cleared on the other branch, so a
                // recycled row does not keep a stale listener.
                this.time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured final detail makes the click use this bind's begin and end
                        // dates, and the activity is started from the row view's context.
                        Bundler.scheduleListActivity(1, ScheduleUnconfirmedActivity.class, null).startDate(detail.beginDate).endDate(detail.endDate).start(ScheduleUnconfirmedAdapterItem.this.mView.getContext());
                    }
                });
            } else {
                this.time.setText(timeStr);
                this.time.setTextColor(getColor(R.color.text_main));
                this.time.setOnClickListener(null);
            }

            // An empty or null address hides the whole address container rather than showing a
            // blank line.
            if (!TextUtils.isEmpty(detail.address)) {
                mAddressView.setVisibility(View.VISIBLE);
                this.address.setText(detail.address);
            } else {
                mAddressView.setVisibility(View.GONE);
            }

            this.founder.setText(detail.createAccount.fullName);
            List<ScheduleUser> users = detail.members;
            // With null members the confirm and unconfirm texts are cleared.
            if (users != null) {
                StringBuilder confirmSb = new StringBuilder();
                StringBuilder unconfirmSb = new StringBuilder();
                // Status 0 members go to the unconfirmed text and status 1 members to the
                // confirmed text, while any other status is left out of both. Each name is
                // followed by a space.
                for (ScheduleUser scheduleUser : users) {
                    switch (scheduleUser.confirmStatus) {
                        case 0:
                            unconfirmSb.append(scheduleUser.getName()).append(" ");
                            break;
                        case 1:
                            confirmSb.append(scheduleUser.getName()).append(" ");
                            break;
                    }
                }
                this.confirm.setText(confirmSb.toString());
                this.unconfirm.setText(unconfirmSb.toString());
            } else {
                this.confirm.setText("");
                this.unconfirm.setText("");
            }

            if (!TextUtils.isEmpty(detail.description)) {
                mDesView.setVisibility(View.VISIBLE);
                this.description.setText(detail.description);
            } else {
                mDesView.setVisibility(View.GONE);
            }
            // The creation time is shown with the pattern year-month-day hour:minute.
            String createDateStr = DateUtil.getDateStrFromAPI(detail.createTime, "yyyy-MM-dd HH:mm");
            this.createDatetime.setText(createDateStr);

            // Refused is checked before accepted, so a schedule flagged both ways shows the
            // refused label.
            if (detailVM.isRefused()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_no_join);
            } else if (detailVM.isAccepted()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_join);
            } else {
                mBtnRefused.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
                // Only pending rows get their position as a tag, and the click listeners read this
                // tag to know which item was chosen.
                this.btnConfirm.setTag(position);
                this.btnRefuse.setTag(position);
            }
        }
        // The divider shows under every row except the last one, and it is hidden when the list is
        // null.
        if (list != null && position < list.size() - 1) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_unconfirm;
    }

    /**
     * The tag is turned back into an int through its string form, so the click is dropped when the
     * callback or the tag is missing. A non-numeric tag would throw NumberFormatException.
     */
    View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ScheduleUnconfirmedAdapterItem.this.mUnconfirmedHandleCallback != null && v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                int pos = Integer.valueOf(v.getTag().toString());
                ScheduleUnconfirmedAdapterItem.this.mUnconfirmedHandleCallback.onConfirm(pos);
            }
        }
    };
    /**
     * This mirrors the confirm listener but calls onRefuse with the tagged position.
     */
    View.OnClickListener mRefuseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ScheduleUnconfirmedAdapterItem.this.mUnconfirmedHandleCallback != null && v.getTag() != null && !TextUtils.isEmpty(v.getTag().toString())) {
                int pos = Integer.valueOf(v.getTag().toString());
                ScheduleUnconfirmedAdapterItem.this.mUnconfirmedHandleCallback.onRefuse(pos);
            }
        }
    };
}
