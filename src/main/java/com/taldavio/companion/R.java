package com.taldavio.companion;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int companion_brand_header = 2131165332;
        public static int companion_nav_badge = 2131165333;
        public static int taldavio_badge = 2131165341;
        public static int taldavio_logo = 2131165342;
        public static int ic_launcher_background = 2131165353;
        public static int ic_launcher_foreground = 2131165354;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131689500;
    }

    public static final class style {
        private style() {
        }

        public static int Theme_TaldaVioCompanion = 2131755564;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_provider_paths = 2131886080;
    }
}
