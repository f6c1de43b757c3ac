/*
 * Gathers constants shared across the app: string keys and names, integer event, log-type and
 * payment codes, and a small enum. It also holds non-final static fields that act as process-wide
 * mutable state. Any class can read or overwrite these fields directly, and readers see the
 * initial default until a value is written, then whatever was written last.
 */
package com.talrera.constant;

public class MyConstants {
    /**
     * Unlike the key strings around it, DownLoadUrl is not final, so it starts equal to its own
     * name but can be overwritten at runtime for every reader.
     */
    public static String DownLoadUrl = "DownLoadUrl";
    public static final String VersionDot = "versionDot";
    public static final String ShareTips = "share_tips";
    public static final String KefuMsg = "kefu_m_c30";
    public static final String VersionInfo = "alwefjinfo";
    public static final String LastVerison = "latest_ver";
    public static final String PermissionTips = "permissiontips";
    public static final String NewmsgTip = "newmsgtip";
    public static final String PassUpdate = "pass_update";
    public static final String SoundControl = "sound_control";
    public static final String InviteCode = "ivt_cd";
    public static final String InviteQrCode = "ivt_qrcd";
    public static final String InviteQrCodeLocal = "invite_qrCode_local";
    public static final String InviteQrCode_NoId = "inviteqrcode_noid";
    public static final String InviteQrCodeUrl = "ivt_qrcd_url";
    public static final String ENVIRONMENT_SELECET = "environment_selecet";

    /**
     * Log-type codes form one contiguous run from 21 to 30, one value per name. The BAJI outcomes
     * take 23 to 27, after the two give-up codes and before the lebi, stock and machine codes.
     */
    public static final int LOGTYPE_OWN_GIVEUP = 21;
    public static final int LOGTYPE_TIME_OUT_GIVEUP = 22;
    public static final int LOGTYPE_BAJI_GIVEUP = 23;
    public static final int LOGTYPE_BAJI_SECCESS = 24;
    public static final int LOGTYPE_BAJI_TIME_OUT = 25;
    public static final int LOGTYPE_BAJI_SUCCESS_GIVIUP = 26;
    public static final int LOGTYPE_BAJI_SUCCESS_TIME_OUT = 27;
    public static final int LOGTYPE_NO_LEBI = 28;
    public static final int LOGTYPE_UNDERSTOCK = 29;
    public static final int LOGTYPE_MACHINE_EXCEPTION = 30;

    /**
     * Event codes are bare int values, so code that receives an event sees only the number and
     * never the constant name. Adding an event means picking a number that no receiver already
     * matches.
     */
    public static final int EVENT_MAIN_FLUSH = 1000;//主页刷新
    public static final int EVENT_WWJ_LIST_FLUSH = 1003;//玩玩机刷新数据
    public static final int EVENT_ENTERROOM_AGAIN = 1004;//重复进入房间
    public static final int EVENT_APP_UPDATE = 1008;//检测到软件更新
    public static final int EVENT_APP_IGNORE_UPDATE = 1009;//忽略软件更新
    public static final int EVENT_FUDAI_LEFT_TIME = 1010;//福袋剩余时间
    public static final int EVENT_ORDER_COMMIt = 1011;//购买成功
    public static final int EVENT_ADDR_DONE = 1031;//地址修改完成
    public static final int EVENT_WEB_CLOSE = 2006;//关闭当前webview的activity
    public static final int EVENT_ZHIBOJIAN_GUIDE_FINISH = 2052;//直播间上滑上线
    /**
     * 1.刚进入房间选择面板
     * 2.关闭面板,充值成功等刷新
     */
    public static final int REFRESH_AMOUNT = 2049;//刷新数量
    public static final int REFRESH_AVATAR = 2056;
    public static final int EVENT_REFRESH_WEB = 2023;//刷新H5
    public static final int EVENT_REFRESH_HOME_LIMIT = 2050;//刷新首页新人礼包
    public static final int EVENT_REFRESH_HOME_SIGN = 2051;//进入签到页面成功刷新首页
    public static final int EVENT_BIND_CLOSE = 2004;
    public static final int EVENT_LOGIN = 2002;
    /**
     * 支付宝支付取消
     */
    public static final int EVENT_ALIPAY_CANCEL = 2010;
    /**
     * 支付宝支付成功
     */
    public static final int EVENT_ALIPAY_SUCCESS = 2011;
    /**
     * 华为支付成功
     */
    public static final int EVENT_HUAWEI_PAY2 = 2009;
    public static final int EVENT_CANCEL_WXPAY = 2001;
    public static final int EVENT_ADDRESS_SELECT = 2059;//地址选择
    public static final int EVENT_CUCHONG_BAJI_SUCCESS =2053;//除虫霸皇吧唧成功
    public static final int EVENT_FREE_PURCHASE = 2054;//娃娃机超时免费
    public static final int EVENT_SHOW_FREE_PURCHASE_SUCCESS = 2055;//娃娃机超时免费

