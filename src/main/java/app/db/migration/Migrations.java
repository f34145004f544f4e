/*
 * Holds the Room Migration objects for schema steps 2→3, 3→4 and 4→5; each one only adds columns
 * or indexes to existing tables. Room picks a migration by its start and end versions, so the
 * order of declaration here does not matter, and an upgrade from 2 to 5 runs all three in turn.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/*** 数据库升级迁移类 */
public class Migrations {

    /**
     数据库版本升级 Version 3->4
     */
    public static final Migration migration_3_4 = new Migration(3, 4) {
        // SQLite only accepts a NOT NULL added column if it has a default; the 0 also fills every
        // existing row. IF NOT EXISTS lets the index statement run safely even when the index is
        // already there.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //CameraPosition
            //增加type字段和索引
            database.execSQL("ALTER TABLE CameraPosition ADD COLUMN type INTEGER NOT NULL default 0");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_type` ON `CameraPosition` (`type`)");
        }
    };

    /**
     数据库版本升级 Version 2->3
     */
    public static final Migration migration_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //CameraPosition
            //增加tag字段和索引
            database.execSQL("ALTER TABLE CameraPosition ADD COLUMN tag INTEGER NOT NULL default 0");
            // passPois is nullable TEXT with no default, so existing rows get NULL; tag, like
            // type, is NOT NULL with 0.
            database.execSQL("ALTER TABLE CameraPosition ADD COLUMN passPois TEXT");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CameraPosition_tag` ON `CameraPosition` (`tag`)");
        }
    };

    /**
     数据库版本升级 Version 4->5
     */
    public static final Migration migration_4_5 = new Migration(4, 5) {
        // Both new columns are nullable TEXT with no default and no index, so existing
        // CameraPosition and RouteBean rows get NULL.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //CameraPosition
            //增加字段text
            database.execSQL("ALTER TABLE CameraPosition ADD COLUMN text TEXT");
            //RouteBean
            //增加字段title
            database.execSQL("ALTER TABLE RouteBean ADD COLUMN title TEXT");
        }
    };

}
