/*
 * Declares the app's HTTP API as a Retrofit service interface. Each abstract method maps to one
 * relative endpoint path, and its annotations bind the arguments into the query string, a path
 * segment or a request body. Retrofit builds the implementation at runtime and resolves every path
 * against the base URL of the Retrofit instance that creates it. Callers run the returned Call
 * once, either synchronously with execute or asynchronously with enqueue. Most replies are parsed
 * into BaseEntity around a bean, and a few come back as a bare type. The interface holds no state,
 * so identifiers such as sessionId, dollId or orderNo must be passed in by the caller on each
 * call.
 */
package com.talrera.net;

import com.talrera.bean.ActivitySignRewardEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.ConfirmOrderVo;
import com.talrera.bean.CouponBean;
import com.talrera.bean.Data;
import com.talrera.bean.DollOrderInfoEntity;
import com.talrera.bean.DriveTrafficInfo;
import com.talrera.bean.FansEntity;
import com.talrera.bean.FloatIconBean;
import com.talrera.bean.FreeRoomInfo;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.GlobalNoticeData;
import com.talrera.bean.HighlightEntity;
import com.talrera.bean.LogisticWrap;
import com.talrera.bean.MainBaseDolls;
import com.talrera.bean.MyCenterMenuEntity;
import com.talrera.bean.MyInfoBanner;
import com.talrera.bean.OrderDetailInfo;
import com.talrera.bean.OrderListBean;
import com.talrera.bean.PayTypeEntity;
import com.talrera.bean.PersonaAvatarEntity;
import com.talrera.bean.PersonalCenterEntity;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.SignEntity;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.TopicInfo;
import com.talrera.bean.TownEntity;
import com.talrera.bean.UserConversionInfo;
import com.talrera.bean.address.Address;
import com.talrera.bean.address.RegionWrap;
import com.talrera.bean.chip.DollChipListInfo;
import com.talrera.bean.chip.RoomChipInfo;
import com.talrera.bean.live.LikeInfo;
import com.talrera.bean.live.LivePreviewInfo;
import com.talrera.bean.live.LiveReverseInfo;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.AudienceBaseInfo;
import com.talrera.bean.other.DollsCatchRecordEntity;
import com.talrera.bean.other.DollsDetailsEntity;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.bean.other.FastPurchaseInfo;
import com.talrera.bean.other.FirstGameWindow;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.GiveUpKeepEntity;
import com.talrera.bean.other.HoldMachine;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.other.LuckyBagInfo;
import com.talrera.bean.other.MachineInfo;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.MarketBannerInfo;
import com.talrera.bean.other.MixDollDetail;
import com.talrera.bean.other.MyLeBiBean;
import com.talrera.bean.other.NewAppealInfo;
import com.talrera.bean.other.PlayTypeEntity;
import com.talrera.bean.other.QRCodeBaseInfo;
import com.talrera.bean.other.RecommendInfo;
import com.talrera.bean.other.ReserveBaseInfo;
import com.talrera.bean.other.ReserveCountInfo;
import com.talrera.bean.other.ResultInfo;
import com.talrera.bean.other.ScRcordBean;
import com.talrera.bean.other.ShangChiBean;
import com.talrera.bean.other.SharedBean;
import com.talrera.bean.other.TomorrowWelfareInfo;
import com.talrera.bean.other.WaWaListBaseData;
import com.talrera.bean.other.WxFeedBackInfo;
import com.talrera.bean.other.YuyueInfo;
import com.talrera.bean.shop.HomeGoodsTypeBase;
import com.talrera.bean.shop.MainWrap;
import com.talrera.bean.shop.ShopIconInfo;
import com.talrera.bean.shop.ShopListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method needs exactly one HTTP method annotation, and every parameter needs a binding
 * annotation. Otherwise Retrofit throws IllegalArgumentException when it parses the method, which
 * happens on first use unless eager validation is on.
 */
public interface DollService {

    @GET("activity/sign/activitySign")
    Call<BaseEntity<SignEntity>> getNewUserSign();

    /**
     * Retrofit leaves out any query parameter whose argument is null. Passing a null imei
     * therefore sends only signId=… rather than an empty imei= entry.
     */
    @GET("activity/sign/activitySignReward")
    Call<BaseEntity<ActivitySignRewardEntity>> getActivitySignReward(@Query("signId") String signId, @Query("imei") String imei);

