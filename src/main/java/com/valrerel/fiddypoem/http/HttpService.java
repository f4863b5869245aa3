package com.valrerel.fiddypoem.http;

import com.valrerel.common.model.ResultDO;
import com.valrerel.fiddypoem.entity.Allocation;
import com.valrerel.fiddypoem.entity.Brand;
import com.valrerel.fiddypoem.entity.Cart;
import com.valrerel.fiddypoem.entity.Category;
import com.valrerel.fiddypoem.entity.Commission;
import com.valrerel.fiddypoem.entity.Income;
import com.valrerel.fiddypoem.entity.Member;
import com.valrerel.fiddypoem.entity.Order;
import com.valrerel.fiddypoem.entity.Product;
import com.valrerel.fiddypoem.entity.Province;
import com.valrerel.fiddypoem.entity.ShopValue;
import com.valrerel.fiddypoem.entity.Specifications;
import com.valrerel.member.entity.Address;
import com.valrerel.member.entity.Image;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 网络请求中心
 */
public interface HttpService {
    /**
     * 登录
     */
    @POST("/mobi/agent/AaLogin")
    @FormUrlEncoded
    Call<ResultDO<Member>>Login(@Field("userName") String userName,
                                @Field("password")String password
    );

    /**
     * 商城代理商列表查询
     */
    @POST("/mobi/agent/AlShopList")
    @FormUrlEncoded
    Call<ResultDO<List<Member>>>getshopList(@Field("userId") Integer userId,
                                            @Field("name")String name
    );

    /**
     * 商城代理商商用户商汇总查询
     */
    @POST("/mobi/agent/AkShopValueA")
    @FormUrlEncoded
    Call<ShopValue>getShopValue(@Field("userId") int userId
    );

    /**
     * 设置商用户商
     */
    @POST("/mobi/agent/AkShopValueB")
    @FormUrlEncoded
    Call<ResultDO>setShopValue(@Field("userId") int userId,
                               @Field("num") int num
    );

    /**
     * 库存汇总
     */
    @POST("/mobi/agent/AlSaleNum")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getSaleNum(@Field("userId") int userId
    );

    /**
     * 库存汇总明细
     */
    @POST("/mobi/agent/AlSaleNumDetail")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getSaleNumDetail(@Field("userId") int userId,
                                                  @Field("productId") int productId
    );

    /**
     * 商品列表查询
     */
    @POST("/mobi/agent/AkProductList")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>productManageList(@Field("id") int id,
                                                   @Field("type") int type,
                                                   @Field("status")Integer status,
                                                   @Field("name")String name,
                                                   @Field("brandId")Integer brandId,
                                                   @Field("catId")Integer catId,
                                                   @Field("pageNo")Integer pageNo,
                                                   @Field("pageSize")Integer pageSize
    );

    /**
     * 商品置顶/推荐
     */
    @POST("/mobi/agent/AkProductTop")
    @FormUrlEncoded
    Call<ResultDO>productTop(@Field("userId") int userId,
                             @Field("name") String name,
                             @Field("productId") int productId,
                             @Field("paramIds") String paramIds,
                             @Field("priceArr") String priceArr,
                             @Field("status")Integer status,
                             @Field("isRecommend")Integer isRecommend,
                             @Field("scale")String scale

    );

    /**
     * 获取商品修改资料
     */
    @POST("/mobi/agent/AkProductEdit")
    @FormUrlEncoded
    Call<ResultDO<Product>>getProductEdit(@Field("userId") int userId,
                                          @Field("productId") int productId
    );
    /**
     * 获取商品品牌列表
     */
    @POST("/mobi/agent/AcProductBrand")
    @FormUrlEncoded
    Call<ResultDO<List<Brand>>>getProductBrand(@Field("id") Integer id
    );

    /**
     * 获取商品分类列表
     */
    @POST("/mobi/agent/AcProductType")
    @FormUrlEncoded
    Call<ResultDO<List<Category>>>getProductType(@Field("shopId") Integer shopId
    );
    /**
     * 获取商品分类列表（多级）
     */
    @POST("/mobi/agent/AcProductTypeMore")
    @FormUrlEncoded
    Call<ResultDO<List<Category>>>getProductTypeMore(@Field("id") Integer id
    );


