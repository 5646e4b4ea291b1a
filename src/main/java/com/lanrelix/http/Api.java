package com.lanrelix.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server address, the login token and the language, and builds the Retrofit service
 * once. ROOT_URL comes from the system property "xwmeeting.root_url" and ends with "/".
 */
public class Api {

    public static final String ROOT_URL = System.getProperty("xwmeeting.root_url", "http://127.0.0.1:8787/");

    /**
     * Sent as header "token" on every request; set after login.
     */
    public static String TOKEN = "";

    private static String language;

    private volatile static ApiService apiService;

    /**
     * Sent as header "language" on every later request.
     */
    public static void setLanguage(String language) {
        Api.language = language;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (Api.class) {
                if (apiService == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                    apiService = new Retrofit.Builder()
                            .baseUrl(ROOT_URL)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Reads TOKEN and the language at each request, so a login takes effect at once.
     */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (TOKEN != null) {
                builder.header("token", TOKEN);
            }
            if (language != null) {
                builder.header("language", language);
            }
            return chain.proceed(builder.build());
        }
    }
}