    /**
     * Uses the same path and parameters as changeHead below. The two differ only in how the reply
     * is typed: here the payload is read as a String.
     */
    @GET("user/user/update")
    Call<BaseEntity<String>> changeAvatarOrNick(@Query("type") String type, @Query("value") String value);

    /**
     * The raw BaseEntity has no type argument, so callers can inspect the wrapper but get no
     * declared type for its payload.
     */
    @GET("user/user/update")
    Call<BaseEntity> changeHead(@Query("type") String type, @Query("value") String value);

    /**
     * Switch data is parsed into the nested Data.SwitchData type, not the full Data that login
     * returns.
     */
    @GET("user/user/control")
    Call<BaseEntity<Data.SwitchData>> reqSwitchData();

    /**
     * 第三方登录
     *
     * @param map
     * @return
     */
    @POST("user/login/thirdLogin")
    Call<BaseEntity<Data>> login(@Body HashMap<String, String> map);

    /**
     * Logoff takes a userId, while logOut below takes a sessionId, and the two call different
     * paths under user/.
     */
    @GET("user/user/logout")
    Call<BaseEntity<JSONObject>> logoff(@Query("userId") String userId);

    @GET("user/login/outLogin")
    Call<BaseEntity<JSONObject>> logOut(@Query("sessionId") String sessionId);

    /**
     * Same path, key and response type as getMixDollDetails. For a given dollId, either method
     * builds an identical request.
     */
    @GET("show/room/mixDollInfo")
    Call<BaseEntity<MixDollDetail.Data>> reqChooseDollList(@Query("dollId") String dollId);

    /**
     * 获取套娃的选择
     */
    @GET("order/order/userChooseMixDoll")
    Call<BaseBean> getUserChooseMixDoll(@Query("catchId") String catchId, @Query("chooseId") String chooseId);

    @GET("show/room/mixDollInfo")
    Call<BaseEntity<MixDollDetail.Data>> getMixDollDetails(@Query("dollId") String dollId);

    /**
     * Shares show/room/list with reqWaWaListData but pages by a start offset and also sends
     * sessionId. Because start and pageSize are primitive ints, they are always present, for
     * example start=0&pageSize=20.
     */
    @GET("show/room/list")
    Call<BaseEntity<WaWaListBaseData>> getWaWaData(@Query("sessionId") String sessionId,
                                                   @Query("start") int start, @Query("pageSize") int pageSize,
                                                   @Query("dollId") String dollId);

