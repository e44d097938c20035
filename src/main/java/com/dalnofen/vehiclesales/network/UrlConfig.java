/*
 * Holds the server address and the request paths for a vehicle sales client as string constants,
 * with no methods or instance state. BASE_URL is the only absolute address; every other value is a
 * path relative to it. Constants group by leading segment, such as orderInfo, receiptInfo,
 * materielInfo, stock and staffOrgManager, which acts as a module prefix. Some paths hold a
 * placeholder in braces, so they are templates that must be filled in before use. EDITSAVE is the
 * only path that ends with a slash.
 */
package com.dalnofen.vehiclesales.network;

public class UrlConfig {

    /**
     * Ends with a slash while no relative path below begins with one, so joining the base and a
     * path by plain concatenation gives exactly one separator; changing either side has to keep
     * that pairing.
     */
    public static final String BASE_URL = "http://203.0.113.10:8085/";

    public static final String LOGIN = "login";//登录
    /**
     * Sits under the same staffOrgManager/app prefix as the user list and disable paths below, so
     * moving that module on the server affects all three together.
     */
    public static final String USERINFO = "staffOrgManager/app/getUserInfo";
    public static final String GET_SALE_VERBAL_INFO = "saleVerbal/app/getSaleVerbalInfoApp"; //获取营销话术
    public static final String STAFF_MANAGE_LIST = "staffOrgManager/app/getAgencyUserList"; //获取用户列表
    public static final String DISABLE_AGENCY_USER = "staffOrgManager/app/disableAgencyUser"; //禁用用户
    /**
     * Lives under user2 rather than staffOrgManager, and its placeholder is the plural userIds, so
     * the filled-in segment may stand for more than one user.
     */
    public static final String RESET_AGENCY_USER = "user2/resetpass/{userIds}"; //重置密码

    public static final String JOKE = "getJoke";
    /**
     * Uses the user prefix, not the user2 prefix of the password reset path above, so the two
     * password operations reach different modules.
     */
    public static final String CHANGEPASSWORD = "user/changepassword";
    public static final String ALL_MESSAGE_READ = "message/allMessagesRead";//已读
    public static final String ONE_MESSAGE_READ = "message/oneMessagesRead";//已读
    public static final String GET_MESSAGE_LIST = "message/getMessagesList"; //消息列表

    /**
     * Report paths under orderInfo/report, unlike most order paths, which use orderInfo/app.
     */
    public static final String QUERYAUDITWARNINGANALYSIS = "orderInfo/report/queryAuditWarningAnalysis";
    public static final String QUERYEARLYWARNINGANALYSIS = "orderInfo/report/queryEarlyWarningAnalysis";
    /**
     * Holds the same string as QUERYREGIONALSALESRANKING further down, so editing only one of them
     * splits callers between two targets.
     */
    public static final String GROUPRANK = "orderInfo/app/queryRegionalSalesRanking";
    /**
     * The lookup lists from here to DISPLACEMENTLIST share the materielInfo/get prefix, so a
     * rename of that prefix touches all eight.
     */
    public static final String BRANDLIST = "materielInfo/getBrandList";//品牌车型列表
    public static final String SERIESLIST = "materielInfo/getSeriesList";//车系列表
    public static final String DRIVELIST = "materielInfo/getDriveList";//车驱动
    public static final String MODELLIST = "materielInfo/getModelList";//车型列表
    public static final String SPEEDLIST = "materielInfo/getSpeedList";
    public static final String POWERLIST = "materielInfo/getPowerList";//动力类型列表
    public static final String SPECIFICATIONLIST = "materielInfo/getSpecificationList";//车规格
    public static final String DISPLACEMENTLIST = "materielInfo/getDisplacementList";//车排量
    /**
     * The capital P is part of the string; URL paths are generally case-sensitive, so changing its
     * case could change which route is reached.
     */
    public static final String PRICECONFIG = "PriceConfig/app/queryPriceConfigInfo";	//价格配置查询
    public static final String QUERY_GO_RANKING = "orderInfo/app/v2/queryGoRanking";	//下乡城市分布排行
    public static final String GET_VIP_SERVICE_DETAIL = "orderVipService/app/getVipServiceDetail";  //查询vip明细
    public static final String ELECTRIC_REVOKE = "esignTool/revoke";  //撤销电子签约

