/*
 * Holds the app's resource identifiers as plain integer constants, with one nested holder class
 * per resource kind: dimensions, attributes, colors, drawables, styleable arrays with their
 * indexes, view ids, strings, animations, layouts, menus and styles. No code runs here. Other code
 * reads the values by name, and because each int is a compile-time constant, the compiler copies
 * the value into the caller. Within each holder every value shares the same upper sixteen bits, so
 * the holder fixes the package and type and the low sixteen bits pick the entry. StyleableRes ties
 * back to AttrRes: its arrays list AttrRes values as literals, and its index constants are
 * positions in those arrays. No holder depends on the order of its declarations; only the number
 * each name carries counts.
 */
package com.evmeren.magicer;

/**
 * 资源ID
 * 
 */
public final class AppResourceIds{

	/**
	 * 默认的dimens.xml资源id
	 */
	public static final class DimenRes{

		/**
		 * 2131165184 is 0x7F070000. In the platform's usual packing, the top byte 0x7F is the
		 * package, the next byte 0x07 is the type, and the low 16 bits 0x0000 are the entry, so
		 * this is entry 0 of the dimension block. Every other DimenRes value is 2131165184 plus
		 * its entry number. Because the field is static final with a constant initializer, javac
		 * inlines 2131165184 into each caller, so changing it here reaches callers only after they
		 * are recompiled.
		 */
		public static final int activity_horizontal_margin=2131165184;

		/**
		 * Entry 1, one above activity_horizontal_margin. The two margins are the only pair at the
		 * very start of the block.
		 */
		public static final int activity_vertical_margin=2131165185;
		
		/**
		 * shadow_width is entry 3 but is declared above slidingmenu_offset, which is entry 2 at
		 * 2131165186, so declaration order and id order differ throughout this class. Moving a
		 * line changes nothing. Changing a number points the name at another dimension entry. Two
		 * names given one number resolve to the same resource.
		 */
		public static final int shadow_width=2131165187;

		/**
		 * Entry 2. Since every field here is a constant variable, a caller may use it as a switch
		 * case label, and two constants with an equal value in the same switch would fail to
		 * compile as duplicate labels.
		 */
		public static final int slidingmenu_offset=2131165186;

		public static final int category_padding=2131165188;

		public static final int header_left_back=2131165189;
		
		public static final int header_right=2131165190;
		
		public static final int header_middle=2131165191;
		
		/**
		 * buliding_detail_item_title and buliding_detail_item_content hold entries 8 and 9
		 * (2131165192 and 2131165193). Callers must spell the buliding_ prefix exactly as
		 * declared, because a field reference is matched literally.
		 */
		public static final int buliding_detail_item_title=2131165192;

		public static final int buliding_detail_item_content=2131165193;
		
		public static final int house_viewpage=2131165194;

		public static final int indicator_padding=2131165195;

		/**
		 * line is entry 13, while buliding_detail_lineSpacingExtra, declared just below, is entry
		 * 12 (2131165196). This is another place where the listing runs against the numbers.
		 */
		public static final int line=2131165197;

		public static final int buliding_detail_lineSpacingExtra=2131165196;

		public static final int hubg_textSize=2131165198;

		public static final int big_textSize=2131165199;

		public static final int normal_textSize=2131165200;

		public static final int small_textSize=2131165201;
		
		/**
		 * tv_filter_size (entry 19) comes before tv_title_size (entry 18), and tv_hint_size (entry
		 * 22) before tv_add_customer (entry 21). Entry 20 is btn_search_size, declared much
		 * further down in the sorted part of the class.
		 */
		public static final int tv_filter_size=2131165203;

		public static final int tv_title_size=2131165202;

		public static final int tv_hint_size=2131165206;
		
		public static final int tv_add_customer=2131165205;
		
		/**
		 * tv_back, tv_title and tv_modify take entries 25, 26 and 27 in declaration order, one of
		 * the few runs here where listing and numbering agree.
		 */
		public static final int tv_back=2131165209;
		
		/**
		 * DimenRes.tv_title (2131165210) and IdRes.tv_title (2131034213) are unrelated constants
		 * with one simple name. A static import of both holders makes the bare name ambiguous, and
		 * any use of it then fails to compile, so callers qualify it with the holder class.
		 */
		public static final int tv_title=2131165210;
		
		public static final int tv_modify=2131165211;
		
		/**
		 * tv_item and tv_item1 are entries 23 and 24. IdRes also declares a tv_item1 (2131034504),
		 * and the holder class alone decides whether a caller gets the dimension or the view id.
		 */
		public static final int tv_item=2131165207;
		
		public static final int tv_item1=2131165208;
		
		public static final int tv_phone=2131165213;
		
		public static final int tv_intention=2131165214;
		
		public static final int tv_intention_type=2131165215;

		public static final int tv_username=2131165212;
		
		/**
		 * rl_input_margintop is entry 34, although the two constants declared after it,
		 * rl_add_from_contacts_margintop and tv_from_contacts_marginleft, are entries 32 and 33.
		 */
		public static final int rl_input_margintop=2131165218;
		
		public static final int rl_add_from_contacts_margintop=2131165216;
		
		public static final int tv_from_contacts_marginleft=2131165217;
		
		public static final int et_username_marginleft=2131165219;
		
		public static final int et_username_textsize=2131165220;
		
		/**
		 * tv_phone_marginleft (entry 42) and et_phone_marginleft (entry 43) are followed by
		 * view_divider3_margintop (41) and view_divider3_marginbottom (40), whose numbers step
		 * downward as the listing goes on.
		 */
		public static final int tv_phone_marginleft=2131165226;
		
		public static final int et_phone_marginleft=2131165227;
		
		public static final int view_divider3_margintop=2131165225;
		
		public static final int view_divider3_marginbottom=2131165224;
		
		public static final int btn_male_marginleft=2131165221;
		
		public static final int btn_male_marginright=2131165222;
		
		public static final int btn_male_textsize=2131165223;
		
		/**
		 * The values are not one unbroken run in listing order. After entry 43 the next value
		 * declared, 2131165386, is entry 202. Entries in between belong to constants declared
		 * further down, such as custom_edittext_padding at entry 50.
		 */
		public static final int tv_hint_height=2131165386;

		public static final int view_divider_width=2131165389;
		
		public static final int view_divider_height=2131165388;
		
		public static final int view_height=2131165387;
		
		public static final int view_left_margin=2131165398;
		
		public static final int view_right_margin=2131165399;
		
		public static final int ll_top_margin=2131165391;
		
		public static final int ll_data_height=2131165392;
		
		public static final int ll_left_margin=2131165393;
		
		public static final int ll_right_margin=2131165394;
		
		/**
		 * iv_queke_margintop is entry 64. The next three constants, tv_cancle, tv_validity and
		 * tv_header_right, are entries 60, 59 and 58, so this small group also descends.
		 */
		public static final int iv_queke_margintop=2131165248;
		
		public static final int tv_cancle=2131165244;
		
		public static final int tv_validity=2131165243;
		
		public static final int tv_header_right=2131165242;
		
		/**
		 * textsize_state and textdata_state are entries 212 and 213. They sit in the block of
		 * 2131165386 to 2131165487 that most of the remaining unsorted constants draw from.
		 */
		public static final int textsize_state=2131165396;
		
		public static final int textdata_state=2131165397;
		
		/**
		 * ll_tv_width (2131165439) is entry 255 and ll_tv_textsize is 256. The ll_intwoll_bottom
		 * constants declared just after them fall back to entries 246 to 248.
		 */
		public static final int ll_tv_width=2131165439;
		
		public static final int ll_tv_textsize=2131165440;

		public static final int ll_intwoll_bottom_margintop=2131165430;
		
		public static final int ll_intwoll_bottom_marginbottom=2131165431;
		
		public static final int ll_intwoll_bottom_textsize=2131165432;
		
		public static final int ll_all_height=2131165433;
		
		public static final int ll_all_margintop=2131165434;

		/**
		 * circleimage_marginright (entry 211) and circleimageview_marginleft (2131165477, entry
		 * 293) differ in name by one word and are separate dimensions, so neither can stand in for
		 * the other.
		 */
		public static final int circleimage_marginright=2131165395;
		
		public static final int rl_tv_textsize=2131165403;
		
		public static final int rl_head_height=2131165400;

		public static final int rl_head_in_height=2131165404;
		
		public static final int rl_head_in_margintop=2131165405;
		
		public static final int rl_head_in_textsize=2131165406;
		
		public static final int rl_head_in_marginleft=2131165407;
		
		public static final int imageview_margintop=2131165409;
		
		public static final int imageview_marginright=2131165408;
		
		public static final int listview_all_margintop=2131165411;
		
		/**
		 * item_paddingBottom is entry 161, item_paddingLeft 160 and item_paddingTop 162. The three
		 * paddings are consecutive by value even though they are declared Bottom, Left, Top.
		 */
		public static final int item_paddingBottom=2131165345;
		
		public static final int item_paddingLeft=2131165344;
		
		public static final int item_paddingTop=2131165346;

		public static final int item_title_textSize=2131165347;
		
		public static final int item_image_marginleft=2131165413;
		
		public static final int item_content_textSize=2131165348;
		
		public static final int item_tv_marginleft=2131165414;
		
		public static final int item_twotv_textsize=2131165416;

		public static final int item_twotv_marginleft=2131165415;

		public static final int item_twoll_tv_margintop=2131165418;
		
		public static final int item_twoll_tv_textsize=2131165419;
		
		public static final int item_twoll_twotv_marginleft=2131165421;
		
		public static final int item_twoll_twotv_marginright=2131165422;
		
		public static final int item_twoll_twotv_textsize=2131165420;
		
		public static final int listview_all_height=2131165410;
		
		public static final int ll_bottom_margintop=2131165423;
		
		public static final int ll_in_bottom_marginleft=2131165424;
		
		public static final int ll_in_bottom_marginright=2131165425;
		
		public static final int ll_inll_bottom_margintop=2131165426;
		
		public static final int ll_inll_bottom_marginbottom=2131165427;
		
		public static final int ll_bottom_tv_marginleft=2131165428;
		
		public static final int ll_bottom_tv_textsize=2131165429;
		
		public static final int rl_margintop=2131165464;
		
		public static final int ll_margintop=2131165437;
		
		public static final int ll_marginright=2131165436;
		
		public static final int ll_marginleft=2131165435;
		
		public static final int ll_marginbottom=2131165438;
		
		public static final int ll_et_marginleft=2131165441;
		
		public static final int ll_et_height=2131165442;
		
		public static final int ll_et_textsize=2131165443;
		
		public static final int forgetpwd_view_left_margin=2131165444;
		
		public static final int forgetpwd_view_right_margin=2131165445;
		
		public static final int code_button_textsize=2131165447;
		
		public static final int code_ll_marginright=2131165446;
		
		public static final int imagebutton_marginright=2131165448;
		
		/**
		 * button_queren_textsize holds 2131165390, entry 206. That is far below the 2131165449 to
		 * 2131165450 of the button_queren_leftright and ll_queren_margintop constants declared
		 * around it, so name grouping says nothing about numbering.
		 */
		public static final int button_queren_textsize=2131165390;
		
		public static final int button_queren_leftright=2131165450;
		
		public static final int ll_queren_margintop=2131165449;
		
		public static final int index_tv_textsize=2131165452;
		
		public static final int index_tv_margintop=2131165451;
		
		public static final int ll_logo_margintop=2131165453;
		
		public static final int logo_leftright_margin=2131165454;
		
		public static final int ll_input_margintop=2131165455;
		
		public static final int ll_input_leftright_margin=2131165456;
		
		public static final int view_leftright_margin=2131165462;
		
		/**
		 * The extra space after int has no effect, since whitespace between tokens is ignored.
		 * ll_telephone_top_margin is entry 275, the leftright margin 274 and the height 273, so
		 * these three also descend.
		 */
		public static final int  ll_telephone_top_margin=2131165459;
		
		public static final int  ll_telephone_leftright_margin=2131165458;
		
		public static final int  ll_telephone_height=2131165457;
		
		public static final int  rl_leftright_margin=2131165466;
		
		public static final int  rl_top_margin=2131165467;
		
		public static final int  button_login_leftright=2131165465;
		
		/**
		 * gridview_height, gridview_margintop, gridview_leftright and gridview_verticalSpacing are
		 * entries 286 to 289 in declaration order.
		 */
		public static final int  gridview_height=2131165470;
		
		public static final int  gridview_margintop=2131165471;
		
		public static final int  gridview_leftright=2131165472;
		
		public static final int  gridview_verticalSpacing=2131165473;

