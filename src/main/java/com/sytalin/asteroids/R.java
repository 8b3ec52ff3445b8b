package com.sytalin.asteroids;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int custom_cursor=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int ouya_icon=0x7f020002;
    }
}
