/*
 * Declares the Retrofit contract the merchant app uses to reach its backend. Each annotated method
 * describes one HTTP call: the verb and path come from its annotation, and its arguments are bound
 * to path segments, query parameters, a request body or a multipart part. Retrofit builds the
 * implementation at runtime, and each method returns an RxJava Observable of a Retrofit Response,
 * so nothing is sent until something subscribes. Relative paths resolve against the base URL set
 * when the Retrofit instance is built, while the province, city and district lookups give absolute
 * URLs that replace that base. The SMS and image checks return a RandomSignBean, and the code
 * request, registration and password reset each take a randomSign path segment. Template,
 * scenic-spot and shop-window data fetched here has matching save methods that post it back.
 */
package com.quanoto.automini.merchant.api;

import com.quanoto.apkupdate.UpdateInfo;
import com.quanoto.automini.merchant.Utils.JumpJutil;
import com.quanoto.automini.merchant.account.UserInfo;
import com.quanoto.automini.merchant.account.bean.AdBannerBean;
import com.quanoto.automini.merchant.account.bean.CommonResponseBean;
import com.quanoto.automini.merchant.account.bean.RequestBindDadaBean;
import com.quanoto.automini.merchant.account.bean.RequestDadaBean;
import com.quanoto.automini.merchant.distribution.bean.BusinessTypeBean;
import com.quanoto.automini.merchant.distribution.bean.CheckCityResultBean;
import com.quanoto.automini.merchant.distribution.bean.DisPickedBean;
import com.quanoto.automini.merchant.distribution.bean.DistributionSettingBean;
import com.quanoto.automini.merchant.distribution.bean.SaveThirdDistribution;
import com.quanoto.automini.merchant.distribution.bean.ThirdDistributionBean;
import com.quanoto.automini.merchant.distribution.bean.request.AreaRequestBean;
import com.quanoto.automini.merchant.distribution.bean.request.DistanceRequestBean;
import com.quanoto.automini.merchant.index.bean.DeskBean;
import com.quanoto.automini.merchant.index.bean.IndexStoreBean;
import com.quanoto.automini.merchant.index.bean.MsgListBean;
import com.quanoto.automini.merchant.index.bean.OpenShopGuideBean;
import com.quanoto.automini.merchant.index.bean.RequestUpdateReadMsgBean;
import com.quanoto.automini.merchant.mine.bean.MerchantCodeBean;
import com.quanoto.automini.merchant.mine.bean.RandomSignBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerHttpBean;
import com.quanoto.automini.merchant.miniapp.bean.BannerPageBean;
import com.quanoto.automini.merchant.miniapp.bean.CommonBooleanResponse;
import com.quanoto.automini.merchant.miniapp.bean.ImageTextBean;
import com.quanoto.automini.merchant.miniapp.bean.MerchantTemplateRequest;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplate;
import com.quanoto.automini.merchant.miniapp.bean.MerchantUsingTemplateRequest;
import com.quanoto.automini.merchant.miniapp.bean.ScenicSpotMapBean;
import com.quanoto.automini.merchant.miniapp.bean.SetComponentShowBean;
import com.quanoto.automini.merchant.miniapp.bean.SetComponentShowResponseBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowGoodBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowSaveResultBean;
import com.quanoto.automini.merchant.miniapp.bean.ShopWindowsSaveBean;
import com.quanoto.automini.merchant.order.bean.AutoTakeOrderResult;
import com.quanoto.automini.merchant.order.bean.ListReservationOrderItem;
import com.quanoto.automini.merchant.order.bean.OrderItemBean;
import com.quanoto.automini.merchant.order.bean.OrderListResponse;
import com.quanoto.automini.merchant.order.bean.ReservationUpdateOrderRequest;
import com.quanoto.automini.merchant.print.bean.PrinterBean;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterListResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterOrderResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterResponse;
import com.quanoto.automini.merchant.print.bean.reponse.PrinterTicketTypeBean;
import com.quanoto.automini.merchant.print.bean.request.DeletePrinterRequestBean;
import com.quanoto.automini.merchant.print.bean.request.OrderInfoRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterListRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterOrderRequestBean;
import com.quanoto.automini.merchant.print.bean.request.PrinterRequestBean;
import com.quanoto.automini.merchant.setting.bean.SettingBean;
import com.quanoto.automini.merchant.shop.bean.ActivityBean;
import com.quanoto.automini.merchant.shop.bean.AddProResponse;
import com.quanoto.automini.merchant.shop.bean.AddRecParam;
import com.quanoto.automini.merchant.shop.bean.CreateShopBean;
import com.quanoto.automini.merchant.shop.bean.GoodsDetailBean;
import com.quanoto.automini.merchant.shop.bean.GoodsListOfActivityBean;
import com.quanoto.automini.merchant.shop.bean.GoodsOfProActBean;
import com.quanoto.automini.merchant.shop.bean.IndexStatistics;
import com.quanoto.automini.merchant.shop.bean.ProAddParam;
import com.quanoto.automini.merchant.shop.bean.ProEditableBean;
import com.quanoto.automini.merchant.shop.bean.ProOpenCloseResponse;
import com.quanoto.automini.merchant.shop.bean.ProQueryTimeBean;
import com.quanoto.automini.merchant.shop.bean.PromotionActivityBean;
import com.quanoto.automini.merchant.shop.bean.ProvinceCityDistrict;
import com.quanoto.automini.merchant.shop.bean.QuickPayRecordResponse;
import com.quanoto.automini.merchant.shop.bean.QuickPayStatusResponse;
import com.quanoto.automini.merchant.shop.bean.RecDeleteResopnseBean;
import com.quanoto.automini.merchant.shop.bean.ResponseBean;
import com.quanoto.automini.merchant.shop.bean.ScenicListBean;
import com.quanoto.automini.merchant.shop.bean.ScenicSpotListConfigRequest;
import com.quanoto.automini.merchant.shop.bean.SelectShopDetailsBean;
import com.quanoto.automini.merchant.shop.bean.ShopBasicBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailBean;
import com.quanoto.automini.merchant.shop.bean.ShopDetailUpdateBean;
import com.quanoto.automini.merchant.shop.bean.ShopInfoBean;
import com.quanoto.automini.merchant.shop.bean.ShopMenuBean;
import com.quanoto.automini.merchant.shop.bean.ShopOpenBean;
import com.quanoto.automini.merchant.shop.bean.ShopOpenNewBean;
import com.quanoto.automini.merchant.shop.bean.SpotStartPageRequestBean;
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoRequestBean;
import com.quanoto.automini.merchant.shop.bean.SpotStartSaveInfoResponseBean;
import com.quanoto.automini.merchant.shop.bean.UploadReceiveOrderSettingBean;
import com.quanoto.automini.merchant.shop.bean.VariableParameterBean;
import com.quanoto.automini.merchant.shop.bean.VoiceReceiveOrderSettingBean;
import com.quanoto.automini.merchant.shop.bean.checkCityAvailableByCityBean;
import com.quanoto.automini.merchant.template.bean.RapidPayOpenStatusBean;
import com.quanoto.automini.merchant.template.model.Template;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JyApi {
    // 得到验证码
    @GET("merchantVcode/smsVcode/{mobile}/{randomSign}")
    Observable<Response<Boolean>> getCodeMessage(
            @Path("mobile") String mobile, @Path("randomSign") String randomSign,
            @Query("aliveTime") String aliveTime, @Query("checkType") int checkType
    );

    // 校验验证码
    @GET("merchantVcode/checkSmsVcode/{mobile}/{code}/{randomSign}")
    Observable<Response<RandomSignBean>> checkMessageCode(
            @Path("mobile") String mobile, @Path("code") String code,
            @Path("randomSign") String randomSign, @Query("bdMobile") String bdMobile
    );

    // 图形验证校验
    @GET("merchantVcode/checkRandomImage/{uuid}/{code}")
    Observable<Response<RandomSignBean>> checkRandomImage(
            @Path("uuid") String uuid, @Path("code") String code,
            @Query("checkType") String checkType, @Query("mobile") String mobile
    );

    @POST("component/findTemplatesByMerchant")
    Observable<Response<List<Template>>> findTemplatesByMerchant();

    /**
     * Sends the MerchantUsingTemplateRequest as the serialized body to fetch the template in use.
     * The result has the same MerchantUsingTemplate type that the default and by-id lookups
     * return. It is also the type that updateTemplateUsing, updateTemplate and
     * saveAndPublishTemplate accept, so one object can flow from a lookup straight into a write.
     */
    @POST("component/findMerchantUsingTemplate")
    Observable<Response<MerchantUsingTemplate>> findMerchantUsingTemplate(
            @Body MerchantUsingTemplateRequest templateRequest
    );

    /**
     * Posts one SetComponentShowBean to change whether a component is shown and returns a
     * SetComponentShowResponseBean. The path keeps its trailing slash exactly as written when it
     * is resolved against the base URL.
     */
    @POST("component/setComponentShowStatus/")
    Observable<Response<SetComponentShowResponseBean>> setComponentShowStatus(@Body SetComponentShowBean requestBean);

    /**
     * 登录
     */
    @GET("merchantUser/login/{mobile}/{password}")
    Observable<Response<UserInfo>> logIn(
            @Path("mobile") String mobile, @Path("password") String password,
            @Query("uuid") String uuid, @Query("code") String code
    );

    /**
     * 获取app版本信息
     */
    @GET("version/queryAppVersion/{platformType}/{alias}")
    Observable<Response<UpdateInfo>> checkVersion(
            @Path("platformType") String platformType, @Path("alias") String alias
    );

    /**
     * 如果用户没有创建店铺，获取创建店铺引导信息
     */
    @GET("openShop/guide")
    Observable<Response<OpenShopGuideBean>> openShopGuide();

    /**
     * 上传图片(base64)
     */
    @POST("file/uploadBase64?fileName=file.jpg")
    Observable<Response<String>> uploadImage(
            @Body String base64
    );

    /**
     * 上传图片(FormData)
     */
    @Multipart
    @POST("file/uploadMultyFormFile")
    Observable<Response<String>> uploadMultipart(
            @Part MultipartBody.Part image
    );

    /**
     * 修改用户密码
     */
    @PUT("merchantUser/updatePwd/{oldPwd}/{newPwd}")
    Observable<Response<Boolean>> updatePW(
            @Path("oldPwd") String oldPwd, @Path("newPwd") String newPwd
    );

    /**
     * 重置用户密码
     */
    @PUT("merchantUser/resetPwd/{mobile}/{newPwd}/{randomSign}")
    Observable<Response<Boolean>> resetPwd(
            @Path("mobile") String mobile, @Path("newPwd") String newPwd,
            @Path("randomSign") String randomSign
    );

    /**
     * 注册成为新用户
     */
    @POST("merchantUser/register/{randomSign}")
    Observable<Response<UserInfo>> registerNewCustomer(
            @Path("randomSign") String randomSign, @Body RequestBody requestBody
    );

    /**
     * 创建店铺
     */
    @POST("merchantAdd/add/{userId}")
    Observable<Response<MerchantCodeBean>> merchantUserAdd(
            @Path("userId") String userId, @Body CreateShopBean createShopBean
    );

    /**
     * 创建店铺
     */
    @POST("merchantAdd/add/{userId}")
    Observable<Response<MerchantCodeBean>> merchantUserAdd(
            @Path("userId") String userId, @Query("merchantName") String merchantName,
            @Query("industryName") String industryName, @Query("industryId") String industryId,
            @Query("phone") String phone
    );

    /**
     * 基本信息-获取基本信息
     */
    @GET("merchantBrief/initB")
    Observable<Response<ShopBasicBean>> getShopBasic();

    /**
     * 基本信息-更新基本信息
     */
    @PUT("merchantBrief/updateShop")
    Observable<Response<ShopDetailUpdateBean>> updateShopBasic(
            @Body RequestBody requestBody
    );

    /**
     * 详细信息-获取详细信息
     */
    @GET("merchantDetailation/getShopDetail")
    Observable<Response<ShopDetailBean>> getShopDetail();

    /**
     * 详细信息-更新详细信息
     */
    @PUT("merchantDetailation/updateShopDetail")
    Observable<Response<ShopDetailUpdateBean>> updateShopDetail(
            @Body RequestBody requestBody
    );

    /**
     * 店铺-获取营业时间和起送配送信息
     */
    @GET("merchantSetInfo/queryOpeningSetInfo")
    Observable<Response<ShopOpenBean>> getShopOpenInfo();

    /**
     * 店铺-更新营业时间和起送配送信息
     */
    @PUT("merchantSetInfo/updateOpeningSetInfo")
    Observable<Response<ResponseBean>> uploadShopOpenInfo(
            @Body ShopOpenBean uploadShopInfoBean
    );

    /**
     * 店铺-新 获取营业时间和起送配送信息
     */
    @GET("merchantSetInfo/getOpenSetInfo")
    Observable<Response<ShopOpenNewBean>> getShopOpenNewBean();

    /**
     * 店铺-新 更新营业时间和起送配送信息
     */
    @PUT("merchantSetInfo/updateOpeningSetInfo")
    Observable<Response<ResponseBean>> uploadShopOpenInfo(
            @Body ShopOpenNewBean uploadShopInfoBean
    );

    /**
     * 我的-获取店铺基本信息
     */
    @GET("merchantSetInfo/info")
    Observable<Response<ShopInfoBean>> getShopInfo();

    /**
     * 我的-获取通用设置（打印设置，声音选择）
     */
    @GET("merchantSetInfo/getSetInfo")
    Observable<Response<UploadReceiveOrderSettingBean>> getOrderControl();

    /**
     * 我的-获取接单设置列表
     */
    @GET("merchantSetInfo/getSetList")
    Observable<Response<UploadReceiveOrderSettingBean>> getReceiveControl();

    /**
     * 我的-设置打印参数
     */
    @PUT("merchantSetInfo/updateSetInfo")
    Observable<Response<ResponseBean>> updateOerderControl(
            @Body UploadReceiveOrderSettingBean orderSettingBean
    );

    /**
     * 我的-获取语音参数
     */
    @GET("merchantSetInfo/getVoiceSetInfo")
    Observable<Response<VoiceReceiveOrderSettingBean>> getVoiceControl();

    /**
     * 我的-设置语音参数
     */
    @PUT("merchantSetInfo/updateVoiceSetInfo")
    Observable<Response<ResponseBean>> updateVoiceOerderControl(
            @Body VoiceReceiveOrderSettingBean orderSettingBean
    );

    /**
     * 首页-获取店铺管理信息
     */
    @GET("merchantManager/getShopManager")
    Observable<Response<IndexStoreBean>> getShopIndex();

    /**
     * 获取设置基本信息
     */
    @GET("merchantSetInfo/getBaseInfo")
    Observable<Response<SettingBean>> getSetting();

    /**
     * 获取行业列表
     */
    @GET("merchantAdd/industry")
    Observable<Response<List<SelectShopDetailsBean>>> getIndustry();

    /**
     * 获取变量参数
     */
    @GET("merchantDetailation/getVariableParameter")
    Observable<Response<VariableParameterBean>> getVariableParameter();

    /**
     * 订单列表
     */
    @GET("order/list")
    Observable<Response<OrderListResponse<OrderItemBean>>> getOrderList(
            @Query("orderStatus") Integer orderStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("mobile") String phone
    );

    /**
     * 自动接单开关查询
     */
    @GET("order/queryOrderAutoSwich")
    Observable<Response<AutoTakeOrderResult>> queryOrderAutoSwitch();

    /**
     * 自动接单-更新状态
     */
    @PUT("order/autoTakeOrder/{orderSwitch}")
    Observable<Response<AutoTakeOrderResult>> orderAutoTakeOrder(
            @Path("orderSwitch") boolean aSwitch
    );

    /**
     * 预约单 订单列表
     */
    @GET("noGoodsAppointment/orderList")
    Observable<Response<OrderListResponse<ListReservationOrderItem>>> getReservationOrderList(
            @Query("status") Integer orderStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("userPhone") String phone
    );

    /**
     * 预约单自动接单开关查询
     */
    @GET("noGoodsAppointment/queryOrderAutoSwich")
    Observable<Response<ReservationUpdateOrderRequest>> autoTakeReservationOrderStateQuery();

    /**
     * 预约单自动接单开关设置
     */
    @PUT("noGoodsAppointment/autoTakeOrder/{orderSwitch}")
    Observable<Response<ReservationUpdateOrderRequest>> setAutoTakeReservationOrderState(
            @Path("orderSwitch") boolean aSwitch
    );

    /**
     * 预约单订单状态变更
     */
    @GET("noGoodsAppointment/updateOrder/{id}/{type}")
    Observable<Response<ReservationUpdateOrderRequest>> updateReservationOrderState(
            @Path("id") String id, @Path("type") int index
    );

    /**
     * 接单
     */
    @PUT("order/takeOrder/{id} ")
    Observable<Response<AutoTakeOrderResult>> orderTakeOrder(
            @Path("id") String id
    );

    /**
     * 完成订单
     */
    @PUT("order/completeOrder/{id}")
    Observable<Response<AutoTakeOrderResult>> orderCompleteOrder(
            @Path("id") String id
    );

    /**
     * 取消订单
     */
    @PUT("order/cancelOrder/{id}")
    Observable<Response<AutoTakeOrderResult>> orderCancelOrder(
            @Path("id") String id
    );

    /**
     * 获取ticket
     */
    @GET("ticket/getTicket/{aliveTime}/{useTime}")
    Observable<Response<TicketHelper.Ticket>> gecTicket(
            @Path("aliveTime") int aliveTime, @Path("useTime") int useTime
    );

    /**
     * 按平台验证城市是否可用
     */
    @GET("thirdDelivery/checkCityAvailable")
    Observable<Response<CheckCityResultBean>> checkCityAvailNoBycity(@Query("platformCode") String platformCode);

    /**
     * 验证城市是否可用
     */
    @GET("thirdDelivery/checkCityAvailableByCity")
    Observable<Response<checkCityAvailableByCityBean>> checkCityAvailable(
            @Query("provinceName") String provinceName, @Query("cityName") String cityName
    );

    /**
     * b端获取商户信息（是否开通打印）
     */
    @POST("printer/merchantHasPrinterComponentByMerchantCode")
    Observable<Response<PrinterResponse<Boolean>>> merchantHasPrinter(@Body PrinterRequestBean requestBean);

    /**
     * b端打印机配置保存
     */
    @POST("printer/savePrinterManager")
    Observable<Response<PrinterResponse<Boolean>>> savePrinterConfig(@Body PrinterBean requestBean);

    /**
     * 打印机列表
     */
    @POST("printer/list")
    Observable<Response<PrinterResponse<PrinterListResponse<PrinterBean>>>> queryPrinters(@Body PrinterListRequestBean requestBean);

    /**
     * 删除打印机配置
     */
    @POST("printer/deletePrinter")
    Observable<Response<PrinterResponse>> deletePrinter(@Body DeletePrinterRequestBean requestBean);

    /**
     * 获取应用商城链接
     */
    @GET("componentAuthorizedUrl")
    Observable<Response<JumpJutil.AuthBean>> componentAuthorizedUrl();

    /**
     * 获取订单打印数据
     */
    @POST("printer/formatReceiptPrintTemplateData")
    Observable<Response<PrinterResponse<PrinterOrderResponse>>> queryPrinterDataByOrder(@Body PrinterOrderRequestBean requestBean);

    /**
     * 调用打印
     */
    @POST("printer/printOrderInfo")
    Observable<Response<PrinterResponse<Boolean>>> printOrderInfo(@Body OrderInfoRequestBean requestBean);

    /**
     * 获取可用打印机模版类型
     */
    @GET("printer/getPrinterTicketTypeList")
    Observable<Response<PrinterResponse<List<PrinterTicketTypeBean>>>> getPrinterTicketTypeList();

    /**
     * 限时抢购推荐商品管理列表
     */
    @GET("recommend/managerRecommendList")
    Observable<Response<List<ActivityBean>>> recGetRecList();

    /**
     * 限时抢购推荐商品管理保存
     */
    @POST("recommend/saveRecommendGoods")
    Observable<Response<String>> recSave(@Body AddRecParam addRecParam);

    /**
     * 限时抢购推荐商品管理商品列表
     */
    @GET("recommend/goods/{saleType}")
    Observable<Response<List<GoodsListOfActivityBean>>> getRecGoodsList(@Path("saleType") int saleType);

    /**
     * 限时抢购推荐商品管理Detail
     */
    @GET("recommend/managerRecommendGoods/{activityId}")
    Observable<Response<ActivityBean>> recDetail(@Path("activityId") String id);

    /**
     * 限时抢购推荐商品管理删除
     */
    @DELETE("recommend/{activityId}")
    Observable<Response<RecDeleteResopnseBean>> recDelete(@Path("activityId") String activityId);

    /**
     * 限时抢购活动新增商品列表
     */
    @GET("limitedActivityToday/listGoods")
    Observable<Response<List<HashMap<String, List<GoodsOfProActBean>>>>> getProGoodsList();

    /**
     * 限时抢购查询时间
     */
    @GET("limitedActivityToday/queryTime")
    Observable<Response<ProQueryTimeBean>> proQueryTime();

    /**
     * 限时抢购活动新增
     */
    @POST("limitedActivityToday/create")
    Observable<Response<String>> proAdd(@Body ProAddParam param);

    /**
     * 限时抢购活动开关
     */
    @PUT("limitedActivityToday/updateStatus/{activityId}/{status}")
    Observable<Response<ProOpenCloseResponse>> proChangeActivityStatus(
            @Path("activityId") String id, @Path("status") int status
    );

    /**
     * 限时抢购活动列表
     */
    @GET("limitedActivityToday/listActivity")
    Observable<Response<HashMap<String, List<PromotionActivityBean>>>> getProActivityList(@Query("pageNo") int pageNo,
                                                                                          @Query("pageSize") int pageSize);

    /**
     * 判断活动是否可以编辑
     */
    @GET("limitedActivityToday/iseditable/{activityId}")
    Observable<Response<ProEditableBean>> proIseditable(@Path("activityId") String recActivityId);

    /**
     * 限时抢购编辑商品详情
     */
    @GET("limitedActivityToday/goods/{goodsId}")
    Observable<Response<GoodsDetailBean>> proGetGoodsDetail(
            @Path("goodsId") String goodsId, @Query("activityId") String activityId
    );

    /**
     * 限时抢购活动编辑
     */
    @POST("limitedActivityToday/update")
    Observable<Response<AddProResponse>> proEdit(@Body ProAddParam param);

    /**
     * 限时抢购活动删除
     */
    @DELETE("limitedActivityToday/{activityId}")
    Observable<Response<ResponseBean>> proDeleteActivity(@Path("activityId") String id);

    /**
     * 设置配送费的规则
     */
    @PUT("business/setDeliveryChargeWay")
    Observable<Response<Boolean>> saveDistribution(
            @Query("deliveryChargeWay") int deliveryChargeWay
    );

    /**
     * 获取配送费的规则
     */
    @GET("business/getDeliveryChargeWay")
    Observable<Response<List<DistributionSettingBean>>> queryDistribution();

    /**
     * 获取知客配送的参数
     */
    @GET("business/getLogisticsDelivery")
    Observable<Response<DisPickedBean>> queryPickedDis();


    /**
     * 查询达达店铺状态
     */
    @GET("dadaDelivery/getShopStatus")
    Observable<Response<Boolean>> queryDadaState();

    /**
     * 获取按区域配送的设置
     */
    @GET("business/getDeliveryByRegionFixed")
    Observable<Response<AreaRequestBean>> queryAreaDistribution();

    /**
     * 获取按距离配送的设置
     */
    @GET("business/getDeliveryByDistanceStep")
    Observable<Response<DistanceRequestBean>> queryDistanceDistribution();

    /**
     * 获取省
     */
    @GET("https://city-api.example/common-city/v1/province/queryAllProvinces")
    Observable<Response<List<ProvinceCityDistrict>>> queryProvence();

    /**
     * 获取市
     */
    @GET("https://city-api.example/common-city/v1/city/queryCitys/{provinceId}")
    Observable<Response<List<ProvinceCityDistrict.City>>> queryCity(@Path("provinceId") String provinceId);

    /**
     * 获取区
     */
    @GET("https://city-api.example/common-city/v1/country/queryCountrysByCityId/{cityId}")
    Observable<Response<List<ProvinceCityDistrict.Area>>> queryArea(@Path("cityId") String cityId);

    /**
     * 配送费模式 设置为 第三方配送
     */
    @PUT("business/setThirdPartyDelivery")
    Observable<Response<String>> setThirdPartyDelivery(@Body SaveThirdDistribution saveThirdDistribution);

    /**
     * 查询第三方 配送信息
     */
    @GET("business/getThirdPartyDelivery")
    Observable<Response<ThirdDistributionBean>> getThirdPartyDelivery();

    /**
     * 设置起送距离和运费
     */
    @PUT("business/setDeliveryByDistanceStep")
    Observable<Response<Boolean>> saveDistanceDistribution(@Body DistanceRequestBean requestBody);

    /**
     * 保存达达设置
     */
    @POST("dadaDelivery/register")
    Observable<Response<String>> dadaRegister(@Body RequestDadaBean requestBean);

    /**
     * 获取业务类型列表
     */
    @GET("thirdDelivery/getBusinessTypeList")
    Observable<Response<List<BusinessTypeBean>>> getBusinessTypeList(@Query("merchantcode") String merchantCode);

    /**
     * 设置达达的参数
     */
    @POST("dadaDelivery/binding")
    Observable<Response<String>> bindDada(
            @Query("merchantcode") String merchantcode,
            @Body RequestBindDadaBean request
    );

    /**
     * 设置 重置 了区域设置
     */
    @PUT("business/setDeliveryByRegionFixed")
    Observable<Response<Boolean>> saveAreaDistribution(@Body AreaRequestBean requestBody);

    /**
     * 推送第三方配送运费计算信息
     */
    @POST("order/submitThirdDelivery/{orderId}")
    Observable<Response<String>> submitThirdDelivery(@Path("orderId") String orderId);

    /**
     * 推送商家自配送信息
     */
    @POST("order/submitBusinessDelivery/{orderId}")
    Observable<Response<String>> submitBusinessDelivery(@Path("orderId") String orderId);

    /**
     * 批量变更已读状态
     */
    @POST("message/updateMsgReadStatus")
    Observable<Response<String>> updateReadMsg(@Body RequestUpdateReadMsgBean requestBean);

    /**
     * 消息列表
     */
    @GET("message/list")
    Observable<Response<CommonResponseBean<MsgListBean>>> getMsgList(
            @Query("type") String type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize
    );

    /**
     * 是否有新消息
     */
    @GET("message/hasNewMessage")
    Observable<Response<CommonResponseBean<Boolean>>> hasNewMessage();

    /**
     * 首页统计信息
     */
    @POST("component/platformStatistics")
    Observable<Response<DeskBean>> getStatistics();

    /**
     * 查询用户是否开通了动态反馈
     */
    Observable<Response<Boolean>> getRapidPayOpenStatus();

    /**
     * 查询快速收款的订单列表
     */
    @GET("WXRapidPay/getOrderList")
    Observable<Response<QuickPayRecordResponse>> getQuickPayOrderList(
            @Query("merchantCode") String merchantCode,
            @Query("pageNo") String pageNumber,
            @Query("pageSize") String pageSize
    );

    /**
     * 根据商户号查询是否可以开启 快捷收款
     */
    @GET("WXRapidPay/getRapidPayByMerchantCode")
    Observable<Response<QuickPayStatusResponse>> getRapidPayByMerchantCode(@Query("businessNum") String businessNum);

    /**
     * 根据商户号 查询是否开通了动态通知
     */
    @GET("WXRapidPay/getRapidPayOpenStatus")
    Observable<Response<RapidPayOpenStatusBean>> getRapidPayOpenStatus(@Query("businessNum") String businessNum);


    /**
     * 保存可视化组件添加的信息
     */
    @POST("component/editComponentBindData")
    Observable<Response<String>> saveComponentBindData(@Body HashMap<String, String> params);


    /**
     * 获取横幅图片组件
     */
    @GET("slideShow/getSlideShowByMerchantCode")
    Observable<Response<BannerPageBean>> getBanner(@Query("instanceId") String instanceId);


    /**
     * 保存横幅组件 信息
     */
    @POST("slideShow/editSlideShow")
    Observable<Response<CommonResponseBean<Boolean>>> saveBanner(@Body BannerHttpBean bannerHttpBean);


    /**
     * 获得广告数据
     */
    @GET("advert/common/appAdvert/{place}")
    Observable<Response<CommonResponseBean<AdBannerBean>>> getAdBanner(@Path("place") String place);

    /**
     * 保存可视化组件 - 图文组件
     */
    @POST("imageText/saveImageTextInfo")
    Observable<Response<String>> saveImageText(@Body ImageTextBean requestBean);

    /**
     * 删除图文组件
     */
    @POST("imageText/deleteImageTextInfoByInstanceId")
    Observable<Response<String>> deleteImageTextById(@Query("instanceId") String instanceId);

    /**
     * 获取图文组件
     */
    @GET("imageText/getImageTextInfoByInstanceId")
    Observable<Response<ImageTextBean>> getImageTextById(@Query("instanceId") String instanceId);

    /**
     * Takes the same MerchantUsingTemplateRequest as findMerchantUsingTemplate and yields the same
     * MerchantUsingTemplate type. A caller can therefore handle a default template and an in-use
     * template with one code path. Since both calls share a request type, only the method chosen
     * decides which endpoint the request reaches.
     */
    @POST("component/findMerchantDefaultTemplate")
    Observable<Response<MerchantUsingTemplate>> findMerchantDefaultTemplate(@Body MerchantUsingTemplateRequest usingTemplateRequest);

    /**
     * Looks a template up by id through a MerchantTemplateRequest, which is a different request
     * type from the merchant-level lookups. The result type still matches the other template
     * lookups, so whatever is loaded here can be passed on to the update and publish methods
     * below.
     */
    @POST("component/findMerchantTemplateByTemplateId")
    Observable<Response<MerchantUsingTemplate>> findMerchantTemplateById(@Body MerchantTemplateRequest templateRequest);


    @POST("component/findMerchantMenu")
    Observable<Response<ShopMenuBean>> getMerchantMenu();

    /**
     * Posts a MerchantUsingTemplate to switch which template is in use and answers with a
     * CommonBooleanResponse. It shares both its body type and its result type with updateTemplate
     * and saveAndPublishTemplate. Only the path tells these three writes apart, so passing an
     * object to the wrong one still compiles.
     */
    @POST("component/updateTemplateUsing")
    Observable<Response<CommonBooleanResponse>> updateTemplateUsing(@Body MerchantUsingTemplate usingTemplate);

    /**
     * Saves edits to a template by sending the MerchantUsingTemplate object, typically one a
     * lookup above returned and the caller has changed. The CommonBooleanResponse must be read
     * from the Response body, because a failed HTTP status is still delivered through onNext with
     * a null body rather than as an error.
     */
    @POST("component/updateTemplate")
    Observable<Response<CommonBooleanResponse>> updateTemplate(@Body MerchantUsingTemplate usingTemplate);


    /**
     * Saving and publishing happen in one request that carries the same body as updateTemplate. As
     * far as this contract shows, the only difference between the two is the path,
     * component/saveAndPublish versus component/updateTemplate.
     */
    @POST("component/saveAndPublish")
    Observable<Response<CommonBooleanResponse>> saveAndPublishTemplate(@Body MerchantUsingTemplate usingTemplate);

    /**
     * A bodyless POST for dashboard figures, parsed into IndexStatistics. It is separate from
     * getStatistics, which reads component/platformStatistics into a DeskBean, so the two calls
     * return different types from different paths.
     */
    @POST("component/merchantIndexStatistics")
    Observable<Response<IndexStatistics>> getMerchantIndexStatistics();

    /**
     * A GET with no arguments. Retrofit builds the URL from the path alone and parses the result
     * into a ScenicSpotMapBean.
     */
    @GET("goHorse/getScenicSpotInfoByMerchantCode")
    Observable<Response<ScenicSpotMapBean>> getScenicSpotInfoByMerchantCode();


    /**
     * Reads the scenic list configuration as a ScenicListBean. Saving it goes through
     * saveSceneListConfig, which takes a ScenicSpotListConfigRequest. That is a different type, so
     * the read result cannot be passed back to the save method as it stands.
     */
    @GET("goHorse/getScenicListConfig")
    Observable<Response<ScenicListBean>> getScenicListConfig();


    /**
     * Posts the list configuration and returns a bare Boolean body. That body is null whenever the
     * status is not successful, so it should be checked before it is unboxed.
     */
    @POST("goHorse/saveSceneListConfig")
    Observable<Response<Boolean>> saveSceneListConfig(@Body ScenicSpotListConfigRequest listConfigRequest);

    /**
     * Takes a SpotStartPageRequestBean describing which start page to load. It returns the details
     * as a SpotStartSaveInfoRequestBean, the same type that saveSpotStartPageInfo sends, so the
     * loaded object can be edited and posted back without conversion.
     */
    @POST("goHorse/getDetails")
    Observable<Response<SpotStartSaveInfoRequestBean>> getSpotStartPageInfo(@Body SpotStartPageRequestBean requestBean);

    /**
     * Saves the start-page details. The result is a separate SpotStartSaveInfoResponseBean, not an
     * echo of the saved object, so a caller that needs the stored values must keep its own copy or
     * reload them with getSpotStartPageInfo.
     */
    @POST("goHorse/saveDetails")
    Observable<Response<SpotStartSaveInfoResponseBean>> saveSpotStartPageInfo(@Body SpotStartSaveInfoRequestBean requestBean);

    /**
     * Lists goods that can be placed in a shop window. saleType is an int path segment written in
     * decimal; for example, 2 gives window/goods/2. This follows the same pattern as the
     * recommend/goods/{saleType} lookup, which uses the same parameter name but returns a
     * different element type.
     */
    @GET("window/goods/{saleType}")
    Observable<Response<List<ShopWindowGoodBean>>> getShopWindowGoodList(@Path("saleType")int saleType);

    /**
     * Fetches window details for windowIds. The ids are passed as one String and sent as a single
     * URL-encoded query value, so several ids must already be joined into that string before the
     * call. Separator characters in it, such as commas, are encoded rather than split.
     */
    @GET("window/goods/getlistWindowByWindowIdsForBDown")
    Observable<Response<ShopWindowBean>> getShopWindowDetial(@Query("windowIds") String windowIds);

    /**
     * Posts a ShopWindowsSaveBean and returns a ShopWindowSaveResultBean. The save request and
     * both window lookups above use separate bean types, so any data loaded through them has to be
     * copied into a ShopWindowsSaveBean before it can be saved.
     */
    @POST("window/saveWindowGoods")
    Observable<Response<ShopWindowSaveResultBean>> shopWindowSave(@Body ShopWindowsSaveBean shopWindowsSaveBean);


}
