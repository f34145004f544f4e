/*
 * Wraps android.util.Log and System.out/err behind one static switch, isDebug, so every method
 * prints nothing unless it is true. Most methods use the fixed TAG, while debug, error and info
 * take the caller's tag. The Long variants split a message into pieces so long text reaches logcat
 * whole.
 */
package love.meaningful.impl.utils;

import android.util.Log;

/**
 * 统一控制日志是否打印
 * <ul>
 * <li>Log.e语句,显示在logcat窗口的error vebose上,即System.err</li>
 * <li>Log.d语句,显示在logcat窗口的debug verbose上,即System.out</li>
 * <li>Log.i语句,显示在logcat窗口的info verbose上,即System.out</li>
 * <li>Log.w语句,显示在logcat窗口的warn verbose上,即System.err</li>
 * <li>Log.v语句,好像和Log.d一样，在logcat窗口都显示在debug上</li>
 * </ul>
 *
 */
public class MyLog {

    public static final String TAG = "MyLog";

    // 打印控制
    public static boolean isDebug;


    /**
     * 调试用
     */
    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    /**
     * 自定义标签
     */
    public static void debug(String TAG, String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }


    /**
     * 自定义标签 如果字符串过长,会被截断，此类为保证不丢失数据而写
     */
    public static void debugLong(String TAG, String msg) {
        if (isDebug) {
            // Sends the first 3072 characters and recurses on the rest. A 7000-character message
            // becomes pieces of 3072, 3072 and 856, with the last one sent through debug.
            if (msg.length() > 3072) {
                Log.d(TAG, msg.substring(0, 3072));
                debugLong(TAG, msg.substring(3072));
            } else {
                debug(TAG, msg);
            }
        }
    }

    /**
     * error 默认TAG
     */
    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

    /**
     * 自定义TAG
     */
    public static void error(String TAG, String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }


    /**
     * 正常 默认TAG
     */
    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 默认TAG 如果字符串过长,会被截断，此类为保证不丢失数据而写
     */
    public static void iLong(String msg) {
        if (isDebug) {
            // Same splitting as debugLong but at info level with the default TAG; the final piece
            // of 3072 characters or fewer goes through i.
            if (msg.length() > 3072) {
                Log.i(TAG, msg.substring(0, 3072));
                iLong(msg.substring(3072));
            } else {
                i(msg);
            }
        }
    }

    /**
     * 正常 自定义TAG
     */
    public static void info(String TAG, String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * LogCat-debug
     */
    public static void print(String msg) {
        if(isDebug){
            Log.d(TAG, msg);
        }
    }

    /**
     * LogCat-error
     */
    public static void printError(Throwable e) {
        if (isDebug) {
            // Logs both getMessage and getLocalizedMessage, which match unless the throwable
            // overrides the latter, then prints the stack trace to System.err.
            error(TAG, "errMsg:" + e.getMessage() + ";;; getLocalizedMessage" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * LogCat-error msg
     *
     * @param msg log msg
     */
    public static void printlnError(String msg) {
        if (isDebug) {
            // Goes to System.err rather than through Log, so no tag is attached; systemPrintError
            // does the same.
            System.err.println(msg);
        }
    }

    /**
     * System_print_debug
     */

    public static void systemPrint(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }

    /**
     * SystemPrint_error
     */
    public static void systemPrintError(String msg) {
        if (isDebug) {
            System.err.println(msg);
        }
    }

}
