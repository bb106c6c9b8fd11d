/*
 * Builds Retrofit instances on a shared OkHttp setup and caches one client per base URL.
 * getInstance looks in the map under a class-wide lock and creates a client on first use. Later
 * calls with the same URL get the cached client whatever Context they pass. newRetrofit runs the
 * base URL through serverUrl first, so the system-property override applies to every client built
 * here. schedulersTransformer is one shared raw transformer that callers apply with compose() to
 * request on io threads and receive results on the main thread.
 */
package com.example.baocar.client;

import android.content.Context;
import android.text.TextUtils;

import com.like.cdxm.http.interceptor.AddPostParamsInterceptor;
import com.like.cdxm.http.interceptor.AddResponseInterceptor;
import com.like.cdxm.http.interceptor.LogInterceptor2;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端，每个 baseUrl 一个实例（getInstance）
 */
public class RetrofitClient {
    /**
     * Keyed by the exact baseUrl string, so two URLs that differ only by a trailing slash get
     * separate clients. The map is only touched inside the synchronized getInstance.
     */
    private static final Map<String, RetrofitClient> sClients = new HashMap<>();

    /**
     * io 线程请求，主线程回调
     */
    public static ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    private final Retrofit mRetrofit;

    public static synchronized RetrofitClient getInstance(Context context, String baseUrl) {
        RetrofitClient client = sClients.get(baseUrl);
        if (client == null) {
            client = new RetrofitClient(context, baseUrl, false);
            sClients.put(baseUrl, client);
        }
        return client;
    }

    /**
     * The boolean is not used: every caller passes false.
     */
    public RetrofitClient(Context context, String baseUrl, boolean flag) {
        // Each instance builds its own OkHttpClient, so clients for different base URLs share no
        // connection pool.
        mRetrofit = newRetrofit(context, baseUrl);
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    /**
     * 公共参数、token 失效检查、日志三个拦截器；RetrofitManager 也用它
     */
    public static Retrofit newRetrofit(Context context, String baseUrl) {
        // Application interceptors run in the order they are added. The logging one therefore sees
        // each request after the first two have changed it, and sees each response before they do.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new AddPostParamsInterceptor())
                .addInterceptor(new AddResponseInterceptor(context))
                .addInterceptor(new LogInterceptor2())
                .build();
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * With the system property cdxm.server.url set (e.g. "http://127.0.0.1:8080/"), its scheme,
     * host and port replace those of baseUrl; the path is kept. Unset, baseUrl is used as given.
     */
    public static String serverUrl(String baseUrl) {
        String server = System.getProperty("cdxm.server.url");
        if (TextUtils.isEmpty(server)) {
            return baseUrl;
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed property value or baseUrl.
        // port() gives the scheme's default when the property names no port, for example 443 for
        // https.
        HttpUrl url = HttpUrl.get(server);
        return HttpUrl.get(baseUrl).newBuilder()
                .scheme(url.scheme()).host(url.host()).port(url.port())
                .build().toString();
    }
}
