package com.lorbedor.data.net.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.net.qiniu.IQiniuService;

import java.util.List;

import localserver.SignedInApp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request with a body leaves the app through its own Retrofit (the converter list that
 * ApiServiceModule sets) and reaches the server stand-in, which answers from what it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonConverterFactoryTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    public void aBodyRequestIsSentAndAnsweredFromItsBody() {
        RequestBody files = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"files\":[{\"type\":2,\"ext\":\".png\"},{\"type\":3,\"ext\":\".pdf\"}]}");
        List<QiNiuInfo> grants = app.component.retrofit().create(IQiniuService.class)
                .getQiNiuTokenNew(app.component.globalEntity().getToken(), files).toBlocking().single();

        assertEquals(2, grants.size());
        assertEquals(2, grants.get(0).type);
        assertTrue(grants.get(0).key.endsWith(".png"));
        assertTrue(grants.get(1).key.endsWith(".pdf"));
    }
}
