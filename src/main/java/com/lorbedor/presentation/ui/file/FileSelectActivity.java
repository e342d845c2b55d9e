/*
 * Browses folders on external storage and reports one chosen file through the event bus. initData
 * asks for storage permission, then opens the folder last saved under the "file_select_path"
 * preference, or the storage root if none was saved. updateView filters, sorts and lists that
 * folder, and puts a parent link first. Tapping a folder or the parent link moves there through
 * updateView, while tapping a file posts a FileSelectResultEvent and closes the screen. The back
 * key climbs one level until it reaches the storage root. currentFolder is the state shared by all
 * these paths.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class FileSelectActivity extends BaseActivityV2 {

    public static final String TAG = FileSelectActivity.class.getSimpleName();

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.empty_view)
    TextView mEmptyView;

    /**
     * Entries must be lowercase to match, because the file's extension is lowercased before the
     * contains check. A null or empty list turns filtering off.
     */
    @Arg
    ArrayList<String> mExtensionList;

    /**
     * Neither this value nor mId is read here. Both are passed unchanged into the posted
     * FileSelectResultEvent.
     */
    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * Only whether this is null matters: a non-null value sets mIsOcrControl on the posted event.
     */
    @Arg
    WorksheetTemplateControl mOcrControl;

    /**
     * Folder now on screen. It stays null until permission is granted. Taps and the back key
     * change it, and onKeyDown reads it to choose between climbing and closing.
     */
    private File currentFolder;
    private FileArrayAdapter fileArrayListAdapter; //list 的适配器列表
    private File fileSelected;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FileInfo fileInfo = fileArrayListAdapter.getItem(position);
                // The parent link has isParent set and carries the parent's path. So the else
                // branch handles both going into a folder and climbing out of one.
                if (!fileInfo.isFolder() && !fileInfo.isParent()) {
                    fileSelected = new File(fileInfo.getPath());

                    FileSelectResultEvent event = new FileSelectResultEvent(fileSelected.getAbsolutePath(), mClass, mId);
                    event.mIsOcrControl = mOcrControl != null;
                    MDEventBus.getBus().post(event);
                    // The result goes out only through the event bus; no setResult is made on this
                    // path.
                    finish();
                } else {
                    currentFolder = new File(fileInfo.getPath());
                    updateView(currentFolder);
                }
            }
        });
    }
    /**文件筛选*/
    private FileFilter mFileFilter = new FileFilter() {

      @Override
      public boolean accept(File pathname) {
        // Directories are never rejected, so the user can still open them while files are
        // filtered.
        boolean isNeed = true;

        // 只有传入扩展名列表时才筛选文件，文件夹始终保留
        if(mExtensionList != null && !mExtensionList.isEmpty()) {

            /**
             * 获取文件名字后缀 没有.
             * */
          String extension = FileUtil.getFileExtension(pathname.getName());

          // A name without a dot never matches. For example, with the list [pdf], "Report.PDF"
          // passes because "PDF" is lowercased, while a plain file named "README" is hidden.
          boolean needFile = pathname.getName().contains(".")
                  && mExtensionList.contains(extension.toLowerCase());

          if(mExtensionList != null && !pathname.isDirectory()
                  && !needFile) {
            isNeed = false;
          }
        }

        return isNeed;
      }
    };

    @Override
    public void initData() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    // updateView rewrites this preference on every listing, so the picker reopens
                    // in the folder last shown.
                    currentFolder = new File(util().preferenceManager().get("file_select_path", Environment.getExternalStorageDirectory().getAbsolutePath()));
                    updateView(currentFolder);
                } else {
                    // When permission is denied, nothing is listed and currentFolder stays null,
                    // so the back key closes the screen.
                    showMsg(R.string.please_grant_permission);
                }
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser;
    }

    // 后退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //关键代码 判断如果返回上一个目录不超出外部内存卡地址
            if (currentFolder != null && !(currentFolder.getName().equals(Environment.getExternalStorageDirectory().getName())) && (currentFolder.getParentFile() != null)) {
                currentFolder = currentFolder.getParentFile();
                updateView(currentFolder);
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
            // super.onKeyDown is never reached for the back key, so the branch above alone decides
            // what back does.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 更新里面显示文件的listview
     */
    private void updateView(File f) {
        if (f != null && !TextUtils.isEmpty(f.getAbsolutePath()))
            util().preferenceManager().put("file_select_path", f.getAbsolutePath());
        File[] files;
        if(mFileFilter != null) {
          // If listFiles returns null, for example for an unreadable folder, the loop below
          // throws. The catch swallows the error, and the screen shows only the parent link.
          files = f.listFiles(mFileFilter);
        } else {
          files = f.listFiles();
        }
        List<FileInfo> dirs = new ArrayList<FileInfo>();
        List<FileInfo> fils = new ArrayList<FileInfo>();

        try {
            for (File file : files) {
                // Hidden entries are dropped in both branches, even when the filter accepted them.
                if (file.isDirectory() && (!file.isHidden()))
                    dirs.add(new FileInfo(file.getName(), "Folder", file.getAbsolutePath(), true, false));
                else {
                    if (!file.isHidden())
                        fils.add(new FileInfo(file.getName(), getString(R.string.fileSize) + ": " + bytes2kb(file.length()), file.getAbsolutePath(), false, false));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Folders and files are sorted separately with FileInfo's natural order. The files are
        // then appended, so every folder appears before every file.
        Collections.sort(dirs);
        Collections.sort(fils);
        dirs.addAll(fils);
        //返回上一层
        if (!f.getName().equalsIgnoreCase(Environment.getExternalStorageDirectory().getName()) && (f.getParentFile() != null)) {
            // This uses the same stop rule as onKeyDown, so the parent link is absent exactly
            // where the back key would close the screen.
            dirs.add(0, new FileInfo(".." + f.getPath(), getString(R.string.back_parent), f.getParent(), false, true));
        }
        // A new adapter is built on each call and replaces the old one.
        fileArrayListAdapter = new FileArrayAdapter(FileSelectActivity.this, dirs);
        mListView.setAdapter(fileArrayListAdapter);
    }

    /**
     * Shows MB only when the size rounded up to two places is above 1. For example, 3,000,000
     * bytes gives 2.87MB. 1536 bytes gives 0.01 MB, which is not above 1, so the result is 1.5KB.
     * Exactly 1048576 bytes gives 1.0 MB and falls through to 1024.0KB.
     */
    private static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }
}
