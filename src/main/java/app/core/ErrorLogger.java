package app.core;

import com.umeng.analytics.MobclickAgent;

import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

/**
 * 错误上报: a caught error is logged under its tag and, outside debug builds, sent to Umeng's
 * error report (debug builds report nothing, as ReportEvent does for events).
 */
public class ErrorLogger {

    public static void report(Throwable e, String tag) {
        MyLog.error(tag, "report: " + e);
        MyLog.printError(e);
        if (!MyLog.isDebug && BaseApplication.getInstance() != null) {
            MobclickAgent.reportError(BaseApplication.getInstance(), e);
        }
    }

    public static void report(String message, String tag) {
        MyLog.error(tag, message);
        if (!MyLog.isDebug && BaseApplication.getInstance() != null) {
            MobclickAgent.reportError(BaseApplication.getInstance(), tag + ": " + message);
        }
    }

    public static void logError(Throwable e, String tag) {
        report(e, tag);
    }

    public static void logError(String message, String tag) {
        report(message, tag);
    }

    public static void logException(Throwable e, String tag) {
        report(e, tag);
    }

    public static void logThrowable(Throwable e, String tag) {
        report(e, tag);
    }

    public static void logText(String text, String tag) {
        report(text, tag);
    }

    public static void logMessage(String message, String tag) {
        report(message, tag);
    }
}
