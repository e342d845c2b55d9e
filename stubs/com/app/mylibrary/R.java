// Stand-in for the R class of the original app's local module com.app.mylibrary: its strings are the app's own (com.lorbedor.R.string), looked up by name.
package com.app.mylibrary;

public final class R {
    public static final class string {
        public static final int today = id("today");
        public static final int tomorrow = id("tomorrow");
        public static final int yesterday = id("yesterday");
        public static final int this_week = id("this_week");
        public static final int full_monday = id("full_monday");
        public static final int full_tuesday = id("full_tuesday");
        public static final int full_wednesday = id("full_wednesday");
        public static final int full_thursday = id("full_thursday");
        public static final int full_friday = id("full_friday");
        public static final int full_saturday = id("full_saturday");
        public static final int full_sunday = id("full_sunday");

        private static int id(String name) {
            try {
                return Class.forName("com.lorbedor.R$string").getField(name).getInt(null);
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }
    }
}
