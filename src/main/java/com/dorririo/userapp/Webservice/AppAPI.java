/*
 * Declares the Retrofit service that the activities build with retrofit.create. Each method is a
 * POST to a path relative to the Retrofit base URL. Most are form-encoded and send a page_name
 * field, which the activities fill with the endpoint name itself, plus customer, wallet or login
 * values as strings. The two ADDLOTTERY methods put their metadata in HTTP headers and send a body
 * instead. Each method returns a Call that does nothing until the caller enqueues or executes it.
 */
package com.dorririo.userapp.Webservice;

import com.dorririo.userapp.Model.GameListModel.GameListModel;
import com.dorririo.userapp.Model.GamePlayHistoryModel;
import com.dorririo.userapp.Model.HomeModel.HomeModel;
import com.dorririo.userapp.Model.HomeModel.NoticeData;
import com.dorririo.userapp.Model.LoginRegister.LoginModel;
import com.dorririo.userapp.Model.SattaModelData;
import com.dorririo.userapp.Model.SuccessModel.SuccessModel;
import com.dorririo.userapp.Model.UPIModel;
import com.dorririo.userapp.Model.WalletModel.WalletModel;
import com.dorririo.userapp.Model.WalletModelList.WalletModelList;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AppAPI {
    String AGENT="User-Agent: Markeet";
    public  String CACHE="Cache-Control: max-age=0";

    @FormUrlEncoded
    @POST("loginactivity")
    Call<LoginModel> login(@Field("page_name") String pageName,
                               @Field("username") String username,
                               @Field("password") String pass);
    @FormUrlEncoded
    @POST("homeactivity")
    Call<HomeModel>HomePageData(@Field("page_name") String pageName);

    @FormUrlEncoded
    @POST("customerwallet")
    Call<WalletModel> getwallet(@Field("page_name") String pageName,
                                @Field("custid") String custid);
    /**
     * Same arguments as getwallet but returns a list model; ActivityAddMoneyList calls the
     * MYWALLETLIST_ADDONLY variant instead.
     */
    @FormUrlEncoded
    @POST("MYWALLETLIST")
    Call<WalletModelList> getwalletlist(@Field("page_name") String pageName,
                                        @Field("custid") String custid);

    @FormUrlEncoded
    @POST("MYWALLETLIST_ADDONLY")
    Call<WalletModelList> getwalletlistaddonly(@Field("page_name") String pageName,
                                               @Field("custid") String custid);

    @FormUrlEncoded
    @POST("GAMELISTDATA")
    Call<GameListModel> gamelistdata(@Field("page_name") String pageName);


    @FormUrlEncoded
    @POST("GAME_PLAY_HISTORY")
    Call<GamePlayHistoryModel> get_game_play_hist(@Field("page_name") String pageName,
                                                  @Field("custid") String custid);

    /**
     * Keyed by lotid rather than custid, yet it shares the GamePlayHistoryModel reply type with
     * get_game_play_hist.
     */
    @FormUrlEncoded
    @POST("GAMELISTDATA_HST")
    Call<GamePlayHistoryModel> get_game_result_hist(@Field("page_name") String pageName,
                                                    @Field("lotid") String lotid);

    @FormUrlEncoded
    @POST("SEND_OTP")
    Call<SuccessModel> SEND_OTP(@Field("page_name") String pageName,
                                @Field("mobileno") String mobileno);

    @FormUrlEncoded
    @POST("OTP_CHECK")
    Call<SuccessModel> CHECKOTP(@Field("page_name") String pageName,
                                @Field("OTP") String otp);

    /**
     * Identifies the account by mobileno and takes one password, unlike change_password, which
     * uses userid and two password fields.
     */
    @FormUrlEncoded
    @POST("CHANGE_PASSWORD")
    Call<SuccessModel> CHANGE_PASSWORD(@Field("page_name") String pageName,
                                       @Field("mobileno") String mobileno,
                                       @Field("password") String password);

    @FormUrlEncoded
    @POST("registrationactivity")
    Call<SuccessModel> Registration(@Field("page_name") String pageName,
                                    @Field("username") String username,
                                    @Field("mobileno") String mobileno,
                                    @Field("emailid") String emailid,
                                    @Field("password") String password);

    @FormUrlEncoded
    @POST("CHANGEPASSWORD")
    Call<SuccessModel> change_password(@Field("page_name") String pageName,
                                       @Field("userid") String userid,
                                       @Field("pass1") String pass1,
                                       @Field("pass2") String pass2);


    /**
     * The amount travels as a string, so any numeric formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("REQWALLET")
    Call<SuccessModel> Req_wallet(@Field("page_name") String pageName,
                                  @Field("userid") String userid,
                                  @Field("amount") String amount,
                                  @Field("paymode") String paymode,
                                  @Field("mobile") String mobile);



    /**
     * Sends page_name as a header rather than a form field, and sends the SattaModelData object as
     * the body, serialized by the Retrofit converter. It shares the ADDLOTTERY path with
     * AddLottery.
     */
    @Headers({CACHE,AGENT})
    @POST("ADDLOTTERY")
    Call<SuccessModel> AddBet(@Header("page_name") String name,
                              @Body SattaModelData sattaModelData);

    /**
     * Forces a JSON content type and passes custid, lotid and totalamt as headers, with the
     * entries in a JSONArray body. How that array is written out depends on the configured
     * converter.
     */
    @Headers("Content-Type: application/json")
    @POST("ADDLOTTERY")
    Call<SuccessModel> AddLottery(@Header("page_name") String name,
                                  @Header("custid") String custid,
                                  @Header("lotid") String lotid,
                                  @Header("totalamt") String totalamt,
                                  @Body JSONArray pushArray);

    /**
     * NOT_ADDMONEY and NOT_WITHDRAW both take only page_name and both parse into NoticeData.
     */
    @FormUrlEncoded
    @POST("NOT_ADDMONEY")
    Call<NoticeData> GET_NOT_ADDMONEY(@Field("page_name") String pageName);

    @FormUrlEncoded
    @POST("NOT_WITHDRAW")
    Call<NoticeData> GET_NOT_WITHDRAW(@Field("page_name") String pageName);

    @FormUrlEncoded
    @POST("UPISET")
    Call<UPIModel> GetUpiData(@Field("page_name") String pageName);

    /**
     * Unlike Req_wallet, this call sends a transaction code and method along with the amount.
     */
    @FormUrlEncoded
    @POST("ADDWALLET")
    Call<SuccessModel> Add_wallet(@Field("page_name") String pageName,
                                  @Field("userid") String userid,
                                  @Field("wallamount") String wallamount,
                                  @Field("transcode") String transcode,
                                  @Field("transmethod") String transmethod);
}
