package com.melbeno.ckafairmonthy;

public final class R {
    public static final class anim {
        public static final int rotate=0x7f040000;
        public static final int tween=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int back_button=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bg_cell_options_bottom=0x7f020002;
        public static final int bg_cell_options_middle=0x7f020003;
        public static final int bg_cell_options_top=0x7f020004;
        public static final int bg_pop_out=0x7f020005;
        public static final int dot=0x7f020006;
        public static final int green_bt=0x7f020007;
        public static final int hr_options=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int next_hover=0x7f02000b;
        public static final int next_normal=0x7f02000c;
        public static final int opt_gear=0x7f02000d;
        public static final int top_bar=0x7f02000e;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f090011;
        public static final int action_settings=0x7f09001a;
        public static final int ad=0x7f090003;
        public static final int btn_bg=0x7f090007;
        public static final int btn_c=0x7f090000;
        public static final int btn_next=0x7f090008;
        public static final int btn_pre=0x7f090009;
        public static final int btn_rt=0x7f090002;
        public static final int btn_setting=0x7f090015;
        public static final int btn_sr=0x7f090001;
        public static final int gridView1=0x7f090013;
        public static final int img_back1=0x7f090006;
        public static final int img_dot=0x7f090019;
        public static final int nav=0x7f090004;
        public static final int que_bg=0x7f09000f;
        public static final int que_bg4=0x7f09000a;
        public static final int scrollView1=0x7f090010;
        public static final int tl_nav=0x7f090014;
        public static final int tli_bg=0x7f090017;
        public static final int tli_tv_name=0x7f090018;
        public static final int tv_que=0x7f090012;
        public static final int tv_que1=0x7f09000b;
        public static final int tv_que2=0x7f09000c;
        public static final int tv_que3=0x7f09000d;
        public static final int tv_que4=0x7f09000e;
        public static final int tv_title=0x7f090016;
        public static final int tv_title1=0x7f090005;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int qes=0x7f030001;
        public static final int qes_detail=0x7f030002;
        public static final int text_list=0x7f030003;
        public static final int text_list_item=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int add_id=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int full_id=0x7f060004;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
