// Stand-in for RxEasyHttp's com.zhouyou.http.EasyHttp: the global settings (base URL, timeouts, cookie
// store, common headers, hostname verifier) and the requests made from them, run on okhttp3.
// Requests run without a cache and are not retried
// (okhttp3 itself retries a failed connection); the cache, certificate and retry settings are kept.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.converter.SerializableDiskConverter;
import com.zhouyou.http.cookie.CookieManger;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.HttpLog;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class EasyHttp {
    private static Application context;
    private static EasyHttp instance;

    private String baseUrl;
    private long connectTimeout = 60 * 1000;
    private long readTimeout = 60 * 1000;
    private long writeTimeout = 60 * 1000;
    private int retryCount;
    private int retryDelay;
    private int retryIncreaseDelay;
    private SerializableDiskConverter diskConverter;
    private long cacheMaxSize;
    private int cacheVersion;
    private InputStream[] certificates;
    private HostnameVerifier hostnameVerifier;
    private CookieManger cookieManger;
    private final LinkedHashMap<String, String> commonHeaders = new LinkedHashMap<>();
    private OkHttpClient client;

    protected EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static CookieManger getCookieJar() {
        return getInstance().cookieJar();
    }

    public EasyHttp debug(String tag, boolean enabled) {
        HttpLog.tag = tag;
        HttpLog.enabled = enabled;
        return this;
    }

    /**
     * This stub accepts a null base URL, which leaves resolve able to handle only absolute URLs;
     * the RxEasyHttp setBaseUrl rejects null with a not-null check.
     */
    public synchronized EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public EasyHttp setCacheDiskConverter(SerializableDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public EasyHttp setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public EasyHttp setCacheVersion(int version) {
        this.cacheVersion = version;
        return this;
    }

    public EasyHttp setCertificates(InputStream... certificates) {
        this.certificates = certificates;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long timeout) {
        connectTimeout = timeout;
        client = null;
        return this;
    }

    public synchronized EasyHttp setCookieStore(CookieManger cookieManger) {
        this.cookieManger = cookieManger;
        client = null;
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long timeout) {
        readTimeout = timeout;
        client = null;
        return this;
    }

    /**
     * A negative count is stored here as given; the RxEasyHttp setRetryCount throws
     * IllegalArgumentException for a count below zero.
     */
    public EasyHttp setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public EasyHttp setRetryDelay(int delay) {
        this.retryDelay = delay;
        return this;
    }

    public EasyHttp setRetryIncreaseDelay(int increaseDelay) {
        this.retryIncreaseDelay = increaseDelay;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long timeout) {
        writeTimeout = timeout;
        client = null;
        return this;
    }

    public synchronized EasyHttp setHostnameVerifier(HostnameVerifier verifier) {
        this.hostnameVerifier = verifier;
        client = null;
        return this;
    }

    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    /** The common headers, sent with every request. */
    public synchronized Map<String, String> commonHeaders() {
        return new LinkedHashMap<>(commonHeaders);
    }

    /** The URL relative to the base URL; an absolute URL as it is. Null if it is no http(s) URL. */
    public synchronized HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) {
            return absolute;
        }
        HttpUrl base = baseUrl != null ? HttpUrl.parse(baseUrl) : null;
        return base != null ? base.resolve(url) : null;
    }

    private synchronized CookieManger cookieJar() {
        if (cookieManger == null) {
            cookieManger = new CookieManger(context);
        }
        return cookieManger;
    }

    /** The okhttp3 client made from the current settings. */
    public synchronized OkHttpClient client() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar());
            if (hostnameVerifier != null) {
                builder.hostnameVerifier(hostnameVerifier);
            }
            client = builder.build();
        }
        return client;
    }
}
