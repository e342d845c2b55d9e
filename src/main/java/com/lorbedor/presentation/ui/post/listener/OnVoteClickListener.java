/*
 * Handles taps on a post's vote controls: the vote button opens a choice dialog, and an
 * option-count view opens a grid of that option's voters. The constructor copies the post's
 * options into parallel state: option names go into voteItems and the indexes the current user
 * already picked go into selectedItems. onClick uses that state to pre-check the dialog. Confirmed
 * picks are not sent from here; they go to the OnPostActionListener together with the list
 * position given at construction. A static helper shows the voter grid, and a separate method
 * broadcasts a post under BROADCAST_SEND_VOTE_OK.
 */
package com.lorbedor.presentation.ui.post.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.post.PostVote.Option;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter.OnPostActionListener;
import com.lorbedor.presentation.ui.post.adapter.VoteMemberAdapter;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.List;

public class OnVoteClickListener implements View.OnClickListener {
    /**
     * Action string of the broadcast sent by sendBroadcastSendVoteOk; receivers must filter on
     * this exact value.
     */
    public static final String BROADCAST_SEND_VOTE_OK = "BROADCAST_SEND_VOTE_OK";
    public PostVote mPostVote;
    /**
     * The empty list here is replaced in the constructor by the vote's own options list.
     */
    public List<Option> mPostOptionList = new ArrayList<Option>();
    public Post mPost;
    /**
     * Option names in the same order as mPostOptionList, so a dialog index is also an index into
     * the options.
     */
    public String[] voteItems;
    /**
     * Limit on checked options, copied from availableNumber; above 1 the button shows a
     * multi-choice dialog, otherwise a single-choice one.
     */
    public int allowSelection;
    /**
     * Indexes the current user already voted for; stays null when there are none, which both
     * dialogs treat as nothing pre-checked.
     */
    public Integer[] selectedItems;

