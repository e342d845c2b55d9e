/*
 * Lets the user browse external storage and pick up to ten files to upload into a chosen
 * knowledge-center folder. initData sets a default target folder, asks for the storage permission,
 * and lists the storage root. Taps on files toggle their selection, while taps on folders or the
 * parent row call updateView to re-list that directory into the adapter's list. The folder button
 * opens a folder picker whose answer arrives as KcSelectUploadFolderEvent. Submit posts the chosen
 * paths and folder on the event bus and then closes the screen.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class KcSelectLocalFileActivity extends BaseActivityV2 {

	ListView mListView;
	TextView emptyView;
	TextView mTvFolder;
	TextView mFolderButton;
	TextView mSubmitButton;

	private File currentFolder;
	/**
	 * This is the adapter's own list: updateView clears and refills it in place rather than
	 * replacing it, so the adapter keeps seeing it. After a refresh it holds folders, then files,
	 * then the optional parent row at index 0.
	 */
	private List<FileInfo> mDirs = new ArrayList<>();
	private List<FileInfo> mFiles = new ArrayList<>();
	private FileArrayAdapter fileArrayListAdapter;
	Node mFolder;
	Class fromClass;
	String fromId;
	boolean isFromHome;
	private final static int MAX_CHECK = 10;//最大选择个数
	/**
	 * Survives folder changes, so files picked in several directories can be uploaded together.
	 */
	private List<FileInfo> mCheckFileList = new ArrayList<>();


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
		return R.layout.activity_file_chooser_up_path;
	}

	@Override
	protected void setView() {
		// Registered so onSelectUploadLocation receives picker results; onDestroy unregisters it.
		MDEventBus.getBus().register(this);
		setTitle(isFromHome ? R.string.upload_doc_to_file_center : R.string.file_choose);
		fileArrayListAdapter = new FileArrayAdapter(this, mDirs);
		fileArrayListAdapter.setShowType(FileArrayAdapter.SHOW_TYPE.PICK);
		mListView.setAdapter(fileArrayListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				handleFileSelected(position);
			}
		});
		RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				Bundler.selectFolderActivity().start(KcSelectLocalFileActivity.this);
			}
		});

		RxViewUtil.clicks(mSubmitButton).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				handleSubmit();
			}
		});
	}

	private void handleSubmit() {
		// mFolder gets a default in initData, but the folder event can set it back to null, hence
		// this check.
		if (mFolder == null) {
			util().toastor().showToast(R.string.choose_upload_way);
			return;
		}

		// An empty selection shows a toast and keeps the screen open.
		if (mCheckFileList != null && mCheckFileList.size() > 0) {
			ArrayList<String> filePathList = new ArrayList<>();
			for (FileInfo fileInfo : mCheckFileList) {
				filePathList.add(fileInfo.getPath());
			}
			// The home flow posts KcFileSelectHomeEvent; otherwise KcFileSelectEvent also carries
			// fromClass and fromId.
			if (isFromHome) {
				KcFileSelectHomeEvent event = new KcFileSelectHomeEvent();
				event.fileList = filePathList;
				event.uploadLocation = mFolder;
				MDEventBus.getBus().post(event);
			} else {
				KcFileSelectEvent event = new KcFileSelectEvent(fromClass, fromId);
				event.fileList = filePathList;
				event.uploadLocation = mFolder;
				MDEventBus.getBus().post(event);
			}
			// The screen finishes only after the event is posted, and only when there was
			// something to upload.
			finish();
		} else {
			util().toastor().showToast(R.string.choose_upload_file);
		}
	}

	private void handleFileSelected(int position) {
		FileInfo file = fileArrayListAdapter.getItem(position);
		// Plain files toggle their selection; folders and the parent row fall through to
		// navigation.
		if (!file.isFolder() && !file.isParent()) {
			try {
				// The limit applies only when adding. With 10 files checked, tapping an unchecked
				// file shows a toast and stops, while tapping a checked one still unchecks it.
				if (!file.isCheck() && mCheckFileList.size() >= MAX_CHECK) {
					util().toastor().showToast(R.string.max_choose);
					return;
				}
				boolean checkState = !file.isCheck();
				file.setCheck(checkState);
				if (file.isCheck()) {
					mCheckFileList.add(file);
				} else {
					// remove(Object) finds the entry with equals, the same comparison updateView
					// uses to restore check marks.
					mCheckFileList.remove(file);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mCheckFileList.size() > 0) {
				// For example, with 3 files checked the label reads as the upload text followed by
				// (3/10).
				mSubmitButton.setText(getString(R.string.upload) + "(" + mCheckFileList.size() + "/" + MAX_CHECK + ")");
			} else {
				mSubmitButton.setText(getString(R.string.upload));
			}
			fileArrayListAdapter.notifyDataSetChanged();
		} else {
			// The parent row stores the parent directory as its path, so going up uses this same
			// branch.
			currentFolder = new File(file.getPath());
			updateView(currentFolder);
		}
	}

	@Override
	public void initData() {
		if (mFolder == null) {
			// With no folder passed in, the default target is the node from
			// KcSelectPicActivity.getMineNode().
			mFolder = KcSelectPicActivity.getMineNode();
		}
		mFolderButton.setText(mFolder.node_name);
		requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Action1<Permission>() {
					@Override
					public void call(Permission permission) {
						// The storage root is listed only when the permission is granted;
						// otherwise the list stays empty.
						if (permission.granted) {
							currentFolder = Environment.getExternalStorageDirectory();
							updateView(currentFolder);
						} else {
							showMsg(R.string.please_grant_permission);
						}
					}
				});
	}

	@Subscribe
	public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
		// This is assigned even when the event carries null, and handleSubmit then refuses to
		// submit.
		mFolder = event.mSelectFolder;
		if (mFolder != null) {
			mFolderButton.setText(mFolder.node_name);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 判断当前是否在SD卡根目录，否则执行返回上级目录
			if (currentFolder != null && !currentFolder.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && currentFolder.getParentFile() != null) {
				currentFolder = currentFolder.getParentFile();
				updateView(currentFolder);
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void updateView(File filePath) {
		// listFiles returns null when the path cannot be listed; the loop then throws, the catch
		// below absorbs it, and the directory shows as empty.
		File[] files = filePath.listFiles();
		mDirs.clear();
		mFiles.clear();
		try {
			for (File f : files) {
				// Hidden entries are skipped, whether they are folders or files.
				if (f.isDirectory() && !f.isHidden()) {
					FileInfo fileInfo = new FileInfo(f.getName(), "Folder", f.getAbsolutePath(), true, false);
					mDirs.add(fileInfo);
				} else {
					if (!f.isHidden()) {
						String fileDateTime = f.getName();
						// The first FileInfo argument gets the file's name and the second gets the
						// size text built by bytes2kb.
						String fileName = getString(R.string.fileSize) + ": " + bytes2kb(f.length());
						String filePath2 = f.getAbsolutePath();
						FileInfo fileInfo = new FileInfo(fileDateTime, fileName, filePath2, false, false);
						// Marks a file as checked again when it equals one selected earlier, so
						// selections still show after navigating away and back.
						for (FileInfo tempFile : mCheckFileList) {
							if (fileInfo.equals(tempFile)) {
								fileInfo.setCheck(true);
								break;
							}
						}
						mFiles.add(fileInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each group is sorted with FileInfo's own ordering, and files are then appended after
		// folders.
		Collections.sort(mDirs);
		Collections.sort(mFiles);
		mDirs.addAll(mFiles);

		// The parent row is added at the top everywhere except the storage root and paths without
		// a parent.
		if (!filePath.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && filePath.getParentFile() != null) {
			String upuri = ".."+ filePath.getPath();
			String displayText = getString(R.string.back_parent);
			String finalfilePath = filePath.getParent();
			FileInfo fileInfo = new FileInfo(upuri, displayText, finalfilePath, false, true);
			mDirs.add(0, fileInfo);
		}
		fileArrayListAdapter.notifyDataSetChanged();
	}

	/**
	 * Divides by 1048576 with two decimals rounded up and uses MB only when the result exceeds 1;
	 * otherwise it divides by 1024. For example, 1572864 bytes gives "1.5MB", 512000 bytes gives
	 * "500.0KB", and exactly 1048576 bytes gives "1024.0KB".
	 */
	public static String bytes2kb(long bytes) {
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

	@Override
	protected void onDestroy() {
		// Unregisters from the event bus before super.onDestroy(), matching the register call in
		// setView.
		MDEventBus.getBus().unregister(this);
		super.onDestroy();
	}
}
