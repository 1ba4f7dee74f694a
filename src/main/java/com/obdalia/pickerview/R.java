package com.obdalia.pickerview;

public final class R {
	public static final class anim {
		/** 位移动画 */
		public static final int slide_in_bottom = 0x7f05002a;
		public static final int slide_out_bottom = 0x7f05002b;
	}

	public static final class attr {
		public static final int dividerColor = 0x7f010223;
		public static final int gravity = 0x7f01021f;
		public static final int textColorCenter = 0x7f010222;
		public static final int textColorOut = 0x7f010221;
		public static final int textSize = 0x7f010220;
	}

	public static final class bool {
		public static final int pickerview_customTextSize = 0x7f0b0005;
	}

	public static final class color {
		public static final int bgColor_overlay = 0x7f0d0020;
		public static final int pickerview_bg_topbar = 0x7f0d007b;
		public static final int pickerview_timebtn_nor = 0x7f0d007c;
		public static final int pickerview_timebtn_pre = 0x7f0d007d;
		public static final int pickerview_topbar_title = 0x7f0d007e;
		public static final int pickerview_wheelview_textcolor_center = 0x7f0d007f;
		public static final int pickerview_wheelview_textcolor_divider = 0x7f0d0080;
		public static final int pickerview_wheelview_textcolor_out = 0x7f0d0081;
	}

	public static final class dimen {
		public static final int pickerview_textsize = 0x7f090bb0;
		public static final int pickerview_topbar_btn_textsize = 0x7f090bb1;
		public static final int pickerview_topbar_height = 0x7f090bb2;
		public static final int pickerview_topbar_paddingleft = 0x7f090bb3;
		public static final int pickerview_topbar_paddingright = 0x7f090bb4;
		public static final int pickerview_topbar_title_textsize = 0x7f090bb5;
	}

	public static final class drawable {
		public static final int selector_pickerview_btn = 0x7f0200bb;
	}

	public static final class id {
		public static final int btnCancel = 0x7f0e01b1;
		public static final int btnSubmit = 0x7f0e01b3;
		public static final int content_container = 0x7f0e01d5;
		public static final int day = 0x7f0e0235;
		public static final int hour = 0x7f0e0236;
		public static final int center = 0x7f0e0070;
		public static final int layout_custom = 0x7f0e022d;
		public static final int left = 0x7f0e0081;
		public static final int min = 0x7f0e0237;
		public static final int month = 0x7f0e0234;
		public static final int options1 = 0x7f0e022f;
		public static final int options2 = 0x7f0e0230;
		public static final int options3 = 0x7f0e0231;
		public static final int optionspicker = 0x7f0e022e;
		public static final int outmost_container = 0x7f0e01d4;
		public static final int right = 0x7f0e0082;
		public static final int timepicker = 0x7f0e0232;
		public static final int tvTitle = 0x7f0e01b2;
		public static final int tv_notes = 0x7f0e0210;
		public static final int wv_custom = 0x7f0e029d;
		public static final int year = 0x7f0e0233;
	}

	public static final class integer {
		public static final int animation_default_duration = 0x7f0c0003;
	}

	public static final class layout {
		public static final int include_pickerview_topbar = 0x7f04006b;
		public static final int layout_basepickerview = 0x7f04007a;
		public static final int notes = 0x7f04008b;
		/** 自定义条目个数的WheelView */
		public static final int pickerview_custom = 0x7f04009e;
		/** 选项选择器的布局 */
		public static final int pickerview_options = 0x7f04009f;
		/** 时间选择器的布局 */
		public static final int pickerview_time = 0x7f0400a0;
		/** 滑轮控件 */
		public static final int wheel = 0x7f0400c7;
	}

	public static final class string {
		public static final int pickerview_cancel = 0x7f0800b4;
		public static final int pickerview_day = 0x7f0800b5;
		public static final int pickerview_hours = 0x7f0800b6;
		public static final int pickerview_minutes = 0x7f0800b7;
		public static final int pickerview_month = 0x7f0800b8;
		public static final int pickerview_seconds = 0x7f0800b9;
		public static final int pickerview_submit = 0x7f0800ba;
		public static final int pickerview_year = 0x7f0800bb;
	}

	public static final class styleable {
		public static final int[] wheelview = { 0x7f01021f, 0x7f010220,
				0x7f010221, 0x7f010222, 0x7f010223 };
		public static final int wheelview_dividerColor = 4;
		public static final int wheelview_gravity = 0;
		public static final int wheelview_textColorCenter = 3;
		public static final int wheelview_textColorOut = 2;
		public static final int wheelview_textSize = 1;
	}
}
