package com.rendazo.android.saas.module_video;

public final class R {

    public static final class id {
        public static final int back = 2131296385;
        public static final int back_tiny = 2131296393;
        public static final int bottom_progressbar = 2131296415;
        public static final int current = 2131296592;
        public static final int fullscreen = 2131296761;
        public static final int layout = 2131296911;
        public static final int layout_bottom = 2131296916;
        public static final int layout_top = 2131296937;
        public static final int loading = 2131296975;
        public static final int lock_screen = 2131296982;
        public static final int progress = 2131297169;
        public static final int small_close = 2131297449;
        public static final int start = 2131297478;
        public static final int surface_container = 2131297512;
        public static final int thumb = 2131297573;
        public static final int title = 2131297588;
        public static final int total = 2131297618;
        public static final int tv_down_load = 2131297673;
        public static final int tv_sure = 2131297771;
        public static final int video_player = 2131297837;
        public static final int view_progress = 2131297848;

        private id() {
        }
    }

    public static final class layout {
        public static final int video_layout_standard_new = 2131493377;
        public static final int video_player_activity = 2131493378;
        public static final int video_player_layout = 2131493379;

        private layout() {
        }
    }

    public static final class style {
        public static final int VideoTheme = 2131886692;

        private style() {
        }
    }

    private R() {
    }
}
