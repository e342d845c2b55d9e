/*
 * Holds the bundle helpers for GridCustomBtnViewsFactory. None of them move any values: Keys is
 * empty, and saveState returns the given bundle, creating one only when passed null. restoreState
 * and Parser.into do nothing, and Builder.bundle returns a new empty Bundle.
 */
package com.lorbedor.widget.adapter;

import android.os.Bundle;

public class GridCustomBtnViewsFactoryBundler {

    public static final String TAG = GridCustomBtnViewsFactoryBundler.class.getSimpleName();

    public interface Keys {
    }

    // Bundle 保存状态值
    public static Bundle saveState(GridCustomBtnViewsFactory injectable, Bundle state) {
        // A null state gets a new empty Bundle, so callers always receive a non-null result.
        if (state == null) state = new Bundle();
        return state;
    }

    // Bundle 恢复状态
    public static void restoreState(GridCustomBtnViewsFactory injectable, Bundle state) {
    }

    public static Parser parse(Bundle state) {
        return new Parser(state);
    }

    public static class Parser {
        private Bundle bundle;

        private Parser(Bundle bundle) {
            this.bundle = bundle;
        }

        public boolean isNull() {
            // Reports only whether parse received null, not whether the bundle holds any entries.
            return bundle == null;
        }

        public void into(GridCustomBtnViewsFactory injectable) {
        }
    }

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Bundle bundle() {
            Bundle bundle = new Bundle();
            return bundle;
        }
    }

}
