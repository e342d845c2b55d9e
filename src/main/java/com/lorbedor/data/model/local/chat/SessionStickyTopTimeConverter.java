/*
 * Stores a sticky-top entry as text for DBFlow: only a pinned entry with a non-empty time is
 * saved, as that time string.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.converter.TypeConverter;

//聊天界面置顶类型自定义数据库字段类型
public class SessionStickyTopTimeConverter extends TypeConverter<String,SessionMsgTopEntity> {

    @Override
    public String getDBValue(SessionMsgTopEntity model) {

        return model.isTop && !TextUtils.isEmpty(model.time) ? model.time : null;
    }

    @Override
    public SessionMsgTopEntity getModelValue(String data) {

        // A NULL or empty column value reads back as no entry; any other string rebuilds one from
        // the time.
        return !TextUtils.isEmpty(data) ? new SessionMsgTopEntity(data) : null;
    }
}
