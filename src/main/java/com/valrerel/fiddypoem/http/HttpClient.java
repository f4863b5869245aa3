package com.valrerel.fiddypoem.http;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server's address and the Retrofit service. API_URL comes from the system property
 * "fiddypoem.api" (default: a server on this machine); answers are handed on on the main thread.
 */
public class HttpClient {
    /**
     * Read once when the class loads; setting the property later changes nothing.
     */
    public static final String API_URL = System.getProperty("fiddypoem.api", "http://localhost:8080");
    private static HttpService httpService;

    /**
     * Synchronized so two threads calling at once still build only one service.
     */
    public static synchronized HttpService getHttpService() {
        if (httpService == null) {
            // Callbacks are posted to the main looper, so onResponse and onFailure may touch views
            // directly.
            final Handler handler = new Handler(Looper.getMainLooper());
            httpService = new Retrofit.Builder()
                    .baseUrl(API_URL + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(HttpService.class);
        }
        return httpService;
    }
}
