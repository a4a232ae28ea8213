/*
 * Gives each name in a long list of identifier names a fixed int value, which other code can use
 * as a compile-time constant in place of a literal number. All the values share the upper half
 * 0x7f07 and differ in their lower 16 bits. That low part counts upward from 0x0000 for
 * FixedBehind to 0x0850 for zhifubao_layout, so a value's decimal form is 2131165184 plus the low
 * part. The numbering follows the order of the names compared character by character: uppercase
 * letters and digits sort before the underscore, and the underscore sorts before lowercase
 * letters, so names that sit next to each other in that sort hold consecutive values. Nothing here
 * runs: the class is final, its constructor is private and it holds no mutable state. Each field
 * is a static final int with a literal initialiser, so Java copies the number into each class
 * compiled against it, and a changed value reaches callers only after they are recompiled.
 */
package com.misatia.uomanage;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and everything it offers is reached statically as R$id.name. The first value,
 * 0x7f070000 for FixedBehind, equals 2131165184 in decimal. The values below it add their low 16
 * bits to this base, which makes a decimal number seen in a log easy to map back to a name here.
 */
public final class R$id {
  /**
   * 动画效果
   *
   */
  public static final int FixedBehind=0x7f070000;
  /**
   * Holds 0x7f070001, which is 2131165184 + 1 = 2131165185. It comes right after FixedBehind
   * because both names share the prefix Fixed and B sorts before F. It is unrelated to the
   * lowercase field fixed further down, which holds 0x21b.
   */
  public static final int FixedFront=0x7f070001;
  /**
   * 必填标志图片
   *
   */
  public static final int ID_image_must=0x7f070002;
  /**
   * Low part 3. A name that extends another name with a suffix sorts immediately after it, so
   * ID_image_must (2) and this field (3) are adjacent. ID_num_must and ID_num_must_text at 7 and 8
   * follow the same rule.
   */
  public static final int ID_image_must_text=0x7f070003;
  /**
   * Low part 4, decimal 2131165188. This name follows the ID_image_must pair because, after the
   * shared prefix ID_image_, m sorts before o. Its _text partner directly below therefore holds 5.
   */
  public static final int ID_image_or_student_card=0x7f070004;
  public static final int ID_image_or_student_card_text=0x7f070005;
  /**
   * 必填标志
   *
   */
  public static final int ID_isMust=0x7f070006;
  /**
   * 必填标志
   *
   */
  public static final int ID_num_must=0x7f070007;
  /**
   * Low part 8. ID_isMust (6) sits ahead of ID_num_must (7) because i sorts before n at the first
   * differing character. The uppercase M later in ID_isMust plays no part in that comparison.
   */
  public static final int ID_num_must_text=0x7f070008;
  public static final int MatchLayout=0x7f070009;
  /**
   * Low part 0x0a, which is 10, so 0x7f07000a equals 2131165194. From here on the hex literals
   * contain letter digits, and 0x7f07000a is not the same as a decimal 10 read from a log, which
   * would be 0x7f070010 once hex.
   */
  public static final int PullToRefreshView=0x7f07000a;
  public static final int Scale=0x7f07000b;
  /**
   * Low part 0x0c, which is 12. This is the last name that begins with an uppercase letter.
   * account_id_tv at 0x0d starts the lowercase names, because every ASCII uppercase letter has a
   * smaller code than any lowercase one.
   */
  public static final int Translate=0x7f07000c;
  /**
   * 账户id
   *
   */
  public static final int account_id_tv=0x7f07000d;
  /**
   * 账户昵称
   *
   */
  public static final int account_nickname_tv=0x7f07000e;
  /**
   * 账户身份
   *
   */
  public static final int account_role_tv=0x7f07000f;
  /**
   * Low part 0x10 = 16, decimal 2131165200. The three account_ fields fill 13 to 15 just ahead of
   * it because acc sorts before act.
   */
  public static final int action=0x7f070010;
  /**
   * Low part 17. The digit 0 has code 0x30 and the underscore has 0x5f, so action0 falls between
   * action and action_bar. Any name that ends in a digit therefore sorts ahead of a longer name
   * that continues with an underscore at that point.
   */
  public static final int action0=0x7f070011;
  /**
   * Low part 0x12 = 18, which opens the action_bar group. That group runs through action_bar_title
   * at 0x18 = 24. Inside it, action_bar_activity_content comes before action_bar_container because
   * a precedes c.
   */
  public static final int action_bar=0x7f070012;
  public static final int action_bar_activity_content=0x7f070013;
  public static final int action_bar_container=0x7f070014;
  public static final int action_bar_root=0x7f070015;
  public static final int action_bar_spinner=0x7f070016;
  public static final int action_bar_subtitle=0x7f070017;
  public static final int action_bar_title=0x7f070018;
  public static final int action_container=0x7f070019;
  public static final int action_context_bar=0x7f07001a;
  public static final int action_divider=0x7f07001b;
  public static final int action_image=0x7f07001c;
  public static final int action_menu_divider=0x7f07001d;
  public static final int action_menu_presenter=0x7f07001e;
  public static final int action_mode_bar=0x7f07001f;
  /**
   * Low part 0x20 = 32. It follows action_mode_bar (0x1f) under the prefix-then-suffix rule, and
   * action_mode_close_button (0x21) comes after it because b sorts before c.
   */
  public static final int action_mode_bar_stub=0x7f070020;
  public static final int action_mode_close_button=0x7f070021;
  public static final int action_text=0x7f070022;
  /**
   * Low part 0x23 = 35. actions comes after action_text because the underscore in action_ (0x5f)
   * is lower than the s in actions (0x73). Names with a trailing letter are placed after every
   * underscore-continued sibling.
   */
  public static final int actions=0x7f070023;
  /**
   * Low part 0x24 = 36, the value just before the six activity_ fields with doc text, which take
   * 0x25 to 0x2a. Because chooser_ begins with c, it sorts ahead of each of those iv_, rl_ and tv_
   * names.
   */
  public static final int activity_chooser_view_content=0x7f070024;
  /**
   * 活动删除
   *
   */
  public static final int activity_iv_delete=0x7f070025;
  /**
   * 活动弱相关
   *
   */
  public static final int activity_iv_weakline=0x7f070026;
  /**
   * 活动相关布局
   *
   */
  public static final int activity_rl_relevance=0x7f070027;
  /**
   * 活动名称
   *
   */
  public static final int activity_tv=0x7f070028;
  /**
   * 活动限制
   *
   */
  public static final int activity_tv_apply_limit=0x7f070029;
  /**
   * 活动相关数目
   *
   */
  public static final int activity_tv_relevance_num=0x7f07002a;
  /**
   * Low part 0x2b = 43, so the full value is 2131165184 + 43 = 2131165227. The next field,
   * add_note_tv, holds 44 because add is a prefix of it.
   */
  public static final int add=0x7f07002b;
  /**
   * 订单备注
   *
   */
  public static final int add_note_tv=0x7f07002c;
  /**
   * 增加关系人按钮布局
   *
   */
  public static final int add_relation_layout=0x7f07002d;
  /**
   * 场地页-搜索框
   *
   */
  public static final int address_search_et=0x7f07002e;
  /**
   * 协议
   *
   */
  public static final int aggrement=0x7f07002f;
  /**
   * Low part 0x30 = 48. aggrement at 0x2f sorts first because agg precedes agr. Odd spellings are
   * kept exactly as written, because the spelling alone sets the place in the numbering.
   */
  public static final int agree_tv=0x7f070030;
  public static final int alertTitle=0x7f070031;
  /**
   * Low part 0x32 = 50. all, all_order_layout (51) and allsize_textview (54) appear in that order
   * because the underscore sorts below s. alpha (0x37) follows because l precedes p.
   */
  public static final int all=0x7f070032;
  public static final int all_order_layout=0x7f070033;
  public static final int all_order_line=0x7f070034;
  public static final int all_order_text=0x7f070035;
  public static final int allsize_textview=0x7f070036;
  public static final int alpha=0x7f070037;
  public static final int alternate_layout=0x7f070038;
  /**
   * Low part 0x39 = 57. alternate_layout at 0x38 precedes it because alt sorts before alw.
   */
  public static final int always=0x7f070039;
  /**
   * Opens a run of fifteen applicant_ fields, with low parts from 0x3a = 58 through 0x48 = 72.
   * They are ordered by what follows applicant_, so the _iv_ names come first, then _remark_, then
   * _tv_.
   */
  public static final int applicant_iv_arrow=0x7f07003a;
  public static final int applicant_iv_gender=0x7f07003b;
  public static final int applicant_iv_icon=0x7f07003c;
  public static final int applicant_remark_layout=0x7f07003d;
  public static final int applicant_remark_line=0x7f07003e;
  public static final int applicant_tv_date=0x7f07003f;
  public static final int applicant_tv_gender=0x7f070040;
  /**
   * Low part 0x41 = 65, one above applicant_tv_gender at 64, under the rule that a name is
   * directly followed by its own suffixed forms. applicant_tv_name at 66 continues the run.
   */
  public static final int applicant_tv_gender_line=0x7f070041;
  public static final int applicant_tv_name=0x7f070042;
  public static final int applicant_tv_name_line=0x7f070043;
  public static final int applicant_tv_number=0x7f070044;
  public static final int applicant_tv_phone=0x7f070045;
  /**
   * Low part 0x46 = 70. applicant_tv_phone (69) comes before it because p sorts before r.
   * applicant_tv_realname (71) follows because g sorts before n after the shared
   * applicant_tv_real.
   */
  public static final int applicant_tv_realgender=0x7f070046;
  public static final int applicant_tv_realname=0x7f070047;
  public static final int applicant_tv_remark=0x7f070048;
  /**
   * 比赛评论
   *
   */
  public static final int apply_Ll_comment=0x7f070049;
  /**
   * 比赛赞
   *
   */
  public static final int apply_Ll_like=0x7f07004a;
  /**
   * Low part 0x4b = 75, decimal 2131165259. It comes after apply_Ll_comment and apply_Ll_like
   * (0x49, 0x4a) because the uppercase L in those names sorts below the lowercase a here.
   */
  public static final int apply_address_tv=0x7f07004b;
  /**
   * 年龄
   *
   */
  public static final int apply_age_tv=0x7f07004c;
  /**
   * Low part 0x4d = 77, between apply_age_tv (76) and apply_class_tv (78) in plain alphabetical
   * order, since a < c < l at the first differing letter.
   */
  public static final int apply_city_tv=0x7f07004d;
  /**
   * 组别
   *
   */
  public static final int apply_class_tv=0x7f07004e;
  /**
   * Low part 0x4f = 79. apply_id_img_iv precedes apply_id_img_layout (80) because i sorts before l
   * right after apply_id_img_.
   */
  public static final int apply_id_img_iv=0x7f07004f;
  /**
   * 身份证/学生证照片布局
   *
   */
  public static final int apply_id_img_layout=0x7f070050;
  /**
   * 身份证
   *
   */
  public static final int apply_id_tv=0x7f070051;
  /**
   * 资料展示
   *
   */
  public static final int apply_info_layout=0x7f070052;
  /**
   * 红点
   *
   */
  public static final int apply_iv_cicle1=0x7f070053;
  /**
   * Low part 0x54 = 84. apply_iv_cicle1 (83) precedes it because c sorts before l; the spelling is
   * used exactly as given.
   */
  public static final int apply_iv_like=0x7f070054;
  public static final int apply_iv_poster=0x7f070055;
  public static final int apply_iv_state=0x7f070056;
  /**
   * Low part 0x57 = 87, the first value after the apply_iv_ names. apply_i precedes apply_l, so
   * the apply_iv_ names all come first.
   */
  public static final int apply_listview=0x7f070057;
  public static final int apply_ll_container=0x7f070058;
  /**
   * 头像
   *
   */
  public static final int apply_name_iv=0x7f070059;
  /**
   * 用户名称
   *
   */
  public static final int apply_name_tv=0x7f07005a;
  /**
   * 手机号码
   *
   */
  public static final int apply_phone_tv=0x7f07005b;
  /**
   * Low part 0x5c = 92. It comes after apply_phone_tv (91) because ph sorts before pr.
   */
  public static final int apply_province_tv=0x7f07005c;
  /**
   * 队员，领队
   *
   */
  public static final int apply_role_tv=0x7f07005d;
  /**
   * Low part 0x5e = 94, placed between apply_role_tv (93) and apply_sex_tv (95) because r < sc <
   * se at the first differing characters.
   */
  public static final int apply_scrollview=0x7f07005e;
  /**
   * 性别
   *
   */
  public static final int apply_sex_tv=0x7f07005f;
  /**
   * 俱乐部
   *
   */
  public static final int apply_stadium_name_tv=0x7f070060;
  /**
   * Low part 0x61 = 97. It follows apply_stadium_name_tv (96) because sta sorts before stu. The
   * name is used exactly as spelled, and changing any letter of it would move it within this
   * ordering.
   */
  public static final int apply_studen_iv=0x7f070061;
  /**
   * 学生证/优惠证照片布局
   *
   */
  public static final int apply_studen_layout=0x7f070062;
  /**
   * 提交状态
   *
   */
  public static final int apply_submit_tv=0x7f070063;
  /**
   * Low part 0x64 = 100, decimal 2131165284. It opens the apply_tv_ group that runs to
   * apply_tv_update at 0x74.
   */
  public static final int apply_tv_apply_date=0x7f070064;
  public static final int apply_tv_city1=0x7f070065;
  /**
   * 查看评论按钮
   *
   */
  public static final int apply_tv_comment=0x7f070066;
  /**
   * 评论数量
   *
   */
  public static final int apply_tv_comment_num=0x7f070067;
  /**
   * 联系方式
   *
   */
  public static final int apply_tv_contact=0x7f070068;
  /**
   * Low part 0x69 = 105. apply_tv_comment (0x66), apply_tv_comment_num (0x67), apply_tv_contact
   * (0x68) and this field follow one another because m < n < u at the third letter after co.
   */
  public static final int apply_tv_counterpart_table=0x7f070069;
  public static final int apply_tv_date1=0x7f07006a;
  public static final int apply_tv_game_current_result=0x7f07006b;
  public static final int apply_tv_game_des=0x7f07006c;
  public static final int apply_tv_game_result=0x7f07006d;
  public static final int apply_tv_identification=0x7f07006e;
  /**
   * 赞数量
   *
   */
  public static final int apply_tv_like_num=0x7f07006f;
  /**
   * 名单
   *
   */
  public static final int apply_tv_name_list=0x7f070070;
  /**
   * Low part 0x71 = 113, which puts it between apply_tv_name_list (112) and apply_tv_pause_date
   * (114) since n < o < p.
   */
  public static final int apply_tv_official=0x7f070071;
  /**
   * 暂停报名时间
   *
   */
  public static final int apply_tv_pause_date=0x7f070072;
  /**
   * 场地
   *
   */
  public static final int apply_tv_place=0x7f070073;
  /**
   * Low part 0x74 = 116, the last apply_tv_ value. apply_type_tv at 117 follows because tv_ sorts
   * before ty.
   */
  public static final int apply_tv_update=0x7f070074;
  /**
   * 类型
   *
   */
  public static final int apply_type_tv=0x7f070075;
  /**
   * Low part 0x76 = 118. It comes after apply_type_tv because appl sorts before apps.
   */
  public static final int appsize_textview=0x7f070076;
  /**
   * 箭头
   *
   */
  public static final int arrow_right_iv=0x7f070077;
  /**
   * Low part 0x78 = 120, right after arrow_right_iv (119) because ar sorts before au.
   */
  public static final int auto=0x7f070078;
  public static final int back=0x7f070079;
  public static final int balance_card_phone=0x7f07007a;
  /**
   * 验证码
   *
   */
  public static final int balance_code=0x7f07007b;
  /**
   * Low part 0x7c = 124. balance_code (123) precedes it as its prefix, and balance_code_send (125)
   * follows because l sorts before s.
   */
  public static final int balance_code_layout=0x7f07007c;
  /**
   * 发送验证码
   *
   */
  public static final int balance_code_send=0x7f07007d;
  public static final int balance_layout=0x7f07007e;
  public static final int balance_search=0x7f07007f;
  /**
   * Low part 0x80 = 128, decimal 2131165312. It sorts after balance_search (127) because bal
   * precedes bas.
   */
  public static final int basic=0x7f070080;
  /**
   * 基本信息
   *
   */
  public static final int basic_info_tv=0x7f070081;
  /**
   * Low part 0x82 = 130. This field and its _line and _tv siblings hold 130, 131 and 132, ordered
   * l < t at the suffix.
   */
  public static final int been_merged_layout=0x7f070082;
  public static final int been_merged_line=0x7f070083;
  public static final int been_merged_tv=0x7f070084;
  public static final int beginning=0x7f070085;
  /**
   * Low part 0x86 = 134. beginning (133) comes just before it because be sorts before bi.
   */
  public static final int big_pic=0x7f070086;
  /**
   * 百度地图
   *
   */
  public static final int bmapView=0x7f070087;
  /**
   * Low part 0x88 = 136. It opens the booking_ names after bmapView (135), since bm sorts before
   * bo.
   */
  public static final int booking_coach_price_tv=0x7f070088;
  /**
   * 下单时间
   *
   */
  public static final int booking_createtime=0x7f070089;
  public static final int booking_getinfo=0x7f07008a;
  /**
   * 在线预订详情
   *
   */
  public static final int booking_layout=0x7f07008b;
  /**
   * Low part 0x8c = 140. Its partner booking_member_info_ll holds 141, because i (line) sorts
   * before l (ll).
   */
  public static final int booking_member_info_line=0x7f07008c;
  public static final int booking_member_info_ll=0x7f07008d;
  /**
   * 姓名
   *
   */
  public static final int booking_name=0x7f07008e;
  /**
   * 订单编号
   *
   */
  public static final int booking_orderno=0x7f07008f;
  /**
   * 订单编号布局
   *
   */
  public static final int booking_orderno_layout=0x7f070090;
  /**
   * 手机号码
   *
   */
  public static final int booking_phone=0x7f070091;
  /**
   * 陪打费用
   *
   */
  public static final int booking_play_price_tv=0x7f070092;
  /**
   * Low part 0x93 = 147. booking_play_price_tv (146) comes before it because pl precedes pr.
   */
  public static final int booking_price=0x7f070093;
  /**
   * 备注
   *
   */
  public static final int booking_remarks=0x7f070094;
  /**
   * 备注布局
   *
   */
  public static final int booking_remarks_layout=0x7f070095;
  /**
   * 服务费用
   *
   */
  public static final int booking_service_price_tv=0x7f070096;
  /**
   * Low part 0x97 = 151. It follows booking_service_price_tv (150) because se sorts before st.
   */
  public static final int booking_status=0x7f070097;
  /**
   * 提交预订
   *
   */
  public static final int booking_submit=0x7f070098;
  /**
   * 提醒
   *
   */
  public static final int booking_tip_tv=0x7f070099;
  /**
   * Low part 0x9a = 154, placed after booking_tip_tv (153) because ti sorts before tit... only at
   * the next letter, where p precedes t.
   */
  public static final int booking_title=0x7f07009a;
  public static final int booking_total_layout=0x7f07009b;
  /**
   * 原价
   *
   */
  public static final int booking_total_original_price_tv=0x7f07009c;
  /**
   * 合计费用
   *
   */
  public static final int booking_total_price_tv=0x7f07009d;
  /**
   * Low part 0x9e = 158. The three booking_total_ names at 0x9b to 0x9d come first because the
   * underscore in booking_total_ sorts below the p in booking_totalprice.
   */
  public static final int booking_totalprice=0x7f07009e;
  /**
   * Low part 0x9f = 159. bottom_gallery (160) and bottom_layout (161) follow under the prefix
   * rule, with g before l.
   */
  public static final int bottom=0x7f07009f;
  public static final int bottom_gallery=0x7f0700a0;
  /**
   * 底部布局
   *
   */
  public static final int bottom_layout=0x7f0700a1;
  /**
   * 取消
   *
   */
  public static final int btn_cancel=0x7f0700a2;
  /**
   * 当前选择的城市
   *
   */
  public static final int btn_city=0x7f0700a3;
  /**
   * Low part 0xa4 = 164. The four btn_coach names at 164 to 167 are ordered by the capital letter
   * after btn_coach: C < H < M < R.
   */
  public static final int btn_coachClass=0x7f0700a4;
  public static final int btn_coachHome=0x7f0700a5;
  public static final int btn_coachMy=0x7f0700a6;
  public static final int btn_coachRelease=0x7f0700a7;
  /**
   * 登陆
   *
   */
  public static final int btn_login=0x7f0700a8;
  /**
   * 确定
   *
   */
  public static final int btn_ok=0x7f0700a9;
  /**
   * 重新定位
   *
   */
  public static final int btn_positioncity=0x7f0700aa;
  /**
   * Low part 0xab = 171. btn_positioncity (170) precedes it because p sorts before r.
   */
  public static final int btn_register=0x7f0700ab;
  /**
   * 当前选择的场地类型
   *
   */
  public static final int btn_stadium=0x7f0700ac;
  /**
   * 场地首页
   *
   */
  public static final int btn_stadium_home=0x7f0700ad;
  /**
   * 场地管理
   *
   */
  public static final int btn_stadium_my=0x7f0700ae;
  /**
   * 场地订单
   *
   */
  public static final int btn_stadium_order=0x7f0700af;
  /**
   * 确定
   *
   */
  public static final int btn_sure=0x7f0700b0;
  /**
   * 获取验证码
   *
   */
  public static final int btn_verification=0x7f0700b1;
  /**
   * Low part 0xb2 = 178. It comes after btn_verification (177) because bt sorts before bu.
   */
  public static final int buttonPanel=0x7f0700b2;
  public static final int bv_experience=0x7f0700b3;
  public static final int bv_remove=0x7f0700b4;
  /**
   * Low part 0xb5 = 181. camera_line (182) follows directly under the prefix rule.
   */
  public static final int camera=0x7f0700b5;
  /**
   * 相机布局
   *
   */
  public static final int camera_line=0x7f0700b6;
  /**
   * Low part 0xb7 = 183. It starts the cancel names: cancel_action (184), cancel_bg (185),
   * cancel_btn (186), cancel_button (187) and cancel_imageview (188).
   */
  public static final int cancel=0x7f0700b7;
  public static final int cancel_action=0x7f0700b8;
  /**
   * 背景
   *
   */
  public static final int cancel_bg=0x7f0700b9;
  /**
   * 取消
   *
   */
  public static final int cancel_btn=0x7f0700ba;
  public static final int cancel_button=0x7f0700bb;
  /**
   * 取消
   *
   */
  public static final int cancel_imageview=0x7f0700bc;
  /**
   * Low part 0xbd = 189. It comes after cancel_imageview because cance sorts before cancl. The
   * spelling is kept exactly as written.
   */
  public static final int cancle=0x7f0700bd;
  /**
   * Low part 0xbe = 190, the first of eight capture_ fields that run through capture_scan_line at
   * 0xc5 = 197. The capture_mask_ names within them are ordered bottom, left, right, top.
   */
  public static final int capture_container=0x7f0700be;
  public static final int capture_crop_view=0x7f0700bf;
  public static final int capture_mask_bottom=0x7f0700c0;
  public static final int capture_mask_left=0x7f0700c1;
  public static final int capture_mask_right=0x7f0700c2;
  public static final int capture_mask_top=0x7f0700c3;
  public static final int capture_preview=0x7f0700c4;
  public static final int capture_scan_line=0x7f0700c5;
  /**
   * 银行名称
   *
   */
  public static final int card_et_bank=0x7f0700c6;
  /**
   * 银行卡号
   *
   */
  public static final int card_et_card=0x7f0700c7;
  /**
   * 账户姓名
   *
   */
  public static final int card_et_name=0x7f0700c8;
  /**
   * Low part 0xc9 = 201. It is followed by center_horizontal (202) and center_vertical (203) under
   * the prefix rule.
   */
  public static final int center=0x7f0700c9;
  public static final int center_horizontal=0x7f0700ca;
  public static final int center_vertical=0x7f0700cb;
  /**
   * Low part 0xcc = 204. It sorts after center_vertical because ce precedes ch.
   */
  public static final int chains=0x7f0700cc;
  /**
   * 更改昵称
   *
   */
  public static final int change_name_tv=0x7f0700cd;
  /**
   * 修改登陆密码
   *
   */
  public static final int change_passwd_tv=0x7f0700ce;
  /**
   * Low part 0xcf = 207. It opens fifteen chargeback_ fields, five triples of _layout, _line and
   * _text for dated, finish, refund, refute and verify, holding 207 through 221.
   */
  public static final int chargeback_dated_layout=0x7f0700cf;
  public static final int chargeback_dated_line=0x7f0700d0;
  public static final int chargeback_dated_text=0x7f0700d1;
  public static final int chargeback_finish_layout=0x7f0700d2;
  public static final int chargeback_finish_line=0x7f0700d3;
  public static final int chargeback_finish_text=0x7f0700d4;
  public static final int chargeback_refund_layout=0x7f0700d5;
  public static final int chargeback_refund_line=0x7f0700d6;
  public static final int chargeback_refund_text=0x7f0700d7;
  /**
   * 驳回布局
   *
   */
  public static final int chargeback_refute_layout=0x7f0700d8;
  public static final int chargeback_refute_line=0x7f0700d9;
  public static final int chargeback_refute_text=0x7f0700da;
  public static final int chargeback_verify_layout=0x7f0700db;
  public static final int chargeback_verify_line=0x7f0700dc;
  public static final int chargeback_verify_text=0x7f0700dd;
  /**
   * Low part 0xde = 222. chart_face_gv (223) follows because the digit 1 sorts below the
   * underscore.
   */
  public static final int chart1=0x7f0700de;
  public static final int chart_face_gv=0x7f0700df;
  /**
   * Low part 0xe0 = 224. choosedbt (225) follows because ec sorts before ho.
   */
  public static final int checkbox=0x7f0700e0;
  /**
   * 对勾
   *
   */
  public static final int choosedbt=0x7f0700e1;
  /**
   * Low part 0xe2 = 226. It sorts ahead of the city names because chr precedes cit.
   */
  public static final int chronometer=0x7f0700e2;
  /**
   * 显示城市拼音大写
   *
   */
  public static final int cityLetterListView=0x7f0700e3;
  /**
   * city list
   *
   */
  public static final int city_list=0x7f0700e4;
  /**
   * Low part 0xe5 = 229. cityLetterListView (227) and city_list (228) come first, because
   * uppercase L sorts below the underscore and l sorts before w.
   */
  public static final int city_wheel=0x7f0700e5;
  public static final int class_name_tv=0x7f0700e6;
  /**
   * 达成率
   *
   */
  public static final int class_percent_tv=0x7f0700e7;
  /**
   * Low part 0xe8 = 232. class_percent_tv (231) precedes it because pe sorts before pr.
   */
  public static final int class_progressbar=0x7f0700e8;
  public static final int class_statistics_tv=0x7f0700e9;
  public static final int class_statistics_year_tv=0x7f0700ea;
  public static final int class_tv=0x7f0700eb;
  /**
   * 冠军次数
   *
   */
  public static final int class_tv_champion_num=0x7f0700ec;
  /**
   * 参赛比赛
   *
   */
  public static final int class_tv_join_num=0x7f0700ed;
  /**
   * 亚军次数
   *
   */
  public static final int class_tv_second_num=0x7f0700ee;
  /**
   * Low part 0xef = 239. It lies between class_tv_second_num (238) and class_tv_winner_rate (240)
   * because s < w and win_ < winn.
   */
  public static final int class_tv_win_num=0x7f0700ef;
  public static final int class_tv_winner_rate=0x7f0700f0;
  /**
   * Low part 0xf1 = 241. clip_vertical (242) follows because h precedes v.
   */
  public static final int clip_horizontal=0x7f0700f1;
  public static final int clip_vertical=0x7f0700f2;
  /**
   * 排名
   *
   */
  public static final int club_ranking_tv=0x7f0700f3;
  /**
   * Low part 0xf4 = 244. It starts the coach_ names after club_ranking_tv (243), since cl precedes
   * co.
   */
  public static final int coach_check_tv=0x7f0700f4;
  public static final int coach_date_tv=0x7f0700f5;
  public static final int coach_income_layout=0x7f0700f6;
  public static final int coach_income_tv=0x7f0700f7;
  public static final int coach_limit_tv=0x7f0700f8;
  public static final int coach_ll_container=0x7f0700f9;
  /**
   * coach play
   *
   */
  public static final int coach_play_tv=0x7f0700fa;
  /**
   * Low part 0xfb = 251. coach_play_tv (250) comes before it because p sorts before s.
   */
  public static final int coach_scroll=0x7f0700fb;
  /**
   * coach state
   *
   */
  public static final int coach_state_tv=0x7f0700fc;
  public static final int coach_tv_confirm=0x7f0700fd;
  /**
   * Low part 0xfe = 254. The next field, comment_loadmore at 0xff = 255, holds the last low part
   * that fits in two hex digits.
   */
  public static final int collapseActionView=0x7f0700fe;
  public static final int comment_loadmore=0x7f0700ff;
  /**
   * Low part 0x100 = 256, decimal 2131165440, the first value needing three hex digits in its low
   * part. It follows comment_loadmore (255) under the prefix rule.
   */
  public static final int comment_loadmore_layout=0x7f070100;
  public static final int comment_progressbar=0x7f070101;
  public static final int comment_tv=0x7f070102;
  public static final int completion_tip_tv=0x7f070103;
  /**
   * confirm button
   *
   */
  public static final int confirm_button=0x7f070104;
  /**
   * 收益对比
   *
   */
  public static final int consumer_income_compare_tip_tv=0x7f070105;
  /**
   * 收益对比
   *
   */
  public static final int consumer_income_compare_tv=0x7f070106;
  /**
   * 消费收益提醒
   *
   */
  public static final int consumer_income_tip_iv=0x7f070107;
  /**
   * 消费收益
   *
   */
  public static final int consumer_income_tip_tv=0x7f070108;
  /**
   * 消费收益
   *
   */
  public static final int consumer_income_tv=0x7f070109;
  /**
   * Low part 0x10a = 266, decimal 2131165450. It comes after the consumer_ names because consu
   * sorts before conta.
   */
  public static final int container=0x7f07010a;
  public static final int content=0x7f07010b;
  /**
   * Low part 0x10c = 268. content (267) precedes it as its prefix, and content_layout (269)
   * follows because uppercase P sorts below the underscore.
   */
  public static final int contentPanel=0x7f07010c;
  public static final int content_layout=0x7f07010d;
  /**
   * 内容
   *
   */
  public static final int content_textview=0x7f07010e;
  /**
   * Low part 0x10f = 271. It sorts before the course_ names because cop precedes cou.
   */
  public static final int copy_but=0x7f07010f;
  /**
   * Low part 0x110 = 272. It opens the course_ block, which runs to course_tv_type at 0x12f; bt_
   * comes before the income_, iv_ and ll_ groups.
   */
  public static final int course_bt_apply=0x7f070110;
  public static final int course_bt_consult=0x7f070111;
  public static final int course_income_layout=0x7f070112;
  public static final int course_income_tv=0x7f070113;
  /**
   * 返回
   *
   */
  public static final int course_iv_back=0x7f070114;
  /**
   * 收藏图标
   *
   */
  public static final int course_iv_coll=0x7f070115;
  /**
   * 评论图标
   *
   */
  public static final int course_iv_comment=0x7f070116;
  /**
   * 图片轮播
   *
   */
  public static final int course_iv_photo=0x7f070117;
  /**
   * 分享图标
   *
   */
  public static final int course_iv_share=0x7f070118;
  /**
   * Low part 0x119 = 281, the first course_ value after the five course_iv_ fields. course_l sorts
   * after course_i.
   */
  public static final int course_listview=0x7f070119;
  public static final int course_ll_coll=0x7f07011a;
  public static final int course_ll_comment=0x7f07011b;
  public static final int course_ll_container=0x7f07011c;
  public static final int course_rl_apply_msg=0x7f07011d;
  public static final int course_sv=0x7f07011e;
  public static final int course_tv_activity_price=0x7f07011f;
  /**
   * 活动类型
   *
   */
  public static final int course_tv_activity_type=0x7f070120;
  public static final int course_tv_apply_end_time=0x7f070121;
  public static final int course_tv_apply_num=0x7f070122;
  /**
   * Low part 0x123 = 291. course_tv_class_num1 (292) follows because a trailing digit sorts after
   * the plain prefix.
   */
  public static final int course_tv_class_num=0x7f070123;
  public static final int course_tv_class_num1=0x7f070124;
  /**
   * 收藏数量
   *
   */
  public static final int course_tv_coll_num=0x7f070125;
  /**
   * 课程评论
   *
   */
  public static final int course_tv_comment=0x7f070126;
  /**
   * 评论数量
   *
   */
  public static final int course_tv_comment_num=0x7f070127;
  /**
   * Low part 0x128 = 296. It comes after course_tv_comment_num (295) because co sorts before de.
   */
  public static final int course_tv_des=0x7f070128;
  public static final int course_tv_detail_place=0x7f070129;
  public static final int course_tv_end_time=0x7f07012a;
  public static final int course_tv_name=0x7f07012b;
  public static final int course_tv_place=0x7f07012c;
  public static final int course_tv_price=0x7f07012d;
  /**
   * 活动时间
   *
   */
  public static final int course_tv_start_time=0x7f07012e;
  /**
   * Low part 0x12f = 303, the last course_ value. coursecon_iv (304) follows because the
   * underscore in course_ sorts below the c in coursec.
   */
  public static final int course_tv_type=0x7f07012f;
  public static final int coursecon_iv=0x7f070130;
  public static final int coursecon_tv=0x7f070131;
  /**
   * Low part 0x132 = 306. customPanel (307) and customer_search_tv (308) follow because uppercase
   * P sorts below e.
   */
  public static final int custom=0x7f070132;
  public static final int customPanel=0x7f070133;
  public static final int customer_search_tv=0x7f070134;
  /**
   * Low part 0x135 = 309. date_choose_parent (310) follows because c sorts before p.
   */
  public static final int date_choose_child=0x7f070135;
  public static final int date_choose_parent=0x7f070136;
  public static final int date_view_layout=0x7f070137;
  /**
   * Low part 0x138 = 312. date_view_layout (311) precedes it because dat sorts before day.
   */
  public static final int day_wv=0x7f070138;
  /**
   * Low part 0x139 = 313. decode_failed (314) and decode_succeeded (315) follow under the prefix
   * rule, with f before s.
   */
  public static final int decode=0x7f070139;
  public static final int decode_failed=0x7f07013a;
  public static final int decode_succeeded=0x7f07013b;
  /**
   * Low part 0x13c = 316. It comes after decode_succeeded because decod sorts before decor.
   */
  public static final int decor_content_parent=0x7f07013c;
  public static final int default_activity_button=0x7f07013d;
  /**
   * Low part 0x13e = 318, the first of five design_ fields holding 318 through 322.
   */
  public static final int design_bottom_sheet=0x7f07013e;
  public static final int design_menu_item_action_area=0x7f07013f;
  public static final int design_menu_item_action_area_stub=0x7f070140;
  public static final int design_menu_item_text=0x7f070141;
  public static final int design_navigation_view=0x7f070142;
  /**
   * Low part 0x143 = 323. It sorts after design_navigation_view because des precedes det.
   */
  public static final int detail_address_layout=0x7f070143;
  /**
   * Low part 0x144 = 324. It opens the dialog_ names, which run through dialog_tv_time1 at 0x15a =
   * 346.
   */
  public static final int dialog_bitmap=0x7f070144;
  public static final int dialog_cancel_iv=0x7f070145;
  public static final int dialog_cancle_tv=0x7f070146;
  public static final int dialog_close=0x7f070147;
  /**
   * 关闭按钮
   *
   */
  public static final int dialog_close_iv=0x7f070148;
  public static final int dialog_content=0x7f070149;
  public static final int dialog_content2=0x7f07014a;
  public static final int dialog_lift=0x7f07014b;
  public static final int dialog_ok=0x7f07014c;
  public static final int dialog_ok_iv=0x7f07014d;
  public static final int dialog_reset=0x7f07014e;
  public static final int dialog_right=0x7f07014f;
  public static final int dialog_tip_2_tv=0x7f070150;
  /**
   * Low part 0x151 = 337. dialog_title_1 (338) and dialog_title_1_tv (339) follow it, then the
   * dialog_title_2 names starting at 340.
   */
  public static final int dialog_title=0x7f070151;
  /**
   * 弹窗标题
   *
   */
  public static final int dialog_title_1=0x7f070152;
  /**
   * 弹窗标题
   *
   */
  public static final int dialog_title_1_tv=0x7f070153;
  /**
   * 弹窗标题2
   *
   */
  public static final int dialog_title_2=0x7f070154;
  /**
   * 弹窗标题2布局
   *
   */
  public static final int dialog_title_2_layout=0x7f070155;
  /**
   * Low part 0x156 = 342. It comes between dialog_title_2_layout (341) and dialog_title_2_tv (343)
   * because la < li < t.
   */
  public static final int dialog_title_2_line=0x7f070156;
  public static final int dialog_title_2_tv=0x7f070157;
  public static final int dialog_tv_1=0x7f070158;
  public static final int dialog_tv_2=0x7f070159;
  public static final int dialog_tv_time1=0x7f07015a;
  /**
   * Low part 0x15b = 347. dialog_tv_time1 (346) precedes it because dia sorts before dis, and
   * disableHome (348) follows because the underscore sorts below a.
   */
  public static final int dis_view=0x7f07015b;
  public static final int disableHome=0x7f07015c;
  /**
   * 地区
   *
   */
  public static final int district_wheel=0x7f07015d;
  /**
   * Low part 0x15e = 350. It comes after district_wheel (349) because dis precedes div;
   * divider_line (351) follows as a suffixed form.
   */
  public static final int divider=0x7f07015e;
  /**
   * 分割线
   *
   */
  public static final int divider_line=0x7f07015f;
  /**
   * Low part 0x160 = 352. It comes just before download_info_progress (353) because dou sorts
   * before dow.
   */
  public static final int doubles_tv=0x7f070160;
  public static final int download_info_progress=0x7f070161;
  /**
   * 编辑
   *
   */
  public static final int edit_et_signture=0x7f070162;
  /**
   * 编辑内容
   *
   */
  public static final int edit_et_text=0x7f070163;
  /**
   * Low part 0x164 = 356. edit_et_signture (354) and edit_et_text (355) come before it because e
   * sorts before i after edit_.
   */
  public static final int edit_iv_icon=0x7f070164;
  public static final int edit_pay=0x7f070165;
  public static final int edit_query=0x7f070166;
  /**
   * 弹窗编辑类型
   *
   */
  public static final int edit_tv_pic_and_text=0x7f070167;
  /**
   * 弹窗编辑类型
   *
   */
  public static final int edit_tv_text=0x7f070168;
  /**
   * Low part 0x169 = 361. It follows edit_tv_text (360) because t sorts before u.
   */
  public static final int edit_url=0x7f070169;
  /**
   * Low part 0x16a = 362, which opens six edt_ fields holding 362 through 367. They come after
   * every edit_ name because edi sorts before edt.
   */
  public static final int edt_login_mobile_no=0x7f07016a;
  public static final int edt_login_password=0x7f07016b;
  public static final int edt_mobile_no=0x7f07016c;
  public static final int edt_nick_name=0x7f07016d;
  public static final int edt_password=0x7f07016e;
  public static final int edt_verification=0x7f07016f;
  /**
   * 表情布局
   *
   */
  public static final int emoji_layout=0x7f070170;
  /**
   * Low part 0x171 = 369. It is followed by end_padder (370), enterAlways (371) and
   * enterAlwaysCollapsed (372).
   */
  public static final int end=0x7f070171;
  public static final int end_padder=0x7f070172;
  public static final int enterAlways=0x7f070173;
  public static final int enterAlwaysCollapsed=0x7f070174;
  /**
   * 加载图片失败图片
   *
   */
  public static final int error_image=0x7f070175;
  /**
   * Low part 0x176 = 374, decimal 2131165558. It sorts after error_image (373) because er precedes
   * et.
   */
  public static final int et=0x7f070176;
  public static final int et_code=0x7f070177;
  public static final int et_content=0x7f070178;
  /**
   * Low part 0x179 = 377. et_content (376) precedes it because c sorts before e, and et_nickName
   * (378) follows because n sorts after e.
   */
  public static final int et_et_nickName=0x7f070179;
  public static final int et_nickName=0x7f07017a;
  /**
   * phone number
   *
   */
  public static final int et_phone=0x7f07017b;
  public static final int et_tv_nickName=0x7f07017c;
  public static final int et_tv_signture=0x7f07017d;
  public static final int et_verify=0x7f07017e;
  /**
   * Low part 0x17f = 383. It is placed after et_verify (382) because et sorts before ev.
   */
  public static final int evaluation_et=0x7f07017f;
  /**
   * Low part 0x180 = 384. It opens the event_ names, which fill low parts up to event_zhifubao at
   * 0x203 = 515.
   */
  public static final int event_address=0x7f070180;
  public static final int event_address_icon=0x7f070181;
  public static final int event_address_layout=0x7f070182;
  public static final int event_address_tip=0x7f070183;
  /**
   * 详细地址
   *
   */
  public static final int event_address_tv=0x7f070184;
  /**
   * 选择协议
   *
   */
  public static final int event_agreement_line=0x7f070185;
  /**
   * 选择协议
   *
   */
  public static final int event_agreement_ll=0x7f070186;
  /**
   * 实名认证
   *
   */
  public static final int event_card_line=0x7f070187;
  /**
   * 实名认证
   *
   */
  public static final int event_card_rl=0x7f070188;
  /**
   * 实名认证
   *
   */
  public static final int event_card_tv=0x7f070189;
  /**
   * Low part 0x18a = 394. It comes after event_card_tv (393) because ca sorts before ci;
   * event_city_icon (395) follows.
   */
  public static final int event_city=0x7f07018a;
  public static final int event_city_icon=0x7f07018b;
  public static final int event_city_layout=0x7f07018c;
  public static final int event_city_tip=0x7f07018d;
  /**
   * Low part 0x18e = 398. event_constitution_tip (399) follows it, and event_cost (400) comes
   * after both because n sorts before s.
   */
  public static final int event_constitution=0x7f07018e;
  public static final int event_constitution_tip=0x7f07018f;
  /**
   * 活动费用
   *
   */
  public static final int event_cost=0x7f070190;
  /**
   * Low part 0x191 = 401. It follows event_cost (400) as a suffixed form, with _layout (402) and
   * _tip (403) after it.
   */
  public static final int event_cost_icon=0x7f070191;
  public static final int event_cost_layout=0x7f070192;
  public static final int event_cost_tip=0x7f070193;
  /**
   * Low part 0x194 = 404. event_eara_tv (405) follows because d sorts before e; the name is used
   * exactly as given.
   */
  public static final int event_detail_address=0x7f070194;
  public static final int event_eara_tv=0x7f070195;
  /**
   * Low part 0x196 = 406. Its _icon, _layout and _tip forms hold 407, 408 and 409.
   */
  public static final int event_end_time=0x7f070196;
  public static final int event_end_time_icon=0x7f070197;
  public static final int event_end_time_layout=0x7f070198;
  /**
   * 活动结束时间
   *
   */
  public static final int event_end_time_tip=0x7f070199;
  /**
   * Low part 0x19a = 410. It falls between event_end_time_tip (409) and the event_id_ names (411
   * to 413) because e < g < i.
   */
  public static final int event_group_layout=0x7f07019a;
  /**
   * 活动id
   *
   */
  public static final int event_id_rl=0x7f07019b;
  /**
   * 活动id
   *
   */
  public static final int event_id_tip=0x7f07019c;
  /**
   * 活动id
   *
   */
  public static final int event_id_tv=0x7f07019d;
  /**
   * Low part 0x19e = 414. The forms event_img_add (415), event_img_add_tip (416), event_img_del
   * (417) and event_img_layout (418) follow it.
   */
  public static final int event_img=0x7f07019e;
  public static final int event_img_add=0x7f07019f;
  public static final int event_img_add_tip=0x7f0701a0;
  public static final int event_img_del=0x7f0701a1;
  public static final int event_img_layout=0x7f0701a2;
  public static final int event_item=0x7f0701a3;
  /**
   * Low part 0x1a4 = 420. event_iv_pic_constitution (421) follows because c sorts before p.
   */
  public static final int event_iv_constitution=0x7f0701a4;
  public static final int event_iv_pic_constitution=0x7f0701a5;
  /**
   * 级别
   *
   */
  public static final int event_level_info=0x7f0701a6;
  /**
   * Low part 0x1a7 = 423. event_level_info (422) precedes it because in sorts before it, and
   * event_level_item_layout2 (424) follows.
   */
  public static final int event_level_item_layout1=0x7f0701a7;
  public static final int event_level_item_layout2=0x7f0701a8;
  public static final int event_level_layout=0x7f0701a9;
  /**
   * 比赛结束日期
   *
   */
  public static final int event_match_end=0x7f0701aa;
  /**
   * Low part 0x1ab = 427. event_match_end (426) is its prefix, and event_match_end_layout (428)
   * follows because i sorts before l.
   */
  public static final int event_match_end_icon=0x7f0701ab;
  public static final int event_match_end_layout=0x7f0701ac;
  /**
   * 比赛结束日期
   *
   */
  public static final int event_match_end_tip=0x7f0701ad;
  /**
   * 比赛开始日期
   *
   */
  public static final int event_match_start=0x7f0701ae;
  public static final int event_match_start_icon=0x7f0701af;
  public static final int event_match_start_layout=0x7f0701b0;
  public static final int event_match_start_tip=0x7f0701b1;
  /**
   * Low part 0x1b2 = 434. It and the two other event_more_sponsor_ fields hold 434 to 436, ordered
   * e < l < t.
   */
  public static final int event_more_sponsor_edit_layout=0x7f0701b2;
  public static final int event_more_sponsor_layout=0x7f0701b3;
  public static final int event_more_sponsor_tip=0x7f0701b4;
  /**
   * name
   *
   */
  public static final int event_name_tv=0x7f0701b5;
  /**
   * 活动编号
   *
   */
  public static final int event_num=0x7f0701b6;
  /**
   * Low part 0x1b7 = 439, one above event_num (438) under the prefix rule.
   */
  public static final int event_num_tip=0x7f0701b7;
  public static final int event_phone=0x7f0701b8;
  public static final int event_phone_tip=0x7f0701b9;
  public static final int event_phone_tv=0x7f0701ba;
  public static final int event_pic_constitution=0x7f0701bb;
  /**
   * Low part 0x1bc = 444. It opens fourteen event_project_ fields holding 444 through 457 and
   * ending with event_project_type.
   */
  public static final int event_project_age_1=0x7f0701bc;
  public static final int event_project_age_2=0x7f0701bd;
  public static final int event_project_del=0x7f0701be;
  public static final int event_project_item_add=0x7f0701bf;
  public static final int event_project_item_layout=0x7f0701c0;
  public static final int event_project_layout=0x7f0701c1;
  public static final int event_project_num=0x7f0701c2;
  public static final int event_project_num_tip=0x7f0701c3;
  public static final int event_project_people_1=0x7f0701c4;
  public static final int event_project_people_2=0x7f0701c5;
  public static final int event_project_price=0x7f0701c6;
  public static final int event_project_price_tip=0x7f0701c7;
  public static final int event_project_team=0x7f0701c8;
  public static final int event_project_type=0x7f0701c9;
  /**
   * Low part 0x1ca = 458. Its _line and _text forms hold 459 and 460.
   */
  public static final int event_release_success_layout=0x7f0701ca;
  public static final int event_release_success_line=0x7f0701cb;
  public static final int event_release_success_text=0x7f0701cc;
  public static final int event_request_layout=0x7f0701cd;
  public static final int event_request_text=0x7f0701ce;
  /**
   * Low part 0x1cf = 463. event_review_layout comes later, at 0x1d2, because f sorts before l
   * after event_review_.
   */
  public static final int event_review_failed_layout=0x7f0701cf;
  public static final int event_review_failed_line=0x7f0701d0;
  public static final int event_review_failed_text=0x7f0701d1;
  public static final int event_review_layout=0x7f0701d2;
  public static final int event_review_line=0x7f0701d3;
  public static final int event_review_text=0x7f0701d4;
  /**
   * 报名人数
   *
   */
  public static final int event_row_sign=0x7f0701d5;
  /**
   * Low part 0x1d6 = 470. event_row_sign (469) precedes it as its prefix.
   */
  public static final int event_row_sign_icon=0x7f0701d6;
  public static final int event_row_sign_layout=0x7f0701d7;
  /**
   * 报名人数
   *
   */
  public static final int event_row_sign_tip=0x7f0701d8;
  /**
   * 报名结束日期
   *
   */
  public static final int event_sign_end=0x7f0701d9;
  /**
   * Low part 0x1da = 474. It follows event_sign_end (473), and the event_sign_end_time names at
   * 476 to 479 come after the _layout form at 475.
   */
  public static final int event_sign_end_icon=0x7f0701da;
  public static final int event_sign_end_layout=0x7f0701db;
  /**
   * 报名结束时间
   *
   */
  public static final int event_sign_end_time=0x7f0701dc;
  public static final int event_sign_end_time_icon=0x7f0701dd;
  public static final int event_sign_end_time_layout=0x7f0701de;
  public static final int event_sign_end_time_tip=0x7f0701df;
  /**
   * Low part 0x1e0 = 480. It follows event_sign_end_time_tip (479) because, after
   * event_sign_end_ti, m sorts before p.
   */
  public static final int event_sign_end_tip=0x7f0701e0;
  /**
   * 报名开始时间
   *
   */
  public static final int event_sign_start=0x7f0701e1;
  public static final int event_sign_start_icon=0x7f0701e2;
  public static final int event_sign_start_layout=0x7f0701e3;
  /**
   * 报名开始日期
   *
   */
  public static final int event_sign_start_time=0x7f0701e4;
  /**
   * Low part 0x1e5 = 485, one above event_sign_start_time (484).
   */
  public static final int event_sign_start_time_icon=0x7f0701e5;
  public static final int event_sign_start_time_layout=0x7f0701e6;
  public static final int event_sign_start_time_tip=0x7f0701e7;
  public static final int event_sign_start_tip=0x7f0701e8;
  /**
   * 主办单位
   *
   */
  public static final int event_sponsor=0x7f0701e9;
  /**
   * Low part 0x1ea = 490. event_sponsor (489) is its prefix, and event_sponsor_del_icon (491)
   * follows because a sorts before d.
   */
  public static final int event_sponsor_add_icon=0x7f0701ea;
  public static final int event_sponsor_del_icon=0x7f0701eb;
  public static final int event_sponsor_tip=0x7f0701ec;
  /**
   * Low part 0x1ed = 493. It comes after event_sponsor_tip (492) because sp sorts before st.
   */
  public static final int event_start_time=0x7f0701ed;
  public static final int event_start_time_icon=0x7f0701ee;
  public static final int event_start_time_layout=0x7f0701ef;
  /**
   * 活动时间
   *
   */
  public static final int event_start_time_tip=0x7f0701f0;
  /**
   * Low part 0x1f1 = 497. event_subtitle_tip (498) follows it.
   */
  public static final int event_subtitle=0x7f0701f1;
  public static final int event_subtitle_tip=0x7f0701f2;
  /**
   * Low part 0x1f3 = 499. It is the first of three event_templates_ fields at 499 to 501.
   */
  public static final int event_templates_del=0x7f0701f3;
  public static final int event_templates_item_layout=0x7f0701f4;
  public static final int event_templates_layout=0x7f0701f5;
  /**
   * Low part 0x1f6 = 502. It comes before event_title (503) because tip sorts before tit.
   */
  public static final int event_tip=0x7f0701f6;
  /**
   * 活动标题
   *
   */
  public static final int event_title=0x7f0701f7;
  /**
   * 活动标题
   *
   */
  public static final int event_title_tip=0x7f0701f8;
  /**
   * Low part 0x1f9 = 505. event_title_tip (504) precedes it because ti sorts before tv.
   */
  public static final int event_tv_agreement=0x7f0701f9;
  public static final int event_type=0x7f0701fa;
  public static final int event_type_icon=0x7f0701fb;
  public static final int event_type_item_layout=0x7f0701fc;
  public static final int event_type_layout=0x7f0701fd;
  /**
   * 活动类型
   *
   */
  public static final int event_type_tip=0x7f0701fe;
  /**
   * Low part 0x1ff = 511. The next field, event_yue, takes 0x200 = 512.
   */
  public static final int event_weixin=0x7f0701ff;
  /**
   * 余额支付
   *
   */
  public static final int event_yue=0x7f070200;
  /**
   * Low part 0x201 = 513. event_yue_title (514) follows because te sorts before ti.
   */
  public static final int event_yue_text=0x7f070201;
  public static final int event_yue_title=0x7f070202;
  /**
   * Low part 0x203 = 515, the last event_ value.
   */
  public static final int event_zhifubao=0x7f070203;
  /**
   * Low part 0x204 = 516. It comes after the event_ names because ev sorts before ex.
   */
  public static final int exitUntilCollapsed=0x7f070204;
  public static final int expand_activities_button=0x7f070205;
  public static final int expanded_menu=0x7f070206;
  /**
   * Low part 0x207 = 519. The five face_ fields hold 519 through 523, with face_viewPager last
   * because r sorts before v.
   */
  public static final int face_first_set=0x7f070207;
  public static final int face_image=0x7f070208;
  public static final int face_indicator=0x7f070209;
  public static final int face_recent=0x7f07020a;
  public static final int face_viewPager=0x7f07020b;
  /**
   * Low part 0x20c = 524. feedback_et_suggest (525) follows because b sorts before e.
   */
  public static final int feedback_bt_commit=0x7f07020c;
  public static final int feedback_et_suggest=0x7f07020d;
  public static final int fenlei_list=0x7f07020e;
  public static final int fenlei_list2=0x7f07020f;
  /**
   * Low part 0x210 = 528. fill_horizontal (529) and fill_vertical (530) follow under the prefix
   * rule.
   */
  public static final int fill=0x7f070210;
  public static final int fill_horizontal=0x7f070211;
  public static final int fill_vertical=0x7f070212;
  /**
   * Low part 0x213 = 531. It opens six find_passwd_ fields that run to find_passwd_submit_tv at
   * 536.
   */
  public static final int find_passwd_area_tv=0x7f070213;
  public static final int find_passwd_code_send_tv=0x7f070214;
  public static final int find_passwd_code_tv=0x7f070215;
  public static final int find_passwd_passwd_show_iv=0x7f070216;
  public static final int find_passwd_passwd_tv=0x7f070217;
  public static final int find_passwd_phone_tv=0x7f070218;
  /**
   * 下一步
   *
   */
  public static final int find_passwd_submit_tv=0x7f070219;
  public static final int first_single_layout=0x7f07021a;
  /**
   * Low part 0x21b = 539. It is distinct from FixedBehind and FixedFront at 0 and 1, because names
   * that differ only in letter case are separate fields with separate values.
   */
  public static final int fixed=0x7f07021b;
  public static final int fragment_container=0x7f07021c;
  public static final int fukuan_order_layout=0x7f07021d;
  public static final int fukuan_order_line=0x7f07021e;
  public static final int fukuan_order_text=0x7f07021f;
  public static final int fuwuxieyi_tv=0x7f070220;
  /**
   * Low part 0x221 = 545. gallery_back (546) follows because the digit 0 sorts below the
   * underscore.
   */
  public static final int gallery01=0x7f070221;
  public static final int gallery_back=0x7f070222;
  public static final int gallery_del=0x7f070223;
  /**
   * Low part 0x224 = 548. game_set_tv (549) follows because d sorts before s.
   */
  public static final int game_detail_webview=0x7f070224;
  /**
   * 赛制
   *
   */
  public static final int game_set_tv=0x7f070225;
  public static final int gif_iv=0x7f070226;
  public static final int goods_cost_layout=0x7f070227;
  public static final int goods_income_layout=0x7f070228;
  public static final int goods_income_tv=0x7f070229;
  /**
   * Low part 0x22a = 554, decimal 2131165738. gridview on the next line holds 555. The two names
   * differ only in the case of V, so code using one of them gets a different number from code
   * using the other.
   */
  public static final int gridView=0x7f07022a;
  /**
   * Low part 0x22b = 555, decimal 2131165739. It sorts after gridView because lowercase v has a
   * larger code than uppercase V.
   */
  public static final int gridview=0x7f07022b;
  public static final int gv_city_hot=0x7f07022c;
  public static final int gv_data=0x7f07022d;
  /**
   * Low part 0x22e = 558. It opens the head_ names, and gv_data (557) precedes it because gv sorts
   * before he.
   */
  public static final int head_iv_back=0x7f07022e;
  /**
   * 图标：title右侧
   *
   */
  public static final int head_iv_right=0x7f07022f;
  public static final int head_layout=0x7f070230;
  /**
   * 页面头右添加
   *
   */
  public static final int head_right_layout=0x7f070231;
  public static final int head_tv_message=0x7f070232;
  /**
   * Low part 0x233 = 563. head_tv_right1 (564), head_tv_right2 (565) and head_tv_right_del (566)
   * follow because 1 < 2 < underscore.
   */
  public static final int head_tv_right=0x7f070233;
  public static final int head_tv_right1=0x7f070234;
  public static final int head_tv_right2=0x7f070235;
  public static final int head_tv_right_del=0x7f070236;
  public static final int head_tv_title=0x7f070237;
  /**
   * Low part 0x238 = 568. It follows head_tv_title (567) because the underscore in head_ sorts
   * below the e in heade.
   */
  public static final int header_back=0x7f070238;
  public static final int header_layout=0x7f070239;
  public static final int header_right=0x7f07023a;
  public static final int header_share=0x7f07023b;
  public static final int header_title=0x7f07023c;
  /**
   * Low part 0x23d = 573. header_title (572) precedes it because heade sorts before headv.
   */
  public static final int headview=0x7f07023d;
  /**
   * Low part 0x23e = 574. The three hms_ fields hold 574 through 576.
   */
  public static final int hms_message_text=0x7f07023e;
  public static final int hms_progress_bar=0x7f07023f;
  public static final int hms_progress_text=0x7f070240;
  /**
   * Low part 0x241 = 577. homeAsUp (578) follows because an uppercase A after the prefix still
   * sorts after the prefix itself.
   */
  public static final int home=0x7f070241;
  public static final int homeAsUp=0x7f070242;
  /**
   * Low part 0x243 = 579. Its neighbour hour_wv1 holds 580.
   */
  public static final int hour_wv=0x7f070243;
  /**
   * 小时
   *
   */
  public static final int hour_wv1=0x7f070244;
  /**
   * Low part 0x245 = 581. hscrollview2 (582) follows, and icon (583) comes after both because h
   * sorts before i.
   */
  public static final int hscrollview1=0x7f070245;
  public static final int hscrollview2=0x7f070246;
  public static final int icon=0x7f070247;
  public static final int icon_group=0x7f070248;
  public static final int id_tv_loadingmsg=0x7f070249;
  public static final int identification_iv_id_hand=0x7f07024a;
  public static final int identification_iv_id_positive=0x7f07024b;
  public static final int identification_iv_id_reverse=0x7f07024c;
  public static final int identification_ll=0x7f07024d;
  /**
   * Low part 0x24e = 590. It follows identification_ll (589) because id sorts before if.
   */
  public static final int ifRoom=0x7f07024e;
  public static final int im_copy=0x7f07024f;
  /**
   * Low part 0x250 = 592, decimal 2131165776. image_view (593) follows under the prefix rule.
   */
  public static final int image=0x7f070250;
  public static final int image_view=0x7f070251;
  /**
   * Low part 0x252 = 594. The three immersion_ fields hold 594 to 596.
   */
  public static final int immersion_fits_layout_overlap=0x7f070252;
  public static final int immersion_navigation_bar_view=0x7f070253;
  public static final int immersion_status_bar_view=0x7f070254;
  public static final int incomecon_iv=0x7f070255;
  public static final int incomecon_tv=0x7f070256;
  /**
   * Low part 0x257 = 599. info follows at 0x258 = 600 because ind sorts before inf.
   */
  public static final int indicator=0x7f070257;
  public static final int info=0x7f070258;
  /**
   * 已审核
   *
   */
  public static final int info_audit=0x7f070259;
  public static final int info_audit_text=0x7f07025a;
  /**
   * Low part 0x25b = 603. info_audit_text (602) precedes it because a sorts before e.
   */
  public static final int info_et_address=0x7f07025b;
  /**
   * 场馆服务简介
   *
   */
  public static final int info_et_des=0x7f07025c;
  /**
   * 场馆名称
   *
   */
  public static final int info_et_name=0x7f07025d;
  /**
   * 联系电话
   *
   */
  public static final int info_et_phone=0x7f07025e;
  /**
   * 门票均价
   *
   */
  public static final int info_et_price=0x7f07025f;
  /**
   * Low part 0x260 = 608, one above info_et_price (607) under the prefix rule.
   */
  public static final int info_et_price_min=0x7f070260;
  public static final int info_gridview=0x7f070261;
  public static final int info_img_del=0x7f070262;
  public static final int info_iv_add=0x7f070263;
  public static final int info_iv_arrow=0x7f070264;
  /**
   * arrowdown
   *
   */
  public static final int info_iv_arrow_down=0x7f070265;
  /**
   * Low part 0x266 = 614. The info_iv_arrow names (612, 613) come first because ar sorts before
   * im.
   */
  public static final int info_iv_img=0x7f070266;
  public static final int info_layout_img=0x7f070267;
  public static final int info_layout_save=0x7f070268;
  public static final int info_no_audit=0x7f070269;
  public static final int info_no_audit_text=0x7f07026a;
  public static final int info_rl_identification=0x7f07026b;
  public static final int info_rl_qualification=0x7f07026c;
  /**
   * 场馆服务图片提示
   *
   */
  public static final int info_tv_add_tip=0x7f07026d;
  /**
   * Low part 0x26e = 622. It is the first info_tv_ value after info_tv_add_tip (621), and ad_
   * sorts before add.
   */
  public static final int info_tv_address1=0x7f07026e;
  public static final int info_tv_agreement=0x7f07026f;
  public static final int info_tv_card=0x7f070270;
  public static final int info_tv_city=0x7f070271;
  public static final int info_tv_city1=0x7f070272;
  public static final int info_tv_commit=0x7f070273;
  public static final int info_tv_name=0x7f070274;
  public static final int info_tv_phone1=0x7f070275;
  public static final int info_tv_price=0x7f070276;
  public static final int info_tv_price1=0x7f070277;
  public static final int info_tv_price_min=0x7f070278;
  public static final int info_tv_price_min1=0x7f070279;
  public static final int info_tv_save=0x7f07027a;
  public static final int info_tv_space=0x7f07027b;
  public static final int info_tv_space1=0x7f07027c;
  public static final int info_tv_stadium_type=0x7f07027d;
  public static final int info_tv_stadium_type1=0x7f07027e;
  /**
   * Low part 0x27f = 639. info_tv_time1 (640) follows it.
   */
  public static final int info_tv_time=0x7f07027f;
  public static final int info_tv_time1=0x7f070280;
  public static final int info_tv_type=0x7f070281;
  public static final int info_tv_type1=0x7f070282;
  /**
   * 等待状态
   *
   */
  public static final int info_tv_wait=0x7f070283;
  /**
   * Low part 0x284 = 644. It comes after info_tv_wait (643) because the underscore in info_ sorts
   * below the r in infor.
   */
  public static final int infor_title=0x7f070284;
  /**
   * 会员余额
   *
   */
  public static final int inside_balance=0x7f070285;
  public static final int inside_balance_pay_icon=0x7f070286;
  /**
   * 会员卡余额
   *
   */
  public static final int inside_balance_pay_layout=0x7f070287;
  public static final int inside_balance_tv=0x7f070288;
  /**
   * Low part 0x289 = 649. inside_balance_tv (648) precedes it because b sorts before l.
   */
  public static final int inside_layout=0x7f070289;
  public static final int inside_name=0x7f07028a;
  /**
   * Low part 0x28b = 651. isagree (652) follows because uppercase N sorts below lowercase a.
   */
  public static final int isNotice=0x7f07028b;
  public static final int isagree=0x7f07028c;
  /**
   * address
   *
   */
  public static final int item_address=0x7f07028d;
  /**
   * Low part 0x28e = 654. It opens the item_ names after item_address (653), which run to
   * item_win_rate_tv at 0x36e = 878.
   */
  public static final int item_booking_bottom_line=0x7f07028e;
  public static final int item_booking_coach=0x7f07028f;
  public static final int item_booking_coach_layout=0x7f070290;
  /**
   * 预订场地name
   *
   */
  public static final int item_booking_place=0x7f070291;
  public static final int item_booking_price=0x7f070292;
  /**
   * 预订时间
   *
   */
  public static final int item_booking_time=0x7f070293;
  /**
   * Low part 0x294 = 660. item_bottom_line2 (661) follows, and item_cancel_tv (662) comes after
   * both.
   */
  public static final int item_bottom_line1=0x7f070294;
  public static final int item_bottom_line2=0x7f070295;
  public static final int item_cancel_tv=0x7f070296;
  public static final int item_center_image=0x7f070297;
  public static final int item_center_layout=0x7f070298;
  public static final int item_coach_tip_tv=0x7f070299;
  public static final int item_coach_tv=0x7f07029a;
  /**
   * Low part 0x29b = 667. The item_comment_ fields hold 667 through 676.
   */
  public static final int item_comment_header=0x7f07029b;
  public static final int item_comment_iv_gender=0x7f07029c;
  public static final int item_comment_iv_icon=0x7f07029d;
  public static final int item_comment_layout=0x7f07029e;
  public static final int item_comment_official=0x7f07029f;
  /**
   * 是否回复
   *
   */
  public static final int item_comment_replycomment=0x7f0702a0;
  /**
   * 内容
   *
   */
  public static final int item_comment_tv_content=0x7f0702a1;
  /**
   * 时间
   *
   */
  public static final int item_comment_tv_date=0x7f0702a2;
  /**
   * 积分级别
   *
   */
  public static final int item_comment_tv_level=0x7f0702a3;
  /**
   * 昵称
   *
   */
  public static final int item_comment_tv_username=0x7f0702a4;
  /**
   * Low part 0x2a5 = 677. It is followed by item_content_horsv (678), item_content_text (679) and
   * item_content_title (680).
   */
  public static final int item_content=0x7f0702a5;
  public static final int item_content_horsv=0x7f0702a6;
  /**
   * 内容
   *
   */
  public static final int item_content_text=0x7f0702a7;
  public static final int item_content_title=0x7f0702a8;
  /**
   * Low part 0x2a9 = 681. Its suffixed forms _layout (682), _text (683) and _tv (684) follow.
   */
  public static final int item_date=0x7f0702a9;
  public static final int item_date_layout=0x7f0702aa;
  public static final int item_date_text=0x7f0702ab;
  public static final int item_date_tv=0x7f0702ac;
  public static final int item_detail_tv=0x7f0702ad;
  public static final int item_end_time=0x7f0702ae;
  public static final int item_event_img=0x7f0702af;
  /**
   * 活动状态
   *
   */
  public static final int item_event_status=0x7f0702b0;
  /**
   * Low part 0x2b1 = 689. item_event_status (688) precedes it because s sorts before t.
   */
  public static final int item_event_time=0x7f0702b1;
  /**
   * 活动标题
   *
   */
  public static final int item_event_title=0x7f0702b2;
  public static final int item_event_type=0x7f0702b3;
  public static final int item_fl_coach=0x7f0702b4;
  /**
   * Low part 0x2b5 = 693. item_grida_image (694) follows because d sorts before i.
   */
  public static final int item_grida_del=0x7f0702b5;
  public static final int item_grida_image=0x7f0702b6;
  /**
   * 组名
   *
   */
  public static final int item_group_name=0x7f0702b7;
  public static final int item_group_name_line=0x7f0702b8;
  public static final int item_group_name_top_line=0x7f0702b9;
  public static final int item_id_tv=0x7f0702ba;
  /**
   * item image
   *
   */
  public static final int item_image=0x7f0702bb;
  /**
   * Low part 0x2bc = 700. item_image (699) precedes it as its prefix.
   */
  public static final int item_image_layout1=0x7f0702bc;
  public static final int item_image_layout2=0x7f0702bd;
  public static final int item_img=0x7f0702be;
  public static final int item_img_1=0x7f0702bf;
  public static final int item_img_2=0x7f0702c0;
  public static final int item_integral1_tv=0x7f0702c1;
  public static final int item_integral2_tv=0x7f0702c2;
  public static final int item_integral_tv=0x7f0702c3;
  /**
   * Low part 0x2c4 = 708. It opens the four item_iv_ fields, 708 through 711.
   */
  public static final int item_iv_apply_icon=0x7f0702c4;
  public static final int item_iv_check=0x7f0702c5;
  public static final int item_iv_identification=0x7f0702c6;
  public static final int item_iv_xuan=0x7f0702c7;
  public static final int item_layout=0x7f0702c8;
  public static final int item_layout_2=0x7f0702c9;
  public static final int item_left_lv=0x7f0702ca;
  public static final int item_level1_tv=0x7f0702cb;
  public static final int item_level2_tv=0x7f0702cc;
  public static final int item_level_tv=0x7f0702cd;
  /**
   * Low part 0x2ce = 718. item_level_tv (717) precedes it because le sorts before li.
   */
  public static final int item_light_status_tv=0x7f0702ce;
  public static final int item_line=0x7f0702cf;
  public static final int item_ll_container=0x7f0702d0;
  /**
   * 积分级别
   *
   */
  public static final int item_ll_level=0x7f0702d1;
  /**
   * Low part 0x2d2 = 722. The four item_match_ fields hold 722 to 725.
   */
  public static final int item_match_apply_num=0x7f0702d2;
  public static final int item_match_city_type=0x7f0702d3;
  public static final int item_match_group_result=0x7f0702d4;
  public static final int item_match_title=0x7f0702d5;
  /**
   * Low part 0x2d6 = 726. The following names come in the order item_name1_tv, item_name2_tv,
   * item_name_1, item_name_2 (727 to 730), because digits sort below the underscore.
   */
  public static final int item_name=0x7f0702d6;
  public static final int item_name1_tv=0x7f0702d7;
  public static final int item_name2_tv=0x7f0702d8;
  /**
   * 队名1
   *
   */
  public static final int item_name_1=0x7f0702d9;
  /**
   * 队名2
   *
   */
  public static final int item_name_2=0x7f0702da;
  /**
   * 昵称
   *
   */
  public static final int item_name_tv=0x7f0702db;
  /**
   * Low part 0x2dc = 732. item_num1_tv and item_num2_tv (733, 734) follow before item_num_tv (735)
   * by the same digit rule.
   */
  public static final int item_num=0x7f0702dc;
  public static final int item_num1_tv=0x7f0702dd;
  public static final int item_num2_tv=0x7f0702de;
  public static final int item_num_tv=0x7f0702df;
  /**
   * Low part 0x2e0 = 736. The item_order_ fields run from here to item_order_type at 745.
   */
  public static final int item_order_date=0x7f0702e0;
  /**
   * 订单编号
   *
   */
  public static final int item_order_no=0x7f0702e1;
  /**
   * 订单人数
   *
   */
  public static final int item_order_num=0x7f0702e2;
  public static final int item_order_num_tv=0x7f0702e3;
  public static final int item_order_play_layout=0x7f0702e4;
  /**
   * 订单价格
   *
   */
  public static final int item_order_price=0x7f0702e5;
  public static final int item_order_status_iv=0x7f0702e6;
  /**
   * 订单时间
   *
   */
  public static final int item_order_time=0x7f0702e7;
  public static final int item_order_time_tv=0x7f0702e8;
  public static final int item_order_type=0x7f0702e9;
  /**
   * Low part 0x2ea = 746. It sorts after item_order_type because o sorts before p.
   */
  public static final int item_pay_tv=0x7f0702ea;
  public static final int item_phone=0x7f0702eb;
  public static final int item_phone_tv=0x7f0702ec;
  public static final int item_play_name_tv=0x7f0702ed;
  /**
   * item play time
   *
   */
  public static final int item_play_time_tv=0x7f0702ee;
  public static final int item_play_tv=0x7f0702ef;
  /**
   * Low part 0x2f0 = 752. item_popupwindows_camera (753) follows because uppercase P sorts below
   * lowercase c.
   */
  public static final int item_popupwindows_Photo=0x7f0702f0;
  public static final int item_popupwindows_camera=0x7f0702f1;
  public static final int item_popupwindows_cancel=0x7f0702f2;
  public static final int item_price=0x7f0702f3;
  public static final int item_price_tv=0x7f0702f4;
  /**
   * Low part 0x2f5 = 757. The item_ranking_ names hold 757 to 759.
   */
  public static final int item_ranking_icon=0x7f0702f5;
  public static final int item_ranking_text=0x7f0702f6;
  /**
   * 排名
   *
   */
  public static final int item_ranking_tv=0x7f0702f7;
  /**
   * Low part 0x2f8 = 760. It precedes the other item_receivable_ fields because l sorts before p
   * and t.
   */
  public static final int item_receivable_line=0x7f0702f8;
  /**
   * 价格
   *
   */
  public static final int item_receivable_price_tv=0x7f0702f9;
  /**
   * 类型
   *
   */
  public static final int item_receivable_type_tv=0x7f0702fa;
  /**
   * 回复内容
   *
   */
  public static final int item_reply1_content=0x7f0702fb;
  /**
   * 回复时间
   *
   */
  public static final int item_reply1_date=0x7f0702fc;
  /**
   * 回复性别
   *
   */
  public static final int item_reply1_gender=0x7f0702fd;
  /**
   * 是否官方
   *
   */
  public static final int item_reply1_gender_official=0x7f0702fe;
  /**
   * 评论头像
   *
   */
  public static final int item_reply1_icon=0x7f0702ff;
  /**
   * Low part 0x300 = 768. It sits among the item_reply1_ fields, after item_reply1_icon (767)
   * because i sorts before l.
   */
  public static final int item_reply1_layout=0x7f070300;
  /**
   * 积分级别
   *
   */
  public static final int item_reply1_level=0x7f070301;
  /**
   * 用户名称
   *
   */
  public static final int item_reply1_username=0x7f070302;
  /**
   * Low part 0x303 = 771, the first item_reply2_ value. The digit 1 sorts before 2, so each
   * item_reply1_ name comes first.
   */
  public static final int item_reply2_content=0x7f070303;
  public static final int item_reply2_date=0x7f070304;
  public static final int item_reply2_gender=0x7f070305;
  /**
   * 是否官方
   *
   */
  public static final int item_reply2_gender_official=0x7f070306;
  /**
   * 评论头像
   *
   */
  public static final int item_reply2_icon=0x7f070307;
  public static final int item_reply2_layout=0x7f070308;
  /**
   * 积分级别
   *
   */
  public static final int item_reply2_level=0x7f070309;
  /**
   * 用户名称
   *
   */
  public static final int item_reply2_username=0x7f07030a;
  /**
   * Low part 0x30b = 779. It follows each item_reply2_ name because the digit 2 sorts below the
   * underscore.
   */
  public static final int item_reply_layout=0x7f07030b;
  public static final int item_reserve_line=0x7f07030c;
  public static final int item_reserve_name_tv=0x7f07030d;
  /**
   * 场地状态
   *
   */
  public static final int item_reserve_status_tv=0x7f07030e;
  public static final int item_reserve_time_tv=0x7f07030f;
  public static final int item_reserve_type_tv=0x7f070310;
  /**
   * Low part 0x311 = 785. item_reserve_type_tv (784) precedes it because res sorts after rec...
   * and before resu by the letter after s.
   */
  public static final int item_result_icon=0x7f070311;
  public static final int item_result_text=0x7f070312;
  public static final int item_right_lv=0x7f070313;
  /**
   * Low part 0x314 = 788. item_score_1 (789) and item_score_2 (790) follow under the prefix rule.
   */
  public static final int item_score=0x7f070314;
  public static final int item_score_1=0x7f070315;
  public static final int item_score_2=0x7f070316;
  /**
   * Low part 0x317 = 791. item_scroll_title (792) follows it.
   */
  public static final int item_scroll=0x7f070317;
  public static final int item_scroll_title=0x7f070318;
  /**
   * 种子图片
   *
   */
  public static final int item_seeds_iv=0x7f070319;
  public static final int item_seeds_layout=0x7f07031a;
  /**
   * 种子
   *
   */
  public static final int item_seeds_tv=0x7f07031b;
  /**
   * 选择图标
   *
   */
  public static final int item_select_icon=0x7f07031c;
  /**
   * 签到人姓名
   *
   */
  public static final int item_sign_name_tv=0x7f07031d;
  /**
   * 签到人手机号
   *
   */
  public static final int item_sign_phone_tv=0x7f07031e;
  /**
   * 签到真实付价格
   *
   */
  public static final int item_sign_price_tv=0x7f07031f;
  /**
   * sponsor
   *
   */
  public static final int item_sponsor=0x7f070320;
  /**
   * Low part 0x321 = 801. item_sponsor (800) is its prefix, and item_sponsor_logo (802) follows.
   */
  public static final int item_sponsor_layout=0x7f070321;
  public static final int item_sponsor_logo=0x7f070322;
  /**
   * 场馆选中图标
   *
   */
  public static final int item_stadium_check=0x7f070323;
  /**
   * 场馆布局
   *
   */
  public static final int item_stadium_layout=0x7f070324;
  /**
   * 场馆名字
   *
   */
  public static final int item_stadium_name=0x7f070325;
  /**
   * Low part 0x326 = 806, one above item_stadium_name (805).
   */
  public static final int item_stadium_name_tv=0x7f070326;
  public static final int item_stadium_phone_tv=0x7f070327;
  public static final int item_stadium_play_layout=0x7f070328;
  public static final int item_stadium_play_locked_tv=0x7f070329;
  public static final int item_stadium_play_name_tv=0x7f07032a;
  public static final int item_stadium_play_no_reserve_tv=0x7f07032b;
  public static final int item_stadium_play_reserve_layout=0x7f07032c;
  public static final int item_stadium_play_spare_tv=0x7f07032d;
  public static final int item_stadium_played_tv=0x7f07032e;
  public static final int item_stadium_role_tv=0x7f07032f;
  public static final int item_start_time=0x7f070330;
  public static final int item_status_image=0x7f070331;
  public static final int item_status_tv=0x7f070332;
  public static final int item_text=0x7f070333;
  /**
   * Low part 0x334 = 820. It opens fourteen item_tierliv_ fields that end with item_tierliv_update
   * at 833.
   */
  public static final int item_tierliv_game_time=0x7f070334;
  public static final int item_tierliv_img=0x7f070335;
  public static final int item_tierliv_level=0x7f070336;
  public static final int item_tierliv_level_select=0x7f070337;
  public static final int item_tierliv_name=0x7f070338;
  public static final int item_tierliv_notice=0x7f070339;
  public static final int item_tierliv_num=0x7f07033a;
  public static final int item_tierliv_price=0x7f07033b;
  public static final int item_tierliv_q7=0x7f07033c;
  public static final int item_tierliv_registration=0x7f07033d;
  public static final int item_tierliv_score=0x7f07033e;
  public static final int item_tierliv_status=0x7f07033f;
  public static final int item_tierliv_type=0x7f070340;
  public static final int item_tierliv_update=0x7f070341;
  /**
   * Low part 0x342 = 834. It comes after item_tierliv_update because tie sorts before tim.
   */
  public static final int item_time=0x7f070342;
  public static final int item_time_tv=0x7f070343;
  public static final int item_title_horsv=0x7f070344;
  public static final int item_title_text=0x7f070345;
  public static final int item_title_tv=0x7f070346;
  public static final int item_top_layout=0x7f070347;
  public static final int item_total_reply=0x7f070348;
  /**
   * Low part 0x349 = 841. It sorts after item_top_layout (839) and item_total_reply (840) because
   * p < t < u at the letter after item_to.
   */
  public static final int item_touch_helper_previous_elevation=0x7f070349;
  /**
   * Low part 0x34a = 842. It opens the item_tv_ names, which run to item_tv_winner_rate at 865.
   */
  public static final int item_tv_address=0x7f07034a;
  public static final int item_tv_apply_name=0x7f07034b;
  public static final int item_tv_coach_name=0x7f07034c;
  public static final int item_tv_coach_price=0x7f07034d;
  public static final int item_tv_coach_type=0x7f07034e;
  public static final int item_tv_data=0x7f07034f;
  /**
   * 活动时间
   *
   */
  public static final int item_tv_date=0x7f070350;
  public static final int item_tv_date1=0x7f070351;
  public static final int item_tv_des=0x7f070352;
  public static final int item_tv_level=0x7f070353;
  public static final int item_tv_match_end_time=0x7f070354;
  public static final int item_tv_match_time=0x7f070355;
  public static final int item_tv_phone=0x7f070356;
  public static final int item_tv_reason=0x7f070357;
  public static final int item_tv_reg_end_time=0x7f070358;
  public static final int item_tv_reg_time=0x7f070359;
  public static final int item_tv_result=0x7f07035a;
  public static final int item_tv_rule=0x7f07035b;
  public static final int item_tv_sign=0x7f07035c;
  public static final int item_tv_sponsor=0x7f07035d;
  public static final int item_tv_title=0x7f07035e;
  public static final int item_tv_type=0x7f07035f;
  public static final int item_tv_win_num=0x7f070360;
  public static final int item_tv_winner_rate=0x7f070361;
  /**
   * Low part 0x362 = 866. item_type_image (867) and item_type_text (868) follow under the prefix
   * rule.
   */
  public static final int item_type=0x7f070362;
  public static final int item_type_image=0x7f070363;
  public static final int item_type_text=0x7f070364;
  /**
   * Low part 0x365 = 869. item_url2_iv (870) follows, and item_url_iv (871) comes after both digit
   * forms.
   */
  public static final int item_url1_iv=0x7f070365;
  /**
   * team2 logo
   *
   */
  public static final int item_url2_iv=0x7f070366;
  public static final int item_url_iv=0x7f070367;
  /**
   * 星期
   *
   */
  public static final int item_week=0x7f070368;
  /**
   * Low part 0x369 = 873. The item_win_ names hold 873 to 878 in the order num1, num2, num_,
   * rate1, rate2, rate_.
   */
  public static final int item_win_num1_tv=0x7f070369;
  public static final int item_win_num2_tv=0x7f07036a;
  public static final int item_win_num_tv=0x7f07036b;
  public static final int item_win_rate1_tv=0x7f07036c;
  public static final int item_win_rate2_tv=0x7f07036d;
  public static final int item_win_rate_tv=0x7f07036e;
  /**
   * Low part 0x36f = 879. ivBlack (880), ivRight (881) and ivRightTitle (882) follow, and all four
   * sort before iv_arrow (883) because uppercase letters sort below the underscore.
   */
  public static final int ivBack=0x7f07036f;
  public static final int ivBlack=0x7f070370;
  public static final int ivRight=0x7f070371;
  public static final int ivRightTitle=0x7f070372;
  public static final int iv_arrow=0x7f070373;
  public static final int iv_batting_average=0x7f070374;
  public static final int iv_batting_max=0x7f070375;
  public static final int iv_call=0x7f070376;
  /**
   * 单选按钮
   *
   */
  public static final int iv_check=0x7f070377;
  /**
   * 关闭
   *
   */
  public static final int iv_close=0x7f070378;
  /**
   * 验证码
   *
   */
  public static final int iv_code=0x7f070379;
  /**
   * 动态评论
   *
   */
  public static final int iv_comment=0x7f07037a;
  /**
   * Low part 0x37b = 891. iv_comment (890) is its prefix.
   */
  public static final int iv_comments=0x7f07037b;
  /**
   * 次数平均数
   *
   */
  public static final int iv_count_average=0x7f07037c;
  /**
   * 次数最大数
   *
   */
  public static final int iv_count_max=0x7f07037d;
  /**
   * 图标
   *
   */
  public static final int iv_goods=0x7f07037e;
  /**
   * Low part 0x37f = 895. iv_goods (894) precedes it because g sorts before h.
   */
  public static final int iv_head=0x7f07037f;
  public static final int iv_highlights=0x7f070380;
  public static final int iv_image=0x7f070381;
  public static final int iv_memo=0x7f070382;
  /**
   * 图标
   *
   */
  public static final int iv_paymethod=0x7f070383;
  /**
   * 电话清除
   *
   */
  public static final int iv_phone_del=0x7f070384;
  /**
   * Low part 0x385 = 901. iv_phone_del (900) precedes it because h sorts before w.
   */
  public static final int iv_pwd_show=0x7f070385;
  /**
   * 二维码
   *
   */
  public static final int iv_qr=0x7f070386;
  /**
   * 注册
   *
   */
  public static final int iv_register_=0x7f070387;
  /**
   * 选择
   *
   */
  public static final int iv_select=0x7f070388;
  /**
   * Low part 0x389 = 905. iv_serve_max (906) follows because a sorts before m.
   */
  public static final int iv_serve_average=0x7f070389;
  /**
   * 发球最大数
   *
   */
  public static final int iv_serve_max=0x7f07038a;
  /**
   * 速度平均数
   *
   */
  public static final int iv_speed_average=0x7f07038b;
  /**
   * 速度最大数
   *
   */
  public static final int iv_speed_max=0x7f07038c;
  /**
   * 报名状态
   *
   */
  public static final int iv_status=0x7f07038d;
  /**
   * 报名详情中学生证
   *
   */
  public static final int iv_student=0x7f07038e;
  /**
   * Low part 0x38f = 911. iv_title (912) and iv_verification (913) follow it.
   */
  public static final int iv_tag=0x7f07038f;
  public static final int iv_title=0x7f070390;
  /**
   * 验证
   *
   */
  public static final int iv_verification=0x7f070391;
  /**
   * Low part 0x392 = 914. lay_down (915) follows because u sorts before y.
   */
  public static final int launch_img=0x7f070392;
  public static final int lay_down=0x7f070393;
  /**
   * Low part 0x394 = 916. left_layout (917), left_line (918) and left_tv (919) follow it.
   */
  public static final int left=0x7f070394;
  public static final int left_layout=0x7f070395;
  public static final int left_line=0x7f070396;
  public static final int left_tv=0x7f070397;
  /**
   * Low part 0x398 = 920. The four level_ fields hold 920 through 923.
   */
  public static final int level_content=0x7f070398;
  public static final int level_line=0x7f070399;
  public static final int level_tip=0x7f07039a;
  public static final int level_title=0x7f07039b;
  /**
   * Low part 0x39c = 924. The light_num_ names at 925 to 927 follow it because l sorts before n.
   */
  public static final int light_layout=0x7f07039c;
  public static final int light_num_layout=0x7f07039d;
  public static final int light_num_tip_tv=0x7f07039e;
  /**
   * 灯光数量
   *
   */
  public static final int light_num_tv=0x7f07039f;
  public static final int light_order_num_tip_tv=0x7f0703a0;
  public static final int light_order_num_tv=0x7f0703a1;
  /**
   * 灯光使用人数
   *
   */
  public static final int light_people_tip_tv=0x7f0703a2;
  /**
   * 灯光使用人数
   *
   */
  public static final int light_people_tv=0x7f0703a3;
  /**
   * Low part 0x3a4 = 932. light_people_tv (931) precedes it because pe sorts before pr.
   */
  public static final int light_price_layout=0x7f0703a4;
  /**
   * 灯光使用价格
   *
   */
  public static final int light_price_tv=0x7f0703a5;
  public static final int light_select_iv=0x7f0703a6;
  /**
   * Low part 0x3a7 = 935. line3 holds 936; no value lies between them.
   */
  public static final int line1=0x7f0703a7;
  public static final int line3=0x7f0703a8;
  public static final int linear_buttons=0x7f0703a9;
  public static final int linear_icons=0x7f0703aa;
  /**
   * Low part 0x3ab = 939. listView (940) follows because M sorts below V.
   */
  public static final int listMode=0x7f0703ab;
  /**
   * Low part 0x3ac = 940, decimal 2131166124. It differs from listview at 944 only in the case of
   * V. The list_ names at 941 to 943 sit between the two because the underscore sorts between
   * uppercase and lowercase letters.
   */
  public static final int listView=0x7f0703ac;
  public static final int list_item=0x7f0703ad;
  public static final int list_layout=0x7f0703ae;
  public static final int list_refreshview=0x7f0703af;
  /**
   * Low part 0x3b0 = 944, decimal 2131166128. Four values separate it from listView at 940.
   */
  public static final int listview=0x7f0703b0;
  /**
   * Low part 0x3b1 = 945, decimal 2131166129. The ll_ names follow it from 946 onward.
   */
  public static final int ll=0x7f0703b1;
  /**
   * 评论
   *
   */
  public static final int ll_active_comment=0x7f0703b2;
  public static final int ll_addandmin=0x7f0703b3;
  public static final int ll_after_get=0x7f0703b4;
  public static final int ll_after_open=0x7f0703b5;
  public static final int ll_all_comment=0x7f0703b6;
  public static final int ll_apply_order=0x7f0703b7;
  public static final int ll_apply_order1=0x7f0703b8;
  public static final int ll_baseline_duel=0x7f0703b9;
  public static final int ll_baseline_multi_ball=0x7f0703ba;
  public static final int ll_bg=0x7f0703bb;
  public static final int ll_bottom=0x7f0703bc;
  /**
   * Low part 0x3bd = 957. ll_class1 through ll_class7 hold 958 to 964, and ll_class_comment (965)
   * comes after them.
   */
  public static final int ll_class=0x7f0703bd;
  public static final int ll_class1=0x7f0703be;
  public static final int ll_class2=0x7f0703bf;
  public static final int ll_class3=0x7f0703c0;
  public static final int ll_class4=0x7f0703c1;
  public static final int ll_class5=0x7f0703c2;
  public static final int ll_class6=0x7f0703c3;
  public static final int ll_class7=0x7f0703c4;
  public static final int ll_class_comment=0x7f0703c5;
  public static final int ll_class_order=0x7f0703c6;
  public static final int ll_comment=0x7f0703c7;
  public static final int ll_comment1=0x7f0703c8;
  public static final int ll_comment_msg=0x7f0703c9;
  public static final int ll_content=0x7f0703ca;
  public static final int ll_delete=0x7f0703cb;
  /**
   * 编辑选择布局
   *
   */
  public static final int ll_edit=0x7f0703cc;
  /**
   * Low part 0x3cd = 973. ll_empty2 (974) follows, then ll_foot (975).
   */
  public static final int ll_empty=0x7f0703cd;
  public static final int ll_empty2=0x7f0703ce;
  public static final int ll_foot=0x7f0703cf;
  public static final int ll_goods_order=0x7f0703d0;
  public static final int ll_goods_order1=0x7f0703d1;
  public static final int ll_highlights=0x7f0703d2;
  public static final int ll_item=0x7f0703d3;
  public static final int ll_left=0x7f0703d4;
  public static final int ll_mamber_order=0x7f0703d5;
  public static final int ll_match_comment=0x7f0703d6;
  public static final int ll_match_order=0x7f0703d7;
  public static final int ll_member_order=0x7f0703d8;
  public static final int ll_member_order1=0x7f0703d9;
  public static final int ll_menu=0x7f0703da;
  /**
   * 我的评论总布局
   *
   */
  public static final int ll_mycomment=0x7f0703db;
  /**
   * 我的评论为空
   *
   */
  public static final int ll_mycomment_empty=0x7f0703dc;
  /**
   * Low part 0x3dd = 989. ll_mycomment_empty (988) precedes it because m sorts before n.
   */
  public static final int ll_nickName=0x7f0703dd;
  public static final int ll_no_data=0x7f0703de;
  public static final int ll_nopunch=0x7f0703df;
  public static final int ll_nopunch1=0x7f0703e0;
  public static final int ll_noreply_comment=0x7f0703e1;
  public static final int ll_open=0x7f0703e2;
  public static final int ll_order=0x7f0703e3;
  public static final int ll_order_submit=0x7f0703e4;
  /**
   * 其它订单
   *
   */
  public static final int ll_other_order=0x7f0703e5;
  public static final int ll_other_order1=0x7f0703e6;
  public static final int ll_pay_money=0x7f0703e7;
  /**
   * 悬浮框
   *
   */
  public static final int ll_popup=0x7f0703e8;
  public static final int ll_progress=0x7f0703e9;
  public static final int ll_recharge=0x7f0703ea;
  public static final int ll_recharge_after=0x7f0703eb;
  public static final int ll_recharge_before=0x7f0703ec;
  public static final int ll_refund=0x7f0703ed;
  public static final int ll_refund_msg=0x7f0703ee;
  public static final int ll_reply=0x7f0703ef;
  public static final int ll_right=0x7f0703f0;
  public static final int ll_root=0x7f0703f1;
  public static final int ll_scan=0x7f0703f2;
  /**
   * 可见布局
   *
   */
  public static final int ll_see=0x7f0703f3;
  public static final int ll_sell=0x7f0703f4;
  public static final int ll_shopcar=0x7f0703f5;
  public static final int ll_smallsite_duel=0x7f0703f6;
  public static final int ll_smallsite_multi_ball=0x7f0703f7;
  public static final int ll_stadium_comment=0x7f0703f8;
  public static final int ll_stadium_order=0x7f0703f9;
  public static final int ll_stadium_order1=0x7f0703fa;
  public static final int ll_stu_comment=0x7f0703fb;
  public static final int ll_stu_comment_empty=0x7f0703fc;
  public static final int ll_sys=0x7f0703fd;
  public static final int ll_system_msg=0x7f0703fe;
  /**
   * Low part 0x3ff = 1023, the last value whose low part fits in three hex digits below 0x400.
   */
  public static final int ll_title=0x7f0703ff;
  /**
   * Low part 0x400 = 1024, decimal 2131166208. It follows ll_title under the prefix rule.
   */
  public static final int ll_title1=0x7f070400;
  public static final int ll_verify=0x7f070401;
  public static final int ll_whole=0x7f070402;
  public static final int ll_whole1=0x7f070403;
  public static final int ll_xian=0x7f070404;
  public static final int ll_year=0x7f070405;
  public static final int load_reload_tv=0x7f070406;
  /**
   * Low part 0x407 = 1031. load_reload_tv (1030) precedes it because d sorts before i after loa.
   */
  public static final int loading=0x7f070407;
  public static final int loadingImageView=0x7f070408;
  /**
   * Low part 0x409 = 1033. The login_ fields run from here to login_tv at 1043.
   */
  public static final int login_area_tv=0x7f070409;
  public static final int login_btn_iv=0x7f07040a;
  public static final int login_btn_tv=0x7f07040b;
  /**
   * 找回密码
   *
   */
  public static final int login_find_passwd=0x7f07040c;
  public static final int login_layout=0x7f07040d;
  public static final int login_line=0x7f07040e;
  /**
   * 退出当前登陆
   *
   */
  public static final int login_out_tv=0x7f07040f;
  public static final int login_passwd_show_iv=0x7f070410;
  public static final int login_passwd_tv=0x7f070411;
  public static final int login_phone_tv=0x7f070412;
  public static final int login_tv=0x7f070413;
  /**
   * Low part 0x414 = 1044. logo_iv, logo_rl and logo_rl_line follow at 1045 to 1047.
   */
  public static final int logo_icon=0x7f070414;
  public static final int logo_iv=0x7f070415;
  public static final int logo_rl=0x7f070416;
  public static final int logo_rl_line=0x7f070417;
  /**
   * Low part 0x418 = 1048. The lv_ fields hold 1048 through 1059.
   */
  public static final int lv_active=0x7f070418;
  public static final int lv_class_hours=0x7f070419;
  public static final int lv_data=0x7f07041a;
  public static final int lv_data_empty=0x7f07041b;
  /**
   * goods order list
   *
   */
  public static final int lv_goods=0x7f07041c;
  public static final int lv_history=0x7f07041d;
  public static final int lv_member=0x7f07041e;
  public static final int lv_memo=0x7f07041f;
  public static final int lv_other=0x7f070420;
  public static final int lv_ranking=0x7f070421;
  public static final int lv_stadium=0x7f070422;
  public static final int lv_today=0x7f070423;
  public static final int ly_myinfo_changeaddress=0x7f070424;
  public static final int ly_myinfo_changeaddress_child=0x7f070425;
  /**
   * Low part 0x426 = 1062. mRecyclerView (1063) follows because H sorts below R, and main_bottom
   * (1064) comes after both because uppercase sorts below lowercase a.
   */
  public static final int mHorizontalScrollView=0x7f070426;
  public static final int mRecyclerView=0x7f070427;
  /**
   * 主要底部布局
   *
   */
  public static final int main_bottom=0x7f070428;
  /**
   * 主要下拉布局
   *
   */
  public static final int main_pull_refresh_view=0x7f070429;
  /**
   * Low part 0x42a = 1066. management_layout (1067) follows because the digit 2 sorts below l.
   */
  public static final int management_2_tv=0x7f07042a;
  /**
   * 管理
   *
   */
  public static final int management_layout=0x7f07042b;
  /**
   * 管理
   *
   */
  public static final int management_line=0x7f07042c;
  /**
   * Low part 0x42d = 1069. The match_ fields run from here to match_tv_sign at 1076.
   */
  public static final int match_check_tv=0x7f07042d;
  public static final int match_income_layout=0x7f07042e;
  public static final int match_income_tv=0x7f07042f;
  public static final int match_sign_layout=0x7f070430;
  public static final int match_state_tv=0x7f070431;
  public static final int match_status_iv=0x7f070432;
  public static final int match_tv_group_result=0x7f070433;
  public static final int match_tv_sign=0x7f070434;
  public static final int media_actions=0x7f070435;
  public static final int member_balance_pay_icon=0x7f070436;
  public static final int member_balance_pay_layout=0x7f070437;
  public static final int member_balance_pay_tv=0x7f070438;
  public static final int member_balance_tv=0x7f070439;
  /**
   * Low part 0x43a = 1082. member_balance_tv (1081) precedes it because ba sorts before bl.
   */
  public static final int member_blance=0x7f07043a;
  public static final int member_class=0x7f07043b;
  public static final int member_dis=0x7f07043c;
  public static final int member_edit_pay_layout=0x7f07043d;
  public static final int member_layout=0x7f07043e;
  public static final int member_name=0x7f07043f;
  public static final int member_num=0x7f070440;
  public static final int member_num_tip_tv=0x7f070441;
  public static final int member_num_tv=0x7f070442;
  public static final int member_tip_iv=0x7f070443;
  public static final int member_tip_tv=0x7f070444;
  public static final int member_top_line=0x7f070445;
  public static final int member_type=0x7f070446;
  public static final int member_type_tv=0x7f070447;
  public static final int member_xuxian=0x7f070448;
  /**
   * Low part 0x449 = 1097. member_xuxian (1096) precedes it because mem sorts before men.
   */
  public static final int men_doubles_tv=0x7f070449;
  public static final int men_single_tv=0x7f07044a;
  /**
   * Low part 0x44b = 1099. middle (1100) follows because a sorts before d after mi.
   */
  public static final int mian_line=0x7f07044b;
  public static final int middle=0x7f07044c;
  /**
   * Low part 0x44d = 1101. The mine_ fields run from here to mine_tv_username at 1143.
   */
  public static final int mine_about_us_tv=0x7f07044d;
  public static final int mine_activity_released_tv=0x7f07044e;
  /**
   * 身份切换按钮
   *
   */
  public static final int mine_change_role_iv=0x7f07044f;
  public static final int mine_class_ranking_line=0x7f070450;
  public static final int mine_class_ranking_tv=0x7f070451;
  /**
   * 课程打卡
   *
   */
  public static final int mine_course_punch_line=0x7f070452;
  /**
   * 课程打卡
   *
   */
  public static final int mine_course_punch_tv=0x7f070453;
  /**
   * 收益统计
   *
   */
  public static final int mine_dollars_statistics_line=0x7f070454;
  public static final int mine_dollars_statistics_tv=0x7f070455;
  public static final int mine_iv_arrow=0x7f070456;
  public static final int mine_iv_change=0x7f070457;
  public static final int mine_iv_edit=0x7f070458;
  public static final int mine_iv_identification=0x7f070459;
  public static final int mine_iv_setting=0x7f07045a;
  public static final int mine_iv_user_icon=0x7f07045b;
  public static final int mine_layout_match=0x7f07045c;
  public static final int mine_recommended_tv=0x7f07045d;
  public static final int mine_rl_consume=0x7f07045e;
  public static final int mine_rl_consumed=0x7f07045f;
  public static final int mine_rl_order=0x7f070460;
  public static final int mine_rl_payment=0x7f070461;
  public static final int mine_setting_iv=0x7f070462;
  public static final int mine_sign_bill_line=0x7f070463;
  /**
   * 签到账单
   *
   */
  public static final int mine_sign_bill_tv=0x7f070464;
  public static final int mine_stadium_financial_line=0x7f070465;
  public static final int mine_stadium_financial_tv=0x7f070466;
  public static final int mine_stadium_info_line=0x7f070467;
  public static final int mine_stadium_info_tv=0x7f070468;
  public static final int mine_stadium_monthly_line=0x7f070469;
  public static final int mine_stadium_monthly_tv=0x7f07046a;
  public static final int mine_stadium_statistics_line=0x7f07046b;
  public static final int mine_stadium_statistics_tv=0x7f07046c;
  public static final int mine_tv_activity=0x7f07046d;
  public static final int mine_tv_city=0x7f07046e;
  public static final int mine_tv_consume_num=0x7f07046f;
  public static final int mine_tv_consumed_num=0x7f070470;
  public static final int mine_tv_match_num=0x7f070471;
  public static final int mine_tv_payment_num=0x7f070472;
  public static final int mine_tv_person_num=0x7f070473;
  public static final int mine_tv_role=0x7f070474;
  public static final int mine_tv_signature=0x7f070475;
  public static final int mine_tv_type=0x7f070476;
  public static final int mine_tv_username=0x7f070477;
  /**
   * Low part 0x478 = 1144. mine_tv_username (1143) precedes it because mine sorts before mini.
   */
  public static final int mini=0x7f070478;
  public static final int mixed_doubles_tv=0x7f070479;
  public static final int month_wv=0x7f07047a;
  public static final int multiple_comment_tv=0x7f07047b;
  public static final int multiple_remind_layout=0x7f07047c;
  public static final int multiply=0x7f07047d;
  /**
   * Low part 0x47e = 1150. myText (1151) follows, then my_iv_arrow (1152), because uppercase
   * letters sort below the underscore.
   */
  public static final int myGrid=0x7f07047e;
  public static final int myText=0x7f07047f;
  public static final int my_iv_arrow=0x7f070480;
  public static final int my_iv_bg=0x7f070481;
  public static final int my_iv_bg1=0x7f070482;
  public static final int my_result_layout=0x7f070483;
  public static final int my_result_layout_line=0x7f070484;
  public static final int my_webview=0x7f070485;
  /**
   * Low part 0x486 = 1158, decimal 2131166342. The name_ forms run from 1159 to name_tv_team_name
   * at 1178.
   */
  public static final int name=0x7f070486;
  public static final int name_check=0x7f070487;
  public static final int name_icon=0x7f070488;
  public static final int name_layout=0x7f070489;
  public static final int name_layout_team=0x7f07048a;
  public static final int name_line=0x7f07048b;
  /**
   * Low part 0x48c = 1164. name_list_line, name_list_line1 and name_list_line2 hold 1165 to 1167,
   * and name_list_null (1168) follows because l sorts before n.
   */
  public static final int name_list=0x7f07048c;
  public static final int name_list_line=0x7f07048d;
  public static final int name_list_line1=0x7f07048e;
  public static final int name_list_line2=0x7f07048f;
  public static final int name_list_null=0x7f070490;
  public static final int name_ll_container=0x7f070491;
  public static final int name_rl=0x7f070492;
  public static final int name_textview=0x7f070493;
  public static final int name_tv=0x7f070494;
  public static final int name_tv_name=0x7f070495;
  public static final int name_tv_number=0x7f070496;
  /**
   * 手机号码
   *
   */
  public static final int name_tv_phone=0x7f070497;
  public static final int name_tv_refund=0x7f070498;
  public static final int name_tv_rge_date=0x7f070499;
  public static final int name_tv_team_name=0x7f07049a;
  public static final int navigation_header_container=0x7f07049b;
  public static final int network_reload_tv=0x7f07049c;
  /**
   * Low part 0x49d = 1181. network_reload_tv (1180) precedes it because net sorts before nev.
   */
  public static final int never=0x7f07049d;
  public static final int new_member_num_tip_tv=0x7f07049e;
  public static final int new_member_num_tv=0x7f07049f;
  /**
   * nick name
   *
   */
  public static final int nick_name_tv=0x7f0704a0;
  /**
   * 不同意
   *
   */
  public static final int no_agree_tv=0x7f0704a1;
  public static final int no_coach_tv=0x7f0704a2;
  public static final int no_data_icon=0x7f0704a3;
  /**
   * 无数据提示
   *
   */
  public static final int no_data_layout=0x7f0704a4;
  /**
   * 无数据提示
   *
   */
  public static final int no_data_tip=0x7f0704a5;
  /**
   * 无数据提示
   *
   */
  public static final int no_data_tip_info=0x7f0704a6;
  public static final int no_loading_layout=0x7f0704a7;
  public static final int no_merged_layout=0x7f0704a8;
  public static final int no_merged_line=0x7f0704a9;
  public static final int no_merged_tv=0x7f0704aa;
  public static final int no_network_layout=0x7f0704ab;
  /**
   * Low part 0x4ac = 1196. no_pay_iv (1197) follows because a sorts before p. The name is used
   * exactly as written.
   */
  public static final int no_palce=0x7f0704ac;
  public static final int no_pay_iv=0x7f0704ad;
  public static final int no_place_icon=0x7f0704ae;
  public static final int no_place_layout=0x7f0704af;
  /**
   * Low part 0x4b0 = 1200, decimal 2131166384. no_place_layout (1199) precedes it because the
   * underscore sorts below n, and normal (1201) follows.
   */
  public static final int none=0x7f0704b0;
  public static final int normal=0x7f0704b1;
  public static final int nosettlement_layout=0x7f0704b2;
  public static final int nosettlement_line_layout=0x7f0704b3;
  public static final int nosettlement_tv=0x7f0704b4;
  /**
   * Low part 0x4b5 = 1205. The notification_ fields hold 1205 through 1212.
   */
  public static final int notification_background=0x7f0704b5;
  /**
   * 通知icon
   *
   */
  public static final int notification_bar_image=0x7f0704b6;
  public static final int notification_large_icon1=0x7f0704b7;
  public static final int notification_large_icon2=0x7f0704b8;
  /**
   * 信息主体
   *
   */
  public static final int notification_main_column=0x7f0704b9;
  public static final int notification_main_column_container=0x7f0704ba;
  public static final int notification_text=0x7f0704bb;
  public static final int notification_title=0x7f0704bc;
  /**
   * Low part 0x4bd = 1213. It opens the o names, with online_ fields from 1214.
   */
  public static final int ok_button=0x7f0704bd;
  public static final int online_analysis_line=0x7f0704be;
  public static final int online_analysis_tip_iv=0x7f0704bf;
  /**
   * 线上分析布局
   *
   */
  public static final int online_analysis_tip_layout=0x7f0704c0;
  public static final int online_analysis_tip_tv=0x7f0704c1;
  public static final int online_order_num_tv=0x7f0704c2;
  public static final int online_pie2_view=0x7f0704c3;
  /**
   * 订单饼图
   *
   */
  public static final int online_pieview_layout=0x7f0704c4;
  public static final int open_card_income_compare_tip_tv=0x7f0704c5;
  /**
   * 会员卡订单收益对比
   *
   */
  public static final int open_card_income_compare_tv=0x7f0704c6;
  public static final int open_card_income_tip_iv=0x7f0704c7;
  public static final int open_card_income_tip_tv=0x7f0704c8;
  /**
   * 会员卡订单收益
   *
   */
  public static final int open_card_income_tv=0x7f0704c9;
  /**
   * Low part 0x4ca = 1226. open_card_income_tv (1225) precedes it because n sorts before r after
   * ope.
   */
  public static final int oper_sta_time_tv=0x7f0704ca;
  /**
   * Low part 0x4cb = 1227. Digits compare as characters, so operating_30 (1227 to 1229) comes
   * before operating_7 (1230 to 1232), which comes before operating_90 (1233 to 1235).
   */
  public static final int operating_30_layout=0x7f0704cb;
  public static final int operating_30_line=0x7f0704cc;
  public static final int operating_30_tv=0x7f0704cd;
  /**
   * 运营数据
   *
   */
  public static final int operating_7_layout=0x7f0704ce;
  public static final int operating_7_line=0x7f0704cf;
  public static final int operating_7_tv=0x7f0704d0;
  public static final int operating_90_layout=0x7f0704d1;
  public static final int operating_90_line=0x7f0704d2;
  /**
   * 营运
   *
   */
  public static final int operating_90_tv=0x7f0704d3;
  public static final int operating_compared_previous_days_tip_tv=0x7f0704d4;
  public static final int operating_compared_previous_days_tv=0x7f0704d5;
  public static final int operating_income_tip_iv=0x7f0704d6;
  public static final int operating_income_tip_tv=0x7f0704d7;
  /**
   * 营运收入
   *
   */
  public static final int operating_income_tv=0x7f0704d8;
  /**
   * Low part 0x4d9 = 1241. operating_income_tv (1240) precedes it because i sorts before l.
   */
  public static final int operating_last_30_layout=0x7f0704d9;
  public static final int operating_last_30_line=0x7f0704da;
  public static final int operating_last_30_tv=0x7f0704db;
  public static final int operating_yesday_layout=0x7f0704dc;
  public static final int operating_yesday_line=0x7f0704dd;
  public static final int operating_yesday_tv=0x7f0704de;
  /**
   * Low part 0x4df = 1247. It opens the order_ fields that run to order_user_phone_tv at 1310.
   */
  public static final int order_booking_layout=0x7f0704df;
  public static final int order_booking_tip_tv=0x7f0704e0;
  public static final int order_coach_price_tv=0x7f0704e1;
  public static final int order_creat_time_tv=0x7f0704e2;
  public static final int order_del_tv=0x7f0704e3;
  public static final int order_first_single_tv=0x7f0704e4;
  public static final int order_goods_cost_tv=0x7f0704e5;
  public static final int order_item_layout=0x7f0704e6;
  public static final int order_light_price_tv=0x7f0704e7;
  public static final int order_note_tv=0x7f0704e8;
  public static final int order_num_tv=0x7f0704e9;
  public static final int order_other_info_tv=0x7f0704ea;
  public static final int order_pass_tv=0x7f0704eb;
  public static final int order_pay_info_tv=0x7f0704ec;
  public static final int order_pay_layout=0x7f0704ed;
  public static final int order_pay_price_tv=0x7f0704ee;
  public static final int order_pay_status_iv=0x7f0704ef;
  public static final int order_pay_status_tv=0x7f0704f0;
  public static final int order_pay_tv=0x7f0704f1;
  public static final int order_pay_type_tv=0x7f0704f2;
  public static final int order_play_price_tv=0x7f0704f3;
  public static final int order_rate_layout=0x7f0704f4;
  public static final int order_rate_tip_tv=0x7f0704f5;
  /**
   * 费率
   *
   */
  public static final int order_rate_tv=0x7f0704f6;
  public static final int order_refused_tv=0x7f0704f7;
  public static final int order_service_price_tv=0x7f0704f8;
  public static final int order_source_tip_iv=0x7f0704f9;
  public static final int order_source_tip_layout=0x7f0704fa;
  public static final int order_source_tip_tv=0x7f0704fb;
  public static final int order_status_layout=0x7f0704fc;
  /**
   * 订单状态
   *
   */
  public static final int order_status_tv=0x7f0704fd;
  public static final int order_submit_tv=0x7f0704fe;
  public static final int order_total_price_tv=0x7f0704ff;
  /**
   * Low part 0x500 = 1280, decimal 2131166464. order_tv_account1 (1281) follows it.
   */
  public static final int order_tv_account=0x7f070500;
  public static final int order_tv_account1=0x7f070501;
  /**
   * 同意
   *
   */
  public static final int order_tv_agree=0x7f070502;
  public static final int order_tv_container=0x7f070503;
  public static final int order_tv_match_group_name=0x7f070504;
  public static final int order_tv_match_item=0x7f070505;
  public static final int order_tv_match_type=0x7f070506;
  public static final int order_tv_name=0x7f070507;
  public static final int order_tv_number=0x7f070508;
  public static final int order_tv_order_name=0x7f070509;
  public static final int order_tv_order_name1=0x7f07050a;
  public static final int order_tv_order_state=0x7f07050b;
  public static final int order_tv_order_total=0x7f07050c;
  public static final int order_tv_ordernumber=0x7f07050d;
  public static final int order_tv_pay_method=0x7f07050e;
  public static final int order_tv_phone=0x7f07050f;
  public static final int order_tv_price=0x7f070510;
  public static final int order_tv_process_time=0x7f070511;
  public static final int order_tv_reason=0x7f070512;
  /**
   * 拒绝
   *
   */
  public static final int order_tv_refute=0x7f070513;
  public static final int order_tv_register_time=0x7f070514;
  public static final int order_tv_register_time1=0x7f070515;
  public static final int order_tv_status=0x7f070516;
  /**
   * 订单时间
   *
   */
  public static final int order_tv_time=0x7f070517;
  public static final int order_tv_type=0x7f070518;
  public static final int order_type_tv=0x7f070519;
  public static final int order_user_class_tv=0x7f07051a;
  public static final int order_user_info_tv=0x7f07051b;
  public static final int order_user_member_tv=0x7f07051c;
  /**
   * 用户姓名
   *
   */
  public static final int order_user_name_tv=0x7f07051d;
  public static final int order_user_phone_tv=0x7f07051e;
  /**
   * Low part 0x51f = 1311. It follows order_user_phone_tv (1310) because order sorts before ordet.
   */
  public static final int ordet_layout_match_group=0x7f07051f;
  public static final int ordet_line_match_group=0x7f070520;
  public static final int other_income_layout=0x7f070521;
  /**
   * 其他收益
   *
   */
  public static final int other_income_tv=0x7f070522;
  public static final int out_game_layout=0x7f070523;
  /**
   * Low part 0x524 = 1316. out_game_layout (1315) precedes it because ou sorts before ov.
   */
  public static final int overlay=0x7f070524;
  /**
   * Low part 0x525 = 1317. pager (1318) follows because c sorts before g.
   */
  public static final int packed=0x7f070525;
  /**
   * viewpager
   *
   */
  public static final int pager=0x7f070526;
  public static final int palce_but=0x7f070527;
  /**
   * 输入场地
   *
   */
  public static final int palce_edit=0x7f070528;
  public static final int palce_tip=0x7f070529;
  /**
   * Low part 0x52a = 1322. parent (1323) and parentPanel (1324) follow.
   */
  public static final int parallax=0x7f07052a;
  public static final int parent=0x7f07052b;
  public static final int parentPanel=0x7f07052c;
  public static final int pass_wd_new_Iv=0x7f07052d;
  public static final int pass_wd_new_tv=0x7f07052e;
  public static final int pass_wd_old_iv=0x7f07052f;
  public static final int pass_wd_old_tv=0x7f070530;
  /**
   * Low part 0x531 = 1329. The pay_ fields run from here to pay_zhounian_info_tv at 1344.
   */
  public static final int pay_lauout=0x7f070531;
  public static final int pay_method=0x7f070532;
  public static final int pay_method_layout=0x7f070533;
  public static final int pay_num=0x7f070534;
  public static final int pay_num_tip=0x7f070535;
  public static final int pay_pass_lauout=0x7f070536;
  public static final int pay_price_tip_tv=0x7f070537;
  /**
   * 应该支付
   *
   */
  public static final int pay_price_tv=0x7f070538;
  public static final int pay_total_price=0x7f070539;
  public static final int pay_type=0x7f07053a;
  public static final int pay_type_img=0x7f07053b;
  public static final int pay_type_layout=0x7f07053c;
  /**
   * Low part 0x53d = 1341. pay_type_layout_view2 (1342) follows it.
   */
  public static final int pay_type_layout_view1=0x7f07053d;
  public static final int pay_type_layout_view2=0x7f07053e;
  public static final int pay_type_tip=0x7f07053f;
  public static final int pay_zhounian_info_tv=0x7f070540;
  /**
   * Low part 0x541 = 1345. photo (1346) follows because f sorts before h.
   */
  public static final int pf_ranking_tv=0x7f070541;
  public static final int photo=0x7f070542;
  public static final int pic_type=0x7f070543;
  public static final int pie_layout=0x7f070544;
  /**
   * 饼图layout
   *
   */
  public static final int pie_view_layout=0x7f070545;
  public static final int pin=0x7f070546;
  public static final int place_list=0x7f070547;
  public static final int place_order_layout=0x7f070548;
  public static final int place_order_tip_tv=0x7f070549;
  public static final int place_order_tv=0x7f07054a;
  /**
   * Low part 0x54b = 1355. The pop_ fields run from here to pop_report at 1370.
   */
  public static final int pop_aa=0x7f07054b;
  public static final int pop_aa_price=0x7f07054c;
  public static final int pop_cancle=0x7f07054d;
  public static final int pop_close_iv=0x7f07054e;
  public static final int pop_custom_man_price=0x7f07054f;
  public static final int pop_custom_woman=0x7f070550;
  /**
   * 女子价格
   *
   */
  public static final int pop_custom_woman_price=0x7f070551;
  public static final int pop_del=0x7f070552;
  public static final int pop_del_line=0x7f070553;
  public static final int pop_free=0x7f070554;
  /**
   * 是否赠送
   *
   */
  public static final int pop_free_icon=0x7f070555;
  /**
   * 是否赠送
   *
   */
  public static final int pop_free_layout=0x7f070556;
  public static final int pop_list=0x7f070557;
  public static final int pop_ok=0x7f070558;
  public static final int pop_reply=0x7f070559;
  public static final int pop_report=0x7f07055a;
  /**
   * Low part 0x55b = 1371. It follows pop_report because the underscore in pop_ sorts below the u
   * in popu.
   */
  public static final int popu_bottom=0x7f07055b;
  public static final int popu_cancel=0x7f07055c;
  public static final int popu_layout=0x7f07055d;
  /**
   * popup window关闭
   *
   */
  public static final int popwin_close=0x7f07055e;
  /**
   * Low part 0x55f = 1375. The two progress_bar fields at 1376 and 1377 follow it.
   */
  public static final int preview=0x7f07055f;
  /**
   * 百分比view
   *
   */
  public static final int progress_bar1=0x7f070560;
  /**
   * 百分比view
   *
   */
  public static final int progress_bar2=0x7f070561;
  public static final int progress_circular=0x7f070562;
  public static final int progress_horizontal=0x7f070563;
  /**
   * Low part 0x564 = 1380. The four provision_ fields hold 1381 through 1384.
   */
  public static final int province_wheel=0x7f070564;
  /**
   * 协议
   *
   */
  public static final int provision_icon=0x7f070565;
  /**
   * 协议
   *
   */
  public static final int provision_layout=0x7f070566;
  /**
   * 协议
   *
   */
  public static final int provision_text1=0x7f070567;
  /**
   * 协议
   *
   */
  public static final int provision_text2=0x7f070568;
  public static final int pull_out=0x7f070569;
  public static final int pull_refresh_view=0x7f07056a;
  /**
   * Low part 0x56b = 1387, decimal 2131166571. The qr_ names follow from 1388.
   */
  public static final int qq=0x7f07056b;
  /**
   * 二维码图片
   *
   */
  public static final int qr_code_img=0x7f07056c;
  /**
   * 二维码图片布局
   *
   */
  public static final int qr_code_img_layout=0x7f07056d;
  /**
   * 扫码预定二维码弹窗
   *
   */
  public static final int qr_code_layout=0x7f07056e;
  /**
   * 二维码刷新
   *
   */
  public static final int qr_refresh=0x7f07056f;
  /**
   * 二维码刷新布局
   *
   */
  public static final int qr_refresh_layout=0x7f070570;
  /**
   * Low part 0x571 = 1393. The five qualification_iv_ fields hold 1393 through 1397.
   */
  public static final int qualification_iv_account_permit=0x7f070571;
  public static final int qualification_iv_business_agreement=0x7f070572;
  public static final int qualification_iv_hire_argeement=0x7f070573;
  public static final int qualification_iv_license=0x7f070574;
  public static final int qualification_iv_organ_code=0x7f070575;
  public static final int quick_input_layout=0x7f070576;
  public static final int quick_input_tip_tv=0x7f070577;
  public static final int quit=0x7f070578;
  public static final int qzone=0x7f070579;
  /**
   * Low part 0x57a = 1402. ranking_tip_tv (1403) follows because d sorts before n.
   */
  public static final int radio=0x7f07057a;
  public static final int ranking_tip_tv=0x7f07057b;
  public static final int rating_name_tv=0x7f07057c;
  /**
   * Low part 0x57d = 1405. ratingbar_layout (1406) follows under the prefix rule.
   */
  public static final int ratingbar=0x7f07057d;
  public static final int ratingbar_layout=0x7f07057e;
  /**
   * Low part 0x57f = 1407. rb2 and rb3 hold 1408 and 1409.
   */
  public static final int rb1=0x7f07057f;
  public static final int rb2=0x7f070580;
  public static final int rb3=0x7f070581;
  /**
   * 充值收益
   *
   */
  public static final int recharge_income_compare_tip_tv=0x7f070582;
  /**
   * 充值收益
   *
   */
  public static final int recharge_income_compare_tv=0x7f070583;
  public static final int recharge_income_tip_iv=0x7f070584;
  /**
   * 充值收益
   *
   */
  public static final int recharge_income_tip_tv=0x7f070585;
  public static final int recharge_income_tv=0x7f070586;
  /**
   * Low part 0x587 = 1415. The four red names hold 1415 through 1418.
   */
  public static final int redactive=0x7f070587;
  public static final int redclass=0x7f070588;
  public static final int redmatch=0x7f070589;
  public static final int redstadium=0x7f07058a;
  /**
   * Low part 0x58b = 1419, decimal 2131166603. refreshlayout (1420) differs only in the case of L,
   * so the two names hold different numbers.
   */
  public static final int refreshLayout=0x7f07058b;
  /**
   * Low part 0x58c = 1420, decimal 2131166604. It sorts after refreshLayout because lowercase l
   * sorts above uppercase L.
   */
  public static final int refreshlayout=0x7f07058c;
  /**
   * 退款收益
   *
   */
  public static final int refund_income_compare_tip_tv=0x7f07058d;
  /**
   * 退款收益
   *
   */
  public static final int refund_income_compare_tv=0x7f07058e;
  public static final int refund_income_tip_iv=0x7f07058f;
  /**
   * 退款收益
   *
   */
  public static final int refund_income_tip_tv=0x7f070590;
  public static final int refund_income_tv=0x7f070591;
  /**
   * Low part 0x592 = 1426. The register_ fields run from here to register_yinsi_tv at 1440.
   */
  public static final int register_aggrement_tv=0x7f070592;
  public static final int register_area_tv=0x7f070593;
  public static final int register_btn_iv=0x7f070594;
  public static final int register_btn_tv=0x7f070595;
  public static final int register_code_send_tv=0x7f070596;
  public static final int register_code_tv=0x7f070597;
  public static final int register_isagree_cbox=0x7f070598;
  public static final int register_layout=0x7f070599;
  public static final int register_line=0x7f07059a;
  public static final int register_nick_name_tv=0x7f07059b;
  public static final int register_passwd_show_iv=0x7f07059c;
  public static final int register_passwd_tv=0x7f07059d;
  public static final int register_phone_tv=0x7f07059e;
  public static final int register_tv=0x7f07059f;
  public static final int register_yinsi_tv=0x7f0705a0;
  public static final int regular_season_tv=0x7f0705a1;
  /**
   * Low part 0x5a2 = 1442. regular_season_tv (1441) precedes it because g sorts before j.
   */
  public static final int reject_bt_confirm=0x7f0705a2;
  /**
   * 拒绝原因
   *
   */
  public static final int reject_et_reason=0x7f0705a3;
  /**
   * Low part 0x5a4 = 1444. The relation_ fields hold 1444 through 1454.
   */
  public static final int relation_1_layout=0x7f0705a4;
  public static final int relation_1_name=0x7f0705a5;
  public static final int relation_2_layout=0x7f0705a6;
  public static final int relation_2_line=0x7f0705a7;
  public static final int relation_2_name=0x7f0705a8;
  public static final int relation_but=0x7f0705a9;
  public static final int relation_layout=0x7f0705aa;
  public static final int relation_more=0x7f0705ab;
  public static final int relation_more_layout=0x7f0705ac;
  public static final int relation_more_line=0x7f0705ad;
  public static final int relation_num=0x7f0705ae;
  public static final int release_et_text=0x7f0705af;
  /**
   * release 图片显示
   *
   */
  public static final int release_gridview=0x7f0705b0;
  public static final int release_tierliv_next_tv=0x7f0705b1;
  public static final int release_tierliv_tip=0x7f0705b2;
  public static final int release_tv_release=0x7f0705b3;
  /**
   * Low part 0x5b4 = 1460. The reply_ fields hold 1460 through 1464.
   */
  public static final int reply_bottom_layout=0x7f0705b4;
  public static final int reply_bt_send=0x7f0705b5;
  public static final int reply_et_comment=0x7f0705b6;
  public static final int reply_et_comment_layout=0x7f0705b7;
  public static final int reply_iv_emoji=0x7f0705b8;
  public static final int restart_preview=0x7f0705b9;
  public static final int return_scan_result=0x7f0705ba;
  /**
   * Low part 0x5bb = 1467. The right_ forms at 1468 to 1472 follow under the prefix rule.
   */
  public static final int right=0x7f0705bb;
  public static final int right_btn=0x7f0705bc;
  /**
   * 右侧图标
   *
   */
  public static final int right_icon=0x7f0705bd;
  /**
   * 右侧布局
   *
   */
  public static final int right_layout=0x7f0705be;
  public static final int right_line=0x7f0705bf;
  public static final int right_side=0x7f0705c0;
  public static final int right_text=0x7f0705c1;
  /**
   * Low part 0x5c2 = 1474. rl_month_empty (1475) follows, then rl_root (1476).
   */
  public static final int rl_month=0x7f0705c2;
  public static final int rl_month_empty=0x7f0705c3;
  public static final int rl_root=0x7f0705c4;
  public static final int rl_train=0x7f0705c5;
  /**
   * 身份切换
   *
   */
  public static final int role_iv_setting=0x7f0705c6;
  public static final int role_tv_coach=0x7f0705c7;
  public static final int role_tv_match=0x7f0705c8;
  public static final int role_tv_stadium=0x7f0705c9;
  public static final int score_layout=0x7f0705ca;
  /**
   * Low part 0x5cb = 1483. scroll (1484) follows because e sorts before o.
   */
  public static final int screen=0x7f0705cb;
  public static final int scroll=0x7f0705cc;
  public static final int scrollIndicatorDown=0x7f0705cd;
  public static final int scrollIndicatorUp=0x7f0705ce;
  /**
   * Low part 0x5cf = 1487, decimal 2131166671. scroll_View (1488), scroll_view (1493) and
   * scrollview (1495) are further distinct fields whose names differ only by case and underscores.
   */
  public static final int scrollView=0x7f0705cf;
  /**
   * Low part 0x5d0 = 1488. The underscore places it after scrollView, and its uppercase V places
   * it before the scroll_ names that continue in lowercase.
   */
  public static final int scroll_View=0x7f0705d0;
  public static final int scroll_layout=0x7f0705d1;
  public static final int scroll_list=0x7f0705d2;
  public static final int scroll_list_tip_layout=0x7f0705d3;
  public static final int scroll_title_layout=0x7f0705d4;
  /**
   * Low part 0x5d5 = 1493. It follows scroll_title_layout (1492) because t sorts before v.
   */
  public static final int scroll_view=0x7f0705d5;
  /**
   * Low part 0x5d6 = 1494. It follows every scroll_ name because the underscore sorts below a.
   */
  public static final int scrollable=0x7f0705d6;
  /**
   * Low part 0x5d7 = 1495, decimal 2131166679. It is the last of the four scroll-view names, eight
   * values above scrollView.
   */
  public static final int scrollview=0x7f0705d7;
  /**
   * 地址搜索
   *
   */
  public static final int search_address_layout=0x7f0705d8;
  /**
   * 地址搜索
   *
   */
  public static final int search_address_tv=0x7f0705d9;
  /**
   * Low part 0x5da = 1498. The search_ fields run from here to search_voice_btn at 1512.
   */
  public static final int search_badge=0x7f0705da;
  public static final int search_bar=0x7f0705db;
  public static final int search_button=0x7f0705dc;
  public static final int search_close_btn=0x7f0705dd;
  public static final int search_distance_tv=0x7f0705de;
  /**
   * 搜索关键字
   *
   */
  public static final int search_edit=0x7f0705df;
  /**
   * 搜索编辑框布局
   *
   */
  public static final int search_edit_frame=0x7f0705e0;
  public static final int search_edit_layout=0x7f0705e1;
  public static final int search_et=0x7f0705e2;
  public static final int search_go_btn=0x7f0705e3;
  public static final int search_mag_icon=0x7f0705e4;
  public static final int search_name_tv=0x7f0705e5;
  public static final int search_plate=0x7f0705e6;
  public static final int search_src_text=0x7f0705e7;
  public static final int search_voice_btn=0x7f0705e8;
  public static final int select_address_layout=0x7f0705e9;
  public static final int select_coach_tv=0x7f0705ea;
  /**
   * listview select dialog
   *
   */
  public static final int select_dialog_listview=0x7f0705eb;
  /**
   * Low part 0x5ec = 1516. select_dialog_listview (1515) precedes it because d sorts before i.
   */
  public static final int select_iv=0x7f0705ec;
  public static final int select_month=0x7f0705ed;
  public static final int select_month_tv=0x7f0705ee;
  public static final int select_sign_bill=0x7f0705ef;
  public static final int select_sign_bill_layout=0x7f0705f0;
  public static final int select_yaer_tv=0x7f0705f1;
  /**
   * Low part 0x5f2 = 1522. select_yaer_tv (1521) precedes it because sel sorts before sen.
   */
  public static final int send_button=0x7f0705f2;
  public static final int service_price=0x7f0705f3;
  public static final int service_price_iv=0x7f0705f4;
  public static final int service_price_layout=0x7f0705f5;
  /**
   * Low part 0x5f6 = 1526. The setting_ fields hold 1526 through 1537.
   */
  public static final int setting_change_name_rl=0x7f0705f6;
  public static final int setting_change_passwd_rl=0x7f0705f7;
  public static final int setting_login_out_tv=0x7f0705f8;
  public static final int setting_push_management_rl=0x7f0705f9;
  public static final int setting_rl_about_us=0x7f0705fa;
  public static final int setting_rl_cache_clean=0x7f0705fb;
  public static final int setting_rl_contact_us=0x7f0705fc;
  public static final int setting_rl_feedback=0x7f0705fd;
  public static final int setting_rl_role=0x7f0705fe;
  public static final int setting_rl_role_line=0x7f0705ff;
  public static final int setting_rl_yinsi=0x7f070600;
  public static final int setting_tv_cache=0x7f070601;
  public static final int settlement_date_layout=0x7f070602;
  /**
   * 本期结算日期
   *
   */
  public static final int settlement_date_tv=0x7f070603;
  public static final int share_content=0x7f070604;
  public static final int share_grid=0x7f070605;
  public static final int share_text=0x7f070606;
  /**
   * Low part 0x607 = 1543. The sheet_tv_ fields run from here to sheet_tv_wechat_num at 1568.
   */
  public static final int sheet_tv_course_banlance=0x7f070607;
  public static final int sheet_tv_course_banlance_back=0x7f070608;
  public static final int sheet_tv_course_num=0x7f070609;
  public static final int sheet_tv_course_num_back=0x7f07060a;
  /**
   * 日期
   *
   */
  public static final int sheet_tv_day=0x7f07060b;
  public static final int sheet_tv_match_banlance=0x7f07060c;
  public static final int sheet_tv_match_banlance_back=0x7f07060d;
  public static final int sheet_tv_match_num=0x7f07060e;
  public static final int sheet_tv_match_num_back=0x7f07060f;
  public static final int sheet_tv_shop_banlance=0x7f070610;
  public static final int sheet_tv_shop_banlance_back=0x7f070611;
  public static final int sheet_tv_shop_num=0x7f070612;
  public static final int sheet_tv_shop_num_back=0x7f070613;
  public static final int sheet_tv_stadium_banlance=0x7f070614;
  public static final int sheet_tv_stadium_banlance_back=0x7f070615;
  public static final int sheet_tv_stadium_num=0x7f070616;
  public static final int sheet_tv_stadium_num_back=0x7f070617;
  /**
   * Low part 0x618 = 1560. sheet_tv_sum_back (1561), sheet_tv_sum_banlance (1562),
   * sheet_tv_sum_num (1563) and sheet_tv_sum_num_back (1564) follow, with bac before ban.
   */
  public static final int sheet_tv_sum=0x7f070618;
  public static final int sheet_tv_sum_back=0x7f070619;
  public static final int sheet_tv_sum_banlance=0x7f07061a;
  public static final int sheet_tv_sum_num=0x7f07061b;
  public static final int sheet_tv_sum_num_back=0x7f07061c;
  /**
   * vip余额
   *
   */
  public static final int sheet_tv_vip_banlance=0x7f07061d;
  public static final int sheet_tv_vip_num=0x7f07061e;
  public static final int sheet_tv_wechat_balance=0x7f07061f;
  public static final int sheet_tv_wechat_num=0x7f070620;
  public static final int shortcut=0x7f070621;
  public static final int showCustom=0x7f070622;
  public static final int showHome=0x7f070623;
  public static final int showTitle=0x7f070624;
  /**
   * Low part 0x625 = 1573. showTitle (1572) precedes it because uppercase T sorts below the
   * underscore.
   */
  public static final int show_iv_pic=0x7f070625;
  /**
   * Low part 0x626 = 1574. The sign_ fields run from here to sign_tv_weed_out at 1598.
   */
  public static final int sign_bill_layout=0x7f070626;
  public static final int sign_gridview=0x7f070627;
  public static final int sign_group_layout=0x7f070628;
  public static final int sign_iv_line=0x7f070629;
  public static final int sign_ll_container=0x7f07062a;
  public static final int sign_month_tv=0x7f07062b;
  public static final int sign_name_tv=0x7f07062c;
  public static final int sign_no_pay_tv=0x7f07062d;
  public static final int sign_pay_all_tv=0x7f07062e;
  public static final int sign_pay_money_tv=0x7f07062f;
  public static final int sign_pay_tv=0x7f070630;
  public static final int sign_payed_tv=0x7f070631;
  public static final int sign_phone_tv=0x7f070632;
  public static final int sign_price_tv=0x7f070633;
  public static final int sign_submit_tv=0x7f070634;
  public static final int sign_tv_des=0x7f070635;
  public static final int sign_tv_group=0x7f070636;
  public static final int sign_tv_group_num=0x7f070637;
  public static final int sign_tv_group_outline_num=0x7f070638;
  public static final int sign_tv_next_sign=0x7f070639;
  public static final int sign_tv_num=0x7f07063a;
  public static final int sign_tv_one_peopel=0x7f07063b;
  public static final int sign_tv_sign=0x7f07063c;
  public static final int sign_tv_two_peopel=0x7f07063d;
  public static final int sign_tv_weed_out=0x7f07063e;
  public static final int sina=0x7f07063f;
  public static final int single_comment_tv=0x7f070640;
  public static final int single_remind_layout=0x7f070641;
  public static final int singles_tv=0x7f070642;
  /**
   * Low part 0x643 = 1603. The site_ fields run from here to site_wifi_tv at 1647.
   */
  public static final int site_address_tv=0x7f070643;
  public static final int site_business_time_tv=0x7f070644;
  public static final int site_card_rl=0x7f070645;
  public static final int site_card_tv=0x7f070646;
  public static final int site_carpet_tv=0x7f070647;
  public static final int site_clay_tv=0x7f070648;
  public static final int site_desc_tv=0x7f070649;
  public static final int site_dressing_tv=0x7f07064a;
  public static final int site_eara_tv=0x7f07064b;
  public static final int site_equipment_tv=0x7f07064c;
  public static final int site_food_tv=0x7f07064d;
  public static final int site_grass_tv=0x7f07064e;
  public static final int site_hard_tv=0x7f07064f;
  public static final int site_id_rl=0x7f070650;
  public static final int site_id_tip=0x7f070651;
  public static final int site_id_tv=0x7f070652;
  public static final int site_img_del=0x7f070653;
  public static final int site_indoor_tv=0x7f070654;
  public static final int site_iv_add=0x7f070655;
  public static final int site_iv_img=0x7f070656;
  public static final int site_kit_tv=0x7f070657;
  public static final int site_lowest_price_tv=0x7f070658;
  public static final int site_name_tv=0x7f070659;
  public static final int site_ordinary_tv=0x7f07065a;
  public static final int site_outdoor_tv=0x7f07065b;
  public static final int site_parking_tv=0x7f07065c;
  public static final int site_phone_tv=0x7f07065d;
  public static final int site_price_tv=0x7f07065e;
  public static final int site_qualifi_rl=0x7f07065f;
  public static final int site_qualifi_tv=0x7f070660;
  public static final int site_service_ll=0x7f070661;
  public static final int site_service_tv=0x7f070662;
  public static final int site_shower_tv=0x7f070663;
  public static final int site_smart_tv=0x7f070664;
  public static final int site_space_ll=0x7f070665;
  public static final int site_space_tv=0x7f070666;
  public static final int site_stadium_type_ll=0x7f070667;
  public static final int site_stadium_type_tv=0x7f070668;
  public static final int site_storage_tv=0x7f070669;
  public static final int site_tv_add_tip=0x7f07066a;
  public static final int site_tv_agreement=0x7f07066b;
  public static final int site_type_ll=0x7f07066c;
  public static final int site_type_tv=0x7f07066d;
  public static final int site_vip_tv=0x7f07066e;
  public static final int site_wifi_tv=0x7f07066f;
  public static final int size_layout=0x7f070670;
  public static final int small_btn=0x7f070671;
  /**
   * 缩略图
   *
   */
  public static final int smallicon=0x7f070672;
  /**
   * Low part 0x673 = 1651. snackbar_text (1652) follows, then snap (1653).
   */
  public static final int snackbar_action=0x7f070673;
  public static final int snackbar_text=0x7f070674;
  public static final int snap=0x7f070675;
  public static final int spacer=0x7f070676;
  public static final int split_action_bar=0x7f070677;
  public static final int spread=0x7f070678;
  public static final int spread_inside=0x7f070679;
  /**
   * Low part 0x67a = 1658. src_in (1659) and src_over (1660) follow because a < i < o.
   */
  public static final int src_atop=0x7f07067a;
  public static final int src_in=0x7f07067b;
  public static final int src_over=0x7f07067c;
  /**
   * Low part 0x67d = 1661. The stadim_ names at 1661 to 1667 sort before the stadium_ names
   * because i sorts before i-u at the sixth letter.
   */
  public static final int stadim_info_bg_layout=0x7f07067d;
  /**
   * 开户按钮图标
   *
   */
  public static final int stadim_info_open_iv=0x7f07067e;
  /**
   * 场馆 开户
   *
   */
  public static final int stadim_info_open_layout=0x7f07067f;
  /**
   * 开户按钮
   *
   */
  public static final int stadim_info_open_on_layout=0x7f070680;
  /**
   * 开户状态
   *
   */
  public static final int stadim_info_open_on_status_tv=0x7f070681;
  /**
   * 开户状态
   *
   */
  public static final int stadim_info_open_status_tv=0x7f070682;
  /**
   * 开户提示
   *
   */
  public static final int stadim_info_open_tip_tv=0x7f070683;
  public static final int stadium_check_tv=0x7f070684;
  public static final int stadium_date_layout=0x7f070685;
  public static final int stadium_date_scrollview=0x7f070686;
  public static final int stadium_en_tip=0x7f070687;
  public static final int stadium_fragment_date_layout=0x7f070688;
  public static final int stadium_fragment_reser_iv=0x7f070689;
  public static final int stadium_fragment_title_tv=0x7f07068a;
  public static final int stadium_income_layout=0x7f07068b;
  public static final int stadium_income_tv=0x7f07068c;
  public static final int stadium_info_2_tv=0x7f07068d;
  public static final int stadium_info_layout=0x7f07068e;
  public static final int stadium_info_line=0x7f07068f;
  public static final int stadium_info_open_layout=0x7f070690;
  public static final int stadium_info_tip=0x7f070691;
  public static final int stadium_list=0x7f070692;
  public static final int stadium_name_tv=0x7f070693;
  public static final int stadium_order_num_tv=0x7f070694;
  public static final int stadium_phone_tv=0x7f070695;
  public static final int stadium_pie2_view=0x7f070696;
  public static final int stadium_pieview_layout=0x7f070697;
  public static final int stadium_play_type_tv=0x7f070698;
  /**
   * Low part 0x699 = 1689. stadium_price_tv (1690) follows under the prefix rule.
   */
  public static final int stadium_price=0x7f070699;
  public static final int stadium_price_tv=0x7f07069a;
  public static final int stadium_provinces_tv=0x7f07069b;
  public static final int stadium_select_date_layout=0x7f07069c;
  public static final int stadium_selected_cancle=0x7f07069d;
  public static final int stadium_selete_layout=0x7f07069e;
  public static final int stadium_state_tv=0x7f07069f;
  public static final int stadium_submit=0x7f0706a0;
  public static final int stadium_tel_tv=0x7f0706a1;
  public static final int stadium_time_tv=0x7f0706a2;
  public static final int stadium_tip=0x7f0706a3;
  public static final int stadium_title_layout=0x7f0706a4;
  public static final int stadium_title_tv=0x7f0706a5;
  public static final int stadium_top_layout=0x7f0706a6;
  public static final int stadium_type_tv=0x7f0706a7;
  /**
   * Low part 0x6a8 = 1704, decimal 2131166888. status_bar_latest_event_content (1705) follows
   * because r sorts before t.
   */
  public static final int start=0x7f0706a8;
  public static final int status_bar_latest_event_content=0x7f0706a9;
  public static final int status_tv=0x7f0706aa;
  public static final int sticky_scroll=0x7f0706ab;
  /**
   * 学生证
   *
   */
  public static final int student_card_must=0x7f0706ac;
  /**
   * 学生证
   *
   */
  public static final int student_card_must_text=0x7f0706ad;
  public static final int students_layout=0x7f0706ae;
  public static final int students_listview=0x7f0706af;
  public static final int submenuarrow=0x7f0706b0;
  public static final int submit_area=0x7f0706b1;
  public static final int submit_but=0x7f0706b2;
  public static final int submit_layout=0x7f0706b3;
  public static final int submit_tv=0x7f0706b4;
  public static final int sure_btn=0x7f0706b5;
  public static final int swipe=0x7f0706b6;
  /**
   * Low part 0x6b7 = 1719. tag (1720) follows because uppercase M sorts below lowercase g.
   */
  public static final int tabMode=0x7f0706b7;
  public static final int tag=0x7f0706b8;
  public static final int target_tip_tv=0x7f0706b9;
  public static final int team_layout=0x7f0706ba;
  public static final int team_name_tv=0x7f0706bb;
  public static final int team_result=0x7f0706bc;
  public static final int tempValue=0x7f0706bd;
  /**
   * Low part 0x6be = 1726. text2 (1727) follows, and textSpacerNoButtons (1728) and
   * textSpacerNoTitle (1729) come before text_layout (1730).
   */
  public static final int text=0x7f0706be;
  public static final int text2=0x7f0706bf;
  public static final int textSpacerNoButtons=0x7f0706c0;
  public static final int textSpacerNoTitle=0x7f0706c1;
  public static final int text_layout=0x7f0706c2;
  public static final int third_app_dl_progress_text=0x7f0706c3;
  public static final int third_app_dl_progressbar=0x7f0706c4;
  public static final int third_app_warn_text=0x7f0706c5;
  /**
   * Low part 0x6c6 = 1734. It sorts before tierliv_address (1735) because the underscore in tieri_
   * sorts below the l in tierl.
   */
  public static final int tieri_IV_tv=0x7f0706c6;
  /**
   * Low part 0x6c7 = 1735. It opens twenty tierliv_ fields holding 1735 through 1754.
   */
  public static final int tierliv_address=0x7f0706c7;
  public static final int tierliv_alternate_checkbox=0x7f0706c8;
  public static final int tierliv_alternate_tip_tv=0x7f0706c9;
  public static final int tierliv_cost=0x7f0706ca;
  public static final int tierliv_end_time=0x7f0706cb;
  public static final int tierliv_game_introduce=0x7f0706cc;
  public static final int tierliv_game_time=0x7f0706cd;
  public static final int tierliv_group_tip_tv=0x7f0706ce;
  public static final int tierliv_group_tv=0x7f0706cf;
  public static final int tierliv_level_layout=0x7f0706d0;
  public static final int tierliv_notice_tv=0x7f0706d1;
  public static final int tierliv_number_tip=0x7f0706d2;
  public static final int tierliv_number_tv=0x7f0706d3;
  public static final int tierliv_out_game_tip_tv=0x7f0706d4;
  public static final int tierliv_phone=0x7f0706d5;
  public static final int tierliv_players_layout=0x7f0706d6;
  public static final int tierliv_players_level_layout=0x7f0706d7;
  public static final int tierliv_refundable_time=0x7f0706d8;
  public static final int tierliv_start_time=0x7f0706d9;
  public static final int tierliv_title=0x7f0706da;
  public static final int time=0x7f0706db;
  public static final int tip_ll=0x7f0706dc;
  public static final int tip_tv=0x7f0706dd;
  /**
   * Low part 0x6de = 1758, decimal 2131166942. titleDividerNoCustom (1759) and titleLayout (1760)
   * follow before title_rl (1761), because uppercase sorts below the underscore.
   */
  public static final int title=0x7f0706de;
  public static final int titleDividerNoCustom=0x7f0706df;
  public static final int titleLayout=0x7f0706e0;
  public static final int title_rl=0x7f0706e1;
  public static final int title_template=0x7f0706e2;
  public static final int title_tv=0x7f0706e3;
  public static final int titleview=0x7f0706e4;
  public static final int toggle_button=0x7f0706e5;
  /**
   * Low part 0x6e6 = 1766. topPanel (1767) follows before top_layout (1768) for the same reason.
   */
  public static final int top=0x7f0706e6;
  public static final int topPanel=0x7f0706e7;
  public static final int top_layout=0x7f0706e8;
  public static final int top_tab_layout=0x7f0706e9;
  public static final int top_title_tv=0x7f0706ea;
  public static final int total_dollars_tip_tv=0x7f0706eb;
  public static final int total_hours_tv=0x7f0706ec;
  public static final int total_month_dollars_tv=0x7f0706ed;
  public static final int total_price=0x7f0706ee;
  public static final int total_year_dollars_tv=0x7f0706ef;
  public static final int touch_outside=0x7f0706f0;
  public static final int trading_tip_iv=0x7f0706f1;
  public static final int trading_tip_tv=0x7f0706f2;
  public static final int travel_list_listview=0x7f0706f3;
  public static final int travel_list_refreshview=0x7f0706f4;
  public static final int tuikuan_order_layout=0x7f0706f5;
  public static final int tuikuan_order_line=0x7f0706f6;
  public static final int tuikuan_order_text=0x7f0706f7;
  /**
   * Low part 0x6f8 = 1784, decimal 2131166968. tvNotice (1785) through tvTitle (1788) follow, then
   * the tv_ names from 1789, and tvpgName only at 2048.
   */
  public static final int tv=0x7f0706f8;
  public static final int tvNotice=0x7f0706f9;
  public static final int tvRightTitle=0x7f0706fa;
  public static final int tvTip=0x7f0706fb;
  public static final int tvTitle=0x7f0706fc;
  /**
   * Low part 0x6fd = 1789. tv_account (1790) follows because uppercase W sorts below lowercase a.
   */
  public static final int tv_Week=0x7f0706fd;
  public static final int tv_account=0x7f0706fe;
  public static final int tv_active=0x7f0706ff;
  public static final int tv_active_comment=0x7f070700;
  public static final int tv_add=0x7f070701;
  public static final int tv_all=0x7f070702;
  public static final int tv_all_gap=0x7f070703;
  public static final int tv_all_order=0x7f070704;
  public static final int tv_all_rank=0x7f070705;
  public static final int tv_amout=0x7f070706;
  public static final int tv_apply_order=0x7f070707;
  public static final int tv_apply_order1=0x7f070708;
  public static final int tv_area=0x7f070709;
  public static final int tv_baseline_duel=0x7f07070a;
  public static final int tv_baseline_multi_ball=0x7f07070b;
  public static final int tv_batting_average=0x7f07070c;
  public static final int tv_batting_max=0x7f07070d;
  public static final int tv_before=0x7f07070e;
  public static final int tv_before_submit=0x7f07070f;
  public static final int tv_book=0x7f070710;
  public static final int tv_book1=0x7f070711;
  public static final int tv_book_cost=0x7f070712;
  public static final int tv_cancel=0x7f070713;
  public static final int tv_card_reminder=0x7f070714;
  public static final int tv_card_reminder2=0x7f070715;
  public static final int tv_card_type=0x7f070716;
  public static final int tv_category=0x7f070717;
  public static final int tv_change=0x7f070718;
  public static final int tv_circle=0x7f070719;
  public static final int tv_city=0x7f07071a;
  public static final int tv_class=0x7f07071b;
  public static final int tv_class_age=0x7f07071c;
  public static final int tv_class_comment=0x7f07071d;
  public static final int tv_class_cost=0x7f07071e;
  /**
   * Low part 0x71f = 1823. tv_class_name1 through tv_class_name7 hold 1824 to 1830.
   */
  public static final int tv_class_name=0x7f07071f;
  public static final int tv_class_name1=0x7f070720;
  public static final int tv_class_name2=0x7f070721;
  public static final int tv_class_name3=0x7f070722;
  public static final int tv_class_name4=0x7f070723;
  public static final int tv_class_name5=0x7f070724;
  public static final int tv_class_name6=0x7f070725;
  public static final int tv_class_name7=0x7f070726;
  public static final int tv_class_phone=0x7f070727;
  public static final int tv_class_sex=0x7f070728;
  public static final int tv_class_time=0x7f070729;
  public static final int tv_class_type=0x7f07072a;
  public static final int tv_class_username=0x7f07072b;
  public static final int tv_clear=0x7f07072c;
  public static final int tv_close=0x7f07072d;
  public static final int tv_club_gap=0x7f07072e;
  public static final int tv_club_rank=0x7f07072f;
  public static final int tv_coach=0x7f070730;
  public static final int tv_code=0x7f070731;
  public static final int tv_comment=0x7f070732;
  public static final int tv_comment1=0x7f070733;
  public static final int tv_comment2=0x7f070734;
  public static final int tv_complete=0x7f070735;
  public static final int tv_confirm=0x7f070736;
  public static final int tv_content=0x7f070737;
  public static final int tv_content1=0x7f070738;
  public static final int tv_content2=0x7f070739;
  public static final int tv_count_average=0x7f07073a;
  public static final int tv_count_max=0x7f07073b;
  public static final int tv_course_punch=0x7f07073c;
  public static final int tv_create_time=0x7f07073d;
  public static final int tv_current=0x7f07073e;
  public static final int tv_current_price=0x7f07073f;
  public static final int tv_danwei=0x7f070740;
  public static final int tv_data=0x7f070741;
  public static final int tv_date=0x7f070742;
  public static final int tv_date1=0x7f070743;
  public static final int tv_delete=0x7f070744;
  public static final int tv_detail=0x7f070745;
  public static final int tv_details=0x7f070746;
  public static final int tv_doublehit=0x7f070747;
  public static final int tv_doublehit_count=0x7f070748;
  public static final int tv_empty1=0x7f070749;
  public static final int tv_empty2=0x7f07074a;
  public static final int tv_enable_submit=0x7f07074b;
  public static final int tv_forgetpwd=0x7f07074c;
  public static final int tv_getmsg=0x7f07074d;
  public static final int tv_goods_order=0x7f07074e;
  public static final int tv_goods_order1=0x7f07074f;
  public static final int tv_goods_phone=0x7f070750;
  public static final int tv_goods_price=0x7f070751;
  public static final int tv_goods_service=0x7f070752;
  public static final int tv_goods_sum=0x7f070753;
  public static final int tv_goods_type=0x7f070754;
  public static final int tv_highest_level=0x7f070755;
  public static final int tv_highlights=0x7f070756;
  public static final int tv_homeback=0x7f070757;
  public static final int tv_inside_balance=0x7f070758;
  public static final int tv_intergral=0x7f070759;
  /**
   * Low part 0x75a = 1882. tv_leave (1883) follows because uppercase W sorts below... only after
   * the shared tv_l, where a sorts before e.
   */
  public static final int tv_lastWeek=0x7f07075a;
  public static final int tv_leave=0x7f07075b;
  public static final int tv_leave2=0x7f07075c;
  public static final int tv_level=0x7f07075d;
  public static final int tv_match=0x7f07075e;
  public static final int tv_match_comment=0x7f07075f;
  public static final int tv_match_group=0x7f070760;
  public static final int tv_match_name=0x7f070761;
  public static final int tv_match_phone=0x7f070762;
  public static final int tv_match_project=0x7f070763;
  public static final int tv_match_type=0x7f070764;
  public static final int tv_match_username=0x7f070765;
  public static final int tv_max_speed=0x7f070766;
  public static final int tv_maxball_speed=0x7f070767;
  public static final int tv_mclass=0x7f070768;
  public static final int tv_memberType=0x7f070769;
  public static final int tv_member_balance=0x7f07076a;
  public static final int tv_member_name=0x7f07076b;
  public static final int tv_member_order=0x7f07076c;
  public static final int tv_member_order1=0x7f07076d;
  public static final int tv_member_order_type=0x7f07076e;
  public static final int tv_member_phone=0x7f07076f;
  public static final int tv_member_range=0x7f070770;
  public static final int tv_member_type=0x7f070771;
  public static final int tv_memo=0x7f070772;
  public static final int tv_mfinish=0x7f070773;
  public static final int tv_mfinish_time=0x7f070774;
  public static final int tv_min=0x7f070775;
  public static final int tv_mode=0x7f070776;
  public static final int tv_more=0x7f070777;
  public static final int tv_more_active=0x7f070778;
  public static final int tv_more_memo=0x7f070779;
  public static final int tv_more_paymethod=0x7f07077a;
  public static final int tv_msg=0x7f07077b;
  public static final int tv_mtarget=0x7f07077c;
  public static final int tv_mtarget_time=0x7f07077d;
  public static final int tv_my_activity=0x7f07077e;
  public static final int tv_my_match=0x7f07077f;
  public static final int tv_name=0x7f070780;
  public static final int tv_name2=0x7f070781;
  public static final int tv_next=0x7f070782;
  public static final int tv_nextWeek=0x7f070783;
  public static final int tv_nopunch=0x7f070784;
  public static final int tv_nopunch1=0x7f070785;
  public static final int tv_notice=0x7f070786;
  public static final int tv_num=0x7f070787;
  public static final int tv_ok=0x7f070788;
  public static final int tv_open=0x7f070789;
  public static final int tv_open_cost=0x7f07078a;
  public static final int tv_open_inside_balance=0x7f07078b;
  public static final int tv_open_member_type=0x7f07078c;
  public static final int tv_open_memberr_range=0x7f07078d;
  public static final int tv_open_pay=0x7f07078e;
  public static final int tv_open_tip=0x7f07078f;
  public static final int tv_openall=0x7f070790;
  public static final int tv_opendoor=0x7f070791;
  public static final int tv_order=0x7f070792;
  public static final int tv_order_number=0x7f070793;
  /**
   * 订单价格
   *
   */
  public static final int tv_order_price=0x7f070794;
  public static final int tv_order_status=0x7f070795;
  public static final int tv_other_order=0x7f070796;
  public static final int tv_other_order1=0x7f070797;
  public static final int tv_othter_bottom=0x7f070798;
  public static final int tv_pay=0x7f070799;
  public static final int tv_pay_mem_price=0x7f07079a;
  public static final int tv_pay_method=0x7f07079b;
  public static final int tv_pay_money=0x7f07079c;
  public static final int tv_pay_price=0x7f07079d;
  public static final int tv_pay_status=0x7f07079e;
  public static final int tv_paymethod=0x7f07079f;
  public static final int tv_person=0x7f0707a0;
  public static final int tv_phone=0x7f0707a1;
  public static final int tv_price=0x7f0707a2;
  public static final int tv_progress=0x7f0707a3;
  public static final int tv_qq=0x7f0707a4;
  public static final int tv_range=0x7f0707a5;
  public static final int tv_rank=0x7f0707a6;
  /**
   * Low part 0x7a7 = 1959. tv_rb_content (1960) follows because the digit 1 sorts below the
   * underscore.
   */
  public static final int tv_rb1_content=0x7f0707a7;
  public static final int tv_rb_content=0x7f0707a8;
  public static final int tv_realHour=0x7f0707a9;
  public static final int tv_recharge=0x7f0707aa;
  public static final int tv_reedit=0x7f0707ab;
  public static final int tv_refresh=0x7f0707ac;
  public static final int tv_refund=0x7f0707ad;
  public static final int tv_refused=0x7f0707ae;
  public static final int tv_regieter=0x7f0707af;
  public static final int tv_reply=0x7f0707b0;
  public static final int tv_reserve=0x7f0707b1;
  public static final int tv_see=0x7f0707b2;
  public static final int tv_select_clear=0x7f0707b3;
  public static final int tv_select_region=0x7f0707b4;
  public static final int tv_select_region_icon=0x7f0707b5;
  public static final int tv_sell=0x7f0707b6;
  public static final int tv_sell_cost=0x7f0707b7;
  public static final int tv_serve_average=0x7f0707b8;
  public static final int tv_serve_max=0x7f0707b9;
  public static final int tv_service_price=0x7f0707ba;
  public static final int tv_sina=0x7f0707bb;
  public static final int tv_smallsite_duel=0x7f0707bc;
  public static final int tv_smallsite_multi_ball=0x7f0707bd;
  public static final int tv_speed_average=0x7f0707be;
  public static final int tv_speed_max=0x7f0707bf;
  public static final int tv_stadium=0x7f0707c0;
  public static final int tv_stadium_comment=0x7f0707c1;
  public static final int tv_stadium_order=0x7f0707c2;
  public static final int tv_stadium_order1=0x7f0707c3;
  public static final int tv_stadium_rank=0x7f0707c4;
  public static final int tv_status=0x7f0707c5;
  public static final int tv_student_name=0x7f0707c6;
  public static final int tv_submit=0x7f0707c7;
  public static final int tv_submit_gray=0x7f0707c8;
  public static final int tv_sum=0x7f0707c9;
  public static final int tv_sum_price=0x7f0707ca;
  public static final int tv_sum_price1=0x7f0707cb;
  public static final int tv_target=0x7f0707cc;
  public static final int tv_target_price=0x7f0707cd;
  public static final int tv_tb1=0x7f0707ce;
  public static final int tv_tb2=0x7f0707cf;
  public static final int tv_tb3=0x7f0707d0;
  /**
   * Low part 0x7d1 = 2001. tv_time1 through tv_time7 hold 2002 to 2008.
   */
  public static final int tv_time=0x7f0707d1;
  public static final int tv_time1=0x7f0707d2;
  public static final int tv_time2=0x7f0707d3;
  public static final int tv_time3=0x7f0707d4;
  public static final int tv_time4=0x7f0707d5;
  public static final int tv_time5=0x7f0707d6;
  public static final int tv_time6=0x7f0707d7;
  public static final int tv_time7=0x7f0707d8;
  public static final int tv_tip=0x7f0707d9;
  public static final int tv_title=0x7f0707da;
  public static final int tv_today=0x7f0707db;
  public static final int tv_today_empty=0x7f0707dc;
  public static final int tv_train=0x7f0707dd;
  public static final int tv_train_duration=0x7f0707de;
  public static final int tv_train_times=0x7f0707df;
  public static final int tv_turnoff=0x7f0707e0;
  public static final int tv_turnon=0x7f0707e1;
  public static final int tv_type=0x7f0707e2;
  public static final int tv_unit=0x7f0707e3;
  public static final int tv_unit1=0x7f0707e4;
  public static final int tv_unit2=0x7f0707e5;
  public static final int tv_unit3=0x7f0707e6;
  public static final int tv_user=0x7f0707e7;
  public static final int tv_userType=0x7f0707e8;
  public static final int tv_user_type=0x7f0707e9;
  public static final int tv_username=0x7f0707ea;
  public static final int tv_verify=0x7f0707eb;
  /**
   * Low part 0x7ec = 2028. The order that follows is tv_view1 (2029), tv_view11 (2030), tv_view2
   * (2031), because the comparison is by character and not by numeric value.
   */
  public static final int tv_view=0x7f0707ec;
  public static final int tv_view1=0x7f0707ed;
  public static final int tv_view11=0x7f0707ee;
  public static final int tv_view2=0x7f0707ef;
  public static final int tv_view21=0x7f0707f0;
  public static final int tv_view3=0x7f0707f1;
  public static final int tv_view31=0x7f0707f2;
  public static final int tv_view4=0x7f0707f3;
  public static final int tv_view41=0x7f0707f4;
  public static final int tv_view5=0x7f0707f5;
  public static final int tv_view51=0x7f0707f6;
  public static final int tv_watch=0x7f0707f7;
  public static final int tv_watch2=0x7f0707f8;
  public static final int tv_wechat=0x7f0707f9;
  public static final int tv_whole=0x7f0707fa;
  public static final int tv_whole1=0x7f0707fb;
  public static final int tv_xian_coast=0x7f0707fc;
  /**
   * 限时卡
   *
   */
  public static final int tv_xian_name=0x7f0707fd;
  public static final int tv_year=0x7f0707fe;
  /**
   * Low part 0x7ff = 2047, the largest low part that fits below 0x800.
   */
  public static final int tv_yes=0x7f0707ff;
  /**
   * Low part 0x800 = 2048, decimal 2131167232. It comes after tv_yes because the underscore in tv_
   * sorts below the p in tvp.
   */
  public static final int tvpgName=0x7f070800;
  public static final int type_coach=0x7f070801;
  public static final int type_match=0x7f070802;
  public static final int type_stadium=0x7f070803;
  public static final int up=0x7f070804;
  public static final int upush_notification1=0x7f070805;
  public static final int upush_notification2=0x7f070806;
  /**
   * Low part 0x807 = 2055. url_2 through url_6 hold 2056 to 2060, and url_ok (2061) comes last
   * because digits sort below letters.
   */
  public static final int url_1=0x7f070807;
  public static final int url_2=0x7f070808;
  public static final int url_3=0x7f070809;
  public static final int url_4=0x7f07080a;
  public static final int url_5=0x7f07080b;
  public static final int url_6=0x7f07080c;
  public static final int url_ok=0x7f07080d;
  /**
   * Low part 0x80e = 2062. user_doubles_ranking_tv (2063) follows because uppercase L sorts below
   * the r in user.
   */
  public static final int useLogo=0x7f07080e;
  public static final int user_doubles_ranking_tv=0x7f07080f;
  public static final int user_integral1_tv=0x7f070810;
  public static final int user_integral2_tv=0x7f070811;
  public static final int user_level_tv=0x7f070812;
  public static final int user_name_tv=0x7f070813;
  public static final int user_phone_tv=0x7f070814;
  public static final int user_singles_ranking_tv=0x7f070815;
  public static final int user_type_tv=0x7f070816;
  public static final int user_url_iv=0x7f070817;
  /**
   * 错误原因
   *
   */
  public static final int verify_err_reason_tv=0x7f070818;
  public static final int verify_err_tip_tv=0x7f070819;
  public static final int verify_status_iv=0x7f07081a;
  public static final int verify_status_tip_tv=0x7f07081b;
  public static final int verify_status_tv=0x7f07081c;
  public static final int version_layout=0x7f07081d;
  public static final int version_textview=0x7f07081e;
  public static final int version_tv=0x7f07081f;
  /**
   * Low part 0x820 = 2080, decimal 2131167264. view1 through view4 (2081 to 2084) come before
   * view_line (2085).
   */
  public static final int view=0x7f070820;
  public static final int view1=0x7f070821;
  public static final int view2=0x7f070822;
  public static final int view3=0x7f070823;
  public static final int view4=0x7f070824;
  public static final int view_line=0x7f070825;
  public static final int view_line1=0x7f070826;
  public static final int view_line2=0x7f070827;
  public static final int view_offset_helper=0x7f070828;
  /**
   * Low part 0x829 = 2089. It follows view_offset_helper (2088) because the underscore sorts below
   * p.
   */
  public static final int viewpager=0x7f070829;
  public static final int webview=0x7f07082a;
  public static final int wechat=0x7f07082b;
  public static final int wechat_circle=0x7f07082c;
  public static final int weixin_layout=0x7f07082d;
  public static final int wheel_1=0x7f07082e;
  public static final int wheel_2=0x7f07082f;
  public static final int wheel_3=0x7f070830;
  public static final int wheel_4=0x7f070831;
  public static final int withText=0x7f070832;
  /**
   * Low part 0x833 = 2099. women_doubles_tv (2100) follows because woma sorts before wome.
   */
  public static final int woman_single_tv=0x7f070833;
  public static final int women_doubles_tv=0x7f070834;
  /**
   * Low part 0x835 = 2101. wrap_content (2102) follows under the prefix rule.
   */
  public static final int wrap=0x7f070835;
  public static final int wrap_content=0x7f070836;
  public static final int wv_address_province=0x7f070837;
  public static final int xianshika_check_iv=0x7f070838;
  public static final int xianshika_iv=0x7f070839;
  /**
   * 限时卡布局
   *
   */
  public static final int xianshika_layout=0x7f07083a;
  public static final int xianshika_line=0x7f07083b;
  public static final int xianshika_price_tv=0x7f07083c;
  /**
   * 限时卡购买提示
   *
   */
  public static final int xianshika_tip_layout=0x7f07083d;
  public static final int xianshika_tip_tv=0x7f07083e;
  public static final int xianshika_tv=0x7f07083f;
  /**
   * Low part 0x840 = 2112. xianshika_tv (2111) precedes it because xian sorts before xiao.
   */
  public static final int xiaofei_order_layout=0x7f070840;
  public static final int xiaofei_order_line=0x7f070841;
  public static final int xiaofei_order_text=0x7f070842;
  public static final int xlistview_footer_hint_textview=0x7f070843;
  public static final int xlistview_footer_progressbar=0x7f070844;
  public static final int xlistview_header_arrow=0x7f070845;
  public static final int xlistview_header_hint_textview=0x7f070846;
  public static final int xlistview_header_progressbar=0x7f070847;
  public static final int xlistview_header_text=0x7f070848;
  public static final int xlistview_header_time=0x7f070849;
  public static final int year_wv=0x7f07084a;
  public static final int yinsi_tv=0x7f07084b;
  public static final int yixiaofei_order_layout=0x7f07084c;
  public static final int yixiaofei_order_line=0x7f07084d;
  public static final int yixiaofei_order_text=0x7f07084e;
  public static final int yue_layout=0x7f07084f;
  /**
   * Low part 0x850 = 2128, decimal 2131165184 + 2128 = 2131167312, the highest value here.
   */
  public static final int zhifubao_layout=0x7f070850;
  
  /**
   * Being private, this constructor stops other classes from creating instances. Together with
   * final on the class, it keeps the type a pure holder of constants.
   */
  private R$id() {}
}
