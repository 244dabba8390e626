/*
 * Turns failed API calls into APIErrors values so callers get an error object rather than an
 * exception: parseError decodes an HTTP error body, and fromFailure wraps a throwable's message.
 */
package com.evsavia.android.helpers;

import android.util.Log;

import com.evsavia.android.api.RetrofitService;
import com.evsavia.android.models.APIErrors;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    public static APIErrors parseError(Response<?> response) {
        // Uses the shared Retrofit's converter, so error bodies are decoded with the same JSON
        // setup as normal responses.
        Converter<ResponseBody, APIErrors> converter = RetrofitService.getRetrofit().responseBodyConverter(APIErrors.class, new Annotation[0]);
        APIErrors error = new APIErrors();

        try {
            error = converter.convert(response.errorBody());
        } catch (Exception e) {
            Log.d("DINSTER", "parse error: " + e.toString());
        }

        // When conversion throws, this is the default-constructed APIErrors created above.
        return error;
    }

    /**
     * A network or conversion failure has no error body, so its message stands in data.message.
     */
    public static APIErrors fromFailure(Throwable t) {
        APIErrors error = new APIErrors();
        error.data = error.new data();
        error.data.message = t.getLocalizedMessage();
        return error;
    }

}
