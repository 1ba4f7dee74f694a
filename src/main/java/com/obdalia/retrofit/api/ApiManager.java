/*
 * Creates a new Retrofit proxy on every getBaseApi call, built from a per-call copy of one shared
 * OkHttpClient plus an optional header interceptor and optional single-certificate TLS. The static
 * init methods set the default base URL, the certificate asset and the default mode. They must
 * have run before any getBaseApi call that needs them.
 */
package com.obdalia.retrofit.api;

import android.content.Context;

import com.obdalia.retrofit.Annotation.BaseUrl;
import com.obdalia.retrofit.Annotation.value;
import com.obdalia.retrofit.converter.string.StringConverterFactory;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit service of an Api interface: replies as plain Strings, RxJava 1 calls, the
 * task's headers. An interface may name its own base URL (@BaseUrl, or a String field baseUrl marked
 * @value) and its own mode (@HttpType); HTTPS_SINGLE trusts only the asset certificate.
 */
public class ApiManager {
    public enum HttpType {
        HTTP, HTTPS_SINGLE
    }

    private static String baseUrl;
    private static String certificate;
    private static HttpType httpType = HttpType.HTTP;
    private static final OkHttpClient client = new OkHttpClient();

    public static void init(String url) {
        baseUrl = url;
    }

    public static void initSSLSocketFactory(String assetName) {
        certificate = assetName;
    }

    public static void initHttpsType(HttpType type) {
        httpType = type;
    }

    public static Object getBaseApi(Context context, Class<?> api, final Map<String, String> headers) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (headers != null && !headers.isEmpty()) {
            // The interceptor sets every header on each request, replacing any header of the same
            // name that is already present.
            builder.addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet())
                    request.header(header.getKey(), header.getValue());
                return chain.proceed(request.build());
            });
        }
        com.obdalia.retrofit.Annotation.HttpType type = api.getAnnotation(com.obdalia.retrofit.Annotation.HttpType.class);
        // An @HttpType on the interface overrides the mode from initHttpsType. With HTTP as the
        // default, one interface marked HTTPS_SINGLE gets the pinned certificate while the others
        // keep the normal trust store.
        if ((type != null ? type.value() : httpType) == HttpType.HTTPS_SINGLE)
            trustCertificate(context, builder);
        // The string converter handles only String results, so Api methods return
        // Observable<String>, as BaseTask.getObservable expects.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl(api))
                .client(builder.build())
                .addConverterFactory(StringConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(api);
    }

    static String getBaseUrl(Class<?> api) {
        BaseUrl annotation = api.getAnnotation(BaseUrl.class);
        if (annotation != null && !annotation.value().isEmpty())
            return annotation.value();
        try {
            Field field = api.getField("baseUrl");
            if (field.isAnnotationPresent(value.class))
                return (String) field.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        return baseUrl;
    }

    /**
     * Builds a trust store holding only the asset certificate, so on these connections servers
     * whose chains don't lead to it are refused. Any failure, such as a missing asset or
     * initSSLSocketFactory never having been called, becomes an IllegalStateException naming the
     * asset.
     */
    private static void trustCertificate(Context context, OkHttpClient.Builder builder) {
        try (InputStream in = context.getAssets().open(certificate)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, factory.getTrustManagers(), null);
            builder.sslSocketFactory(ssl.getSocketFactory(), (X509TrustManager) factory.getTrustManagers()[0]);
        } catch (Exception e) {
            throw new IllegalStateException("certificate " + certificate, e);
        }
    }
}
