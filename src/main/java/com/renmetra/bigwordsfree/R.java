package com.renmetra.bigwordsfree;

public final class R {
    public static final class array {
        public static final int bg_color_options=0x7f050000;
        public static final int font_options=0x7f050002;
        public static final int speed_options=0x7f050003;
        public static final int text_color_options=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020000;
        public static final int ic_launcher=0x7f020001;
    }
    public static final class id {
        public static final int bg_color_picker=0x7f080004;
        public static final int font_picker=0x7f080005;
        public static final int menu_settings=0x7f080008;
        public static final int ok_btn=0x7f080007;
        public static final int opt_background=0x7f080000;
        public static final int speed_picker=0x7f080006;
        public static final int text_edit_words=0x7f080002;
        public static final int txt_color_picker=0x7f080003;
        public static final int upgrade_button=0x7f080001;
    }
    public static final class layout {
        public static final int options=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int menu_settings=0x7f040001;
        public static final int opt_bgcolor_title=0x7f040004;
        public static final int opt_color_title=0x7f040003;
        public static final int opt_font_title=0x7f040005;
        public static final int opt_speed_title=0x7f040006;
        public static final int opt_text_title=0x7f040002;
        public static final int text_getrid=0x7f040008;
        public static final int text_ok=0x7f040007;
    }
    public static final class style {
        public static final int Theme_Transparent=0x7f060000;
    }
}
