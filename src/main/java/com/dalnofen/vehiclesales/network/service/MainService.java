/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, with each call returning an
 * RxJava 3 Observable. The endpoints cover login, order entry and approval, receipts and refunds,
 * stock and sales reports, contracts, file upload and download, and messages. Retrofit generates
 * the implementation, and each request is sent when its Observable is subscribed. Almost every
 * method takes four identity headers on each call, so callers must pass them every time. Request
 * data goes in a Map body, a path segment or, for login, form fields. Fixed paths resolve against
 * the base URL the Retrofit instance was built with.
 */
package com.dalnofen.vehiclesales.network.service;

import com.dalnofen.vehiclesales.data.entity.AreaBrandEntity;
import com.dalnofen.vehiclesales.data.entity.AverageDataEntity;
import com.dalnofen.vehiclesales.data.entity.BankEntity;
import com.dalnofen.vehiclesales.data.entity.BankOptionalItemEntity;
import com.dalnofen.vehiclesales.data.entity.BaseBooleanResponse;
import com.dalnofen.vehiclesales.data.entity.BaseResponse;
import com.dalnofen.vehiclesales.data.entity.BusinessCardEntity;
import com.dalnofen.vehiclesales.data.entity.ClaimReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.ContractConventionEntity;
import com.dalnofen.vehiclesales.data.entity.ContractInvoiceEntity;
import com.dalnofen.vehiclesales.data.entity.ContractSupplyEntity;
import com.dalnofen.vehiclesales.data.entity.EstimationConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.GoRankingEntity;
import com.dalnofen.vehiclesales.data.entity.HomeOrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.IDCardEntity;
import com.dalnofen.vehiclesales.data.entity.ImposeWarnDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ImposeWarnEntity;
import com.dalnofen.vehiclesales.data.entity.ItemEntity;
import com.dalnofen.vehiclesales.data.entity.JokeEntity;
import com.dalnofen.vehiclesales.data.entity.LoginEntity;
import com.dalnofen.vehiclesales.data.entity.LongStockWarnEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgBrandInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ManageOrgInfoEntity;
import com.dalnofen.vehiclesales.data.entity.MaterialCodeStockEntity;
import com.dalnofen.vehiclesales.data.entity.MaterielEntity;
import com.dalnofen.vehiclesales.data.entity.MaterielInfoEntity;
import com.dalnofen.vehiclesales.data.entity.NewSaleDataDimensionEntity;
import com.dalnofen.vehiclesales.data.entity.OrderBeforeApproveUserResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderConfigResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderContractProtocolEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDeliverEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.OrderDistResEntity;
import com.dalnofen.vehiclesales.data.entity.OrderEntity;
import com.dalnofen.vehiclesales.data.entity.OrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.OrderLoanEntity;
import com.dalnofen.vehiclesales.data.entity.OrderPreviewAgreementEntity;
import com.dalnofen.vehiclesales.data.entity.OrderProtocolDemandEntity;
import com.dalnofen.vehiclesales.data.entity.OrderReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.OrderRemainEntity;
import com.dalnofen.vehiclesales.data.entity.OrderSaveEntity;
import com.dalnofen.vehiclesales.data.entity.OrderShopConfigEntity;
import com.dalnofen.vehiclesales.data.entity.OrderVipServiceDetailEntity;
import com.dalnofen.vehiclesales.data.entity.OverdueOrderEntity;
import com.dalnofen.vehiclesales.data.entity.PriceRuleEntity;
import com.dalnofen.vehiclesales.data.entity.ProfitCalculateResultEntity;
import com.dalnofen.vehiclesales.data.entity.ProfitConfigInfoEntity;
import com.dalnofen.vehiclesales.data.entity.QueryMaterielEntity;
import com.dalnofen.vehiclesales.data.entity.RankInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ReceiptPayUrlEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedPrepareSaleEntity;
import com.dalnofen.vehiclesales.data.entity.RelatedReceiptEntity;
import com.dalnofen.vehiclesales.data.entity.ReportOrderInfoEntity;
import com.dalnofen.vehiclesales.data.entity.SaleDataEntity;
import com.dalnofen.vehiclesales.data.entity.SaleVerbalEntity;
import com.dalnofen.vehiclesales.data.entity.SalesVolume;
import com.dalnofen.vehiclesales.data.entity.StockAnalysisEntity;
import com.dalnofen.vehiclesales.data.entity.UserInfoEntity;
import com.dalnofen.vehiclesales.data.entity.UserListEntity;
import com.dalnofen.vehiclesales.data.entity.VersionInfoEntity;
import com.dalnofen.vehiclesales.data.entity.ZSGoOrderListEntity;
import com.dalnofen.vehiclesales.data.entity.ZsgoOrderDetailEntity;
import com.dalnofen.vehiclesales.data.entity.ZsgoOrderEntity;
import com.dalnofen.vehiclesales.messagepush.MessageListResultBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface MainService {
    /**
     * 登录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("login")
    Observable<LoginEntity> login(@Header("AUTH_TYPE") String type, @FieldMap Map<String, String> map);

    /**
     * 获取版本信息
     *
     * @param type
     * @return
     */
    @GET("appVersion/v2/getAppNewVersion/{type}")
    Observable<VersionInfoEntity> queryVersion(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Path("type") String type);

    /**
     * 获取版本信息(移动支付升级用)
     *
     * @param type
     * @return
     */
    @GET("appVersion/v2/getAppNewVersionPayType/{type}")
    Observable<VersionInfoEntity> queryVersionPay(@Header("USER_CODE") String user_code,
                                                  @Header("AUTH_TOKEN") String token,
                                                  @Header("x-auth-token") String xAuthToken,
                                                  @Header("AUTH_TYPE") String auth_type,
                                                  @Path("type") String type);

    /**
     * 获取用户信息
     *
     * @return
     */
    @POST("staffOrgManager/app/getUserInfo")
    Observable<UserInfoEntity> userInfo(@Header("USER_CODE") String user_code,
                                        @Header("AUTH_TOKEN") String token,
                                        @Header("x-auth-token") String xAuthToken,
                                        @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询品牌列表
     *
     * @return
     */
    @POST("materielInfo/getBrandList")
    Observable<List<ItemEntity>> brandList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TYPE") String auth_type,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Body Map<String, Object> map);

    /**
     * 查询员工品牌列表
     *
     * @return
     */
    @POST("materielInfo/getStaffBrandList")
    Observable<List<ItemEntity>> getStaffBrandList(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Body Map<String, Object> map);

    /**
     * 根据品牌查询机构
     *
     * @return
     */
    @POST("staffOrgManager/getManageOrgBrandList")
    Observable<List<ManageOrgBrandInfoEntity>> getManageOrgBrandList(@Header("USER_CODE") String user_code,
                                                                     @Header("AUTH_TOKEN") String token,
                                                                     @Header("x-auth-token") String xAuthToken,
                                                                     @Header("AUTH_TYPE") String auth_type,
                                                                     @Body Map map);

    /**
     * 根据品牌查询区域
     *
     * @param requestBody
     * @return
     */
    @POST("area/getAreaByBrand")
    Observable<List<AreaBrandEntity>> getAreaByBrand(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map<String, Object> requestBody);

    /**
     * 查询系列列表
     *
     * @return
     */
    @POST("materielInfo/getSeriesList")
    Observable<List<ItemEntity>> seriesList(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Body Map<String, Object> map);

    /**
     * 查询驱动列表
     *
     * @return
     */
    @POST("materielInfo/getDriveList")
    Observable<List<ItemEntity>> driveList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询车型列表
     *
     * @return
     */
    @POST("materielInfo/getModelList")
    Observable<List<ItemEntity>> modelList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TYPE") String auth_type,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Body Map<String, Object> map);

    /**
     * 查询排量列表
     *
     * @return
     */
    @POST("materielInfo/getDisplacementList")
    Observable<List<ItemEntity>> displacementList(@Header("USER_CODE") String user_code,
                                                  @Header("AUTH_TOKEN") String token,
                                                  @Header("x-auth-token") String xAuthToken,
                                                  @Header("AUTH_TYPE") String auth_type,
                                                  @Body Map body);

    /**
     * 查询动力类型列表
     *
     * @return
     */
    @POST("materielInfo/getPowerList")
    Observable<List<ItemEntity>> powerList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询规格列表
     *
     * @return
     */
    @POST("materielInfo/getSpecificationList")
    Observable<List<ItemEntity>> specificationList(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Body Map<String, Object> map);

    /**
     * 查询排放标准列表
     *
     * @return
     */
    @POST("materielInfo/getSpeedList")
    Observable<List<ItemEntity>> speedList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Header("AUTH_TYPE") String auth_type,
                                           @Body Map map);

    /**
     * 查询订单列表信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/queryOrderInfoList")
    Observable<OrderEntity> queryOrderList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Header("AUTH_TYPE") String auth_type,
                                           @Body Map<String, Object> requestBody);

    /**
     * 获取首页数据
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/querySalesConsultantSalesRanking")
    Observable<HomeOrderInfoEntity> rankSalesConsultant(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> requestBody);

    /**
     * 查询订单
     *
     * @param orderUid
     * @return
     */
    @GET("orderInfo/queryOrderInfo/{orderUid}")
    Observable<OrderInfoEntity> queryOrderInfo(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Path("orderUid") String orderUid);

    /**
     * 查询订单
     *
     * @param orderUid
     * @return
     */
    @GET("orderInfo/queryOrderInfoNew/{orderUid}")
    Observable<OrderDetailEntity> queryOrderInfoNew(@Header("USER_CODE") String user_code,
                                                    @Header("AUTH_TOKEN") String token,
                                                    @Header("x-auth-token") String xAuthToken,
                                                    @Header("AUTH_TYPE") String auth_type,
                                                    @Path("orderUid") String orderUid);

    /**
     * 查询订单对应的收款列表
     *
     * @param orderUid
     * @return
     */
    @GET("receiptInfo/app/queryReceiptInfoListById/{orderUid}")
    Observable<OrderReceiptEntity> queryOrderReceiptInfoListById(@Header("USER_CODE") String user_code,
                                                                 @Header("AUTH_TOKEN") String token,
                                                                 @Header("x-auth-token") String xAuthToken,
                                                                 @Header("AUTH_TYPE") String auth_type,
                                                                 @Path("orderUid") String orderUid);

    /**
     * 查询收款列表
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/queryReceiptInfoList")
    Observable<ReceiptEntity> queryReceiptList(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 查询退款列表
     *
     * @param requestBody
     * @return
     */
    @POST("receiptApprove/pending/approval")
    Observable<ReceiptEntity> getRefundReceiptList(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> requestBody);

    /**
     * 查询收款详情
     *
     * @param receiptUid
     * @return
     */
    @GET("receiptInfo/queryReceiptInfoById/{receiptUid}")
    Observable<ReceiptDetailEntity> queryReceiptInfoById(@Header("USER_CODE") String user_code,
                                                         @Header("AUTH_TOKEN") String token,
                                                         @Header("x-auth-token") String xAuthToken,
                                                         @Header("AUTH_TYPE") String auth_type,
                                                         @Path("receiptUid") String receiptUid);

    /**
     * 查询订单关联的收款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/getReceiptInfosByOrderApp")
    Observable<List<RelatedReceiptEntity>> getRelatedReceipt(@Header("USER_CODE") String user_code,
                                                             @Header("AUTH_TOKEN") String token,
                                                             @Header("x-auth-token") String xAuthToken,
                                                             @Header("AUTH_TYPE") String auth_type,
                                                             @Body Map<String, Object> requestBody);

    /**
     * 管理机构
     *
     * @param requestBody
     * @return
     */
    @POST("staffOrgManager/getManageOrgList")
    Observable<List<ManageOrgInfoEntity>> queryStore(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map requestBody);

    /**
     * 管理机构(新)
     *
     * @param requestBody
     * @return
     */
    @POST("staffOrgManager/getManageOrgListNew")
    Observable<List<ManageOrgInfoEntity>> queryStoreShort(@Header("USER_CODE") String user_code,
                                                          @Header("AUTH_TOKEN") String token,
                                                          @Header("x-auth-token") String xAuthToken,
                                                          @Header("AUTH_TYPE") String auth_type,
                                                          @Body Map requestBody);

    /**
     * 查询消息列表
     *
     * @param requestBody
     * @return
     */
    @POST("message/getMessagesList")
    Observable<List<MessageListResultBean>> queryMessageList(@Header("USER_CODE") String user_code,
                                                             @Header("AUTH_TOKEN") String token,
                                                             @Header("x-auth-token") String xAuthToken,
                                                             @Header("AUTH_TYPE") String auth_type,
                                                             @Body Map requestBody);

    /**
     * 查询码表
     *
     * @param requestBody
     * @return
     */
    @POST("codeMaster/queryList")
    Observable<List<MaterielInfoEntity>> queryList(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> requestBody);

    /**
     * 订单保存
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v3/addNewVersion")
    Observable<OrderSaveEntity> orderSave(@Header("USER_CODE") String user_code,
                                          @Header("AUTH_TOKEN") String token,
                                          @Header("x-auth-token") String xAuthToken,
                                          @Header("AUTH_TYPE") String auth_type,
                                          @Body Map<String, Object> requestBody);

    /**
     * 订单修改
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v3/modifyNewVersion")
    Observable<OrderSaveEntity> orderModify(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Body Map<String, Object> requestBody);

    /**
     * 订单提交保存
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v3/submit")
    Observable<BaseResponse> orderSubmit(@Header("USER_CODE") String user_code,
                                         @Header("AUTH_TOKEN") String token,
                                         @Header("x-auth-token") String xAuthToken,
                                         @Header("AUTH_TYPE") String auth_type,
                                         @Body Map<String, Object> requestBody);

    /**
     * 保存订单
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/add")
    Observable<Object> saveOrder(@Header("USER_CODE") String user_code,
                                 @Header("AUTH_TOKEN") String token,
                                 @Header("x-auth-token") String xAuthToken,
                                 @Header("AUTH_TYPE") String auth_type,
                                 @Body Map<String, Object> requestBody);

    /**
     * 编辑保存订单
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/modify/")
    Observable<Object> editSave(@Header("USER_CODE") String user_code,
                                @Header("AUTH_TOKEN") String token,
                                @Header("x-auth-token") String xAuthToken,
                                @Header("AUTH_TYPE") String auth_type,
                                @Body Map<String, Object> requestBody);

    /**
     * 提交订单
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/submit")
    Observable<BaseResponse> submitOrder(@Header("USER_CODE") String user_code,
                                         @Header("AUTH_TOKEN") String token,
                                         @Header("x-auth-token") String xAuthToken,
                                         @Header("AUTH_TYPE") String auth_type,
                                         @Body Map<String, Object> requestBody);

    /**
     * 提交后修改订单
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/afterSubmitModify")
    Observable<BaseResponse> submitOrderHasSync(@Header("USER_CODE") String user_code,
                                                @Header("AUTH_TOKEN") String token,
                                                @Header("x-auth-token") String xAuthToken,
                                                @Header("AUTH_TYPE") String auth_type,
                                                @Body Map<String, Object> requestBody);

    /**
     * 查询订单配置信息
     *
     * @return
     */
    @POST("orderInfo/v3/getOrderDistInfo")
    Observable<OrderDistResEntity> getOrderDistInfo(@Header("USER_CODE") String user_code,
                                                    @Header("AUTH_TOKEN") String token,
                                                    @Header("x-auth-token") String xAuthToken,
                                                    @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询订单配置信息
     *
     * @return
     */
    @POST("orderInfo/v3/getOrderDistInfoForView")
    Observable<OrderDistResEntity> getOrderDistInfoForView(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询订单配置信息以及门店下的营销代表
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/v3/getOrderShopConfig")
    Observable<OrderShopConfigEntity> getOrderShopConfig(@Header("USER_CODE") String user_code,
                                                         @Header("AUTH_TOKEN") String token,
                                                         @Header("x-auth-token") String xAuthToken,
                                                         @Header("AUTH_TYPE") String auth_type,
                                                         @Body Map<String, Object> requestBody);

    /**
     * 查询原车辆型相关的信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/preBoutiqueCompare")
    Observable<ConfigResEntity> preBoutiqueCompare(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> requestBody);

    /**
     * 查询目标车扩展信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/v3/getConfigInfo")
    Observable<EstimationConfigResEntity> getProfitInfo(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> requestBody);

    /**
     * 获取贷款审批详情
     *
     * @param orderUid
     * @return
     */
    @GET("orderInfo/getLoanApprovalDetail/{orderUid}")
    Observable<OrderLoanEntity> getLoanApprovalDetail(@Header("USER_CODE") String user_code,
                                                      @Header("AUTH_TOKEN") String token,
                                                      @Header("x-auth-token") String xAuthToken,
                                                      @Header("AUTH_TYPE") String auth_type,
                                                      @Path("orderUid") String orderUid);

    /**
     * 更新贷款审批
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/updateLoanApprova")
    Observable<BaseResponse> updateLoanApprove(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 更新收款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/updateReceiptInfo")
    Observable<BaseResponse> updateReceiptInfo(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 提交收款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/receiptSubmit")
    Observable<BaseResponse> submitReceiptInfo(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 保存收款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/insertReceiptInfo")
    Observable<BaseResponse> insertReceiptInfo(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 收银
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/app/payReceipt")
    Observable<BaseResponse> payReceipt(@Header("USER_CODE") String user_code,
                                        @Header("AUTH_TOKEN") String token,
                                        @Header("x-auth-token") String xAuthToken,
                                        @Header("AUTH_TYPE") String auth_type,
                                        @Body Map<String, Object> requestBody);

    /**
     * 撤销收款
     *
     * @param receiptUid
     * @return
     */
    @GET("receiptInfo/app/receiptRevocation/{receiptUid}")
    Observable<BaseResponse> receiptRevocation(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Path("receiptUid") String receiptUid);

    /**
     * 退款审批
     *
     * @param requestBody
     * @return
     */
    @POST("receiptApprove/refund/approval")
    Observable<BaseResponse> refundReceiptApprove(@Header("USER_CODE") String user_code,
                                                  @Header("AUTH_TOKEN") String token,
                                                  @Header("x-auth-token") String xAuthToken,
                                                  @Header("AUTH_TYPE") String auth_type,
                                                  @Body Map<String, Object> requestBody);

    /**
     * 保存退款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/insertRefund")
    Observable<BaseResponse> insertRefundReceiptInfo(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map<String, Object> requestBody);

    /**
     * 删除收款
     *
     * @param receiptUid
     * @return
     */
    @DELETE("receiptInfo/app/deleteReceiptInfoById/{receiptUid}")
    Observable<BaseResponse> deleteReceiptInfo(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Path("receiptUid") String receiptUid);

    /**
     * 更新退款
     *
     * @param requestBody
     * @return
     */
    @POST("receiptInfo/updateRefund")
    Observable<BaseResponse> updateRefundReceiptInfo(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map<String, Object> requestBody);

    /**
     * 查询历史战败数据
     *
     * @return
     */
    @GET("orderInfo/getSlippageOrderList")
    Observable<List<OverdueOrderEntity>> getSlippageOrderList(@Header("USER_CODE") String user_code,
                                                              @Header("AUTH_TOKEN") String token,
                                                              @Header("x-auth-token") String xAuthToken,
                                                              @Header("AUTH_TYPE") String auth_type);

    /**
     * 查询是否提示战败单
     */
    @GET("orderInfo/getIsTipsSlippageOrder")
    Observable<BaseBooleanResponse> getIsTipsSlippageOrder(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type);

    /**
     * 保存战败原因
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/saveSlippageReason")
    Observable<BaseResponse> saveSlippageReason(@Header("USER_CODE") String user_code,
                                                @Header("AUTH_TOKEN") String token,
                                                @Header("x-auth-token") String xAuthToken,
                                                @Header("AUTH_TYPE") String auth_type,
                                                @Body Map<String, Object> requestBody);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @POST("user/changepassword")
    Observable<BaseResponse> changePassWord(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Body Map<String, Object> map);

    /**
     * 默认电子协议模板
     *
     * @param map
     * @return
     */
    @POST("orderTemplate/previewAgreement")
    Observable<OrderPreviewAgreementEntity> previewAgreement(@Header("USER_CODE") String user_code,
                                                             @Header("AUTH_TOKEN") String token,
                                                             @Header("x-auth-token") String xAuthToken,
                                                             @Header("AUTH_TYPE") String auth_type,
                                                             @Body Map<String, Object> map);

    /**
     * 发起电子签
     *
     * @param map
     * @return
     */
    @POST("orderTemplate/initiatingElectricSignature")
    Observable<OrderPreviewAgreementEntity> initiatingElectricSignature(@Header("USER_CODE") String user_code,
                                                                        @Header("AUTH_TOKEN") String token,
                                                                        @Header("x-auth-token") String xAuthToken,
                                                                        @Header("AUTH_TYPE") String auth_type,
                                                                        @Body Map<String, Object> map);

    /**
     * 查询订单审批人
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/queryAppOrderAuditRole")
    Observable<OrderBeforeApproveUserResEntity> queryAppOrderAuditRole(@Header("USER_CODE") String user_code,
                                                                       @Header("AUTH_TOKEN") String token,
                                                                       @Header("x-auth-token") String xAuthToken,
                                                                       @Header("AUTH_TYPE") String auth_type,
                                                                       @Body Map<String, Object> requestBody);

    /**
     * 查询提交后订单审批人
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/queryAfterSubmitAppOrderAuditRole")
    Observable<OrderBeforeApproveUserResEntity> queryAfterSubmitAppOrderAuditRole(@Header("USER_CODE") String user_code,
                                                                                  @Header("AUTH_TOKEN") String token,
                                                                                  @Header("x-auth-token") String xAuthToken,
                                                                                  @Header("AUTH_TYPE") String auth_type,
                                                                                  @Body Map<String, Object> requestBody);

    /**
     * 查询周转天数
     *
     * @return
     */
    @GET("stock/app/queryTurnoverDays")
    Observable<String> queryTurnOverDays(@Header("USER_CODE") String user_code,
                                         @Header("AUTH_TOKEN") String token,
                                         @Header("x-auth-token") String xAuthToken,
                                         @Header("AUTH_TYPE") String auth_type);

    /**
     * 保存订单审批信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/doAuditOrderInfo")
    Observable<BaseResponse> orderApprove(@Header("USER_CODE") String user_code,
                                          @Header("AUTH_TOKEN") String token,
                                          @Header("x-auth-token") String xAuthToken,
                                          @Header("AUTH_TYPE") String auth_type,
                                          @Body Map<String, Object> requestBody);

    /**
     * 保存新版本订单审批信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/doAuditOrderInfoNewVersion")
    Observable<BaseResponse> orderApproveNew(@Header("USER_CODE") String user_code,
                                             @Header("AUTH_TOKEN") String token,
                                             @Header("x-auth-token") String xAuthToken,
                                             @Header("AUTH_TYPE") String auth_type,
                                             @Body Map<String, Object> requestBody);

    /**
     * 查询盈利预测配置
     *
     * @param map
     * @return
     */
    @POST("profitConfig/getProfitConfigInfo")
    Observable<ProfitConfigInfoEntity> getProfitConfigInfo(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type,
                                                           @Body Map<String, Object> map);

    /**
     * 查询GO线索排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v2/queryGoRanking")
    Observable<GoRankingEntity> queryGoRanking(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 查询销售顾问销量排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v2/queryNewSalesConsultantSalesRanking")
    Observable<List<RankInfoEntity>> getConsultantSalesRanking(@Header("USER_CODE") String user_code,
                                                               @Header("AUTH_TOKEN") String token,
                                                               @Header("x-auth-token") String xAuthToken,
                                                               @Header("AUTH_TYPE") String auth_type,
                                                               @Body Map<String, Object> requestBody);

    /**
     * 查询门店销量排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v2/queryNewStoreSalesRanking")
    Observable<List<RankInfoEntity>> getStoreSalesRanking(@Header("USER_CODE") String user_code,
                                                          @Header("AUTH_TOKEN") String token,
                                                          @Header("x-auth-token") String xAuthToken,
                                                          @Header("AUTH_TYPE") String auth_type,
                                                          @Body Map<String, Object> requestBody);

    /**
     * 查询价格配置
     *
     * @param map
     * @return
     */
    @POST("PriceConfig/app/queryPriceConfigInfo")
    Observable<PriceRuleEntity> priceCoonfig(@Header("USER_CODE") String user_code,
                                             @Header("AUTH_TOKEN") String token,
                                             @Header("x-auth-token") String xAuthToken,
                                             @Header("AUTH_TYPE") String auth_type,
                                             @Body Map<String, Object> map);

    /**
     * 查询装饰配置
     *
     * @param map
     * @return
     */
    @POST("orderInfo/v3/getOrderConfigInfo")
    Observable<OrderConfigResEntity> getOrderConfigInfo(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> map);

    /**
     * 查询是否提示预警
     */
    @GET("orderInfo/getWarnTip/{orderUid}")
    Observable<BaseBooleanResponse> getWarnTip(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Path("orderUid") String orderUid);

    /**
     * 查询关联的销售单
     *
     * @param map
     * @return
     */
    @POST("receiptInfo/getSalesList")
    Observable<List<RelatedPrepareSaleEntity>> getSalesList(@Header("USER_CODE") String user_code,
                                                            @Header("AUTH_TOKEN") String token,
                                                            @Header("x-auth-token") String xAuthToken,
                                                            @Header("AUTH_TYPE") String auth_type,
                                                            @Body Map<String, Object> map);

    /**
     * 销售顾问销量排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/querySalesConsultantSalesRanking")
    Observable<List<SalesVolume>> queryPersonRank(@Header("USER_CODE") String user_code,
                                                  @Header("AUTH_TOKEN") String token,
                                                  @Header("x-auth-token") String xAuthToken,
                                                  @Header("AUTH_TYPE") String auth_type,
                                                  @Body Map<String, Object> requestBody);

    /**
     * 校验订单修改
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v3/checkOrderModify")
    Observable<BaseResponse> checkOrderModify(@Header("USER_CODE") String user_code,
                                              @Header("AUTH_TOKEN") String token,
                                              @Header("x-auth-token") String xAuthToken,
                                              @Header("AUTH_TYPE") String auth_type,
                                              @Body Map<String, Object> requestBody);

    /**
     * 校验交车信息修改
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/checkOrderDeliverModify")
    Observable<BaseResponse> checkOrderDeliverModify(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map<String, Object> requestBody);

    /**
     * 获取交车详情
     *
     * @param orderUid
     * @return
     */
    @GET("orderInfo/getOrderDeliverDetailRes/{orderUid}")
    Observable<OrderDeliverEntity> getOrderDeliverDetailRes(@Header("USER_CODE") String user_code,
                                                            @Header("AUTH_TOKEN") String token,
                                                            @Header("x-auth-token") String xAuthToken,
                                                            @Header("AUTH_TYPE") String auth_type,
                                                            @Path("orderUid") String orderUid);

    /**
     * 更新交车信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/updateOrderDeliverInfo")
    Observable<BaseResponse> updateOrderDeliverInfo(@Header("USER_CODE") String user_code,
                                                    @Header("AUTH_TOKEN") String token,
                                                    @Header("x-auth-token") String xAuthToken,
                                                    @Header("AUTH_TYPE") String auth_type,
                                                    @Body Map<String, Object> requestBody);

    /**
     * 同步后提交修改
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/v3/afterSyncSubmitModify")
    Observable<BaseResponse> afterSyncSubmitModify(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> requestBody);

    /**
     * 保存开票信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderProtocol/app/saveOrderInvoice")
    Observable<BaseResponse> saveOrderInvoice(@Header("USER_CODE") String user_code,
                                              @Header("AUTH_TOKEN") String token,
                                              @Header("x-auth-token") String xAuthToken,
                                              @Header("AUTH_TYPE") String auth_type,
                                              @Body Map<String, Object> requestBody);

    /**
     * 获取订单开票信息
     *
     * @param orderUid
     * @return
     */
    @GET("orderProtocol/app/getOrderInvoiceByOrderUid/{orderUid}")
    Observable<ContractInvoiceEntity> getOrderInvoiceByOrderUid(@Header("USER_CODE") String user_code,
                                                                @Header("AUTH_TOKEN") String token,
                                                                @Header("x-auth-token") String xAuthToken,
                                                                @Header("AUTH_TYPE") String auth_type,
                                                                @Path("orderUid") String orderUid);

    /**
     * 获取协议相关信息
     *
     * @param orderUid
     * @return
     */
    @GET("orderProtocol/app/contract/{orderUid}")
    Observable<OrderContractProtocolEntity> getOrderContractInfo(@Header("USER_CODE") String user_code,
                                                                 @Header("AUTH_TOKEN") String token,
                                                                 @Header("x-auth-token") String xAuthToken,
                                                                 @Header("AUTH_TYPE") String auth_type,
                                                                 @Path("orderUid") String orderUid);

    /**
     * 获取协议中需求表相关信息
     *
     * @param orderUid
     * @return
     */
    @GET("orderProtocol/app/getProtocolDemandByOrderUid/{orderUid}")
    Observable<List<OrderProtocolDemandEntity>> getProtocolDemandByOrderUid(@Header("USER_CODE") String user_code,
                                                                            @Header("AUTH_TOKEN") String token,
                                                                            @Header("x-auth-token") String xAuthToken,
                                                                            @Header("AUTH_TYPE") String auth_type,
                                                                            @Path("orderUid") String orderUid);

    /**
     * 获取服务协定书
     *
     * @param requestBody
     * @return
     */
    @POST("orderProtocol/app/getOrderServiceConventionInfo")
    Observable<ContractConventionEntity> getOrderServiceConventionInfo(@Header("USER_CODE") String user_code,
                                                                       @Header("AUTH_TOKEN") String token,
                                                                       @Header("x-auth-token") String xAuthToken,
                                                                       @Header("AUTH_TYPE") String auth_type,
                                                                       @Body Map<String, Object> requestBody);

    /**
     * 保存订单协议
     *
     * @param requestBody
     * @return
     */
    @POST("orderProtocol/app/saveOrderProtocol")
    Observable<BaseResponse> saveOrderProtocol(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 保存服务协定书
     *
     * @param requestBody
     * @return
     */
    @POST("orderProtocol/app/saveOrderServiceConvention")
    Observable<BaseResponse> saveOrderServiceConvention(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> requestBody);

    /**
     * 删除订单
     *
     * @param orderUid
     * @return
     */
    @DELETE("orderInfo/delete/{orderUid}")
    Observable<BaseResponse> delOrder(@Header("USER_CODE") String user_code,
                                      @Header("AUTH_TOKEN") String token,
                                      @Header("x-auth-token") String xAuthToken,
                                      @Header("AUTH_TYPE") String auth_type,
                                      @Path(value = "orderUid") String orderUid);

    /**
     * 身份证识别
     *
     * @return
     */
    @POST("esignTool/idCardOcr")
    Observable<IDCardEntity> idCardOCR(@Header("USER_CODE") String user_code,
                                       @Header("AUTH_TOKEN") String token,
                                       @Header("x-auth-token") String xAuthToken,
                                       @Header("AUTH_TYPE") String auth_type,
                                       @Body Map<String, Object> map);

    /**
     * 上传图片文件
     *
     * @return
     */
    @Multipart
    @POST("upload/addUpload")
    Observable<String> upload(@Header("USER_CODE") String user_code,
                              @Header("AUTH_TOKEN") String token,
                              @Header("x-auth-token") String xAuthToken,
                              @Header("AUTH_TYPE") String auth_type,
                              @Part MultipartBody.Part file);

    /**
     * 下载文件
     *
     * @param fileId
     * @return
     */
    @GET("upload/download/{fileId}")
    @Streaming
    Observable<Response<ResponseBody>> downloadFile(@Header("USER_CODE") String user_code,
                                                    @Header("AUTH_TOKEN") String token,
                                                    @Header("x-auth-token") String xAuthToken,
                                                    @Header("AUTH_TYPE") String auth_type,
                                                    @Path("fileId") String fileId);


    /**
     * 取消认领
     *
     * @return
     */
    @POST("receiptInfo/cancelClaimReceipt")
    Observable<BaseResponse> cancelClaimReceipt(@Header("USER_CODE") String user_code,
                                                @Header("AUTH_TOKEN") String token,
                                                @Header("x-auth-token") String xAuthToken,
                                                @Header("AUTH_TYPE") String auth_type,
                                                @Body Map<String, Object> map);

    /**
     * 查询认领列表
     *
     * @return
     */
    @POST("receiptInfo/queryClaimList")
    Observable<List<ClaimReceiptEntity>> queryClaimList(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> map);

    /**
     * 认领收款
     *
     * @return
     */
    @POST("receiptInfo/claimReceipt")
    Observable<BaseResponse> claimReceipt(@Header("USER_CODE") String user_code,
                                          @Header("AUTH_TOKEN") String token,
                                          @Header("x-auth-token") String xAuthToken,
                                          @Header("AUTH_TYPE") String auth_type,
                                          @Body Map<String, Object> map);

    /**
     * 价差分析
     *
     * @return
     */
    @POST("orderSpread/getOrderSpreadAnalysis")
    Observable<ImposeWarnEntity> getSpreadList(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> map);

    /**
     * 价差详情
     *
     * @return
     */
    @POST("orderSpread/getOrderSpreadDetail")
    Observable<ImposeWarnDetailEntity> getSpreadDetail(@Header("USER_CODE") String user_code,
                                                       @Header("AUTH_TOKEN") String token,
                                                       @Header("x-auth-token") String xAuthToken,
                                                       @Header("AUTH_TYPE") String auth_type,
                                                       @Body Map<String, Object> map);

    /**
     * 获取长库存
     *
     * @return
     */
    @POST("stock/app/getLongStockResListApp")
    Observable<List<LongStockWarnEntity>> getLongStockWarnList(@Header("USER_CODE") String user_code,
                                                               @Header("AUTH_TOKEN") String token,
                                                               @Header("x-auth-token") String xAuthToken,
                                                               @Header("AUTH_TYPE") String auth_type,
                                                               @Body Map<String, Object> map);

    /**
     * 获取库存周转分析
     *
     * @param requestBody
     * @return
     */
    @POST("stock/app/getStockAnalyzeResListApp")
    Observable<StockAnalysisEntity> getStockAnalysisList(@Header("USER_CODE") String user_code,
                                                         @Header("AUTH_TOKEN") String token,
                                                         @Header("x-auth-token") String xAuthToken,
                                                         @Header("AUTH_TYPE") String auth_type,
                                                         @Body Map<String, Object> requestBody);

    /**
     * 获取物料号分组的库存列表
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/getStockInfoByMaterialCode")
    Observable<List<MaterialCodeStockEntity>> getStockInfoByMaterialCode(@Header("USER_CODE") String user_code,
                                                                         @Header("AUTH_TOKEN") String token,
                                                                         @Header("x-auth-token") String xAuthToken,
                                                                         @Header("AUTH_TYPE") String auth_type,
                                                                         @Body Map requestBody);

    /**
     * 获取系列型号可用库存
     *
     * @param requestBody
     * @return
     */
    @POST("stock/app/queryMaterielStockList")
    Observable<List<MaterielEntity>> queryMaterielStockList(@Header("USER_CODE") String user_code,
                                                            @Header("AUTH_TOKEN") String token,
                                                            @Header("x-auth-token") String xAuthToken,
                                                            @Header("AUTH_TYPE") String auth_type,
                                                            @Body Map<String, Object> requestBody);

    /**
     * 获取订单余款列表
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/getOrderRemnantListApp")
    Observable<List<OrderRemainEntity>> getOrderRemnantList(@Header("USER_CODE") String user_code,
                                                            @Header("AUTH_TOKEN") String token,
                                                            @Header("x-auth-token") String xAuthToken,
                                                            @Header("AUTH_TYPE") String auth_type,
                                                            @Body Map<String, Object> requestBody);

    /**
     * 预警分析
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/report/queryEarlyWarningAnalysis")
    Observable<ReportOrderInfoEntity> queryEarlyWarningAnalysis(@Header("USER_CODE") String user_code,
                                                                @Header("AUTH_TOKEN") String token,
                                                                @Header("x-auth-token") String xAuthToken,
                                                                @Header("AUTH_TYPE") String auth_type,
                                                                @Body Map requestBody);

    /**
     * 新车销售分析
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/report/queryNewSalesAnalysis")
    Observable<ReportOrderInfoEntity> salesAnlysis(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map requestBody);

    /**
     * 获取审批预警信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/report/queryAuditWarningAnalysis")
    Observable<List<ReportOrderInfoEntity>> queryApproveWarn(@Header("USER_CODE") String user_code,
                                                             @Header("AUTH_TOKEN") String token,
                                                             @Header("x-auth-token") String xAuthToken,
                                                             @Header("AUTH_TYPE") String auth_type,
                                                             @Body Map requestBody);

    /**
     * 获取管理机构
     *
     * @param requestBody
     * @return
     */
    @POST("staffOrgManager/getManageOrgCodeListByBrand")
    Observable<List<ManageOrgInfoEntity>> queryManageStore(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type,
                                                           @Body Map requestBody);

    /**
     * 营销数据
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/querySalesData")
    Observable<SaleDataEntity> querySaleData(@Header("USER_CODE") String user_code,
                                             @Header("AUTH_TOKEN") String token,
                                             @Header("x-auth-token") String xAuthToken,
                                             @Header("AUTH_TYPE") String auth_type,
                                             @Body Map<String, Object> requestBody);

    /**
     * 营销数据
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/queryBrandSalesData")
    Observable<List<SaleDataEntity>> queryBrandSaleData(@Header("USER_CODE") String user_code,
                                                        @Header("AUTH_TOKEN") String token,
                                                        @Header("x-auth-token") String xAuthToken,
                                                        @Header("AUTH_TYPE") String auth_type,
                                                        @Body Map<String, Object> requestBody);

    /**
     * 业务辅助-银行数据
     *
     * @param requestBody
     * @return
     */
    @POST("financialCalculator/app/getBankNameByShopCode")
    Observable<List<BankEntity>> getBankName(@Header("USER_CODE") String user_code,
                                             @Header("AUTH_TOKEN") String token,
                                             @Header("x-auth-token") String xAuthToken,
                                             @Header("AUTH_TYPE") String auth_type,
                                             @Body Map<String, Object> requestBody);

    /**
     * 业务辅助-银行可选项
     *
     * @param requestBody
     * @return
     */
    @POST("financialCalculator/app/getOptionalItemsByCodeApp")
    Observable<List<BankOptionalItemEntity>> getOptionalItem(@Header("USER_CODE") String user_code,
                                                             @Header("AUTH_TOKEN") String token,
                                                             @Header("x-auth-token") String xAuthToken,
                                                             @Header("AUTH_TYPE") String auth_type,
                                                             @Body Map<String, Object> requestBody);

    /**
     * 获取平均数据
     *
     * @param requestBody
     * @return
     */
    @POST("average/averageDataList")
    Observable<AverageDataEntity> getAverageData(@Header("USER_CODE") String user_code,
                                                 @Header("AUTH_TOKEN") String token,
                                                 @Header("x-auth-token") String xAuthToken,
                                                 @Header("AUTH_TYPE") String auth_type,
                                                 @Body Map<String, Object> requestBody);

    /**
     * 利润测算保存
     *
     * @param map
     * @return
     */
    @POST("profitConfig/app/profitSubmit")
    Observable<ProfitCalculateResultEntity> profitSubmit(@Header("USER_CODE") String user_code,
                                                         @Header("AUTH_TOKEN") String token,
                                                         @Header("x-auth-token") String xAuthToken,
                                                         @Header("AUTH_TYPE") String auth_type,
                                                         @Body Map<String, Object> map);

    /**
     * 删除附件
     *
     * @param fileIds
     * @return
     */
    @GET("upload/delUpload/{fileIds}")
    Observable<Object> delFile(@Header("USER_CODE") String user_code,
                               @Header("AUTH_TOKEN") String token,
                               @Header("x-auth-token") String xAuthToken,
                               @Header("AUTH_TYPE") String auth_type,
                               @Path("fileIds") String fileIds);

    /**
     * 获取收款支付链接
     *
     * @param receiptUid
     * @return
     */
    @GET("receiptInfo/app/queryReceiptPayUrlById/{receiptUid}")
    Observable<ReceiptPayUrlEntity> queryReceiptPayUrlById(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type,
                                                           @Path("receiptUid") String receiptUid);

    /**
     * 营业执照识别
     *
     * @param map
     * @return
     */
    @POST("esignTool/businessLicenseOcr")
    Observable<BusinessCardEntity> businessCardOcr(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> map);

    /**
     * 按范围下载文件
     *
     * @param url
     * @param range
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url, @Header("Range") String range);

    /**
     * 获取文件长度
     *
     * @param url
     * @return
     */
    @Streaming
    @GET
    Observable<ResponseBody> getFileLength(@Url String url);

    /**
     * 查询代理用户列表
     *
     * @param requestBody
     * @return
     */
    @POST("staffOrgManager/app/getAgencyUserList")
    Observable<List<UserListEntity>> getAgencyUserList(@Header("USER_CODE") String user_code,
                                                       @Header("AUTH_TOKEN") String token,
                                                       @Header("x-auth-token") String xAuthToken,
                                                       @Header("AUTH_TYPE") String auth_type,
                                                       @Body Map<String, Object> requestBody);

    /**
     * 停用代理用户
     *
     * @param requestBody
     * @return
     */
    @POST("staffOrgManager/app/disableAgencyUser")
    Observable<BaseResponse> disableAgencyUser(@Header("USER_CODE") String user_code,
                                               @Header("AUTH_TOKEN") String token,
                                               @Header("x-auth-token") String xAuthToken,
                                               @Header("AUTH_TYPE") String auth_type,
                                               @Body Map<String, Object> requestBody);

    /**
     * 重置代理用户密码
     *
     * @param userIds
     * @return
     */
    @POST("user2/resetpass/{userIds}")
    Observable<BaseResponse> resetAgencyUser(@Header("USER_CODE") String user_code,
                                             @Header("AUTH_TOKEN") String token,
                                             @Header("x-auth-token") String xAuthToken,
                                             @Header("AUTH_TYPE") String auth_type,
                                             @Path("userIds") String userIds);

    /**
     * 全部已读
     *
     * @return
     */
    @POST("message/allMessagesRead")
    Observable<BaseResponse> messageAllRead(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type);

    /**
     * 单条已读
     *
     * @param notifySerno
     * @return
     */
    @POST("message/oneMessagesRead")
    Observable<BaseResponse> oneMessageRead(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Body int notifySerno);

    /**
     * 合同注销
     *
     * @param requestBody
     * @return
     */
    @POST("esignTool/revoke")
    Observable<BaseResponse> contractRevoke(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Body Map<String, Object> requestBody);

    /**
     * 定金订单分页
     *
     * @param requestBody
     * @return
     */
    @POST("zsgo/deposit/page")
    Observable<ZsgoOrderEntity> depositPage(@Header("USER_CODE") String user_code,
                                            @Header("AUTH_TOKEN") String token,
                                            @Header("x-auth-token") String xAuthToken,
                                            @Header("AUTH_TYPE") String auth_type,
                                            @Body Map<String, Object> requestBody);

    /**
     * 定金订单列表
     *
     * @param requestBody
     * @return
     */
    @POST("zsgo/deposit/list")
    Observable<List<ZSGoOrderListEntity>> depositList(@Header("USER_CODE") String user_code,
                                                      @Header("AUTH_TOKEN") String token,
                                                      @Header("x-auth-token") String xAuthToken,
                                                      @Header("AUTH_TYPE") String auth_type,
                                                      @Body Map<String, Object> requestBody);

    /**
     * 定金订单详情
     *
     * @param id
     * @return
     */
    @GET("zsgo/deposit/detail/{id}")
    Observable<ZsgoOrderDetailEntity> getDepositDetail(@Header("USER_CODE") String user_code,
                                                       @Header("AUTH_TOKEN") String token,
                                                       @Header("x-auth-token") String xAuthToken,
                                                       @Header("AUTH_TYPE") String auth_type,
                                                       @Path("id") String id);

    /**
     * 添加配套信息
     *
     * @param requestBody
     * @return
     */
    @POST("socketInfo/app/add")
    Observable<BaseResponse> addSocketList(@Header("USER_CODE") String user_code,
                                           @Header("AUTH_TOKEN") String token,
                                           @Header("x-auth-token") String xAuthToken,
                                           @Header("AUTH_TYPE") String auth_type,
                                           @Body Map<String, Object> requestBody);

    /**
     * 查询配套信息列表
     *
     * @param requestBody
     * @return
     */
    @POST("socketInfo/app/getList")
    Observable<List<ContractSupplyEntity>> querySocketList(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type,
                                                           @Body Map<String, Object> requestBody);

    /**
     * 获取权益详情
     *
     * @param requestBody
     * @return
     */
    @POST("orderVipService/app/getVipServiceDetail")
    Observable<List<OrderVipServiceDetailEntity>> getVipServiceDetail(@Header("USER_CODE") String user_code,
                                                                      @Header("AUTH_TOKEN") String token,
                                                                      @Header("x-auth-token") String xAuthToken,
                                                                      @Header("AUTH_TYPE") String auth_type,
                                                                      @Body Map<String, Object> requestBody);

    /**
     * 查询订单权益信息
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/v3/getOrderVipInfo")
    Observable<OrderConfigResEntity> getOrderVipInfo(@Header("USER_CODE") String user_code,
                                                     @Header("AUTH_TOKEN") String token,
                                                     @Header("x-auth-token") String xAuthToken,
                                                     @Header("AUTH_TYPE") String auth_type,
                                                     @Body Map<String, Object> requestBody);

    /**
     * 区域销量排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/queryRegionalSalesRanking")
    Observable<List<SalesVolume>> queryRegionalSalesrRank(@Header("USER_CODE") String user_code,
                                                          @Header("AUTH_TOKEN") String token,
                                                          @Header("x-auth-token") String xAuthToken,
                                                          @Header("AUTH_TYPE") String auth_type,
                                                          @Body Map<String, Object> requestBody);

    /**
     * 门店销量排名
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/queryStoreSalesRanking")
    Observable<List<SalesVolume>> queryStoreRank(@Header("USER_CODE") String user_code,
                                                 @Header("AUTH_TOKEN") String token,
                                                 @Header("x-auth-token") String xAuthToken,
                                                 @Header("AUTH_TYPE") String auth_type,
                                                 @Body Map<String, Object> requestBody);

    /**
     * 获取销售话术
     *
     * @param requestBody
     * @return
     */
    @POST("saleVerbal/app/getSaleVerbalInfoApp")
    Observable<SaleVerbalEntity> getSaleVerbalInfo(@Header("USER_CODE") String user_code,
                                                   @Header("AUTH_TOKEN") String token,
                                                   @Header("x-auth-token") String xAuthToken,
                                                   @Header("AUTH_TYPE") String auth_type,
                                                   @Body Map<String, Object> requestBody);

    /**
     * 获取笑话
     *
     * @return
     */
    @POST("getJoke")
    Observable<JokeEntity> getJoke(@Query("page") int page, @Query("count") int count, @Query("type") String type);

    /**
     * 获取新车销售数据
     *
     * @param requestBody
     * @return
     */
    @POST("orderInfo/app/getNewSalesData")
    Observable<NewSaleDataDimensionEntity> getNewSalesData(@Header("USER_CODE") String user_code,
                                                           @Header("AUTH_TOKEN") String token,
                                                           @Header("x-auth-token") String xAuthToken,
                                                           @Header("AUTH_TYPE") String auth_type,
                                                           @Body Map<String, Object> requestBody);

    /**
     * 查询物料信息
     *
     * @param requestBody
     * @return
     */
    @POST("materielInfo/queryMaterielInfo")
    Observable<QueryMaterielEntity> queryMaterielInfo(@Header("USER_CODE") String user_code,
                                                      @Header("AUTH_TOKEN") String token,
                                                      @Header("x-auth-token") String xAuthToken,
                                                      @Header("AUTH_TYPE") String auth_type,
                                                      @Body Map<String, Object> requestBody);
}