		/**
		 * From here to the end of the class the names are in alphabetical order. alphabet_size is
		 * entry 301 (2131165485). A field name may appear only once per class, or compilation
		 * fails, so a new dimension name has to be checked against both the unordered part above
		 * and this sorted part.
		 */
		public static final int alphabet_size=2131165485;
		public static final int banner_height=2131165469;
		public static final int bottom_view_houseway_textsize=2131165336;
		public static final int bottom_view_title_textsize=2131165335;
		/**
		 * btn_search_size is entry 20, the number left open between tv_title_size and
		 * tv_add_customer in the unordered part above.
		 */
		public static final int btn_search_size=2131165204;
		public static final int choose_house=2131165263;
		public static final int circle_line_padding=2131165247;
		public static final int circle_margin_leftright=2131165249;
		public static final int circleimageview_marginleft=2131165477;
		public static final int contacts_rl_padding_bottom=2131165230;
		public static final int contacts_rl_padding_left=2131165231;
		public static final int contacts_rl_padding_right=2131165232;
		public static final int contacts_rl_padding_top=2131165229;
		public static final int contacts_sidebar_width=2131165237;
		public static final int contacts_tv_search_marginleft=2131165236;
		public static final int custom_edittext_drawablepadding=2131165233;
		public static final int custom_edittext_padding=2131165234;
		public static final int custom_edittext_textsize=2131165235;
		public static final int details_iv_sms_marginright=2131165260;
		public static final int details_ll_intention_margintop=2131165261;
		public static final int details_ll_intention_padding=2131165262;
		public static final int details_ll_padding_left=2131165255;
		public static final int details_rl_house_count1_margintop=2131165258;
		public static final int details_rl_padding_bottom=2131165252;
		public static final int details_rl_padding_left=2131165253;
		public static final int details_rl_padding_right=2131165254;
		public static final int details_rl_padding_top=2131165251;
		public static final int details_tv_house_count1_textsize=2131165259;
		public static final int details_tv_margin_top=2131165256;
		public static final int details_tv_textsize=2131165257;
		public static final int divider_margintop=2131165377;
		public static final int edit_padding_left=2131165380;
		public static final int edit_padding_top=2131165379;
		public static final int edittext_margin_bottom=2131165382;
		/**
		 * et_textsize (2131165461, entry 277) and et_username_textsize (entry 36) are distinct
		 * dimensions. A caller picks one only by the exact name.
		 */
		public static final int et_textsize=2131165461;
		public static final int from_contacts_padding=2131165385;
		public static final int galley_tab_title_size=2131165276;
		public static final int gridview_item_padding=2131165381;
		public static final int header_city_textsize=2131165366;
		public static final int header_relativelayout_padding=2131165369;
		public static final int header_relativelayout_rightpadding=2131165371;
		public static final int header_right_icon_drawablePadding=2131165368;
		public static final int header_right_textsize=2131165367;
		public static final int horizontalSpacing=2131165384;
		public static final int house_area_title_size=2131165278;
		public static final int house_around_map_marginBottom=2131165334;
		public static final int house_around_map_marginLeft=2131165331;
		public static final int house_around_map_marginRight=2131165332;
		public static final int house_around_map_marginTop=2131165333;
		public static final int house_backimg_right_margin=2131165295;
		public static final int house_bottom_view_padding=2131165296;
		public static final int house_commission_bottom_padding=2131165286;
		public static final int house_commission_item_bottom=2131165289;
		public static final int house_commission_item_left=2131165288;
		public static final int house_commission_item_top=2131165287;
		public static final int house_commission_left_padding=2131165284;
		public static final int house_commission_top_margin=2131165283;
		public static final int house_commission_top_padding=2131165285;
		public static final int house_detail_content=2131165299;
		public static final int house_detail_content_leftpadding=2131165304;
		public static final int house_detail_content_toppadding=2131165303;
		public static final int house_detail_header_bottompadding=2131165306;
		public static final int house_detail_header_rightpadding=2131165305;
		public static final int house_detail_title=2131165298;
		public static final int house_detail_title_bottompadding=2131165302;
		public static final int house_detail_title_leftpadding=2131165301;
		public static final int house_detail_title_toppadding=2131165300;
		public static final int house_fragment_area_height=2131165338;
		public static final int house_fragment_edittext_padding=2131165341;
		public static final int house_fragment_marginRight=2131165339;
		public static final int house_fragment_paddingLeft=2131165342;
		public static final int house_fragment_radioButton_textsize=2131165340;
		public static final int house_fragment_rlarea_padding=2131165343;
		public static final int house_intention_padding=2131165383;
		public static final int house_item_broker_textsize=2131165362;
		public static final int house_item_brokerage_textsize=2131165365;
		public static final int house_item_distance_textsize=2131165361;
		public static final int house_item_drawablePadding=2131165355;
		public static final int house_item_image_height=2131165357;
		public static final int house_item_image_marginLeft=2131165358;
		public static final int house_item_image_width=2131165356;
		public static final int house_item_marginLeft=2131165352;
		public static final int house_item_marginRight=2131165354;
		public static final int house_item_paddingBottom=2131165351;
		public static final int house_item_paddingTop=2131165349;
		public static final int house_item_price_textsize=2131165363;
		public static final int house_item_tag_paddingTop=2131165350;
		public static final int house_item_tag_textsize=2131165364;
		public static final int house_item_title_textsize=2131165359;
		public static final int house_item_top_marginLeft=2131165353;
		public static final int house_item_top_textsize=2131165360;
		public static final int house_location_pading=2131165281;
		public static final int house_location_right_pading=2131165282;
		public static final int house_maincustomer_bottom_margin=2131165292;
		public static final int house_maincustomer_left_margin=2131165290;
		public static final int house_maincustomer_left_padding=2131165294;
		public static final int house_maincustomer_top_margin=2131165291;
		public static final int house_maincustomer_top_padding=2131165293;
		public static final int house_mycustomer_title_bigsize=2131165280;
		public static final int house_mycustomer_title_size=2131165279;
		public static final int house_right_magin=2131165297;
		public static final int image_icon_lr=2131165274;
		public static final int intention_size=2131165269;
		public static final int item_twoll_margintop=2131165417;
		public static final int iv_commodity_icon=2131165480;
		public static final int iv_telephone_right=2131165460;
		public static final int layout_top=2131165275;
		public static final int line_margin_leftright=2131165250;
		public static final int listview_item_height=2131165412;
		public static final int ll_name_store_left=2131165478;
		public static final int ll_name_store_top=2131165479;
		public static final int ll_pwd_marginbottom=2131165463;
		public static final int ll_space=2131165272;
		public static final int ll_top_bottom=2131165273;
		public static final int login_tv_textsize=2131165468;
		public static final int logo_height=2131165271;
		public static final int logo_width=2131165270;
		public static final int map_bottom_popwindow_height=2131165330;
		public static final int meself_head_height=2131165474;
		public static final int meself_info_height=2131165475;
		public static final int meself_info_marginbottom=2131165476;
		public static final int my_house_padding=2131165372;
		public static final int popupwindow_paddingTop=2131165373;
		/**
		 * px_one holds 2131165277, entry 93. The value is an identifier like the others, not a
		 * size in pixels; any size comes from the resource it names.
		 */
		public static final int px_one=2131165277;
		public static final int queke_list_left=2131165484;
		public static final int remark_edit=2131165378;
		public static final int rl_house_intention_margintop=2131165228;
		public static final int rl_tv_marginleft=2131165401;
		public static final int rl_tv_margintop=2131165402;
		public static final int select_city_allcity_marginLeft=2131165323;
		public static final int select_city_allcity_marginTop=2131165324;
		public static final int select_city_allcity_textsize=2131165325;
		public static final int select_city_cityLetterListView_marginTop=2131165328;
		public static final int select_city_cityLetterListView_textsize=2131165329;
		public static final int select_city_cityLetterListView_width=2131165327;
		public static final int select_city_citylist_dividerHeight=2131165326;
		public static final int select_city_item_marginBottom=2131165319;
		public static final int select_city_item_marginLeft=2131165317;
		public static final int select_city_item_marginTop=2131165318;
		public static final int select_city_item_textsize=2131165320;
		public static final int select_city_location_height=2131165321;
		public static final int select_city_location_textsize=2131165322;
		public static final int share_friends_bottommargin=2131165314;
		public static final int share_friends_leftpadding=2131165315;
		public static final int share_friends_toppadding=2131165316;
		public static final int share_from_bottommargin=2131165313;
		public static final int share_from_leftmargin=2131165312;
		public static final int share_header_leftmargin=2131165308;
		public static final int share_header_leftpadding=2131165309;
		public static final int share_header_topmargin=2131165307;
		public static final int share_send_size=2131165311;
		public static final int share_title_size=2131165310;
		public static final int tip_view_title_textsize=2131165337;
		public static final int tv_commodity_content_size=2131165483;
		public static final int tv_commodity_score=2131165481;
		public static final int tv_commodity_title_size=2131165482;
		public static final int tv_customer_project=2131165266;
		public static final int tv_delete=2131165374;
		public static final int tv_filing_customer=2131165267;
		public static final int tv_gridview_item=2131165268;
		public static final int tv_header_save=2131165370;
		public static final int tv_item_houses=2131165239;
		public static final int tv_item_phone=2131165241;
		public static final int tv_item_tel=2131165240;
		public static final int tv_item_username=2131165238;
		public static final int tv_look_self=2131165376;
		public static final int tv_method=2131165265;
		public static final int tv_modification=2131165375;
		public static final int tv_project=2131165264;
		public static final int tv_queke=2131165245;
		public static final int tv_yibaobei=2131165246;
		/**
		 * umeng_socialize_pad_window_height and umeng_socialize_pad_window_width are entries 302
		 * and 303, the highest in DimenRes, so the dimension block spans 0x7F070000 to 0x7F07012F.
		 * It stays clear of 0x7F080000, where StringRes begins.
		 */
		public static final int umeng_socialize_pad_window_height=2131165486;
		public static final int umeng_socialize_pad_window_width=2131165487;
		
	}

	/**
	 * 默认的Attr.xml资源id
	 */
	public static final class AttrRes {

		/**
		 * 2130771968 is 0x7F010000, entry 0 of the attribute block, and AttrRes fills entries 0 to
		 * 19 without a gap. slideMenuStyle is the only attribute here that no StyleableRes array
		 * lists, so no index constant refers to it.
		 */
		public static final int slideMenuStyle = 2130771968;

		/**
		 * primaryShadowWidth through interpolator (2130771970 to 2130771977) are the eight
		 * consecutive entries that StyleableRes.SlideMenu lists in this order. Each one's index
		 * there is its value minus 2130771970; for example, edgeSlide gives 2130771974 minus
		 * 2130771970, which is 4.
		 */
		public static final int primaryShadowWidth = 2130771970;

		public static final int secondaryShadowWidth = 2130771971;

		public static final int primaryShadowDrawable = 2130771972;

		public static final int secondaryShadowDrawable = 2130771973;

		public static final int edgeSlide = 2130771974;

		public static final int edgeSlideWidth = 2130771975;

		public static final int slideDirection = 2130771976;

		public static final int interpolator = 2130771977;

		/**
		 * The border attributes are declared as outside, thickness, inside, but their values run
		 * thickness 2130771978, inside 2130771979, outside 2130771980.
		 * StyleableRes.roundedimageview follows the values, which is why border_outside_color is
		 * index 2 there although it is declared first here.
		 */
		public static final int border_outside_color = 2130771980;

		public static final int border_thickness = 2130771978;

		public static final int border_inside_color = 2130771979;
		
		/**
		 * item_width (2130771981) and num_column (2130771982) are the two members of
		 * StyleableRes.FormGridView, at indexes 0 and 1, matching their ascending values.
		 */
		public static final int item_width = 2130771981;
		public static final int num_column = 2130771982;
		
		/**
		 * leftContentCount (2130771983) and rightContentCount (2130771984) make up
		 * StyleableRes.FormView in that order, so left is index 0 and right is index 1.
		 */
		public static final int leftContentCount = 2130771983;
		public static final int rightContentCount = 2130771984;
		
		/**
		 * gif (2130771985) is element 0 of StyleableRes.GifView, and paused, one higher, is
		 * element 1.
		 */
		public static final int gif = 2130771985;
		
		public static final int paused = 2130771986;
		
		/**
		 * gifViewStyle is entry 19, the last attribute entry, and the only member of
		 * StyleableRes.CustomTheme.
		 */
		public static final int gifViewStyle = 2130771987;

		/**
		 * layout_role is declared last but holds entry 1 (2130771969), just above slideMenuStyle.
		 * It is the single member of StyleableRes.SlideMenu_Layout, so its index there is 0.
		 */
		public static final int layout_role = 2130771969;
	}

	/**
	 * 默认的资源ID
	 */
	public static final class ColorRes {

		/**
		 * 2131099648 is 0x7F060000, entry 0 of the color block. Every ColorRes value is that base
		 * plus an entry between 0 and 68; for example, black at 2131099650 is entry 2.
		 */
		public static final int white = 2131099648;
		public static final int gray_channel = 2131099649;
		public static final int black = 2131099650;
		public static final int half_black = 2131099651;
		public static final int info_window_bg = 2131099652;
		public static final int base_header_red = 2131099653;
		public static final int base_header_color = 2131099654;
		public static final int main_rb_text_gray = 2131099655;

		public static final int blue_btn_bg_color = 2131099656;

		public static final int blue_btn_bg_pressed_color = 2131099657;

		/**
		 * transparent is entry 10 and search_bg entry 12. Entry 11 is app_bg, declared further
		 * down at 2131099659, so reading the listing in order skips a number.
		 */
		public static final int transparent = 2131099658;

		public static final int search_bg = 2131099660;

		public static final int action_title = 2131099661;

		public static final int action_left = 2131099662;

		public static final int action_main = 2131099663;

		public static final int view_bg = 2131099664;

		public static final int main_bottom_bg = 2131099665;

		public static final int black_light = 2131099666;

		public static final int white_light = 2131099667;

		public static final int background_apk = 2131099668;

		public static final int app_bg = 2131099659;

		public static final int et_textcolor = 2131099669;

		/**
		 * login_bg (entry 23) is declared before login_tv_textcolor (entry 22). The pair is
		 * adjacent by value but reversed in the listing.
		 */
		public static final int login_bg = 2131099671;

		public static final int login_tv_textcolor = 2131099670;

		public static final int personal_bg = 2131099672;

		public static final int ll_tv_textcolor = 2131099673;

		public static final int ll_et_textcolorhint = 2131099674;

		public static final int code_button_textcolor = 2131099675;

		public static final int top_color = 2131099676;

		/**
		 * ColorRes.client_manage (2131099677, type byte 0x06) and StringRes.client_manage
		 * (2131230788, type byte 0x08) share a name but are different resources, so the qualifying
		 * holder decides which one a caller gets.
		 */
		public static final int client_manage = 2131099677;

		public static final int my_house_s1 = 2131099678;

		public static final int my_house_s2 = 2131099679;

		public static final int white90 = 2131099680;

		public static final int search_list_line = 2131099681;

		public static final int search_list_textcolor = 2131099682;

		/**
		 * weiqueke through yiwuxiao occupy the eight consecutive entries 35 to 42 (2131099683 to
		 * 2131099690), in the same order as declared. Only the names tie them to each other;
		 * nothing in this class enforces the adjacency.
		 */
		public static final int weiqueke = 2131099683;

		public static final int weidaikan = 2131099684;

		public static final int yidaikan = 2131099685;

		public static final int yijiechou = 2131099686;

		public static final int yiqianyue = 2131099687;

		public static final int yirenchou = 2131099688;

		public static final int yirengou = 2131099689;

		public static final int yiwuxiao = 2131099690;

		public static final int dialog_btn = 2131099691;

		/**
		 * basic_bg is entry 46 but is declared before house_line_bg_color (44) and text_blackgray
		 * (45).
		 */
		public static final int basic_bg = 2131099694;

		public static final int house_line_bg_color = 2131099692;

		public static final int text_blackgray = 2131099693;

		public static final int share_cancle_text_color = 2131099695;

		public static final int edit_dialog_bg = 2131099696;
		public static final int detail_gray = 2131099697;

		public static final int red_warning = 2131099698;

		/**
		 * light_blue holds entry 55 and is declared ahead of channel_operator_data,
		 * top_left_color, channel_name_bg and house_list_bg, which take entries 51 to 54.
		 */
		public static final int light_blue = 2131099703;

		public static final int channel_operator_data = 2131099699;

		public static final int top_left_color = 2131099700;

		public static final int channel_name_bg = 2131099701;

		public static final int house_list_bg = 2131099702;

		/**
		 * The umeng_socialize_ colors take entries 56 to 68, the top of the color block.
		 * umeng_socialize_comments_bg at 2131099704 is the lowest of them although it is declared
		 * second.
		 */
		public static final int umeng_socialize_color_group = 2131099705;
		public static final int umeng_socialize_comments_bg = 2131099704;
		public static final int umeng_socialize_divider = 2131099708;
		public static final int umeng_socialize_edit_bg = 2131099715;
		public static final int umeng_socialize_grid_divider_line = 2131099716;
		public static final int umeng_socialize_list_item_bgcolor = 2131099707;
		public static final int umeng_socialize_list_item_textcolor = 2131099706;
		public static final int umeng_socialize_text_friends_list = 2131099711;
		public static final int umeng_socialize_text_share_content = 2131099712;
		public static final int umeng_socialize_text_time = 2131099709;
		public static final int umeng_socialize_text_title = 2131099710;
		public static final int umeng_socialize_text_ucenter = 2131099714;
		public static final int umeng_socialize_ucenter_bg = 2131099713;

	}

	/**
	 * 默认的资源ID
	 */
	public static final class DrawableRes {
		/**
		 * 2130837563 is entry 59 of the drawable block, whose base 0x7F020000 (2130837504) is
		 * about_us, declared much later. DrawableRes values reach entry 298.
		 */
		public static final int layer_list = 2130837563;
		/**
		 * point_white is entry 91 and point_black entry 90, a reversed adjacent pair.
		 * left_white_point (2130837564) is entry 60, just after layer_list.
		 */
		public static final int point_white = 2130837595;
		public static final int point_black = 2130837594;
		public static final int left_white_point = 2130837564;
		
		public static final int my_location = 2130837586;
		