    /**
     * This and the next constant repeat the strings of QUERYPERSONRANK and QUERYSTORERANK further
     * down, so each pair must be kept in step.
     */
    public static final String RANKSALESCONSULTANT = "orderInfo/app/querySalesConsultantSalesRanking";//个人排行
    public static final String STORERANK = "orderInfo/app/queryStoreSalesRanking";//门店排行
    /**
     * The annotation makes every use of this constant raise a compiler deprecation warning;
     * SALESANALYSIS_NEW below has the same label but a different path.
     */
    @Deprecated
    public static final String SALESANALYSIS = "orderInfo/report/querySalesAnalysis";//实销折线图(首页)
    public static final String SALESANALYSIS_NEW = "orderInfo/report/queryNewSalesAnalysis";//实销折线图(首页)

    /**
     * Both home ranking paths carry a v2 segment, while the older ranking paths above have none.
     */
    public static final String GET_CONSULTANT_SALES_RANKING = "orderInfo/app/v2/queryNewSalesConsultantSalesRanking";//个人排行(首页)
    public static final String GET_STORE_SALES_RANKING = "orderInfo/app/v2/queryNewStoreSalesRanking";//排行榜(首页)
    public static final String GET_NEW_SALES_DATA = "orderInfo/app/getNewSalesData";//首页销售数据
    public static final String QUERYTURNOVERDAYS = "stock/app/queryTurnoverDays";//周转天数
    public static final String QUERYMATERIELINfO = "materielInfo/queryMaterielInfo";  //车型查询

    /**
     * Both version paths need their type placeholder filled in before a request is made; the
     * second differs from the first only by the PayType suffix.
     */
    public static final String APPNEWVERSON = "appVersion/v2/getAppNewVersion/{type}";  //获取最新版本
    public static final String APP_NEW_VERSION_PAY = "appVersion/v2/getAppNewVersionPayType/{type}";  //获取销售云下载方式

    public static final String GET_BANK_NAME_BY_SHOP_CODE = "financialCalculator/app/getBankNameByShopCode";  //根据门店编码获取银行名称
    public static final String GET_OPTIONAL_ITEM_BY_SHOP_CODE = "financialCalculator/app/getOptionalItemsByCodeApp";  //根据编码获取可选项目

