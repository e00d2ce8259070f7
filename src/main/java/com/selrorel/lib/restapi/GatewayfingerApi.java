/*
 * Declares the client side of an HTTP shop backend: catalogue and ad lookups, cart and order
 * handling, consignee addresses and area data, supplier shop management, favourites and sales
 * statistics. Retrofit turns each annotated method into one request. @Query values go into the URL
 * of GET calls, and @Field values go into the form-encoded body of POST calls. The response is
 * read into one of four wrapper types: DataValue for one object, DataListValue for a list,
 * DataPageValue for a page, or ReturnValue when only an outcome comes back. The methods share no
 * state; they are linked only by the identifiers callers pass between them, such as custGlobalId,
 * supplierId, cartId, orderId and backOrderId, plus the oemCode that most calls carry.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataPageValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.gatewayfinger.AdPositionVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.AdVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.AttributeVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.BackOrderVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CartGoodNumberVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CartVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CatFlashimgVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CheckGoodsVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CommentVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.ConsigneeAddrVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.CreateOrderListResultVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsAttrVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsBriefVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsCategoryCompVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsCollectVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GoodsVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GovAreaCompVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.GovAreaVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.OrderCountVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.OrderGoodsVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.OrderVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.ProjectAddrVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.StreetCategoryVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.SupplierAmountVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.SupplierCategoryVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.SupplierOrderVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.SupplierVo;
import com.selrorel.lib.restapi.vo.gatewayfinger.SuppliersCollectVo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface GatewayfingerApi {
    /**
     * The only argument is oemCode, sent as a query parameter, and the reply is read as a single
     * GoodsCategoryCompVo inside DataValue rather than as a list. If oemCode is null, the request
     * goes out with no query string at all.
     */
    @GET("/o2o/finger/goods/getCategory")
    Observable<DataValue<GoodsCategoryCompVo>> getCategory(@Query("oemCode") String oemCode);

    /**
     * Sends a single query value under the name "ro" and, unlike most methods in this interface,
     * includes no oemCode. The reply is a DataListValue of AdPositionVo. It is a plain list with
     * no paging arguments, so the server decides how many positions come back.
     */
    @GET("/o2o/finger/goods/queryAdPosition")
    Observable<DataListValue<AdPositionVo>> queryAdPosition(@Query("ro") String ro);

    /**
     * This is one of three ad lookups that return the same DataListValue of AdVo. Each selects ads
     * by a different key: num here, positionId in queryAdPic and positionName in queryAdPicByName.
     * num is an Integer sent as its decimal text, for example 5 becomes num=5. A null num is
     * dropped from the URL, leaving only oemCode.
     */
    @GET("/o2o/finger/goods/queryAdPicByNum")
    Observable<DataListValue<AdVo>> queryAdPicByNum(@Query("num") Integer num, @Query("oemCode") String oemCode);

    /**
     * Selects ads by the numeric positionId instead of the count used by queryAdPicByNum. The
     * reply type is the same, so callers can treat the results of all three ad lookups alike. Both
     * arguments are boxed or String values, and a null value removes that parameter from the query
     * string rather than sending an empty one.
     */
    @GET("/o2o/finger/goods/queryAdPic")
    Observable<DataListValue<AdVo>> queryAdPic(@Query("positionId") Integer positionId, @Query("oemCode") String oemCode);

    /**
     * positionName is free text, and Retrofit percent-encodes it as UTF-8 in the query string.
     * Spaces and non-ASCII characters therefore reach the server intact without any escaping by
     * the caller. A name that matches no position still gives a DataListValue; what it holds in
     * that case is decided by the server.
     */
    @GET("/o2o/finger/goods/queryAdPicByName")
    Observable<DataListValue<AdVo>> queryAdPicByName(@Query("positionName") String positionName, @Query("oemCode") String oemCode);

    /**
     * 获取当前的楼层分类Vo,{@link CatFlashimgVo}的集合
     *
     * @param oemCode 主机编码
     * @return
     */
    @GET("/o2o/finger/goods/queryCatFlashimg")
    Observable<DataListValue<CatFlashimgVo>> queryCatFlashimg(@Query("oemCode") String oemCode);

    /**
     * 商品热搜词语
     * @param num
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getHotKeys")
    Observable<DataListValue<String>> getHotKeys(@Query("number") Integer num,@Query("oemCode") String oemCode);

    /**
     * 添加购物车
     *
     * @param custGlobalId 用户编号
     * @param goodsId      商品id
     * @param oemCode      主机编码
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/addGoods2Cart")
    Observable<ReturnValue> addGoods2Cart(@Field("custGlobalId") String custGlobalId, @Field("goodsId") Integer goodsId, @Field("fromAd") Integer fromAd, @Field("oemCode") String oemCode);

    /**
     * 购物车中减少商品的数量
     *
     * @param cartId  购物车查询接口返回的id
     * @param oemCode 主机编码
     * @return {@link CartGoodNumberVo }
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/descCartGoodsNum")
    Observable<DataValue<CartGoodNumberVo>> descCartGoodsNum(@Field("cartId") Long cartId, @Field("oemCode") String oemCode);

    /**
     * 购物车中增加商品的数量
     *
     * @param cartId  购物车查询接口返回的id
     * @param oemCode 主机编码
     * @return {@link CartGoodNumberVo }
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/incrCartGoodsNum")
    Observable<DataValue<CartGoodNumberVo>> incrCartGoodsNum(@Field("cartId") Long cartId, @Field("oemCode") String oemCode);

    /**
     * 购物车中删除商品
     * <p>
     * /o2o/finger/order/deleteCartGoods
     *
     * @param cartId  购物车id
     * @param oemCode 主机编码
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/deleteCartGoods")
    Observable<ReturnValue> deleteCartGoods(@Field("cartId") Long cartId, @Field("oemCode") String oemCode);

    /**
     * 购物车查询
     * <p>
     * /o2o/finger/order/listCartGoods
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/listCartGoods")
    Observable<DataPageValue<CartVo>> listCartGoods(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage, @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 查询多少种商品在购物车中
     *
     * @param custGlobalId 用户id
     * @param oemCode      主机编码
     * @return
     */
    @GET("/o2o/finger/order/getGoodsNum4Cart")
    Observable<DataValue<Integer>> getGoodsNum4Cart(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 提交订单页
     * /o2o/finger/order/checkGoods
     *
     * @param goodsIdAndNumStr
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/checkGoods")
    Observable<DataListValue<CheckGoodsVo>> checkGoods(@Query("oemCode") String oemCode,
                                                       @Query("goodsIdAndNumStr") String goodsIdAndNumStr);

    @FormUrlEncoded
    @POST("/o2o/finger/order/createOrderList")
    Observable<DataValue<CreateOrderListResultVo>> createOrderList(@Field("custGlobalId") String custGlobalId,
                                                                   @Field("mobile") String mobile,
                                                                   @Field("consigneeAddrId") String consigneeAddrId,
                                                                   @Field("domainAndGoodsIdAndNum") String domainAndGoodsIdAndNum,
                                                                   @Field("isCart") String isCart,
                                                                   @Field("payId") Integer payId,
                                                                   @Field("fromAd") Integer fromAd,
                                                                   @Field("oemCode") String oemCode);

    /**
     * 更新订单支付方式，更新支付流水
     *
     * @param orderId
     * @param orderAmount
     * @param orderType
     * @param chargeId
     * @param refundId
     * @param goodsId
     * @param payType
     * @param status
     * @param remark
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/updateOrderAndSavePayLog")
    Observable<ReturnValue> updateOrderAndSavePayLog(@Field("orderId") String orderId,
                                                     @Field("orderAmount") Double orderAmount,
                                                     @Field("orderType") Integer orderType,
                                                     @Field("chargeId") String chargeId,
                                                     @Field("refundId") String refundId,
                                                     @Field("goodsId") Integer goodsId,
                                                     @Field("payType") Integer payType,
                                                     @Field("status") Integer status,
                                                     @Field("remark") String remark,
                                                     @Field("oemCode") String oemCode);

    /**
     * 查询订单列表
     * <p>
     * /o2o/finger/order/listAllOrder
     *
     * @param custGlobalId 用户编号
     * @param currPage     当前页数
     * @param size         每页显示的数量
     * @param oemCode      主机号
     * @return
     */
    @GET("/o2o/finger/order/listAllOrder")
    Observable<DataPageValue<OrderVo>> listAllOrder(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage,
                                                    @Query("size") Integer size, @Query("oemCode") String oemCode);


    /**
     * 查询订单列表
     * <p>
     * /o2o/finger/order/listPendingOrder
     *
     * @param custGlobalId 用户编号
     * @param currPage     当前页数
     * @param size         每页显示的数量
     * @param oemCode      主机号
     * @return
     */
    @GET("/o2o/finger/order/listPendingOrder")
    Observable<DataPageValue<OrderVo>> listPendingOrder(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage,
                                                        @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 订单详情
     * /o2o/finger/order/orderDetail
     *
     * @param orderId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/orderDetail")
    Observable<DataValue<OrderVo>> orderDetail(@Query("orderId") Long orderId, @Query("oemCode") String oemCode);

    /**
     * 查询商品列表
     * <p>
     * /o2o/finger/goods/listByCatId
     *
     * @param custGlobalId
     * @param categoryId
     * @param projectCode
     * @param longitude
     * @param latitude
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/listByCatId")
    Observable<DataPageValue<GoodsBriefVo>> listByCatId(@Query("custGlobalId") String custGlobalId,
                                                        @Query("categoryId") Integer categoryId, @Query("projectCode") String projectCode,
                                                        @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                        @Query("currPage") Integer currPage, @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * Form fields map by their Field names, not by the Java parameter names.
     * The address is sent as separate provinceCode, cityCode, areaCode and
     * streetCode strings plus a free-text addr, and each one is posted exactly as given. id and
     * gmtCreate are Strings and are omitted from the body when null. With thirteen String and
     * mixed parameters in a fixed order, a reordering at a call site still compiles, so check the
     * position of each argument.
     */
    @FormUrlEncoded
    @POST("/o2o/finger/user/saveConsigneeAddr")
    Observable<ReturnValue> saveConsigneeAddr(@Field("id") String id,
                                              @Field("custGlobalId") String custGlobalId, @Field("defaultAddr") String defaultAddr,
                                              @Field("consignee") String consignee, @Field("mobile") String mobile,
                                              @Field("provinceCode") String provinceCode, @Field("cityCode") String cityCode,
                                              @Field("areaCode") String areaCode, @Field("streetCode") String streetCode,
                                              @Field("projectCode") String projectCode, @Field("addr") String addr,
                                              @Field("gmtCreate") String gmtCreate, @Field("oemCode") String oemCode);

    /**
     * Fetches one consignee address as a DataValue of ConsigneeAddrVo, keyed by the String
     * consigneeAddrId. That same key is the one changeDefaultAddress, deleteConsigneeAddr and
     * createOrderList send. Because the lookup uses only the address id and oemCode, no
     * custGlobalId is part of this request.
     */
    @GET("/o2o/finger/user/viewConsigneeAddr")
    Observable<DataValue<ConsigneeAddrVo>> viewConsigneeAddr(@Query("consigneeAddrId") String consigneeAddrId,
                                                             @Query("oemCode") String oemCode);

    /**
     * Both custGlobalId and consigneeAddrId travel in the form body, so the server gets the user
     * and the address to make default in one POST. The reply is a ReturnValue with no address
     * data. To see the new default, callers need a fresh listConsigneeAddr or viewConsigneeAddr
     * call.
     */
    @FormUrlEncoded
    @POST("/o2o/finger/user/changeDefaultAddress")
    Observable<ReturnValue> changeDefaultAddress(@Field("custGlobalId") String custGlobalId,
                                                 @Field("consigneeAddrId") String consigneeAddrId,
                                                 @Field("oemCode") String oemCode);

    /**
     * Deletes by address id and oemCode alone. Unlike changeDefaultAddress, no custGlobalId goes
     * in the form. A null consigneeAddrId is left out of the body rather than sent empty, so the
     * server receives only oemCode.
     */
    @FormUrlEncoded
    @POST("/o2o/finger/user/deleteConsigneeAddr")
    Observable<ReturnValue> deleteConsigneeAddr(@Field("consigneeAddrId") String consigneeAddrId,
                                                @Field("oemCode") String oemCode);

    /**
     * 查询收获地址列表
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/user/listConsigneeAddr")
    Observable<DataListValue<ConsigneeAddrVo>> listConsigneeAddr(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 查询项目小区
     * <p>
     * /o2o/finger/addr/listAllProject
     *
     * @return
     */
    @GET("/o2o/finger/addr/listAllProject")
    Observable<DataListValue<ProjectAddrVo>> listAllProject();

    /**
     * /o2o/finger/addr/getProjectAddrByProjectCode
     *
     * @param projectCode
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/addr/getProjectAddrByProjectCode")
    Observable<DataValue<ProjectAddrVo>> getProjectAddrByProjectCode(@Query("projectCode") String projectCode, @Query("oemCode") String oemCode);

    /**
     * 查询省，市，区，街道信息
     *
     * @param govAreaId
     * @param code
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/addr/getGovArea")
    Observable<DataValue<GovAreaVo>> getGovArea(@Query("govAreaId") Integer govAreaId, @Query("code") String code, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/addr/getGovAreaList
     *
     * @param parentId
     * @param parentCode
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/addr/getGovAreaList")
    Observable<DataListValue<GovAreaVo>> getGovAreaList(@Query("parentId") Integer parentId, @Query("parentCode") String parentCode, @Query("oemCode") String oemCode);

    /**
     * 获取所有中国省的名字
     *
     * @return
     */
    @GET("/o2o/finger/addr/getProvinceOfChina")
    Observable<DataListValue<GovAreaVo>> getProvinceOfChina();

    /**
     * Takes no arguments at all, not even oemCode, and returns the whole area tree as a
     * DataListValue of GovAreaCompVo in one response. By contrast, getProvinceOfChina returns only
     * the top level, and getGovAreaList walks one level at a time from a parentId or parentCode.
     * No paging arguments exist here, so the entire result arrives in a single body.
     */
    @GET("/o2o/finger/addr/getAllAddrOfChina")
    Observable<DataListValue<GovAreaCompVo>> getAllAddrOfChina();

    /**
     * Narrows project addresses by streetCode, the same code saveConsigneeAddr posts as its
     * streetCode field. The result is a plain DataListValue without currPage or size.
     * listProjectAddrFuzzyQuery, by contrast, searches by project, province, city, area and name,
     * pages its results, and sends no oemCode.
     */
    @GET("/o2o/finger/addr/listProjectAddrByStreetCode")
    Observable<DataListValue<ProjectAddrVo>> listProjectAddrByStreetCode(@Query("streetCode") String streetCode, @Query("oemCode") String oemCode);

    /**
     * 模糊查询项目小区
     * <p>
     * /o2o/finger/addr/listProjectAddrFuzzyQuery
     *
     * @param projectCode
     * @param provinceCode
     * @param cityCode
     * @param areaCode
     * @param projectName
     * @param currPage
     * @param size
     * @return
     */
    @GET("/o2o/finger/addr/listProjectAddrFuzzyQuery")
    Observable<DataPageValue<ProjectAddrVo>> listProjectAddrFuzzyQuery(@Query("projectCode") String projectCode,
                                                                       @Query("provinceCode") String provinceCode,
                                                                       @Query("cityCode") String cityCode,
                                                                       @Query("areaCode") String areaCode,
                                                                       @Query("projectName") String projectName,
                                                                       @Query("currPage") Integer currPage,
                                                                       @Query("size") Integer size);

    /**
     * 待评价订单列表
     * <p>
     * /o2o/finger/order/listNotEvaluatedOrder
     *
     * @param custGlobalId
     * @return
     */
    @GET("/o2o/finger/order/listNotEvaluatedOrder")
    Observable<DataPageValue<OrderVo>> listNotEvaluatedOrder(@Query("custGlobalId") String custGlobalId,
                                                             @Query("currPage") Integer currPage, @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 确认收货
     * <p>
     * /o2o/finger/order/confirmReceipt
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/confirmReceipt")
    Observable<ReturnValue> confirmReceipt(@Field("orderId") Long orderId, @Field("oemCode") String oemCode);


    /**
     * /o2o/finger/order/deleteOrder
     *
     * @param orderId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/deleteOrder")
    Observable<ReturnValue> deleteOrder(@Field("orderId") Long orderId, @Field("oemCode") String oemCode);

    /**
     * 取消未付款的订单
     *
     * @param orderId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/cancelUnpaidOrder")
    Observable<ReturnValue> cancelUnpaidOrder(@Field("orderId") Long orderId, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/order/getChargeIdByOrderId
     *
     * @param orderId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/getChargeIdByOrderId")
    Observable<DataValue<String>> getChargeIdByOrderId(@Query("orderId") Long orderId, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/order/listShippedOrder
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/listShippedOrder")
    Observable<DataPageValue<OrderVo>> listShippedOrder(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage,
                                                        @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/order/listToBeShippOrder
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/listToBeShippOrder")
    Observable<DataPageValue<OrderVo>> listToBeShippOrder(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage,
                                                          @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 取消待确认订单
     * <p>
     * /o2o/finger/order/cancelConfirmingOrder
     *
     * @param orderId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/cancelConfirmingOrder")
    Observable<ReturnValue> cancelConfirmingOrder(@Field("orderId") Long orderId, @Field("oemCode") String oemCode);


    /**
     * 退货
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/listBackOrder")
    Observable<DataPageValue<BackOrderVo>> listBackOrder(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage,
                                                         @Query("size") Integer size, @Query("oemCode") String oemCode);


    /**
     * 创建退货单
     *
     * @param orderId
     * @param orderSn
     * @param refundType
     * @param refundDesc
     * @param goodsId
     * @param goodsName
     * @param goodsNumber
     * @param refundMoney
     * @param supplierId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/createBackOrder")
    Observable<DataValue<BackOrderVo>> createBackOrder(@Field("orderId") Integer orderId, @Field("orderSn") String orderSn,
                                                       @Field("refundType") Integer refundType, @Field("refundDesc") String refundDesc,
                                                       @Field("goodsId") Integer goodsId, @Field("goodsName") String goodsName,
                                                       @Field("goodsNumber") Integer goodsNumber, @Field("refundMoney") Double refundMoney,
                                                       @Field("supplierId") Integer supplierId, @Field("custGlobalId") String custGlobalId,
                                                       @Field("oemCode") String oemCode);

    /**
     * 取消退货单
     *
     * @param backOrderId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/cancelBackOrder")
    Observable<ReturnValue> cancelBackOrder(@Field("backOrderId") Integer backOrderId, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/order/modifyBackOrder
     *
     * @param backOrderId
     * @param refundMoney
     * @param refundType
     * @param refundDesc
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/order/modifyBackOrder")
    Observable<DataValue<BackOrderVo>> modifyBackOrder(@Field("backOrderId") Integer backOrderId, @Field("refundMoney") Double refundMoney,
                                                       @Field("refundType") Integer refundType, @Field("refundDesc") String refundDesc,
                                                       @Field("oemCode") String oemCode);

    /**
     * 查询退货单详情
     *
     * @param backOrderId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/getBackOrder")
    Observable<DataValue<BackOrderVo>> getBackOrder(@Query("backOrderId") Integer backOrderId, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/order/getGoodsNumberByGoodsId
     *
     * @return
     */
    @GET("/o2o/finger/order/getGoodsNumberByGoodsId")
    Observable<DataListValue> getGoodsNumberByGoodsId();

    /**
     * 查询街道种类
     */

    @GET("/o2o/finger/supplier/listAllStreetCategory")
    Observable<DataListValue<StreetCategoryVo>> listAllStreetCategory(@Query("oemCode") String oemCode);

    /**
     * 用户选择服务的性型(代商请求）
     *
     * @param supplierId
     * @param projectCode
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/addDistribution")
    Observable<ReturnValue> addDistribution(@Field("supplierId") Integer supplierId, @Field("projectCode") String projectCode, @Field("oemCode") String oemCode);

    /**
     * 用户取消代商
     *
     * @param supplierId
     * @param projectCode
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/deleteDistribution")
    Observable<ReturnValue> deleteDistribution(@Field("supplierId") Integer supplierId, @Field("projectCode") String projectCode, @Field("oemCode") String oemCode);


    /**
     * 申请入驻
     *
     * @param custGlobalId
     * @param supplierName
     * @param companyName
     * @param address
     * @param tel
     * @param shopName
     * @param country
     * @param province
     * @param city
     * @param district
     * @param handheldIdcard
     * @param idcardFront
     * @param idcardReverse
     * @param idCardNo
     * @param bankAccountName
     * @param bankAccountNumber
     * @param bankName
     * @param bankCode
     * @param contactsName
     * @param contactsPhone
     * @param rankId
     * @param typeId
     * @param email
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/createSuppliersApply")
    Observable<ReturnValue> createSuppliersApply(@Field("custGlobalId") String custGlobalId, @Field("supplierName") String supplierName,
                                                 @Field("companyName") String companyName, @Field("address") String address,
                                                 @Field("tel") String tel, @Field("shopName") String shopName,
                                                 @Field("country") Integer country, @Field("province") Integer province,
                                                 @Field("city") Integer city, @Field("district") Integer district,
                                                 @Field("handheldIdcard") String handheldIdcard, @Field("idcardFront") String idcardFront,
                                                 @Field("idcardReverse") String idcardReverse, @Field("idCardNo") String idCardNo,
                                                 @Field("bankAccountName") String bankAccountName, @Field("bankAccountNumber") String bankAccountNumber,
                                                 @Field("bankName") String bankName, @Field("bankCode") String bankCode,
                                                 @Field("contactsName") String contactsName, @Field("contactsPhone") String contactsPhone,
                                                 @Field("rankId") String rankId, @Field("typeId") String typeId,
                                                 @Field("email") String email, @Field("oemCode") String oemCode);


    /**
     * 添加商铺收藏
     *
     * @param recId
     * @param userId
     * @param supplierId
     * @param addTime
     * @param isAttention
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/createSuppliersCollect")
    Observable<DataValue<SuppliersCollectVo>> createSuppliersCollect(@Field("recId") Integer recId, @Field("userId") Integer userId,
                                                                     @Field("supplierId") Integer supplierId, @Field("addTime") Integer addTime,
                                                                     @Field("isAttention") Integer isAttention, @Field("custGlobalId") String custGlobalId,
                                                                     @Field("oemCode") String oemCode);

    /**
     * 取消商铺收藏
     *
     * @param recId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/deleteSuppliersCollect")
    Observable<ReturnValue> deleteSuppliersCollect(@Field("recId") Integer recId, @Field("oemCode") String oemCode);

    /**
     * 查询供应商类型分类
     *
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierCategoryListBySupplierId")
    Observable<DataListValue<SupplierCategoryVo>> getSupplierCategoryListBySupplierId(@Query("supplierId") Integer supplierId, @Query("oemCode") String oemCode);

    /**
     * 查询收藏商铺列表
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSuppliersCollectListBycustGlobalId")
    Observable<DataListValue<SupplierVo>> getSuppliersCollectListBycustGlobalId(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 查询商铺根据街道服务分类
     *
     * @param custGlobalId
     * @param typeId
     * @param longitude
     * @param latitude
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierDetailByStreetCategory")
    Observable<DataPageValue<SupplierVo>> getSupplierDetailByStreetCategory(@Query("custGlobalId") String custGlobalId,
                                                                            @Query("typeId") Integer typeId,
                                                                            @Query("longitude") String longitude,
                                                                            @Query("latitude") String latitude,
                                                                            @Query("currPage") Integer currPage,
                                                                            @Query("size") Integer size,
                                                                            @Query("oemCode") String oemCode);

    /**
     * 查询收藏的商品
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsCollectBycustGlobalId")
    Observable<DataPageValue<GoodsVo>> getGoodsCollectBycustGlobalId(@Query("custGlobalId") String custGlobalId, @Query("currPage") Integer currPage, @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 创建商品收藏
     *
     * @param recId
     * @param userId
     * @param goodsId
     * @param addTime
     * @param isAttention
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/createGoodsCollect")
    Observable<DataValue<GoodsCollectVo>> createGoodsCollect(@Field("recId") Integer recId, @Field("userId") Integer userId,
                                                             @Field("goodsId") Integer goodsId, @Field("addTime") Integer addTime,
                                                             @Field("isAttention") Integer isAttention, @Field("custGlobalId") String custGlobalId,
                                                             @Field("oemCode") String oemCode);

    /**
     * 取消商品收藏
     *
     * @param recId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/deleteGoodsCollect")
    Observable<ReturnValue> deleteGoodsCollect(@Field("recId") Integer recId, @Field("oemCode") String oemCode);

    /**
     * 根据catId和supplierId查询商品列表
     *
     * @param supplierId
     * @param catId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsDetailByCatIdAndSupplierId")
    Observable<DataPageValue<GoodsVo>> getGoodsDetailByCatIdAndSupplierId(@Query("supplierId") Integer supplierId,
                                                                          @Query("catId") Integer catId,
                                                                          @Query("currPage") Integer currPage,
                                                                          @Query("size") Integer size,
                                                                          @Query("oemCode") String oemCode);

    /**
     * 查询商品列表
     * <p>
     * /o2o/finger/goods/getOnSaleGoodsDetailByCatIdAndSupplierId
     *
     * @param supplierId
     * @param catId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getOnSaleGoodsDetailByCatIdAndSupplierId")
    Observable<DataPageValue<GoodsVo>> getOnSaleGoodsDetailByCatIdAndSupplierId(@Query("supplierId") Integer supplierId,
                                                                                @Query("catId") Integer catId,
                                                                                @Query("currPage") Integer currPage,
                                                                                @Query("size") Integer size,
                                                                                @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSaleGoodsDetail
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSaleGoodsDetail")
    Observable<DataPageValue<GoodsVo>> getSaleGoodsDetail(@Query("supplierId") Integer supplierId,
                                                          @Query("currPage") Integer currPage,
                                                          @Query("size") Integer size,
                                                          @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getCheckGoodsDetail
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @param supplierStatus
     * @return
     */
    @GET("/o2o/finger/supplier/getCheckGoodsDetail")
    Observable<DataPageValue<GoodsVo>> getCheckGoodsDetail(@Query("supplierId") Integer supplierId,
                                                           @Query("currPage") Integer currPage,
                                                           @Query("size") Integer size,
                                                           @Query("oemCode") String oemCode,
                                                           @Query("supplierStatus") Integer supplierStatus);


    /**
     * 查询商铺详情
     *
     * @param supplierId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierByID")
    Observable<DataValue<SupplierVo>> getSupplierByID(@Query("supplierId") Integer supplierId, @Query("oemCode") String oemCode);

    /**
     * 查询多个商铺Supplier
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierByCustId")
    Observable<DataListValue<SupplierVo>> getSupplierByCustId(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

    /**
     * 查看商品详情
     * <p>
     * /o2o/finger/goods/getGoodsDetail
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsDetail")
    Observable<DataValue<GoodsVo>> getGoodsDetail(@Query("goodsId") Integer goodsId,
                                                  @Query("custGlobalId") String custGlobalId,
                                                  @Query("oemCode") String oemCode);

    /**
     * 获取所有商品详情
     * <p>
     * /o2o/finger/goods/getAllGoodsDetailByGoodsId
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getAllGoodsDetailByGoodsId")
    Observable<DataValue<GoodsVo>> getAllGoodsDetailByGoodsId(@Query("goodsId") Integer goodsId,
                                                              @Query("custGlobalId") String custGlobalId,
                                                              @Query("oemCode") String oemCode);

    /**
     * 根据goodsId获取商品评论
     * <p>
     * /o2o/finger/goods/getGoodsComment
     *
     * @param goodsId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsComment")
    Observable<DataPageValue<CommentVo>> getGoodsComment(@Query("goodsId") Integer goodsId,
                                                         @Query("currPage") Integer currPage,
                                                         @Query("size") Integer size,
                                                         @Query("oemCode") String oemCode);

    /**
     * 根据goodsId获取商品属性值和属性名
     *
     * @param goodsId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsAttrDetail")
    Observable<DataListValue<GoodsAttrVo>> getGoodsAttrDetail(@Query("goodsId") Integer goodsId,
                                                              @Query("custGlobalId") String custGlobalId,
                                                              @Query("oemCode") String oemCode);

    /**
     * 根据goodsId获取商品特殊属性
     *
     * @param goodsId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getAttributeByGoodsId")
    Observable<DataListValue<AttributeVo>> getAttributeByGoodsId(@Query("goodsId") Integer goodsId,
                                                                 @Query("custGlobalId") String custGlobalId,
                                                                 @Query("oemCode") String oemCode);

    /**
     * 创建评论
     * <p>
     * /o2o/finger/comment/saveCommentVo
     *
     * @param commentId
     * @param commentType
     * @param title
     * @param idValue
     * @param userName
     * @param content
     * @param commentRank
     * @param parentId
     * @param commentTag
     * @param orderId
     * @param custGlobalId
     * @param imgUrl
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/comment/saveCommentVo")
    Observable<DataValue<CommentVo>> saveCommentVo(@Field("commentId") Integer commentId,
                                                   @Field("commentType") Integer commentType,
                                                   @Field("title") String title,
                                                   @Field("idValue") Integer idValue,
                                                   @Field("userName") String userName,
                                                   @Field("content") String content,
                                                   @Field("commentRank") Integer commentRank,
                                                   @Field("parentId") Integer parentId,
                                                   @Field("commentTag") String commentTag,
                                                   @Field("orderId") Integer orderId,
                                                   @Field("custGlobalId") String custGlobalId,
                                                   @Field("imgUrl") String imgUrl,
                                                   @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/modifySupplier
     *
     * @param supplierId
     * @param userId
     * @param custGlobalId
     * @param supplierName
     * @param companyName
     * @param open
     * @param openStart
     * @param openEnd
     * @param address
     * @param tel
     * @param zhizhao
     * @param status
     * @param logo
     * @param shopName
     * @param country
     * @param province
     * @param city
     * @param district
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifySupplier")
    Observable<ReturnValue> modifySupplier(@Field("supplierId") Integer supplierId,
                                           @Field("userId") Integer userId,
                                           @Field("custGlobalId") String custGlobalId,
                                           @Field("supplierName") String supplierName,
                                           @Field("companyName") String companyName,
                                           @Field("open") Integer open,
                                           @Field("openStart") Long openStart,
                                           @Field("openEnd") Long openEnd,
                                           @Field("address") String address,
                                           @Field("tel") String tel,
                                           @Field("zhizhao") String zhizhao,
                                           @Field("status") Integer status,
                                           @Field("logo") String logo,
                                           @Field("shopName") String shopName,
                                           @Field("country") Integer country,
                                           @Field("province") Integer province,
                                           @Field("city") Integer city,
                                           @Field("district") Integer district,
                                           @Field("oemCode") String oemCode);

    /**
     * 查询商铺订单统计
     *
     * @param supplierId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierOrderDetail")
    Observable<DataValue<SupplierOrderVo>> getSupplierOrderDetail(@Query("supplierId") Integer supplierId, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listOrdersByToday
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listOrdersByToday")
    Observable<DataPageValue<OrderVo>> listOrdersByToday(@Query("supplierId") Integer supplierId, @Query("currPage") Integer currPage,
                                                         @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listNotShippedOrder
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listNotShippedOrder")
    Observable<DataPageValue<OrderVo>> listNotShippedOrder(@Query("supplierId") Integer supplierId, @Query("currPage") Integer currPage,
                                                           @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listAllOrderBySupplierID
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listAllOrderBySupplierID")
    Observable<DataPageValue<OrderVo>> listAllOrderBySupplierID(@Query("supplierId") Integer supplierId, @Query("currPage") Integer currPage,
                                                                @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listOrdersByOrderSn
     *
     * @param supplierId
     * @param orderSn
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listOrdersByOrderSn")
    Observable<DataPageValue<OrderVo>> listOrdersByOrderSn(@Query("supplierId") Integer supplierId, @Query("orderSn") String orderSn,
                                                           @Query("currPage") Integer currPage,
                                                           @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listUnConfirmedOrder
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listUnConfirmedOrder")
    Observable<DataPageValue<OrderVo>> listUnConfirmedOrder(@Query("supplierId") Integer supplierId, @Query("currPage") Integer currPage,
                                                            @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/modifyOrderStatus
     *
     * @param orderId
     * @param oemCode
     * @param orderStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifyOrderStatus")
    Observable<ReturnValue> modifyOrderStatus(@Field("orderId") Long orderId, @Field("oemCode") String oemCode,
                                              @Field("orderStatus") Integer orderStatus);

    /**
     * /o2o/finger/supplier/listOrdersByTime
     *
     * @param supplierId
     * @param orderTimeFrom
     * @param orderTimeEnd
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listOrdersByTime")
    Observable<DataPageValue<OrderVo>> listOrdersByTime(@Query("supplierId") Integer supplierId, @Query("orderTimeFrom") String orderTimeFrom,
                                                        @Query("orderTimeEnd") String orderTimeEnd,
                                                        @Query("currPage") Integer currPage,
                                                        @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSupplierAmountByDay
     *
     * @param supplierId
     * @param day
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierAmountByDay")
    Observable<DataValue<SupplierAmountVo>> getSupplierAmountByDay(@Query("supplierId") Integer supplierId, @Query("day") String day, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSupplierAmountByMonth
     *
     * @param supplierId
     * @param day
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierAmountByMonth")
    Observable<DataValue<SupplierAmountVo>> getSupplierAmountByMonth(@Query("supplierId") Integer supplierId, @Query("day") String day, @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSupplierSaleByMonth
     *
     * @param supplierId
     * @param day
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierSaleByMonth")
    Observable<DataPageValue<OrderGoodsVo>> getSupplierSaleByMonth(@Query("supplierId") Integer supplierId,
                                                                   @Query("day") String day,
                                                                   @Query("currPage") Integer currPage,
                                                                   @Query("size") Integer size,
                                                                   @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSupplierSaleByDay
     *
     * @param supplierId
     * @param day
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierSaleByDay")
    Observable<DataPageValue<OrderGoodsVo>> getSupplierSaleByDay(@Query("supplierId") Integer supplierId,
                                                                 @Query("day") String day,
                                                                 @Query("currPage") Integer currPage,
                                                                 @Query("size") Integer size,
                                                                 @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/getSupplierSaleTotal
     *
     * @param supplierId
     * @param dateType
     * @param date
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/getSupplierSaleTotal")
    Observable<DataValue<Double>> getSupplierSaleTotal(@Query("supplierId") Integer supplierId,
                                                       @Query("dateType") Integer dateType,
                                                       @Query("date") String date,
                                                       @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listSupplierBackOrder
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listSupplierBackOrder")
    Observable<DataPageValue<BackOrderVo>> listSupplierBackOrder(@Query("supplierId") Integer supplierId,
                                                                 @Query("currPage") Integer currPage,
                                                                 @Query("size") Integer size,
                                                                 @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/listSupplierShippedOrder
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/supplier/listSupplierShippedOrder")
    Observable<DataPageValue<OrderVo>> listSupplierShippedOrder(@Query("supplierId") Integer supplierId,
                                                                @Query("currPage") Integer currPage,
                                                                @Query("size") Integer size,
                                                                @Query("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/rejectBackOrder
     *
     * @param backOrderId
     * @param backReason
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/rejectBackOrder")
    Observable<ReturnValue> rejectBackOrder(@Field("backOrderId") Integer backOrderId, @Field("backReason") String backReason, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/modifyShippingStatus
     *
     * @param orderId
     * @param oemCode
     * @param shippingStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifyShippingStatus")
    Observable<ReturnValue> modifyShippingStatus(@Field("orderId") Long orderId, @Field("oemCode") String oemCode,
                                                 @Field("shippingStatus") Integer shippingStatus);

    /**
     * /o2o/finger/supplier/modifyOpenStatus
     *
     * @param supplierId
     * @param oemCode
     * @param openStatus
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifyOpenStatus")
    Observable<ReturnValue> modifyOpenStatus(@Field("supplierId") Integer supplierId, @Field("oemCode") String oemCode,
                                             @Field("openStatus") Integer openStatus);

    /**
     * /o2o/finger/supplier/modifyOpenTime
     *
     * @param supplierId
     * @param timeType
     * @param openTimeFrom
     * @param openTimeEnd
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifyOpenTime")
    Observable<ReturnValue> modifyOpenTime(@Field("supplierId") Integer supplierId, @Field("timeType") Integer timeType,
                                           @Field("openTimeFrom") String openTimeFrom,
                                           @Field("openTimeEnd") String openTimeEnd, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/moreRecommended
     *
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/moreRecommended")
    Observable<DataPageValue<GoodsVo>> moreRecommended(@Query("currPage") Integer currPage,
                                                       @Query("size") Integer size,
                                                       @Query("oemCode") String oemCode);

    // /o2o/finger/goods/modifyGoods
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoods")
    Observable<ReturnValue> modifyGoods(@Field("goodsId") Integer goodsId,
                                        @Field("catId") Integer catId,
                                        @Field("goodsSn") String goodsSn,
                                        @Field("goodsName") String goodsName,
                                        @Field("goodsNameStyle") String goodsNameStyle,
                                        @Field("clickCount") Integer clickCount,
                                        @Field("brandId") Integer brandId,
                                        @Field("providerName") String providerName,
                                        @Field("goodsNumber") Integer goodsNumber,
                                        @Field("goodsWeight") Double goodsWeight,
                                        @Field("marketPrice") Double marketPrice,
                                        @Field("shopPrice") Double shopPrice,
                                        @Field("promotePrice") Double promotePrice,
                                        @Field("promoteStartDate") Integer promoteStartDate,
                                        @Field("promoteEndDate") Integer promoteEndDate,
                                        @Field("warnNumber") Integer warnNumber,
                                        @Field("keywords") String keywords,
                                        @Field("goodsBrief") String goodsBrief,
                                        @Field("goodsDesc") String goodsDesc,
                                        @Field("goodsThumb") String goodsThumb,
                                        @Field("goodsImg") String goodsImg,
                                        @Field("originalImg") String originalImg,
                                        @Field("isReal") Integer isReal,
                                        @Field("extensionCode") String extensionCode,
                                        @Field("isOnSale") Integer isOnSale,
                                        @Field("isAloneSale") Integer isAloneSale,
                                        @Field("isShipping") Integer isShipping,
                                        @Field("integral") Integer integral,
                                        @Field("addTime") Integer addTime,
                                        @Field("sortOrder") Integer sortOrder,
                                        @Field("isDelete") Integer isDelete,
                                        @Field("isBest") Integer isBest,
                                        @Field("isNew") Integer isNew,
                                        @Field("isHot") Integer isHot,
                                        @Field("isPromote") Integer isPromote,
                                        @Field("bonusTypeId") Integer bonusTypeId,
                                        @Field("lastUpdate") Integer lastUpdate,
                                        @Field("goodsType") Integer goodsType,
                                        @Field("sellerNote") String sellerNote,
                                        @Field("giveIntegral") Integer giveIntegral,
                                        @Field("rankIntegral") Integer rankIntegral,
                                        @Field("suppliersId") Integer suppliersId,
                                        @Field("supplierId") Integer supplierId,
                                        @Field("totalOrder") String totalOrder,
                                        @Field("buyNum") Integer buyNum,
                                        @Field("supplierStatus") Integer supplierStatus,
                                        @Field("oemCode") String oemCode);

    /**
     * 查询商品客户喜欢
     * /o2o/finger/goods/getEnjoyGoodsDetail
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getEnjoyGoodsDetail")
    Observable<DataPageValue<GoodsVo>> getEnjoyGoodsDetail(@Query("custGlobalId") String custGlobalId,
                                                           @Query("currPage") Integer currPage,
                                                           @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * Takes the same four query values as getEnjoyGoodsDetail and returns the same DataPageValue
     * of GoodsVo; only the path differs. Choosing between the two therefore changes only which
     * server handler answers. currPage and size pick the page, and null values are left out of the
     * URL.
     */
    @GET("/o2o/finger/goods/getEnjoyGoodsDetailByCustGlobalId")
    Observable<DataPageValue<GoodsVo>> getEnjoyGoodsDetailByCustGlobalId(@Query("custGlobalId") String custGlobalId,
                                                                         @Query("currPage") Integer currPage,
                                                                         @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 查询用户最新浏览的历史商品
     * /o2o/finger/goods/getGoodsDetailHistoryByUserID
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsDetailHistoryByUserID")
    Observable<DataPageValue<GoodsVo>> getGoodsDetailHistoryByUserID(
            @Query("custGlobalId") String custGlobalId,
            @Query("currPage") Integer currPage,
            @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 用户查询热销商品列表
     * /o2o/finger/goods/getHotSaleGoodsDetail
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getHotSaleGoodsDetail")
    Observable<DataPageValue<GoodsVo>> getHotSaleGoodsDetail(
            @Query("custGlobalId") String custGlobalId,
            @Query("currPage") Integer currPage,
            @Query("size") Integer size, @Query("oemCode") String oemCode);


    /**
     * 查询优品预定列表
     * /o2o/finger/goods/getPrimeGoodsDetail
     *
     * @param custGlobalId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getPrimeGoodsDetail")
    Observable<DataPageValue<GoodsVo>> getPrimeGoodsDetail(
            @Query("custGlobalId") String custGlobalId,
            @Query("currPage") Integer currPage,
            @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 关键字查询商品
     * /o2o/finger/goods/getGoodsDetailByKeyword
     *
     * @param custGlobalId
     * @param keyword
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsDetailByKeyword")
    Observable<DataPageValue<GoodsVo>> getGoodsDetailByKeyword(
            @Query("custGlobalId") String custGlobalId,
            @Query("keyword") String keyword,
            @Query("currPage") Integer currPage,
            @Query("size") Integer size, @Query("oemCode") String oemCode);

    /**
     * 商品名称查询商品
     * /o2o/finger/goods/getGoodsDetailByName
     *
     * @param custGlobalId
     * @param goodsName
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getGoodsDetailByName")
    Observable<DataPageValue<GoodsVo>> getGoodsDetailByName(
            @Query("custGlobalId") String custGlobalId,
            @Query("goodsName") String goodsName,
            @Query("currPage") Integer currPage,
            @Query("size") Integer size, @Query("oemCode") String oemCode);


    /**
     * /o2o/finger/goods/deleteGoods
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/deleteGoods")
    Observable<ReturnValue> deleteGoods(@Field("goodsId") Integer goodsId, @Field("custGlobalId") String custGlobalId,
                                        @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/deleteGoodsLogic
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/deleteGoodsLogic")
    Observable<ReturnValue> deleteGoodsLogic(@Field("goodsId") Integer goodsId, @Field("custGlobalId") String custGlobalId,
                                             @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/supplier/modifyGoodStock
     *
     * @param goodsId
     * @param goodsNumber
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/supplier/modifyGoodStock")
    Observable<ReturnValue> modifyGoodStock(@Field("goodsId") Integer goodsId, @Field("goodsNumber") Integer goodsNumber,
                                            @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/modifyGoodsAttr
     *
     * @param goodsAttrId
     * @param goodsId
     * @param attrId
     * @param attrValue
     * @param attrPrice
     * @param attrName
     * @param attrType
     * @param attrInputType
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoodsAttr")
    Observable<ReturnValue> modifyGoodsAttr(@Field("goodsAttrId") Integer goodsAttrId,
                                            @Field("goodsId") Integer goodsId,
                                            @Field("attrId") Integer attrId,
                                            @Field("attrValue") String attrValue,
                                            @Field("attrPrice") String attrPrice,
                                            @Field("attrName") String attrName,
                                            @Field("attrType") Integer attrType,
                                            @Field("attrInputType") Integer attrInputType,
                                            @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/modifyGoodsOnSale
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoodsOnSale")
    Observable<ReturnValue> modifyGoodsOnSale(@Field("goodsId") Integer goodsId, @Field("custGlobalId") String custGlobalId,
                                              @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/modifyGoodsUnSale
     *
     * @param goodsId
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoodsUnSale")
    Observable<ReturnValue> modifyGoodsUnSale(@Field("goodsId") Integer goodsId, @Field("custGlobalId") String custGlobalId,
                                              @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/getLikeGoods
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getLikeGoods")
    Observable<DataListValue<GoodsVo>> getLikeGoods(@Query("oemCode") String oemCode, @Query("custGlobalId") String custGlobalId);

    /**
     * Acts on a whole shop: only supplierId and oemCode are posted, with no goodsId.
     * modifyGoodsUnSaleBySupplierId is the matching call with the same two fields. The single-item
     * forms, modifyGoodsOnSale and modifyGoodsUnSale, instead post goodsId together with
     * custGlobalId. The reply is a ReturnValue, so the goods affected are not listed in the
     * response.
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoodsOnSaleBySupplierId")
    Observable<ReturnValue> modifyGoodsOnSaleBySupplierId(@Field("supplierId") Integer supplierId, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/modifyGoodsUnSaleBySupplierId
     *
     * @param supplierId
     * @param oemCode
     * @return
     */
    @FormUrlEncoded
    @POST("/o2o/finger/goods/modifyGoodsUnSaleBySupplierId")
    Observable<ReturnValue> modifyGoodsUnSaleBySupplierId(@Field("supplierId") Integer supplierId, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/listGoodsBySupplierId 查询供应商所有拥有的商品列表
     *
     * @param supplierId
     * @param currPage
     * @param size
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/listGoodsBySupplierId")
    Observable<DataPageValue<GoodsVo>> listGoodsBySupplierId(@Query("supplierId") Integer supplierId, @Query("currPage") Integer currPage, @Query("size") Integer size, @Query("oemCode") String oemCode);


    /**
     * 根据搜索词获取搜索热词
     *
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/goods/getHotKeysBySearchWord")
    Observable<DataListValue<String>> getHotKeysBySearchWord(@Query("searchWord") String searchWord, @Query("oemCode") String oemCode);

    /**
     * 添加跟据用户习惯
     *
     * @param oemCode
     * @return
     */

    @FormUrlEncoded
    @POST("/o2o/finger/user/saveUserHisory")
    Observable<ReturnValue> saveUserHisory(@Field("id") Integer id, @Field("custGlobalId") String custGlobalId,
                                           @Field("catId") Integer catId, @Field("goodsSn") String goodsSn,
                                           @Field("keyword") String keyword, @Field("browsingTime") Integer browsingTime,
                                           @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/goods/updateAdClickCount
     *
     * @param adId
     * @param oemCode
     * @return
     */

    @FormUrlEncoded
    @POST("/o2o/finger/goods/updateAdClickCount")
    Observable<ReturnValue> updateAdClickCount(@Field("adId") Integer adId, @Field("oemCode") String oemCode);

    /**
     * /o2o/finger/order/statOrderCount
     *
     * @param custGlobalId
     * @param oemCode
     * @return
     */
    @GET("/o2o/finger/order/statOrderCount")
    Observable<DataValue<OrderCountVo>> statOrderCount(@Query("custGlobalId") String custGlobalId, @Query("oemCode") String oemCode);

}
