/*
 * Static helpers for app storage: creating directories, estimating a file's size in kilobytes,
 * picking a root directory, and reading or writing text and Parcelable objects as private files in
 * the app's internal files directory. saveText and readText pair through the same file name.
 * saveData and restoreData pair through a name built from the id followed by the class simple
 * name. Errors are logged through MyLog and become null, 0 or a silent no-op rather than
 * exceptions.
 */
package love.meaningful.impl.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import love.meaningful.impl.BaseApplication;

/**
 * 文件、文件夹的处理
 */
public class FileDirUtils {

    /**
     * Subdirectory names for callers to join onto a root such as getRootDir(); nothing in this
     * class uses them itself.
     */
    public final static String DOWNLOAD = "download";   //文件下载保存路径
    public final static String IMAGES = "images";
    public final static String ADS = "ads";
    public final static String LOG = "log";


    /**
     * 检查路径，如果没有则创建
     */
    public static boolean checkDirPath(String dirPath) {
        File f = new File(dirPath);
        // An existing path returns true even if it is a regular file. Otherwise the result is that
        // of mkdirs, which also creates missing parents.
        if (!f.exists()) {
            boolean create_success = f.mkdirs();
            return create_success;
        }
        return true;
    }

    /**
     * Size in whole kilobytes from available(), rounded down by integer division: 1500 bytes gives
     * 1 and 1023 gives 0. A missing file or an I/O error also gives 0.
     */
    public static int getFileSize(String filePath) {

        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        } else {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                int totalRead = fis.available();
                //转换成 KB
                totalRead /= 1024;
                return totalRead;
            } catch (FileNotFoundException e) {
                MyLog.printError(e);
            } catch (IOException e) {
                MyLog.printError(e);
            }

        }
        return 0;

    }

    /**
     * Prefers the app-specific directory on mounted external storage. getExternalFilesDir can
     * still return null, so that case and an unmounted medium both fall back to the internal cache
     * directory.
     */
    public static String getRootDir() {
        Context context = BaseApplication.getInstance();
        String rootDir;
        // 判断外部存储是否已挂载
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获得外部存储中的应用目录
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                rootDir = dir.getAbsolutePath();
            } else {
                rootDir = context.getCacheDir().getAbsolutePath();
            }
        } else {
            rootDir = context.getCacheDir().getAbsolutePath();
        }
        return rootDir;
    }

    /**
     * 读取文件内容
     */
    public static String readText(String fileName) {
        try {
            String result = null;
            // Checks the same internal files directory that openFileInput reads, so a missing file
            // returns null without an exception being logged.
            File file = new File(BaseApplication.getInstance().getFilesDir(), fileName);
            if (!file.exists()) {
                return null;
            }
            FileInputStream in = BaseApplication.getInstance().openFileInput(fileName);
            int length = in.available();
            MyLog.print("readText length:" + length);
            // An empty file also yields null. Since saveText stores null as an empty string, a
            // saved null reads back as null.
            if (length <= 0) {
                return null;
            }
            byte[] buffer = new byte[length];
            in.read(buffer);
            result = new String(buffer, StandardCharsets.UTF_8);
            in.close();
            return result;
        } catch (Exception e) {
            MyLog.printError(e);
        }
        return null;
    }

    /**
     * 读取独立存储的对象
     */
    public static <T> T restoreData(Class<T> clazz, long id) {
        // Same naming rule as saveData: id 42 with class User gives the file 42User.
        String fileName = id + clazz.getSimpleName();

        try {
            T t;
            File file = new File(BaseApplication.getInstance().getFilesDir(), fileName);
            if (!file.exists()) {
                return null;
            }
            FileInputStream in = BaseApplication.getInstance().openFileInput(fileName);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            Parcel parcel = Parcel.obtain();
            // The bytes come from Parcel.marshall in saveData. After unmarshall the position sits
            // at the end, so it is reset to 0 before readParcelable.
            parcel.unmarshall(buffer, 0, length);
            parcel.setDataPosition(0);
            t = (T) parcel.readParcelable(clazz.getClassLoader());
            in.close();
            return t;
        } catch (Exception e) {
            MyLog.printError(e);
        }
        return null;
    }

    /**
     * 数据存储
     */
    public static void saveData(Class clazz, Parcelable parcelable, long id) {
        try {
            // Different ids of one class go to separate files. Saving again with the same id and
            // class replaces the file, because MODE_PRIVATE truncates it.
            String fileName = id + clazz.getSimpleName();
            FileOutputStream fos = BaseApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fos);
            Parcel parcel = Parcel.obtain();
            // writeParcelable records the class name ahead of the fields, which lets restoreData
            // rebuild the object with clazz's class loader.
            parcel.writeParcelable(parcelable, 0);
            byte[] data = parcel.marshall();
            bufferedOutputStream.write(data);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

            fos.flush();
            fos.close();
        } catch (Exception e) {
            MyLog.printError(e);
        }
    }


    /**
     * 保存字符串文本
     */
    public static void saveText(String key, String currentData) {
        try {
            if (currentData == null) {
                currentData = "";
            }
            // The key is the file name in the internal files directory that readText reads from;
            // an existing file is replaced.
            FileOutputStream fos = BaseApplication.getInstance().openFileOutput(key, Context.MODE_PRIVATE);
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fos);
            bufferedOutputStream.write(currentData.getBytes(StandardCharsets.UTF_8));
            bufferedOutputStream.flush();
            bufferedOutputStream.close();

            fos.flush();
            fos.close();
        } catch (Exception e) {
            MyLog.printError(e);
        }
    }


}
