/*
 * Builds one Retrofit JyApi when the class loads and shares it through a public static field.
 * Every call passes through a single interceptor, which rewrites the URL with
 * APIAddressConstants.mapUrl and sets the CommonHeaders values. The Retrofit base address
 * therefore only has to be one of the prefixes that mapUrl recognises. The returned Observables
 * subscribe on the io scheduler.
 */
package com.quanoto.automini.merchant.api;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 接口入口。请求在 io 线程执行；String/Boolean 响应按原文读取（scalars 在 gson 之前）；
 * 请求地址由拦截器换成 APIAddressConstants 中设置的地址，并加上 CommonHeaders。
 */
public class JyAPIUtil {

    /**
     * Created when the class is first used; TicketHelper.getFromNet and all other callers share
     * this instance.
     */
    public static JyApi jyApi = createApi();

    private static JyApi createApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        String url = request.url().toString();
                        String mapped = APIAddressConstants.mapUrl(url);
                        // The URL is replaced only when mapping changed it; any other request
                        // keeps its original URL.
                        if (!url.equals(mapped)) {
                            builder.url(mapped);
                        }
                        for (Map.Entry<String, String> header : CommonHeaders.getCommonHeaders().entrySet()) {
                            // header() replaces a header of the same name already set on the
                            // request, so the common values take precedence over any set by an API
                            // method.
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // Scalars is registered first because Retrofit uses the first factory that returns a
        // converter, and Gson would otherwise take String and Boolean bodies too.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(APIAddressConstants.RETROFIT_BASE_URL)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        return retrofit.create(JyApi.class);
    }
}