		/**
		 * red_point, red_point_dialog and red_point_message are entries 102 to 104. red_points,
		 * declared later at 2130837609, is entry 105 and a separate drawable, so adding or
		 * dropping the final s changes which image is meant.
		 */
		public static final int red_point = 2130837606;
		
		public static final int red_point_dialog = 2130837607;

		public static final int red_point_message = 2130837608;
		/**
		 * The status drawables are scattered across the block. daikan is entry 31, renchou 107,
		 * rengou 108 and wuxiao 292, so no single offset converts one of these into another.
		 */
		public static final int qianyue = 2130837599;
		public static final int daikan = 2130837535;
		public static final int jiegou = 2130837559;
		public static final int jiechou = 2130837554;
		public static final int jieyue = 2130837560;
		public static final int renchou = 2130837611;
		public static final int rengou = 2130837612;
		public static final int wuxiao = 2130837796;
		public static final int xiangqing = 2130837797;
		public static final int queke = 2130837602;
		public static final int fufang = 2130837544;

		public static final int preson_photo = 2130837596;
		public static final int pb_rotate = 2130837591;
		public static final int pull_loading_progressbar = 2130837598;

		/**
		 * The popover drawables mix low and high entries: message_popover is entry 81, qq_popover
		 * 96, qzone_popover 99, while weibo_popover, weinxinpengyou_popover and weixin_popover are
		 * 288 to 290.
		 */
		public static final int message_popover = 2130837585;
		public static final int qq_popover = 2130837600;
		public static final int qq_weibo_popover = 2130837601;
		public static final int qzone_popover = 2130837603;
		public static final int weibo_popover = 2130837792;
		public static final int weinxinpengyou_popover = 2130837793;
		public static final int weixin_popover = 2130837794;

		public static final int unfav_popover = 2130837786;

		public static final int check = 2130837524;

		public static final int main_left_message = 2130837577;

		public static final int main_left_point = 2130837579;

		public static final int main_left_house = 2130837576;

		public static final int main_left_photo = 2130837578;

		public static final int clear = 2130837529;

		public static final int detail_title_bg = 2130837538;

		public static final int shape_dialog_bg = 2130837628;

		public static final int selecor_bg_blue = 2130837617;

		public static final int dialog_background = 2130837539;

		public static final int delete_icon = 2130837537;

		public static final int selector_main_channel = 2130837622;

		public static final int selector_main_channel_text = 2130837623;

		public static final int channel_right_top = 2130837522;

		public static final int selector_channel_tab = 2130837618;

		public static final int shape_circle_rect_channel = 2130837625;

		public static final int shape_circle_rect_white = 2130837626;

		/**
		 * DrawableRes.main_bottom_bg is entry 298 (2130837802), the highest drawable here. It is a
		 * different resource from ColorRes.main_bottom_bg (2131099665), even though the names
		 * match.
		 */
		public static final int main_bottom_bg = 2130837802;

		public static final int line_dashed = 2130837565;

		public static final int space = 2130837630;

		public static final int login_button = 2130837573;

		public static final int btn_queke_operation = 2130837516;

		public static final int yanqi_queke_operation = 2130837798;

		public static final int selector_edittext = 2130837621;

		public static final int icon_telephone = 2130837550;

		public static final int icon_password = 2130837547;

		public static final int arrow_down = 2130837506;

		public static final int btn_ok = 2130837515;

		/**
		 * normal_btn_no_press (entry 83) and normal_btn_press (entry 84) are a consecutive pair,
		 * as are icon_pwd_hide and icon_pwd_show just below at entries 44 and 45.
		 */
		public static final int normal_btn_no_press = 2130837587;
		public static final int normal_btn_press = 2130837588;

		public static final int icon_pwd_hide = 2130837548;
		public static final int icon_pwd_show = 2130837549;

		public static final int pull_loading_m = 2130837597;

		public static final int loading_or_fail = 2130837569;
		
		public static final int poi_show = 2130837593;
		
		public static final int btn_down = 2130837513;
		
		public static final int btn_up = 2130837519;
		
		public static final int btn_refresh = 2130837517;
		
		public static final int btn_show_hide = 2130837518;
		
		public static final int rect_frame_s1 = 2130837604;
		
		public static final int rect_frame_s2 = 2130837605;
		
		public static final int rules_blue_to_white = 2130837614;
		
		public static final int main_two = 2130837583;
		
		public static final int main_one = 2130837581;
		
		public static final int main_three = 2130837582;
		
		public static final int main_four = 2130837575;
		
		public static final int wifi = 2130837795;
		
		public static final int search = 2130837615;
		
		public static final int arrow_right = 2130837510;
		
		public static final int arrow_left = 2130837509;
		
		public static final int refrushing = 2130837610;
		
		public static final int load_pb_bg = 2130837567;
		
		public static final int logo = 2130837574;
		
		public static final int down_triangle = 2130837540;
		
		public static final int female = 2130837543;

		public static final int male = 2130837584;
		
		public static final int close = 2130837530;
		
		public static final int code_bg_noselect = 2130837531;
		
		public static final int code_bgselect = 2130837532;
		
		public static final int location_bottom_text_color = 2130837571;
		
		public static final int exclamation = 2130837542;
		
		/**
		 * The numeric suffixes do not follow id order. version_one is entry 285, version_three
		 * 286, version_two 287 and version_arrow 284, so version_two is above version_three here.
		 */
		public static final int version_two = 2130837791;
		
		public static final int version_three = 2130837790;
		
		public static final int version_one = 2130837789;
		
		public static final int version_arrow = 2130837788;
		
		public static final int user_pic = 2130837787;
		
		public static final int seletor_bluebtn_dialog = 2130837624;
		
		public static final int selector_dialog_left = 2130837619;
		public static final int selector_dialog_right = 2130837620;
		
		public static final int splash_bg = 2130837631;
		
		public static final int splash_logo = 2130837632;
	
		/**
		 * The six checkbox drawables are separate entries. cb_jiechou and cb_jiechou_gray are
		 * entries 16 and 17, while jiechou_cb, jiechou_cb_checked, jiechou_cb_gray and
		 * jiechou_cb_gray_checked are 51 to 54. Names built from the same words in another order
		 * do not share a resource.
		 */
		public static final int jiechou_cb_gray = 2130837557;
		public static final int cb_jiechou_gray = 2130837521;
		public static final int jiechou_cb_gray_checked = 2130837558;
		public static final int jiechou_cb = 2130837555;
		public static final int cb_jiechou = 2130837520;
		public static final int jiechou_cb_checked = 2130837556;
		
		public static final int yanqi_quekelist = 2130837799;
		
		public static final int yanqi_quekelist_pressed = 2130837800;
		
		public static final int customerlist_uptowards_triangle = 2130837534;
		
		public static final int phone_quekelist = 2130837592;
		
		public static final int black_triangular = 2130837512;

		public static final int arrow_down_quekelist = 2130837508;

		public static final int arrow_up_quekelist = 2130837511;

		public static final int btn_gray = 2130837514;

		public static final int delay = 2130837536;

		public static final int channel_select = 2130837523;

		public static final int arrow_down_message = 2130837507;

		public static final int checkbox_arrow_down = 2130837528;

		public static final int copy = 2130837533;

		public static final int share_detail = 2130837629;

		public static final int toast_border = 2130837785;

		public static final int shape_copy = 2130837627;

		/**
		 * about_us is 2130837504, 0x7F020000, entry 0 of the drawable block. From here the names
		 * are alphabetical. StringRes.about_us and MenuRes.about_us are different ids with the
		 * same name.
		 */
		public static final int about_us = 2130837504;
		public static final int aboutus_icon = 2130837505;
		public static final int check_agent_bg = 2130837525;
		public static final int check_agent_bg_n = 2130837526;
		public static final int check_agent_bg_s = 2130837527;
		public static final int download_logo = 2130837541;
		public static final int house_location = 2130837545;
		public static final int ic_launcher = 2130837546;
		/**
		 * introduct_1, introduct_2 and introduct_3 are entries 47, 48 and 49. Each numbered suffix
		 * is exactly one entry after the previous one.
		 */
		public static final int introduct_1 = 2130837551;
		public static final int introduct_2 = 2130837552;
		public static final int introduct_3 = 2130837553;
		public static final int launcher_logo = 2130837561;
		public static final int launcher_page = 2130837562;
		public static final int linearlayout_style = 2130837566;
		public static final int loading = 2130837568;
		public static final int location = 2130837570;
		public static final int location_my_house = 2130837572;
		public static final int main_left_update = 2130837580;
		public static final int operation_queke = 2130837589;
		public static final int operation_queke_pressed = 2130837590;
		public static final int red_points = 2130837609;
		public static final int right_arrow = 2130837613;
		public static final int search_shap = 2130837616;
		/**
		 * The ssdk_ drawables from ssdk_auth_title_back (entry 129) to ssdk_title_div (entry 279)
		 * increase by exactly one per declaration, 151 names over 151 consecutive entries. For
		 * example, ssdk_oks_pin, fifty-one declarations in, is 2130837633 plus 51, which is
		 * 2130837684.
		 */
		public static final int ssdk_auth_title_back = 2130837633;
		public static final int ssdk_back_arr = 2130837634;
		public static final int ssdk_logo = 2130837635;
		public static final int ssdk_oks_auth_follow_cb_chd = 2130837636;
		public static final int ssdk_oks_auth_follow_cb_unc = 2130837637;
		public static final int ssdk_oks_auth_title_back = 2130837638;
		public static final int ssdk_oks_blue_point = 2130837639;
		public static final int ssdk_oks_btn_back_nor = 2130837640;
		public static final int ssdk_oks_edittext_back = 2130837641;
		public static final int ssdk_oks_img_cancel = 2130837642;
		public static final int ssdk_oks_light_blue_point = 2130837643;
		public static final int ssdk_oks_logo_alipay = 2130837644;
		public static final int ssdk_oks_logo_bluetooth = 2130837645;
		public static final int ssdk_oks_logo_douban = 2130837646;
		public static final int ssdk_oks_logo_dropbox = 2130837647;
		public static final int ssdk_oks_logo_email = 2130837648;
		public static final int ssdk_oks_logo_evernote = 2130837649;
		public static final int ssdk_oks_logo_facebook = 2130837650;
		public static final int ssdk_oks_logo_facebookmessenger = 2130837651;
		public static final int ssdk_oks_logo_flickr = 2130837652;
		public static final int ssdk_oks_logo_foursquare = 2130837653;
		public static final int ssdk_oks_logo_googleplus = 2130837654;
		public static final int ssdk_oks_logo_instagram = 2130837655;
		public static final int ssdk_oks_logo_instapaper = 2130837656;
		public static final int ssdk_oks_logo_kaixin = 2130837657;
		public static final int ssdk_oks_logo_kakaostory = 2130837658;
		public static final int ssdk_oks_logo_kakaotalk = 2130837659;
		public static final int ssdk_oks_logo_laiwang = 2130837660;
		public static final int ssdk_oks_logo_laiwangmoments = 2130837661;
		public static final int ssdk_oks_logo_line = 2130837662;
		public static final int ssdk_oks_logo_linkedin = 2130837663;
		public static final int ssdk_oks_logo_mingdao = 2130837664;
		public static final int ssdk_oks_logo_pinterest = 2130837665;
		public static final int ssdk_oks_logo_pocket = 2130837666;
		public static final int ssdk_oks_logo_qq = 2130837667;
		public static final int ssdk_oks_logo_qzone = 2130837668;
		public static final int ssdk_oks_logo_renren = 2130837669;
		public static final int ssdk_oks_logo_shortmessage = 2130837670;
		public static final int ssdk_oks_logo_sinaweibo = 2130837671;
		public static final int ssdk_oks_logo_sohusuishenkan = 2130837672;
		public static final int ssdk_oks_logo_tencentweibo = 2130837673;
		public static final int ssdk_oks_logo_tumblr = 2130837674;
		public static final int ssdk_oks_logo_twitter = 2130837675;
		public static final int ssdk_oks_logo_vkontakte = 2130837676;
		public static final int ssdk_oks_logo_wechat = 2130837677;
		public static final int ssdk_oks_logo_wechatfavorite = 2130837678;
		public static final int ssdk_oks_logo_wechatmoments = 2130837679;
		public static final int ssdk_oks_logo_whatsapp = 2130837680;
		public static final int ssdk_oks_logo_yixin = 2130837681;
		public static final int ssdk_oks_logo_yixinmoments = 2130837682;
		public static final int ssdk_oks_logo_youdao = 2130837683;
		public static final int ssdk_oks_pin = 2130837684;
		public static final int ssdk_oks_ptr_ptr = 2130837685;
		public static final int ssdk_oks_shake_to_share_back = 2130837686;
		public static final int ssdk_oks_skyblue_actionbar_back_btn = 2130837687;
		public static final int ssdk_oks_skyblue_actionbar_ok_btn = 2130837688;
		public static final int ssdk_oks_skyblue_editpage_bg = 2130837689;
		public static final int ssdk_oks_skyblue_editpage_close = 2130837690;
		public static final int ssdk_oks_skyblue_editpage_divider = 2130837691;
		public static final int ssdk_oks_skyblue_editpage_image_bg = 2130837692;
		public static final int ssdk_oks_skyblue_editpage_image_remove = 2130837693;
		/**
		 * In the skyblue logo group, each _checked name is its plain name's value plus one.
		 * alipayshare is 2130837694 and its checked variant 2130837695; youdao is 2130837776 and
		 * its checked variant 2130837777.
		 */
		public static final int ssdk_oks_skyblue_logo_alipayshare = 2130837694;
		public static final int ssdk_oks_skyblue_logo_alipayshare_checked = 2130837695;
		public static final int ssdk_oks_skyblue_logo_baidutieba = 2130837696;
		public static final int ssdk_oks_skyblue_logo_baidutieba_checked = 2130837697;
		public static final int ssdk_oks_skyblue_logo_bluetooth = 2130837698;
		public static final int ssdk_oks_skyblue_logo_bluetooth_checked = 2130837699;
		public static final int ssdk_oks_skyblue_logo_douban = 2130837700;
		public static final int ssdk_oks_skyblue_logo_douban_checked = 2130837701;
		public static final int ssdk_oks_skyblue_logo_dropbox = 2130837702;
		public static final int ssdk_oks_skyblue_logo_dropbox_checked = 2130837703;
		public static final int ssdk_oks_skyblue_logo_email = 2130837704;
		public static final int ssdk_oks_skyblue_logo_email_checked = 2130837705;
		public static final int ssdk_oks_skyblue_logo_evernote = 2130837706;
		public static final int ssdk_oks_skyblue_logo_evernote_checked = 2130837707;
		public static final int ssdk_oks_skyblue_logo_facebook = 2130837708;
		public static final int ssdk_oks_skyblue_logo_facebook_checked = 2130837709;
		public static final int ssdk_oks_skyblue_logo_facebookmessenger = 2130837710;
		public static final int ssdk_oks_skyblue_logo_facebookmessenger_checked = 2130837711;
		public static final int ssdk_oks_skyblue_logo_flickr = 2130837712;
		public static final int ssdk_oks_skyblue_logo_flickr_checked = 2130837713;
		public static final int ssdk_oks_skyblue_logo_foursquare = 2130837714;
		public static final int ssdk_oks_skyblue_logo_foursquare_checked = 2130837715;
		public static final int ssdk_oks_skyblue_logo_googleplus = 2130837716;
		public static final int ssdk_oks_skyblue_logo_googleplus_checked = 2130837717;
		public static final int ssdk_oks_skyblue_logo_instagram = 2130837718;
		public static final int ssdk_oks_skyblue_logo_instagram_checked = 2130837719;
		public static final int ssdk_oks_skyblue_logo_instapaper = 2130837720;
		public static final int ssdk_oks_skyblue_logo_instapaper_checked = 2130837721;
		public static final int ssdk_oks_skyblue_logo_kaixin = 2130837722;
		public static final int ssdk_oks_skyblue_logo_kaixin_checked = 2130837723;
		public static final int ssdk_oks_skyblue_logo_kakaostory = 2130837724;
		public static final int ssdk_oks_skyblue_logo_kakaostory_checked = 2130837725;
		public static final int ssdk_oks_skyblue_logo_kakaotalk = 2130837726;
		public static final int ssdk_oks_skyblue_logo_kakaotalk_checked = 2130837727;
		public static final int ssdk_oks_skyblue_logo_laiwangmoments = 2130837728;
		public static final int ssdk_oks_skyblue_logo_laiwangmoments_checked = 2130837729;
		public static final int ssdk_oks_skyblue_logo_line = 2130837730;
		public static final int ssdk_oks_skyblue_logo_line_checked = 2130837731;
		public static final int ssdk_oks_skyblue_logo_linkedin = 2130837732;
		public static final int ssdk_oks_skyblue_logo_linkedin_checked = 2130837733;
		public static final int ssdk_oks_skyblue_logo_mingdao = 2130837734;
		public static final int ssdk_oks_skyblue_logo_mingdao_checked = 2130837735;
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog = 2130837736;
		public static final int ssdk_oks_skyblue_logo_neteasemicroblog_checked = 2130837737;
		public static final int ssdk_oks_skyblue_logo_pinterest = 2130837738;
		public static final int ssdk_oks_skyblue_logo_pinterest_checked = 2130837739;
		public static final int ssdk_oks_skyblue_logo_pocket = 2130837740;
		public static final int ssdk_oks_skyblue_logo_pocket_checked = 2130837741;
		public static final int ssdk_oks_skyblue_logo_qq = 2130837742;
		public static final int ssdk_oks_skyblue_logo_qq_checked = 2130837743;
		public static final int ssdk_oks_skyblue_logo_qzone = 2130837744;
		public static final int ssdk_oks_skyblue_logo_qzone_checked = 2130837745;
		public static final int ssdk_oks_skyblue_logo_renren = 2130837746;
		public static final int ssdk_oks_skyblue_logo_renren_checked = 2130837747;
		public static final int ssdk_oks_skyblue_logo_shortmessage = 2130837748;
		public static final int ssdk_oks_skyblue_logo_shortmessage_checked = 2130837749;
		public static final int ssdk_oks_skyblue_logo_sinaweibo = 2130837750;
		public static final int ssdk_oks_skyblue_logo_sinaweibo_checked = 2130837751;
		public static final int ssdk_oks_skyblue_logo_sohumicroblog = 2130837752;
		public static final int ssdk_oks_skyblue_logo_sohumicroblog_checked = 2130837753;
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan = 2130837754;
		public static final int ssdk_oks_skyblue_logo_sohusuishenkan_checked = 2130837755;
		public static final int ssdk_oks_skyblue_logo_tencentweibo = 2130837756;
		public static final int ssdk_oks_skyblue_logo_tencentweibo_checked = 2130837757;
		public static final int ssdk_oks_skyblue_logo_tumblr = 2130837758;
		public static final int ssdk_oks_skyblue_logo_tumblr_checked = 2130837759;
		public static final int ssdk_oks_skyblue_logo_twitter = 2130837760;
		public static final int ssdk_oks_skyblue_logo_twitter_checked = 2130837761;
		public static final int ssdk_oks_skyblue_logo_vkontakte = 2130837762;
		public static final int ssdk_oks_skyblue_logo_vkontakte_checked = 2130837763;
		public static final int ssdk_oks_skyblue_logo_wechat = 2130837764;
		public static final int ssdk_oks_skyblue_logo_wechat_checked = 2130837765;
		public static final int ssdk_oks_skyblue_logo_wechatfavorite = 2130837766;
		public static final int ssdk_oks_skyblue_logo_wechatfavorite_checked = 2130837767;
		public static final int ssdk_oks_skyblue_logo_wechatmoments = 2130837768;
		public static final int ssdk_oks_skyblue_logo_wechatmoments_checked = 2130837769;
		public static final int ssdk_oks_skyblue_logo_whatsapp = 2130837770;
		public static final int ssdk_oks_skyblue_logo_whatsapp_checked = 2130837771;
		public static final int ssdk_oks_skyblue_logo_yixin = 2130837772;
		public static final int ssdk_oks_skyblue_logo_yixin_checked = 2130837773;
		public static final int ssdk_oks_skyblue_logo_yixinmoments = 2130837774;
		public static final int ssdk_oks_skyblue_logo_yixinmoments_checked = 2130837775;
		public static final int ssdk_oks_skyblue_logo_youdao = 2130837776;
		public static final int ssdk_oks_skyblue_logo_youdao_checked = 2130837777;
		/**
		 * ssdk_oks_skyblue_platform_checked (entry 274) and its _disabled variant (entry 275)
		 * continue the same single-step run as the logo pairs.
		 */
		public static final int ssdk_oks_skyblue_platform_checked = 2130837778;
		public static final int ssdk_oks_skyblue_platform_checked_disabled = 2130837779;
		public static final int ssdk_oks_title_back = 2130837780;
		public static final int ssdk_oks_title_shadow = 2130837781;
		public static final int ssdk_oks_yaoyiyao = 2130837782;
		public static final int ssdk_title_div = 2130837783;
		/**
		 * statusbar_bg is entry 280, directly after the ssdk_ run. window_bg, the last
		 * declaration, is entry 297, and the entries between are held by names such as user_pic
		 * (283) and wuxiao (292).
		 */
		public static final int statusbar_bg = 2130837784;
		public static final int window_bg = 2130837801;

	}