    /**
     * 获取商品规格信息
     */
    @POST("/mobi/agent/AeProductParam")
    @FormUrlEncoded
    Call<ResultDO<Specifications>>getProductParam(@Field("userId") int userId,
                                                  @Field("id") int id,
                                                  @Field("color")String color,
                                                  @Field("size") String size
    );

    /**
     * 获取佣金设置
     */
    @POST("/mobi/shop/AaGetCommision")
    @FormUrlEncoded
    Call<ResultDO<Commission>>AaGetCommision(@Field("id") int id
    );
    /**
     * 设置商佣金
     */
    @POST("/mobi/shop/AbSetCommision")
    @FormUrlEncoded
    Call<ResultDO>AbSetCommision(@Field("id") int id,
                                 @Field("oneScale") String oneScale,
                                 @Field("twoScale") String twoScale,
                                 @Field("threeScale") String threeScale
    );
    /**
     * 申请列表
     */
    @POST("/mobi/shop/AcApplyInfo")
    @FormUrlEncoded
    Call<ResultDO<List<Member>>>AcApplyInfo(@Field("id") int id,
                                            @Field("type") int type
    );
    /**
     * 确认申请
     */
    @POST("/mobi/shop/AdConfirmInfo")
    @FormUrlEncoded
    Call<ResultDO>AdConfirmInfo(@Field("id") int id,
                                @Field("type") int type
    );
    /**
     * 代理商列表
     */
    @POST("/mobi/shop/AeMemberList")
    @FormUrlEncoded
    Call<ResultDO<List<Member>>>AeMemberList(@Field("id") int id,
                                             @Field("pageNo") int pageNo,
                                             @Field("pageSize") int pageSize
    );
    /**
     * 提现申请
     */
    @POST("/mobi/shop/AfWithdrawList")
    @FormUrlEncoded
    Call<ResultDO<List<Income>>>AfWithdrawList(@Field("id") int id,
                                               @Field("type") int type
    );
    /**
     * 确认打款
     */
    @POST("/mobi/shop/AgdoWithdraw")
    @FormUrlEncoded
    Call<ResultDO>AgdoWithdraw(@Field("id") int id,
                               @Field("type") int type
    );
    /**
     * 商城订单列表
     */
    @POST("/mobi/shop/AjGetOrder")
    @FormUrlEncoded
    Call<ResultDO<List<Allocation>>>AjGetOrder(@Field("id") int id,
                                               @Field("type") int type
    );
    /**
     * 确认
     */
    @POST("/mobi/shop/AjConfirm")
    @FormUrlEncoded
    Call<ResultDO>AjConfirm(@Field("id") int id,
                            @Field("orderId") int orderId
    );
    /**
     * 退货列表
     */
    @POST("/mobi/shop/AlOrderList")
    @FormUrlEncoded
    Call<ResultDO<List<Order>>>AlOrderList(@Field("userId") int userId,
                                           @Field("status") int status,
                                           @Field("pageNo") int pageNo,
                                           @Field("pageSize") int pageSize
    );
    /**
     * 确认退货
     */
    @POST("/mobi/shop/AlDoBack")
    @FormUrlEncoded
    Call<ResultDO>AlDoBack(@Field("orderId") int orderId,
                           @Field("type") int type
    );
    /**
     * 确认退货
     */
    @POST("/mobi/shop/AlDoBackOther")
    @FormUrlEncoded
    Call<ResultDO>AlDoBackOther(@Field("orderId") int orderId
    );
    /**
     * 获取信息
     */
    @POST("/mobi/shop/AiGetInfo")
    @FormUrlEncoded
    Call<ResultDO<Member>>getInfo(@Field("id") int id
    );
    /**
     * 更新Logo
     */
    @POST("/mobi/shop/AiUpdateLogo")
    @FormUrlEncoded
    Call<ResultDO>updateLogo(@Field("id") int id,
                             @Field("image") String image,
                             @Field("slogan") String slogan
    );
    /**
     * 获取地址
     */
    @POST("/mobi/shop/AkAddressList")
    @FormUrlEncoded
    Call<ResultDO<Address>>AkAddressList(@Field("id") int id
    );
    /**
     * 保存地址
     */
    @POST("/mobi/shop/AkSaveAddress")
    @FormUrlEncoded
    Call<ResultDO>AkSaveAddress(@Field("id") int id,
                                @Field("provinceId") int provinceId,
                                @Field("cityId") int cityId,
                                @Field("districtId") int districtId,
                                @Field("name")String name,
                                @Field("mobile") String mobile,
                                @Field("address") String address,
                                @Field("cityDetail")String cityDetail,
                                @Field("addressId") Integer addressId
    );
    /**
     * 获取省列表
     */
    @POST("/mobi/agent/AgGetProvinces")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>>getProvinces(@Field("id") Integer id
    );
    /**
     * 通过省获取城市
     */
    @POST("/mobi/agent/AgGetCitys")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>>getCitys(@Field("provinceId") Integer provinceId
    );
    /**
     * 通过城市获取地区
     */
    @POST("/mobi/agent/AgGetDistricts")
    @FormUrlEncoded
    Call<ResultDO<List<Province>>>getDistricts(@Field("districtId") Integer districtId
    );
    /**
     * 更新密码
     */
    @POST("/mobi/agent/AbUpdatePassword")
    @FormUrlEncoded
    Call<ResultDO>updatePassword(@Field("id") int id,
                                 @Field("oldPwd") String oldPwd,
                                 @Field("newPwd") String newPwd
    );
    /**
     * 更新密码验证
     */
    @POST("/mobi/agent/AbValidateCode")
    @FormUrlEncoded
    Call<ResultDO>AbValidateCode(@Field("id") int id,
                                 @Field("mobile") String mobile,
                                 @Field("activeCode") String activeCode
    );
    /**
     * 校验验证码
     */
    @POST("/mobi/agent/AbValidateActiveCode")
    @FormUrlEncoded
    Call<ResultDO>AbValidateActiveCode(@Field("mobile") String mobile,
                                       @Field("activeCode") String activeCode
    );
    /**
     * 发送验证码
     */
    @POST("/mobi/agent/AbSendCode")
    @FormUrlEncoded
    Call<ResultDO>AbSendCode(@Field("mobile") String mobile
    );
    /**
     * 发送验证码
     */
    @POST("/mobi/agent/AbSendActiveCode")
    @FormUrlEncoded
    Call<ResultDO>AbSendActiveCode(@Field("mobile") String mobile
    );
    /**
     * 重置密码
     */
    @POST("/mobi/agent/AbResetPassword")
    @FormUrlEncoded
    Call<ResultDO>AbResetPassword(@Field("mobile") String mobile,
                                  @Field("newPwd") String newPwd
    );
    /**
     * 图片上传
     */
    @Multipart
    @POST("/mobi/agent/AaImage")
    Call<ResultDO> AaImage(@Part("image") RequestBody image);

