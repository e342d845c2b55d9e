package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.junit.After;
import org.junit.Before;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The local server through real HTTP, with the app's request shapes: the query fields that
 * ApiServiceModule's interceptor adds, url-encoded forms with "version", the account and password
 * encrypted as LoginPresenter does, answers in the envelope that GsonResponseBodyConverter reads.
 */
public class LocalServerTest {

    private static final String SUFFIX = "format=json&account=true&version=1.0&appSource=0";

    private LocalServer mServer;
    private final HttpClient mClient = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        mServer = new LocalServer(0, "stubs/server/seed.json").start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(mServer.getHost() + "/api/" + path + "?" + SUFFIX))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form + "&version=1.0")).build();
        return new JsonParser().parse(mClient.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private JsonObject get(String path, String query) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(mServer.getHost() + "/api/" + path + "?" + query + "&" + SUFFIX)).build();
        return new JsonParser().parse(mClient.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    private String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(mServer.getPublicKey()))));
        return URLEncoder.encode(Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))), "UTF-8");
    }

    private JsonObject login(String account, String password) throws Exception {
        return post("oauth2/access_token", "app_key=k&app_secret=s&grant_type=password&username=" + encrypt(account)
                + "&password=" + encrypt(password) + "&device_info=test");
    }

    @Test
    public void signedInUserCreatesATaskAndFindsItInTheList() throws Exception {
        JsonObject auth = login("ann@example.test", "ann-pass-1");
        assertTrue(auth.get("success").getAsBoolean());
        String token = auth.getAsJsonObject("data").get("access_token").getAsString();

        JsonObject me = get("v1/passport/get_passport_detail", "access_token=" + token).getAsJsonObject("data");
        assertEquals("a0000001", me.get("account_id").getAsString());
        assertFalse(me.has("password"));
        JsonObject card = get("v1/company/get_project_list", "access_token=" + token).getAsJsonArray("data").get(0)
                .getAsJsonObject().getAsJsonObject("project_card");
        assertEquals("Example Works", card.get("company_name").getAsString());
        assertEquals("", card.get("department").getAsString());

        String projectId = post("v1/task/create_folder", "access_token=" + token + "&project_id=c0000001&folder_name=Launch"
                + "&type=0").getAsJsonObject("data").get("folder_id").getAsString();
        JsonObject created = post("v1/task/add_task", "access_token=" + token + "&project_id=c0000001&folder_id=" + projectId
                + "&task_name=Write+the+plan&charger_id=a0000002&color=0&notice=false").getAsJsonObject("data");
        String taskId = created.get("task_id").getAsString();

        JsonArray tasks = get("v1/task/get_task_list", "access_token=" + token
                + "&project_id=all&pagesize=20&pageindex=1&status=0").getAsJsonArray("data");
        assertEquals(1, tasks.size());
        assertEquals(taskId, tasks.get(0).getAsJsonObject().get("task_id").getAsString());
        assertEquals("Write the plan", tasks.get(0).getAsJsonObject().get("task_name").getAsString());
        assertEquals("Bob Wu", tasks.get(0).getAsJsonObject().getAsJsonObject("charge_user").get("fullname").getAsString());
        assertEquals("Launch", tasks.get(0).getAsJsonObject().getAsJsonObject("folder").get("folder_name").getAsString());

        String bobToken = login("bob@example.test", "bob-pass-2").getAsJsonObject("data").get("access_token").getAsString();
        assertEquals(1, get("v1/task/get_task_list", "access_token=" + bobToken + "&project_id=all&status=0")
                .getAsJsonArray("data").size());
        post("v1/task/update_task_status", "access_token=" + bobToken + "&task_id=" + taskId + "&status=1");
        assertEquals(0, get("v1/task/get_task_list", "access_token=" + token + "&project_id=all&status=0")
                .getAsJsonArray("data").size());
    }

    @Test
    public void loginRefusalsAndTokenRefresh() throws Exception {
        assertEquals(10001, login("nobody@example.test", "x").get("error_code").getAsInt());
        assertEquals(10002, login("ann@example.test", "wrong").get("error_code").getAsInt());

        assertEquals(10101, get("v1/task/get_task_list", "access_token=unknown").get("error_code").getAsInt());

        JsonObject auth = login("ann@example.test", "ann-pass-1").getAsJsonObject("data");
        JsonObject refreshed = post("oauth2/access_token", "app_key=k&app_secret=s&grant_type=refresh_token&refresh_token="
                + auth.get("refresh_token").getAsString() + "&device_info=test");
        String newToken = refreshed.getAsJsonObject("data").get("access_token").getAsString();
        assertTrue(get("v1/passport/get_passport_detail", "access_token=" + newToken).get("success").getAsBoolean());
        assertEquals(10105, post("oauth2/access_token", "grant_type=refresh_token&refresh_token="
                + auth.get("refresh_token").getAsString()).get("error_code").getAsInt());

        post("v1/passport/update_passport_pwd", "access_token=" + newToken + "&old_password=" + encrypt("ann-pass-1")
                + "&password=" + encrypt("ann-pass-9") + "&confirm_password=" + encrypt("ann-pass-9"));
        assertEquals(10002, login("ann@example.test", "ann-pass-1").get("error_code").getAsInt());
        assertTrue(login("ann@example.test", "ann-pass-9").get("success").getAsBoolean());
    }

    @Test
    public void privateDeploymentInfoNamesThisServer() throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(mServer.getHost() + "/wwwapi/private/getApiInfo")).build();
        JsonObject data = new JsonParser().parse(mClient.send(request, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(mServer.getHost(), data.get("host").getAsString());
        assertEquals(mServer.getHost() + "/file/lorbedor/upload", data.get("uploadUrl").getAsString());
    }

    private Socket connect(String token) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "token=" + token;
        return IO.socket(mServer.getHost(), options);
    }

    private String token(String account, String password) throws Exception {
        return login(account, password).getAsJsonObject("data").get("access_token").getAsString();
    }

    @Test
    public void aChatMessageReachesTheOtherMemberAndStaysInTheHistory() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        BlockingQueue<Object> annEvents = new ArrayBlockingQueue<>(10);
        BlockingQueue<Object> bobEvents = new ArrayBlockingQueue<>(10);
        Socket annSocket = connect(ann);
        Socket bobSocket = connect(bob);
        bobSocket.on("new message", args -> bobEvents.add(args[0]));
        annSocket.on(Socket.EVENT_CONNECT, args -> annEvents.add("connected"));
        bobSocket.on(Socket.EVENT_CONNECT, args -> bobEvents.add("connected"));
        annSocket.connect();
        bobSocket.connect();
        try {
            assertEquals("connected", annEvents.poll(10, TimeUnit.SECONDS));
            assertEquals("connected", bobEvents.poll(10, TimeUnit.SECONDS));
            JSONObject message = new JSONObject("{\"waitingid\":\"w1\",\"to\":\"a0000002\",\"type\":1,\"msg\":{\"con\":\"hello Bob\"}}");
            annSocket.emit("send message", new Object[]{message}, (Ack) args -> annEvents.add(args[0]));

            JSONObject ack = (JSONObject) annEvents.poll(10, TimeUnit.SECONDS);
            JSONObject received = (JSONObject) bobEvents.poll(10, TimeUnit.SECONDS);
            assertEquals(ack.getString("id"), received.getString("id"));
            assertEquals("a0000001", received.getString("from"));
            assertEquals("hello Bob", received.getJSONObject("msg").getString("con"));

            JsonArray history = get("v1/webchat/get_user_or_group_message", "access_token=" + bob
                    + "&type=1&account_id=a0000001&pageindex=1&pagesize=20").getAsJsonArray("data");
            assertEquals(1, history.size());
            assertEquals(ack.getString("id"), history.get(0).getAsJsonObject().get("id").getAsString());
            JsonObject session = get("v1/webchat/get_chat_list", "access_token=" + bob).getAsJsonArray("data")
                    .get(0).getAsJsonObject();
            assertEquals("a0000001", session.get("id").getAsString());
            assertEquals(1, session.get("count").getAsInt());
            assertEquals(1, get("v1/webchat/get_chat_un_read_count", "access_token=" + bob).getAsJsonObject("data")
                    .get("num").getAsInt());
            JsonArray common = get("v1/user/get_metioned_users", "access_token=" + bob).getAsJsonArray("data");
            assertEquals(1, common.size());
            assertEquals("Ann Lee", common.get(0).getAsJsonObject().get("fullname").getAsString());
        } finally {
            annSocket.close();
            bobSocket.close();
        }
    }

    @Test
    public void anUnknownTokenIsRefusedBySocket() throws Exception {
        BlockingQueue<Object> events = new ArrayBlockingQueue<>(10);
        Socket socket = connect("unknown");
        socket.on(Socket.EVENT_ERROR, args -> events.add("refused"));
        socket.on(Socket.EVENT_CONNECT, args -> events.add("connected"));
        socket.connect();
        try {
            assertEquals("refused", events.poll(10, TimeUnit.SECONDS));
        } finally {
            socket.close();
        }
    }

    @Test
    public void aFriendRequestAcceptedMakesBothFriends() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        assertEquals(1, post("v1/user/add_friend", "access_token=" + ann + "&account_id=a0000002&reason=hi")
                .getAsJsonObject("data").get("type").getAsInt());
        JsonObject request = get("v1/user/get_new_friends", "access_token=" + bob).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("a0000001", request.get("account_id").getAsString());
        assertEquals(0, request.get("friend_status").getAsInt());

        post("v1/user/update_friend_status", "access_token=" + bob + "&account_id=a0000001&friend_status=1");
        JsonArray friends = get("v1/user/get_my_friends", "access_token=" + ann).getAsJsonObject("data").getAsJsonArray("accounts");
        assertEquals("a0000002", friends.get(0).getAsJsonObject().get("account_id").getAsString());
        assertEquals(2, get("v1/user/get_project_users", "access_token=" + ann + "&project_id=c0000001")
                .getAsJsonObject("data").getAsJsonArray("accounts").size());
    }

    @Test
    public void aCalendarEventIsFoundByItsMembersInItsDays() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        String id = post("v1/calendar/create_event", "access_token=" + ann + "&name=Review&begin_date=2026-12-20+10%3A00"
                + "&end_date=2026-12-20+11%3A00&is_all_day_event=false&member_ids=a0000002&remind_time=15")
                .getAsJsonObject("data").get("event_id").getAsString();

        JsonArray days = get("v2/calendar/get_events_by_conditions", "access_token=" + bob
                + "&begin_date=2026-12-01&end_date=2026-12-31&event_category_types=0").getAsJsonArray("data");
        assertEquals("2026-12-20", days.get(0).getAsJsonObject().get("date").getAsString());
        assertEquals(id, days.get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject().get("event_id").getAsString());
        assertEquals(0, get("v1/calendar/get_events_by_conditions", "access_token=" + bob
                + "&begin_date=2027-01-01&end_date=2027-01-31").getAsJsonArray("data").size());

        assertEquals(id, get("v1/calendar/get_unconfirmed_events", "access_token=" + bob + "&page_index=1&page_size=20")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("event_id").getAsString());
        assertEquals(0, get("v1/calendar/get_unconfirmed_events", "access_token=" + ann).getAsJsonArray("data").size());
        post("v1/calendar/confirm_event_invitation", "access_token=" + bob + "&event_id=" + id);
        assertEquals(0, get("v1/calendar/get_unconfirmed_events", "access_token=" + bob).getAsJsonArray("data").size());
    }

    @Test
    public void aPostAndItsReplyReachTheCompany() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        String postId = post("v1/post/send_post", "access_token=" + ann + "&project_ids=c0000001&post_msg=Launch+day&post_type=0")
                .getAsJsonObject("data").get("postId").getAsString();
        post("v1/post/add_post_reply", "access_token=" + bob + "&post_id=" + postId + "&comment=Great&post_type=0");
        post("v1/post/update_like_or_cancel_like_post", "access_token=" + bob + "&post_id=" + postId + "&is_like=true");

        JsonObject seen = get("v1/post/get_all_posts", "access_token=" + bob + "&project_id=c0000001&pagesize=10")
                .getAsJsonObject("data").getAsJsonArray("posts").get(0).getAsJsonObject();
        assertEquals("Launch day", seen.get("content").getAsString());
        assertEquals(1, seen.get("replyCount").getAsInt());
        assertTrue(seen.get("isLike").getAsBoolean());
        JsonObject reply = get("v1/post/get_post_reply", "access_token=" + ann + "&post_id=" + postId)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Great", reply.get("reply_message").getAsString());
        post("v1/post/delete_post_reply", "access_token=" + bob + "&post_id=" + postId + "&comment_id=" + reply.get("reply_id").getAsString());
        assertEquals(0, get("v1/post/get_post_reply", "access_token=" + ann + "&post_id=" + postId).getAsJsonArray("data").size());
    }

    @Test
    public void anUploadedFileIsServedBack() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        JsonObject grant = get("v1/qiniu/get_qiniu_token", "access_token=" + ann + "&type=1").getAsJsonArray("data").get(0).getAsJsonObject();
        String boundary = "b0undary";
        String form = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"token\"\r\n\r\n" + grant.get("token").getAsString()
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"key\"\r\n\r\n" + grant.get("key").getAsString()
                + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.txt\"\r\n\r\nplan text"
                + "\r\n--" + boundary + "--\r\n";
        HttpResponse<String> uploaded = mClient.send(HttpRequest.newBuilder(URI.create(mServer.getHost() + "/file/lorbedor/upload"))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, uploaded.statusCode());
        assertEquals("plan text", mClient.send(HttpRequest.newBuilder(URI.create(grant.get("url").getAsString())).build(),
                HttpResponse.BodyHandlers.ofString()).body());
    }

    @Test
    public void aCreatedAppIsOnTheHomeOfItsCompany() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        String appId = post("v1/apk/create_app", "access_token=" + ann + "&project_id=c0000001&app_name=Orders&icon=cart&icon_color=%23ff0000")
                .getAsJsonObject("data").get("appId").getAsString();
        post("v1/apk/mark_app", "access_token=" + bob + "&app_id=" + appId + "&mark=true&project_id=c0000001");

        JsonObject home = get("v1/apk/get_home_apps", "access_token=" + bob).getAsJsonObject("data");
        JsonObject company = home.getAsJsonArray("validProject").get(0).getAsJsonObject();
        assertEquals("c0000001", company.get("projectId").getAsString());
        JsonArray projectApps = company.getAsJsonArray("projectApps");
        assertEquals("Orders", projectApps.get(projectApps.size() - 1).getAsJsonObject().get("name").getAsString());
        assertEquals(appId, home.getAsJsonArray("markedApps").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(0, get("v1/apk/get_home_apps", "access_token=" + ann).getAsJsonObject("data")
                .getAsJsonArray("markedApps").size());

        JsonObject companyHome = get("v1/apk/get_home_app_v2_by_project", "access_token=" + bob + "&project_id=c0000001")
                .getAsJsonObject("data");
        JsonArray apps = companyHome.getAsJsonArray("apps");
        assertEquals(appId, apps.get(apps.size() - 1).getAsJsonObject().get("id").getAsString());
        assertEquals(1, companyHome.getAsJsonArray("markedApps").size());
        assertEquals(0, get("v1/apk/get_home_app_v2_by_project", "access_token=" + bob + "&project_id=")
                .getAsJsonObject("data").getAsJsonArray("apps").size());
    }

    @Test
    public void aGroupMessageReachesTheGroupMembers() throws Exception {
        String ann = token("ann@example.test", "ann-pass-1");
        String bob = token("bob@example.test", "bob-pass-2");
        String groupId = post("v1/group/create_discussion_group", "access_token=" + ann + "&account_ids=a0000002")
                .getAsJsonObject("data").get("groupId").getAsString();
        assertEquals(2, get("v1/group/get_group_members", "access_token=" + bob + "&group_id=" + groupId)
                .getAsJsonArray("data").size());
        BlockingQueue<Object> bobEvents = new ArrayBlockingQueue<>(10);
        Socket annSocket = connect(ann);
        Socket bobSocket = connect(bob);
        bobSocket.on("new group message", args -> bobEvents.add(args[0]));
        bobSocket.on(Socket.EVENT_CONNECT, args -> bobEvents.add("connected"));
        annSocket.connect();
        bobSocket.connect();
        try {
            assertEquals("connected", bobEvents.poll(10, TimeUnit.SECONDS));
            annSocket.emit("send group message", new JSONObject("{\"waitingid\":\"w2\",\"to\":\"" + groupId
                    + "\",\"type\":1,\"msg\":{\"con\":\"hello all\"}}"), (Ack) args -> { });

            JSONObject received = (JSONObject) bobEvents.poll(10, TimeUnit.SECONDS);
            assertEquals(groupId, received.getString("to"));
            assertEquals("Ann Lee, Bob Wu", received.getString("groupname"));
            assertEquals("hello all", get("v1/webchat/get_user_or_group_message", "access_token=" + bob + "&type=2&group_id="
                    + groupId).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("msg").get("con").getAsString());
            assertEquals(0, get("v1/user/get_metioned_users", "access_token=" + bob).getAsJsonArray("data").size());
        } finally {
            annSocket.close();
            bobSocket.close();
        }
    }
}