	/**
	 * 自定义控件的资源ID
	 */
	public static final class StyleableRes {
		/**
		 * The StyleableRes ints are array positions, not resource ids. FormView_rightContentCount
		 * is 1, and FormView[1] is 2130771984, which equals AttrRes.rightContentCount.
		 * FormView_leftContentCount, 0, selects 2130771983. An index only has meaning together
		 * with the array its prefix names.
		 */
		public static final int FormView_rightContentCount = 1;
		public static final int FormView_leftContentCount = 0;
		/**
		 * Each array lists attribute ids in ascending order, the order the platform's
		 * styled-attribute lookup expects. Inserting an attribute in the middle shifts every later
		 * position, and each index constant after it must change with it.
		 */
		public static final int[] FormView = {2130771983, 2130771984};
		
		/**
		 * FormGridView_num_column is 1 and picks 2130771982, the value of AttrRes.num_column.
		 * FormGridView_item_width, 0, picks 2130771981, the value of AttrRes.item_width.
		 */
		public static final int FormGridView_num_column = 1;
		public static final int FormGridView_item_width = 0;
		/**
		 * The elements are written as literal numbers rather than as references to AttrRes fields,
		 * so editing an AttrRes value leaves these arrays unchanged; both places need the same
		 * edit. An int[] is not a compile-time constant, so callers read the array at run time
		 * instead of inlining it.
		 */
		public static final int[] FormGridView = {2130771981, 2130771982};
		
		/**
		 * <declare-styleable name="SlideMenu_Layout"> <attr name="layout_role"
		 * /> </declare-styleable>
		 */
		public static final int SlideMenu_Layout_layout_role = 0;

		/**
		 * The single element 2130771969 is AttrRes.layout_role, and the
		 * SlideMenu_Layout_layout_role index above, 0, points to it.
		 */
		public static final int[] SlideMenu_Layout = {2130771969};

		/**
		 * Eight ascending values, 2130771970 to 2130771977, with no gap. The constants below spell
		 * out each attribute's position as its value minus 2130771970, giving 0 to 7.
		 */
		public static final int[] SlideMenu = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975,
				2130771976, 2130771977};

		/**
		 * Index 0 selects 2130771970, which is AttrRes.primaryShadowWidth.
		 */
		public static final int SlideMenu_primaryShadowWidth = 0;

		/**
		 * Index 1 selects 2130771971: AttrRes.secondaryShadowWidth is 2130771971, and 2130771971
		 * minus 2130771970 is 1.
		 */
		public static final int SlideMenu_secondaryShadowWidth = 1;

		/**
		 * Index 2 selects 2130771972, AttrRes.primaryShadowDrawable. The drawable pair follows the
		 * width pair because their values are higher, not because of any grouping in AttrRes.
		 */
		public static final int SlideMenu_primaryShadowDrawable = 2;

		public static final int SlideMenu_secondaryShadowDrawable = 3;

		/**
		 * Index 4 selects SlideMenu[4], which is 2130771974, the value of AttrRes.edgeSlide.
		 * edgeSlideWidth at index 5 is the next entry.
		 */
		public static final int SlideMenu_edgeSlide = 4;

		public static final int SlideMenu_edgeSlideWidth = 5;

		/**
		 * Index 6 selects 2130771976, AttrRes.slideDirection.
		 */
		public static final int SlideMenu_slideDirection = 6;

		/**
		 * Index 7 is the last valid position, since the array has length 8. It selects 2130771977,
		 * AttrRes.interpolator, and an index of 8 would fall outside the array.
		 */
		public static final int SlideMenu_interpolator = 7;

		/**
		 * Ordered by value: border_thickness 2130771978, border_inside_color 2130771979,
		 * border_outside_color 2130771980. The index constants below are declared inside,
		 * thickness, outside, but each one matches this array order, not its own position in the
		 * listing.
		 */
		public static final int[] roundedimageview = {2130771978, 2130771979, 2130771980};
		/**
		 * Index 1 selects 2130771979, which is AttrRes.border_inside_color.
		 */
		public static final int roundedimageview_border_inside_color = 1;
		public static final int roundedimageview_border_thickness = 0;
		/**
		 * Index 2 selects 2130771980, which is AttrRes.border_outside_color, the highest of the
		 * three values.
		 */
		public static final int roundedimageview_border_outside_color = 2;
		
		/**
		 * gif (2130771985) then paused (2130771986), ascending, so GifView_gif is 0 and
		 * GifView_paused is 1.
		 */
		public static final int[] GifView = {2130771985, 2130771986};
		public static final int GifView_gif = 0;
		public static final int GifView_paused = 1;
	
