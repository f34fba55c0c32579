/*
 * Builds the endpoint URLs of the program-information service from the host that SDKConfig
 * supplies. It also exposes static entry points that each fetch one kind of program, channel,
 * lineup or remote-control data. Every fetch method passes its IRequestResult through
 * RequestUtils.toControlCallback and hands the adapted callback to a controller. Default lineups
 * go to the shared DefaultLineupControl instance, and everything else goes to a new
 * PlayingProgramControl or ProgramInfoControl. The two replaceParams overloads stamp the "s" and
 * "channel" parameters onto a request, reading CHANNEL_FOR_APP at the moment of the call.
 */
package com.hzy.tvmao.control;

import com.hzy.tvmao.control.param.SearchPlayingParam;
import com.hzy.tvmao.interf.IRequestResult;
import com.seldeno.app.data.ChannelData;
import com.seldeno.app.data.CompetitionDetailData;
import com.seldeno.app.data.DefaultChannelList;
import com.seldeno.app.data.DramaDetailData;
import com.seldeno.app.data.DramaEpisodeData;
import com.seldeno.app.data.IrData;
import com.seldeno.app.data.MovieDetailData;
import com.seldeno.app.data.ObjectCounter;
import com.seldeno.app.data.ObjectHeadData;
import com.seldeno.app.data.PlayingProgramData;
import com.seldeno.app.data.SearchData;
import com.seldeno.app.data.StillsData;
import com.seldeno.app.data.TvcolumnDetailData;
import com.seldeno.app.data.TvcsectionData;
import com.seldeno.config.SDKConfig;
import com.seldeno.sdk.ir.RequestExecutor;
import com.seldeno.sdk.ir.RequestParams;

import java.util.HashMap;

public class KKSpecControl {


    /**
     * Read once when the class is initialised, so every URL below is fixed to the host SDKConfig
     * returned at that moment; a later change of host is not picked up by these constants.
     */
    private static final String URL_WEB_SITE_WITH_SCHEMA = SDKConfig.getKKSpecHOST();
    public static final String URL_API_OBJECT_PICURL =
            URL_WEB_SITE_WITH_SCHEMA + "/m/picurl"; // 获取节目图片信息
    public static final String URL_API_GET_OBJECT_HEADDATA =
            URL_WEB_SITE_WITH_SCHEMA + "/m/objectheaddata";//获取节目头部信息
    public static final String URL_API_GET_MOVIE_DETAIL =
            URL_WEB_SITE_WITH_SCHEMA + "/m/moviedetail";//获取电影信息
    public static final String URL_API_GET_DRAMA_DETAIL =
            URL_WEB_SITE_WITH_SCHEMA + "/m/dramadetail";//获取电视剧节目基本信息
    public static final String URL_API_GET_SPORT_DETAIL =
            URL_WEB_SITE_WITH_SCHEMA + "/m/compdetail";//获取体育节目基础信息
    public static final String URL_API_GET_TVCOLUMN_SUMAMARY =
            URL_WEB_SITE_WITH_SCHEMA + "/m/tvcolumndetail";//获取电视栏目基础信息
    public static final String URL_API_GET_TVCOLUMN_PERIODS =
            URL_WEB_SITE_WITH_SCHEMA + "/m/tvcsectiondata";//获取电视节目播出时间
    public static final String URL_API_DRAMA_EPI =
            URL_WEB_SITE_WITH_SCHEMA + "/m/dramaepidata";//获取电视剧节目选集
    public static final String URL_API_SEARCH_CHANNEL =
            URL_WEB_SITE_WITH_SCHEMA + "/m/searchchannel";//通过频道id获取频道信息
    public static final String URL_API_GETIRDATABYID_TEST =
            URL_WEB_SITE_WITH_SCHEMA + "/m/testrc1";
    public static final String URL_API_SEARCH_ALL = URL_WEB_SITE_WITH_SCHEMA + "/m/search";//搜索全部节目
    public static final String URL_API_PLAYINGPROGRAM = URL_WEB_SITE_WITH_SCHEMA + "/m/playingprogram";//获取当前时间正在播出的节目
    public static final String GET_LINEUP_DEFAULT = URL_WEB_SITE_WITH_SCHEMA + "/m/defaultchannels";//获取全部默认节目单
    public static final String URL_API_GET_OBJECT_COUNTER =
            URL_WEB_SITE_WITH_SCHEMA + "/m/objcounter";
    public static final String URL_API_GET_STILLS_LIST =
            URL_WEB_SITE_WITH_SCHEMA + "/m/stillslist";
    /**
     * Callback whose onParams does nothing, for callers that must supply a ParamsCallback but add
     * no parameters of their own.
     */
    public static class EmptyCallback implements RequestExecutor.ParamsCallback {
        @Override
        public void onParams(RequestParams p) {

        }
    }

    /**
     * Not final, so it can be reassigned at runtime; both replaceParams overloads read its current
     * value each time they run.
     */
    public static String CHANNEL_FOR_APP = "seldeno";

    /**
     * Mutates the given params in place and returns the same object so the call can be chained; it
     * forces the plain http protocol and overwrites any existing "s" or "channel" values.
     */
    public static RequestParams replaceParams(RequestParams p) {
        p.setProtocol(RequestParams.Protocol.http);
        p.putParam("s", "android-seldeno");
        p.putParam("channel", CHANNEL_FOR_APP);
        return p;
    }

