package com.zoontek.rnbars;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int darkContentBarsStyle = 2130903341;

        private attr() {
        }
    }

    public static final class style {
        public static int Theme_EdgeToEdge = 2131755566;
        public static int Theme_EdgeToEdge_Common = 2131755567;
        public static int Theme_EdgeToEdge_DayNight = 2131755568;

        private style() {
        }
    }
}
