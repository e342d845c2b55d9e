/*
 * Builder.build returns a NewShareUtil whose constructor ignores the builder and keeps no state.
 */
package com.lorbedor.presentation.util.share;

public class NewShareUtil {

    public NewShareUtil(Builder builder) {
    }

    public static final class Builder {
        public NewShareUtil build() {
            return new NewShareUtil(this);
        }
    }
}
