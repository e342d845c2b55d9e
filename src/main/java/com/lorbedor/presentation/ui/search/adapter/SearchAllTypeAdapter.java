/*
 * Builds one sectioned list of global search results for a RecyclerView, in a fixed order: apps,
 * contacts, an optional network status row, then groups, posts, tasks, KC and chat. Each section
 * is a label row, up to three result rows and, when the section has more than three results, a
 * "more" row. getCountByType sizes each section. getItemViewType and getItem walk the sections in
 * the same order to turn a flat position into a row kind and into its list element, and both
 * onBindViewHolder and the click handler dispatch on that row kind. State lives in mGlobalSearch,
 * mNetDataStatus and mKeyword, and only setData refreshes the list.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ReSearchViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchLabelViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchViewMoreViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Item view types 1 to 7 are result rows and are also the content-type codes sent to onLoadMore
 * and to the label holder: 1 contacts, 2 groups, 3 posts, 4 tasks, 5 KC, 6 chat, 7 apps.
 */
public class SearchAllTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Result rows shown per section before the rest fold into a more row. A section with more
     * results than this takes MAX_SHOW_COUNT + 2 rows: the label, three results and the more row.
     */
    private static final int MAX_SHOW_COUNT = 3;

    /**
     * Header row types, one per section. Their values do not overlap the item types 1 to 7, so
     * getItemViewType can return either kind in the same int.
     */
    private static final int TYPE_USER_LABEL = 10;//label
    private static final int TYPE_GROUP_LABEL = 11;
    private static final int TYPE_POST_LABEL = 12;
    private static final int TYPE_TASK_LABEL = 13;
    private static final int TYPE_KC_LABEL = 14;
    private static final int TYPE_CHAT_LABEL = 15;
    private static final int TYPE_APP_LABEL = 29;

    /**
     * Footer rows that ask the listener to open the full list of one section.
     */
    private static final int TYPE_USER_MORE = 20;//查看更多
    private static final int TYPE_GROUP_MORE = 21;
    private static final int TYPE_POST_MORE = 22;
    private static final int TYPE_TASK_MORE = 23;
    private static final int TYPE_KC_MORE = 24;
    private static final int TYPE_CHAT_MORE = 25;
    private static final int TYPE_APP_MORE = 30;

    /**
     * Status row types, used only in the slot right after the contacts section while
     * mNetDataStatus is not NORMAL.
     */
    private static final int TYPE_NET_DATA_WAITING = 26;//网络搜索状态
    private static final int TYPE_NET_DATA_ERROR = 27;//网络搜索状态
    /**
     * Prompt row whose click goes to onSyncAddressBook; it binds no data.
     */
    private static final int TYPE_SYNC_ADDRESSBOOK = 28;

    /**
     * One shared instance is handed to every clickable view holder. Holders report only an adapter
     * position, and this object works out what was clicked.
     */
    private final ActionListenerImpl mActionListenerImpl = new ActionListenerImpl();

    /**
     * Turns a clicked position back into a row kind and, for result rows, into the element shown,
     * then calls the matching ActionListener method.
     */
    public class ActionListenerImpl implements com.lorbedor.presentation.ui.search.viewholder.ActionListener {

        @Override
        public void onItemClick(int position) {
            // Clicks that arrive before setActionListener is called are dropped.
            if (mActionListener == null) return;
            // The type is recomputed from the current data at click time, so the position must
            // still match the current mGlobalSearch and status.
            switch (getItemViewType(position)) {
                // Each more row passes its section's item type code; for example, TYPE_USER_MORE
                // sends 1 and TYPE_APP_MORE sends 7.
                case TYPE_USER_MORE:
                    //查看更多
                    mActionListener.onLoadMore(1);
                    break;
                case TYPE_APP_MORE:
                    //查看更多
                    mActionListener.onLoadMore(7);
                    break;
                case TYPE_GROUP_MORE:
                    mActionListener.onLoadMore(2);
                    break;
                case TYPE_POST_MORE:
                    mActionListener.onLoadMore(3);
                    break;
                case TYPE_TASK_MORE:
                    mActionListener.onLoadMore(4);
                    break;
                case TYPE_KC_MORE:
                    mActionListener.onLoadMore(5);
                    break;
                case TYPE_CHAT_MORE:
                    mActionListener.onLoadMore(6);
                    break;

                // Label rows and the waiting row have no case here, so clicks on them do nothing.
                case TYPE_NET_DATA_ERROR:
                    mActionListener.onReSearch();
                    break;
                case TYPE_SYNC_ADDRESSBOOK:
                    //同步通讯录
                    mActionListener.onSyncAddressBook();
                    break;
                //点击item
                case 1:
                    // Each cast expects the class its section's list holds. This relies on getItem
                    // and getItemViewType walking the sections in the same order.
                    mActionListener.onUserClick(((Contact) getItem(position)));
                    break;
                case 2:
                    mActionListener.onGroupClick(((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position)));
                    break;
                case 3:
                    mActionListener.onPostClick(((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position)));
                    break;
                case 4:
                    mActionListener.onTaskClick(((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position)));
                    break;
                case 5:
                    mActionListener.onKCClick(((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position)));
                    break;
                case 6:
                    mActionListener.onChatClick(((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position)));
                    break;
                case 7:
                    mActionListener.onAppClick(((HomeApp) getItem(position)));
                    break;

            }
        }
    }

    /**
     * Callbacks for the hosting screen. contentType in onLoadMore uses the same 1 to 7 codes as
     * the item view types.
     */
    public interface ActionListener {

        void onLoadMore(int contentType);

        void onReSearch();

        void onSyncAddressBook();

        void onUserClick(Contact contact);

        void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);

        void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity);

        void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity);

        void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity);

        void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity);

        void onAppClick(HomeApp app);

    }

    /**
     * Read only when binding the error row.
     */
    private String mKeyword;
    /**
     * Null until setData is called; getCountByType returns 0 for every section while it is null,
     * so the list is empty.
     */
    private GlobalSearch mGlobalSearch;
    private ActionListener mActionListener;
    /**
     * Decides whether a status row replaces every section after contacts; see getItemCount.
     */
    private int mNetDataStatus = NetDataStatus.NORMAL;

    /**
     * SOURCE retention keeps this constraint to build-time checks only. setNetDataStatus takes a
     * plain int that is not annotated.
     */
    @IntDef({NetDataStatus.NORMAL, NetDataStatus.WAITING, NetDataStatus.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetDataStatus {
        int NORMAL = 0;
        int WAITING = 1;
        int ERROR = 2;
    }

    /**
     * Does not refresh the list; the new keyword shows the next time the error row is bound.
     */
    public void setSearchKeyword(String keywords) {
        mKeyword = keywords;
    }

    /**
     * Keeps the reference and redraws every row. Later changes to the same object show only after
     * another refresh.
     */
    public void setData(GlobalSearch globalSearch) {
        mGlobalSearch = globalSearch;
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    /**
     * Label, more, waiting and error holders are shared by all sections; only result rows get a
     * holder specific to their section. Clickable holders receive mActionListenerImpl.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_APP_LABEL:
            case TYPE_GROUP_LABEL:
            case TYPE_POST_LABEL:
            case TYPE_TASK_LABEL:
            case TYPE_KC_LABEL:
            case TYPE_CHAT_LABEL:
            case TYPE_USER_LABEL:
                return new SearchLabelViewHolder(parent);
            case 1:
                return new SearchAddressBookViewHolder(parent, mActionListenerImpl);
            case 2:
                return new SearchGroupViewHolder(parent, mActionListenerImpl);
            case 3:
                return new SearchPostViewHolder(parent, mActionListenerImpl);
            case 4:
                return new SearchTaskViewHolder(parent, mActionListenerImpl);
            case 5:
                return new SearchKCViewHolder(parent, mActionListenerImpl);
            case 6:
                return new SearchMessageViewHolder(parent, mActionListenerImpl);

            case TYPE_APP_MORE:
            case TYPE_USER_MORE:
            case TYPE_GROUP_MORE:
            case TYPE_POST_MORE:
            case TYPE_TASK_MORE:
            case TYPE_KC_MORE:
            case TYPE_CHAT_MORE:
                return new SearchViewMoreViewHolder(parent, mActionListenerImpl);

            case TYPE_NET_DATA_WAITING:
                return new LoadingViewHolder(parent);
            case TYPE_NET_DATA_ERROR:
                return new ReSearchViewHolder(parent, mActionListenerImpl);
            case TYPE_SYNC_ADDRESSBOOK:
                return new SyncTipViewHolder(parent, mActionListenerImpl);
            case 7:
                return new SearchAppsViewHolder(parent, mActionListenerImpl);
        }
        // Reached for any type not listed, including the -1 that getItemViewType returns past the
        // last section.
        return null;
    }

    /**
     * Dispatches on the same view type that onCreateViewHolder used, so each cast matches the
     * holder created for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // true for the very last row and for rows followed by a row of the same type
        boolean showDivider = position == getItemCount() - 1 || type == getItemViewType(position + 1);
        switch (type) {
            case 7:
                ((SearchAppsViewHolder) holder).bind((HomeApp) getItem(position));
                break;
            // The app and contact labels pass their list sizes. The other labels pass their
            // wrapper's count field, which getCountByType also needs to be positive before it
            // shows the section.
            case TYPE_APP_LABEL:
                ((SearchLabelViewHolder) holder).bind(7, mGlobalSearch.mApps.size(), position);
                break;
            case 1:
                ((SearchAddressBookViewHolder) holder).bind(((Contact) getItem(position)), showDivider);
                break;
            case 2:
                ((SearchGroupViewHolder) holder).bind(((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position)), showDivider);
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind(((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position)), showDivider);
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind(((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position)), showDivider);
                break;
            case 5:
                ((SearchKCViewHolder) holder).bind(((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position)), showDivider);
                break;
            case 6:
                ((SearchMessageViewHolder) holder).bind(((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position)), showDivider);
                break;

            case TYPE_USER_LABEL:
                ((SearchLabelViewHolder) holder).bind(1, mGlobalSearch.mContacts.size(), position);
                break;
            case TYPE_GROUP_LABEL:
                ((SearchLabelViewHolder) holder).bind(2, mGlobalSearch.groups.count, position);
                break;
            case TYPE_POST_LABEL:
                ((SearchLabelViewHolder) holder).bind(3, mGlobalSearch.posts.count, position);
                break;
            case TYPE_TASK_LABEL:
                ((SearchLabelViewHolder) holder).bind(4, mGlobalSearch.tasks.count, position);
                break;
            case TYPE_KC_LABEL:
                ((SearchLabelViewHolder) holder).bind(5, mGlobalSearch.kcnodes.count, position);
                break;
            case TYPE_CHAT_LABEL:
                ((SearchLabelViewHolder) holder).bind(6, mGlobalSearch.chats.count, position);
                break;

            // The sync and waiting rows show fixed content and need no binding.
            case TYPE_SYNC_ADDRESSBOOK:
                break;
            case TYPE_NET_DATA_WAITING:
                break;
            case TYPE_NET_DATA_ERROR:
                ((ReSearchViewHolder) holder).bind(mKeyword);
                break;

            // More rows bind nothing; on click, the view type alone tells which section they
            // belong to.
            case TYPE_APP_MORE:
            case TYPE_USER_MORE:
            case TYPE_GROUP_MORE:
            case TYPE_POST_MORE:
            case TYPE_TASK_MORE:
            case TYPE_KC_MORE:
            case TYPE_CHAT_MORE:
            default:
                break;
        }
    }

    /**
     * Walks the sections in order, moving a running offset, and returns the kind of row at
     * position. Example: five apps, two contacts, NORMAL status and one group give apps label 0,
     * apps 1 to 3, apps more 4, contacts label 5, contacts 6 and 7, groups label 8, group 9.
     */
    @Override
    public int getItemViewType(int position) {
        //app start
        int count = getCountByType(7);
        // Apps always start at position 0.
        int end = 0 + count;
        if (position < end && count > 0) {
            if (position == 0) {//label
                return TYPE_APP_LABEL;
            } else if (mGlobalSearch.mApps.size() > MAX_SHOW_COUNT) {
                if (position < MAX_SHOW_COUNT + 1) {//apps to show
                    return 7;
                } else {//more
                    return TYPE_APP_MORE;
                }
            } else if (position > 0 && position < end) {//apps to show
                return 7;
            }
        }
        //app end

        //user start
        int startType = 1;
        // Each section starts where the previous one ended. An empty section has count 0, so end
        // does not move and the next section starts at the same place.
        int startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_USER_LABEL;
            } else if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                if (position < startPosition + MAX_SHOW_COUNT + 1) {//contacts to show
                    return startType;
                } else {//more
                    return TYPE_USER_MORE;
                }
            } else if (position == startPosition + mGlobalSearch.mContacts.size() + 1) {
                return TYPE_SYNC_ADDRESSBOOK;
            } else {//contacts to show
                return startType;
            }
        }
        //user end

        //result status
        if (position == end) {//status row
            if(mNetDataStatus == NetDataStatus.WAITING){
                return TYPE_NET_DATA_WAITING;
            }else if(mNetDataStatus == NetDataStatus.ERROR){
                return TYPE_NET_DATA_ERROR;
            }
        }

        //group start
        startType = 2;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_GROUP_LABEL;
            } else if (count == MAX_SHOW_COUNT + 2) {//more
                if (position > startPosition && position < end - 1) {//items to show
                    return startType ;
                } else if (position == end - 1) {
                    return TYPE_GROUP_MORE ;
                }
            } else if (position > startPosition && position < end) {
                return startType;
            }
        }
        //group end


        //post start
        startType = 3;
        // Posts, tasks, KC and chat repeat the group logic, each with its own label and more
        // types.
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_POST_LABEL;
            } else if (count == MAX_SHOW_COUNT + 2) {//more
                if (position > startPosition && position < end - 1) {//items to show
                    return startType ;
                } else if (position == end - 1) {
                    return TYPE_POST_MORE ;
                }
            } else if (position > startPosition && position < end) {
                return startType;
            }
        }
        //post end

        //task start
        startType = 4;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_TASK_LABEL;
            } else if (count == MAX_SHOW_COUNT + 2) {//more
                if (position > startPosition && position < end - 1) {//items to show
                    return startType ;
                } else if (position == end - 1) {
                    return TYPE_TASK_MORE ;
                }
            } else if (position > startPosition && position < end) {
                return startType;
            }
        }
        //task end

        //KC start
        startType = 5;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_KC_LABEL;
            } else if (count == MAX_SHOW_COUNT + 2) {//more
                if (position > startPosition && position < end - 1) {//items to show
                    return startType ;
                } else if (position == end - 1) {
                    return TYPE_KC_MORE ;
                }
            } else if (position > startPosition && position < end) {
                return startType;
            }
        }
        //KC end


        //Chat start
        startType = 6;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0) {
            if (position == startPosition) {//label
                return TYPE_CHAT_LABEL;
            } else if (count == MAX_SHOW_COUNT + 2) {//more
                if (position > startPosition && position < end - 1) {//items to show
                    return startType ;
                } else if (position == end - 1) {
                    return TYPE_CHAT_MORE ;
                }
            } else if (position > startPosition && position < end) {
                return startType;
            }
        }
        //Chat end

        return -1;
    }

    /**
     * Apps and contacts are always counted. A WAITING or ERROR status adds one status row in place
     * of every later section, which matches the status check in getItemViewType.
     */
    @Override
    public int getItemCount() {
        int count = 0;

        count += getCountByType(7);
        count += getCountByType(1);

        if(mNetDataStatus != NetDataStatus.NORMAL){
            count += 1;
        }else {
            count += getCountByType(2);
            count += getCountByType(3);
            count += getCountByType(4);
            count += getCountByType(5);
            count += getCountByType(6);
        }
        return count;

    }

    /**
     * Row count for one section: 0 when the section is absent, size + 1 (label plus results) for
     * up to three results, otherwise 5. For example, 2 contacts give 3 rows and 10 contacts give
     * 5.
     */
    private int getCountByType(int type) {
        if (mGlobalSearch == null)
            return 0;
        int count = 0;
        switch (type) {
            case 1:
                // Contacts need only a non-null list, so an empty list still gives one label row.
                // Apps need a non-empty list, and the other sections need a positive count field.
                if (mGlobalSearch.mContacts != null) {
                    if (mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.mContacts.size() + 1);
                    }
                }
                break;
            case 2:
                // The gate uses the wrapper's count, but the row total uses its list size. So a
                // positive count with an empty list gives a lone label row.
                if (mGlobalSearch.groups != null && mGlobalSearch.groups.count > 0) {
                    if (mGlobalSearch.groups.groups.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.groups.groups.size() + 1);
                    }
                }
                break;
            case 3:
                if (mGlobalSearch.posts != null && mGlobalSearch.posts.count > 0) {
                    if (mGlobalSearch.posts.posts.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.posts.posts.size() + 1);
                    }
                }
                break;
            case 4:
                if (mGlobalSearch.tasks != null && mGlobalSearch.tasks.count > 0) {
                    if (mGlobalSearch.tasks.tasks.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.tasks.tasks.size() + 1);
                    }
                }
                break;
            case 5:
                if (mGlobalSearch.kcnodes != null && mGlobalSearch.kcnodes.count > 0) {
                    if (mGlobalSearch.kcnodes.kcnodes.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.kcnodes.kcnodes.size() + 1);
                    }
                }
                break;
            case 6:
                if (mGlobalSearch.chats != null && mGlobalSearch.chats.count > 0) {
                    if (mGlobalSearch.chats.chatMsgs.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.chats.chatMsgs.size() + 1);
                    }
                }
                break;
            case 7:
                if (mGlobalSearch.mApps != null && !mGlobalSearch.mApps.isEmpty()) {
                    if (mGlobalSearch.mApps.size() > MAX_SHOW_COUNT) {
                        count += (MAX_SHOW_COUNT + 2);
                    } else {
                        count += (mGlobalSearch.mApps.size() + 1);
                    }
                }
                break;
        }
        return count;
    }

    /**
     * Maps a flat position back to the element it shows, walking the sections in the same order as
     * getItemViewType. Label, more and status rows return null.
     */
    public Object getItem(int position) {
        Object obj = null;

        //app start
        int count = getCountByType(7);
        int end = 0 + count;
        // mApps.size() is evaluated only after count > 0, and a positive count already needs a
        // non-null list.
        if (position < end && count > 0 && mGlobalSearch.mApps.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > 0 && position < end - 1) {//apps to show
                    // Position 0 is the label, so the app index is position - 1; for example,
                    // position 3 gives mApps.get(2).
                    return mGlobalSearch.mApps.get(position + 0 - 1);
                }
            } else if (position > 0 && position < end) {
                return mGlobalSearch.mApps.get(position + 0 - 1);
            }
        }
        //app end
        //user start
        int startType = 1;
        // Unlike getItemViewType, this walk leaves no slot for a status row. It still lines up
        // because the later sections are only in the list while the status is NORMAL.
        int startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.mContacts.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//contacts to show
                    return mGlobalSearch.mContacts.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//contacts to show
                return mGlobalSearch.mContacts.get(position - startPosition - 1);
            }
        }
        //user end

        //group start
        startType = 2;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.groups.groups.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//items to show
                    // Example: with five apps and two contacts, groups start at 8, so position 9
                    // gives groups.get(0).
                    return mGlobalSearch.groups.groups.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//items to show
                return mGlobalSearch.groups.groups.get(position - startPosition - 1);
            }
        }
        //group end


        //post start
        startType = 3;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.posts.posts.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//items to show
                    return mGlobalSearch.posts.posts.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//items to show
                return mGlobalSearch.posts.posts.get(position - startPosition - 1);
            }
        }
        //post end

        //task start
        startType = 4;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.tasks.tasks.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//items to show
                    return mGlobalSearch.tasks.tasks.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//items to show
                return mGlobalSearch.tasks.tasks.get(position - startPosition - 1);
            }
        }
        //task end

        //KC start
        startType = 5;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.kcnodes.kcnodes.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//items to show
                    return mGlobalSearch.kcnodes.kcnodes.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//items to show
                return mGlobalSearch.kcnodes.kcnodes.get(position - startPosition - 1);
            }
        }
        //KC end


        //Chat start
        startType = 6;
        startPosition = end;
        count = getCountByType(startType);
        end = startPosition + count;
        if (position < end && count > 0 && mGlobalSearch.chats.chatMsgs.size() > 0) {
            if (count == MAX_SHOW_COUNT + 2) {//show more
                if (position > startPosition && position < end - 1) {//items to show
                    return mGlobalSearch.chats.chatMsgs.get(position - startPosition - 1);
                }
            } else if (position > startPosition && position < end) {//items to show
                return mGlobalSearch.chats.chatMsgs.get(position - startPosition - 1);
            }
        }
        //Chat end
        return obj;
    }


    /**
     * Does not refresh the list; the row count and the status row change only at the next notify,
     * such as the one setData sends. While the status is WAITING or ERROR, groups through chat
     * stay hidden until it is set back to NORMAL.
     */
    public void setNetDataStatus(int netDataStatus) {
        mNetDataStatus = netDataStatus;
    }
}
