/*
 * Declares the Retrofit endpoints for account actions: registration, SMS codes, code and password
 * login, password reset, profile fetch and deregistration. Each call returns an RxJava Observable
 * of a response model. ApiClient builds the implementation, SignInterceptor rewrites form POSTs
 * and GET query strings into an encrypted value, and GsonConverterFactory decrypts and checks the
 * replies.
 */
package app.api;

import io.reactivex.rxjava3.core.Observable;

import com.ralvavel.app.bean.BaseModel;
import com.ralvavel.app.bean.LoginModel;
import com.ralvavel.app.bean.RegisterModel;
import com.ralvavel.app.bean.UserInfoModel;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
    //注册
    @FormUrlEncoded
    @POST("/passport/register")
    Observable<RegisterModel> register(
            @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode,
            @Field("password") String password,
            @Field("code") String code);

    /**
     * The token goes in the Auth header, and the request has no query string, so the interceptor
     * adds its headers and leaves the URL unchanged.
     */
    @GET("/user/profile")
    Observable<UserInfoModel> getUserProfile(@Header("Auth")String token);

    //发送短信
    @GET("/passport/sendSms")
    Observable<BaseModel> sendSms(
            @Query("mobile") String mobile,
            @Query("mobileCode") String mobileCode,
            @Query("smsType") String smsType);

    //快速登陆
    @FormUrlEncoded
    @POST("/passport/quickLogin")
    Observable<LoginModel> quickLogin(
            @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode,
            @Field("code") String code);

    //手机登陆
    @FormUrlEncoded
    @POST("/passport/localLogin")
    Observable<LoginModel> localLogin(
            @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode,
            @Field("password") String password);

    //重置密码
    @FormUrlEncoded
    @POST("/passport/resetPwd")
    Observable<RegisterModel> resetPassword(
            @Field("mobile") String mobile,
            @Field("mobileCode") String mobileCode,
            @Field("code") String code,
            @Field("password") String password);

    @POST("/passport/deregister")
    Observable<BaseModel> deregister(@Header("Auth")String token);
}