    /**
     * 商品删除
     */
    @POST("/mobi/agent/AabDeletePro")
    @FormUrlEncoded
    Call<ResultDO> AabDeletePro(@Field("id") int id);

    /**
     * 获取广告图片列表
     */
    @POST("/mobi/agent/AoAdveList")
    @FormUrlEncoded
    Call<ResultDO<List<Image>>> getAdveList(@Field("type") int type);

    /**
     * 采购单列表
     */
    @POST("/mobi/agent/AfCartList")
    @FormUrlEncoded
    Call<ResultDO<List<Cart>>>getCartList(@Field("userId") int userId);

    /**
     * 新添加账号
     */
    @POST("/mobi/agent/AlAddAccount")
    @FormUrlEncoded
    Call<ResultDO>addAccount(@Field("userId") int userId,
                             @Field("nickName") String nickName,
                             @Field("userName")String userName,
                             @Field("password") String password,
                             @Field("mobile") String mobile,
                             @Field("address") String address
    );

    /**
     * 采购单数量修改
     */
    @POST("/mobi/agent/AfCartNum")
    @FormUrlEncoded
    Call<ResultDO<Cart>>updateCartNum(@Field("id") int id,
                                      @Field("num") int num
    );

    /**
     * 采购单生成采购单，删除采购单记录
     */
    @POST("/mobi/agent/AfPayCart")
    @FormUrlEncoded
    Call<ResultDO<Order>>payCart(@Field("ids") String ids

    );
    /**
     * 采购单删除
     */
    @POST("/mobi/agent/AfDeleteCart")
    @FormUrlEncoded
    Call<ResultDO>deleteCart(@Field("ids") String ids

    );

