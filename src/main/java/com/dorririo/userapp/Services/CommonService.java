/*
 * Gathers message dialogs, a toast and three network calls. MsgSuccess and MsgError inflate a
 * success or error layout into a transparent AlertDialog whose OK button dismisses it and then
 * calls a callback: the one passed in, or for the two-argument forms the shared _callback field.
 * GetWallet, GetGlobal and GetAjx each enqueue a Retrofit call, hand a model to the caller's
 * OnCallBack and dismiss their ProgressDialog when the call returns.
 */
package com.dorririo.userapp.Services;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorririo.userapp.Model.HomeModel.HomeModel;
import com.dorririo.userapp.Model.UPIModel;
import com.dorririo.userapp.Model.WalletModel.Result;
import com.dorririo.userapp.Model.WalletModel.WalletModel;
import com.dorririo.userapp.R;
import com.dorririo.userapp.Utility.PrefManager;
import com.dorririo.userapp.Webservice.AppAPI;
import com.dorririo.userapp.Webservice.OnCallBack;
import com.dorririo.userapp.Webservice.RetroServices;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonService {
    /**
     * Read when OK is clicked, not when the dialog opens, so assigning it later also changes what
     * already-open two-argument dialogs call.
     */
    public OnCallBack _callback;

    /**
     * Both layouts need views tx_msg and bt_ok, and message must be non-null, since each is
     * dereferenced without a check.
     */
    private void showAlertDialog(Activity mActivity, String message, int dialogID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogView = inflater.inflate(dialogID, null);
        final TextView tx = dialogView.findViewById(R.id.tx_msg);
        Button bt_ok = dialogView.findViewById(R.id.bt_ok);
        tx.setText(message);
        // Messages over 54 characters get at least three lines: a 60-character text reserves
        // three, while a 40-character one keeps the layout's default.
        if (message.length() > 54) {
            tx.setMinLines(3);
        }
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
        // The dialog is dismissed before the callback runs, and the callback receives the clicked
        // OK button as its argument.
        bt_ok.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (_callback != null) {
                _callback.onSuccess(v);
            }
        });
    }

    public void MsgSuccess(Activity mActivity, String message) {

        showAlertDialog(mActivity, message, R.layout.dlg_success);

    }

    public void MsgError(Activity mActivity, String message) {

        showAlertDialog(mActivity, message, R.layout.dlg_error);
    }

    /**
     * Same as the other overload except the callback is captured per dialog, so each open dialog
     * calls its own; null means OK only dismisses.
     */
    private void showAlertDialog(Activity mActivity, String message, int dialogID, OnCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final LayoutInflater inflater = mActivity.getLayoutInflater();
        View dialogView = inflater.inflate(dialogID, null);
        final TextView tx = dialogView.findViewById(R.id.tx_msg);
        Button bt_ok = dialogView.findViewById(R.id.bt_ok);
        tx.setText(message);
        if (message.length() > 54) {
            tx.setMinLines(3);
        }
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
        bt_ok.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (callBack != null) {
                callBack.onSuccess(v);
            }
        });
    }

    public void MsgSuccess(Activity mActivity, String message, OnCallBack callBack) {

        showAlertDialog(mActivity, message, R.layout.dlg_success, callBack);

    }

    public void MsgError(Activity mActivity, String message, OnCallBack callBack) {

        showAlertDialog(mActivity, message, R.layout.dlg_error, callBack);
    }

    /**
     * Shows txmsg inside dlg_notfication, then overrides makeText's LENGTH_LONG with LENGTH_SHORT
     * and places it 20 pixels above the bottom.
     */
    public static void showToast(Activity context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dlg_notfication,
                null);

        // set a message
        TextView txmsg = layout.findViewById(R.id.txmsg);
        txmsg.setText(msg);
        toast.setView(layout); // set the view
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, 20);
        toast.show();
    }

    /**
     * Non-cancelable plain dialog: back press and outside taps do nothing, so only OK closes it.
     */
    public static void ShowDialog(Activity activity, String message) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK",
                        (dialog, id) -> dialog.dismiss()).show();
    }

    /**
     * Fetches the wallet for the login id stored in PrefManager under the fixed action MYWALLET,
     * showing a progress dialog that outside touches cannot cancel until the reply.
     */
    public void GetWallet(Activity activity, OnCallBack callBack) {
        PrefManager pref = new PrefManager(activity);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetroServices.GetServiceInstance(activity).create(AppAPI.class)
                .getwallet("MYWALLET", pref.getLoginId()).enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                // Body status 200 passes the body's Result; 400 passes an empty Result reading
                // "0.0"; any other status or HTTP code calls back nothing and only dismisses the
                // dialog.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 200) {
                        callBack.onSuccess(response.body().getResult());
                    } else if (response.body().getStatus() == 400) {
                        callBack.onSuccess(new Result());
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {
                // On network or parse failure onError receives an empty Result, not the Throwable.
                callBack.onError(new Result());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads HomeModel for the given login id and passes only its NoticeData to onSuccess.
     */
    public void GetGlobal(Activity activity, String loginId, OnCallBack callBack) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetroServices.GetServiceInstance(activity).create(AppAPI.class)
                .HomePageData(loginId).enqueue(new Callback<HomeModel>() {
            @Override
            public void onResponse(Call<HomeModel> call, Response<HomeModel> response) {
                // Only HTTP 200 with body status 200 reaches the callback, with getNoticeData,
                // which is null if that key was absent.
                if (response.code() == 200 && response.body().getStatus() == 200) {
                    if (response.body().getStatus() == 200) {
                        callBack.onSuccess(response.body().getNoticeData());
                    } else if (response.body().getStatus() == 400) {
                        callBack.onSuccess(new Result());
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<HomeModel> call, Throwable t) {
                // Failure hands onError an empty wallet Result rather than a home-model type, so
                // callers check the type before casting.
                callBack.onError(new Result());
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Fetches UPIModel for the given login id and, on body status 200, passes the whole model to
     * onSuccess.
     */
    public void GetAjx(Activity activity, String loginId, OnCallBack callBack) {

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        RetroServices.GetServiceInstance(activity).create(AppAPI.class)
                .GetUpiData(loginId).enqueue(new Callback<UPIModel>() {
            @Override
            public void onResponse(Call<UPIModel> call, Response<UPIModel> response) {
                // Any other HTTP or body status leaves the callback uncalled, so the caller gets
                // neither success nor error.
                if (response.code() == 200 && response.body().getStatus() == 200) {
                    if (response.body().getStatus() == 200) {
                        callBack.onSuccess(response.body());
                    } else if (response.body().getStatus() == 400) {
                        callBack.onSuccess(new Result());
                    }
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UPIModel> call, Throwable t) {
                callBack.onError(new Result());
                progressDialog.dismiss();
            }
        });
    }
}
