/*
 * DBFlow converter that stores MsgCardExtra as a JSON string column with Gson. A null extra
 * becomes a null column, and null or empty text reads back as null rather than as an object.
 */
package com.lorbedor.data.model.local.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;

public class MsgCardExtraConverter extends TypeConverter<String, MsgCardExtra> {

    @Override
    public String getDBValue(MsgCardExtra model) {
        return model!=null? new Gson().toJson(model):null;
    }

    @Override
    public MsgCardExtra getModelValue(String data) {
        return !TextUtils.isEmpty(data)?  new Gson().fromJson(data, MsgCardExtra.class) : null;
    }
}
