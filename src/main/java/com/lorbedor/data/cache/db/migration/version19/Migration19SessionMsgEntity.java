/*
 * Configures a DeleteTableMigration on SessionMsgEntity, passing the condition sendStatus = 0 to
 * its inherited where method.
 */
package com.lorbedor.data.cache.db.migration.version19;

import com.lorbedor.data.cache.db.migration.DeleteTableMigration;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity_Table;

public class Migration19SessionMsgEntity extends DeleteTableMigration<SessionMsgEntity> {
    public Migration19SessionMsgEntity() {
        super(SessionMsgEntity.class);
    }

    @Override
    public void onPreMigrate() {
        // The condition is supplied within this same onPreMigrate call, after the inherited
        // pre-migration step has run.
        super.onPreMigrate();
        where(SessionMsgEntity_Table.sendStatus.eq(0));
    }
}
