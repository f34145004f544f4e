/*
 * Declares the Room operations on the CameraPosition table. Inserts replace on conflict; updates
 * and deletes take an entity. Queries cover the newest row, a name search, rows by ext, and rows
 * inside a latitude/longitude box filtered by type.
 */
package love.meaningful.chejinjing.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import love.meaningful.chejinjing.db.entity.CameraPosition;

@Dao
public interface CameraPositionDao {
    /**
     * REPLACE removes a conflicting row and writes the new one, and the array holds one row id per
     * argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(CameraPosition... data);

    @Update
    int update(CameraPosition... data);

    @Delete
    int delete(CameraPosition data);


    @Query("SELECT * FROM CameraPosition")
    List<CameraPosition> getAll();

    /**
     * The newest row is chosen by millis, with the larger index breaking ties, and the result is
     * null on an empty table.
     */
    @Query("SELECT * FROM CameraPosition order by millis desc,`index` desc limit 1")
    CameraPosition getOneData();

    /**
     * The argument is wrapped in % on both sides, so any name containing it matches, and % or _
     * inside it still act as wildcards.
     */
    @Query("SELECT * FROM CameraPosition where name like '%'||:name||'%' order by millis desc")
    List<CameraPosition> getSearchList(String name);

    @Query("delete FROM CameraPosition")
    int deleteAll();

    @Query("delete FROM CameraPosition where ext=:extId")
    int deleteByExtId(String extId);

    @Query("SELECT * FROM CameraPosition where ext=:extId order by _id desc")
    List<CameraPosition> getFindExtList(String extId);

    //小地图拖动查询
    @Query("SELECT * FROM CameraPosition where lat>:minLat and lng>:minLng and lat<:maxLat and lng<:maxLng and type in (:type)")
    List<CameraPosition> getDataList(double minLat, double minLng, double maxLat, double maxLng, int[] type);
    /**
     * Uses the same strict box as the query above, but also requires an exact tag.
     */
    @Query("SELECT * FROM CameraPosition where lat>:minLat and lng>:minLng and lat<:maxLat and lng<:maxLng and tag=:tag and type in (:type)")
    List<CameraPosition> getTagDataList(double minLat, double minLng, double maxLat, double maxLng, int tag, int[] type);
}
