/*
 * Callback: onSuccess receives varargs results of type T, onError an APIErrors value.
 */
package com.evsavia.android.models;

public interface CallBack<T>
{
    void onSuccess(T... response);
    void onError(APIErrors error);
}
