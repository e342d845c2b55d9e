/*
 * Feeds an ExpandableListView whose groups are companies and whose children are share folders.
 * Each company's folders are looked up by its companyId in a map the caller passes in. The
 * constructor copies the company list but keeps the caller's map and childLoaded array by
 * reference, so the caller can fill them later and then notify the list. The company positions,
 * the childLoaded entries and the map keys must stay aligned. Taps on a child row reach the
 * ChildItemClickListener set through setChildClickListener.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.functions.Action1;

public class ShareFolderAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Indexed by group position and owned by the caller. It needs at least as many non-null
     * entries as there are companies, because getGroupView unboxes the entry for every group it
     * draws.
     */
    private Boolean[] childLoaded;
    /**
     * Replaced by the constructor's map, so this empty map is only the initial value.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData = new LinkedHashMap<>();
    /**
     * A private copy, so later changes to the caller's list do not change group positions until a
     * new adapter is built.
     */
    private List<Company> mCompanies = new ArrayList<>();
    /**
     * Set once by handleOnlyOne and never cleared. While it is set, the group header is hidden and
     * group 0 is forced open.
     */
    private boolean isOnlyOne = false;
    /**
     * Used only in only-one mode, so that getGroupView can expand group 0.
     */
    private ExpandableListView mListView;
    private ChildItemClickListener mChildClickListener;

    public ShareFolderAdapter(List<Company> companies, Context context, LinkedHashMap<String, List<ShareFolder>> data, Boolean[] childLoaded) {
        mCompanies.addAll(companies);
        mContext = context;
        expandableData = data;
        this.childLoaded = childLoaded;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Throws if the company has no list in the map. The list asks only for positions below
        // getChildrenCount, which returns 0 in that case.
        return expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child and group id is 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        View view;
        // A recycled row keeps its ChildHolder as its tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = new ChildHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_common_file, null);
            holder.title = (TextView) view.findViewById(R.id.tv_name);
            holder.icon = (ImageView) view.findViewById(R.id.img_icon);
            holder.action = (ImageView) view.findViewById(R.id.img_btn);
            holder.emptyText = (TextView) view.findViewById(R.id.empty_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildHolder) view.getTag();
        }
        final ShareFolder item = expandableData.get(mCompanies.get(groupPosition).companyId).get(childPosition);
        // The empty-text view is hidden for every row, placeholder or not.
        holder.emptyText.setVisibility(View.GONE);
        // An entry whose root_id is "empty_flag" is drawn as a blank, non-clickable row instead of
        // as a folder.
        if (item.root_id.equals("empty_flag")) {
            holder.title.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.action.setVisibility(View.GONE);
            view.setClickable(false);
        } else {
            // A recycled view may have been a placeholder row, so visibility and clickability are
            // restored explicitly on every bind.
            holder.title.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            holder.action.setVisibility(View.VISIBLE);
            view.setClickable(true);
            holder.title.setText(item.root_name);
            if (item.star)
                holder.icon.setImageResource(R.drawable.ic_knowledge_share_file_starred);
            else
                holder.icon.setImageResource(R.drawable.ic_knowledge_share_file);
            // The positions are final captures, so each subscription reports the row this bind was
            // for. The action button reports onOptionClick, while the whole row reports
            // onItemClick.
            RxViewUtil.clicks(holder.action).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mChildClickListener != null) {
                        mChildClickListener.onOptionClick(groupPosition, childPosition);
                    }
                }
            });
            RxViewUtil.clicks(view).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mChildClickListener.onItemClick(groupPosition, childPosition);
                }
            });
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null or empty map, or for a company that has no entry yet.
        if (expandableData == null || expandableData.size() == 0) return 0;
        String companyId = mCompanies.get(groupPosition).companyId;
        if (expandableData.get(companyId) != null)
            return expandableData.get(companyId).size();
        else return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCompanies.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mCompanies.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupText = mCompanies.get(groupPosition).companyName;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_kc_company_wing, null);
        }
        TextView tv_company_name = (TextView) convertView.findViewById(R.id.company_name);
        ImageView img_company = (ImageView) convertView.findViewById(R.id.img_company);
        ImageView wingFlag = (ImageView) convertView.findViewById(R.id.wing_flag);
        // A disabled company gets the bracket_due string appended to its name and the secondary
        // text colour. Any other company gets the main colour back, which matters on recycled
        // views.
        if (!mCompanies.get(groupPosition).isEnabled()) {
            groupText = groupText + mContext.getString(R.string.bracket_due);
            tv_company_name.setTextColor(mContext.getResources().getColor(R.color.text_sub));
        } else {
            tv_company_name.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        tv_company_name.setText(groupText);
        // The open arrow appears only when the group is expanded and its childLoaded entry is
        // true. An expanded group whose entry is still false keeps the closed arrow.
        if (isExpanded && childLoaded[groupPosition]) {
            wingFlag.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            wingFlag.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }
        // An empty companyId or the id "project_mine" gets the personal icon. Every other id gets
        // the network icon.
        if (TextUtils.isEmpty(mCompanies.get(groupPosition).companyId) || mCompanies.get(groupPosition).companyId.equals("project_mine"))
            img_company.setImageResource(R.drawable.ic_knowledge_personal);
        else
            img_company.setImageResource(R.drawable.ic_internet_blue);
        // The header shrinks to a screen-wide row one pixel high with alpha 0. Group 0 is then
        // expanded on every bind, so the only group's folders read as a flat list.
        if (isOnlyOne) {
            tv_company_name.setVisibility(View.GONE);
            img_company.setVisibility(View.GONE);
            wingFlag.setVisibility(View.GONE);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtil.getScreenWidthPixel(), 1));
            convertView.setAlpha(0);
            if (mListView != null) {
                mListView.expandGroup(0);
            }
        }
        return convertView;
    }

    /**
     * Takes effect on the next getGroupView call. Without setListView, the header is hidden but
     * group 0 is not expanded.
     */
    public void handleOnlyOne() {
        isOnlyOne = true;
    }

    public void setListView(ExpandableListView listView) {
        mListView = listView;
    }

    public void setChildClickListener(ChildItemClickListener listener) {
        mChildClickListener = listener;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false keeps the list's own selection off. Clicks are handled by the RxViewUtil
        // subscriptions made in getChildView.
        return false;
    }

    /**
     * Caches the child row's views on the row's tag so rebinding skips the lookups.
     */
    private class ChildHolder {
        TextView title;
        TextView emptyText;
        ImageView icon;
        ImageView action;
    }

    /**
     * Both callbacks receive the group and child positions, which index mCompanies and that
     * company's folder list.
     */
    public interface ChildItemClickListener {
        void onItemClick(int groupPosition, int childPosition);

        void onOptionClick(int groupPosition, int childPosition);
    }
}
