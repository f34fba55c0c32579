package com.hzy.tvmao.model.legacy.api;

import android.text.TextUtils;

import com.seldeno.config.SDKConfig;

/**
 * Server base and the URLs of the legacy API. The base is the host setting (the system property
 * sdk.server.url, else the host given to SDKConfig.setHost), read once here; HttpUtil re-bases
 * every URL on the current setting when it sends.
 */
public class Constants {
    static final String DEFAULT_HOST = "http://127.0.0.1:18080";

    public static boolean sUseHttps;

    public static final String URL_WEB_SITE_WITH_SCHEMA = currentHost();

    public static final String IR_INITCUSTOMER = URL_WEB_SITE_WITH_SCHEMA + "/m/initcustomer";
    public static final String UPDATE_USER_AVATAR = URL_WEB_SITE_WITH_SCHEMA + "/m/update_user_avatar";
    public static final String UPDATE_USER_INFO = URL_WEB_SITE_WITH_SCHEMA + "/m/update_user_info";
    public static final String URL_API_ADD_TVSHOWNUM = URL_WEB_SITE_WITH_SCHEMA + "/m/add_tvshownum";
    public static final String URL_API_ADD_WATCHCOUNT = URL_WEB_SITE_WITH_SCHEMA + "/m/add_watchcount";
    public static final String URL_API_AGREE_COMMENT = URL_WEB_SITE_WITH_SCHEMA + "/m/agree_comment";
    public static final String URL_API_AGREE_REVIEW = URL_WEB_SITE_WITH_SCHEMA + "/m/agree_review";
    public static final String URL_API_CHECK_LINEUP_UPGRADE = URL_WEB_SITE_WITH_SCHEMA + "/m/check_lineup_upgrade";
    public static final String URL_API_COMMENT = URL_WEB_SITE_WITH_SCHEMA + "/m/comment";
    public static final String URL_API_COMMENT_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/comment_list";
    public static final String URL_API_DRAMA_EPI = URL_WEB_SITE_WITH_SCHEMA + "/m/dramaepidata";
    public static final String URL_API_GETIRDATABYID = URL_WEB_SITE_WITH_SCHEMA + "/m/getirdatabyid";
    public static final String URL_API_GETIRDATABYID_TEST = URL_WEB_SITE_WITH_SCHEMA + "/m/testrc1";
    public static final String URL_API_GET_BROKEN_KEY_REMOTE_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/get_broken_key_remote_list";
    public static final String URL_API_GET_CITY_LINEUPLIST = URL_WEB_SITE_WITH_SCHEMA + "/m/citylineups";
    public static final String URL_API_GET_COUNTRY_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/get_country_list";
    public static final String URL_API_GET_DRAMA_DETAIL = URL_WEB_SITE_WITH_SCHEMA + "/m/dramadetail";
    public static final String URL_API_GET_DVBRS = URL_WEB_SITE_WITH_SCHEMA + "/m/dbvsremotes";
    public static final String URL_API_GET_GIONEE_TEST_KEY = URL_WEB_SITE_WITH_SCHEMA + "/m/singlekeytest";
    public static final String URL_API_GET_HOT_SEARCH = URL_WEB_SITE_WITH_SCHEMA + "/m/get_hot_search";
    public static final String URL_API_GET_MOVIE_DETAIL = URL_WEB_SITE_WITH_SCHEMA + "/m/moviedetail";
    public static final String URL_API_GET_OBJECT_COUNTER = URL_WEB_SITE_WITH_SCHEMA + "/m/objcounter";
    public static final String URL_API_GET_OBJECT_HEADDATA = URL_WEB_SITE_WITH_SCHEMA + "/m/objectheaddata";
    public static final String URL_API_GET_OBJECT_VOTES_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/get_object_votes_list";
    public static final String URL_API_GET_OBJECT_VOTE_DATA = URL_WEB_SITE_WITH_SCHEMA + "/m/get_object_vote_data";
    public static final String URL_API_GET_PLAYIMG_TIME = URL_WEB_SITE_WITH_SCHEMA + "/m/get_playimg_time";
    public static final String URL_API_GET_PROGRAM_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/programlist";
    public static final String URL_API_GET_SINGLE_IR_DATA = URL_WEB_SITE_WITH_SCHEMA + "/m/get_single_ir_data";
    public static final String URL_API_GET_SPORT_DETAIL = URL_WEB_SITE_WITH_SCHEMA + "/m/compdetail";
    public static final String URL_API_GET_STILLS_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/stillslist";
    public static final String URL_API_GET_TVCOLUMN_PERIODS = URL_WEB_SITE_WITH_SCHEMA + "/m/tvcsectiondata";
    public static final String URL_API_GET_TVCOLUMN_SUMAMARY = URL_WEB_SITE_WITH_SCHEMA + "/m/tvcolumndetail";
    public static final String URL_API_GET_TVWALLFAVLIST = URL_WEB_SITE_WITH_SCHEMA + "/m/get_tvwallfavlist";
    public static final String URL_API_GET_USER_INFO = URL_WEB_SITE_WITH_SCHEMA + "/m/get_user_info";
    public static final String URL_API_GET_VERSION_UPGRADE = URL_WEB_SITE_WITH_SCHEMA + "/m/get_version_upgrade";
    public static final String URL_API_LEARN = URL_WEB_SITE_WITH_SCHEMA + "/m/learn";
    public static final String URL_API_LINEUP = URL_WEB_SITE_WITH_SCHEMA + "/m/lineup";
    public static final String URL_API_LINEUPBYID = URL_WEB_SITE_WITH_SCHEMA + "/m/lineupbyid";
    public static final String URL_API_LINEUP_NO_IR = URL_WEB_SITE_WITH_SCHEMA + "/m/lineupnoir";
    public static final String URL_API_LOGIN = URL_WEB_SITE_WITH_SCHEMA + "/m/login";
    public static final String URL_API_OBJECT_PICURL = URL_WEB_SITE_WITH_SCHEMA + "/m/picurl";
    public static final String URL_API_OBJ_RATING = URL_WEB_SITE_WITH_SCHEMA + "/m/obj_rating";
    public static final String URL_API_OPERATOR_CITY = URL_WEB_SITE_WITH_SCHEMA + "/m/operator_city";
    public static final String URL_API_PLAYINGPROGRAM = URL_WEB_SITE_WITH_SCHEMA + "/m/playingprogram";
    public static final String URL_API_POST_ADD_CLASSICLINE = URL_WEB_SITE_WITH_SCHEMA + "/m/post_add_classicline";
    public static final String URL_API_POST_ADD_FAV = URL_WEB_SITE_WITH_SCHEMA + "/m/post_add_fav";
    public static final String URL_API_POST_AGREE_OBJECT = URL_WEB_SITE_WITH_SCHEMA + "/m/post_agree_object";
    public static final String URL_API_POST_AGREE_TAG = URL_WEB_SITE_WITH_SCHEMA + "/m/post_agree_tag";
    public static final String URL_API_POST_COMMENTV2 = URL_WEB_SITE_WITH_SCHEMA + "/m/post_commentv2";
    public static final String URL_API_POST_COMMENT_REPLY = URL_WEB_SITE_WITH_SCHEMA + "/m/post_comment_reply";
    public static final String URL_API_POST_DEL_FAV = URL_WEB_SITE_WITH_SCHEMA + "/m/post_del_fav";
    public static final String URL_API_POST_RCUSED = URL_WEB_SITE_WITH_SCHEMA + "/m/post_rcused";
    public static final String URL_API_POST_REPLY_TOPIC = URL_WEB_SITE_WITH_SCHEMA + "/m/post_reply_topic";
    public static final String URL_API_POST_USERACTION = URL_WEB_SITE_WITH_SCHEMA + "/m/post_useraction";
    public static final String URL_API_POST_VOTECREATE = URL_WEB_SITE_WITH_SCHEMA + "/m/post_votecreate";
    public static final String URL_API_POST_VOTEGREEN = URL_WEB_SITE_WITH_SCHEMA + "/m/post_votegreen";
    public static final String URL_API_PROGRAMDATA = URL_WEB_SITE_WITH_SCHEMA + "/m/programdata";
    public static final String URL_API_PROGRAMDATAEXTRA = URL_WEB_SITE_WITH_SCHEMA + "/m/programdataextra";
    public static final String URL_API_PROGRAMDETAIL = URL_WEB_SITE_WITH_SCHEMA + "/m/programdetail";
    public static final String URL_API_REGISTER = URL_WEB_SITE_WITH_SCHEMA + "/m/register";
    public static final String URL_API_REPLY_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/reply_list";
    public static final String URL_API_SAVE_IR = URL_WEB_SITE_WITH_SCHEMA + "/m/save_ir";
    public static final String URL_API_SAVE_LINEUP = URL_WEB_SITE_WITH_SCHEMA + "/m/save_lineup";
    public static final String URL_API_SEARCH = URL_WEB_SITE_WITH_SCHEMA + "/m/search";
    public static final String URL_API_SEARCH_CHANNEL = URL_WEB_SITE_WITH_SCHEMA + "/m/searchchannel";
    public static final String URL_API_SYNCUP_FAVCHANNEL = URL_WEB_SITE_WITH_SCHEMA + "/m/syncup_favchannel";
    public static final String URL_API_WATCH_COUNT = URL_WEB_SITE_WITH_SCHEMA + "/m/watch_count";
    public static final String URL_API_WATCH_NUMBER_COUNT = URL_WEB_SITE_WITH_SCHEMA + "/m/watch_number_count";
    public static final String URL_LOCATION_PATH = URL_WEB_SITE_WITH_SCHEMA + "/m/location_path";
    public static final String URl_API_GET_FAVOBJ_LIST = URL_WEB_SITE_WITH_SCHEMA + "/m/get_favobj_list";

    /**
     * The server base now in force, for example "http://127.0.0.1:18080".
     */
    static String currentHost() {
        String host = SDKConfig.getHOST();
        if (TextUtils.isEmpty(host)) {
            host = DEFAULT_HOST;
        } else if (!host.startsWith("http")) {
            host = "http://" + host.trim();
        }
        return System.getProperty("sdk.server.url", host);
    }
}
