package com.evsavia.android.api;

import android.os.Handler;
import android.os.Looper;

import com.evsavia.android.models.Auth;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit services. The base URL comes from the system property
 * evsavia.api.url, so every run points it at the server on its own machine.
 */
public class RetrofitService {

    private static Retrofit retrofit;

    /**
     * The shared Retrofit, built on first use. Results are delivered on the main thread.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("evsavia.api.url", "http://127.0.0.1:8000/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }

    /**
     * Drops the shared Retrofit, so the next call builds it afresh.
     */
    public static void clearRetrofit() {
        retrofit = null;
    }

    public static <S> S createService(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    /**
     * Every request of this service carries "Authorization: Bearer access_token".
     */
    public static <S> S createService(Class<S> serviceClass, Auth auth) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + auth.access_token)
                        .build()))
                .build();
        return getRetrofit().newBuilder().client(client).build().create(serviceClass);
    }
}