    /**
     * 添加采购车
     */
    @POST("/mobi/agent/AfAddCart")
    @FormUrlEncoded
    Call<ResultDO>addCart(@Field("userId") int userId,@Field("productId") int productId,@Field("paramId") int paramId, @Field("colorId") int colorId,
                          @Field("num") int num

    );

    /**
     * 立即购买
     */
    @POST("/mobi/agent/AiBuyNow")
    @FormUrlEncoded
    Call<ResultDO<Cart>>buyNow(@Field("userId")int userId,@Field("productId") int productId,@Field("paramId") int paramId, @Field("colorId") int colorId,
                               @Field("num") int num

    );

    /**
     * 采购地址保存
     */
    @POST("/mobi/agent/AgSaveAddress")
    @FormUrlEncoded
    Call<ResultDO>saveAddress(@Field("userId") int userId,
                              @Field("provinceId") int provinceId,
                              @Field("cityId") int cityId,
                              @Field("districtId") int districtId,
                              @Field("name")String name,
                              @Field("mobile") String mobile,
                              @Field("address") String address,
                              @Field("cityDetail")String cityDetail,
                              @Field("addressId") Integer addressId
    );

    /**
     * 采购地址列表
     */
    @POST("/mobi/agent/AgAddressList")
    @FormUrlEncoded
    Call<ResultDO<List<Address>>>addressList(@Field("userId") int userId
    );

    /**
     * 获取默认采购地址
     */
    @POST("/mobi/agent/AgGetDefault")
    @FormUrlEncoded
    Call<ResultDO<Address>>getDefault(@Field("userId") int userId
    );

    /**
     * 采购地址设置默认
     */
    @POST("/mobi/agent/AgSetDefault")
    @FormUrlEncoded
    Call<ResultDO>setDefault(@Field("userId") int userId,
                             @Field("addressId") long addressId
    );

    /**
     * 采购地址删除
     */
    @POST("/mobi/agent/AgDeleteAddress")
    @FormUrlEncoded
    Call<ResultDO>deleteAddress(@Field("addressId") long addressId
    );

    /**
     * 采购立即购买生成订单
     */
    @POST("/mobi/agent/AiCreateOrder")
    @FormUrlEncoded
    Call<ResultDO<Order>> createOrder(@Field("id") String id,
                                      @Field("addressId") int addressId);

    /**
     * 采购购物车生成订单
     */
    @POST("/mobi/agent/AhCreateOrder")
    @FormUrlEncoded
    Call<ResultDO<Order>> createCartOrder(@Field("ids") String ids,
                                          @Field("addressId") int addressId);
    /**
     * 采购单列表
     */
    @POST("/mobi/agent/AmCartList")
    @FormUrlEncoded
    Call<ResultDO<List<Cart>>>cartList(@Field("userId") Integer userId);

    /**
     * 新品列表
     */
    @POST("/mobi/agent/AdNewProduct")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getNewProduct(@Field("id") Integer id,
                                               @Field("pageNo") Integer pageNo,
                                               @Field("pageSize") Integer pageSize
    );

    /**
     * 获取商品详情
     */
    @POST("/mobi/agent/AeProductDetail")
    @FormUrlEncoded
    Call<ResultDO<Product>>getProductDetail(@Field("id") int id);

