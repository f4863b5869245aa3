/*
 * Declares the Retrofit endpoints the member module calls on the server; each method returns an
 * unexecuted Call that a caller runs with execute() or enqueue(). Form methods send their
 * arguments as URL-encoded POST fields named by @Field, and Retrofit leaves out any field whose
 * argument is null. Multipart methods send one RequestBody as a single named part. Most responses
 * are a raw ResultDO, so callers interpret the payload themselves; only the upload calls,
 * getApkInfo, dynamics and publishDynamic declare a typed payload.
 */
package com.valrerel.member.http;

import com.valrerel.common.model.ResultDO;
import com.valrerel.member.entity.ApkInfo;
import com.valrerel.member.entity.Dynamic;
import com.valrerel.member.entity.Image;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MemberService {

	/**
	 * Sends a token for userId together with two string tags, uutype and type, whose meaning rests
	 * with the server.
	 */
	@FormUrlEncoded
	@POST("/mobile/feedback/saveToken")
	Call<ResultDO> saveToken(@Field("userId") Integer userId, @Field("token") String token, @Field("uutype") String uutype, @Field("type") String type);

	/**
	 * Counterpart to saveToken, keyed only by userId.
	 */
	@FormUrlEncoded
	@POST("/mobile/feedback/clearToken")
	Call<ResultDO> clearToken(@Field("userId") Integer userId);

	@FormUrlEncoded
	@POST("/mobile/feedback/submit")
	Call<ResultDO> submit(@Field("name") String name, @Field("mobile") String mobile, @Field("content") String content);

	/**
	 * Keyed by memberId, whereas addressList below sends the same kind of id as userId.
	 */
	@FormUrlEncoded
	@POST("/mobile/bankAccount/list")
	Call<ResultDO> bankAccountList(@Field("memberId") Integer memberId);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/list")
	Call<ResultDO> addressList(@Field("userId") Integer userId);

	/**
	 * Same fields as addAddress, except that the address's own id replaces memberId.
	 */
	@FormUrlEncoded
	@POST("/mobile/receiveAddress/updateAddress")
	Call<ResultDO> updateAddress(@Field("id") Integer id, @Field("name") String name, @Field("mobile") String mobile, @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("districtId") Integer districtId, @Field("addressDetail") String addressDetail);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/add")
	Call<ResultDO> addAddress(@Field("memberId") Integer memberId, @Field("name") String name, @Field("mobile") String mobile, @Field("provinceId") Integer provinceId, @Field("cityId") Integer cityId, @Field("districtId") Integer districtId, @Field("addressDetail") String addressDetail);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/delete")
	Call<ResultDO> deleteAddress(@Field("id") Integer id);

	/**
	 * Needs both the address id and the memberId it belongs to.
	 */
	@FormUrlEncoded
	@POST("/mobile/receiveAddress/setDefault")
	Call<ResultDO> setDefaultAddress(@Field("id") Integer id, @Field("memberId") Integer memberId);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/getDefault")
	Call<ResultDO> getDefaultAddress(@Field("memberId") Integer memberId);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/getProvinces")
	Call<ResultDO> getProvinces(@Field("id") Integer id);

	/**
	 * Region lookups step down by parent id: provinces by id, cities by provinceId, districts by
	 * cityId.
	 */
	@FormUrlEncoded
	@POST("/mobile/receiveAddress/getCitys")
	Call<ResultDO> getCitys(@Field("provinceId") Integer provinceId);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/getDistricts")
	Call<ResultDO> getDistricts(@Field("cityId") Integer cityId);

	@FormUrlEncoded
	@POST("/mobile/receiveAddress/getAll")
	Call<ResultDO> getAll(@Field("id") Integer id);

	@FormUrlEncoded
	@POST("/mobile/ads/getByCode")
	Call<ResultDO> getByCode(@Field("code") String code);

	/**
	 * Sends its input in one field named code, the same name getByCode uses; how several codes are
	 * joined into that string is up to the caller.
	 */
	@FormUrlEncoded
	@POST("/mobile/ads/getByCodes")
	Call<ResultDO> getByCodes(@Field("code") String code);
	
	/**
	 * Paged by page and rows; every filter is a boxed Integer, so a null argument drops that field
	 * from the request.
	 */
	@FormUrlEncoded
	@POST("/mobile/active/activeList")
	Call<ResultDO> activeList(@Field("memberId") Integer memberId,
							  @Field("publishId") Integer publishId,
							  @Field("type") Integer type,
							  @Field("page") Integer page,
							  @Field("rows") Integer rows);
	
	@FormUrlEncoded
	@POST("/mobile/active/activeDetail")
	Call<ResultDO> activeDetail(@Field("activeId") Integer activeId, @Field("memberId") Integer memberId);
	
	@FormUrlEncoded
	@POST("/mobile/active/signActive")
	Call<ResultDO> signActive(@Field("activeId") Integer activeId,
							  @Field("memberId") Integer memberId,
							  @Field("name") String name,
							  @Field("desc") String desc,
							  @Field("mobile") String mobile);
	
	@FormUrlEncoded
	@POST("/mobile/active/cancelActiveSign")
	Call<ResultDO> cancelActiveSign(@Field("activeId") Integer activeId, @Field("memberId") Integer memberId);
	
	@Multipart
	@POST("/mobile/upload/MultiImages")
	Call<ResultDO<List<Image>>> saveImages(@Part("images") RequestBody body);
	
	@Multipart
	@POST("/mobile/upload/singleImage")
	Call<ResultDO<Image>> saveImage(@Part("image") RequestBody body);
	
	@Multipart
	@POST("/mobile/upload/saveFiles")
	Call<ResultDO<List<Image>>> saveFiles(@Part("files") RequestBody body);
	
	@Multipart
	@POST("/mobile/upload/saveFile")
	Call<ResultDO<Image>> saveFile(@Part("file") RequestBody body);

	/**
	 * Same shape as saveImages and saveImage, posted to the oss paths instead.
	 */
	@Multipart
	@POST("/mobile/upload/ossSaveImages")
	Call<ResultDO<List<Image>>> ossSaveImages(@Part("images") RequestBody body);

	@Multipart
	@POST("/mobile/upload/ossSaveImage")
	Call<ResultDO<Image>> ossSaveImage(@Part("image") RequestBody body);
	
	/**
	 * startTime and endTime travel as plain strings, so their format is whatever the caller
	 * builds.
	 */
	@FormUrlEncoded
	@POST("/mobile/active/publishActive")
	Call<ResultDO> publishActive(@Field("type") Integer type,
								 @Field("memberId") Integer memberId,
								 @Field("title") String title,
								 @Field("startTime") String startTime,
								 @Field("endTime") String endTime,
								 @Field("address") String address,
								 @Field("linkMan") String linkMan,
								 @Field("mobile") String mobile,
								 @Field("label") String label,
								 @Field("desc") String desc,
								 @Field("image") String image);

	@FormUrlEncoded
	@POST("/mobile/updateVersion/getApkInfo")
	Call<ResultDO<ApkInfo>> getApkInfo(@Field("versionCode") Integer versionCode, @Field("appCode") String appCode);

	/**
	 * collect and cancelCollect take identical arguments, so a cancel must repeat the id, userId
	 * and type used to collect.
	 */
	@FormUrlEncoded
	@POST("/mobile/collect/collect")
	Call<ResultDO> collect(@Field("id") Integer id, @Field("userId") Integer userId, @Field("type") Integer type);

	@FormUrlEncoded
	@POST("/mobile/collect/cancelCollect")
	Call<ResultDO> cancelCollect(@Field("id") Integer id, @Field("userId") Integer userId, @Field("type") Integer type);

	@FormUrlEncoded
	@POST("/mobile/dynamic/dynamics")
	Call<ResultDO<List<Dynamic>>> dynamics(@Field("catId") Integer catId, @Field("memberId") Integer memberId, @Field("publishId") Integer publishId, @Field("page") Integer page, @Field("rows") Integer rows);

	@FormUrlEncoded
	@POST("/mobile/dynamic/doGood")
	Call<ResultDO> doGood(@Field("dynamicId") Integer dynamicId, @Field("memberId") Integer memberId);

	/**
	 * A null parentCommentId leaves that field out of the request; images travels as one string
	 * rather than a list.
	 */
	@FormUrlEncoded
	@POST("/mobile/dynamic/doComment")
	Call<ResultDO> doComment(@Field("dynamicId") Integer dynamicId, @Field("parentCommentId") Integer parentCommentId, @Field("memberId") Integer memberId, @Field("content") String content, @Field("images") String images);

	/**
	 * Unlike doGood and doComment, this call declares a typed Dynamic payload in its result.
	 */
	@FormUrlEncoded
	@POST("/mobile/dynamic/publishDynamic")
	Call<ResultDO<Dynamic>> publishDynamic(@Field("memberId") Integer memberId, @Field("catId") Integer catId, @Field("content") String content, @Field("images") String images);

	@FormUrlEncoded
	@POST("/mobile/dynamic/deleteDynamic")
	Call<ResultDO> deleteDynamic(@Field("dynamicId") Integer dynamicId);
}
