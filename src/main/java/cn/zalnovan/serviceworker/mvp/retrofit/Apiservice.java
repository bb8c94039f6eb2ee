/*
 * Declares the HTTP endpoints the app calls through Retrofit, one method per request, with
 * relative paths resolved against the base URL of whichever Retrofit instance builds the proxy.
 * Every method returns the raw ResponseBody unparsed, which matches the Observer<ResponseBody>
 * type of BaseObserver in this package; that observer reads the JSON "code" and "msg" itself. Form
 * posts send their arguments as url-encoded @Field pairs and GET requests send them as @Query
 * parameters. Retrofit leaves out a field or query whose argument is null, so passing null drops
 * the key rather than sending an empty value.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Apiservice {

    /**
     * Password login. It shares its path with loginCode below; the two differ only in sending a
     * "password" or a "code" field beside "type" and "phone".
     */
    @FormUrlEncoded
    @POST("api_worker/Login/login")
    Observable<ResponseBody> loginPwd(@Field("type") String type, @Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("api_worker/Login/login")
    Observable<ResponseBody> loginCode(@Field("type") String type, @Field("phone") String phone, @Field("code") String code);

    /**
     * Posts phone, code and password together, so all three must be known before the call;
     * forgetPwd below takes the same three fields on a different path.
     */
    @FormUrlEncoded
    @POST("api_worker/Login/register")
    Observable<ResponseBody> register(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);

    @FormUrlEncoded
    @POST("api_worker/Login/send_sms")
    Observable<ResponseBody> sendCode(@Field("phone") String phone);

    /**
     * Shares the api/Member path with setPayPwd. This form adds "phone" and "code" to the two
     * password fields, while setPayPwd posts only "password" and "password_two".
     */
    @FormUrlEncoded
    @POST("api/Member/update_pay_password")
    Observable<ResponseBody> updatePayPwd(@Field("password") String password, @Field("password_two") String password_two, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("api/Member/update_pay_password")
    Observable<ResponseBody> setPayPwd(@Field("password") String password, @Field("password_two") String password_two);

    @GET("api_worker/Login/service")
    Observable<ResponseBody> service();

    @GET("api_worker/Worker/worker_info")
    Observable<ResponseBody> memberInfo();

    @GET("api_worker/Login/agreement")
    Observable<ResponseBody> agreement();

    /**
     * page and page_size are ints, converted to their decimal text in the query string. For
     * example, inviteList(2, 10) requests api_worker/Worker/invite_list?page=2&page_size=10.
     */
    @GET("api_worker/Worker/invite_list")
    Observable<ResponseBody> inviteList(@Query("page") int page, @Query("page_size") int page_size);

    @GET("api_worker/Worker/narrative")
    Observable<ResponseBody> narrative();

    /**
     * work_status is an int like the paging values, so it reaches the server as decimal text, e.g.
     * 1 becomes work_status=1.
     */
    @GET("api_worker/Order/order_list")
    Observable<ResponseBody> orderList(@Query("work_status") int work_status, @Query("page") int page, @Query("page_size") int page_size);

    @GET("api_worker/Order/order_detail_serve")
    Observable<ResponseBody> orderDetailServe(@Query("order_no") String order_no);

    @GET("api_worker/Order/order_maintain_serve")
    Observable<ResponseBody> orderMaintainServe(@Query("order_no") String order_no);

    /**
     * startWork posts its three values as a form body, while endWork below sends the same three
     * names as GET query parameters, so an images string there is URL-encoded into the request
     * line.
     */
    @FormUrlEncoded
    @POST("api_worker/Order/start_work")
    Observable<ResponseBody> startWork(@Field("order_no") String order_no, @Field("table_type") String table_type, @Field("images") String images);

    @GET("api_worker/Order/end_work")
    Observable<ResponseBody> endWork(@Query("order_no") String order_no, @Query("table_type") String table_type, @Query("images") String images);

    @GET("api_worker/Order/hall_order_list")
    Observable<ResponseBody> hallOrderList(@Query("type") String type, @Query("page") int page, @Query("page_size") int page_size);

    @FormUrlEncoded
    @POST("api_worker/Order/update_time")
    Observable<ResponseBody> updateTime(@Field("order_no") String order_no, @Field("table_type") String table_type, @Field("time") String time);

    @GET("api_worker/Order/update_time_notice")
    Observable<ResponseBody> updateTimeNotice();

    /**
     * The free-text reason travels in the query string of a GET, URL-encoded by Retrofit, not in a
     * form body.
     */
    @GET("api_worker/Order/order_refuse_receiving")
    Observable<ResponseBody> orderRefuseReceiving(@Query("table_type") String table_type, @Query("order_no") String order_no, @Query("reason") String reason);

    @GET("api_worker/Order/order_receiving")
    Observable<ResponseBody> orderReceiving(@Query("type") String type, @Query("table_type") String table_type, @Query("order_no") String order_no);

    @FormUrlEncoded
    @POST("api_worker/Order/refund_apply")
    Observable<ResponseBody> refundApply(@Field("order_no") String order_no, @Field("reason") String reason, @Field("table_type") String table_type, @Field("images") String images);

    /**
     * Posts fifteen form fields in one request, added in parameter order. Any argument left null
     * is omitted from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api_worker/Worker/complete_worker_info")
    Observable<ResponseBody> completeWorkerInfo(@Field("name") String name, @Field("id_card") String id_card, @Field("bank_card_num") String bank_card_num, @Field("open_bank") String open_bank, @Field("province") String province, @Field("city") String city, @Field("districts") String districts, @Field("address") String address, @Field("county") String county, @Field("service_cate_id") String service_cate_id, @Field("headimg") String headimg, @Field("positive_card") String positive_card, @Field("back_card") String back_card, @Field("health_certificate") String health_certificate, @Field("major_certificate") String major_certificate);

    @FormUrlEncoded
    @POST("api_worker/Worker/update_cate_id")
    Observable<ResponseBody> updateCateId(@Field("service_cate_id") String service_cate_id);

    @FormUrlEncoded
    @POST("api_worker/Worker/update_receive_switch")
    Observable<ResponseBody> updateReceiveSwitch(@Field("receive_switch") String receive_switch);

    @GET("api_worker/Order/refund_list")
    Observable<ResponseBody> refundList(@Query("page") int page, @Query("page_size") int page_size);

    /**
     * balanceList has two overloads on one path. This one sends no query at all; the next sends
     * page and page_size as strings, unlike the int paging of inviteList or refundList.
     */
    @GET("api_worker/Worker/balance_list")
    Observable<ResponseBody> balanceList();

    @GET("api_worker/Worker/balance_list")
    Observable<ResponseBody> balanceList(@Query("page") String page, @Query("page_size") String page_size);

    @GET("api_worker/Order/confirm_completed")
    Observable<ResponseBody> confirmCompleted(@Query("order_no") String order_no);

    @GET("api_worker/Order/delete_order")
    Observable<ResponseBody> deleteOrder(@Query("order_no") String order_no, @Query("table_type") String table_type);

    @FormUrlEncoded
    @POST("api_worker/Worker/submit_complain")
    Observable<ResponseBody> submitComplain(@Field("question") String question, @Field("images") String images, @Field("suggest") String suggest);

    @GET("api_worker/Worker/deposit_refund")
    Observable<ResponseBody> depositRefund();

    @FormUrlEncoded
    @POST("api_worker/Worker/pay_deposit")
    Observable<ResponseBody> payDeposit(@Field("pay_type") String pay_type);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the host
     * root and drops any path segment the base URL carries; a base URL ending in /app/ loses that
     * /app segment here.
     */
    @GET("/api_worker/Order/notice_list")
    Observable<ResponseBody> noticeList();

    @GET("api_worker/Order/notice_detail")
    Observable<ResponseBody> noticeDetail(@Query("id") String id);

    @GET("api_worker/Order/refuse_reason")
    Observable<ResponseBody> refuseReason();

    @FormUrlEncoded
    @POST("api_worker/Worker/update_password")
    Observable<ResponseBody> updateLoginPwd(@Field("password") String password, @Field("password_two") String password_two,
                                            @Field("phone") String phone, @Field("code") String code);

    /**
     * The Java parameter password_two is sent under the field name "password_again", not
     * "password_two" as in updateLoginPwd and updatePayPwd.
     */
    @FormUrlEncoded
    @POST("api_worker/Worker/update_withdraw_password")
    Observable<ResponseBody> updateWithdrawPwd(@Field("type") String type, @Field("password") String password, @Field("password_again") String password_two,
                                               @Field("phone") String phone, @Field("code") String code);

    /**
     * A path outside the api_worker and api trees. It still goes to the same base URL as every
     * other method here unless the Retrofit instance that creates this proxy is built with a
     * different one.
     */
    @GET("v3/geocode/geo")
    Observable<ResponseBody> geo(@Query("key") String key, @Query("address") String address);


    @FormUrlEncoded
    @POST("api_worker/Login/reset_password")
    Observable<ResponseBody> forgetPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String password);


    /**
     * type is an int sent as its decimal text. The wechat, alipay and bank_card fields sit side by
     * side, and any of them passed as null is left out of the form.
     */
    @FormUrlEncoded
    @POST("api_worker/Worker/submit_withdrawal")
    Observable<ResponseBody> submitWithdrawal(@Field("type") int type, @Field("user_name") String user_name,
                                              @Field("amount") String amount, @Field("wechat") String wechat,
                                              @Field("alipay") String alipay, @Field("bank_card") String bank_card,
                                              @Field("open_bank") String open_bank, @Field("withdraw_password") String withdraw_password);


    @GET("api/upload/getSignedUrl")
    Observable<ResponseBody> getSignedUrl(@Query("type") String type);

    @FormUrlEncoded
    @POST("api/Index/get_store_versions")
    Observable<ResponseBody> getStoreVersions(@Field("type") String type);

    @GET("api/Cate/get_cate_all")
    Observable<ResponseBody> getCateAll();

    @GET("api/Area/get_all_area")
    Observable<ResponseBody> getAllArea(@Query("id") String id);

    @GET("api/Login/privacy_policy")
    Observable<ResponseBody> privacyPolicy();

    @Multipart
    @POST("Obs/fileUpload")
    Observable<ResponseBody> fileUpload(@Part List<MultipartBody.Part> parts);

    @POST("api/Coupon/coupon_list")
    Observable<ResponseBody> couponList();

    /**
     * Coordinates are passed as strings and sent unchanged as query text, so the caller chooses
     * their format and precision.
     */
    @GET("api_worker/Worker/update_location")
    Observable<ResponseBody> updateLocation(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @FormUrlEncoded
    @POST("api_worker/Order/submit_hang_up")
    Observable<ResponseBody> submitHangUp(@Field("order_no") String order_no, @Field("table_type") String table_type);

    @FormUrlEncoded
    @POST("api_worker/Order/submit_price_spread")
    Observable<ResponseBody> submitPriceSpread(@Field("order_no") String order_no, @Field("price") String price);

    @GET("api_worker/Worker/we_chat_oauth")
    Observable<ResponseBody> weChatOauth(@Query("code") String code);

    @FormUrlEncoded
    @POST("api_worker/Login/one_key_login")
    Observable<ResponseBody> oneKeyLogin(@Field("access_token") String access_token);

    @GET("api/Index/index")
    Observable<ResponseBody> index();

    /**
     * The Java parameter url is sent as the "headimg" field.
     */
    @FormUrlEncoded
    @POST("api/Member/edit_member_info")
    Observable<ResponseBody> editInfo(@Field("headimg") String url, @Field("name") String name, @Field("elucidation") String elucidation);

    @FormUrlEncoded
    @POST("api/Member/update_phone")
    Observable<ResponseBody> updatePhone(@Field("phone") String phone, @Field("code") String code);

    @GET("api/Community/activity_detail")
    Observable<ResponseBody> activityDetail(@Query("id") String id);


    /**
     * Exchanges a code for an access token, with appid, secret, code and grant_type all sent in
     * the query string of a GET.
     */
    @GET("sns/oauth2/access_token")
    Observable<ResponseBody> accessToken(@Query("appid") String appid,
                                         @Query("secret") String secret,
                                         @Query("code") String code,
                                         @Query("grant_type") String grant_type);


}