    /**
     * 娃娃机出现故障，显示tabhost
     */
    public static final int EVENT_SHOW_TABHOST = 2041;
    public static final int EVENT_HIDE_TABHOST = 2042;
    public static final int EVENT_SELECT_FINISH = 2044;
    public static final int EVENT_MAIN_FLUSH_ONLY_CURRENT = 2045;
    public static final int EVENT_FLUSH_CHIP_COUNT = 2046;
    public static final int EVENT_FLUSH_LOTTERY = 2047;
    public static final int EVENT_RELOAD_WEB = 2048;
    //刷新wap H5
    public static final int EVENT_REFRESH_SHOPMALL = 2063;
    //刷新用户信息
    public static final int EVENT_REFRESH_USERINFO = 2063;
    /**
     * 连接超时，需要重连
     */
    public static final int EVENT_NetWork_Change = 2021;
    public static final int EVENT_FLUSH_HOME = 2022;
    /**
     * 娃娃机收藏刷新
     */
    public static final int EVENT_FLUSH_COLLCETION = 2023;
    /**
     * 微信登陆重试的时候,最后一次弹出绑定手机界面,点击返回按钮直接退出登陆
     */
    public static final int EVENT_BIND_CLOSE_LAST = 2024;
    public static final int EVENT_MAINTAIN = 2015;
    public static final int EVENT_BAJI_ORDER_HANDLER = 2016;
    //全局弹窗开关
    public static final int EVENT_GLOBAL_NOTICE_SWITCH = 2025;
    public static final int EVENT_ROOM_DAILY_DIALOG = 2026;
    public static final int EVENT_MAIN_FLUSH_DOT_REFRESH = 2027;
    public static final int EVENT_VIVO_JUMP = 2029;
    public static final int EVENT_TimeLimit_Welfare = 2031;
    //退出登陆的时候刷新ui
    public static final int EVENT_LOGIN_OUT_REFRESH = 2033;
    public static final int EVENT_LOGIN_SUCCESS_REFRESH = 2032;
    //加群兑换 显示跳转微信之前的弹窗
    public static final int EVENT_JOIN_GROUP_EXCHANGE = 2038;
    /**
     * 用户选择wifi传输
     */
    public static final int EVENT_TYPE_CHANGE = 2057;
    public static final int EVENT_FLUSH_ORDER_LIST = 2057;
    public static final int EVENT_FLUSH_ORDER_LIST_FOR_SHOUHUO = 2058;
    public static final int EVENT_BIND_PHONE = 2062;
    public static final int EVENT_CLOSE_WX_ENTRY = 2099;//关闭微信登陆界面
    public static final int EVENT_GO_ON_REVERSE = 2064;//继续翻转
    public static final int EVENT_CHANGE_INDICATOR_BG = 2064;//修改指示器背景
    public static final int EVENT_CLOSE_PERMISSION = 2065;
    public static final int EVENT_SHOP_FLUSH = 2060;
    public static final int EVENT_ACCOUNT_FLUSH = 2061;
    /**
     * ACTIVE_ACCOUNT and MY_WELCOME_FROM are string names, not event numbers, even though they sit
     * among the event codes.
     */
    public static final String ACTIVE_ACCOUNT = "active_account";
    public static final String MY_WELCOME_FROM = "from_welcome_activity";

