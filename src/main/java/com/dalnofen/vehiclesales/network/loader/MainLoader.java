/*
 * Most methods wrap one MainService endpoint. Each fills in the logged-in user's code and the two
 * auth tokens, passes the caller's own arguments through unchanged, and returns the resulting
 * RxJava Observable. The constructor gets the MainService implementation once from the RSManager
 * singleton. Every call then goes through BaseLoader's observe, except downloadFile, which uses
 * observeNotOnMain. Each map function hands back its input unchanged, so subscribers receive
 * exactly what the service emits. Apart from getJoke, login, userInfo and queryPersonRank, every
 * method dereferences BaseApplication.loginEntity, so those methods may only run after login has
 * stored that entity.
 */
package com.dalnofen.vehiclesales.network.loader;

import com.dalnofen.vehiclesales.base.BaseApplication;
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
import com.dalnofen.vehiclesales.network.BaseLoader;
import com.dalnofen.vehiclesales.network.RSManager;
import com.dalnofen.vehiclesales.network.service.MainService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * Holds no state of its own besides the service field. User code and tokens are read from
 * BaseApplication statics each time a method runs, never cached here.
 */
public class MainLoader extends BaseLoader {

    /**
     * Assigned once in the constructor and not reassigned anywhere in this class; every public
     * method sends its call through this one instance.
     */
    private MainService mainService;

    /**
     * Builds the service in the constructor, so a failure inside RSManager's create surfaces when
     * the loader is constructed rather than on the first call.
     */
    public MainLoader() {
        this.mainService = RSManager.getInstance().create(MainService.class);
    }


    /**
     * The only method that sends no user code, no tokens and no constant "1"; it passes just the
     * page, page size and key the caller supplies, so it does not depend on login state.
     */
    public Observable<JokeEntity> getJoke(int page, int pageSize, String appKey) {
        // Here map is chained after observe, so anything added to this function would run on
        // whatever observe returns, not on the raw service Observable.
        return observe(mainService.getJoke(page, pageSize, appKey)).map(new Function<JokeEntity, JokeEntity>() {
            @Override
            public JokeEntity apply(JokeEntity jokeEntity) throws Throwable {
                // Returns the entity as received; a null from upstream would be rejected by
                // RxJava's map rather than passed on.
                return jokeEntity;
            }
        });
    }

    // auth
    public Observable<LoginEntity> login(Map map) {
        // Sends the literal "1" first and the caller's map second, with no user code or tokens. It
        // reads nothing from BaseApplication, so it can be called while
        // BaseApplication.loginEntity is still null.
        return observe(mainService.login("1", map).map(new Function<LoginEntity, LoginEntity>() {
            @Override
            public LoginEntity apply(LoginEntity loginEntity) throws Throwable {
                // This identity map sits inside observe, applied to the raw service Observable
                // before observe wraps it; getJoke chains it the other way round.
                return loginEntity;
            }
        }));
    }

