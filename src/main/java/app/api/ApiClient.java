/*
 * Builds the one shared AccountApi instance on the first call. It is an OkHttp client with
 * timeouts, a per-host cookie jar and the signing interceptor, wrapped by Retrofit with RxJava 3
 * call adapters and the decrypting Gson converter. Later calls return the cached field, so any
 * change to baseUrl after the first call has no effect.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import app.net.convert.GsonConverterFactory;

public class ApiClient {

    /**
     * Keyed by host name. Each entry holds the cookie list from the latest response for that host,
     * and a new response replaces the list rather than merging into it.
     */
    public static final ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    public static AccountApi api;
    public static String baseUrl = "https://inapp.example/";

    public static AccountApi getApi() {

        if (api == null) {
            final OkHttpClient okClient = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .callTimeout(10, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @NotNull
                        @Override
                        public List<Cookie> loadForRequest(@NotNull HttpUrl httpUrl) {
                            // A host with no saved cookies gets a fresh empty list, so the first
                            // request to a host sends no cookies.
                            List<Cookie> list = cookieStore.get(httpUrl.host());
                            return list != null ? list : new ArrayList<>();
                        }

                        @Override
                        public void saveFromResponse(@NotNull HttpUrl httpUrl, @NotNull List<Cookie> list) {
                            cookieStore.put(httpUrl.host(), list);
                        }
                    })
                    .addInterceptor(SignInterceptor.instance)
                    .build();

            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okClient)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(new GsonConverterFactory(gson))
                    .build();
            // Kept in the static field, so every caller of getApi shares this client, cookie store
            // and interceptor.
            api = retrofit.create(AccountApi.class);
        }

        return api;
    }
}