    private int mPosition;
    private OnPostActionListener mOnPostActionListener;
    public Context mContext;
    /**
     * Dereferences post.postDetails.postVote and its options directly, so they must be non-null;
     * position is only forwarded to the listener's onVote.
     */
    public OnVoteClickListener(Context context, Post post, OnPostActionListener onPostActionListener, int position) {
        mContext = context;
        mPost = post;
        mPostVote = post.postDetails.postVote;
        mPostOptionList = mPostVote.options;
        mOnPostActionListener = onPostActionListener;
        mPosition = position;
        voteItems = new String[mPostOptionList.size()];

        // A local list named like the field collects the containsMe indexes, and only a non-empty
        // result reaches the field via this. Example: options A, B, C with containsMe on B and C
        // give voteItems [A, B, C] and selectedItems [1, 2].
        List<Integer> selectedItems = new ArrayList<>();
        for (int i = 0; i < mPostOptionList.size(); i++) {
            Option vote = mPostOptionList.get(i);
            voteItems[i] = vote.optionName;
            if (vote.containsMe) {
                selectedItems.add(i);
            }
        }

        allowSelection = mPostVote.availableNumber;
        if (selectedItems.size() > 0) {
            this.selectedItems = selectedItems.toArray(new Integer[selectedItems.size()]);
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves both the vote button and the option-count views; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_vote:
                // The constructor creates voteItems, so unless it is reassigned this return fires
                // for a vote with zero options.
                if (voteItems == null || voteItems.length <= 0) {
                    L.d("null");
                    return;
                }
                if (allowSelection > 1) {
                    // With autoDismiss(false) a button press does not close the dialog, so each
                    // callback below dismisses it itself and confirm can stay open with a hint
                    // when nothing is checked.
                    new MaterialDialog.Builder(mContext)
                            .title("最多可以勾选" + allowSelection + "项")
                            .items(voteItems)
                            .itemsCallbackMultiChoice(selectedItems, new MaterialDialog.ListCallbackMultiChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                    // With alwaysCallMultiChoiceCallback this runs on every check
                                    // change, and returning false rejects the change. Example:
                                    // allowSelection 3 and a fourth box checked gives length 4, so
                                    // a toast shows and that box stays unchecked.
                                    boolean flag = integers.length <= allowSelection;
                                    if (!flag) {
                                        Toast.makeText(mContext, "最多只能选择" + allowSelection + "项", Toast.LENGTH_SHORT).show();
                                    }
                                    return flag;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .neutralText(R.string.empty)
                            .autoDismiss(false)
                            .alwaysCallMultiChoiceCallback()
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(final MaterialDialog dialog) {
                                    // Confirm with no checked options shows a toast and leaves the
                                    // dialog open.
                                    if (dialog.getSelectedIndices() == null || dialog.getSelectedIndices().length <= 0) {
                                        Toast.makeText(mContext, "你未勾选任何项喔", Toast.LENGTH_SHORT).show();
                                    }
                                    else {
                                        // Without a listener the dialog still closes, but no vote
                                        // is passed on.
                                        if (mOnPostActionListener != null) {
                                            //option表示选中的项的下标
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndices());
                                        }
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNeutral(MaterialDialog dialog) {
                                    // The neutral button unchecks every option without closing the
                                    // dialog.
                                    dialog.clearSelectedIndices();
                                }
                            })
                            .show();
                } else {
                    // Used when allowSelection is 1 or less, including 0. It pre-selects the first
                    // of the user's earlier picks, or -1 for none when selectedItems is null.
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.single_select)
                            .items(voteItems)
                            .itemsCallbackSingleChoice((selectedItems != null ? selectedItems[0] : -1), new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                                    // Returning true accepts every radio change, since only one
                                    // option can be picked.
                                    return true;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .autoDismiss(false)
                            .alwaysCallSingleChoiceCallback()
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(final MaterialDialog dialog) {
                                    L.d(dialog.getSelectedIndex() + "______");
                                    // The selected index stays -1 until a radio option is picked,
                                    // so confirm then shows a toast and keeps the dialog open.
                                    if (dialog.getSelectedIndex() == -1) {
                                        Toastor.showToast(LorbedorApp.getContext(), R.string.at_least_select_one);
                                    }
                                    else {
                                        if (mOnPostActionListener != null) {
                                            //option表示选中的项的下标
                                            mOnPostActionListener.onVote(mPosition, mPost, dialog.getSelectedIndex());
                                        }
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            // Option-count views carry their Option in the view tag, which the code binding the
            // view must set before a tap.
            case R.id.tv_option_count:
                // Anonymous votes never reveal voters; a toast says so instead.
                if (mPostVote.anonymous) {
                    Toast.makeText(mContext, ResUtil.getStringRes(R.string.anonymous_vote_cant_view), Toast.LENGTH_SHORT).show();
                    return;
                }
                Option option = (Option) v.getTag();
                // A null or empty voter list means no dialog at all.
                if (option.members == null || option.members.size() <= 0) {
                    return;
                }
                showVoteMembers(mContext, option.members);
                break;
        }
    }

    /**
     * Static, needing only a Context and the contacts, not any listener state.
     */
    public static void showVoteMembers(Context context, List<Contact> members) {
        // build() rather than show() lets the grid in dialog_grid_view, wrapped in a scroll view,
        // get its adapter before the dialog appears.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.detailed_results)
                .titleGravity(GravityEnum.CENTER)
                .customView(R.layout.dialog_grid_view, true)
                .positiveText(R.string.confirm)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                }).build();
        View customView = dialog.getCustomView();
        // If the custom view is missing, nothing is shown.
        if (customView != null) {
            GridView gridView = (GridView) customView.findViewById(R.id.gridView);
            VoteMemberAdapter adapter = new VoteMemberAdapter(context, members);
            gridView.setAdapter(adapter);
            dialog.show();
        }
    }

    /**
     * Sends a broadcast through the constructor's Context carrying the post under the extra key
     * post.
     */
    public void sendBroadcastSendVoteOk(Post post) {
        Intent intent = new Intent();
        intent.setAction(BROADCAST_SEND_VOTE_OK);
        intent.putExtra("post", post);
        mContext.sendBroadcast(intent);
    }
}
