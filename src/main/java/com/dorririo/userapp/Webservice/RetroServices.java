package com.dorririo.userapp.Webservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorririo.userapp.config.ConstValue;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on ConstValue.Api_Url as it stands at the call. Callbacks are posted
 * to the main looper, since they touch views.
 */
public class RetroServices {

    public static Retrofit GetServiceInstance(Context context) {
        return new Retrofit.Builder()
                .baseUrl(ConstValue.Api_Url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
