package com.lanratec.cityblockade.mi;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int gc_black=0x7f060004;
        public static final int gc_gray=0x7f060003;
        public static final int gc_green=0x7f060000;
        public static final int gc_light_green=0x7f060001;
        public static final int gc_white=0x7f060002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int game_icon=0x7f020000;
        public static final int loading=0x7f020001;
        public static final int splash=0x7f020002;
        public static final int splash_bg=0x7f020003;
    }
    public static final class id {
        public static final int bar=0x7f090002;
        public static final int notification_content=0x7f090004;
        public static final int notification_img=0x7f090003;
        public static final int splash=0x7f090005;
        public static final int textView1=0x7f090000;
        public static final int textView2=0x7f090001;
    }
    public static final class layout {
        public static final int activity_loading=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int notification_message_pic=0x7f030002;
        public static final int splash=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int opening_sound=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
}