    /**
     * Payment channel codes step by 100 per channel. They are a separate numbering from what
     * Account.payWxType returns (1, 2, 3, 41) and what Account.payAliType returns (0, 28), so the
     * two sets must not be mixed.
     */
    public static final int PAY_WEIXIN = 100;
    public static final int PAY_ALIPAY = 200;
    public static final int PAY_HUAWEI = 300;
    /**
     * Float button identifiers are plain tokens with no prefix or scope, so each value has to stay
     * distinct from the other four.
     */
    public static final String FloatButtonHome = "main";
    public static final String FloatButtonSearch = "search";
    public static final String FloatButtonMall = "mall";
    public static final String FloatButtonCollection = "collection";
    public static final String FloatButtonPersonalCenter = "myinfo";
    public static final String IS_SHOW_GUIDE = "is_show_guide";
    // is_show_guide=0 显示巡查引导界面   为1的时候不显示巡查引导界面
    public static String CACHE_WEB_URL = "";// 如果status=1 使用此H5链接，如果status=0 使用buycoinUrl链接
    public static final String ACTION_OUTLOGIN = "action_outlogin";
    public static final String ACTION_RET = "action_rreett";
    public static final String REGISTER_OR_BACK_PURCHASE = "register_or_back_purchase";
    /**
     * Channel identifiers are domain-style strings, so any code comparing a channel value has to
     * match these exact texts.
     */
    public static final String CHANNEL_HUAWEI = "huaweidevice.com";
    public static final String CHANNEL_OPPO = "oppo.com";
    public static final String APPPRAISEDIALOG_APP_SUM = "apppraisedialog_app_sum";
    public static final String FIVE_STAR_PRAISE = "five_star_praise";
    public static final String MAIN_BANNER = "main_banner";
    public static final String MAIN_WWJ_ICON ="main_wawa_icon";
    public static final String MAIN_WWJ_TYPE ="main_wawa_type";
    public static final String MAIN_NOW_VERSION ="main_now_version";
    public static final String MAIN_WWJ ="main_wwj";
    public static final String MAIN_WWJ_ACT_REQUEST_TIME ="main_wwj_act_request_time";
    public static final String WAWA_SHOW_QUICK_CHARGE ="wawa_show_quick_charge";
    public static final String TIYANJI_HB ="tiyanji_hb";
    //主页 公告弹窗
    public static final String WAWA_OVER_ONE_DIALOG ="wawa_over_one_dialog";
    public static final String CHECK_STATEMENT_DIALOG ="check_statement_dialog";//已弹出 不再重复弹出
    public static final String NEW_VERSION_UPDATE ="new_version_update";
    public static final String SAVE_GET_ALL_WAWA_NICK_LIST_TIME ="save_get_all_wawa_nick_list_time";
    public static final String SAVE_First_Phone_Status_Permission = "SAVE_First_phone_status_Permission";//首次本地保存获取手机权限信息版本
    public static final String WWJ_MUSIC ="wwj_music";
    public static final String  IS_OPEN_GLOBAL_NOTICE ="is_open_global_notice";
    public static final String  IS_OPEN_CHANNEL_PUSH_TOKEN ="is_open_channel_push_token";
    public static final String  CHANNEL_PUSH_TOKEN ="channel_push_token";
    public static final String PUSH_TOKEN = "push_token";

