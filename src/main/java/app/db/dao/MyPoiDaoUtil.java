/*
 * Static helpers over the MyPoi DAO of AppDatabase. The writes (delete, insert, insertList,
 * update, updateUserId) are handed as Runnables to AsyncLoader's executor and return at once, with
 * no result or completion signal for the caller. The reads either run directly on the calling
 * thread (getDataList) or go through a CallbackLoader built with the caller's ResultCallback.
 */
package app.db.dao;

import java.util.List;

import app.async.AsyncLoader;
import app.async.CallbackLoader;
import app.async.ResultCallback;
import love.meaningful.chejinjing.db.AppDatabase;
import love.meaningful.chejinjing.db.entity.MyPoi;
import love.meaningful.impl.BaseApplication;
import love.meaningful.impl.utils.MyLog;

/**
 * Description : MyPoi工具类，实现保存到数据库操作
 */
public class MyPoiDaoUtil {

    /**
     * The poi is captured by reference, so any change made to the object before the task runs is
     * what the DAO delete sees.
     */
    public static void delete(final MyPoi poi) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().delete(poi);
            }
        });
    }

    /**
     * Blocking version of loadDataList: it issues the same getDataList query, but on the calling
     * thread.
     */
    public static List<MyPoi> getDataList(String userId) {
        return AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().getDataList(userId);
    }

    public static void loadDataList(final String userId, ResultCallback callback) {
        new CallbackLoader<List<MyPoi>>(callback) {
            @Override
            public List<MyPoi> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().getDataList(userId);
            }
        }.execute();
    }

    /**
     * Differs from loadDataList only by calling the DAO's getMyPoiList; how the two queries differ
     * is set in the DAO.
     */
    public static void loadMyPoiList(final String userId, ResultCallback callback) {
        new CallbackLoader<List<MyPoi>>(callback) {
            @Override
            public List<MyPoi> load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().getMyPoiList(userId);
            }
        }.execute();
    }

    /**
     * Looks up a single MyPoi by the pair userId and poiName; load() returns whatever the DAO's
     * getOneData gives for that pair.
     */
    public static void loadOneData(final String userId, final String poiName, ResultCallback callback) {
        new CallbackLoader<MyPoi>(callback) {
            @Override
            public MyPoi load() {
                return AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().getOneData(userId, poiName);
            }
        }.execute();
    }

    public static void insert(final MyPoi poi) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().insert(poi);
            }
        });
    }

    /**
     * A null list is skipped silently and an empty one does nothing. Each element is inserted by
     * its own DAO call within one task, so if one insert throws, the elements after it are not
     * inserted. The size is read once, before the loop.
     */
    public static void insertList(final List<MyPoi> poiList) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (poiList != null) {
                    int size = poiList.size();
                    for (int i = 0; i < size; i++) {
                        MyPoi poi = poiList.get(i);
                        AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().insert(poi);
                        if (MyLog.isDebug) {
                            MyLog.print("MyPoi insertList bean:" + poi);
                        }
                    }
                }
            }
        });
    }

    public static void update(final MyPoi poi) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().update(poi);
            }
        });
    }

    /**
     * Only the new userId is passed in; which rows get it is decided by the DAO's updateUserId
     * query.
     */
    public static void updateUserId(final String userId) {
        AsyncLoader.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(BaseApplication.getInstance()).myPoiDao().updateUserId(userId);
            }
        });
    }
}
