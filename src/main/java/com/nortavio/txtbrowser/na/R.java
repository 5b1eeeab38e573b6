package com.nortavio.txtbrowser.na;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int backgroud=0x7f020000;
        public static final int button_bg=0x7f020001;
        public static final int close=0x7f020002;
        public static final int cover=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int setting_button=0x7f020005;
        public static final int setting_button_focused=0x7f020006;
        public static final int setting_button_pressed=0x7f020007;
    }
    public static final class id {
        public static final int banner=0x7f05000b;
        public static final int c_continue=0x7f050008;
        public static final int catalog=0x7f050006;
        public static final int catalog_layout=0x7f050007;
        public static final int content=0x7f050002;
        public static final int down_progress_bar=0x7f050011;
        public static final int down_progress_info=0x7f050012;
        public static final int down_title=0x7f050010;
        public static final int event_info=0x7f05000e;
        public static final int event_title=0x7f05000d;
        public static final int go_catalog=0x7f050004;
        public static final int image=0x7f050009;
        public static final int main_layout=0x7f050001;
        public static final int next_chapter=0x7f050005;
        public static final int panel_download=0x7f05000f;
        public static final int panel_event=0x7f05000c;
        public static final int panel_image=0x7f05000a;
        public static final int previous_chapter=0x7f050003;
        public static final int scroll=0x7f050000;
    }
    public static final class layout {
        public static final int cover=0x7f030000;
        public static final int main=0x7f030001;
        public static final int wy_ad_notification=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int continue_read=0x7f04000c;
        public static final int go_catalog=0x7f040002;
        public static final int grade1=0x7f040005;
        public static final int grade2=0x7f040006;
        public static final int grade3=0x7f040007;
        public static final int grade4=0x7f040008;
        public static final int grade5=0x7f040009;
        public static final int grade6=0x7f04000a;
        public static final int grade7=0x7f04000b;
        public static final int is_first_chapter=0x7f04000f;
        public static final int is_last_chapter=0x7f040010;
        public static final int next_chapter=0x7f040003;
        public static final int pic_toast=0x7f04000e;
        public static final int previous_chapter=0x7f040001;
        public static final int primer=0x7f040004;
        public static final int read_pic=0x7f04000d;
        public static final int toast_continue_chapter=0x7f040011;
        public static final int toast_continue_msg=0x7f040013;
        public static final int toast_continue_percent=0x7f040012;
    }
}
