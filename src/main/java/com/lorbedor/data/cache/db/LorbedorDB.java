/*
 * Holds the database's schema version and name, and registers the migrations that carry an older
 * database up to that version. Each migration is keyed by the version it produces. addMigrations
 * has to run on the DatabaseDefinition before the database opens, so that DBFlow can apply every
 * entry above the stored version and up to VERSION. Versions without an entry, such as 26 or 43,
 * have no migration registered here.
 */
package com.lorbedor.data.cache.db;

import com.lorbedor.data.cache.db.migration.Migration37Company;
import com.lorbedor.data.cache.db.migration.Migration39Company;
import com.lorbedor.data.cache.db.migration.Migration40CompanyLicenseVersion;
import com.lorbedor.data.cache.db.migration.Migration41Company;
import com.lorbedor.data.cache.db.migration.Migration42MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version11.Migration11Session;
import com.lorbedor.data.cache.db.migration.version12.Migration12SessionEntity;
import com.lorbedor.data.cache.db.migration.version12.Migration12SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version13.Migration13MsgRefer;
import com.lorbedor.data.cache.db.migration.version14.Migration14SessionInnerMsgEntity;
import com.lorbedor.data.cache.db.migration.version15.Migration15CurUser;
import com.lorbedor.data.cache.db.migration.version16.Migration16MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version17.Migration17SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version18.Migration18MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version19.Migration19MsgEntity;
import com.lorbedor.data.cache.db.migration.version19.Migration19Session;
import com.lorbedor.data.cache.db.migration.version19.Migration19SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version20.Migration20MsgFileEntity;
import com.lorbedor.data.cache.db.migration.version21.Migration21MsgLocation;
import com.lorbedor.data.cache.db.migration.version22.Migration22MsgCard;
import com.lorbedor.data.cache.db.migration.version23.Migration23Session;
import com.lorbedor.data.cache.db.migration.version24.Migration24SessionInnerMsgEntity;
import com.lorbedor.data.cache.db.migration.version25.Migration25SessionInnerMsgEntity;
import com.lorbedor.data.cache.db.migration.version25.Migration25SessionMsgEntity;
import com.lorbedor.data.cache.db.migration.version27.Migration27Company;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public class LorbedorDB {
    /**
     * Upgrades run only the registered migrations above the stored version and not above this
     * value. A database stored at 41 therefore gets Migration42MsgFileEntity and nothing else, and
     * a migration registered above 43 would never run.
     */
    public static final int VERSION = 43;

    public static final String DB_NAME = "Lorbedor_new";

    /**
     * Registers each schema migration at the version it brings the database to, so that a database
     * older than VERSION is upgraded through them; called once, before the database is first opened.
     */
    public static void addMigrations(DatabaseDefinition database) {
        // The first argument is the version the migration brings the schema to. Example: a
        // database stored at 18 runs the three version-19 entries, then 20 through 25, then 27, 37
        // and 39 to 42.
        database.addMigration(11, new Migration11Session());
        database.addMigration(12, new Migration12SessionEntity());
        // This is a second entry for 12. Entries that share a version keep the order they are
        // added in, so this one follows Migration12SessionEntity.
        database.addMigration(12, new Migration12SessionMsgEntity());
        database.addMigration(13, new Migration13MsgRefer());
        database.addMigration(14, new Migration14SessionInnerMsgEntity());
        database.addMigration(15, new Migration15CurUser());
        database.addMigration(16, new Migration16MsgFileEntity());
        database.addMigration(17, new Migration17SessionMsgEntity());
        database.addMigration(18, new Migration18MsgFileEntity());
        database.addMigration(19, new Migration19MsgEntity());
        database.addMigration(19, new Migration19Session());
        database.addMigration(19, new Migration19SessionMsgEntity());
        database.addMigration(20, new Migration20MsgFileEntity());
        database.addMigration(21, new Migration21MsgLocation());
        database.addMigration(22, new Migration22MsgCard());
        database.addMigration(23, new Migration23Session());
        database.addMigration(24, new Migration24SessionInnerMsgEntity());
        database.addMigration(25, new Migration25SessionInnerMsgEntity());
        database.addMigration(25, new Migration25SessionMsgEntity());
        // Nothing is registered for 26, for 28 to 36, or for 38, so passing through those versions
        // makes no schema change from this list.
        database.addMigration(27, new Migration27Company());
        database.addMigration(37, new Migration37Company());
        database.addMigration(39, new Migration39Company());
        database.addMigration(40, new Migration40CompanyLicenseVersion());
        database.addMigration(41, new Migration41Company());
        database.addMigration(42, new Migration42MsgFileEntity());
    }
}