    /**
     * 采购产品列表
     */
    @POST("/mobi/agent/AdProductList")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getProductList(@Field("id") int id,
                                                @Field("brandId")Integer brandId,
                                                @Field("parentId") Integer parentId,
                                                @Field("catId") Integer catId,
                                                @Field("orderBy")Integer orderBy,
                                                @Field("pageNo")Integer pageNo,
                                                @Field("pageSize")Integer pageSize
    );
    /**
     * 库存商品列表
     */
    @POST("/mobi/agent/AlProductStore")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getProductStore(@Field("userId") int userId,
                                                 @Field("type")Integer type,
                                                 @Field("name") String name,
                                                 @Field("brandId") Integer brandId,
                                                 @Field("catId")Integer catId
    );
    /**
     * 库存信息列表
     */
    @POST("/mobi/agent/AlProductStoreDetail")
    @FormUrlEncoded
    Call<ResultDO<List<Product>>>getProductStoreDetail(@Field("userId") int userId,
                                                       @Field("productId") int productId
    );


    /**
     * 获取商品信息
     */
    @POST("/mobi/agent/ApGetInfo")
    @FormUrlEncoded
    Call<ResultDO<Product>>ApGetInfo(@Field("paramId") int paramId,
                                     @Field("colorId") int colorId,
                                     @Field("num") int num
    );

    /**
     * 商家列表查询（可分配商家列表）
     */
    @POST("/mobi/agent/ApShopList")
    @FormUrlEncoded
    Call<ResultDO<List<Member>>>ApShopList(@Field("userId") int userId,
                                           @Field("name") String name
    );

    /**
     * 商品分配
     */
    @POST("/mobi/agent/ApAllotted")
    @FormUrlEncoded
    Call<ResultDO>ApAllotted(@Field("userId") int userId,
                             @Field("fromId") int fromId,
                             @Field("toId")  int toId,
                             @Field("productIds") String productIds,
                             @Field("paramIds") String paramIds,
                             @Field("colorIds") String colorIds,
                             @Field("numArr") String numArr
    );
    /**
     * 确认订单
     */
    @POST("/mobi/agent/AjConfirmOrder")
    @FormUrlEncoded
    Call<ResultDO>confirmOrder(
            @Field("userId")Integer userId,
            @Field("orderId") Integer orderId

    );

    /**
     * 发货
     */
    @POST("/mobi/agent/AjSendOrder")
    @FormUrlEncoded
    Call<ResultDO>sendOrder(@Field("orderId")Integer orderId,
                            @Field("image")String image,
                            @Field("expressNo") String expressNo,
                            @Field("ids") String ids,
                            @Field("numArr")String numArr
    );

    /**
     * 采购订单列表
     */
    @POST("/mobi/agent/AjAgentOrderList")
    @FormUrlEncoded
    Call<ResultDO<List<Order>>> getPurchase(@Field("userId")Integer userId, @Field("status") Integer status,
                                            @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize
    );
    /**
     * 代理商订单列表
     */
    @POST("/mobi/agent/AjOrderList")
    @FormUrlEncoded
    Call<ResultDO<List<Order>>> getOrderList(@Field("userId")Integer userId, @Field("status") Integer status,
                                             @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize
    );

    /**
     * 订单收益
     */
    @POST("/mobi/agent/AnOrderIncome")
    @FormUrlEncoded
    Call<ResultDO<Income>> orderIncome(@Field("userId")Integer userId
    );

    /**
     * 订单收益列表
     */
    @POST("/mobi/agent/AnOrderIncomeList")
    @FormUrlEncoded
    Call<ResultDO<List<Income>>> orderIncomeList(@Field("userId")Integer userId,
                                                 @Field("pageNo") Integer pageNo, @Field("pageSize") Integer pageSize
    );
    /**
     * 商城点击进入
     */
    @POST("/mobi/agent/AlCityList")
    @FormUrlEncoded
    Call<ResultDO<List<Member>>> getCityList(@Field("userId")Integer userId,
                                             @Field("name") String name
    );
}
