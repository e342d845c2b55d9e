/*
 * Checks the order MessageFactory.error applies for its messages. A non-empty server message from
 * an APIException comes first. For a connection failure, the exception's own message comes next,
 * and R.string.no_network otherwise. Everything else gets the fallback passed in, or an empty
 * string when that is null. A real ResUtilImpl on the Robolectric application resolves the string
 * resources.
 */
package com.lorbedor.presentation.util.error;

import static org.junit.Assert.assertEquals;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.res.ResUtilImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.SocketTimeoutException;

/**
 * Every screen's error message (showError) comes from MessageFactory: the server's own message
 * first, the no-network text for connection failures, else the screen's fallback text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageFactoryTest {

    /**
     * Built on the real application, so R.string.no_network resolves to the real text that the
     * assertions compare.
     */
    private final IResUtil res = new ResUtilImpl(RuntimeEnvironment.getApplication());

    @Test
    public void serverMessageWinsOverFallback() {
        assertEquals("Worksheet is locked", MessageFactory.error(res, new APIException(1, "Worksheet is locked", null), "Save failed"));
    }

    @Test
    public void serverErrorWithoutMessageShowsFallback() {
        // An empty server message counts as none, so the fallback is shown.
        assertEquals("Save failed", MessageFactory.error(res, new APIException(1, "", null), "Save failed"));
        // The exception's own message "boom" is not used, and a null fallback gives an empty
        // string rather than null.
        assertEquals("", MessageFactory.error(res, new IllegalStateException("boom"), null));
    }

    @Test
    public void connectionFailuresShowNoNetwork() {
        String noNetwork = res.getString(R.string.no_network);
        // A socket timeout counts as a connection failure.
        assertEquals(noNetwork, MessageFactory.error(res, new SocketTimeoutException(), "Save failed"));
        assertEquals(noNetwork, MessageFactory.error(res, new NetworkConnectionException(), "Save failed"));
        // A connection exception that has its own message shows that message instead of the
        // no-network text.
        assertEquals("Offline", MessageFactory.error(res, new NetworkConnectionException("Offline"), "Save failed"));
    }
}