    /**
     * Pages by pageNo instead of start. Retrofit appends query parameters in declaration order, so
     * the URL begins with dollId.
     */
    @GET("show/room/list")
    Call<BaseEntity<WaWaListBaseData>> reqWaWaListData(@Query("dollId") String dollId,
                                                       @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * type is sent exactly as given; the interface places no limit on its value.
     */
    @GET("user/collect/update")
    Call<BaseEntity<JSONObject>> collect(@Query("dollId") String dollId, @Query("type") int type);

    /**
     * home/productType is also declared by reqHomeGoodType. The same reply is parsed into
     * ShopIconInfo here and into HomeGoodsTypeBase there, so each bean holds only the fields it
     * declares.
     */
    @GET("home/productType")
    Call<BaseEntity<ShopIconInfo>> reqShopIcon();

    @GET("home/productRecommend")
    Call<BaseEntity<ShopListInfo>> reqShopList(@Query("productTypeId") String productTypeId,
                                               @Query("buyType") int buyType,
                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * productTypeId is an int here but a String in reqShopSecondList, which calls the same path.
     * Both are rendered as text, so 5 and "5" produce the same productTypeId=5.
     */
    @GET("home/getProductList")
    Call<BaseEntity<MainWrap>> reqShopListData(@Query("productTypeId") int productTypeId,
                                                @Query("index") int index,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);

    /**
     * Same endpoint as reqShopIcon, but with a different result bean.
     */
    @GET("home/productType")
    Call<BaseEntity<HomeGoodsTypeBase>> reqHomeGoodType();

    /**
     * Adds actId to the home/getProductList query. A null actId or productTypeId is dropped from
     * the URL, while buyType, pageNo and pageSize are always sent.
     */
    @GET("home/getProductList")
    Call<BaseEntity<ShopListInfo>> reqShopSecondList(@Query("productTypeId") String productTypeId,
                                                     @Query("actId") String actId,
                                                     @Query("buyType") int buyType,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("pageSize") int pageSize);


    /**
     * The Java parameter is spelled adrressId, but the wire name comes from the annotation, so the
     * server receives addressId.
     */
    @GET("user/address/addressInfo")
    Call<BaseEntity<Address>> getAddrInfo(@Query("addressId") String adrressId);

    /**
     * Keyed by orderNo, the same key that reqOrderDetail uses.
     */
    @GET("order/confirmGoods")
    Call<BaseEntity<JSONObject>> confirmOrder(@Query("orderNo") String orderNo);

    /**
     * Fetches the chip list for one doll. mergeDollChip below sends a request for the same dollId
     * on a separate path.
     */
    @GET("order/order/scrapDolls")
    Call<BaseEntity<DollChipListInfo>> reqDollChipList(@Query("dollId") String dollId);

    @GET("order/order/mergeScrap")
    Call<BaseEntity<JSONObject>> mergeDollChip(@Query("dollId") String dollId);

    @GET("show/popUp/closeRegisterAward")
    Call<BaseEntity<JSONObject>> closeRegisterAward();

    @GET("show/popUp/closeRegressionAward")
    Call<BaseEntity<JSONObject>> closeRegressionAward();

    /**
     * Fetches the register package that closeRegisterAward above dismisses; neither call takes
     * arguments.
     */
    @GET("show/popUp/registerAward")
    Call<BaseEntity<RegisterPackage>> reqUserRegisterData();

    @GET("show/room/dollInfo")
    Call<BaseEntity<DollsDetailsEntity>> requestDollsDetails(@Query("dollId") String dollId);

    /**
     * 获取回归礼包
     *
     * @param welfareId
     * @return
     */
    @GET("show/popUp/regressionAward")
    Call<BaseEntity<JSONObject>> reqRegressionAward(@Query("welfareId") String welfareId);

    /**
     * 获取赏池信息
     *
     * @param dollId
     * @return
     */
    @GET("show/room/lotteryPool")
    Call<BaseEntity<ShangChiBean>> requestShangChi(@Query("dollId") String dollId);

    /**
     * Sends all three values on every call, for example dollId=12&roomId=7&callDollType=1. The
     * payload is typed only as Object, so callers must cast or ignore it.
     */
    @GET("game/call/pullDoll")
    Call<BaseEntity<Object>> reqPutDoll(@Query("dollId") String dollId, @Query("roomId") String roomId, @Query("callDollType") int callDollType);

    /**
     * The give-up request carries only machineId.
     */
    @GET("game/game/giveUp")
    Call<BaseEntity<GiveUpKeepEntity>> giveUp(@Query("machineId") String machineId);

    //我的乐币
    @GET("charge/userCharge/myAmount")
    Call<BaseEntity<MyLeBiBean.Data>> getMyLeBi();

    /**
     * 省市区接口
     *
     * @param level
     * @return
     */
    @GET("business/sys/allAddressFile")
    Call<RegionWrap> region(@Query("level") String level);

    /**
     * 小镇
     *
     * @param parentId
     * @return
     */
    @GET("user/address/api/downRegion")
    Call<BaseEntity<TownEntity>> reqTownList(@Query("parentId") String parentId);

    /**
     * 提交订单
     */
    @GET("goodsOrder/confirmOrder")
    Call<BaseEntity<ConfirmOrderVo>> commitOrder(@Query("type") int type, @Query("skuId") int skuId, @Query("num") int num
            , @Query("price") String price
            , @Query("score") String score, @Query("moneyType") int moneyType, @Query("saleActId") int saleActId);

    /**
     * 拉取可用优惠券
     *
     * @return
     */
    @GET("charge/coupon/chargeCoupon")
    Call<BaseEntity<CouponBean>> reqUserAvailableCoupon();

    /**
     * 拉取推荐娃娃列表
     *
     * @return
     */
    @GET("show/room/recommendDoll")
    Call<BaseEntity<RecommendInfo>> requestRecommendDolls(@Query("type") int type);


    /**
     * 查询物流
     *
     * @param app
     * @param submitId
     * @param business
     * @param send_id
     * @return
     */
    @GET("logistics/index")
    Call<BaseEntity<LogisticWrap>> queryLogistics(@Query("app") String app,
                                                  @Query("submitId") String submitId, @Query("business") String business,
                                                  @Query("send_id") String send_id);

    /**
     * 获取充值列表
     */
    @Deprecated
    @GET("charge/userCharge/payList")
    Call<BaseEntity<PayTypeEntity>> getPayList();

    /**
     * 订单详情
     *
     * @param orderId
     * @return
     */
    @GET("order/order/userCommodityRecord")
    Call<BaseEntity<DollOrderInfoEntity>> queryOrderInfo(@Query("orderId") String orderId);

    /**
     * The path order/orderInfo is distinct from queryOrderInfo's order/order/userCommodityRecord.
     * This call is keyed by orderNo, while that one is keyed by orderId.
     */
    @GET("order/orderInfo")
    Call<BaseEntity<OrderDetailInfo>> reqOrderDetail(@Query("orderNo") String orderNo);

    /**
     * 亮点
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("show/room/myHighlight")
    Call<BaseEntity<HighlightEntity>> reqMyHighlight(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 移除highlight
     *
     * @return
     */
    @GET("show/room/delHighlight")
    Call<BaseEntity<JSONObject>> delHighlight(@Query("id") String id);

    /**
     * 弹窗列表
     */
    @GET("show/popUp/windowList")
    Call<BaseEntity<MainActBaseInfo>> reqWindowList(@Query("lastTime") String lastTime);


    /**
     * The same flow string is also the first argument of sendGameLog and sendHoldMachineLog, so
     * one value can be passed to all three calls.
     */
    @GET("game/game/getGameResult")
    Call<BaseEntity<ResultInfo>> reqGameResult(@Query("flow") String flow);

    /**
     * The record and open calls below are both keyed only by dollId.
     */
    @GET("order/lottery/record")
    Call<BaseEntity<ScRcordBean>> reqScRecordList(@Query("dollId") String dollId);

    /**
     * Returns LotteryResultInfo. Each Call executes once, so calling openLottery twice sends two
     * separate requests.
     */
    @GET("order/lottery/open")
    Call<BaseEntity<LotteryResultInfo>> openLottery(@Query("dollId") String dollId);

    /**
     * 上报游戏日志
     */
    @GET("game/game/gameLog")
    Call<BaseEntity<JSONObject>> sendGameLog(@Query("flow") String flow, @Query("logType") int logType, @Query("msg") String msg);

    /**
     * The whole log list travels as one query value, so the caller must join it into a single
     * string first. Retrofit URL-encodes that string, so characters such as & or spaces do not
     * split it.
     */
    @GET("game/game/holdMachineLog")
    Call<BaseEntity<Data>> sendHoldMachineLog(@Query("flow") String flow, @Query("logList") String logList);

    /**
     * Takes no id, unlike getAddrInfo, which looks up one address by addressId.
     */
    @GET("user/address/getAddress")
    Call<BaseEntity<Address>> getDefaulAddr();

    //获取点击和双击的数据
    @GET("game/anchor/doubleClick")
    Call<BaseEntity<LikeInfo>> doLikeClick(@Query("anchorId") String anchorId, @Query("clickNum") int clickNum);

    /**
     * content and chatMessage are free text placed in the query string. They are URL-encoded, and
     * longer messages make the URL longer.
     */
    @GET("game/anchor/reportUser")
    Call<BaseEntity<JSONObject>> reportComment(@Query("reportedUserId") String reportedUserId, @Query("roomId") String roomId,
                                               @Query("content") String content, @Query("chatMessage") String chatMessage);

    /**
     * A null roomId is omitted from the URL rather than sent empty.
     */
    @GET("show/room/enter")
    Call<BaseEntity<EnterRoomInfo>> reqEnterRoom(@Query("dollId") String dollId, @Query("roomId") String roomId);

    @GET("charge/userCharge/wechatConfig")
    Call<BaseEntity<PayConfigInfo>> reqWechatConfig();

    @GET("charge/purchaseItem/fastPurchaseItem")
    Call<BaseEntity<FastPurchaseInfo>> fastPurchaseItem(@Query("type") int type);

    @GET("charge/userCharge/tomorrowInfo")
    Call<BaseEntity<TomorrowWelfareInfo>> reqTomorrowWelfare();

    /**
     * appName fills the {appName} segment. Retrofit URL-encodes it and throws
     * IllegalArgumentException on null; for example, "demo" yields
     * common/last_file_md5/demo/android.
     */
    @GET("common/last_file_md5/{appName}/android")
    Call<BaseEntity<String>> reqMiniMd5(@Path("appName") String appName);

    /**
     * The key is the lowercase appname, unlike the app key that reportLog and reqAdService send.
     */
    @GET("common/oaid_cert")
    Call<BaseEntity<String>> reqPem(@Query("appname") String appname);

    /**
     * Each map entry becomes one query parameter, using its value's toString. Retrofit rejects a
     * null key or null value with IllegalArgumentException, so entries without a value must be
     * left out of the map.
     */
    @GET("activity/share/shareSuccess")
    Call<BaseEntity<SharedBean>> notifyServerShared(@QueryMap Map<String, Object> params);

    @GET("user/invite/myInvite")
    Call<BaseEntity<QRCodeBaseInfo>> getQRCode(@Query("fromType") String fromType);

    @GET("show/room/audienceList")
    Call<BaseEntity<AudienceBaseInfo>> getAudienceList(@Query("roomId") String roomId);

    @GET("game/game/subscribeRank")
    Call<BaseEntity<YuyueInfo>> reqSubscribeRankInfo();

    /**
     * type is a primitive int and is always sent, while a null machineId or dollId is dropped.
     */
    @GET("game/game/subscribe")
    Call<BaseEntity<ReserveBaseInfo.ReserveInfo>> reqReserveData(@Query("machineId") String machineId, @Query("type") int type, @Query("dollId") String dollId);

    /**
     * The wire key is the lowercase roomid, even though the parameter is named roomId.
     */
    @GET("roomController/getReserveCount")
    Call<BaseEntity<ReserveCountInfo>> reqReserveCount(@Query("roomid") String roomId);

    /**
     * The token argument is sent under the key username, not under a token key.
     */
    @GET("client/dot")
    Call<BaseEntity<String>> reqEventTrack(@Query("type") int type, @Query("id") int id, @Query("username") String token);

    /**
     * Returns a bare JSONObject rather than BaseEntity, and its keys use the snake-case forms
     * user_id and fileid.
     */
    @GET("log/index")
    Call<JSONObject> reportLog(@Query("user_id") String userId, @Query("app") String app, @Query("os") String os, @Query("fileid") String fileId);

    /**
     * position and scene are ints and are always present, while a null roomId is left out of the
     * URL.
     */
    @GET("service/Ad/popUp")
    Call<BaseEntity<AdServiceInfo>> reqAdService(@Query("app") String app, @Query("position") int position,
                                                 @Query("scene") int scene, @Query("roomId") String roomId);

    /**
     * Sends only an os value, whereas reqBajiItem on holdMachineItem takes no arguments.
     */
    @GET("charge/purchaseItem/smallHoldMachineItem")
    Call<BaseEntity<FirstGameWindow.Data>> reqSmallBajiItem(@Query("os") String os);

    @GET("user/user/fans")
    Call<BaseEntity<FansEntity>> reqFans();

    /**
     * Both machineId and dollId go into the query.
     */
    @GET("game/game/roomState")
    Call<BaseEntity<MachineInfo>> reqRoomState(@Query("machineId") String machineId, @Query("dollId") String dollId);

    @GET("show/home/homeTimeOutIcon")
    Call<BaseEntity<TimeOutEntity>> getTimeOutData(@Query("position") String position);

    @GET("show/popUp/gameDebut")
    Call<BaseEntity<GameDebutInfo>> reqGameDebutData();

    @GET("show/thematic/userThematic")
    Call<BaseEntity<TopicInfo>> reqTopicData();

    /**
     * The windowType argument goes out under the key position.
     */
    @GET("show/banner/marketingBanner")
    Call<BaseEntity<MarketBannerInfo>> reqMarketBanner(@Query("position") int windowType);

    /**
     * FloatIconBean is parsed directly, with no BaseEntity wrapper.
     */
    @GET("show/home/floatIcon")
    Call<FloatIconBean> reqFloatIcon();

    @GET("show/banner/centerBanner")
    Call<BaseEntity<MyInfoBanner>> reqMyBanner(@Query("showType") int showType);

    /**
     * pageNum is sent as pageNo. condition is free text and is URL-encoded into the query.
     */
    @GET("show/home/dollSearch")
    Call<BaseEntity<MainBaseDolls>> reqMainSearchList(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize, @Query("condition") String condition);

    /**
     * The raw BaseEntity gives no typed payload, so only the wrapper fields are available.
     */
    @GET("service/dotStatistics/report")
    Call<BaseEntity> reportEvent(@Query("app") String app, @Query("username") String username, @Query("typeEvent") String typeEvent);

    @GET("activity/task/conversionIn")
    Call<BaseEntity<UserConversionInfo>> reqUserConversion();

    /**
     * 提交申诉
     *
     * @param gameId
     * @param desc
     * @param reasonId
     */
    @GET("game/gameRecord/appeal")
    Call<BaseEntity<JSONObject>> submitAppeal(@Query("gameId") String gameId, @Query("desc") String desc, @Query("reasonId") String reasonId);


    @GET("charge/purchaseItem/holdMachineItem")
    Call<BaseEntity<HoldMachine>> reqBajiItem();

    @GET("game/anchor/reserve")
    Call<BaseEntity<LiveReverseInfo>> reqLivePreviewReverse(@Query("anchorId") String anchorId, @Query("previewId") String previewId);

    @GET("game/gameRecord/all/list")
    Call<BaseEntity<DollsCatchRecordEntity>> requestCatchRecords();

    //获取预览view详情数据
    @GET("game/anchor/preview")
    Call<BaseEntity<LivePreviewInfo>> reqLivePreviewDetail(@Query("anchorId") String anchorId, @Query("previewId") String previewId);

    @GET("game/gameRecord/homeCatchHistory")
    Call<BaseEntity<GlobalNoticeData>> reqLatestCatchInfo();

    /**
     * Pages room highlights by machineId, whereas reqMyHighlight pages a list without one. Both
     * use pageNo and pageSize.
     */
    @GET("show/room/highlight")
    Call<BaseEntity<HighlightEntity>> reqRoomHighlight(@Query("machineId") String machineId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    @GET("user/sys/avatars")
    Call<BaseEntity<PersonaAvatarEntity>> reqAvatarList();

    /**
     * 我的个人中心
     *
     * @return
     */
    @GET("user/user/myPersonalCenter")
    Call<BaseEntity<PersonalCenterEntity>> reqPersonalCenterInfo();

    /**
     * 玩法介绍
     *
     * @param roomId
     * @return
     */
    @GET("show/play/playIntroduce")
    Call<BaseEntity<PlayTypeEntity>> reqPlayType(@Query("roomId") String roomId);

    /**
     * 获取新人免费开黑期游戏房
     *
     * @return
     */
    @GET("show/room/idleRoom")
    Call<BaseEntity<FreeRoomInfo>> getNewUserFreeRoom();

    /**
     * 申诉信息
     *
     * @return
     */
    @GET("game/gameRecord/appealInfo")
    Call<BaseEntity<NewAppealInfo>> reqAppealInfo(@Query("gameId") String gameId);

    /**
     * 我的中心菜单列表
     *
     * @return
     */
    @GET("user/user/personalCenterMenu")
    Call<BaseEntity<MyCenterMenuEntity>> reqPersonalCenterMenu();

    /**
     * 绑定手机号
     */
    @POST("user/user/bindingPhone")
    Call<BaseEntity<JSONObject>> reqBindPhone(@Body HashMap<String, String> map);

    /**
     * 获取游戏恢复信息
     *
     * @return
     */
    @GET("game/game/gameState")
    Call<BaseEntity<GameRestoreMode>> reqGameRestore();

    /**
     * 送礼物
     *
     * @return
     */
    @GET("game/anchor/give/gift")
    Call<BaseEntity<JSONObject>> reqSendGift(@Query("anchorId") String anchorId, @Query("roomId") String roomId);

    /**
     * 娃娃碎片数量
     *
     * @param dollId
     * @return
     */
    @GET("order/order/dollScraps")
    Call<BaseEntity<RoomChipInfo>> reqRoomChipCount(@Query("dollId") String dollId);

    /**
     * Looked up by roomId.
     */
    @GET("game/anchor/bag/info")
    Call<BaseEntity<LuckyBagInfo>> reqLuckBagInfo(@Query("roomId") String roomId);

    /**
     * Keyed by bagId, not by roomId.
     */
    @GET("game/anchor/join/bag")
    Call<BaseEntity<JSONObject>> reqJoinLuckBag(@Query("bagId") String bagId);

    @GET("activity/thirdDrainage/dyGet")
    Call<BaseEntity<DriveTrafficInfo>> reqDriveTrafficData();

    /**
     * status, pageNo and pageSize are primitive ints, so all three are sent on every call.
     */
    @GET("order/list")
    Call<BaseEntity<OrderListBean>> requestAllNewOrder(@Query("status") int status, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 微信支付错误反馈
     *
     * @param payId
     * @return
     */
    @GET("charge/userCharge/payFeedbackError")
    Call<BaseEntity<WxFeedBackInfo>> reqPayWxError(@Query("orderId") String payId);
}