		/**
		 * A one-element array holding AttrRes.gifViewStyle (2130771987), so its only valid index
		 * is 0, which CustomTheme_gifViewStyle holds.
		 */
		public static final int[] CustomTheme = {2130771987};
		public static final int CustomTheme_gifViewStyle = 0;
	}

	/**
	 * 默认的资源ID
	 */
	public static final class IdRes {

		/**
		 * 2131034771 is 0x7F050293, entry 659, the highest view id declared. The id block's base
		 * 0x7F050000 is content, declared near the end of IdRes. StringRes.action_settings
		 * (2131230721) is a different resource with the same name.
		 */
		public static final int action_settings = 2131034771;

		public static final int area_value = 2131034718;

		/**
		 * rb_bus and rb_subway are entries 92 and 93. mp_bd is 90, facilities (declared later) is
		 * 91, and rb_school through rb_shopping continue at 94 to 97, so these nine names form one
		 * run from 90 to 97 spread across the class.
		 */
		public static final int rb_bus = 2131034204;
		public static final int rb_subway = 2131034205;

		public static final int mp_bd = 2131034202;

		public static final int rb_school = 2131034206;
		public static final int rb_hospital = 2131034207;
		public static final int rb_bank = 2131034208;
		public static final int rb_shopping = 2131034209;

		public static final int rb_rules = 2131034176;

		/**
		 * ib_photo is entry 196. iv_face_photo, declared later at 2131034309, is entry 197, the
		 * next number.
		 */
		public static final int ib_photo = 2131034308;

		public static final int et_name = 2131034329;

		public static final int iv_man_arrow = 2131034325;

		public static final int tv_info = 2131034322;

		public static final int et_value = 2131034333;

		public static final int et_email = 2131034400;

		public static final int btn_save = 2131034328;

		public static final int btn_cancel = 2131034321;

		public static final int iv_close = 2131034304;

		/**
		 * et_value4 to et_value7 hold 2131034135, 137, 139 and 141. These interleave with tv_name4
		 * to tv_name7 (134, 136, 138, 140), declared much later, so each name and value pair
		 * occupies two adjacent entries.
		 */
		public static final int et_value4 = 2131034135;

		public static final int et_value5 = 2131034137;

		public static final int et_value6 = 2131034139;

		public static final int et_value7 = 2131034141;

		/**
		 * rb_this_week (2131034148) and rb_recent_four_week (149) belong to the run that starts at
		 * rg_date 146. rb_today is 147, rb_this_month 150, rb_last_month 151,
		 * rb_recent_three_month 152, rb_this_year 153 and rb_custom 154.
		 */
		public static final int rb_this_week = 2131034148;

		public static final int rb_recent_four_week = 2131034149;

		public static final int btn_export = 2131034182;

		public static final int iv_agentphonename = 2131034343;

		public static final int tv_agentphonename = 2131034342;

		public static final int ll_evaluate = 2131034434;

		public static final int lv_dialog_guide = 2131034444;

		public static final int btn_confirm = 2131034418;

		public static final int btn_adddata = 2131034142;

		public static final int et_xiaoshoumianji = 2131034632;

		public static final int lv_jump_rule = 2131034477;

		public static final int lv_dialog_agent = 2131034443;

		public static final int iv_sex = 2131034314;

		public static final int iv_woman_arrow = 2131034327;

		public static final int et_dingjin = 2131034642;

		public static final int et_huikuanjine = 2131034659;

		public static final int tv_activity = 2131034652;

		public static final int et_fangwushoujia = 2131034639;

		public static final int et_youhui = 2131034640;

		/**
		 * btn_jisuan is entry 508 (2131034620). It sits just below tv_checkrule (621) and
		 * rb_zidongyongjin (622), which are declared further down.
		 */
		public static final int btn_jisuan = 2131034620;

		public static final int et_weiyuejine = 2131034464;

		public static final int et_backdingjin = 2131034588;

		public static final int et_back_paymoney = 2131034601;

		public static final int tv_tuihuandingjin = 2131034453;

		public static final int et_tuihuandingjin = 2131034454;

		public static final int tv_tuihuanfukuan = 2131034461;

		public static final int et_tuihuanfukuan = 2131034462;

		public static final int et_jiegoureason = 2131034592;

		public static final int et_backchoujin = 2131034566;

		public static final int et_pizhunren = 2131034465;

		public static final int tv_renchoutime = 2131034669;

		public static final int et_rengoubianhao = 2131034644;

		public static final int tv_rengoushijian = 2131034643;

		/**
		 * et_fanghao, et_danyuan and et_louceng are 2131034635 to 2131034637. They interleave with
		 * tv_xiaoshoumianji 631, et_xiaoshoumianji 632, tv_wuyeleixing 633, tv_jutileixing 634,
		 * tv_fangwushoujia 638 and et_fangwushoujia 639, one run declared in scattered places.
		 */
		public static final int et_fanghao = 2131034635;

		public static final int et_danyuan = 2131034636;
		public static final int et_louceng = 2131034637;
		public static final int tv_jutileixing = 2131034634;
		public static final int tv_xiaoshoumianji = 2131034631;
		public static final int tv_wuyeleixing = 2131034633;
		public static final int tv_fangwushoujia = 2131034638;


		public static final int et_hetongbianhao = 2131034619;
		public static final int tv_yuqianshijian = 2131034645;

		public static final int tv_louzuo = 2131034626;
		public static final int tv_fenqi = 2131034627;
		public static final int tv_fenqu = 2131034628;
		public static final int et_shoudongyongjin = 2131034625;
		public static final int tv_zidongyongjin = 2131034623;
		public static final int tv_checkrule = 2131034621;
		/**
		 * rb_tiaodian (2131034178) and rb_yongjin (2131034177) sit far below rb_zidongyongjin 622
		 * and rb_shoudongyongjin 624. The latter two alternate with tv_zidongyongjin 623 and
		 * et_shoudongyongjin 625.
		 */
		public static final int rb_tiaodian = 2131034178;
		public static final int rb_shoudongyongjin = 2131034624;
		public static final int rb_zidongyongjin = 2131034622;
		public static final int rb_yongjin = 2131034177;
		public static final int tv_huikuanjine_yuan = 2131034660;
		public static final int tv_dingjin = 2131034641;



		public static final int lv_dialog_customer = 2131034442;

		public static final int tv_yongjinjisuan = 2131034377;

		public static final int tv_yongjintiaojian = 2131034376;

		public static final int et_activity = 2131034649;

		/**
		 * No space before the equals sign here, unlike most lines; spacing has no meaning to the
		 * compiler. The value is entry 347.
		 */
		public static final int in_jieyue= 2131034459;

		public static final int lv_qianyue= 2131034458;

		public static final int in_qianyue_layout= 2131034471;

		public static final int rl_unsigntime= 2131034594;

		public static final int tv_unsigntime= 2131034596;

		public static final int iv_arrow_down_sign= 2131034598;

		public static final int tv_qianyuezongjia= 2131034613;

		public static final int tv_weiyue_yuan= 2131034605;

		public static final int tv_weiyue_money= 2131034603;

		public static final int tv_weiyue_money_yuan= 2131034612;

		public static final int tv_fukuanfangshi= 2131034615;

		public static final int et_shoufukuan= 2131034617;

		public static final int et_approver= 2131034608;

		public static final int ll_activity= 2131034650;

		public static final int tv_qianyueshijian= 2131034618;

		public static final int rl_jiegoutime= 2131034581;

		public static final int tv_back_paymoney_yuan= 2131034593;

		public static final int iv_arrow_down_jiegou= 2131034585;

		public static final int tv_jiegou_yuan= 2131034589;

		public static final int tv_backdingjin= 2131034587;

		public static final int tv_jiegoutime= 2131034583;

		/**
		 * iv_jiegoupoint1, 2 and 3 step by four: 2131034582, 586, 590. The entries between belong
		 * to other jiegou names such as tv_jiegoutime 583 and jiegoutime 584.
		 */
		public static final int iv_jiegoupoint1= 2131034582;

		public static final int tv_backchoujin= 2131034565;

		public static final int iv_jiegoupoint2= 2131034586;

		public static final int iv_jiegoupoint3= 2131034590;

		/**
		 * iv_jiechoupoint1, 2 and 3 also step by four: 2131034560, 564, 568. tv_jiechoutime at 561
		 * is one of the names filling the gaps.
		 */
		public static final int iv_jiechoupoint1= 2131034560;

		public static final int tv_jiechoutime= 2131034561;

		public static final int iv_jiechoupoint2= 2131034564;

		public static final int tv_jiechou_yuan= 2131034567;

		public static final int iv_jiechoupoint3= 2131034568;

		public static final int tv_jiechou_reason= 2131034569;

		public static final int tv_jieyue_reason= 2131034610;

		/**
		 * The iv_jieyuepoint numbers step unevenly: 2131034595, 599, 602, 606, 609, that is +4,
		 * +3, +4, +3. Nothing here computes one point's id from another's.
		 */
		public static final int iv_jieyuepoint1= 2131034595;

		public static final int tv_jieyue_timeid= 2131034526;

		public static final int tv_sign_timename= 2131034531;

		public static final int iv_jieyuepoint2= 2131034599;

		public static final int iv_jieyuepoint3= 2131034602;

		public static final int tv_back_feesid= 2131034513;

		public static final int tv_back_feesname= 2131034514;

		public static final int iv_jieyuepoint4= 2131034606;

		public static final int tv_jieyue_reasonid= 2131034528;

		public static final int tv_jieyue_reasonname= 2131034529;

		public static final int iv_jieyuepoint5= 2131034609;

		/**
		 * tv_roomnoid (2131034536) and tv_roomnoname (537) are a consecutive id and name pair.
		 * tv_room_noid (548) and tv_room_noname (549) form a separate pair, so the underscore
		 * matters.
		 */
		public static final int tv_roomnoid= 2131034536;

		public static final int tv_roomnoname= 2131034537;

		public static final int tv_houses_typeid= 2131034534;

		public static final int tv_houses_typename= 2131034535;

		public static final int tv_balconyid= 2131034532;

		public static final int tv_balconyname= 2131034533;

		public static final int tv_sign_timeid= 2131034530;

		public static final int tv_jiegou_timename= 2131034523;

		public static final int tv_jiegou_reasonid= 2131034524;

		public static final int tv_jiegou_reasonname= 2131034525;

		public static final int tv_payid= 2131034538;

		public static final int tv_payname= 2131034539;

		public static final int tv_rewardid= 2131034540;

		public static final int tv_rewardname= 2131034541;

		public static final int tv_affirm_timeid= 2131034542;

		public static final int tv_affirm_timename= 2131034543;

		public static final int tv_depositid= 2131034544;

		public static final int tv_depositname= 2131034545;

		public static final int tv_subscription_timeid= 2131034546;

		public static final int tv_subscription_timename= 2131034547;

		public static final int tv_room_noid= 2131034548;

		public static final int tv_room_noname= 2131034549;

		public static final int cb_renchou = 2131034414;

		public static final int cb_tafangrenchou= 2131034646;

		/**
		 * The tvN ids rise with their suffix but unevenly: tv1 648, tv2 651, tv3 654, tv4 658, tv5
		 * 662, tv6 666, tv7 668, tv8 671 (all 2131034xxx). A suffix cannot be turned into an id by
		 * arithmetic.
		 */
		public static final int tv2 = 2131034651;

		public static final int tv4 = 2131034658;
		public static final int tv5 = 2131034662;
		public static final int tv6 = 2131034666;
		public static final int tv7 = 2131034668;

		public static final int tv_status_common = 2131034391;

		public static final int tv_content = 2131034486;

		public static final int tv3 = 2131034654;

		public static final int et_jiechou_reason = 2131034449;

		public static final int tv_jiechou_time = 2131034448;

		public static final int et_jiegou_reason = 2131034456;

		public static final int in_commission = 2131034179;

		public static final int tv_jiegou_time = 2131034455;

		public static final int ll_visit_number = 2131034431;

		public static final int et_jieyueyuanyin = 2131034466;

		public static final int tv_visit_number = 2131034432;

		public static final int tv_counselor = 2131034433;

		public static final int tv_weiyuejine = 2131034463;

		/**
		 * in_renchou_layout, in_rengou_layout and in_qianyue_layout are consecutive entries 357 to
		 * 359. They differ from in_renchou (445), in_rengou (450) and in_qianyue (457), declared
		 * elsewhere.
		 */
		public static final int in_renchou_layout=2131034469;

		public static final int in_jiechou=2131034447;

		public static final int in_rengou_layout=2131034470;

		public static final int lv_renchou=2131034446;

		public static final int lv_rengou=2131034451;

		public static final int rl_jiechoutime=2131034559;

		public static final int iv_arrow_down_jiechou=2131034563;

		public static final int rl_renchoutime=2131034408;

		public static final int myl_renchou=2131034678;

		public static final int tv_timeName=2131034441;

		public static final int tv_guide_starttime=2131034576;

		public static final int tv_guide_endtime=2131034577;

		public static final int tv_guidenum=2131034575;

		public static final int tv_jiechou_reasonid=2131034517;

		public static final int tv_jiechou_reasonname=2131034518;

		public static final int tv_back_paymoney=2131034600;

		public static final int gif_iv_loading=2131034467;

		public static final int tv1=2131034648;

		/**
		 * The ids from et_forgetpwd_telephone (2131034185) to btn_sure (2131034201) cover every
		 * number from 185 to 201, though not in listing order. view_line at 194 is declared before
		 * et_current_pwd at 192.
		 */
		public static final int et_forgetpwd_telephone = 2131034185;

		public static final int rl_code = 2131034186;

		public static final int et_forgetpwd_code = 2131034188;

		public static final int tv_code_text = 2131034187;

		public static final int btn_get_code = 2131034189;

		public static final int rl_current_psw = 2131034190;

		public static final int tv_current_psw = 2131034191;

		public static final int view_line = 2131034194;

		public static final int et_current_pwd = 2131034192;

		public static final int ib_current_show = 2131034193;

		public static final int tv_psw_text = 2131034195;

		public static final int et_forgetpwd_resetpwd = 2131034196;

		public static final int ib_resetpwd_show = 2131034197;

		public static final int tv_conpsw_text = 2131034198;

		public static final int et_forgetpwd_surepwd = 2131034199;

		public static final int ib_surepwd_show = 2131034200;

		public static final int btn_sure = 2131034201;

		public static final int facilities = 2131034203;

		public static final int rg_choice = 2131034262;

		/**
		 * rel2 to rel7 step by three, from 2131034268 to 283. Each is followed by a type and
		 * content pair: xsmj 269/270, tnmj 272/273, ftmj 275/276, zsmj 278/279, zxbz 281/282 and
		 * cx 284/285.
		 */
		public static final int rel2 = 2131034268;

		public static final int rel3 = 2131034271;

		public static final int rel4 = 2131034274;

		public static final int rel5 = 2131034277;

		public static final int cx_type = 2131034284;

		public static final int cx_content = 2131034285;

		public static final int rel6 = 2131034280;

		public static final int rel7 = 2131034283;

		public static final int tv_pic_number = 2131034265;

		public static final int vp_pic = 2131034264;

		/**
		 * The layout_ ids from layout_buy_purpose (234) to layout_property_money (256) form one
		 * run. tv_house_detail takes 257, and layout_confirm_people continues at 258.
		 */
		public static final int layout_buy_purpose = 2131034234;

		public static final int layout_buy_budget = 2131034235;

		public static final int layout_house_name = 2131034236;

		public static final int layout_house_date_open = 2131034237;

		public static final int layout_house_date_give = 2131034238;

		public static final int layout_house_date_live = 2131034239;

		public static final int layout_house_develops = 2131034240;

		public static final int layout_fyszd = 2131034241;

		public static final int layout_avg_money = 2131034242;

		public static final int layout_house_total_count = 2131034243;

		public static final int layout_area_range = 2131034244;

		/**
		 * layout_plot_ratio is 2131034246 and is declared before layout_green_ratio at 2131034245,
		 * a reversed adjacent pair like plot_ratio and green_ratio in StringRes.
		 */
		public static final int layout_plot_ratio = 2131034246;

		public static final int layout_green_ratio = 2131034245;

		public static final int layout_floor_area = 2131034247;

		public static final int layout_build_area = 2131034248;

		public static final int layout_fitment = 2131034249;

		public static final int layout_stop_space = 2131034250;

		public static final int layout_stop_ratio = 2131034251;

		public static final int layout_tag = 2131034252;

		public static final int layout_property = 2131034253;

		public static final int layout_property_company = 2131034254;

		public static final int layout_property_type = 2131034255;

		public static final int layout_property_money = 2131034256;

		public static final int layout_confirm_people = 2131034258;

		/**
		 * From layout_work_zone (232) the listing counts down to layout_commission_detail (219).
		 * The gaps at 220, 222 and 228 to 229 are lv_activity_rule, layout_make_deal_rule,
		 * ll_unit_type and ll_type_content, declared elsewhere.
		 */
		public static final int layout_work_zone = 2131034232;

		public static final int layout_live_zone = 2131034233;

		public static final int layout_customer_group_attribute = 2131034231;

		public static final int layout_leader_customer_age = 2131034230;

		public static final int layout_cooperation_end_date = 2131034226;

		public static final int layout_lead_rule = 2131034227;

		public static final int layout_make_deal_date = 2131034225;

		public static final int layout_record_effective = 2131034224;

		public static final int layout_customer_visit = 2131034223;

		public static final int layout_customer_phone = 2131034221;

		public static final int layout_commission_detail = 2131034219;

		public static final int tv_house_detail = 2131034257;

		public static final int tv_house_count = 2131034215;

		public static final int lv_activity_rule = 2131034220;

		public static final int view_top = 2131034166;

		public static final int ll_top = 2131034167;

		public static final int et_search = 2131034170;

		public static final int tv_select = 2131034168;

		public static final int view = 2131034169;

		public static final int tv_search = 2131034172;

		public static final int iv_clear = 2131034171;

		public static final int lv_client = 2131034173;

		public static final int tv_loupan = 2131034174;

		public static final int tv_jigou = 2131034175;

		/**
		 * layout_no_wifi_refrush (2131034143, entry 31) and layout_no_wifi_refresh (2131034741,
		 * entry 629) are two distinct ids whose names differ by one letter. They cannot stand in
		 * for each other.
		 */
		public static final int layout_no_wifi_refrush = 2131034143;

		public static final int rg_date = 2131034146;

		public static final int rb_today = 2131034147;

		public static final int rb_this_month = 2131034150;

		public static final int rb_last_month = 2131034151;

		public static final int rb_recent_three_month = 2131034152;

		public static final int rb_this_year = 2131034153;

		public static final int hs_ta = 2131034145;

		public static final int rb_custom = 2131034154;

		public static final int tv_self_time = 2131034155;

		public static final int rg_channel_choice = 2131034159;

		public static final int rb_coo_channel = 2131034160;

		public static final int rb_com_channel = 2131034161;

		public static final int layout_no_wifi_refresh = 2131034741;

		public static final int tv_change_house = 2131034158;

		public static final int tv_current_house = 2131034157;

		/**
		 * rb_effect, rb_scenery, rb_periphery, rb_sample and rb_position are entries 5 to 9 by
		 * value, declared here in a different order: effect, scenery, sample, periphery, position.
		 */
		public static final int rb_effect = 2131034117;

		public static final int fl_left = 2131034550;

		public static final int rb_scenery = 2131034118;

		public static final int rb_sample = 2131034120;

		public static final int rb_periphery = 2131034119;

		public static final int rb_position = 2131034121;

		public static final int fl_detail = 2131034216;

		public static final int tv_commission_rule = 2131034218;

		public static final int sl_house_detail_content = 2131034210;

		public static final int lv_commission = 2131034475;

		public static final int in_qianyue = 2131034457;

		public static final int in_renchou = 2131034445;

		public static final int in_rengou = 2131034450;

		public static final int in_jiegou = 2131034452;

		public static final int layout_content = 2131034498;

		public static final int rl_item = 2131034387;

		public static final int gv_search_select = 2131034767;

		public static final int tv_select_all = 2131034766;

		public static final int tv_dialog_cancel = 2131034473;

		public static final int tv_dialog_confirm = 2131034474;

		public static final int ll_bottom = 2131034744;

		public static final int lv_house_data = 2131034764;

		public static final int layout_main = 2131034295;

		public static final int ll_launcher = 2131034296;

		public static final int vp_introduct = 2131034330;

		public static final int ll_introduct_index = 2131034331;

		public static final int iv_welcome = 2131034126;

		public static final int ll_item = 2131034127;

		public static final int layout_channel_data = 2131034144;

		/**
		 * tv_name1 to tv_value3 alternate name and value from 2131034128 to 133. The pattern
		 * continues with tv_name4 134 and et_value4 135, where the value side switches prefix.
		 */
		public static final int tv_name1 = 2131034128;

		public static final int tv_value1 = 2131034129;

		public static final int tv_name2 = 2131034130;

		public static final int tv_value2 = 2131034131;

		public static final int tv_name3 = 2131034132;

		public static final int tv_value3 = 2131034133;

		public static final int tv_name4 = 2131034134;

		public static final int tv_name5 = 2131034136;

		public static final int tv_name6 = 2131034138;

		public static final int tv_name7 = 2131034140;

		public static final int tv_search_item = 2131034399;

		public static final int iv_search_more = 2131034398;

		public static final int ll_search_more = 2131034397;

		public static final int ib_password_show = 2131034290;
		public static final int tv_forgetpwd = 2131034292;
		public static final int ll_detail = 2131034303;
		public static final int lv_message=2131034299;
		public static final int ll_search=2131034300;

		public static final int ll_bg=2131034298;

		public static final int layout_me=2131034294;

		public static final int mv_house=2131034297;

		public static final int sm_main=2131034293;

		public static final int ll_nowifi=2131034165;

		/**
		 * rg_a to rg_d are the consecutive ids 2131034437 to 440. The mixed tab and space
		 * indentation on the next lines has no effect.
		 */
		public static final int rg_a = 2131034437;
    	public static final int rg_b = 2131034438;
    	public static final int rg_c = 2131034439;
    	public static final int rg_d = 2131034440;

		public static final int lv_search=2131034472;

		public static final int et_password=2131034288;

		public static final int et_telephone=2131034286;

		public static final int ll_phone=2131034184;

		public static final int iv_clear_phone=2131034287;

		public static final int iv_clear_psw=2131034289;
		public static final int btn_login=2131034291;

		public static final int iv_phone=2131034317;

		public static final int tv_num=2131034492;

		public static final int lv_myhouse=2131034302;


		public static final int iv_pic=2131034511;

		public static final int tv_red_point=2131034490;

		/**
		 * tv_home (491), tv_num (492), iv_red_point (493), tv_message (494) and tv_time (495) form
		 * a consecutive run, even though tv_num and iv_red_point are declared elsewhere.
		 */
		public static final int tv_home=2131034491;
		public static final int tv_message=2131034494;
		public static final int tv_time=2131034495;
		public static final int tv_house_name=2131034484;
		public static final int tv_situation=2131034485;

		public static final int ll_forgetmessage=2131034183;
		public static final int ll_exportdata=2131034181;
		public static final int in_jump=2131034180;
		public static final int empty_view_jump=2131034478;
		public static final int empty_view_commission=2131034476;
		public static final int in_guid=2131034738;
		public static final int iv_right_arrow=2131034721;

		public static final int rl_info = 2131034335;
		public static final int ll_info = 2131034393;
		public static final int tv_operation = 2131034392;

		public static final int tv_operation_item=2131034407;

		public static final int ll_agentphonename=2131034340;


		public static final int tv_copy= 2131034412;
		public static final int ll_visittime= 2131034363;
		public static final int tv_visittime= 2131034364;
		public static final int ll_visitnum= 2131034366;
		public static final int ll_way= 2131034369;
		public static final int ll_belongs= 2131034356;
		public static final int tv_querenjiedian= 2131034378;
		public static final int tv_key= 2131034409;
		public static final int tv_value= 2131034410;
		public static final int tv_tiaodianyiju=2131034404;
		public static final int tv_tiaodiantiaojian= 2131034405;
		public static final int tv_followcontent= 2131034402;
		public static final int tv_chengjiaotaoshu= 2131034406;
		public static final int tv_followdatetime= 2131034403;
		public static final int iv_about_us_red_point= 2131034700;
		public static final int iv_red_point= 2131034493;
		public static final int tv_cancel= 2131034735;
		public static final int tv_choice_from_gallery= 2131034756;
		public static final int tv_camara= 2131034755;
		public static final int tv_photo_cancel= 2131034757;
		public static final int tv_toast= 2131034725;
		public static final int tv_agent_title= 2131034737;
		public static final int tv_customer_title= 2131034736;
		public static final int ll_choice= 2131034156;
		public static final int tv_channel_cancel= 2131034754;
		public static final int tv_begin_title= 2131034759;
		public static final int tv_begin_time= 2131034760;
		public static final int tv_end_title= 2131034761;
		public static final int tv_end_time= 2131034762;
		public static final int tv_date_title= 2131034758;
		public static final int tv_ok= 2131034763;
		public static final int ll_select_photo= 2131034751;
		public static final int tv_pro= 2131034713;
		public static final int tv_input_num= 2131034714;
		public static final int tv_kehubaobeishixiao= 2131034768;
		public static final int tv_chengjiaobaohushixiao= 2131034769;
		public static final int tv_yiwuxiao= 2131034770;
		/**
		 * tv_item1 to tv_item3 (2131034504 to 506) continue with tv_item4 to tv_item7 (507 to
		 * 510), declared further down, so the seven names cover seven consecutive entries.
		 */
		public static final int tv_item1= 2131034504;
		public static final int tv_item2= 2131034505;
		public static final int tv_item3= 2131034506;
		public static final int ll_right = 2131034554;
		public static final int tv_right = 2131034556;
		public static final int tv_right_content = 2131034558;



		/**
		 * Each red-point image sits one above its ll_ container: ll_my_message 693 and
		 * iv_message_red_point 694, ll_my_house 695 and iv_house_red_point 696, ll_my_update 697
		 * and iv_update_red_point 698, ll_about_us 699 and iv_about_us_red_point 700.
		 */
		public static final int ll_about_us = 2131034699;
		public static final int iv_user_photo = 2131034690;
		public static final int tv_user_name = 2131034691;
		public static final int tv_user_phone = 2131034692;
		public static final int rl_person_info = 2131034689;
		public static final int iv_house_red_point = 2131034696;
		public static final int ll_my_house = 2131034695;
		public static final int iv_message_red_point = 2131034694;
		public static final int ll_my_message = 2131034693;
		public static final int iv_update_red_point = 2131034698;
		public static final int ll_my_update = 2131034697;
		public static final int tv_top = 2131034684;
		public static final int tv_top_menu = 2131034688;
		public static final int iv_house = 2131034683;
		/**
		 * layout_magic_manager to layout_my_channel are 2131034703 to 706. The layout_ ids from
		 * 1828 on continue the run from 707 to 712, declared out of order: no_ensure 707, no_take
		 * 708, have_take 709.
		 */
		public static final int layout_magic_manager = 2131034703;
		public static final int layout_my_message = 2131034704;
		public static final int layout_my_floor = 2131034705;
		public static final int layout_my_channel = 2131034706;

		public static final int layout_have_take = 2131034709;
		public static final int layout_no_take = 2131034708;
		public static final int layout_no_ensure = 2131034707;
		public static final int layout_have_raise = 2131034710;
		public static final int layout_have_buy = 2131034711;
		public static final int layout_have_sign = 2131034712;
		public static final int ll_head = 2131034680;
		public static final int tv_title_name = 2131034266;
		public static final int tv_title_type = 2131034267;
		public static final int iv_unford = 2131034496;
		public static final int mlv_rengou = 2131034681;
		public static final int tv_tafangrenchou = 2131034677;
		public static final int layout_no_data = 2131034162;
		public static final int tv_item4 = 2131034507;
		public static final int tv_item5 = 2131034508;

		public static final int tv_item6 = 2131034509;
		public static final int tv_item7 = 2131034510;
		public static final int update_size_describe = 2131034724;
		public static final int update_size = 2131034502;
		public static final int updatebar_tip = 2131034501;
		public static final int progressbar_updown = 2131034503;
		public static final int fl_pic = 2131034682;
		public static final int iv_img = 2131034489;
		public static final int iv_logos = 2131034500;
		public static final int layout_actionBar = 2131034702;

		public static final int tv_address = 2131034307;
		public static final int tv_name = 2131034332;
		public static final int layout_right_menu = 2131034499;
		public static final int et_code=2131034323;
		public static final int tv_left=2131034552;

		public static final int vp_imgs=2131034260;
		public static final int iv_right=2131034555;

		/**
		 * From here the names are alphabetical. The four action_share_ ids are 2131034746 to 749,
		 * and more_action_cancel_btn, declared much later, follows at 750.
		 */
		public static final int action_share_qq_friend = 2131034746;
		public static final int action_share_sms = 2131034747;
		public static final int action_share_weixin_friend = 2131034748;
		public static final int action_share_weixin_quanzi = 2131034749;
		public static final int btn_refresh = 2131034743;
		public static final int btn_search = 2131034301;
		/**
		 * content is 2131034112, 0x7F050000, entry 0 of the id block. primaryMenu, secondaryMenu,
		 * left and right follow at entries 1 to 4.
		 */
		public static final int content = 2131034112;
		public static final int counselor = 2131034574;
		public static final int customername = 2131034419;
		public static final int customerphone = 2131034420;
		public static final int et_counselor = 2131034676;
		public static final int et_customername = 2131034673;
		public static final int et_customerphone = 2131034674;
		public static final int et_identification = 2131034675;
		public static final int et_jieyue_reason = 2131034611;
		public static final int et_jushi = 2131034679;
		public static final int et_qianyuezongjia = 2131034614;
		public static final int et_renchou_no = 2131034667;
		public static final int et_renchoujine = 2131034655;
		public static final int et_renchoulaiyuan = 2131034672;
		public static final int et_weiyue_money = 2131034604;
		public static final int et_zhiyeguwen = 2131034416;
		public static final int fgv_channel_data = 2131034163;
		public static final int ftmj_content = 2131034276;
		public static final int ftmj_type = 2131034275;
		public static final int gv_operation = 2131034468;
		public static final int identification = 2131034570;
		public static final int imgPage = 2131034488;
		public static final int include_agentinfo = 2131034395;
		public static final int include_moreinfo = 2131034396;
		public static final int iv_arrow = 2131034334;
		public static final int iv_delete = 2131034401;
		public static final int iv_face_photo = 2131034309;
		public static final int iv_follow_more = 2131034375;
		public static final int iv_house_pic = 2131034211;
		public static final int iv_left = 2131034553;
		public static final int iv_name = 2131034311;
		public static final int iv_phonename = 2131034355;
		/**
		 * iv_point1 to iv_point3 are consecutive (2131034578 to 580), unlike the jiegou, jiechou
		 * and jieyue point ids, which step by three or four.
		 */
		public static final int iv_point1 = 2131034578;
		public static final int iv_point2 = 2131034579;
		public static final int iv_point3 = 2131034580;
		public static final int iv_psw = 2131034320;
		public static final int iv_version = 2131034124;
		public static final int jiechoutime = 2131034562;
		public static final int jiegoutime = 2131034584;
		public static final int layout_activity_detail = 2131034479;
		public static final int layout_activity_discount = 2131034480;
		public static final int layout_activity_end_date = 2131034481;
		public static final int layout_make_deal_rule = 2131034222;
		public static final int left = 2131034115;
		public static final int line_y = 2131034417;
		public static final int ll_agent = 2131034348;
		public static final int ll_character = 2131034686;
		public static final int ll_container = 2131034487;
		public static final int ll_follow_more = 2131034374;
		public static final int ll_from = 2131034359;
		public static final int ll_huikuanjine = 2131034657;
		public static final int ll_info_top = 2131034390;
		public static final int ll_left = 2131034551;
		public static final int ll_phonename = 2131034353;
		public static final int ll_popup_view = 2131034765;
		public static final int ll_renchou_no = 2131034665;
		public static final int ll_renchoujine = 2131034653;
		public static final int ll_renchoulaiyuan = 2131034670;
		public static final int ll_reported = 2131034349;
		public static final int ll_status_common = 2131034388;
		public static final int ll_tafang_activity = 2131034647;
		public static final int ll_type_content = 2131034229;
		public static final int ll_unit_type = 2131034228;
		public static final int ll_yingshouchoujin = 2131034661;
		public static final int ll_yujidaofang = 2131034362;
		public static final int lv_client_detail = 2131034164;
		public static final int lv_dialog = 2131034740;
		public static final int lv_dialog_guid = 2131034739;
		public static final int lv_moreinfo = 2131034394;
		public static final int more_action_cancel_btn = 2131034750;
		public static final int mylv_followinfo = 2131034373;
		public static final int pb_update = 2131034723;
		public static final int primaryMenu = 2131034113;
		public static final int rb_some = 2131034483;
		public static final int rg_agents = 2131034415;
		public static final int rg_evaluate = 2131034436;
		public static final int right = 2131034116;
		public static final int rl_header = 2131034263;
		public static final int rl_line = 2131034305;
		public static final int rl_name = 2131034310;
		public static final int rl_password = 2131034319;
		public static final int rl_phone = 2131034316;
		public static final int rl_set_man = 2131034324;
		public static final int rl_set_woman = 2131034326;
		public static final int rl_sex = 2131034313;
		public static final int rl_version_introduce = 2131034123;
		public static final int rl_welcome = 2131034125;
		public static final int rl_yirenchou_moreinfo = 2131034512;
		public static final int rl_yirengou_moreinfo = 2131034519;
		public static final int secondaryMenu = 2131034114;
		public static final int sm_my_house_item = 2131034497;
		public static final int title = 2131034745;
		public static final int tnmj_content = 2131034273;
		public static final int tnmj_type = 2131034272;
		public static final int tv8 = 2131034671;
		public static final int tv_add_channel_data = 2131034752;
		public static final int tv_agency = 2131034423;
		public static final int tv_agency_phone = 2131034425;
		public static final int tv_agencyname = 2131034424;
		public static final int tv_agent = 2131034685;
		public static final int tv_agentid = 2131034336;
		public static final int tv_agentname = 2131034337;
		public static final int tv_agentphoneid = 2131034341;
		public static final int tv_approver = 2131034607;
		public static final int tv_back_depositid = 2131034520;
		public static final int tv_back_depositname = 2131034521;
		public static final int tv_belong_shop = 2131034427;
		public static final int tv_belongsid = 2131034357;
		public static final int tv_belongsname = 2131034358;
		public static final int tv_client = 2131034687;
		public static final int tv_customerfrom = 2131034429;
		public static final int tv_customerfromid = 2131034346;
		public static final int tv_customerfromname = 2131034347;
		public static final int tv_customerid = 2131034381;
		public static final int tv_customername = 2131034382;
		public static final int tv_customerphone = 2131034421;
		public static final int tv_daikanfufanginfo = 2131034430;
		public static final int tv_endtime = 2131034380;
		public static final int tv_evaluate = 2131034435;
		public static final int tv_followinfo = 2131034372;
		public static final int tv_from = 2131034573;
		public static final int tv_fromid = 2131034360;
		public static final int tv_fromname = 2131034361;
		public static final int tv_house_address = 2131034719;
		public static final int tv_housesid = 2131034383;
		public static final int tv_housesname = 2131034384;
		public static final int tv_huxing = 2131034629;
		public static final int tv_identification = 2131034571;
		public static final int tv_info_name = 2131034312;
		public static final int tv_info_phone = 2131034318;
		public static final int tv_info_sex = 2131034315;
		public static final int tv_info_title = 2131034413;
		public static final int tv_jiechou_timeid = 2131034515;
		public static final int tv_jiechou_timename = 2131034516;
		public static final int tv_jiegou_timeid = 2131034522;
		public static final int tv_jiegoureason = 2131034591;
		public static final int tv_jieyue_timename = 2131034527;
		public static final int tv_jieyueshijian = 2131034460;
		public static final int tv_jushi = 2131034630;
		public static final int tv_left_title = 2131034557;
		public static final int tv_line = 2131034720;
		public static final int tv_location = 2131034217;
		public static final int tv_loupanname = 2131034422;
		public static final int tv_main_unit = 2131034715;
		public static final int tv_money = 2131034214;
		public static final int tv_more = 2131034701;
		public static final int tv_my_location = 2131034722;
		public static final int tv_output_channel_data = 2131034753;
		public static final int tv_phoneid = 2131034352;
		public static final int tv_phonename = 2131034354;
		public static final int tv_pic_count = 2131034212;
		public static final int tv_price = 2131034306;
		public static final int tv_record_time = 2131034428;
		public static final int tv_refresh = 2131034742;
		public static final int tv_renchoujine_yuan = 2131034656;
		public static final int tv_reported_timeid = 2131034350;
		public static final int tv_reported_timename = 2131034351;
		public static final int tv_reporttime = 2131034572;
		public static final int tv_reporttimeid = 2131034338;
		public static final int tv_reporttimename = 2131034339;
		public static final int tv_select_grid = 2131034411;
		public static final int tv_shopid = 2131034344;
		public static final int tv_shopname = 2131034345;
		public static final int tv_shoufukuan = 2131034616;
		public static final int tv_starttime = 2131034379;
		public static final int tv_telephone = 2131034426;
		public static final int tv_timeid = 2131034385;
		public static final int tv_timename = 2131034386;
		/**
		 * IdRes.tv_title is entry 101 (2131034213), the view id that shares its name with
		 * DimenRes.tv_title.
		 */
		public static final int tv_title = 2131034213;
		public static final int tv_total = 2131034259;
		public static final int tv_type_count = 2131034261;
		public static final int tv_unit_type = 2131034716;
		public static final int tv_unit_value = 2131034717;
		public static final int tv_version = 2131034122;
		public static final int tv_visitnumid = 2131034367;
		public static final int tv_visitnumname = 2131034368;
		public static final int tv_visittimename = 2131034365;
		public static final int tv_wayid = 2131034370;
		public static final int tv_wayname = 2131034371;
		public static final int tv_yingshou_yuan = 2131034664;
		public static final int tv_yingshouchoujin = 2131034663;
		public static final int unsigntime = 2131034597;
		public static final int v_line = 2131034482;
		public static final int view_bottom = 2131034389;
		/**
		 * The xlistview_footer ids are 726 to 728 and the header ids 729 to 734. Alphabetical
		 * listing puts header_arrow (733) before header_content (729), so the listing does not
		 * show id order.
		 */
		public static final int xlistview_footer_content = 2131034726;
		public static final int xlistview_footer_hint_textview = 2131034727;
		public static final int xlistview_footer_progressbar = 2131034728;
		public static final int xlistview_header_arrow = 2131034733;
		public static final int xlistview_header_content = 2131034729;
		public static final int xlistview_header_hint_textview = 2131034731;
		public static final int xlistview_header_progressbar = 2131034734;
		public static final int xlistview_header_text = 2131034730;
		public static final int xlistview_header_time = 2131034732;
		public static final int xsmj_content = 2131034270;
		public static final int xsmj_type = 2131034269;
		public static final int zsmj_content = 2131034279;
		public static final int zsmj_type = 2131034278;
		public static final int zxbz_content = 2131034282;
		/**
		 * zxbz_type (281) and zxbz_content (282) are the pair that follows rel6 (280). This is the
		 * last view id in the listing, not the highest value.
		 */
		public static final int zxbz_type = 2131034281;
	}

	/**
	 * 默认的资源ID
	 */
	public static final class StringRes {
		/**
		 * cancel is entry 7 of the string block. confirm is 6, downloading 8 and begin_download 9,
		 * so these four are adjacent but listed out of order.
		 */
		public static final int cancel = 2131230727;
		public static final int begin_download = 2131230729;
		public static final int confirm = 2131230726;
		public static final int downloading = 2131230728;
		
		/**
		 * app_name is 2131230720, 0x7F080000, entry 0 of the string block. action_settings and
		 * hello_world follow at entries 1 and 2.
		 */
		public static final int app_name = 2131230720;
		public static final int title_activity_update = 2131230724;
		
		public static final int title_activity_login = 2131230723;
		
		public static final int title_activity_main_splash = 2131230731;
		public static final int title_activity_map_model = 2131230730;
		public static final int title_activity_user_guide = 2131230732;
		public static final int default_num = 2131230733;
		public static final int search = 2131230735;
		public static final int main_search_hint = 2131230734;
		
		public static final int today_data = 2131230736;
		/**
		 * main_group_one_1 to main_group_two_7 are eleven consecutive entries, 17 to 27, directly
		 * after today_data at 16.
		 */
		public static final int main_group_one_1 = 2131230737;
		public static final int main_group_one_2 = 2131230738;
		public static final int main_group_one_3 = 2131230739;
		public static final int main_group_one_4 = 2131230740;
		public static final int main_group_two_1 = 2131230741;
		public static final int main_group_two_2 = 2131230742;
		public static final int main_group_two_3 = 2131230743;
		public static final int main_group_two_4 = 2131230744;
		public static final int main_group_two_5 = 2131230745;
		public static final int main_group_two_6 = 2131230746;
		public static final int main_group_two_7 = 2131230747;
		
		public static final int my_message=2131230748;
		public static final int my_house=2131230749;
		public static final int my_update=2131230750;
		public static final int client_manage=2131230788;
		
		public static final int default_info = 2131230759;
		
		public static final int title_activity_person_info = 2131230785;
		public static final int top = 2131230786;
		public static final int top_cancel = 2131230789;
		public static final int unitandmeter = 2131230787;
		
		/**
		 * notnull is entry 216 (2131230936). It is declared among strings in the 750s, with the
		 * toast strings at 210 to 215 just below it by value.
		 */
		public static final int notnull = 2131230936;
		public static final int personalname = 2131230762;
		public static final int sexstring = 2131230755;
		public static final int infoname = 2131230752;
		public static final int infotelephone = 2131230753;
		public static final int save = 2131230763;
		
		public static final int phone_num_forget_password = 2131230782;
		public static final int phone_init = 2131230783;
		public static final int main_unit = 2131230813;
		public static final int buy_purpose = 2131230811;
		public static final int buy_budget = 2131230812;
		public static final int house_name = 2131230819;
		public static final int house_date_open = 2131230820;
		public static final int house_date_give = 2131230821;
		public static final int house_date_live = 2131230822;
		public static final int house_develops = 2131230823;
		
		public static final int avg_money = 2131230826;
		public static final int house_total_count = 2131230827;
		public static final int area_range = 2131230828;
		
		public static final int plot_ratio = 2131230830;
		public static final int green_ratio = 2131230829;
		public static final int floor_area = 2131230831;
		
		public static final int build_area = 2131230832;
		public static final int fitment = 2131230833;
		public static final int stop_space = 2131230834;
		public static final int stop_ratio = 2131230835;
		public static final int leader_customer_age = 2131230807;
		public static final int property = 2131230837;
		
		public static final int property_company = 2131230838;
		public static final int property_type = 2131230839;
		public static final int property_money = 2131230840;
		public static final int confirm_people = 2131230817;
		public static final int house_introduce = 2131230841;
		public static final int more = 2131230844;
		
		public static final int customer_visit = 2131230843;
		public static final int record_effective = 2131230842;
		public static final int property_activity = 2131230797;
		public static final int unit = 2131230814;
		public static final int project_param = 2131230816;
		
		
		public static final int sale_area = 2131230815;
		public static final int confirm_profess = 2131230824;
		public static final int fyszd = 2131230825;
		public static final int make_deal_date = 2131230804;
		public static final int cooperation_end_date = 2131230805;
		public static final int customer_phone = 2131230803;
		
		public static final int fold = 2131230845;
		public static final int bus = 2131230846;
		public static final int subway = 2131230847;
		public static final int location_line = 2131230852;
		public static final int line = 2131230853;
		public static final int school = 2131230848;
		public static final int hospital = 2131230849;
		public static final int bank = 2131230850;
		public static final int shopping = 2131230851;
		public static final int img_scenery = 2131230855;
		public static final int img_effect = 2131230854;
		public static final int img_sample = 2131230857;
		public static final int img_periphery  = 2131230856;
		public static final int img_position  = 2131230858;
		public static final int inner_area = 2131230859;
		public static final int sell_area = 2131230860;
		public static final int share_area = 2131230861;
		
		public static final int share = 2131230864;
		public static final int decoration_rule = 2131230863;
		public static final int message = 2131230866;
		public static final int qq = 2131230865;
		public static final int weixinfriend = 2131230867;
		public static final int weixinfriendround = 2131230868;
		public static final int orientation = 2131230869;
		public static final int version_introduce = 2131230870;
		public static final int version_two = 2131230873;
		public static final int version_three = 2131230874;
	
		public static final int version_one = 2131230872;
		public static final int welcome = 2131230871;

		/**
		 * take_photo (760) and choice_from_gallry (761) are adjacent. Callers must use the names
		 * exactly as declared, including where they differ from similar view-id names.
		 */
		public static final int take_photo = 2131230760;
		public static final int choice_from_gallry = 2131230761;


		public static final int login_pwd = 2131230767;
		public static final int login = 2131230768;
		public static final int login_telephone = 2131230766;
		public static final int forgetpassword = 2131230769;
		public static final int forget_hint_telephone = 2131230770;
		public static final int forget_hint_code = 2131230771;
		public static final int forget_hint_newpwd = 2131230772;
		public static final int forget_hint_againpwd = 2131230773;

		public static final int forget_ok = 2131230774;
		public static final int getcode = 2131230775;
		public static final int code = 2131230776;

		public static final int cancellogin = 2131230758;

		public static final int code_limit = 2131230777;
		public static final int resetpwd = 2131230778;
		public static final int confirmpwd = 2131230779;
		public static final int current_psw = 2131230780;

		public static final int input_current_psw = 2131230781;
		/**
		 * reported_time (896) and jiechou_reason (903) are declared together but are seven entries
		 * apart.
		 */
		public static final int reported_time = 2131230896;
		public static final int jiechou_reason = 2131230903;

		public static final int headstring = 2131230754;
		public static final int housesstring = 2131230756;
		public static final int passwordstring = 2131230757;

		public static final int iphone = 2131230894;
		public static final int houses = 2131230895;
		public static final int customer = 2131230893;
		public static final int hojiechou_time = 2131230902;

		public static final int jiegou_reason = 2131230915;
		public static final int jiegou_time = 2131230914;
		public static final int jieyue_reason = 2131230911;
		public static final int jieyue_time = 2131230910;

		public static final int sign_time = 2131230904;
		public static final int room_no = 2131230905;
		public static final int pay = 2131230906;
		public static final int reward = 2131230908;
		public static final int deposit = 2131230909;
		public static final int subscription_time = 2131230912;

		public static final int back_fees = 2131230901;
		public static final int back_deposit = 2131230913;

		public static final int affirm_time = 2131230899;
		public static final int approver = 2131230907;

		public static final int title_activity_channel_data = 2131230929;
		
		public static final int add_channel_data = 2131230887;

		public static final int output_channel_data = 2131230888;

		/**
		 * The date strings run date_custom 875, date_today 876, date_this_week 877,
		 * date_this_month 878, recent_four_week 879, last_month 880, recent_three_month 881,
		 * this_year 882. The IdRes radio run orders this_month after recent_four_week, so the two
		 * sets cannot be matched by offset.
		 */
		public static final int date_today = 2131230876;

		public static final int date_this_week = 2131230877;

		public static final int recent_four_week = 2131230879;

		public static final int last_month = 2131230880;

		public static final int date_this_month = 2131230878;

		public static final int recent_three_month = 2131230881;

		public static final int this_year = 2131230882;

		public static final int date_custom = 2131230875;

		public static final int channel_cooperation = 2131230885;

		public static final int channel_competitor = 2131230886;

		public static final int current_house = 2131230883;

		public static final int change_house = 2131230884;

		public static final int date_choice_title = 2131230889;

		public static final int date_choice_begin = 2131230890;

		public static final int date_choice_end = 2131230891;

		public static final int date_input_init = 2131230892;

		/**
		 * The toast strings take entries 210 to 215, in the order toast_jiechou, toast_daikan,
		 * toast_fufang, toast_rengou, toast_yujiqianyue, toast_jiegou, which differs from this
		 * listing.
		 */
		public static final int toast_daikan = 2131230931;

		public static final int toast_fufang = 2131230932;

		public static final int toast_jiechou = 2131230930;

		public static final int toast_rengou = 2131230933;

		public static final int toast_yujiqianyue = 2131230934;

		public static final int toast_jiegou = 2131230935;

		/**
		 * The umeng_socialize_ strings span entries 221 to 275 (2131230941 to 2131230995), the top
		 * of the string block, and appear both in this unsorted group and in the alphabetical part
		 * below.
		 */
		public static final int umeng_socialize_back = 2131230944;

		public static final int umeng_socialize_img_des = 2131230994;

		public static final int umeng_socialize_cancel_btn_str = 2131230992;

		public static final int umeng_socialize_send_btn_str = 2131230993;

		public static final int umeng_example_home_btn_plus = 2131230989;

		public static final int umeng_socialize_share = 2131230995;

		public static final int umeng_socialize_text_add_custom_platform = 2131230988;

		public static final int umeng_socialize_text_qq_key = 2131230982;

		public static final int umeng_socialize_text_weixin_key = 2131230986;
		public static final int umeng_socialize_text_weixin_circle_key = 2131230987;

		/**
		 * From here the names are alphabetical. StringRes.about_us (entry 31) is one of three
		 * about_us constants; the other two are in DrawableRes and MenuRes.
		 */
		public static final int about_us = 2131230751;
		public static final int action_settings = 2131230721;
		public static final int activity_detail = 2131230791;
		public static final int activity_discount = 2131230796;
		public static final int activity_end_date = 2131230795;
		public static final int activity_type_one = 2131230792;
		public static final int activity_type_three = 2131230794;
		public static final int activity_type_two = 2131230793;
		public static final int agent = 2131230897;
		public static final int back = 2131230725;
		public static final int balcony = 2131230898;
		public static final int belongs = 2131230916;
		public static final int commission_rule = 2131230798;
		public static final int commission_standard = 2131230799;
		public static final int cooperation_rule = 2131230800;
		public static final int customer_group_attribute = 2131230808;
		public static final int give_area = 2131230862;
		/**
		 * hello_world is entry 2. It is placed in the alphabetical listing, not with app_name and
		 * action_settings, though the three values are adjacent.
		 */
		public static final int hello_world = 2131230722;
		public static final int house_type = 2131230900;
		public static final int house_unit = 2131230818;
		public static final int lead_rule = 2131230801;
		public static final int live_zone = 2131230810;
		public static final int make_deal_rule = 2131230802;
		public static final int man = 2131230764;
		public static final int message_title = 2131230784;
		/**
		 * The pull_to_refresh strings are entries 217 to 220 in the order pull, release,
		 * refreshing, tap, while the alphabetical listing puts refreshing before release.
		 */
		public static final int pull_to_refresh_pull_label = 2131230937;
		public static final int pull_to_refresh_refreshing_label = 2131230939;
		public static final int pull_to_refresh_release_label = 2131230938;
		public static final int pull_to_refresh_tap_label = 2131230940;
		public static final int search_init_my_house = 2131230790;
		public static final int tag = 2131230836;
		public static final int target_customer = 2131230806;
		public static final int title_activity_about_us = 2131230927;
		public static final int title_activity_house_around = 2131230923;
		public static final int title_activity_house_detail_activityt = 2131230922;
		public static final int title_activity_house_image_show = 2131230924;
		public static final int title_activity_house_type_detail = 2131230925;
		public static final int title_activity_message_list = 2131230920;
		public static final int title_activity_my_house = 2131230921;
		public static final int title_activity_my_house_map_model = 2131230926;
		public static final int title_activity_person_info_phone = 2131230919;
		public static final int title_activity_person_info_sex = 2131230918;
		public static final int title_activity_personal_info_name = 2131230917;
		public static final int title_activity_verson_introduce = 2131230928;
		public static final int umeng_socialize_comment = 2131230942;
		public static final int umeng_socialize_comment_detail = 2131230943;
		public static final int umeng_socialize_content_hint = 2131230991;
		public static final int umeng_socialize_friends = 2131230946;
		public static final int umeng_socialize_login = 2131230957;
		public static final int umeng_socialize_login_qq = 2131230956;
		public static final int umeng_socialize_msg_hor = 2131230952;
		public static final int umeng_socialize_msg_min = 2131230951;
		public static final int umeng_socialize_msg_sec = 2131230950;
		public static final int umeng_socialize_near_At = 2131230945;
		public static final int umeng_socialize_network_break_alert = 2131230941;
		public static final int umeng_socialize_send = 2131230947;
		public static final int umeng_socialize_share_content = 2131230955;
		public static final int umeng_socialize_text_authorize = 2131230959;
		public static final int umeng_socialize_text_choose_account = 2131230958;
		public static final int umeng_socialize_text_comment_hint = 2131230963;
		public static final int umeng_socialize_text_douban_key = 2131230985;
		public static final int umeng_socialize_text_friend_list = 2131230964;
		public static final int umeng_socialize_text_loading_message = 2131230979;
		public static final int umeng_socialize_text_login_fail = 2131230962;
		public static final int umeng_socialize_text_qq_zone_key = 2131230983;
		public static final int umeng_socialize_text_renren_key = 2131230984;
		public static final int umeng_socialize_text_sina_key = 2131230981;
		public static final int umeng_socialize_text_tencent_key = 2131230980;
		public static final int umeng_socialize_text_tencent_no_connection = 2131230966;
		public static final int umeng_socialize_text_tencent_no_install = 2131230969;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230967;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131230968;
		public static final int umeng_socialize_text_ucenter = 2131230961;
		public static final int umeng_socialize_text_unauthorize = 2131230960;
		public static final int umeng_socialize_text_visitor = 2131230965;
		public static final int umeng_socialize_text_waitting = 2131230970;
		public static final int umeng_socialize_text_waitting_message = 2131230978;
		public static final int umeng_socialize_text_waitting_qq = 2131230975;
		public static final int umeng_socialize_text_waitting_qzone = 2131230976;
		public static final int umeng_socialize_text_waitting_redirect = 2131230977;
		public static final int umeng_socialize_text_waitting_share = 2131230990;
		public static final int umeng_socialize_text_waitting_weixin = 2131230971;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131230972;
		public static final int umeng_socialize_text_waitting_yixin = 2131230973;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131230974;
		public static final int umeng_socialize_tip_blacklist = 2131230948;
		public static final int umeng_socialize_tip_loginfailed = 2131230949;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131230953;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131230954;
		/**
		 * woman is entry 45, one above man (2131230764, entry 44), which is declared earlier in
		 * this sorted part.
		 */
		public static final int woman = 2131230765;
		public static final int work_zone = 2131230809;

	}

	/**
	 * 动画资源ID
	 */
	public static final class AnimRes {
		/**
		 * 2130968576 is 0x7F040000, entry 0 of the animation block. All eighteen AnimRes values
		 * run 0 to 17 in declaration order, so each is the base plus its position in the listing.
		 */
		public static final int modal_in = 2130968576;
		public static final int modal_out = 2130968577;
		public static final int push_bottom_in = 2130968578;
		public static final int push_bottom_in_2 = 2130968579;
		public static final int push_bottom_in_3 = 2130968580;
		public static final int push_down_out = 2130968581;
		public static final int push_left_in = 2130968582;
		public static final int push_left_out = 2130968583;
		public static final int push_right_in = 2130968584;
		public static final int push_right_out = 2130968585;
		public static final int push_up_in = 2130968586;
		public static final int push_up_out = 2130968587;
		public static final int umeng_socialize_fade_in = 2130968588;
		public static final int umeng_socialize_fade_out = 2130968589;
		public static final int umeng_socialize_shareboard_animation_in = 2130968590;
		public static final int umeng_socialize_shareboard_animation_out = 2130968591;
		public static final int umeng_socialize_slide_in_from_bottom = 2130968592;
		public static final int umeng_socialize_slide_out_from_bottom = 2130968593;
	}

	/**
	 * 布局资源ID
	 */
	public static final class LayoutRes {
		/**
		 * 2130903040 is 0x7F030000, entry 0 of the layout block. The 123 LayoutRes values run 0 to
		 * 122 in declaration order with no gap; for example, activity_main, thirteen declarations
		 * in, is 2130903053.
		 */
		public static final int activity_about_us = 2130903040;
		public static final int activity_add_data = 2130903041;
		public static final int activity_channel_data = 2130903042;
		public static final int activity_client_detail = 2130903043;
		public static final int activity_client_manage = 2130903044;
		public static final int activity_commissionrules = 2130903045;
		public static final int activity_export_data = 2130903046;
		public static final int activity_forget_password = 2130903047;
		public static final int activity_house_around = 2130903048;
		public static final int activity_house_detail = 2130903049;
		public static final int activity_house_image_show = 2130903050;
		public static final int activity_house_type_detail = 2130903051;
		public static final int activity_login = 2130903052;
		public static final int activity_main = 2130903053;
		public static final int activity_main_splash = 2130903054;
		public static final int activity_map_model = 2130903055;
		public static final int activity_message_list = 2130903056;
		public static final int activity_my_house = 2130903057;
		public static final int activity_my_house_map_model = 2130903058;
		public static final int activity_person_info = 2130903059;
		public static final int activity_person_info_phone = 2130903060;
		public static final int activity_person_info_sex = 2130903061;
		public static final int activity_personal_info_name = 2130903062;
		public static final int activity_update = 2130903063;
		public static final int activity_user_guide = 2130903064;
		public static final int activity_verson_introduce = 2130903065;
		public static final int adapter_add_data = 2130903066;
		public static final int adapter_agent_info = 2130903067;
		public static final int adapter_agent_listitem = 2130903068;
		public static final int adapter_client_detaillist = 2130903069;
		public static final int adapter_commission = 2130903070;
		public static final int adapter_customer_detailist = 2130903071;
		public static final int adapter_customer_list_itemtop = 2130903072;
		public static final int adapter_customer_phone = 2130903073;
		public static final int adapter_customers = 2130903074;
		public static final int adapter_dialog_search_item = 2130903075;
		public static final int adapter_export_data = 2130903076;
		public static final int adapter_followinfo = 2130903077;
		public static final int adapter_jump_rules = 2130903078;
		public static final int adapter_operation = 2130903079;
		public static final int adapter_rengou_show = 2130903080;
		public static final int adapter_select_grid = 2130903081;
		public static final int adapter_statusdetail_info = 2130903082;
		public static final int adapter_telephone = 2130903083;
		public static final int copy = 2130903084;
		public static final int detail_division = 2130903085;
		public static final int dialog_customer_agents = 2130903086;
		public static final int dialog_guid = 2130903087;
		public static final int dialog_jiechou = 2130903088;
		public static final int dialog_jiegou = 2130903089;
		public static final int dialog_jieyue = 2130903090;
		public static final int dialog_loading = 2130903091;
		public static final int dialog_operation = 2130903092;
		public static final int dialog_qianyue = 2130903093;
		public static final int dialog_renchou = 2130903094;
		public static final int dialog_rengou = 2130903095;
		public static final int dialog_search = 2130903096;
		public static final int dialog_title = 2130903097;
		public static final int include_commission_rule = 2130903098;
		public static final int include_jump_point_rule = 2130903099;
		public static final int item_activity_rule = 2130903100;
		public static final int item_big_img = 2130903101;
		public static final int item_channel_house_data = 2130903102;
		public static final int item_feature_one_c = 2130903103;
		public static final int item_feature_two_c = 2130903104;
		public static final int item_feautre_one = 2130903105;
		public static final int item_feautre_two = 2130903106;
		public static final int item_form = 2130903107;
		public static final int item_form_container = 2130903108;
		public static final int item_introduct_page = 2130903109;
		public static final int item_main_group_one = 2130903110;
		public static final int item_main_group_two = 2130903111;
		public static final int item_message_list = 2130903112;
		public static final int item_my_house_list = 2130903113;
		public static final int item_notify = 2130903114;
		public static final int item_quekelist_moreinfo = 2130903115;
		public static final int item_vp_img = 2130903116;
		public static final int item_yijiechou = 2130903117;
		public static final int item_yijiegou = 2130903118;
		public static final int item_yijieyue = 2130903119;
		public static final int item_yiqianyue = 2130903120;
		public static final int item_yirenchou = 2130903121;
		public static final int item_yirengou = 2130903122;
		/**
		 * layout_actionbar is entry 83 (2130903123), a layout. IdRes.layout_actionBar (2131034702)
		 * is a view id. Java names are case-sensitive, so the two are separate constants.
		 */
		public static final int layout_actionbar = 2130903123;
		public static final int layout_blank = 2130903124;
		public static final int layout_house_detail_info = 2130903125;
		public static final int layout_info_jiechou = 2130903126;
		public static final int layout_info_jiechou_customer = 2130903127;
		public static final int layout_info_jiechou_show = 2130903128;
		public static final int layout_info_jiegou = 2130903129;
		public static final int layout_info_jiegou_show = 2130903130;
		public static final int layout_info_jieyue = 2130903131;
		public static final int layout_info_jieyue_show = 2130903132;
		public static final int layout_info_qianyue = 2130903133;
		public static final int layout_info_qianyue_rengou = 2130903134;
		public static final int layout_info_renchou = 2130903135;
		public static final int layout_info_renchou_customer = 2130903136;
		public static final int layout_info_renchou_show = 2130903137;
		public static final int layout_info_rengou = 2130903138;
		public static final int layout_info_rengou_show = 2130903139;
		public static final int layout_item_my_house_content = 2130903140;
		public static final int layout_item_myhouse_right = 2130903141;
		public static final int layout_main_left = 2130903142;
		public static final int layout_main_more = 2130903143;
		public static final int layout_main_right = 2130903144;
		public static final int layout_main_unit = 2130903145;
		public static final int layout_map_info_window = 2130903146;
		public static final int layout_my_location_window = 2130903147;
		public static final int layout_normal_dialog = 2130903148;
		public static final int layout_progressbar_update = 2130903149;
		public static final int layout_pw_map_myhouse = 2130903150;
		public static final int layout_toast = 2130903151;
		public static final int layout_xlistview_footer = 2130903152;
		public static final int layout_xlistview_header = 2130903153;
		public static final int listview_dialog = 2130903154;
		public static final int no_wifi_refresh = 2130903155;
		public static final int normal_dialog = 2130903156;
		public static final int pop_window_news_share_action = 2130903157;
		public static final int pw_choice_channel_operator = 2130903158;
		public static final int pw_choice_photo = 2130903159;
		public static final int pw_date_interval = 2130903160;
		public static final int pw_house_name = 2130903161;
		/**
		 * search_select_popupwindow is entry 122, the last and highest layout.
		 */
		public static final int search_select_popupwindow = 2130903162;
	}

	/**
	 * 菜单资源ID
	 */
	public static final class MenuRes {
		/**
		 * 2131361792 is 0x7F0A0000, entry 0 of the menu block. The twenty MenuRes values run 0 to
		 * 19 in declaration order.
		 */
		public static final int about_us = 2131361792;
		public static final int channel_data = 2131361793;
		public static final int house_around = 2131361794;
		public static final int house_detail_activityt = 2131361795;
		public static final int house_image_show = 2131361796;
		public static final int house_type_detail = 2131361797;
		public static final int login = 2131361798;
		public static final int main = 2131361799;
		public static final int main_splash = 2131361800;
		public static final int map_model = 2131361801;
		public static final int message_list = 2131361802;
		public static final int my_house = 2131361803;
		public static final int my_house_map_model = 2131361804;
		public static final int person_info = 2131361805;
		public static final int person_info_phone = 2131361806;
		public static final int person_info_sex = 2131361807;
		public static final int personal_info_name = 2131361808;
		public static final int update = 2131361809;
		public static final int user_guide = 2131361810;
		public static final int verson_introduce = 2131361811;
	}

	/**
	 * 样式资源ID
	 */
	public static final class StyleRes {
		/**
		 * AppBaseTheme is entry 22 of the style block, whose base 0x7F090000 is match. The 36
		 * StyleRes values cover every entry from 0 to 35 exactly once but in no listed order.
		 */
		public static final int AppBaseTheme = 2131296278;
		public static final int AppTheme = 2131296263;
		public static final int DialogAnimation = 2131296271;
		public static final int MessageDialog = 2131296270;
		public static final int Theme_Hjh = 2131296262;
		public static final int Theme_UMDefault = 2131296288;
		public static final int Theme_UMDialog = 2131296287;
		public static final int Widget_GifView = 2131296277;
		public static final int alert_dialog = 2131296264;
		public static final int dialog_editText = 2131296273;
		public static final int dialog_editText_show = 2131296274;
		public static final int dialog_text_edit = 2131296272;
		public static final int dialog_text_show = 2131296275;
		public static final int house_location_bottom = 2131296269;
		public static final int line_horizontal = 2131296258;
		public static final int line_veritcal = 2131296257;
		/**
		 * match is 2131296256, entry 0 of the style block. line_veritcal and line_horizontal,
		 * declared just above it, are entries 1 and 2.
		 */
		public static final int match = 2131296256;
		public static final int match_height = 2131296261;
		public static final int match_width = 2131296260;
		public static final int mypopwindow_anim_style = 2131296266;
		public static final int mypopwindow_anim_style_2 = 2131296267;
		public static final int mypopwindow_anim_style_3 = 2131296268;
		public static final int normal_btn = 2131296265;
		public static final int queke_redpoint = 2131296276;
		public static final int umeng_socialize_action_bar_item_im = 2131296280;
		public static final int umeng_socialize_action_bar_item_tv = 2131296281;
		public static final int umeng_socialize_action_bar_itemlayout = 2131296279;
		public static final int umeng_socialize_dialog_anim_fade = 2131296285;
		public static final int umeng_socialize_dialog_animations = 2131296284;
		public static final int umeng_socialize_divider = 2131296289;
		public static final int umeng_socialize_edit_padding = 2131296291;
		public static final int umeng_socialize_list_item = 2131296290;
		public static final int umeng_socialize_popup_dialog = 2131296283;
		public static final int umeng_socialize_popup_dialog_anim = 2131296282;
		public static final int umeng_socialize_shareboard_animation = 2131296286;
		/**
		 * wrap is entry 3, the value between line_horizontal (2) and match_width (4). It is
		 * declared last but fills the gap in the low part of the style block.
		 */
		public static final int wrap = 2131296259;
	}



}
