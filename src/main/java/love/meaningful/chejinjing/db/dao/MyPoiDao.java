/*
 * Declares Room access to the MyPoi table. It offers insert that replaces on conflict, entity
 * update and delete, bulk field rewrites, and per-route listings in two sort orders.
 */
package love.meaningful.chejinjing.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import love.meaningful.chejinjing.db.entity.MyPoi;

/**
 * Room DAO for MyPoi rows, mostly scoped by routeId.
 */
@Dao
public interface MyPoiDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(MyPoi... myPois);

    @Update
    int update(MyPoi... myPois);

    @Delete
    int delete(MyPoi myPoi);

    /**
     * Moves every row whose serverId equals the argument to the new coordinates and returns how
     * many rows changed, 0 when none match.
     */
    @Query("update MyPoi set latitude=:latitude, longitude=:longitude where serverId=:serverId")
    int updateFields(double latitude, double longitude, int serverId);

    //获取所有数据
    @Query("SELECT * FROM MyPoi")
    List<MyPoi> getAll();


    /**
     * There is no WHERE clause, so every row in the table gets the same userId.
     */
    @Query("update MyPoi set userId=:toId")
    int updateUserId(String toId);

    @Query("delete FROM MyPoi")
    int deleteAll();

    @Query("SELECT distinct routeId FROM MyPoi")
    List<String> getRouteIds();

    /**
     * Rows with the largest times come first, then ascending indexOrder, with the newest millis as
     * the last tiebreak.
     */
    @Query("SELECT * FROM MyPoi where routeId=:routeId order by times desc, indexOrder asc, millis desc")
    List<MyPoi> getDataList(String routeId);

    /**
     * Uses the same order as getDataList, but rows are first grouped by pointKind, highest first.
     */
    @Query("SELECT * FROM MyPoi where routeId=:routeId order by pointKind desc, times desc, indexOrder asc, millis desc")
    List<MyPoi> getMyPoiList(String routeId);

    /**
     * If several rows share poiId and routeId, the highest _id wins; null when none match.
     */
    @Query("SELECT * FROM MyPoi where poiId=:poiId and routeId=:routeId order by _id desc limit 1")
    MyPoi getOneData(String poiId, String routeId);
}
