/*
 * Builds Retrofit service proxies from one shared Retrofit.Builder that carries the base URL and a
 * Gson converter. createService pairs it with a client that logs requests at basic level.
 * createTimeoutService pairs it with one that allows two minutes each for connecting, writing and
 * reading. Both add the same header interceptor to a fresh copy of their source builder, and each
 * call replaces the public retrofit field with the instance it built.
 */
package com.welvovel.gameon.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit.Builder builder;
    private static HttpLoggingInterceptor httpLoggingInterceptor =
            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);

    /**
     * This field must stay declared above httpBuilderTimeOut. Static fields initialize in order,
     * and a later declaration would still read 0 there.
     */
    private static long timeoutMinutes = 2;

    /**
     * Shared static builder; createService builds each client from a copy of it, so the header
     * interceptor it adds is not kept here.
     */
    private static OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor);
    private static OkHttpClient.Builder httpBuilderTimeOut = new OkHttpClient.Builder()
            .connectTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .writeTimeout(timeoutMinutes, TimeUnit.MINUTES)
            .readTimeout(timeoutMinutes, TimeUnit.MINUTES);
    public static Retrofit retrofit;

    static {
        // The scheme and host come from the gameon.api.scheme and gameon.api.host system
        // properties, falling back to https and the built-in host. ApiService's relative paths are
        // resolved against the result.
        builder = new Retrofit.Builder()
                .baseUrl(String.format("%s://%s", System.getProperty("gameon.api.scheme", "https"),
                        System.getProperty("gameon.api.host", "api.esports-host.example")))
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static <S> S createService(Class<S> clazz) {
        // The header interceptor goes onto a copy of the shared builder, so each client has one.
        OkHttpClient.Builder clientBuilder = httpBuilder.build().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Connection", "alive");
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        OkHttpClient client = clientBuilder.build();
        // Setting the client changes the shared builder. The static field keeps only the most
        // recent Retrofit, whichever of the two methods built it.
        retrofit = builder.client(client).build();
        return retrofit.create(clazz);
    }

    public static <S> S createTimeoutService(Class<S> clazz) {
        // The same header interceptor, on a copy of the timeout builder.
        OkHttpClient.Builder clientBuilder = httpBuilderTimeOut.build().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                Request.Builder requestBuilder = original.newBuilder()
                        .addHeader("Connection", "alive");
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        OkHttpClient client = clientBuilder.build();
        retrofit = builder.client(client).build();
        return retrofit.create(clazz);
    }
}
