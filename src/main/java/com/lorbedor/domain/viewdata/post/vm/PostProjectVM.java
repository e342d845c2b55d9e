package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.model.net.post.PostProject;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A project (organisation) and the groups in it that a post can go to; the name of the group
 * chosen in it is shown on its row.
 */
public class PostProjectVM extends ViewModel<PostProject> {

    private List<PostGroupVM> mGroups;
    private String mSelectedGroupName;

    @Override
    public void setData(PostProject postProject) {
        super.setData(postProject);
        mGroups = new ArrayList<>();
        if (postProject != null && postProject.groups != null) {
            for (PostGroup group : postProject.groups) {
                PostGroupVM vm = new PostGroupVM();
                vm.setData(group);
                mGroups.add(vm);
            }
        }
    }

    public String getId() {
        return getData().projectId;
    }

    public String getName() {
        return getData().companyName;
    }

    public List<PostGroupVM> getGroups() {
        return mGroups;
    }

    /**
     * A cancelled (expired) project.
     */
    public boolean isDue() {
        return getData().projectStatus == PostProject.Status.CANCEL;
    }

    public String getSelectedGroupName() {
        return mSelectedGroupName;
    }

    public void setSelectedGroupName(String selectedGroupName) {
        mSelectedGroupName = selectedGroupName;
    }
}
