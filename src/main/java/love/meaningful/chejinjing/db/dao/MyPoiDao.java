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
 * Room DAO for MyPoi rows, mostly scoped by userId and excluding some extType values.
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
     * Rewrites the key id itself; returns the number of rows changed, 0 if fromId is absent.
     */
    @Query("update MyPoi set id=:toId,millis=:millis where id = :fromId")
    int updateFields(long fromId, long toId,int millis);

    //获取所有数据
    @Query("SELECT * FROM MyPoi")
    List<MyPoi> getAll();


    /**
     * Only rows whose userId is the empty string are claimed; rows with NULL userId are not
     * touched.
     */
    @Query("update MyPoi set userId=:toId where userId = ''")
    int updateUserId(String toId);

    @Query("delete FROM MyPoi")
    int deleteAll();

    @Query("select id from MyPoi where extType=400")
    List<String> getRouteIds();

    /**
     * extType 400 and 500 rows are left out; getRouteIds reads the 400 rows separately.
     */
    @Query("SELECT * FROM MyPoi where userId=:userId and extType != 400 and extType != 500 order by millis desc")
    List<MyPoi> getDataList(String userId);

    /**
     * Also drops rows where lat or lng is exactly 0.
     */
    @Query("SELECT * FROM MyPoi where userId=:userId  and lat!=0 and lng!=0 and extType != 400 and extType != 500 order by millis desc")
    List<MyPoi> getMyPoiList(String userId);

    /**
     * If several rows share id and userId, the highest sort wins; null when none match.
     */
    @Query("select * from MyPoi where id=:id and userId=:userId order by sort desc limit 1")
    MyPoi getOneData(String id, String userId);
}
