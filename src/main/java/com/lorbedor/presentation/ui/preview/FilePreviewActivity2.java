/*
 * Opens the folder-selection screen with mFor set to 2 and finishes right away, so this activity
 * only forwards to that screen after setting its layout.
 */
package com.lorbedor.presentation.ui.preview;

import android.app.Activity;
import android.os.Bundle;

import com.lorbedor.R;

import in.workarounds.bundler.Bundler;

public class FilePreviewActivity2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_preview);
        Bundler
                .selectFolderActivity()
                .mFor(2)
                .start(this);
        finish();
    }
}
