package com.selrorel.lib.bdlocation;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int lay_movement = 2131427713;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131624310;
    }

    public static final class id {
        private id() {
        }

        public static final int activity_main = 2131296361;
        public static final int mapView = 2131297462;
        public static final int iv_back = 2131297239;
        public static final int tv_title = 2131298265;
        public static final int tv_location = 2131298186;
    }

    public static final class drawable{
        private drawable() {
        }

        public static final int shape_map_bg = 2131232185;
        public static final int back = 2131231220;
        public static final int end_poin = 2131231598;
        public static final int start_poin = 2131232227;
        public static final int location_icon = 2131231865;
    }

}