    // 员工品牌列表
    public Observable<List<ItemEntity>> getStaffBrandList(Map map) {
        // Here the constant "1" comes second, between user code and auth token. Most methods below
        // put it fourth, so each call must follow its own MainService parameter order or values
        // land in the wrong slots.
        return observe(mainService.getStaffBrandList(BaseApplication.loginEntity.getUsercode(), "1", BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> itemEntities) throws Throwable {
                return itemEntities;
            }
        }));
    }

    // 品牌列表
    public Observable<List<ItemEntity>> brandList(Map map) {
        // Uses the same argument order as getStaffBrandList: user code, "1", both tokens, then the
        // filter map. The ItemEntity list is emitted exactly as the service returns it.
        return observe(mainService.brandList(BaseApplication.loginEntity.getUsercode(), "1", BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> itemEntities) throws Throwable {
                return itemEntities;
            }
        }));
    }

    // 系列列表
    public Observable<List<ItemEntity>> seriesList(Map map) {
        // Same argument layout as the brand list calls. The map is forwarded untouched, so any
        // selection from an earlier list has to be placed in it by the caller.
        return observe(mainService.seriesList(BaseApplication.loginEntity.getUsercode(), "1", BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> itemEntities) throws Throwable {
                return itemEntities;
            }
        }));
    }


    // 型号列表
    public Observable<List<ItemEntity>> modelList(Map map) {
        // Same argument order as the other ItemEntity list calls above it; only the service
        // endpoint differs, and the emitted list is not filtered or sorted here.
        return observe(mainService.modelList(BaseApplication.loginEntity.getUsercode(), "1", BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> itemEntities) throws Throwable {
                return itemEntities;
            }
        }));
    }

    // 规格列表
    public Observable<List<ItemEntity>> specificationList(Map map) {
        // Last of the five calls that put "1" in second place; it shares their ItemEntity list
        // result and their reliance on a non-null loginEntity.
        return observe(mainService.specificationList(BaseApplication.loginEntity.getUsercode(), "1", BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> itemEntities) throws Throwable {
                return itemEntities;
            }
        }));
    }

    // 用户信息接口
    public Observable<UserInfoEntity> userInfo(String useCode, String authToken, String xAuthToken) {
        // Takes the user code and both tokens as parameters instead of reading BaseApplication, so
        // it works without a stored login entity; here "1" goes fourth.
        return observe(mainService.userInfo(useCode, authToken, xAuthToken, "1").map(new Function<UserInfoEntity, UserInfoEntity>() {
            @Override
            public UserInfoEntity apply(UserInfoEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 车辆展示
    public Observable<List<MaterielInfoEntity>> queryList(Map map) {
        // From here on the usual order is user code, authToken, xAuthToken, "1", then the call's
        // own argument. A null BaseApplication.loginEntity throws NullPointerException right here,
        // before any Observable exists.
        return observe(mainService.queryList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<MaterielInfoEntity>, List<MaterielInfoEntity>>() {
            @Override
            public List<MaterielInfoEntity> apply(List<MaterielInfoEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }

  // 车辆展示下速度列表接口
    public Observable<List<ItemEntity>> speedList(Map map) {
        // Sends the caller's map after the four standard values and emits the ItemEntity list
        // without changes.
        return observe(mainService.speedList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 车辆展示下排量列表接口
    public Observable<List<ItemEntity>> displacementList(Map map) {
        // Same shape as speedList: standard four values plus the map, with the list of ItemEntity
        // passed through as received.
        return observe(mainService.displacementList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 车辆展示下驱动类型接口
    public Observable<List<ItemEntity>> driveList() {
        // Takes no caller input; only the user code, both tokens and "1" are sent, so the result
        // depends solely on the logged-in session.
        return observe(mainService.driveList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 车辆展示下动力类型接口
    public Observable<List<ItemEntity>> powerList() {
        // Like driveList, sends only the session values and emits the ItemEntity list unchanged.
        return observe(mainService.powerList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<List<ItemEntity>, List<ItemEntity>>() {
            @Override
            public List<ItemEntity> apply(List<ItemEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 车辆展示
    public Observable<List<MaterielEntity>> queryMaterielStockList(Map map) {
        // Returns MaterielEntity items, a different type from the MaterielInfoEntity list that
        // queryList emits, although both take a map after the four standard values.
        return observe(mainService.queryMaterielStockList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<MaterielEntity>, List<MaterielEntity>>() {
            @Override
            public List<MaterielEntity> apply(List<MaterielEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 销售排行榜
    public Observable<HomeOrderInfoEntity> rankSalesConsultant(Map map) {
        // Emits a single HomeOrderInfoEntity rather than a list, even though it carries ranking
        // data; callers read the list, if any, from inside that object.
        return observe(mainService.rankSalesConsultant(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<HomeOrderInfoEntity, HomeOrderInfoEntity>() {
            @Override
            public HomeOrderInfoEntity apply(HomeOrderInfoEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 价格配置
    public Observable<PriceRuleEntity> priceConfig(Map map) {
        // Delegates to mainService.priceCoonfig, whose name is spelled differently from this
        // method; a rename on either side must keep the two linked.
        return observe(mainService.priceCoonfig(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<PriceRuleEntity, PriceRuleEntity>() {
            @Override
            public PriceRuleEntity apply(PriceRuleEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 保存
    public Observable<Object> saveOrder(Map map) {
        // Typed as Object, so the caller has to cast or inspect the emitted value; the map adds no
        // typing.
        return observe(mainService.saveOrder(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<Object, Object>() {
            @Override
            public Object apply(Object object) throws Throwable {
                return object;
            }
        }));
    }

    // 提交
    public Observable<BaseResponse> submitOrder(Map map) {
        // Submission result arrives as a BaseResponse; the map is sent as given, with no
        // validation in this class.
        return observe(mainService.submitOrder(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 编辑提交已同步
    public Observable<BaseResponse> submitOrderHasSync(Map map) {
        // Takes exactly the same arguments as submitOrder and differs only in the endpoint called,
        // so the caller's choice between the two decides which request is sent.
        return observe(mainService.submitOrderHasSync(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 订单列表
    public Observable<OrderEntity> queryOrderList(Map map) {
        // Emits one OrderEntity per call, not a list; any paging values must already be in the
        // map.
        return observe(mainService.queryOrderList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderEntity, OrderEntity>() {
            @Override
            public OrderEntity apply(OrderEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    /**
     * Emits ContractSupplyEntity items for the criteria in the map, using the standard four
     * leading values.
     */
    public Observable<List<ContractSupplyEntity>> querySocketList(Map map) {
        return observe(mainService.querySocketList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<ContractSupplyEntity>, List<ContractSupplyEntity>>() {
            @Override
            public List<ContractSupplyEntity> apply(List<ContractSupplyEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    /**
     * Companion write call to querySocketList: the map goes to the add endpoint and the outcome
     * comes back as a BaseResponse.
     */
    public Observable<BaseResponse> addSocketList(Map map) {
        return observe(mainService.addSocketList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 订单详情
    public Observable<OrderInfoEntity> queryOrderInfo(String id) {
        // Takes a bare String id instead of a map; it is passed through without a null or empty
        // check, so the service receives whatever the caller gives.
        return observe(mainService.queryOrderInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<OrderInfoEntity, OrderInfoEntity>() {
            @Override
            public OrderInfoEntity apply(OrderInfoEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 修改密码
    public Observable<BaseResponse> changePassWordt(Map param) {
        // Delegates to mainService.changePassWord; this method's own name carries a trailing "t"
        // that the service method lacks.
        return observe(mainService.changePassWord(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", param).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 订单审批
    public Observable<BaseResponse> orderApprove(Map param) {
        // Approval outcome arrives as a BaseResponse; orderApproveNew further down targets a
        // different endpoint with the same argument shape.
        return observe(mainService.orderApprove(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", param).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 订单移除
    public Observable<BaseResponse> delOrder(String id) {
        // Identifies the order only by the id string; a BaseResponse reports the result.
        return observe(mainService.delOrder(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 合同暂存
    public Observable<Object> editSave(Map map) {
        // Like saveOrder, typed as Object, so callers must know the concrete type the service
        // produces.
        return observe(mainService.editSave(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<Object, Object>() {
            @Override
            public Object apply(Object entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 新增我的 - 个人销售数据详情接口接口
    public Observable<SaleDataEntity> querySaleData(Map map) {
        // Map is chained outside observe here, unlike most calls above, which put it inside; with
        // an identity function the emitted value is the same either way.
        return observe(mainService.querySaleData(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<SaleDataEntity, SaleDataEntity>() {
            @Override
            public SaleDataEntity apply(SaleDataEntity entity) throws Throwable {
                return entity;
            }
        });
    }


    // 总部销售数据
    public Observable<NewSaleDataDimensionEntity> getNewSalesData(Map map) {
        // Returns one NewSaleDataDimensionEntity; the map, with map chained after observe, is the
        // only input besides the session values.
        return observe(mainService.getNewSalesData(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<NewSaleDataDimensionEntity, NewSaleDataDimensionEntity>() {
            @Override
            public NewSaleDataDimensionEntity apply(NewSaleDataDimensionEntity entity) throws Throwable {
                return entity;
            }
        });
    }


    // 排名 - 个人接口，未登录时用户编码为空
    public Observable<List<SalesVolume>> queryPersonRank(Map map) {
        // Starts from an empty user code and replaces it only when a login entity exists. This is
        // the one method here that does not throw when nobody is logged in.
        String usrCode = "";
        if (BaseApplication.loginEntity != null)
            usrCode = BaseApplication.loginEntity.getUsercode();
        // Both tokens are still read from BaseApplication even without a login entity, so whatever
        // those getters return in that state is sent unchanged.
        return observe(mainService.queryPersonRank(usrCode, BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<SalesVolume>, List<SalesVolume>>() {
            @Override
            public List<SalesVolume> apply(List<SalesVolume> entity) throws Throwable {
                return entity;
            }
        });
    }


    // 代理账号列表
    public Observable<List<UserListEntity>> getAgencyUserList(Map map) {
        // Emits UserListEntity items for the criteria in the map; requires a stored login entity
        // like the rest.
        return observe(mainService.getAgencyUserList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<UserListEntity>, List<UserListEntity>>() {
            @Override
            public List<UserListEntity> apply(List<UserListEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 停用启用代理账号
    public Observable<BaseResponse> disableAgencyUser(Map map) {
        // A single endpoint covers both directions, so the map alone has to tell the server which
        // state to set; this method adds nothing to it.
        return observe(mainService.disableAgencyUser(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 重置登录密码
    public Observable<Object> resetAgencyUser(String id) {
        // Takes only an id string and emits an untyped Object, so the caller decides how to read
        // the result.
        return observe(mainService.resetAgencyUser(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id)).map(new Function<Object, Object>() {
            @Override
            public Object apply(Object entity) throws Throwable {
                return entity;
            }
        });
    }


    // 物料详情查询
    public Observable<QueryMaterielEntity> queryMaterielInfo(Map map) {
        // Returns a QueryMaterielEntity for the criteria in the map, with map chained after
        // observe.
        return observe(mainService.queryMaterielInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<QueryMaterielEntity, QueryMaterielEntity>() {
            @Override
            public QueryMaterielEntity apply(QueryMaterielEntity entity) throws Throwable {
                return entity;
            }
        });
    }


    // 排名 - 门店接口
    public Observable<List<SalesVolume>> queryStoreRank(Map map) {
        // Emits the same SalesVolume list type as queryPersonRank but, unlike it, dereferences
        // loginEntity directly, so it needs an active login.
        return observe(mainService.queryStoreRank(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<SalesVolume>, List<SalesVolume>>() {
            @Override
            public List<SalesVolume> apply(List<SalesVolume> entity) throws Throwable {
                return entity;
            }
        });
    }


    //  排名 - 区域接口
    public Observable<List<SalesVolume>> queryRegionalSalesrRank(Map map) {
        // Third rank call sharing the SalesVolume result type; same argument layout as
        // queryStoreRank.
        return observe(mainService.queryRegionalSalesrRank(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<SalesVolume>, List<SalesVolume>>() {
            @Override
            public List<SalesVolume> apply(List<SalesVolume> entity) throws Throwable {
                return entity;
            }
        });
    }

    // 分品牌销售接口
    public Observable<List<SaleDataEntity>> queryBrandSaleData(Map map) {
        // Emits a list of SaleDataEntity, while querySaleData emits one; the map is sent
        // unchanged.
        return observe(mainService.queryBrandSaleData(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<SaleDataEntity>, List<SaleDataEntity>>() {
            @Override
            public List<SaleDataEntity> apply(List<SaleDataEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    /**
     * Sends the caller's appType string as the last argument. Because it reads loginEntity, a
     * version check through this method cannot run before login.
     */
    public Observable<VersionInfoEntity> queryVersion(String appType) {
        return observe(mainService.queryVersion(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", appType)).map(new Function<VersionInfoEntity, VersionInfoEntity>() {
            @Override
            public VersionInfoEntity apply(VersionInfoEntity entity) throws Throwable {
                return entity;
            }
        });
    }

    /**
     * Same inputs and result type as queryVersion, but routed to a separate service endpoint.
     */
    public Observable<VersionInfoEntity> queryVersionPay(String appType) {
        return observe(mainService.queryVersionPay(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", appType)).map(new Function<VersionInfoEntity, VersionInfoEntity>() {
            @Override
            public VersionInfoEntity apply(VersionInfoEntity entity) throws Throwable {
                return entity;
            }
        });
    }


    /**
     * The caller must build the MultipartBody.Part, including its form name and body. The emitted
     * String is whatever the upload endpoint returns.
     */
    public Observable<String> upload(MultipartBody.Part file) {
        return observe(mainService.upload(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", file)).map(new Function<String, String>() {
            @Override
            public String apply(String path) throws Throwable {
                return path;
            }
        });
    }

    /**
     * Passes the given path string to the delete endpoint and emits an untyped Object.
     */
    public Observable<Object> delFile(String filePath) {
        return observe(mainService.delFile(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", filePath)).map(new io.reactivex.rxjava3.functions.Function<Object, Object>() {
            @Override
            public Object apply(Object object) throws Throwable {
                return object;
            }
        });
    }


    /**
     * The only method routed through observeNotOnMain instead of observe. It returns the full
     * Retrofit Response so the caller can check status and headers; per OkHttp, the caller owns
     * the ResponseBody and must close it after reading.
     */
    public Observable<retrofit2.Response<ResponseBody>> downloadFile(String filePath) {
        return observeNotOnMain(mainService.downloadFile(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", filePath)).map(new io.reactivex.rxjava3.functions.Function<retrofit2.Response<ResponseBody>, retrofit2.Response<ResponseBody>>() {
            @Override
            public retrofit2.Response<ResponseBody> apply(retrofit2.Response<ResponseBody> responseBody) throws Throwable {
                // Hands back the Response itself, so the body stream has not been read by the time
                // subscribers get it.
                return responseBody;
            }
        });
    }


    // 查询门店接口
    public Observable<List<ManageOrgInfoEntity>> queryStore(Map map) {
        // Emits ManageOrgInfoEntity items; queryStoreShort and queryManageStore return the same
        // type from other endpoints.
        return observe(mainService.queryStore(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<ManageOrgInfoEntity>, List<ManageOrgInfoEntity>>() {
            @Override
            public List<ManageOrgInfoEntity> apply(List<ManageOrgInfoEntity> organizationInfoEntities) throws Throwable {
                return organizationInfoEntities;
            }
        });
    }

    // 短信查询门店
    public Observable<List<ManageOrgInfoEntity>> queryStoreShort(Map map) {
        // Same result type and argument layout as queryStore; only the endpoint differs.
        return observe(mainService.queryStoreShort(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<ManageOrgInfoEntity>, List<ManageOrgInfoEntity>>() {
            @Override
            public List<ManageOrgInfoEntity> apply(List<ManageOrgInfoEntity> organizationInfoEntities) throws Throwable {
                return organizationInfoEntities;
            }
        });
    }

    // 经理下的门店接口
    public Observable<List<ManageOrgInfoEntity>> queryManageStore(Map map) {
        // Third store lookup, again emitting ManageOrgInfoEntity items for the map's criteria.
        return observe(mainService.queryManageStore(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<ManageOrgInfoEntity>, List<ManageOrgInfoEntity>>() {
            @Override
            public List<ManageOrgInfoEntity> apply(List<ManageOrgInfoEntity> organizationInfoEntities) throws Throwable {
                return organizationInfoEntities;
            }
        });
    }

    // 门店对应品牌列表
    public Observable<List<ManageOrgBrandInfoEntity>> getManageOrgBrandList(Map map) {
        // Emits ManageOrgBrandInfoEntity items; any store to look up must already be in the map.
        return observe(mainService.getManageOrgBrandList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<ManageOrgBrandInfoEntity>, List<ManageOrgBrandInfoEntity>>() {
            @Override
            public List<ManageOrgBrandInfoEntity> apply(List<ManageOrgBrandInfoEntity> manageOrgBrandInfoEntities) throws Throwable {
                return manageOrgBrandInfoEntities;
            }
        });
    }


    // 销售分析
    public Observable<ReportOrderInfoEntity> salesAnlysis(Map map){
        // Delegates to mainService.salesAnlysis, spelled as it is here; the result is a single
        // ReportOrderInfoEntity.
        return observe(mainService.salesAnlysis(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<ReportOrderInfoEntity, ReportOrderInfoEntity>() {
            @Override
            public ReportOrderInfoEntity apply(ReportOrderInfoEntity partStockInfoEntities) throws Throwable {
                return partStockInfoEntities;
            }
        });
    }

    // 库存预警分析
    public Observable<ReportOrderInfoEntity> queryEarlyWarningAnalysis(Map map){
        // Shares the ReportOrderInfoEntity result type with salesAnlysis, from a different
        // endpoint.
        return observe(mainService.queryEarlyWarningAnalysis(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<ReportOrderInfoEntity, ReportOrderInfoEntity>() {
            @Override
            public ReportOrderInfoEntity apply(ReportOrderInfoEntity partStockInfoEntities) throws Throwable {
                return partStockInfoEntities;
            }
        });
    }

    // 库存周转查询
    public Observable<String> queryTurnOverDays(){
        // No caller input; the service result arrives as a plain String, which callers must parse
        // themselves if they need a number.
        return observe(mainService.queryTurnOverDays(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<String, String>() {
            @Override
            public String apply(String s) throws Throwable {
                return s;
            }
        }));
    }


    // 查询预警审批
    public Observable<List<ReportOrderInfoEntity>> queryApproveWarn(Map map){
        // Emits a list of ReportOrderInfoEntity, unlike the two analysis calls above that emit
        // one.
        return observe(mainService.queryApproveWarn(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<ReportOrderInfoEntity>, List<ReportOrderInfoEntity>>() {
            @Override
            public List<ReportOrderInfoEntity> apply(List<ReportOrderInfoEntity> list) throws Throwable {
                return list;
            }
        });
    }


    // 消息相关接口
    public Observable<List<MessageListResultBean>> queryMessageList(Map map) {
        // Emits MessageListResultBean items, a type from the messagepush package rather than
        // data.entity.
        return observe(mainService.queryMessageList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map)).map(new Function<List<MessageListResultBean>, List<MessageListResultBean>>() {
            @Override
            public List<MessageListResultBean> apply(List<MessageListResultBean> messageListResultBeans) throws Throwable {
                return messageListResultBeans;
            }
        });
    }


    /**
     *
     * @param messageId 消息Id
     */
    public Observable<BaseResponse> oneMessagesRead(int messageId){
        // Delegates to mainService.oneMessageRead, whose name differs from this method; the int id
        // is passed as a primitive, so it can never be null.
        return observe(mainService.oneMessageRead(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", messageId)).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse baseResponse) throws Throwable {
                return baseResponse;
            }
        });
    }


    // 全部消息已读
    public Observable<BaseResponse> allMessagesRead(){
        // Delegates to mainService.messageAllRead with only the session values; no message ids are
        // sent.
        return observe(mainService.messageAllRead(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1")).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse baseResponse) throws Throwable {
                return baseResponse;
            }
        });
    }


    // 库存统计
    public Observable<StockAnalysisEntity> getStockAnalysisList(Map map) {
        // Returns one StockAnalysisEntity for the criteria in the map.
        return observe(mainService.getStockAnalysisList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<StockAnalysisEntity, StockAnalysisEntity>() {
            @Override
            public StockAnalysisEntity apply(StockAnalysisEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 库存长库存预警
    public Observable<List<LongStockWarnEntity>> getLongStockWarnList(Map map) {
        // Emits LongStockWarnEntity items; the map is sent as given.
        return observe(mainService.getLongStockWarnList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<LongStockWarnEntity>, List<LongStockWarnEntity>>() {
            @Override
            public List<LongStockWarnEntity> apply(List<LongStockWarnEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 订单欠款
    public Observable<List<OrderRemainEntity>> getOrderRemnantList(Map map) {
        // Emits OrderRemainEntity items for the criteria in the map.
        return observe(mainService.getOrderRemnantList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<OrderRemainEntity>, List<OrderRemainEntity>>() {
            @Override
            public List<OrderRemainEntity> apply(List<OrderRemainEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 银行列表
    public Observable<List<BankEntity>> getBankName(Map map) {
        // Emits BankEntity items; getOptionalItem below fetches related options through a separate
        // call.
        return observe(mainService.getBankName(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<BankEntity>, List<BankEntity>>() {
            @Override
            public List<BankEntity> apply(List<BankEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 银行可选项
    public Observable<List<BankOptionalItemEntity>> getOptionalItem(Map map) {
        // Emits BankOptionalItemEntity items; any bank selection has to be placed in the map by
        // the caller.
        return observe(mainService.getOptionalItem(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<BankOptionalItemEntity>, List<BankOptionalItemEntity>>() {
            @Override
            public List<BankOptionalItemEntity> apply(List<BankOptionalItemEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 门店定金详情
    public Observable<SaleVerbalEntity> getSaleVerbalInfo(Map map) {
        // Returns one SaleVerbalEntity for the criteria in the map.
        return observe(mainService.getSaleVerbalInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<SaleVerbalEntity, SaleVerbalEntity>() {
            @Override
            public SaleVerbalEntity apply(SaleVerbalEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 顾问排名
    public Observable<List<RankInfoEntity>> getConsultantSalesRanking(Map map) {
        // Emits RankInfoEntity items; getStoreSalesRanking returns the same type from another
        // endpoint.
        return observe(mainService.getConsultantSalesRanking(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<RankInfoEntity>, List<RankInfoEntity>>() {
            @Override
            public List<RankInfoEntity> apply(List<RankInfoEntity> list) throws Throwable {
                return list;
            }
        }));
    }

    // 门店的排名
    public Observable<List<RankInfoEntity>> getStoreSalesRanking(Map map) {
        // Same shape as getConsultantSalesRanking, differing only in the service method called.
        return observe(mainService.getStoreSalesRanking(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<RankInfoEntity>, List<RankInfoEntity>>() {
            @Override
            public List<RankInfoEntity> apply(List<RankInfoEntity> list) throws Throwable {
                return list;
            }
        }));
    }


    // 发票接口
    public Observable<ContractInvoiceEntity> getOrderInvoiceByOrderUid(String orderUid) {
        // Looks up by orderUid string and emits a ContractInvoiceEntity; saveOrderInvoice writes
        // through a map instead.
        return observe(mainService.getOrderInvoiceByOrderUid(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", orderUid).map(new Function<ContractInvoiceEntity, ContractInvoiceEntity>() {
            @Override
            public ContractInvoiceEntity apply(ContractInvoiceEntity object) throws Throwable {
                return object;
            }
        }));
    }

    // 发票接口
    public Observable<BaseResponse> saveOrderInvoice(Map map) {
        // Write counterpart of the invoice lookup; the result is only a BaseResponse, so callers
        // refetch if they need the saved data.
        return observe(mainService.saveOrderInvoice(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse object) throws Throwable {
                return object;
            }
        }));
    }


    // 服务订单
    public Observable<ContractConventionEntity> getOrderServiceConventionInfo(Map map) {
        // Reads a ContractConventionEntity using map criteria; saveOrderServiceConvention below
        // writes the same area.
        return observe(mainService.getOrderServiceConventionInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ContractConventionEntity, ContractConventionEntity>() {
            @Override
            public ContractConventionEntity apply(ContractConventionEntity object) throws Throwable {
                return object;
            }
        }));
    }

    // 服务订单
    public Observable<BaseResponse> saveOrderServiceConvention(Map map) {
        // Sends the map to the save endpoint and reports the outcome as a BaseResponse.
        return observe(mainService.saveOrderServiceConvention(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse object) throws Throwable {
                return object;
            }
        }));
    }


    // 校验是否可以编辑
    public Observable<BaseResponse> checkOrderModify(Map map) {
        // The answer comes back as a BaseResponse; whatever it says is for the caller to act on
        // before editing.
        return observe(mainService.checkOrderModify(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 合同协议接口
    public Observable<List<OrderProtocolDemandEntity>> getProtocolDemandByOrderUid(String orderUid) {
        // Takes an orderUid string and emits a list of OrderProtocolDemandEntity.
        return observe(mainService.getProtocolDemandByOrderUid(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", orderUid).map(new Function<List<OrderProtocolDemandEntity>, List<OrderProtocolDemandEntity>>() {
            @Override
            public List<OrderProtocolDemandEntity> apply(List<OrderProtocolDemandEntity> entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 合同协议接口
    public Observable<BaseResponse> saveOrderProtocol(Map map) {
        // Saves from the map and returns only a BaseResponse.
        return observe(mainService.saveOrderProtocol(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 合同交付字段接口
    public Observable<OrderDistResEntity> getOrderDistInfo() {
        // Takes no caller input and returns an OrderDistResEntity; getOrderDistInfoForView returns
        // the same type from another endpoint.
        return observe(mainService.getOrderDistInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<OrderDistResEntity, OrderDistResEntity>() {
            @Override
            public OrderDistResEntity apply(OrderDistResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 合同交付字段接口
    public Observable<OrderDistResEntity> getOrderDistInfoForView() {
        // Identical signature and result type to getOrderDistInfo, so which endpoint is hit
        // depends only on which method the caller picks.
        return observe(mainService.getOrderDistInfoForView(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<OrderDistResEntity, OrderDistResEntity>() {
            @Override
            public OrderDistResEntity apply(OrderDistResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    //  新建
    public Observable<OrderConfigResEntity> getOrderConfigInfo(Map map) {
        // Emits an OrderConfigResEntity for the criteria in the map.
        return observe(mainService.getOrderConfigInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderConfigResEntity, OrderConfigResEntity>() {
            @Override
            public OrderConfigResEntity apply(OrderConfigResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }



    // 会员信息
    public Observable<OrderConfigResEntity> getOrderVipInfo(Map map) {
        // Returns the same OrderConfigResEntity type as getOrderConfigInfo but from a separate
        // endpoint, so callers should not assume the same fields are filled.
        return observe(mainService.getOrderVipInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderConfigResEntity, OrderConfigResEntity>() {
            @Override
            public OrderConfigResEntity apply(OrderConfigResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 提交
    public Observable<BaseResponse> orderSubmit(Map map) {
        // Distinct from submitOrder above: it calls mainService.orderSubmit, though both take a
        // map and return BaseResponse.
        return observe(mainService.orderSubmit(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    // 编辑提交
    public Observable<BaseResponse> afterSyncSubmitModify(Map map) {
        // Calls afterSyncSubmitModify with the map unchanged; the BaseResponse carries the
        // outcome.
        return observe(mainService.afterSyncSubmitModify(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    /**
     * Emits an OrderBeforeApproveUserResEntity for the criteria in the map.
     */
    public Observable<OrderBeforeApproveUserResEntity> queryAppOrderAuditRole(Map map) {
        // Same result type as queryAfterSubmitAppOrderAuditRole; the two differ only in the
        // service method called.
        return observe(mainService.queryAppOrderAuditRole(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderBeforeApproveUserResEntity, OrderBeforeApproveUserResEntity>() {
            @Override
            public OrderBeforeApproveUserResEntity apply(OrderBeforeApproveUserResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }


    /**
     * Counterpart of queryAppOrderAuditRole for the after-submit endpoint, with identical argument
     * and result types.
     */
    public Observable<OrderBeforeApproveUserResEntity> queryAfterSubmitAppOrderAuditRole(Map map) {
        return observe(mainService.queryAfterSubmitAppOrderAuditRole(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderBeforeApproveUserResEntity, OrderBeforeApproveUserResEntity>() {
            @Override
            public OrderBeforeApproveUserResEntity apply(OrderBeforeApproveUserResEntity entity) throws Throwable {
                return entity;
            }
        }));
    }



    // 新建
    public Observable<OrderSaveEntity> orderSave(Map map) {
        // Emits an OrderSaveEntity, so unlike the BaseResponse writes the caller gets a structured
        // result back.
        return observe(mainService.orderSave(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderSaveEntity, OrderSaveEntity>() {
            @Override
            public OrderSaveEntity apply(OrderSaveEntity s) throws Throwable {
                return s;
            }
        }));
    }







    // 编辑
    public Observable<OrderSaveEntity> orderModify(Map map) {
        // Returns the same OrderSaveEntity type as orderSave, through the modify endpoint.
        return observe(mainService.orderModify(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderSaveEntity, OrderSaveEntity>() {
            @Override
            public OrderSaveEntity apply(OrderSaveEntity s) throws Throwable {
                return s;
            }
        }));
    }



    // 订单详情
    public Observable<OrderDetailEntity> queryOrderInfoNew(String id) {
        // Returns OrderDetailEntity, whereas queryOrderInfo with the same id argument returns
        // OrderInfoEntity.
        return observe(mainService.queryOrderInfoNew(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<OrderDetailEntity, OrderDetailEntity>() {
            @Override
            public OrderDetailEntity apply(OrderDetailEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 订单审批
    public Observable<BaseResponse> orderApproveNew(Map param) {
        // Same arguments as orderApprove but sent to mainService.orderApproveNew.
        return observe(mainService.orderApproveNew(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", param).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse entity) throws Throwable {
                return entity;
            }
        }));
    }


    /**
     * Sends the map as given and emits the recognition result as an IDCardEntity.
     */
    public Observable<IDCardEntity> idCardOCR(Map map) {
        // Like the other calls, fails synchronously with NullPointerException if no login entity
        // is stored.
        return observe(mainService.idCardOCR(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<IDCardEntity, IDCardEntity>() {
            @Override
            public IDCardEntity apply(IDCardEntity idCardEntity) throws Throwable {
                return idCardEntity;
            }
        }));
    }


    /**
     * Same pattern as idCardOCR, emitting a BusinessCardEntity.
     */
    public Observable<BusinessCardEntity> businessCardOcr(Map map) {
        return observe(mainService.businessCardOcr(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BusinessCardEntity, BusinessCardEntity>() {
            @Override
            public BusinessCardEntity apply(BusinessCardEntity businessCardEntity) throws Throwable {
                return businessCardEntity;
            }
        }));
    }


    // 订单合同信息
    public Observable<OrderContractProtocolEntity> getOrderContractInfo(String id) {
        // Looks up by an id string and emits an OrderContractProtocolEntity.
        return observe(mainService.getOrderContractInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<OrderContractProtocolEntity, OrderContractProtocolEntity>() {
            @Override
            public OrderContractProtocolEntity apply(OrderContractProtocolEntity object) throws Throwable {
                return object;
            }
        }));
    }



    // 预览合同
    public Observable<OrderPreviewAgreementEntity> previewAgreement(Map map) {
        // Returns an OrderPreviewAgreementEntity; initiatingElectricSignature emits the same type.
        return observe(mainService.previewAgreement(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderPreviewAgreementEntity, OrderPreviewAgreementEntity>() {
            @Override
            public OrderPreviewAgreementEntity apply(OrderPreviewAgreementEntity entity) throws Throwable {
                return entity;
            }
        }));
    }

    // 发起电子签章
    public Observable<OrderPreviewAgreementEntity> initiatingElectricSignature(Map map) {
        // Shares its result type with previewAgreement, so callers read both through the same
        // entity class.
        return observe(mainService.initiatingElectricSignature(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderPreviewAgreementEntity, OrderPreviewAgreementEntity>() {
            @Override
            public OrderPreviewAgreementEntity apply(OrderPreviewAgreementEntity object) throws Throwable {
                return object;
            }
        }));
    }


    /**
     * Sends the map to contractRevoke and emits a BaseResponse.
     */
    public Observable<BaseResponse> contractRevoke(Map map) {
        return observe(mainService.contractRevoke(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse object) throws Throwable {
                return object;
            }
        }));
    }



    // 会员明细
    public Observable<List<OrderVipServiceDetailEntity>> getVipServiceDetail(Map map) {
        // Emits OrderVipServiceDetailEntity items for the criteria in the map.
        return observe(mainService.getVipServiceDetail(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<OrderVipServiceDetailEntity>, List<OrderVipServiceDetailEntity>>() {
            @Override
            public List<OrderVipServiceDetailEntity> apply(List<OrderVipServiceDetailEntity> s) throws Throwable {
                return s;
            }
        }));
    }


    // 添加收款单信息接口
    public Observable<BaseResponse> insertReceiptInfo(Map map) {
        // Create call; only a BaseResponse comes back, with no receipt object.
        return observe(mainService.insertReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 修改收款单信息接口
    public Observable<BaseResponse> updateReceiptInfo(Map map) {
        // Update counterpart of insertReceiptInfo, taking a map and returning BaseResponse.
        return observe(mainService.updateReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 收款单信息接口
    public Observable<BaseResponse> deleteReceiptInfo(String id) {
        // Deletes by id string alone, with no map.
        return observe(mainService.deleteReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 收款单查询接口
    public Observable<ReceiptEntity> queryReceiptList(Map map) {
        // Returns one ReceiptEntity per call; getRefundReceiptList returns the same type.
        return observe(mainService.queryReceiptList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ReceiptEntity, ReceiptEntity>() {
            @Override
            public ReceiptEntity apply(ReceiptEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 收款单基本信息查询接口
    public Observable<ReceiptDetailEntity> queryReceiptInfoById(String id) {
        // Looks up by id and returns a ReceiptDetailEntity.
        return observe(mainService.queryReceiptInfoById(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<ReceiptDetailEntity, ReceiptDetailEntity>() {
            @Override
            public ReceiptDetailEntity apply(ReceiptDetailEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 根据 id 订单信息查询接口
    public Observable<OrderReceiptEntity> queryOrderReceiptInfoListById(String id) {
        // Takes an id string and emits an OrderReceiptEntity.
        return observe(mainService.queryOrderReceiptInfoListById(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<OrderReceiptEntity, OrderReceiptEntity>() {
            @Override
            public OrderReceiptEntity apply(OrderReceiptEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 收款单支付链接查询接口
    public Observable<ReceiptPayUrlEntity> queryReceiptPayUrlById(String id) {
        // Takes a receipt id and emits a ReceiptPayUrlEntity; the link itself lives in that
        // entity.
        return observe(mainService.queryReceiptPayUrlById(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<ReceiptPayUrlEntity, ReceiptPayUrlEntity>() {
            @Override
            public ReceiptPayUrlEntity apply(ReceiptPayUrlEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 转账关联查询相关收款单
    public Observable<List<RelatedReceiptEntity>> getRelatedReceipt(Map map) {
        // Emits RelatedReceiptEntity items for the criteria in the map.
        return observe(mainService.getRelatedReceipt(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<RelatedReceiptEntity>, List<RelatedReceiptEntity>>() {
            @Override
            public List<RelatedReceiptEntity> apply(List<RelatedReceiptEntity> list) throws Throwable {
                return list;
            }
        }));
    }


    //转账接口
    public Observable<BaseResponse> payReceipt(Map map) {
        // Sends the map to payReceipt and returns only a BaseResponse.
        return observe(mainService.payReceipt(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    //撤销接口
    public Observable<BaseResponse> receiptRevocation(String id) {
        // Takes only an id string; the BaseResponse reports whether the revocation went through.
        return observe(mainService.receiptRevocation(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", id).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }



    //提交接口
    public Observable<BaseResponse> submitReceiptInfo(Map map) {
        // Submit counterpart to insertReceiptInfo and updateReceiptInfo, with the same map-in and
        // BaseResponse-out shape.
        return observe(mainService.submitReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }



    // 收款认领记录列表接口
    public Observable<List<ClaimReceiptEntity>> queryClaimList(Map map) {
        // Emits ClaimReceiptEntity items; claimReceipt and cancelClaimReceipt below act on entries
        // from it.
        return observe(mainService.queryClaimList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<ClaimReceiptEntity>, List<ClaimReceiptEntity>>() {
            @Override
            public List<ClaimReceiptEntity> apply(List<ClaimReceiptEntity> list) throws Throwable {
                return list;
            }
        }));
    }

    // 认领接口
    public Observable<BaseResponse> claimReceipt(Map map) {
        // Sends the map to claimReceipt; the result is only a BaseResponse.
        return observe(mainService.claimReceipt(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 撤销认领接口
    public Observable<BaseResponse> cancelClaimReceipt(Map map) {
        // Mirror of claimReceipt with the same argument and result types.
        return observe(mainService.cancelClaimReceipt(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }

    // 收款单退款查询接口
    public Observable<ReceiptEntity> getRefundReceiptList(Map map) {
        // Emits the same ReceiptEntity type as queryReceiptList, from a separate endpoint.
        return observe(mainService.getRefundReceiptList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ReceiptEntity, ReceiptEntity>() {
            @Override
            public ReceiptEntity apply(ReceiptEntity s) throws Throwable {
                return s;
            }
        }));
    }


    //退款审批接口
    public Observable<BaseResponse> refundReceiptApprove(Map map) {
        // Sends the map to the refund approve endpoint and returns a BaseResponse.
        return observe(mainService.refundReceiptApprove(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    //添加退款单信息接口
    public Observable<BaseResponse> insertRefundReceiptInfo(Map map) {
        // Create call for refunds; same argument and result types as insertReceiptInfo.
        return observe(mainService.insertRefundReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }



    //修改退款单信息接口
    public Observable<BaseResponse> updateRefundReceiptInfo(Map map) {
        // Update counterpart of insertRefundReceiptInfo.
        return observe(mainService.updateRefundReceiptInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }

    // 相关准备单查询接口
    public Observable<List<RelatedPrepareSaleEntity>> getSalesList(Map map) {
        // Emits RelatedPrepareSaleEntity items for the criteria in the map.
        return observe(mainService.getSalesList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function< List<RelatedPrepareSaleEntity>,  List<RelatedPrepareSaleEntity>>() {
            @Override
            public  List<RelatedPrepareSaleEntity>  apply( List<RelatedPrepareSaleEntity> s) throws Throwable {
                return s;
            }
        }));
    }


    // 平均数据查询接口
    public Observable<AverageDataEntity> getAverageData(Map map) {
        // Returns a single AverageDataEntity.
        return observe(mainService.getAverageData(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<AverageDataEntity,AverageDataEntity>() {
            @Override
            public  AverageDataEntity   apply( AverageDataEntity  s) throws Throwable {
                return s;
            }
        }));
    }


    // 分品牌查询接待进店量
    public Observable<List<AreaBrandEntity>> getAreaByBrand(Map map) {
        // Emits AreaBrandEntity items; any brand to query has to be in the map.
        return observe(mainService.getAreaByBrand(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function< List<AreaBrandEntity>,  List<AreaBrandEntity>>() {
            @Override
            public  List<AreaBrandEntity>  apply( List<AreaBrandEntity> s) throws Throwable {
                return s;
            }
        }));
    }


    // 刷单列表查询接口
    public Observable<ImposeWarnEntity> getSpreadList(Map map) {
        // Returns one ImposeWarnEntity; getSpreadDetail below takes the same map shape and returns
        // the detail type.
        return observe(mainService.getSpreadList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function< ImposeWarnEntity,  ImposeWarnEntity>() {
            @Override
            public   ImposeWarnEntity   apply(ImposeWarnEntity  s) throws Throwable {
                return s;
            }
        }));
    }


    // 刷单详情查询接口
    public Observable<ImposeWarnDetailEntity> getSpreadDetail(Map map) {
        // Returns one ImposeWarnDetailEntity for the criteria in the map.
        return observe(mainService.getSpreadDetail(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ImposeWarnDetailEntity,  ImposeWarnDetailEntity>() {
            @Override
            public   ImposeWarnDetailEntity   apply(ImposeWarnDetailEntity  s) throws Throwable {
                return s;
            }
        }));
    }

    // 是否已弹出预警提示
    public Observable<BaseBooleanResponse> getIsTipsSlippageOrder() {
        // Takes no caller input; the yes or no answer comes back in a BaseBooleanResponse.
        return observe(mainService.getIsTipsSlippageOrder(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<BaseBooleanResponse, BaseBooleanResponse>() {
            @Override
            public BaseBooleanResponse apply(BaseBooleanResponse s) throws Throwable {
                return s;
            }
        }));
    }

    // 逾期订单提醒列表
    public Observable<List<OverdueOrderEntity>> getSlippageOrderList() {
        // Sends only session values and emits OverdueOrderEntity items.
        return observe(mainService.getSlippageOrderList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1").map(new Function<List<OverdueOrderEntity>, List<OverdueOrderEntity>>() {
            @Override
            public List<OverdueOrderEntity> apply(List<OverdueOrderEntity> s) throws Throwable {
                return s;
            }
        }));
    }


    // 保存逾期原因
    public Observable<BaseResponse> saveSlippageReason(Map map) {
        // Sends the map to saveSlippageReason and returns a BaseResponse.
        return observe(mainService.saveSlippageReason(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }

    // 是否已弹出预警提示
    public Observable<BaseBooleanResponse> getWarnTip(String recordId) {
        // Same BaseBooleanResponse result as getIsTipsSlippageOrder but scoped by the recordId
        // string the caller passes.
        return observe(mainService.getWarnTip(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", recordId).map(new Function<BaseBooleanResponse, BaseBooleanResponse>() {
            @Override
            public BaseBooleanResponse apply(BaseBooleanResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 配置接口
    public Observable<OrderShopConfigEntity> getOrderShopConfig(Map map) {
        // Returns one OrderShopConfigEntity for the criteria in the map.
        return observe(mainService.getOrderShopConfig(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<OrderShopConfigEntity, OrderShopConfigEntity>() {
            @Override
            public OrderShopConfigEntity apply(OrderShopConfigEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 校验是否可以编辑订单交付信息
    public Observable<BaseResponse> checkOrderDeliverModify(Map map) {
        // The verdict arrives as a BaseResponse; this method does not act on it.
        return observe(mainService.checkOrderDeliverModify(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 更新订单交付信息
    public Observable<BaseResponse> updateOrderDeliverInfo(Map map) {
        // Sends the map to updateOrderDeliverInfo and reports the outcome as a BaseResponse.
        return observe(mainService.updateOrderDeliverInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 获取订单交付信息
    public Observable<OrderDeliverEntity> getOrderDeliverDetailRes(String orderUid) {
        // Looks up by orderUid and emits an OrderDeliverEntity.
        return observe(mainService.getOrderDeliverDetailRes(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", orderUid).map(new Function<OrderDeliverEntity, OrderDeliverEntity>() {
            @Override
            public OrderDeliverEntity apply(OrderDeliverEntity s) throws Throwable {
                return s;
            }
        }));
    }


    //物料库存接口
    public Observable<List<MaterialCodeStockEntity>> getStockInfoByMaterialCode(Map map) {
        // Emits MaterialCodeStockEntity items; the material code has to be supplied in the map.
        return observe(mainService.getStockInfoByMaterialCode(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<MaterialCodeStockEntity>, List<MaterialCodeStockEntity>>() {
            @Override
            public List<MaterialCodeStockEntity> apply(List<MaterialCodeStockEntity> s) throws Throwable {
                return s;
            }
        }));
    }



    // 审批
    public Observable<BaseResponse> updateLoanApprove(Map map) {
        // Sends the map to updateLoanApprove; the result is only a BaseResponse.
        return observe(mainService.updateLoanApprove(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse s) throws Throwable {
                return s;
            }
        }));
    }


    // 获取贷款审批信息
    public Observable<OrderLoanEntity> getLoanApprovalDetail(String orderUid) {
        // Takes an orderUid and emits an OrderLoanEntity.
        return observe(mainService.getLoanApprovalDetail(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", orderUid).map(new Function<OrderLoanEntity, OrderLoanEntity>() {
            @Override
            public OrderLoanEntity apply(OrderLoanEntity s) throws Throwable {
                return s;
            }
        }));
    }




    // 新建接口
    public Observable<ProfitConfigInfoEntity> getProfitConfigInfo(Map map) {
        // Returns a ProfitConfigInfoEntity for the criteria in the map.
        return observe(mainService.getProfitConfigInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ProfitConfigInfoEntity, ProfitConfigInfoEntity>() {
            @Override
            public ProfitConfigInfoEntity apply(ProfitConfigInfoEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 估算信息查询
    public Observable<EstimationConfigResEntity> getProfitInfo(Map map) {
        // Returns an EstimationConfigResEntity; profitSubmit below sends the filled-in values.
        return observe(mainService.getProfitInfo(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<EstimationConfigResEntity, EstimationConfigResEntity>() {
            @Override
            public EstimationConfigResEntity apply(EstimationConfigResEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 利润计算提交
    public Observable<ProfitCalculateResultEntity> profitSubmit(Map map) {
        // Returns a ProfitCalculateResultEntity instead of a bare BaseResponse, so the computed
        // result comes back with the submission.
        return observe(mainService.profitSubmit(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ProfitCalculateResultEntity, ProfitCalculateResultEntity>() {
            @Override
            public ProfitCalculateResultEntity apply(ProfitCalculateResultEntity s) throws Throwable {
                return s;
            }
        }));
    }

    // 未转单联系客户
    public Observable<ZsgoOrderEntity> depositPage(Map map) {
        // Returns one ZsgoOrderEntity; depositList returns ZSGoOrderListEntity items, a
        // differently named type.
        return observe(mainService.depositPage(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ZsgoOrderEntity, ZsgoOrderEntity>() {
            @Override
            public ZsgoOrderEntity apply(ZsgoOrderEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 未转单联系客户
    public Observable<ZsgoOrderDetailEntity> getDepositDetail(String orderUid) {
        // Takes an orderUid string and emits a ZsgoOrderDetailEntity.
        return observe(mainService.getDepositDetail(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", orderUid).map(new Function<ZsgoOrderDetailEntity, ZsgoOrderDetailEntity>() {
            @Override
            public ZsgoOrderDetailEntity apply(ZsgoOrderDetailEntity s) throws Throwable {
                return s;
            }
        }));
    }


    // 未转单联系客户
    public Observable<List<ZSGoOrderListEntity>> depositList(Map map) {
        // Emits ZSGoOrderListEntity items for the criteria in the map.
        return observe(mainService.depositList(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<List<ZSGoOrderListEntity>, List<ZSGoOrderListEntity>>() {
            @Override
            public List<ZSGoOrderListEntity>  apply(List<ZSGoOrderListEntity>  s) throws Throwable {
                return s;
            }
        }));
    }



    // 排名查询接口
    public Observable<GoRankingEntity> queryGoRanking(Map map) {
        // Returns a single GoRankingEntity rather than a list.
        return observe(mainService.queryGoRanking(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<GoRankingEntity, GoRankingEntity>() {
            @Override
            public GoRankingEntity apply(GoRankingEntity s) throws Throwable {
                return s;
            }
        }));
    }



    // 预精品化对比查询接口
    public Observable<ConfigResEntity> preBoutiqueCompare(Map map) {
        // Returns a ConfigResEntity for the criteria in the map, using the same four leading
        // session values as every other call from queryList on.
        return observe(mainService.preBoutiqueCompare(BaseApplication.loginEntity.getUsercode(), BaseApplication.getauthToken(), BaseApplication.getxAuthToken(), "1", map).map(new Function<ConfigResEntity, ConfigResEntity>() {
            @Override
            public ConfigResEntity apply(ConfigResEntity s) throws Throwable {
                return s;
            }
        }));
    }




}
