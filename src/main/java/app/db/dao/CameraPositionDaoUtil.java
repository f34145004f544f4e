/*
 * Wraps the CameraPosition DAO of the AppDatabase, fetched through BaseApplication's instance on
 * every call, in static helpers. getDataList and getTagDataList run their query on the calling
 * thread and return the rows. The other methods put the query in a CallbackLoader's load(), built
 * with the caller's ResultCallback, and start it with execute(), so they return nothing
 * themselves. Only the two blocking getters log their arguments, and only while MyLog.isDebug is
 * set.
 */
package app.db.dao;

import java.util.List;

import app.async.CallbackLoader;
import app.async.ResultCallback;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.CameraPosition;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

/**
 * Description : CameraPosition工具类，实现保存到数据库操作
 */
public class CameraPositionDaoUtil {

    /**
     * load() returns the Integer from the DAO's deleteAll, which fixes the loader's type as
     * CallbackLoader<Integer>; the caller gets no value back from this method.
     */
    public static void deleteAll(final ResultCallback callback) {
        new CallbackLoader<Integer>(callback) {
            @Override
            public Integer load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().deleteAll();
            }
        }.execute();
    }

    /**
     * Blocking query over the box latMin..latMax by lngMin..lngMax, filtered by typeAppend. The
     * bounds and the array reach the DAO unchanged, so their meaning and order are set by the
     * DAO's query.
     */
    public static List<CameraPosition> getDataList(double latMin, double lngMin, double latMax, double lngMax, int[] typeAppend) {
        if (MyLog.isDebug) {
            MyLog.d("getDataList() called with: latMin = [" + latMin + "], lngMin = [" + lngMin + "], latMax = [" + latMax + "], " +
                    "lngMax = [" + lngMax + "], typeAppend = [" + typeAppend + "]");
        }
        return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getDataList(latMin, lngMin, latMax, lngMax, typeAppend);
    }

    /**
     * Runs the same DAO getDataList query as getDataList, but inside a CallbackLoader and with no
     * debug log; the arguments are final so the anonymous load() can capture them.
     */
    public static void loadDataList(final double latMin, final double lngMin, final double latMax, final double lngMax, ResultCallback callback, final int[] typeAppend) {
        new CallbackLoader<List<CameraPosition>>(callback) {
            @Override
            public List<CameraPosition> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getDataList(latMin, lngMin, latMax, lngMax, typeAppend);
            }
        }.execute();
    }

    public static void loadOneData(ResultCallback callback) {
        new CallbackLoader<CameraPosition>(callback) {
            @Override
            public CameraPosition load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getOneData();
            }
        }.execute();
    }

    public static void loadSearchList(final String keyword, ResultCallback callback) {
        new CallbackLoader<List<CameraPosition>>(callback) {
            @Override
            public List<CameraPosition> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getSearchList(keyword);
            }
        }.execute();
    }

    /**
     * Same as getDataList plus a tag argument passed to the DAO's getTagDataList; this also blocks
     * the calling thread.
     */
    public static List<CameraPosition> getTagDataList(double latMin, double lngMin, double latMax, double lngMax, int tag, int[] typeAppend) {
        if (MyLog.isDebug) {
            MyLog.d("getTagDataList() called with: latMin = [" + latMin + "], lngMin = [" + lngMin + "], latMax = [" + latMax + "], " +
                    "lngMax = [" + lngMax + "], tag = [" + tag + "], typeAppend = [" + typeAppend + "]");
        }
        return AppDatabase.getInstance(BaseApplication.getInstance()).cameraPositionDao().getTagDataList(latMin, lngMin, latMax, lngMax, tag, typeAppend);
    }
}
