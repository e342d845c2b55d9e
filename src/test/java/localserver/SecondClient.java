package localserver;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONObject;

/**
 * A second user of the stand-in (e.g. Bob) beside the app's signed-in one: his access token and his
 * own chat socket (the socket.io client the app uses), to write to the app's user and read what
 * reaches him live.
 */
public class SecondClient implements AutoCloseable {

    public final String accountId;
    public final String token = LocalServer.uuid();
    private final Socket mSocket;
    private final BlockingQueue<Object[]> mReceived = new LinkedBlockingQueue<>();

    public SecondClient(LocalServer server, String accountId) throws Exception {
        this.accountId = accountId;
        server.store.accessTokens.put(token, accountId);
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "token=" + token;
        mSocket = IO.socket(server.getHost(), options);
        BlockingQueue<String> connected = new LinkedBlockingQueue<>();
        mSocket.on(Socket.EVENT_CONNECT, args -> connected.add("connected"));
        for (String event : new String[]{"new message", "new group message"}) {
            mSocket.on(event, args -> mReceived.add(new Object[]{event, args[0]}));
        }
        mSocket.connect();
        if (connected.poll(10, TimeUnit.SECONDS) == null) {
            throw new IllegalStateException("the second client did not connect");
        }
    }

    /** Emits an event with its JSON payload and gives the server's acknowledgement. */
    public JSONObject emit(String event, String json) throws Exception {
        BlockingQueue<Object> answer = new LinkedBlockingQueue<>();
        mSocket.emit(event, new Object[]{new JSONObject(json)}, (Ack) args -> answer.add(args[0]));
        return (JSONObject) answer.poll(10, TimeUnit.SECONDS);
    }

    /**
     * The payload of the next message that reaches this user ("new message" or "new group
     * message"), or null; the app's main looper runs meanwhile.
     */
    public JSONObject next() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Object[] event = mReceived.poll(100, TimeUnit.MILLISECONDS);
            if (event != null) {
                return (JSONObject) event[1];
            }
            SignedInApp.idle();
        }
        return null;
    }

    @Override
    public void close() {
        mSocket.close();
    }
}
