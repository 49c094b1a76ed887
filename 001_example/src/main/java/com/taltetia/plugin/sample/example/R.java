package com.taltetia.plugin.sample.example;

public final class R {
	public static final class color {
		public static final int card_border = 0x83010000;
		public static final int classic_blue = 0x83010001;
		public static final int classic_blue_dark = 0x83010002;
		public static final int divider_color = 0x83010003;
		public static final int page_background = 0x83010004;
		public static final int special_blue = 0x83010005;
		public static final int text_primary = 0x83010006;
		public static final int text_secondary = 0x83010007;
		public static final int white = 0x83010008;
	}

	public static final class dimen {
		public static final int card_padding = 0x83020000;
		public static final int item_spacing_normal = 0x83020001;
		public static final int item_spacing_small = 0x83020002;
		public static final int screen_padding = 0x83020003;
		public static final int title_bar_height = 0x83020004;
	}

	public static final class drawable {
		public static final int bg_card_container = 0x83030002;
		public static final int bg_card_special = 0x83030003;
		public static final int bg_edittext = 0x83030004;
		public static final int btn_primary = 0x83030005;
		public static final int ic_arrow_back = 0x83030006;
		public static final int ic_timer = 0x83030007;
		public static final int plugin_icon = 0x83030008;
	}

	public static final class id {
		public static final int button_show_toast = 0x7f830000;
		public static final int checkbox = 0x7f830001;
		public static final int control_switch = 0x7f830002;
		public static final int edit_text = 0x7f830003;
		public static final int iv_back = 0x7f830004;
		public static final int progress_bar = 0x7f830005;
		public static final int radio_button_1 = 0x7f830006;
		public static final int radio_button_2 = 0x7f830007;
		public static final int radio_group = 0x7f830008;
		public static final int rating_bar = 0x7f830009;
		public static final int seek_bar = 0x7f83000a;
		public static final int title_bar = 0x7f83000b;
		public static final int tv_feedback = 0x7f83000c;
		public static final int tv_title = 0x7f83000d;
	}

	public static final class layout {
		public static final int activity_xml = 0x83050000;
	}

	public static final class string {
		public static final int back = 0x83060000;
		public static final int string1 = 0x83060001;
		public static final int string10 = 0x83060002;
		public static final int string2 = 0x83060003;
		public static final int string3 = 0x83060004;
		public static final int string4 = 0x83060005;
		public static final int string5 = 0x83060006;
		public static final int string6 = 0x83060007;
		public static final int string7 = 0x83060008;
		public static final int string8 = 0x83060009;
		public static final int string9 = 0x8306000a;
		public static final int view_binding = 0x8306000b;
		public static final int view_binding_n_n1_app_view_binding_n2 = 0x8306000c;
		public static final int xml = 0x8306000d;
	}

	public static final class style {
		public static final int Widget_App_Button = 0x83070000;

		public static final int Widget_App_Button_Primary = 0x83070001;

		public static final int Widget_App_TextView = 0x83070002;

		public static final int Widget_App_TextView_Label = 0x83070003;
	}
}
