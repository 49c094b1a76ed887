package com.taltetia.plugin.sample.setting;

public final class R {
    public static final class drawable {
        public static final int plugin_icon = 0x84010002;
    }

}
