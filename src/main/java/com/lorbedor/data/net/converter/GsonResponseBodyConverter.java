/*
 * Turns a Retrofit response body into the object a service method expects by unwrapping the
 * server's ApiModel envelope of success, error_code, error_msg and data. A few types are first
 * tried against the whole JSON; any other type is read as ApiModel of that type. Parse failures
 * and unsuccessful replies become an APIException that is also passed to CrashReportUtil, and the
 * body is closed once it has been read.
 */
package com.lorbedor.data.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.IsNull;
import com.lorbedor.data.model.net.ApiModel;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.upgrade.UpgradeInfo;
import com.lorbedor.data.util.CrashReportUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, Object> {

    private final Gson gson;
    /**
     * The declared result type of the service call, such as List<Company>; every branch in convert
     * depends on it.
     */
    private final Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        // A ResponseBody target is returned unread; this return sits outside the try, so the
        // finally does not close the body and the caller owns it.
        if(this.type == ResponseBody.class){
            return value;
        }
        try {
            // string() reads the whole stream once, so json is kept and reused for both parse
            // attempts.
            String json = value.string();
            //兼容各种返回格式
            if (type == AuthEntity.class ||
                    type == ThirdAuthEntity.class ||
                    type == UpgradeInfo.class ||
                    (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ApiModel.class)
                    ) {
                // Types that may arrive without the envelope are parsed as themselves first; the
                // result is kept only if it implements IsNull and isNull() is false, otherwise
                // control falls through to envelope parsing.
                Object obj = gson.getAdapter(TypeToken.get(type)).fromJson(json);
                if (obj != null && obj instanceof IsNull && !((IsNull) obj).isNull()) {
                    if (type == UpgradeInfo.class) {
                        // UpgradeInfo is accepted directly only when the raw text has no "Data"
                        // key; with one, it is read as an envelope instead.
                        if (!json.contains("\"Data\"")) {
                            return obj;
                        }
                    } else {
                        return obj;
                    }
                }
            }

            // Builds ApiModel<type> at runtime, e.g. List<Company> becomes
            // ApiModel<List<Company>>; Void and Boolean map to ApiModel<Object> because their data
            // is not used.
            Type parameterizedType = new ParameterizedType() {

                @Override
                public Type[] getActualTypeArguments() {
                    if (type == Void.class || type == Boolean.class) {
                        return new Type[]{Object.class};
                    } else {
                        return new Type[]{type};
                    }
                }

                @Override
                public Type getRawType() {
                    return ApiModel.class;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };

            TypeAdapter adapter = gson.getAdapter(TypeToken.get(parameterizedType));

            ApiModel obj = null;
            // A parse exception is only printed here; the null check below turns it, or a JSON
            // null, into an APIException.
            try {
                obj = (ApiModel) adapter.fromJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (obj == null) {
                APIException e = new APIException("数据转换出错");
                CrashReportUtil.postCatchedException(e);
                throw e;
            }

            // Boolean results are taken from the success flag rather than from data; because false
            // throws below, a returned Boolean is always true.
            if (type == Boolean.class) {
                obj.data = obj.success;
            }

            // A successful Void call yields null; any unsuccessful reply throws with the server's
            // code, message and data.
            if (obj.success && type == Void.class) {
                return null;
            } else if (!obj.success) {
                APIException e = new APIException(obj.error_code, obj.error_msg, obj.data);
                CrashReportUtil.postCatchedException(e);
                throw e;
            }

            return obj.data;
        } finally {
            // Runs on every path after the try is entered, including thrown exceptions, so the
            // body read above is always released.
            value.close();
        }
    }
}
