package com.umeng.socialize.core;

public final class R {
	private R(){}
    public static final class id {
        public static final int socialize_image_view    = 0x7f090b23;
        public static final int socialize_text_view 	= 0x7f090b24;
        
        public static final int root = 0x7f090a99;
        public static final int umeng_share_icon = 0x7f090f32;
        public static final int umeng_share_btn = 0x7f090f31;
        
        public static final int progress_bar_parent = 0x7f090953;
        
        public static final int umeng_web_title          = 0x7f090f3b;
        public static final int umeng_back 				 = 0x7f090f2e;
        public static final int umeng_del 				 = 0x7f090f2f;
        public static final int umeng_image_edge 		 = 0x7f090f30;
        public static final int umeng_title 			 = 0x7f090f3a;
        
        public static final int umeng_socialize_share_edittext 	= 0x7f090f36;
        public static final int umeng_socialize_share_word_num 	= 0x7f090f38;
        public static final int umeng_socialize_share_bottom_area= 0x7f090f35;
        public static final int umeng_socialize_share_titlebar   = 0x7f090f37;
        public static final int umeng_socialize_follow           = 0x7f090f33;
        public static final int umeng_socialize_follow_check     = 0x7f090f34;
        
        public static final int webView = 0x7f090fa4;
        
        public static final int umeng_socialize_titlebar         = 0x7f090f39;

        private id(){}
    }
    public static final class string {
    	public static final int umeng_socialize_sharetodouban              = 0x7f110370;//豆瓣分享
        public static final int umeng_socialize_sharetolinkin              = 0x7f110371;
        public static final int umeng_socialize_sharetorenren              = 0x7f110372;
        public static final int umeng_socialize_sharetosina                = 0x7f110373;//新浪分享
    	public static final int umeng_socialize_sharetotencent             = 0x7f110374;//腾讯分享
    	public static final int umeng_socialize_sharetotwitter             = 0x7f110375;

        private string(){}
    }
    public static final class layout {
    	public static final int umeng_socialize_share                   = 0x7f0c03ac; // 分享主Activity
    	public static final int socialize_share_menu_item              = 0x7f0c0332;
    	public static final int umeng_socialize_oauth_dialog            = 0x7f0c03ab;

        private layout(){}
    }
    public static final class drawable {
        public static final int umeng_socialize_btn_bg                 = 0x7f080662;
        public static final int umeng_socialize_edit_bg                = 0x7f080666;
        public static final int umeng_socialize_share_music            = 0x7f08066c;
        public static final int umeng_socialize_share_video            = 0x7f08066d;
        public static final int umeng_socialize_share_web              = 0x7f08066e;
        
        
        public static final int umeng_socialize_back_icon             = 0x7f080661;
        public static final int umeng_socialize_more = 0x7f080669;
        public static final int umeng_socialize_delete = 0x7f080665;
        public static final int umeng_socialize_copy = 0x7f080663;
        public static final int umeng_socialize_copyurl = 0x7f080664;
        public static final int umeng_socialize_menu_default = 0x7f080668;

        private drawable(){}
    }
    public static final class style {
        public static final int Theme_UMDefault                         = 0x7f120245;
        public static final int umeng_socialize_popup_dialog            = 0x7f12037a;

        private style(){}
    }
}