    /**
     * Differs from the next constant only in the New suffix; both need the orderUid placeholder
     * filled in.
     */
    public static final String QUERY_ORDER_INFO = "orderInfo/queryOrderInfoNew/{orderUid}";
    public static final String QUERYORDERINFO = "orderInfo/queryOrderInfo/{orderUid}";  //获取订单详情
    public static final String QUERYORDERLIST = "orderInfo/queryOrderInfoList";
    //更改当前订单信息
    public static final String EDITSAVE = "orderInfo/app/modify/";
    public static final String DELORDER = "orderInfo/delete/{orderUid}";
    public static final String SUBMITORDER = "orderInfo/app/submit";
    /**
     * The plain add path and the v3 addNewVersion path on the next line are both kept, so which
     * one is used decides which save handler runs.
     */
    public static final String SAVEORDER = "orderInfo/app/add";//保存面订单
    public static final String ORDER_SAVE = "orderInfo/app/v3/addNewVersion";//保存面订单
    public static final String ORDER_MODIFY = "orderInfo/app/v3/modifyNewVersion";//修改面订单
    /**
     * Three submit variants follow: this unversioned one, a v3 one with the same note, and a v3
     * one whose note says it triggers the backend sync.
     */
    public static final String SUBMITORDER_HAS_SYNC = "orderInfo/app/afterSubmitModify";//提交订单提交审核后才需要调这个，实时不触发后端的同步 星跃提交
    public static final String ORDER_SUBMIT = "orderInfo/app/v3/submit";//提交订单提交审核后才需要调这个，实时不触发后端的同步 星跃提交
    public static final String ORDER_SUBMIT_SYNC = "orderInfo/app/v3/afterSyncSubmitModify";//提交订单提交审核后才需要调这个，实时触发后端的同步  售云提交
    public static final String CHECK_ORDER_MODIFY = "orderInfo/app/v3/checkOrderModify";//前往修改订单前的校验
    public static final String CHECK_ORDER_DELIVER_MODIFY = "orderInfo/app/checkOrderDeliverModify";//指派车型/车辆 前校验
    public static final String ID_CARD_OCR = "esignTool/idCardOcr";  //身份证ocr
    public static final String BUSINESS_CARD_OCR = "esignTool/businessLicenseOcr";  //营业执照ocr
    public static final String QUERYSALESDATA = "orderInfo/app/querySalesData";
    public static final String QUERYBRANDSALESDATA = "orderInfo/app/queryBrandSalesData";
    public static final String QUERYSTORERANK = "orderInfo/app/queryStoreSalesRanking";//查询登录销售顾问的门店销量排行
    public static final String QUERYPERSONRANK = "orderInfo/app/querySalesConsultantSalesRanking";//个人销量排行
    public static final String QUERYLIST = "codeMaster/queryList";
    public static final String QUERYREGIONALSALESRANKING = "orderInfo/app/queryRegionalSalesRanking";//区域销量排行
    public static final String PREVIEW_AGREEMENT = "orderTemplate/previewAgreement";
    public static final String GET_LOAN_APPROVAL_DETAIL = "orderInfo/getLoanApprovalDetail/{orderUid}";
    public static final String MATERIELSTOCKLIST = "stock/app/queryMaterielStockList";

