package com.bellara.cascade;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099690;
        public static final int province_line_border = 2131099956;
        public static final int white = 2131100011;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2131230834;
        public static final int wheel_bg = 2131231056;
        public static final int wheel_val = 2131231057;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131296330;
        public static final int btn = 2131296397;
        public static final int id_city = 2131296626;
        public static final int id_district = 2131296627;
        public static final int id_province = 2131296628;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492934;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main = 2131558402;

        private menu() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131820571;
        public static final int app_name = 2131820572;
        public static final int checkZone = 2131820579;
        public static final int hello_world = 2131820591;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131886090;
        public static final int AppTheme = 2131886091;

        private style() {
        }
    }
}
