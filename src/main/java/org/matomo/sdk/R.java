package org.matomo.sdk;

public final class R {

    private R() {}

    public static final class id {
        public static final int view_tree_lifecycle_owner = 2131368049;

        private id() {}
    }

    /** Materialized set of strings. */
    public static final class string {

        public static final int app_name = 2132017291;
        public static final int clear_log = 2132017506;
        public static final int live = 2132019279;
        public static final int log_send_no_app = 2132019341;
        public static final int placeholder = 2132020516;
        public static final int share = 2132021096;

        private string() {}
    }

    public static final class xml {
        public static final int provider_paths = 2132279305;

        private xml() {}
    }
}