    public static final String THEME_INFO = "theme_info";
    public static final String SAVE_SEARCH_DOLLS_RECORD_LIST = "save_search_dolls_record_list";//热词
    public static final String SAVE_SEARCH_DOLLS_LIST = "save_search_dolls_list";//搜索列表
    public static final String SAVE_SEARCH_DOLLS_Recommend_LIST = "save_search_dolls_recommend_list";//推荐列表


    public static final String SAVE_SENSITIVE_WORLD ="save_sensitive_world";//保存敏感词
    public static final String VerSensiWord ="_v_s_w_d";//敏感词版本号
    public static final String SAVE_MY_ACCOUNT_DATA ="save_my_account_data";

    /**
     * IMEI and IPV6IP start empty and are filled in at runtime. Because they are static and
     * non-final, one assignment replaces the value for the whole process.
     */
    public static String IMEI = "";
    public static String IPV6IP = "";

    /**
     * Postage and ISBUSINESS hold key-like strings yet are non-final, so reassigning either one
     * changes the string that every later reader uses.
     */
    public static String Postage ="postage";
    public static String ISBUSINESS ="isBusiness";
    /**
     * These connection settings keep their defaults until assigned: IM_HOST is empty, IM_PORT is 0
     * by int default, and DISPATCH_1 and DISPATCH_2 are null.
     */
    public static String IM_HOST ="";
    public static int IM_PORT;
    public static String DISPATCH_1;
    public static String DISPATCH_2;

    /**
     * One shared int for the whole process, starting at 0, so it records only the purchase state
     * written most recently.
     */
    public static int showBuySelectDialog =0;//1表示刚才购买成功 0表示 切出去后再切回来的

    /**
     * Unlike most keys here, it ends with an underscore, which suits use as a prefix joined to
     * another value.
     */
    public static final String YOUTH_MODE = "youth_mode_"; // 青少年模式
    public static final String USER_EXIT_ROOM = "user_exit_room";
    /**
     * Copied from DISPATCH_1 during class initialization, when DISPATCH_1 is still null, so
     * DISPATCH_ADDRESS starts out null. It holds its own reference: assigning DISPATCH_1 later
     * does not update it, so it has to be set separately.
     */
    public static String DISPATCH_ADDRESS = MyConstants.DISPATCH_1;
    /**
     * Non-final int starting at 1010. Any code can overwrite it, and the new value is then seen
     * process-wide.
     */
    public static int ReqBuyCoin = 1010;//领取优惠券状态
    /**
     * Starts empty; it is a non-final marker string shared by every reader.
     */
    public static String Home_Or_Box_Details_mark="";
    public static final String reqRecommendBox_cache = "reqRecommendBox_cache";
    //文件下载地址
    public static final String ApkUrl = "apk_url";
    public static final String USER_QIPAO_TIPS = "user_qipao_tips";//进入房间气泡点击提示 1 已经点击 0 未点击
    public static final String SAVE_duration = "save_duration";//本地时间和服务器时间差的保存


    /**
     * Non-final, so this agreement URL can be replaced at runtime, and every later reader then
     * gets the new address.
     */
    public static String AutoSendProtocolUrl = "https://delivery.example/h5DeliveryAgreement.html";

    /**
     * Starts empty. Since it is static and non-final, it holds only the last URL assigned.
     */
    public static String Push_Jump_Url  = "";//当推送 logictype=3 ， url不为空  点击推送需要跳转到 此url

    /**
     * Declared as a non-final key string, so unlike the final keys around it, it can be reassigned
     * at runtime.
     */
    public static String NEW_FIRST_USE_SHOW_GUIDE  = "new_first_use_show_guide";//=1的时候不显示新手引导

    /**
     * Declared smallest to largest, so ordinal and compareTo follow SMALL < MEDIUM < FULL.
     * Reordering the constants changes those comparisons.
     */
    public enum ScreenType{
        SMALL, MEDIUM, FULL
    }
}