    /**
     * Map form of the overload above: HashMap.put replaces existing "s" and "channel" entries, but
     * no protocol is set here, and the same map is returned.
     */
    public static HashMap<String, String> replaceParams(HashMap<String, String> p) {
        p.put("s", "android-seldeno");
        p.put("channel", CHANNEL_FOR_APP);

        return p;
    }
    /*
     * 获取节目单
     * */
    public static void getAllDefaultLineUps(int areaId, int brand, IRequestResult<com.seldeno.app.data.DefaultChannelList> listener) {

        // Unlike the methods below, this goes through the single DefaultLineupControl instance
        // rather than a freshly made controller.
        DefaultLineupControl.getInstance().loadDefaultLineups(areaId, brand, RequestUtils.toControlCallback(listener));
    }
    /**
     * 某个频道播放节目
     * */
    public static void getChannelPlayingProgram(SearchPlayingParam param, String channelId, IRequestResult<PlayingProgramData> callback) {

        // The parameter object is sent in its toString form, so that method decides what the
        // server receives; a null param throws before any request starts.
        new PlayingProgramControl().loadPlayingProgram(param.toString(),channelId,RequestUtils.toControlCallback(callback));

    }

    public static void getDetailHeadData(String objectId,short flag,int delayLoadCount,IRequestResult<ObjectHeadData> listener) {

        new ProgramInfoControl().loadDetailHeadData(objectId,flag,delayLoadCount, RequestUtils.toControlCallback(listener));
    }
    /**
     *获取电影基础信息
     * */
    public static void getMovieBaseData(String objectId, IRequestResult<MovieDetailData> listener) {

        // Each of these wrappers builds its own ProgramInfoControl instance per call and only
        // adapts the listener type.
        new ProgramInfoControl().loadMovieBaseData(objectId,RequestUtils.toControlCallback(listener));
    }
    /**
     *获取电视剧基础信息
     * */
    public static void getDramaBaseData(String objectId, IRequestResult<DramaDetailData> listener) {

        new ProgramInfoControl().loadDramaBaseData(objectId,RequestUtils.toControlCallback(listener));
    }
    /**
     *获取选集数据
     * */
    public static void getDramaEpiData(String objectId, int day, IRequestResult<DramaEpisodeData> listener) {

        // The day value is passed through with the object id without any range check here.
        new ProgramInfoControl().loadDramaEpisodes(objectId,day,RequestUtils.toControlCallback(listener));
    }
    /**
     *获取体育赛事数据
     * */
    public static void getSportsBaseData(String objectId, IRequestResult<CompetitionDetailData> listener) {

        new ProgramInfoControl().loadSportsBaseData(objectId,RequestUtils.toControlCallback(listener));
    }
    /**
     *获取综艺数据
     * */
    public static void getTVShowBaseData(String objectId, IRequestResult<com.seldeno.app.data.TvcolumnDetailData> listener) {

        new ProgramInfoControl().loadTvShowBaseData(objectId,RequestUtils.toControlCallback(listener));
    }
    /**
     *获取综艺数据
     * */
    public static void getTVShowSectionData(String objectId, IRequestResult<TvcsectionData> listener) {

        // Shares its description with getTVShowBaseData but asks for section data, delivered as
        // TvcsectionData rather than TvcolumnDetailData.
        new ProgramInfoControl().loadTvShowSectionData(objectId,RequestUtils.toControlCallback(listener));
    }
    /**
     * 通过频道id获取频道信息
     * */
    public static void getSearchChannelDataFromNet(String channelId,IRequestResult<ChannelData> listener) {
        new ProgramInfoControl().loadSearchChannelData(channelId,RequestUtils.toControlCallback(listener));
    }

    public static void getIrDataById_test(String irId,IRequestResult<IrData> listener) {
        // Routed through PlayingProgramControl rather than ProgramInfoControl, with the listener
        // receiving IrData.
        new PlayingProgramControl().loadControlData(irId,RequestUtils.toControlCallback(listener));
    }

    public static void getObjectPicUrl(String objectId, String size, String ftr, IRequestResult<String> listener) {
        new ProgramInfoControl().loadObjectPicUrl(objectId,size,ftr,RequestUtils.toControlCallback(listener));
    }

    public static void searchAllProgram(String keyword, boolean cb, IRequestResult<SearchData> listener) {
        // The keyword and cb flag go to loadDramaBaseDataByFlag, whose result is delivered to the
        // listener as SearchData.
        new ProgramInfoControl().loadDramaBaseDataByFlag(keyword,cb,RequestUtils.toControlCallback(listener));
    }
    /**
     * 获取统计数据
     * */
    public static void getCountData(short objectType, String objectId, IRequestResult<ObjectCounter> listener) {
        // Arguments are reordered here: the controller takes objectId first, then objectType.
        new ProgramInfoControl().loadCountData(objectId,objectType,RequestUtils.toControlCallback(listener));
    }
    /**
     * 获取电影图片列表
     * */
    public static void getStillsData(short objectType, String objectId, IRequestResult<StillsData> listener) {
        // Same reordering as getCountData: objectId first, then objectType.
        new ProgramInfoControl().loadStillsData(objectId,objectType,RequestUtils.toControlCallback(listener));
    }
}
