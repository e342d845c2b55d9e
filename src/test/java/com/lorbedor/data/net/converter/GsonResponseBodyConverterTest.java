/*
 * Feeds JSON strings straight into GsonResponseBodyConverter for a chosen target type and checks
 * what comes out. A successful envelope yields its data, lowercase or capitalised keys alike, and
 * AuthEntity is also accepted bare, without the envelope. A failed envelope or an unparsable body
 * throws APIException. Boolean and Void targets read only the success flag, and a ResponseBody
 * target gets the body passed through unread.
 */
package com.lorbedor.data.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.login.AuthEntity;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every answer of the API comes in the envelope {data, success, error_code, error_msg}; every call
 * reads its data through this converter and shows the server's error through APIException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GsonResponseBodyConverterTest {

    /**
     * The target type is given at run time, so one helper serves String, AuthEntity, Boolean, Void
     * and ResponseBody.
     */
    private static Object convert(Type type, String json) throws Exception {
        return new GsonResponseBodyConverter<Object>(new Gson(), type)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void aSuccessfulEnvelopeGivesItsData() throws Exception {
        assertEquals("abc", convert(String.class, "{\"data\":\"abc\",\"success\":true}"));
        // the capitalised keys some endpoints use
        assertEquals("xyz", convert(String.class, "{\"Data\":\"xyz\",\"Status\":true}"));
        // The nested data is mapped to AuthEntity, with account_id landing in curUserId.
        AuthEntity auth = (AuthEntity) convert(AuthEntity.class,
                "{\"data\":{\"access_token\":\"t1\",\"refresh_token\":\"r1\",\"account_id\":\"u1\"},\"success\":true}");
        assertEquals("t1", auth.access_token);
        assertEquals("u1", auth.curUserId);
        // the sign-in may also answer with the tokens themselves, out of the envelope
        AuthEntity direct = (AuthEntity) convert(AuthEntity.class, "{\"access_token\":\"t2\",\"account_id\":\"u2\"}");
        assertEquals("t2", direct.access_token);
    }

    @Test
    public void aFailedEnvelopeThrowsTheServersCodeMessageAndData() throws Exception {
        try {
            // The failure carries code, message and data, and all three must arrive on the
            // exception.
            convert(String.class, "{\"success\":false,\"error_code\":10101,\"error_msg\":\"token expired\",\"data\":\"d\"}");
            fail();
        } catch (APIException e) {
            assertEquals(10101, e.errorCode);
            assertEquals("token expired", e.errorMsg);
            assertEquals("d", e.data);
        }
    }

    @Test
    public void booleanAndVoidCallsAnswerWithTheSuccessFlag() throws Exception {
        // The data value is ignored: a Boolean call answers with the success flag itself.
        assertEquals(Boolean.TRUE, convert(Boolean.class, "{\"success\":true,\"data\":\"ignored\"}"));
        assertEquals(Boolean.TRUE, convert(Boolean.class, "{\"success\":true}"));
        // Void gives null on success but still throws when success is false.
        assertNull(convert(Void.class, "{\"success\":true}"));
        try {
            convert(Void.class, "{\"success\":false,\"error_code\":30003,\"error_msg\":\"gone\"}");
            fail();
        } catch (APIException e) {
            assertEquals(30003, e.errorCode);
        }
    }

    @Test
    public void anUnreadableAnswerIsAnApiExceptionToo() throws Exception {
        try {
            // A body that is not JSON is also turned into APIException, and its message is not
            // null.
            convert(String.class, "<html>502</html>");
            fail();
        } catch (APIException e) {
            assertTrue(e.getMessage() != null);
        }
    }

    @Test
    public void aRawBodyIsHandedOnUnread() throws Exception {
        ResponseBody body = ResponseBody.create(MediaType.parse("text/plain"), "file bytes");
        // A ResponseBody target gets the body back unread, so string() still returns the whole
        // text.
        Object converted = new GsonResponseBodyConverter<Object>(new Gson(), ResponseBody.class).convert(body);
        assertEquals("file bytes", ((ResponseBody) converted).string());
    }
}