    //数据上传 文件上传
    public static final String UPLOAD = "upload/addUpload";
    /**
     * Deletion takes a plural fileIds placeholder, while download below takes a single fileId.
     */
    public static final String DELFILE = "upload/delUpload/{fileIds}";
    public static final String DOWNLOADFILE = "upload/download/{fileId}";
    /**
     * The audit path and its NewVersion counterpart on the next line differ only in that suffix.
     */
    public static final String ORDERAPPROVE = "orderInfo/doAuditOrderInfo";
    public static final String ORDER_APPROVE = "orderInfo/doAuditOrderInfoNewVersion";
    /**
     * Role checks made before submitting, paired with the two submit families above: this one with
     * the plain submit, the next with the after-submit sync flow.
     */
    public static final String BEFORE_ORDER_SUBMIT = "orderInfo/app/queryAppOrderAuditRole";  //前端提交订单前的角色判断
    public static final String BEFORE_ORDER_SUBMIT_SYNC = "orderInfo/app/queryAfterSubmitAppOrderAuditRole";  //售云是，前端提交订单前的角色判断
    public static final String INITIATING_ELECTRIC_SIGNATURE = "orderTemplate/initiatingElectricSignature";  //发起电子签址
    /**
     * The three store-list paths that follow differ in their last segment: the plain list, a New
     * variant and one filtered by brand.
     */
    public static final String SEARCHSTORE = "staffOrgManager/getManageOrgList";//查询管理下的所有机构门店
    public static final String SEARCH_STORE_SHORT = "staffOrgManager/getManageOrgListNew";//查询管理下的所有机构门店
    public static final String SEARCH_MANAGE_STORE = "staffOrgManager/getManageOrgCodeListByBrand";//查询管理下的所有机构门店
    public static final String SEARCH_MANAGE_BRAND_LIST = "staffOrgManager/getManageOrgBrandList";//查询该经理管理下门店的所有品牌
    public static final String BRAND_STAFF_LIST = "materielInfo/getStaffBrandList";//查询当前登录人维护品牌
    /**
     * The view variant on the next line shares this prefix and adds ForView.
     */
    public static final String GET_ORDER_DIST_INFO = "orderInfo/v3/getOrderDistInfo";//查询派车派车的信息
    public static final String GET_ORDER_DIST_INFO_VIEW = "orderInfo/v3/getOrderDistInfoForView";//查询派车派车的信息
    public static final String GET_ORDER_CONFIG_INFO = "orderInfo/v3/getOrderConfigInfo";//查询配置信息
    public static final String GET_ORDER_SHOP_CONFIG = "orderInfo/v3/getOrderShopConfig";//查询门店信息
    public static final String GET_ORDER_VIP_INFO = "orderInfo/v3/getOrderVipInfo";//查询vip信息
    public static final String GET_CONTRACT_CONVENTION_INFO = "orderProtocol/app/getOrderServiceConventionInfo";//获取服务公约信息
    public static final String SAVE_CONTRACT_CONVENTION = "orderProtocol/app/saveOrderServiceConvention";//保存服务公约信息
    public static final String SAVE_PROTOCOL_DEMAND = "orderProtocol/app/saveOrderProtocol";//保存订单需求
    public static final String GET_PROTOCOL_DEMAND = "orderProtocol/app/getProtocolDemandByOrderUid/{orderUid}";//获取订单需求
    public static final String GET_WARN_TIP = "orderInfo/getWarnTip/{orderUid}";//获取预警信息
    /**
     * Receipt paths with a receiptUid placeholder need that id, not an orderUid, in the segment.
     */
    public static final String QUERY_RECEIPT_PAY_URL_BY_ID = "receiptInfo/app/queryReceiptPayUrlById/{receiptUid}";//获取收款支付链接
    public static final String PRE_BOUTIQUE_COMPARE = "orderInfo/preBoutiqueCompare";//精品预比较
    public static final String GET_CONTRACT_INVOICE_INFO = "orderProtocol/app/getOrderInvoiceByOrderUid/{orderUid}";//合同开票信息查询
    public static final String SAVE_CONTRACT_INVOICE = "orderProtocol/app/saveOrderInvoice";//合同开票信息保存
    public static final String GET_SALES_LIST = "receiptInfo/getSalesList";//业务员列表
    public static final String CLAIM_RECEIPT_LIST = "receiptInfo/queryClaimList";//认领列表
    public static final String RECEIPT_CLAIM = "receiptInfo/claimReceipt";//确认认领
    public static final String ORDER_RECEIPT_LIST = "receiptInfo/app/queryReceiptInfoListById/{orderUid}";//获取订单收款列表
    public static final String SUBMIT_OVERDUE_REASON = "orderInfo/saveSlippageReason";//提交超期原因
    /**
     * Refunds first insert a record with this path and then change its status with the next one,
     * per their labels.
     */
    public static final String REFUND_RECEIPT_INSERT = "receiptInfo/insertRefund";//退款 发车辆退款信息插入CRM
    public static final String REFUND_RECEIPT_UPDATE = "receiptInfo/updateRefund";//退款 修改退款状态
    public static final String REFUND_RECEIPT_APPROVE = "receiptApprove/refund/approval";//退款审批
    public static final String REFUND_RECEIPT_LIST = "receiptApprove/pending/approval";//查询当前审批节点下的所有退款单
    /**
     * Deletes by receiptUid under the app prefix, unlike the claim paths above, which have no app
     * segment.
     */
    public static final String DELETE_RECEIPT = "receiptInfo/app/deleteReceiptInfoById/{receiptUid}";
    public static final String ZSGO_ORDER_LIST = "zsgo/deposit/page";//获取转售购预订单列表
    public static final String ZSGO_ORDER_CHOOSE_LIST = "zsgo/deposit/list";//获取转售购预订单选择列表
    /**
     * The only placeholder here named id; the two deposit paths above take no placeholder.
     */
    public static final String ZSGO_ORDER_DETAIL = "zsgo/deposit/detail/{id}";//获取转售购预订单详情
    public static final String GET_PROFIT_CONFIG_INFO = "profitConfig/getProfitConfigInfo";//获取利润配置相关信息
    public static final String GET_PROFIT_INFO = "orderInfo/v3/getConfigInfo";//获取利润相关信息
    public static final String PROFIT_SUBMIT = "profitConfig/app/profitSubmit";//利润测算提交
    public static final String RECEIPT_DETAIL = "receiptInfo/queryReceiptInfoById/{receiptUid}";
    public static final String RECEIPT_LIST = "receiptInfo/app/queryReceiptInfoList";
    public static final String RECEIPT_PAY = "receiptInfo/app/payReceipt";
    public static final String RECEIPT_CANCEL_CLAIM = "receiptInfo/cancelClaimReceipt";//取消认领
    /**
     * Both stock warning paths end in App under the stock/app prefix.
     */
    public static final String GET_LONG_STOCK_WARN_LIST = "stock/app/getLongStockResListApp";//长库存预警
    public static final String GET_STOCK_ANALYSIS_LIST = "stock/app/getStockAnalyzeResListApp";//库存概括
    public static final String GET_ORDER_DELIVER_DETAIL_RES = "orderInfo/getOrderDeliverDetailRes/{orderUid}";//车辆信息/合同详情
    public static final String UPDATE_ORDER_DELIVER_INFO = "orderInfo/app/updateOrderDeliverInfo";//车辆信息保存
    public static final String UPDATE_LOAN_APPROVE = "orderInfo/app/updateLoanApprova";//订单审批暂存(银行审批信息)
    public static final String RECEIPT_REVOCATION = "receiptInfo/app/receiptRevocation/{receiptUid}";//收款已提交撤销
    public static final String GET_STOCK_INFO_BY_MATERIAL_CODE = "orderInfo/app/getStockInfoByMaterialCode";//获取库存详情(使用品牌&code)
    public static final String GET_SPREAD_DETAIL = "orderSpread/getOrderSpreadDetail";//获取利润计算详情
    public static final String GET_SPREAD_LIST = "orderSpread/getOrderSpreadAnalysis";//获取利润计算列表
    public static final String GET_AREA_BRAND = "area/getAreaByBrand";//获取区域-》品牌列表
    public static final String GET_AVERAGE_LIST = "average/averageDataList";//获取平均店量列表
    public static final String NEED_OVERDUE_TIP = "orderInfo/getIsTipsSlippageOrder";//是否需要提示未批复订单
    public static final String GET_OVERDUE_LIST = "orderInfo/getSlippageOrderList";//未批复订单列表
    public static final String SUBMIT_RECEIPT = "receiptInfo/app/receiptSubmit";//收款信息提交
    public static final String GET_ORDER_REMNANT_LIST = "orderInfo/app/getOrderRemnantListApp";//尾款列表
    public static final String SAVE_RECEIPT = "receiptInfo/app/insertReceiptInfo";//保存收款信息
    public static final String UPDATE_RECEIPT = "receiptInfo/app/updateReceiptInfo";//更新收款信息
    public static final String GET_RELATED_RECEIPT = "receiptInfo/app/getReceiptInfosByOrderApp";//获取订单收据
    /**
     * Needs the orderUid placeholder filled in, like the other orderProtocol/app paths that read
     * by order.
     */
    public static final String GET_ORDER_CONTRACT_INFO = "orderProtocol/app/contract/{orderUid}";//获取合同电子签约链接
    /**
     * Adding and listing socket records share the socketInfo/app prefix.
     */
    public static final String ADD_SOCKET_LIST = "socketInfo/app/add";//新增socket信息
    public static final String QUERY_SOCKET_LIST = "socketInfo/app/getList";//获取socket信息列表

}
