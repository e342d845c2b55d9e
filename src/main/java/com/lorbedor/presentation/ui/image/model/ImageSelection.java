/*
 * Holds a picked image path and an original-file flag; equality looks at the path alone and
 * ignores the flag.
 */
package com.lorbedor.presentation.ui.image.model;

import android.text.TextUtils;

public class ImageSelection {
    public final String filePath;
    public final boolean isOriginFile;

    public ImageSelection(String filePath, boolean isOriginFile) {
        this.filePath = filePath;
        this.isOriginFile = isOriginFile;
    }

    @Override
    public boolean equals(Object o) {
        // A null or empty path makes every comparison false, even against the same object.
        if (null == o || !(o instanceof ImageSelection) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        ImageSelection t = (ImageSelection) o;
        return TextUtils.equals(filePath, t.filePath);
    }
}
