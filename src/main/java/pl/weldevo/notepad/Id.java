/*
 * Holds one flat table of named integer constants, one per view, dialog control, fragment,
 * navigation action, layout option word or tag key, and does nothing else. Callers read a value by
 * name, and the class keeps no state and runs no logic. The values run without a gap from
 * 0x7f0a0000 upward, one step per line, to 0x7f0a028c, so the 653 names get 653 distinct numbers.
 * Each field is a compile-time constant, so code that reads one copies the number into its own
 * class file and sees a change here only once that code is recompiled.
 */
package pl.weldevo.notepad;

/**
 * Final, so no subclass can add or shadow identifiers. Every field is static, so an instance holds
 * nothing of its own. Entries are laid out in string sort order of their names, and each value is
 * the one before plus one. Two rules follow: a value tells its position in that sorted list, and a
 * run of similar names has contiguous values only when nothing else sorts between them.
 */
public final class Id {
    /**
     * Upper-case names come before all lower-case ones because string sorting compares character
     * codes, and 'A' to 'Z' (65 to 90) sit below 'a' to 'z' (97 to 122). That is why this list
     * starts with ALT at the base value 0x7f0a0000.
     */
    public static final int ALT = 0x7f0a0000;
    public static final int BOTTOM_END = 0x7f0a0001;
    public static final int BOTTOM_START = 0x7f0a0002;
    public static final int CTRL = 0x7f0a0003;
    /**
     * CropOverlayView follows CTRL, not the reverse, because the second letters are compared by
     * code: 'T' is 84 and 'r' is 114. The sort is by raw character code, not case-insensitive.
     */
    public static final int CropOverlayView = 0x7f0a0004;
    public static final int CropProgressBar = 0x7f0a0005;
    public static final int FUNCTION = 0x7f0a0006;
    public static final int ImageView01 = 0x7f0a0007;
    /**
     * ImageView01 takes 0x7f0a0007 and ImageView_image takes 0x7f0a0008 because the first
     * differing characters are '0' (48) and '_' (95). The same rule puts digits ahead of
     * underscores throughout the table.
     */
    public static final int ImageView_image = 0x7f0a0008;
    public static final int META = 0x7f0a0009;
    public static final int SHIFT = 0x7f0a000a;
    public static final int SYM = 0x7f0a000b;
    public static final int TOP_END = 0x7f0a000c;
    public static final int TOP_START = 0x7f0a000d;
    /**
     * The sixteen aboutUs names run without a break from 0x7f0a000e to 0x7f0a001d, because nothing
     * else sorts between "aboutUs" prefixes. aboutUsFragment at 0x7f0a0014 sits inside that run,
     * mixed in with the widget names, so the range holds more than one kind of thing.
     */
    public static final int aboutUsAppTV = 0x7f0a000e;
    public static final int aboutUsBackBtn = 0x7f0a000f;
    public static final int aboutUsDividerAbout = 0x7f0a0010;
    public static final int aboutUsDividerPrivacy = 0x7f0a0011;
    public static final int aboutUsFacebookBtn = 0x7f0a0012;
    public static final int aboutUsFeedbackTV = 0x7f0a0013;
    public static final int aboutUsFragment = 0x7f0a0014;
    public static final int aboutUsImgIV = 0x7f0a0015;
    public static final int aboutUsPrivacyLinkTV = 0x7f0a0016;
    public static final int aboutUsTitleFollowTV = 0x7f0a0017;
    public static final int aboutUsTitlePrivacyTV = 0x7f0a0018;
    public static final int aboutUsTitleTV = 0x7f0a0019;
    public static final int aboutUsToolbar = 0x7f0a001a;
    public static final int aboutUsTwitterBtn = 0x7f0a001b;
    public static final int aboutUsWebBtn = 0x7f0a001c;
    public static final int aboutUsYoutubeBtn = 0x7f0a001d;
    public static final int accessibility_action_clickable_span = 0x7f0a001e;
    /**
     * The thirty-two accessibility_custom_action names fill 0x7f0a001f to 0x7f0a003e, but their
     * order is the string order of the suffixes, not the numeric order. _0 is 0x1f, _1 is 0x20,
     * _10 is 0x21 and _19 is 0x2a, then _2 is 0x2b, _20 is 0x2c, _3 is 0x36 and _9 is 0x3e. So the
     * first name plus 2 gives 0x21, which is _10, not _2. Code that wants action n has to name it
     * or hold its own table. It cannot add n to the first value.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a001f;
    public static final int accessibility_custom_action_1 = 0x7f0a0020;
    public static final int accessibility_custom_action_10 = 0x7f0a0021;
    public static final int accessibility_custom_action_11 = 0x7f0a0022;
    public static final int accessibility_custom_action_12 = 0x7f0a0023;
    public static final int accessibility_custom_action_13 = 0x7f0a0024;
    public static final int accessibility_custom_action_14 = 0x7f0a0025;
    public static final int accessibility_custom_action_15 = 0x7f0a0026;
    public static final int accessibility_custom_action_16 = 0x7f0a0027;
    public static final int accessibility_custom_action_17 = 0x7f0a0028;
    public static final int accessibility_custom_action_18 = 0x7f0a0029;
    public static final int accessibility_custom_action_19 = 0x7f0a002a;
    public static final int accessibility_custom_action_2 = 0x7f0a002b;
    public static final int accessibility_custom_action_20 = 0x7f0a002c;
    public static final int accessibility_custom_action_21 = 0x7f0a002d;
    public static final int accessibility_custom_action_22 = 0x7f0a002e;
    public static final int accessibility_custom_action_23 = 0x7f0a002f;
    public static final int accessibility_custom_action_24 = 0x7f0a0030;
    public static final int accessibility_custom_action_25 = 0x7f0a0031;
    public static final int accessibility_custom_action_26 = 0x7f0a0032;
    public static final int accessibility_custom_action_27 = 0x7f0a0033;
    public static final int accessibility_custom_action_28 = 0x7f0a0034;
    public static final int accessibility_custom_action_29 = 0x7f0a0035;
    public static final int accessibility_custom_action_3 = 0x7f0a0036;
    public static final int accessibility_custom_action_30 = 0x7f0a0037;
    public static final int accessibility_custom_action_31 = 0x7f0a0038;
    public static final int accessibility_custom_action_4 = 0x7f0a0039;
    public static final int accessibility_custom_action_5 = 0x7f0a003a;
    public static final int accessibility_custom_action_6 = 0x7f0a003b;
    public static final int accessibility_custom_action_7 = 0x7f0a003c;
    public static final int accessibility_custom_action_8 = 0x7f0a003d;
    public static final int accessibility_custom_action_9 = 0x7f0a003e;
    /**
     * action0 sorts ahead of action_bar because '0' (48) comes before '_' (95), which gives it
     * 0x7f0a003f and the action_bar names 0x40 onward.
     */
    public static final int action0 = 0x7f0a003f;
    public static final int action_bar = 0x7f0a0040;
    public static final int action_bar_activity_content = 0x7f0a0041;
    public static final int action_bar_container = 0x7f0a0042;
    public static final int action_bar_root = 0x7f0a0043;
    public static final int action_bar_spinner = 0x7f0a0044;
    public static final int action_bar_subtitle = 0x7f0a0045;
    public static final int action_bar_title = 0x7f0a0046;
    public static final int action_container = 0x7f0a0047;
    public static final int action_context_bar = 0x7f0a0048;
    /**
     * The six names of the form action_X_to_Y are interleaved with other action_ names by the
     * sort, so their values are not contiguous. They are 0x49, 0x4b, 0x4c and 0x4d here, and 0x54
     * and 0x55 further down. Any code that treats them as a range would pick up unrelated entries
     * such as action_divider at 0x4a.
     */
    public static final int action_createNoteFragment_to_drawFragment = 0x7f0a0049;
    public static final int action_divider = 0x7f0a004a;
    public static final int action_homeFragment_to_createNoteFragment = 0x7f0a004b;
    /**
     * This name differs from the one above only by a trailing 2, yet it has its own value,
     * 0x7f0a004c against 0x7f0a004b. A caller gets one or the other only by spelling the name
     * exactly. Nothing makes the two equal.
     */
    public static final int action_homeFragment_to_createNoteFragment2 = 0x7f0a004c;
    public static final int action_homeFragment_to_settingsFragment = 0x7f0a004d;
    public static final int action_image = 0x7f0a004e;
    public static final int action_menu_divider = 0x7f0a004f;
    public static final int action_menu_presenter = 0x7f0a0050;
    public static final int action_mode_bar = 0x7f0a0051;
    public static final int action_mode_bar_stub = 0x7f0a0052;
    public static final int action_mode_close_button = 0x7f0a0053;
    public static final int action_settingsFragment_to_aboutUsFragment = 0x7f0a0054;
    public static final int action_splashFragment_to_homeFragment = 0x7f0a0055;
    public static final int action_text = 0x7f0a0056;
    public static final int actions = 0x7f0a0057;
    public static final int activity_chooser_view_content = 0x7f0a0058;
    /**
     * The eleven ad_ names form an unbroken run, 0x7f0a0059 to 0x7f0a0063, since "ad_" sorts
     * before "add" ('_' is 95, 'd' is 100) and nothing else shares the prefix.
     */
    public static final int ad_advertiser = 0x7f0a0059;
    public static final int ad_attribution = 0x7f0a005a;
    public static final int ad_body = 0x7f0a005b;
    public static final int ad_call_to_action = 0x7f0a005c;
    public static final int ad_headline = 0x7f0a005d;
    public static final int ad_icon = 0x7f0a005e;
    public static final int ad_media = 0x7f0a005f;
    public static final int ad_price = 0x7f0a0060;
    public static final int ad_stars = 0x7f0a0061;
    public static final int ad_store = 0x7f0a0062;
    public static final int ad_view = 0x7f0a0063;
    public static final int add = 0x7f0a0064;
    public static final int adsBorderLayout = 0x7f0a0065;
    public static final int adsLayout = 0x7f0a0066;
    public static final int alertBottomSpace = 0x7f0a0067;
    public static final int alertDescriptionTV = 0x7f0a0068;
    public static final int alertNegativeBtn = 0x7f0a0069;
    public static final int alertPositiveBtn = 0x7f0a006a;
    public static final int alertTitle = 0x7f0a006b;
    public static final int alertTitleTV = 0x7f0a006c;
    /**
     * Short option words such as all, always, async and auto share the same numbering and the same
     * int type as the widget names around them. The compiler therefore accepts any of these
     * wherever a view constant is expected. Only the name tells the two apart.
     */
    public static final int all = 0x7f0a006d;
    public static final int always = 0x7f0a006e;
    public static final int appIconImageViewGdpr = 0x7f0a006f;
    public static final int appNameTextViewGdpr = 0x7f0a0070;
    public static final int async = 0x7f0a0071;
    public static final int auto = 0x7f0a0072;
    public static final int backgroundLoginPopup = 0x7f0a0073;
    public static final int backgroundView = 0x7f0a0074;
    public static final int barrier = 0x7f0a0075;
    public static final int beginning = 0x7f0a0076;
    public static final int bigPhoto = 0x7f0a0077;
    public static final int blocking = 0x7f0a0078;
    public static final int bottom = 0x7f0a0079;
    public static final int bottomBar = 0x7f0a007a;
    public static final int bottomBarGuideline = 0x7f0a007b;
    public static final int bottomBarIV = 0x7f0a007c;
    public static final int bottomSpaceGDPR = 0x7f0a007d;
    public static final int bottom_border_guideline = 0x7f0a007e;
    public static final int bottom_buttons_guideline = 0x7f0a007f;
    public static final int bottom_logo_guideline = 0x7f0a0080;
    public static final int browser_actions_header_text = 0x7f0a0081;
    public static final int browser_actions_menu_item_icon = 0x7f0a0082;
    public static final int browser_actions_menu_item_text = 0x7f0a0083;
    public static final int browser_actions_menu_items = 0x7f0a0084;
    public static final int browser_actions_menu_view = 0x7f0a0085;
    public static final int brushContainer = 0x7f0a0086;
    public static final int brushPickerTitleTV = 0x7f0a0087;
    public static final int brushSizeSB = 0x7f0a0088;
    public static final int brushSizeView = 0x7f0a0089;
    public static final int brushTransparencySB = 0x7f0a008a;
    /**
     * The camel-case button names, buttonBack at 0x8b through buttonYes at 0x95, all come before
     * the underscore ones starting with button_cancel at 0x96. After "button" each compares an
     * upper-case letter (at most 'Y', 89) with '_' (95). The pairs buttonNo at 0x8f and button_no
     * at 0x9a are separate values, so the names are not interchangeable.
     */
    public static final int buttonBack = 0x7f0a008b;
    public static final int buttonDelete = 0x7f0a008c;
    public static final int buttonDrawNote = 0x7f0a008d;
    public static final int buttonLockNote = 0x7f0a008e;
    public static final int buttonNo = 0x7f0a008f;
    public static final int buttonNoAds = 0x7f0a0090;
    public static final int buttonPanel = 0x7f0a0091;
    public static final int buttonPay = 0x7f0a0092;
    public static final int buttonPolicy = 0x7f0a0093;
    public static final int buttonSave = 0x7f0a0094;
    public static final int buttonYes = 0x7f0a0095;
    public static final int button_cancel = 0x7f0a0096;
    public static final int button_change_language_dismiss = 0x7f0a0097;
    public static final int button_change_language_ok = 0x7f0a0098;
    public static final int button_negative = 0x7f0a0099;
    public static final int button_no = 0x7f0a009a;
    public static final int button_ok = 0x7f0a009b;
    public static final int button_positive = 0x7f0a009c;
    public static final int button_rate_us_stars = 0x7f0a009d;
    /**
     * cancel, cancel_action and cancel_button hold three distinct consecutive values, 0x9e, 0x9f
     * and 0xa0. Choosing among them depends on the exact name, not on a shared meaning.
     */
    public static final int cancel = 0x7f0a009e;
    public static final int cancel_action = 0x7f0a009f;
    public static final int cancel_button = 0x7f0a00a0;
    public static final int center = 0x7f0a00a1;
    public static final int centerCrop = 0x7f0a00a2;
    public static final int centerInside = 0x7f0a00a3;
    public static final int center_horizontal = 0x7f0a00a4;
    public static final int center_vertical = 0x7f0a00a5;
    public static final int chains = 0x7f0a00a6;
    public static final int changePinBottomSpace = 0x7f0a00a7;
    public static final int changePinCancelBtn = 0x7f0a00a8;
    /**
     * The eleven changePin names run from 0x7f0a00a7 to 0x7f0a00b1. The new-value field is spelled
     * changePinNewEdit while its neighbours end in Input or Layout, so a lookup by naming pattern
     * would miss it.
     */
    public static final int changePinConfirmInput = 0x7f0a00a9;
    public static final int changePinConfirmLayout = 0x7f0a00aa;
    public static final int changePinIconIV = 0x7f0a00ab;
    public static final int changePinNewEdit = 0x7f0a00ac;
    public static final int changePinNewLayout = 0x7f0a00ad;
    public static final int changePinOldInput = 0x7f0a00ae;
    public static final int changePinOldPinLayout = 0x7f0a00af;
    public static final int changePinResetBtn = 0x7f0a00b0;
    public static final int changePinTitleTV = 0x7f0a00b1;
    public static final int checkbox = 0x7f0a00b2;
    public static final int checked = 0x7f0a00b3;
    public static final int checklist = 0x7f0a00b4;
    public static final int checklistIcIV = 0x7f0a00b5;
    public static final int checklistTextTV = 0x7f0a00b6;
    public static final int chip = 0x7f0a00b7;
    public static final int chip_group = 0x7f0a00b8;
    public static final int chronometer = 0x7f0a00b9;
    public static final int clear = 0x7f0a00ba;
    public static final int clear_text = 0x7f0a00bb;
    public static final int clip_horizontal = 0x7f0a00bc;
    public static final int clip_vertical = 0x7f0a00bd;
    public static final int collapseActionView = 0x7f0a00be;
    public static final int colorButtonsLL = 0x7f0a00bf;
    public static final int colorHex = 0x7f0a00c0;
    public static final int colorIndicator = 0x7f0a00c1;
    public static final int colorPicker = 0x7f0a00c2;
    /**
     * The five colorPickerColor nIV names are contiguous, 0xc3 to 0xc7, and they keep numeric
     * order because each suffix is a single digit. For n from 1 to 5 the value equals
     * colorPickerColor1IV plus (n minus 1). For example, n = 4 gives 0xc3 + 3 = 0xc6, which is
     * colorPickerColor4IV. That arithmetic holds only for this run as laid out.
     */
    public static final int colorPickerColor1IV = 0x7f0a00c3;
    public static final int colorPickerColor2IV = 0x7f0a00c4;
    public static final int colorPickerColor3IV = 0x7f0a00c5;
    public static final int colorPickerColor4IV = 0x7f0a00c6;
    public static final int colorPickerColor5IV = 0x7f0a00c7;
    /**
     * colorPickerColorCurrentIV lands right after the numbered five, at 0xc8, because 'C' (67)
     * sorts above '5' (53). An index of 6 in the formula above therefore reaches this entry, not a
     * sixth colour.
     */
    public static final int colorPickerColorCurrentIV = 0x7f0a00c8;
    public static final int colorPickerColorsLayout = 0x7f0a00c9;
    public static final int colorPickerTitleTV = 0x7f0a00ca;
    public static final int colorPickerView = 0x7f0a00cb;
    public static final int confirm_button = 0x7f0a00cc;
    public static final int container = 0x7f0a00cd;
    public static final int containerGDPRInfo = 0x7f0a00ce;
    public static final int containerNoNotesWarningCL = 0x7f0a00cf;
    public static final int content = 0x7f0a00d0;
    public static final int contentPanel = 0x7f0a00d1;
    public static final int coordinator = 0x7f0a00d2;
    public static final int createNoteFab = 0x7f0a00d3;
    public static final int createNoteFragment = 0x7f0a00d4;
    public static final int createNoteMainContainer = 0x7f0a00d5;
    /**
     * The thirteen createPin names span 0xd6 to 0xe2. createPinDialog at 0xda sits in the middle
     * of the widget names, not at either end, because its position comes only from the sort.
     */
    public static final int createPinBottomSpace = 0x7f0a00d6;
    public static final int createPinCancelBtn = 0x7f0a00d7;
    public static final int createPinConfirmEdit = 0x7f0a00d8;
    public static final int createPinConfirmLayout = 0x7f0a00d9;
    public static final int createPinDialog = 0x7f0a00da;
    public static final int createPinEmailInfoPopupCV = 0x7f0a00db;
    public static final int createPinEnterEmailInput = 0x7f0a00dc;
    public static final int createPinEnterEmailLayout = 0x7f0a00dd;
    public static final int createPinIconIV = 0x7f0a00de;
    public static final int createPinNewInput = 0x7f0a00df;
    public static final int createPinNewPinLayout = 0x7f0a00e0;
    public static final int createPinSetBtn = 0x7f0a00e1;
    public static final int createPinTitleTV = 0x7f0a00e2;
    public static final int crop = 0x7f0a00e3;
    public static final int cropImageView = 0x7f0a00e4;
    /**
     * The six crop_image_menu_ entries fill 0xe5 to 0xea in name order. The two flip directions
     * are at 0xe7 and 0xe8, and the two rotations are at 0xe9 and 0xea.
     */
    public static final int crop_image_menu_crop = 0x7f0a00e5;
    public static final int crop_image_menu_flip = 0x7f0a00e6;
    public static final int crop_image_menu_flip_horizontally = 0x7f0a00e7;
    public static final int crop_image_menu_flip_vertically = 0x7f0a00e8;
    public static final int crop_image_menu_rotate_left = 0x7f0a00e9;
    public static final int crop_image_menu_rotate_right = 0x7f0a00ea;
    public static final int custom = 0x7f0a00eb;
    public static final int customPanel = 0x7f0a00ec;
    public static final int cut = 0x7f0a00ed;
    public static final int date_picker_actions = 0x7f0a00ee;
    public static final int decor_content_parent = 0x7f0a00ef;
    public static final int default_activity_button = 0x7f0a00f0;
    public static final int deletePhotoImageView = 0x7f0a00f1;
    public static final int deleteTickItemGridImageView = 0x7f0a00f2;
    public static final int design_bottom_sheet = 0x7f0a00f3;
    public static final int design_menu_item_action_area = 0x7f0a00f4;
    public static final int design_menu_item_action_area_stub = 0x7f0a00f5;
    public static final int design_menu_item_text = 0x7f0a00f6;
    public static final int design_navigation_view = 0x7f0a00f7;
    public static final int dimensions = 0x7f0a00f8;
    public static final int direct = 0x7f0a00f9;
    public static final int disableHome = 0x7f0a00fa;
    public static final int divider_list_buttons = 0x7f0a00fb;
    public static final int divider_title_list = 0x7f0a00fc;
    /**
     * The fifteen draw names run from 0xfd to 0x10b. Colour buttons and tool icons are mixed
     * together by the sort: black 0xfd, blue 0xfe, red 0x101, green 0x104, purple 0x106, white
     * 0x10a and yellow 0x10b. The colour buttons cannot be walked as a range without also hitting
     * entries such as drawBrushIV at 0xff.
     */
    public static final int drawBlackBtn = 0x7f0a00fd;
    public static final int drawBlueBtn = 0x7f0a00fe;
    public static final int drawBrushIV = 0x7f0a00ff;
    public static final int drawClearBtnIV = 0x7f0a0100;
    public static final int drawColorRedBtn = 0x7f0a0101;
    public static final int drawColorsSV = 0x7f0a0102;
    public static final int drawFragment = 0x7f0a0103;
    public static final int drawGreenBtn = 0x7f0a0104;
    public static final int drawPickerBtnIV = 0x7f0a0105;
    public static final int drawPurpleBtn = 0x7f0a0106;
    public static final int drawRedoIV = 0x7f0a0107;
    public static final int drawSaveIV = 0x7f0a0108;
    public static final int drawUndoIV = 0x7f0a0109;
    public static final int drawWhiteBtn = 0x7f0a010a;
    public static final int drawYellowBtn = 0x7f0a010b;
    public static final int dropdown_menu = 0x7f0a010c;
    public static final int edit_query = 0x7f0a010d;
    public static final int emoticonImageView = 0x7f0a010e;
    public static final int end = 0x7f0a010f;
    public static final int endButtonsSpace = 0x7f0a0110;
    public static final int end_padder = 0x7f0a0111;
    public static final int enterAlways = 0x7f0a0112;
    public static final int enterAlwaysCollapsed = 0x7f0a0113;
    public static final int exitUntilCollapsed = 0x7f0a0114;
    public static final int expand_activities_button = 0x7f0a0115;
    public static final int expanded_menu = 0x7f0a0116;
    public static final int fab = 0x7f0a0117;
    public static final int fade = 0x7f0a0118;
    public static final int fill = 0x7f0a0119;
    public static final int fill_horizontal = 0x7f0a011a;
    public static final int fill_vertical = 0x7f0a011b;
    public static final int filled = 0x7f0a011c;
    public static final int filter_chip = 0x7f0a011d;
    public static final int fitCenter = 0x7f0a011e;
    public static final int fitToContents = 0x7f0a011f;
    public static final int fitXY = 0x7f0a0120;
    public static final int fixed = 0x7f0a0121;
    public static final int forever = 0x7f0a0122;
    public static final int fragment_container_view_tag = 0x7f0a0123;
    public static final int freeDrawView = 0x7f0a0124;
    public static final int galleryButton = 0x7f0a0125;
    public static final int gdprIconImageView = 0x7f0a0126;
    public static final int ghost_view = 0x7f0a0127;
    public static final int ghost_view_holder = 0x7f0a0128;
    public static final int glide_custom_view_target_tag = 0x7f0a0129;
    public static final int gone = 0x7f0a012a;
    public static final int group_divider = 0x7f0a012b;
    public static final int groups = 0x7f0a012c;
    /**
     * The number in each guideline name has no link to its value. The eleven names take 0x12d to
     * 0x137 one after another even though the suffixes skip from 30 to 42 and from 43 to 46. For
     * example, guideline46 is guideline30 plus 3, not plus 16.
     */
    public static final int guideline30 = 0x7f0a012d;
    public static final int guideline42 = 0x7f0a012e;
    public static final int guideline43 = 0x7f0a012f;
    public static final int guideline46 = 0x7f0a0130;
    public static final int guideline47 = 0x7f0a0131;
    public static final int guideline48 = 0x7f0a0132;
    public static final int guideline49 = 0x7f0a0133;
    public static final int guideline50 = 0x7f0a0134;
    public static final int guideline51 = 0x7f0a0135;
    public static final int guideline52 = 0x7f0a0136;
    public static final int guideline53 = 0x7f0a0137;
    public static final int guidelineIconTop = 0x7f0a0138;
    public static final int headerContainerLayout = 0x7f0a0139;
    public static final int headerInfoTextViewGdpr = 0x7f0a013a;
    public static final int hideable = 0x7f0a013b;
    public static final int home = 0x7f0a013c;
    public static final int homeAsUp = 0x7f0a013d;
    public static final int homeFragment = 0x7f0a013e;
    public static final int homeNoNotesSubTV = 0x7f0a013f;
    public static final int homeNoNotesWarningTV = 0x7f0a0140;
    public static final int horizontal_grid_view_item_rl = 0x7f0a0141;
    public static final int icon = 0x7f0a0142;
    public static final int icon_frame = 0x7f0a0143;
    public static final int icon_group = 0x7f0a0144;
    public static final int iconsContainerLayout = 0x7f0a0145;
    public static final int ifRoom = 0x7f0a0146;
    public static final int image = 0x7f0a0147;
    public static final int imageView = 0x7f0a0148;
    public static final int imageViewAddPhoto = 0x7f0a0149;
    public static final int imageViewChecklistItem = 0x7f0a014a;
    public static final int imageViewChecklistItemCheck = 0x7f0a014b;
    public static final int imageViewChecklistLine = 0x7f0a014c;
    public static final int imageViewClose = 0x7f0a014d;
    public static final int imageViewDelete = 0x7f0a014e;
    public static final int imageViewItemEmoticon = 0x7f0a014f;
    public static final int imageViewItemPhoto = 0x7f0a0150;
    public static final int imageViewItemReminder = 0x7f0a0151;
    public static final int imageViewItemSticker = 0x7f0a0152;
    public static final int imageViewLineChecklist = 0x7f0a0153;
    public static final int imageViewMenu = 0x7f0a0154;
    public static final int imageViewPhoto = 0x7f0a0155;
    public static final int imageViewRewardedAds = 0x7f0a0156;
    public static final int imageViewRewardedHeader = 0x7f0a0157;
    public static final int info = 0x7f0a0158;
    public static final int infoText = 0x7f0a0159;
    public static final int invisible = 0x7f0a015a;
    public static final int italic = 0x7f0a015b;
    public static final int item = 0x7f0a015c;
    public static final int itemBG = 0x7f0a015d;
    public static final int item_touch_helper_previous_elevation = 0x7f0a015e;
    public static final int labeled = 0x7f0a015f;
    public static final int landSpaceHeaderBottom = 0x7f0a0160;
    public static final int landSpaceHeaderTop = 0x7f0a0161;
    public static final int landscapeButtonsContainer = 0x7f0a0162;
    public static final int largeLabel = 0x7f0a0163;
    public static final int layoutContent = 0x7f0a0164;
    public static final int layoutHomeContainer = 0x7f0a0165;
    public static final int layoutMain = 0x7f0a0166;
    public static final int layoutMenu = 0x7f0a0167;
    public static final int left = 0x7f0a0168;
    public static final int left_vertical_guideline = 0x7f0a0169;
    public static final int line1 = 0x7f0a016a;
    public static final int line3 = 0x7f0a016b;
    public static final int linearLayoutBottom = 0x7f0a016c;
    public static final int linearLayoutContainer = 0x7f0a016d;
    public static final int linearLayoutTop = 0x7f0a016e;
    public static final int listMode = 0x7f0a016f;
    public static final int list_item = 0x7f0a0170;
    public static final int loader_root = 0x7f0a0171;
    public static final int lockItemAcceptTVBtn = 0x7f0a0172;
    public static final int lockItemBottomSpace = 0x7f0a0173;
    public static final int lockItemCancelTVBtn = 0x7f0a0174;
    public static final int lockItemDescriptionTV = 0x7f0a0175;
    public static final int lockItemIconIV = 0x7f0a0176;
    public static final int lockItemTitleTV = 0x7f0a0177;
    public static final int masked = 0x7f0a0178;
    /**
     * The thirty mdtp_ names form one unbroken block, 0x179 to 0x196, since nothing else begins
     * with those letters. Inside it the order is by name, so date and time entries are
     * interleaved.
     */
    public static final int mdtp_am_label = 0x7f0a0179;
    public static final int mdtp_ampm_layout = 0x7f0a017a;
    public static final int mdtp_animator = 0x7f0a017b;
    public static final int mdtp_cancel = 0x7f0a017c;
    public static final int mdtp_center_view = 0x7f0a017d;
    public static final int mdtp_date_picker_day = 0x7f0a017e;
    public static final int mdtp_date_picker_header = 0x7f0a017f;
    public static final int mdtp_date_picker_month = 0x7f0a0180;
    public static final int mdtp_date_picker_month_and_day = 0x7f0a0181;
    public static final int mdtp_date_picker_year = 0x7f0a0182;
    public static final int mdtp_day_picker_selected_date_layout = 0x7f0a0183;
    public static final int mdtp_done_background = 0x7f0a0184;
    public static final int mdtp_hour_space = 0x7f0a0185;
    public static final int mdtp_hours = 0x7f0a0186;
    public static final int mdtp_minutes = 0x7f0a0187;
    public static final int mdtp_minutes_space = 0x7f0a0188;
    public static final int mdtp_month_text_view = 0x7f0a0189;
    public static final int mdtp_next_month_arrow = 0x7f0a018a;
    public static final int mdtp_ok = 0x7f0a018b;
    public static final int mdtp_pm_label = 0x7f0a018c;
    public static final int mdtp_previous_month_arrow = 0x7f0a018d;
    public static final int mdtp_seconds = 0x7f0a018e;
    public static final int mdtp_seconds_space = 0x7f0a018f;
    public static final int mdtp_separator = 0x7f0a0190;
    public static final int mdtp_separator_seconds = 0x7f0a0191;
    public static final int mdtp_time_display = 0x7f0a0192;
    public static final int mdtp_time_display_background = 0x7f0a0193;
    public static final int mdtp_time_picker = 0x7f0a0194;
    public static final int mdtp_time_picker_dialog = 0x7f0a0195;
    public static final int mdtp_time_picker_header = 0x7f0a0196;
    public static final int media_actions = 0x7f0a0197;
    public static final int message = 0x7f0a0198;
    public static final int middle = 0x7f0a0199;
    public static final int middleDividerHeaderGdpr = 0x7f0a019a;
    public static final int mini = 0x7f0a019b;
    public static final int month_grid = 0x7f0a019c;
    public static final int month_navigation_bar = 0x7f0a019d;
    public static final int month_navigation_fragment_toggle = 0x7f0a019e;
    public static final int month_navigation_next = 0x7f0a019f;
    public static final int month_navigation_previous = 0x7f0a01a0;
    public static final int month_title = 0x7f0a01a1;
    /**
     * The twenty mtrl_ names fill 0x1a2 to 0x1b5 with no foreign entry between them, ordered by
     * the rest of each name.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0a01a2;
    public static final int mtrl_calendar_days_of_week = 0x7f0a01a3;
    public static final int mtrl_calendar_frame = 0x7f0a01a4;
    public static final int mtrl_calendar_main_pane = 0x7f0a01a5;
    public static final int mtrl_calendar_months = 0x7f0a01a6;
    public static final int mtrl_calendar_selection_frame = 0x7f0a01a7;
    public static final int mtrl_calendar_text_input_frame = 0x7f0a01a8;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a01a9;
    public static final int mtrl_card_checked_layer_id = 0x7f0a01aa;
    public static final int mtrl_child_content_container = 0x7f0a01ab;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a01ac;
    public static final int mtrl_picker_fullscreen = 0x7f0a01ad;
    public static final int mtrl_picker_header = 0x7f0a01ae;
    public static final int mtrl_picker_header_selection_text = 0x7f0a01af;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a01b0;
    public static final int mtrl_picker_header_toggle = 0x7f0a01b1;
    public static final int mtrl_picker_text_input_date = 0x7f0a01b2;
    public static final int mtrl_picker_text_input_range_end = 0x7f0a01b3;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a01b4;
    public static final int mtrl_picker_title_text = 0x7f0a01b5;
    public static final int multiply = 0x7f0a01b6;
    public static final int nav_controller_view_tag = 0x7f0a01b7;
    public static final int navigation_graph = 0x7f0a01b8;
    public static final int navigation_header_container = 0x7f0a01b9;
    /**
     * This is the one entry placed outside name order: it sits between navigation_header_container
     * (0x1b9) and never (0x1bb). Its value is still the next step, 0x1ba. So along the whole table
     * the values keep rising by exactly one per line, while sorted-name order holds everywhere
     * except at this line.
     */
    public static final int weldevoAdImageView = 0x7f0a01ba;
    public static final int never = 0x7f0a01bb;
    public static final int noInternetBottomSpace = 0x7f0a01bc;
    public static final int noInternetCancelTVBtn = 0x7f0a01bd;
    public static final int noInternetIconIV = 0x7f0a01be;
    public static final int noInternetTitleTV = 0x7f0a01bf;
    public static final int noScroll = 0x7f0a01c0;
    public static final int none = 0x7f0a01c1;
    public static final int normal = 0x7f0a01c2;
    public static final int note = 0x7f0a01c3;
    /**
     * noteColorImageView through noteTextTV run from 0x1c4 to 0x1cc, directly after the bare name
     * note at 0x1c3. noteText (0x1cb) and noteTextTV (0x1cc) are separate values despite the
     * shared stem.
     */
    public static final int noteColorImageView = 0x7f0a01c4;
    public static final int noteConstraintLayout = 0x7f0a01c5;
    public static final int noteEditText = 0x7f0a01c6;
    public static final int noteEditorCardView = 0x7f0a01c7;
    public static final int noteEditorLayout = 0x7f0a01c8;
    public static final int noteIcIV = 0x7f0a01c9;
    public static final int noteRecyclerView = 0x7f0a01ca;
    public static final int noteText = 0x7f0a01cb;
    public static final int noteTextTV = 0x7f0a01cc;
    public static final int notification_background = 0x7f0a01cd;
    public static final int notification_main_column = 0x7f0a01ce;
    public static final int notification_main_column_container = 0x7f0a01cf;
    public static final int off = 0x7f0a01d0;
    public static final int offlinePrivacyPolicyTextView = 0x7f0a01d1;
    public static final int ok = 0x7f0a01d2;
    public static final int on = 0x7f0a01d3;
    public static final int onTouch = 0x7f0a01d4;
    public static final int outline = 0x7f0a01d5;
    public static final int oval = 0x7f0a01d6;
    public static final int packed = 0x7f0a01d7;
    public static final int padlockImageView = 0x7f0a01d8;
    public static final int parallax = 0x7f0a01d9;
    public static final int parent = 0x7f0a01da;
    public static final int parentPanel = 0x7f0a01db;
    public static final int parent_matrix = 0x7f0a01dc;
    public static final int password_toggle = 0x7f0a01dd;
    public static final int peekHeight = 0x7f0a01de;
    public static final int percent = 0x7f0a01df;
    public static final int photoButton = 0x7f0a01e0;
    public static final int photosRecyclerView = 0x7f0a01e1;
    public static final int pickerTitleTextView = 0x7f0a01e2;
    public static final int pin = 0x7f0a01e3;
    public static final int prefBackButtonIV = 0x7f0a01e4;
    public static final int progress_circular = 0x7f0a01e5;
    public static final int progress_horizontal = 0x7f0a01e6;
    public static final int radio = 0x7f0a01e7;
    public static final int radio_button_select_language = 0x7f0a01e8;
    /**
     * The seven rateUs names fill 0x1e9 to 0x1ef. rateUsFragmentsAppNameTextView comes last
     * because after "rateUsFragment" it compares 's' (115) with upper-case letters that top out at
     * 'Y' (89).
     */
    public static final int rateUsFragmentAskForRateTextView = 0x7f0a01e9;
    public static final int rateUsFragmentIconImageView = 0x7f0a01ea;
    public static final int rateUsFragmentLaterTextView = 0x7f0a01eb;
    public static final int rateUsFragmentNoTextView = 0x7f0a01ec;
    public static final int rateUsFragmentTitleTextView = 0x7f0a01ed;
    public static final int rateUsFragmentYesTextView = 0x7f0a01ee;
    public static final int rateUsFragmentsAppNameTextView = 0x7f0a01ef;
    public static final int rectangle = 0x7f0a01f0;
    /**
     * The recyclerView names with upper-case continuations (0x1f1 to 0x1f4) come first, then
     * recyclerView_languages (0x1f5), then recycler_view (0x1f6). This follows the rule that
     * upper-case letters sort below '_', and 'V' (86) below '_' (95).
     */
    public static final int recyclerViewGridNotes = 0x7f0a01f1;
    public static final int recyclerViewItemChecklist = 0x7f0a01f2;
    public static final int recyclerViewPickerItems = 0x7f0a01f3;
    public static final int recyclerViewTopGuideline = 0x7f0a01f4;
    public static final int recyclerView_languages = 0x7f0a01f5;
    public static final int recycler_view = 0x7f0a01f6;
    public static final int reminderImageView = 0x7f0a01f7;
    public static final int rewardsTitleTV = 0x7f0a01f8;
    public static final int right = 0x7f0a01f9;
    public static final int right_icon = 0x7f0a01fa;
    public static final int right_side = 0x7f0a01fb;
    public static final int right_vertical_guideline = 0x7f0a01fc;
    public static final int rotateImageView = 0x7f0a01fd;
    public static final int rounded = 0x7f0a01fe;
    public static final int saveImageView = 0x7f0a01ff;
    public static final int save_non_transition_alpha = 0x7f0a0200;
    public static final int save_overlay_view = 0x7f0a0201;
    public static final int scale = 0x7f0a0202;
    public static final int screen = 0x7f0a0203;
    public static final int scroll = 0x7f0a0204;
    public static final int scrollIndicatorDown = 0x7f0a0205;
    public static final int scrollIndicatorUp = 0x7f0a0206;
    public static final int scrollView = 0x7f0a0207;
    public static final int scrollable = 0x7f0a0208;
    /**
     * searchBarET (0x209) and searchBtnIV (0x20a) come before the ten search_ names, which fill
     * 0x20b to 0x214. The two camel-case names are therefore not part of that block.
     */
    public static final int searchBarET = 0x7f0a0209;
    public static final int searchBtnIV = 0x7f0a020a;
    public static final int search_badge = 0x7f0a020b;
    public static final int search_bar = 0x7f0a020c;
    public static final int search_button = 0x7f0a020d;
    public static final int search_close_btn = 0x7f0a020e;
    public static final int search_edit_frame = 0x7f0a020f;
    public static final int search_go_btn = 0x7f0a0210;
    public static final int search_mag_icon = 0x7f0a0211;
    public static final int search_plate = 0x7f0a0212;
    public static final int search_src_text = 0x7f0a0213;
    public static final int search_voice_btn = 0x7f0a0214;
    public static final int seekbar = 0x7f0a0215;
    public static final int seekbar_value = 0x7f0a0216;
    public static final int select_dialog_listview = 0x7f0a0217;
    public static final int selected = 0x7f0a0218;
    public static final int selectionTick = 0x7f0a0219;
    /**
     * The eight sendEmail and sendMail names span 0x21a to 0x221. sendMailTitleTV is last because
     * 'M' sorts after 'E', even though it belongs with the others.
     */
    public static final int sendEmailBottomSpace = 0x7f0a021a;
    public static final int sendEmailCancelTVBtn = 0x7f0a021b;
    public static final int sendEmailDescriptionTV = 0x7f0a021c;
    public static final int sendEmailIconIV = 0x7f0a021d;
    public static final int sendEmailInputET = 0x7f0a021e;
    public static final int sendEmailInputLayout = 0x7f0a021f;
    public static final int sendEmailSentTVBtn = 0x7f0a0220;
    public static final int sendMailTitleTV = 0x7f0a0221;
    public static final int settingsFragment = 0x7f0a0222;
    public static final int sheet = 0x7f0a0223;
    public static final int shortcut = 0x7f0a0224;
    public static final int showCustom = 0x7f0a0225;
    public static final int showHome = 0x7f0a0226;
    public static final int showTitle = 0x7f0a0227;
    public static final int skipCollapsed = 0x7f0a0228;
    public static final int slide = 0x7f0a0229;
    public static final int smallLabel = 0x7f0a022a;
    public static final int snackbar_action = 0x7f0a022b;
    public static final int snackbar_text = 0x7f0a022c;
    public static final int snap = 0x7f0a022d;
    public static final int snapMargins = 0x7f0a022e;
    public static final int spacer = 0x7f0a022f;
    public static final int spinner = 0x7f0a0230;
    public static final int splashFragment = 0x7f0a0231;
    public static final int split_action_bar = 0x7f0a0232;
    public static final int spread = 0x7f0a0233;
    public static final int spread_inside = 0x7f0a0234;
    public static final int src_atop = 0x7f0a0235;
    public static final int src_in = 0x7f0a0236;
    public static final int src_over = 0x7f0a0237;
    public static final int standard = 0x7f0a0238;
    public static final int start = 0x7f0a0239;
    public static final int startButtonsSpace = 0x7f0a023a;
    public static final int status_bar_latest_event_content = 0x7f0a023b;
    public static final int stickerImageView = 0x7f0a023c;
    public static final int stretch = 0x7f0a023d;
    public static final int subIcon = 0x7f0a023e;
    public static final int submenuarrow = 0x7f0a023f;
    public static final int submit_area = 0x7f0a0240;
    public static final int switchWidget = 0x7f0a0241;
    public static final int tabMode = 0x7f0a0242;
    /**
     * The eight tag_ keys are contiguous, 0x243 to 0x24a. tagsChipGroup follows at 0x24b because
     * '_' (95) comes before 's' (115).
     */
    public static final int tag_accessibility_actions = 0x7f0a0243;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0244;
    public static final int tag_accessibility_heading = 0x7f0a0245;
    public static final int tag_accessibility_pane_title = 0x7f0a0246;
    public static final int tag_screen_reader_focusable = 0x7f0a0247;
    public static final int tag_transition_group = 0x7f0a0248;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0249;
    public static final int tag_unhandled_key_listeners = 0x7f0a024a;
    public static final int tagsChipGroup = 0x7f0a024b;
    public static final int tagsInputField = 0x7f0a024c;
    public static final int tagsLinearLayout = 0x7f0a024d;
    public static final int test_checkbox_android_button_tint = 0x7f0a024e;
    public static final int test_checkbox_app_button_tint = 0x7f0a024f;
    public static final int text = 0x7f0a0250;
    public static final int text2 = 0x7f0a0251;
    public static final int textAlpha = 0x7f0a0252;
    public static final int textEnd = 0x7f0a0253;
    public static final int textSpacerNoButtons = 0x7f0a0254;
    public static final int textSpacerNoTitle = 0x7f0a0255;
    public static final int textStart = 0x7f0a0256;
    public static final int textViewButtonPositive = 0x7f0a0257;
    public static final int textViewChecklistItem = 0x7f0a0258;
    public static final int textViewDateAndTime = 0x7f0a0259;
    public static final int textViewRewardDescription = 0x7f0a025a;
    public static final int textView_choose_language_title = 0x7f0a025b;
    /**
     * The two translation_info_content names take 0x25c and 0x25d in suffix order. Their title
     * entry follows at 0x25e, since "title" sorts after "content".
     */
    public static final int textView_translation_info_content1 = 0x7f0a025c;
    public static final int textView_translation_info_content2 = 0x7f0a025d;
    public static final int textView_translation_info_title = 0x7f0a025e;
    public static final int textWidth = 0x7f0a025f;
    public static final int text_input_end_icon = 0x7f0a0260;
    public static final int text_input_start_icon = 0x7f0a0261;
    public static final int textinput_counter = 0x7f0a0262;
    public static final int textinput_error = 0x7f0a0263;
    public static final int textinput_helper_text = 0x7f0a0264;
    public static final int tickContainerGridMenu = 0x7f0a0265;
    public static final int time = 0x7f0a0266;
    public static final int title = 0x7f0a0267;
    public static final int titleDividerNoCustom = 0x7f0a0268;
    public static final int titleSourcePickerDialog = 0x7f0a0269;
    public static final int title_template = 0x7f0a026a;
    public static final int toolbarPrefsBackgroundIV = 0x7f0a026b;
    public static final int top = 0x7f0a026c;
    public static final int topMenuLayout = 0x7f0a026d;
    public static final int topPanel = 0x7f0a026e;
    public static final int top_border_guideline = 0x7f0a026f;
    public static final int top_buttons_guideline = 0x7f0a0270;
    public static final int touch_outside = 0x7f0a0271;
    public static final int transition_current_scene = 0x7f0a0272;
    public static final int transition_layout_save = 0x7f0a0273;
    public static final int transition_position = 0x7f0a0274;
    public static final int transition_scene_layoutid_cache = 0x7f0a0275;
    public static final int transition_transform = 0x7f0a0276;
    public static final int unchecked = 0x7f0a0277;
    public static final int uniform = 0x7f0a0278;
    public static final int unlabeled = 0x7f0a0279;
    /**
     * The eight unlockNote names occupy 0x27a to 0x281 without interruption, ordered by the part
     * after the shared prefix.
     */
    public static final int unlockNoteBottomSpace = 0x7f0a027a;
    public static final int unlockNoteCancelTVBtn = 0x7f0a027b;
    public static final int unlockNoteIconIV = 0x7f0a027c;
    public static final int unlockNoteInputET = 0x7f0a027d;
    public static final int unlockNoteInputLayout = 0x7f0a027e;
    public static final int unlockNoteRemindCL = 0x7f0a027f;
    public static final int unlockNoteRemindTV1 = 0x7f0a0280;
    public static final int unlockNoteScanFingerTV = 0x7f0a0281;
    public static final int up = 0x7f0a0282;
    public static final int useLogo = 0x7f0a0283;
    public static final int useWithoutAdsTV = 0x7f0a0284;
    public static final int view_offset_helper = 0x7f0a0285;
    public static final int visible = 0x7f0a0286;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0287;
    public static final int webViewButtonsSpace = 0x7f0a0288;
    public static final int webViewGdpr = 0x7f0a0289;
    public static final int withText = 0x7f0a028a;
    public static final int wrap = 0x7f0a028b;
    /**
     * This is the last and highest value, 0x28c above the base. That is 652 steps from 0x7f0a0000,
     * matching the 653 names in the table.
     */
    public static final int wrap_content = 0x7f0a028c;

    /**
     * The constructor is empty and public. Because every member is static, a new instance carries
     * no data, and the constants are reached through the class name whether or not one exists.
     */
    public Id() {
    }
}
