/*
 * Base Application that stores itself as a static instance in onCreate, installs a crash handler
 * that persists the latest stack trace, and configures ARouter plus the global OkGo HTTP client.
 * onCreate only sets the instance and the crash handler; initLibraries, which sets up routing and
 * networking, must be called separately. Subclasses supply onAppCrash, which runs after a crash
 * has been logged and saved. For HTTPS, every certificate in a server chain is checked for its
 * date validity and then by the platform's default trust manager, and hostnames go through the
 * platform default verifier after being logged.
 */
package love.meaningful.impl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.https.HttpsUtils;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;

import app.core.ErrorLogger;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import love.meaningful.impl.utils.CommonUtil;
import love.meaningful.impl.utils.MyLog;
import love.meaningful.impl.utils.PreferenceUtil;

import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance and getContext return null before that point.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public final void installCrashHandler() {
        if (MyLog.isDebug) {
            // In debug builds, prints the trace saved by the previous crash. Each crash overwrites
            // the same key, so only the latest trace is kept.
            String epLog = PreferenceUtil.getString("key_catch_crash");
            if (!TextUtils.isEmpty(epLog)) {
                MyLog.e("Last Catch Exception:" + epLog);
            }
        }

        // Replaces the default handler without calling the previous one, so what happens to the
        // process after logging is left to onAppCrash.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                String content = Log.getStackTraceString(e);
                ErrorLogger.logText(content, "key_catch_crash");
                ErrorLogger.logThrowable(e, "key_catch_crash");
                MyLog.e("Catch Exception:" + content);
                // Saved so that the next debug launch can print it from installCrashHandler.
                PreferenceUtil.setString("key_catch_crash", content);
                BaseApplication.this.onAppCrash();
            }
        });
    }

    public void initLibraries() {
        if (MyLog.isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // ARouter's log and debug switches must be set before init to take effect.
        ARouter.init(this);
        initNetwork();
    }

    public final void initNetwork() {
        // 添加统一的请求头
        HttpHeaders headers = new HttpHeaders();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //全局的读取超时时间
        builder.readTimeout(30L, TimeUnit.SECONDS);
        //全局的连接超时时间
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        //全局的写入超时时间
        builder.writeTimeout(60L, TimeUnit.SECONDS);

        // AppVersion Header
        headers.put("AppVersion", String.valueOf(CommonUtil.getVersionCode(this)));

        Log.d("MyLog", "MyLog.isDebug:" + MyLog.isDebug);
        // Full body logging is added only in debug builds.
        if (MyLog.isDebug) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkHttp");
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            //log颜色级别，决定了log在控制台显示的颜色
            loggingInterceptor.setColorLevel(Level.INFO);
            builder.addInterceptor(loggingInterceptor);
        }

        // setting SSL
        HttpsUtils.SSLParams sslSocketAndFactory = HttpsUtils.getSslSocketFactory(new CertValidityTrustManager());
        builder.sslSocketFactory(sslSocketAndFactory.sSLSocketFactory,
                sslSocketAndFactory.trustManager);
        builder.hostnameVerifier(new LoggingHostnameVerifier());

        OkGo baseOkGo = OkGo.getInstance();
        // OkGo is initialised with the application first, then given the client built after all
        // the builder settings above.
        baseOkGo.init(this);
        baseOkGo.setOkHttpClient(builder.build());
        // Caching is turned off and each request may be retried once.
        baseOkGo.setCacheMode(CacheMode.NO_CACHE);
        baseOkGo.setCacheTime(-1L);
        baseOkGo.setRetryCount(1);
        baseOkGo.addCommonHeaders(headers);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        
        installCrashHandler();
    }

    public static int bootFlag = 0;
	
    public abstract void onAppCrash();

    // Logs the host, then applies the platform's default hostname check
    public class LoggingHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            MyLog.print("hostname:" + hostname + "; session:" + session);
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    // Checks the validity period of each certificate, then the platform's trust store
    public class CertValidityTrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates,
                                       String s) throws CertificateException {
            // 通过
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                for (X509Certificate x509Certificate : chain) {
                    x509Certificate.checkValidity();
                }
                // Runs date checks first, then full chain validation. Any failure, including a
                // lookup error, is wrapped in a CertificateException so the handshake fails.
                platformTrustManager().checkServerTrusted(chain, authType);
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        private X509TrustManager platformTrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            // Reached only when the default factory supplies no X509 trust manager, which makes
            // checkServerTrusted reject the chain.
            throw new CertificateException("No platform X509TrustManager");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
