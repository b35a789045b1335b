/*
 * Generic callback pair in which both the success and the error paths receive a T.
 */
package com.dorririo.userapp.Webservice;

public interface OnCallBack<T> {
    void onSuccess(T responseData);

    void onError(T responseData);

}
