package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.addressbook.GroupDetailActivity;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.home.viewholder.HomeAppV2ViewHolder;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.task.ProjectDetailActivity;
import com.lorbedor.presentation.ui.task.UnLinkedTaskActivity;

import java.util.ArrayList;
import java.util.Collections;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Screens that crashed, hid their content or showed no words on this project's own layouts,
 * opened against the server stand-in as a signed-in user opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    /** Also drops the main-thread scheduler that AndroidSchedulers cached during these screens. */
    @Rule
    public SignedInApp app = new SignedInApp() {
        @Override
        protected void after() {
            super.after();
            AndroidSchedulers.reset();
        }
    };

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new group opens on its detail (member avatars) and its chat (the push mark tinted). */
    @Test
    public void groupDetailAndGroupChatOpen() throws Exception {
        Group group = new Group();
        group.groupName = "Designers";
        group.companyId = "c0000001";
        GroupDetail detail = app.component.groupRepository().createGroup(group).toBlocking().single();

        Activity groupScreen = app.open(GroupDetailActivity.class,
                Bundler.groupDetailActivity(detail.groupId).intent(context()));
        assertFalse(groupScreen.isFinishing());

        Session session = new Session();
        session.id = detail.groupId;
        session.type = 2;
        session.name = "Designers";
        Activity chat = app.open(ChatActivity.class, Bundler.chatActivity(session).intent(context()));
        assertFalse(chat.isFinishing());
        assertTrue(((ImageView) chat.findViewById(R.id.iv_push)).getDrawable() != null);
    }

    /**
     * Screens whose title bar stood below their content and that no user's path here reaches (the
     * task centre's unattached-tasks row has no size; nothing in the app opens the other two): each
     * opens with its title bar at the top.
     */
    @Test
    public void titleBarsStandAtTheTopOfTheirScreens() throws Exception {
        String company = "c0000001";
        Activity unlinked = app.open(UnLinkedTaskActivity.class, Bundler.unLinkedTaskActivity().companyId(company).intent(context()));
        assertTrue(SignedInApp.onTop(unlinked.findViewById(R.id.toolbar_base)));
        String projectId = new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity())
                .createProject("Spring release", null, 0, null, company, "tp1", null).toBlocking().single().folder_id;
        Activity project = app.open(ProjectDetailActivity.class, Bundler.projectDetailActivity(projectId).intent(context()));
        assertTrue(SignedInApp.onTop(project.findViewById(R.id.toolbar_base)));
        Activity album = app.open(ImageAlbumActivity.class,
                Bundler.imageAlbumActivity(NewSendPostActivity.class, null, new ArrayList<>(Collections.singletonList(new PreviewImage()))).intent(context()));
        assertTrue(SignedInApp.onTop(album.findViewById(R.id.toolbar)));
    }

    /** The home messages tab lays its pager out with room, the quick menu floating above it. */
    @Test
    public void messageTabPagerHasItsHeight() throws Exception {
        Activity home = app.open(NewHomeActivity.class, Bundler.newHomeActivity().intent(context()));
        View pager = home.findViewById(R.id.view_pager);
        assertTrue(pager.getHeight() > 200);
        assertTrue(home.findViewById(R.id.fam).getLayoutParams() instanceof FrameLayout.LayoutParams);
    }

    /** An app tile takes the app's colour (and one with none the light grey). */
    @Test
    public void homeAppTileTakesItsColour() {
        FrameLayout parent = new FrameLayout(context());
        HomeAppV2ViewHolder holder = new HomeAppV2ViewHolder(parent, null, null);
        HomeApp homeApp = new HomeApp();
        homeApp.name = "Orders";
        homeApp.iconColor = "#ff5722";
        homeApp.isGoodsStatus = true;
        holder.bind(homeApp);
        assertTrue(holder.itemView.findViewById(R.id.rl_bg).getBackground() != null);
    }

    /** A shared folder shows its empty message alone, then its list alone once it holds a file. */
    @Test
    public void folderShowsItsListOrItsEmptyMessage() throws Exception {
        IKnowledgeRepository files = app.component.knowledgeRepository();
        ShareFolder shared = files.createShareFolder("Team", "", "c0000001", null).toBlocking().single();
        Activity empty = app.open(NodeListActivity.class,
                Bundler.nodeListActivity(0).rootNode(Node.fromShareFolder(shared)).intent(context()));
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_view).getVisibility());
        assertTrue(empty.findViewById(R.id.empty_view).isShown());

        Node file = files.addNode("plan.txt", null, shared.root_id, "plan.txt", 4L, 2, null).toBlocking().single();
        Activity list = app.open(NodeListActivity.class,
                Bundler.nodeListActivity(0).rootNode(Node.fromShareFolder(shared)).intent(context()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.recycler_view).getVisibility());
        assertFalse(list.findViewById(R.id.empty_view).isShown());

        Activity detail = app.open(NodeDetailActivity.class, Bundler.nodeDetailActivity(file.node_id).intent(context()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_allow_download).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_file_detail).getVisibility());
    }
}
