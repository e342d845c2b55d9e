package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Workflows for the local stand-in for the app's server (IWorkflowService). A process ("processes",
 * seeded: {id, name, companyId, apkId, worksheetId, triggerId, nodes: [{id, name, type 3 fill / 4
 * approve / 5 copy, accounts, auth: {passTypeList, overruleTypeList}}]}) is started by a record's
 * button (startProcess: the process whose
 * triggerId is the button's, or the stored "buttons" record's workflowId; one instance a record) or
 * by the scanner (startProcessByPBC, the process named, on a new record of its worksheet). An instance ("instances") runs its nodes in
 * order: a start work for its creator, then one work a node with an item for each of the node's
 * accounts (the item's workId is what the user's to-do and the detail name). A node is done when no
 * item of it waits; copy nodes never wait. Items: operationType 0 waiting, 1 done (passed, filled,
 * read), 2 signed, 3 transferred, 4 refused; instance status 1 running, 2 passed, 3 revoked, 4
 * ended, 5 refused. Each new waiting item is also a message in its account's workflow inbox (Inbox,
 * eventContent "instanceId,workId", as the workflow inbox opens it).
 */
class Workflows {

    private final LocalServer mServer;
    private final Store mStore;
    private final Api mApi;

    Workflows(LocalServer server, Api api) {
        mServer = server;
        mStore = server.store;
        mApi = api;
        api.route("workflow/process/startProcess", this::startByButton);
        api.route("workflow/process/startProcessByPBC", this::startByScan);
        api.route("workflow/v1/instance/getTodoList", call -> list(call, body(call)));
        api.route("workflow/v2/instance/getTodoList", call -> list(call, body(call)));
        api.route("workflow/v1/instance/getTodoCount", this::counts);
        api.route("workflow/instance/count", call -> {
            JsonObject counts = counts(call).getAsJsonObject();
            return new JsonPrimitive(counts.get("waitingApproval").getAsInt() + counts.get("waitingWrite").getAsInt());
        });
        api.route("workflow/v1/instance/get", this::detail);
        api.route("workflow/v2/instance/get", this::detail);
        api.route("workflow/v1/instance/batch", this::read);
        api.route("workflow/v1/instance/endInstance", call -> {
            JsonObject instance = instance(call.get("instanceId"));
            if (!call.userId().equals(Tasks.text(instance, "createAccountId")) || instance.get("status").getAsInt() != 1) {
                throw new Api.ApiError(10000, "only its creator ends a running instance");
            }
            finish(instance, 4);
            return new JsonPrimitive(true);
        });
        api.route("workflow/v1/process/getProcessByCompanyId", call -> {
            JsonArray processes = new JsonArray();
            for (JsonObject process : mStore.list("processes", p -> Tasks.text(p, "companyId").equals(call.get("companyId"))
                    && (call.get("apkId") == null || call.get("apkId").equals(Tasks.text(p, "apkId"))))) {
                JsonObject view = new JsonObject();
                view.add("id", process.get("id"));
                view.add("name", process.get("name"));
                view.add("apkId", process.get("apkId"));
                processes.add(view);
            }
            JsonObject out = new JsonObject();
            out.add("processes", processes);
            return out;
        });
        api.route("V1/Worksheet/GetWorkFlowRowById", this::row);
        // The approver's last signature, offered again in the opinion dialog (SignImage), and a new one kept.
        api.route("v1/passport/get_sign_image", call -> call.user.has("signImage") ? call.user.get("signImage") : new JsonObject());
        api.route("v1/passport/edit_sign_image", call -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("bucket", call.getInt("type", 4));
            sign.addProperty("key", call.get("image_url"));
            sign.addProperty("server", server.getHost() + "/file/");
            sign.addProperty("url", server.getHost() + "/file/" + call.get("image_url"));
            call.user.add("signImage", sign);
            return new JsonPrimitive(true);
        });
        for (String action : new String[]{"pass", "overrule", "submit", "sign", "transfer", "forward", "revoke", "operation"}) {
            api.route("workflow/instance/" + action, call -> act(call, action));
        }
    }

    private static JsonObject body(Api.Call call) {
        String text = new String(call.body, StandardCharsets.UTF_8);
        return text.trim().startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
    }

    private JsonObject instance(String id) throws Api.ApiError {
        JsonObject instance = mStore.get("instances", id);
        if (instance == null) {
            throw new Api.ApiError(10000, "no such workflow");
        }
        return instance;
    }

    // ---- starting ----

    /** One instance for each record the button is pressed on ("sources"), of the button's process. */
    private JsonElement startByButton(Api.Call call) throws Api.ApiError {
        JsonObject body = body(call);
        String trigger = Tasks.text(body, "triggerId");
        JsonObject button = mStore.get("buttons", trigger);
        List<JsonObject> found = mStore.list("processes", p -> trigger != null && (trigger.equals(Tasks.text(p, "triggerId"))
                || button != null && Tasks.text(p, "id").equals(Tasks.text(button, "workflowId"))));
        if (found.isEmpty() || !body.has("sources") || body.getAsJsonArray("sources").size() == 0) {
            throw new Api.ApiError(10000, "the button starts no workflow");
        }
        for (JsonElement row : body.getAsJsonArray("sources")) {
            start(call, found.get(0), Tasks.text(found.get(0), "name"), Tasks.text(body, "appId"), row.getAsString(), new JsonArray());
        }
        return new JsonPrimitive(true);
    }

    /** One instance of the process named, titled and filled with the scanned inputs ("controls"). */
    private JsonElement startByScan(Api.Call call) throws Api.ApiError {
        JsonObject body = body(call);
        JsonObject process = mStore.get("processes", Tasks.text(body, "processId"));
        if (process == null) {
            throw new Api.ApiError(10000, "no such process");
        }
        String title = Tasks.text(body, "title");
        // The scan makes a record of the process's worksheet, which its steps fill in and approve.
        String rowId = LocalServer.uuid();
        JsonObject row = new JsonObject();
        row.addProperty("rowid", rowId);
        row.add("worksheetId", process.get("worksheetId"));
        row.addProperty("ctime", LocalServer.now());
        row.addProperty("caid", call.userId());
        row.addProperty("ownerid", call.userId());
        row.addProperty("status", 1);
        mStore.put("rows", rowId, row);
        start(call, process, title == null ? Tasks.text(process, "name") : title, Tasks.text(process, "worksheetId"), rowId,
                body.has("controls") && body.get("controls").isJsonArray() ? body.getAsJsonArray("controls") : new JsonArray());
        return new JsonPrimitive(true);
    }

    private void start(Api.Call call, JsonObject process, String title, String worksheetId, String rowId, JsonArray controls) {
        JsonObject instance = new JsonObject();
        String id = LocalServer.uuid();
        instance.addProperty("id", id);
        instance.add("processId", process.get("id"));
        instance.addProperty("title", title);
        instance.add("companyId", process.get("companyId"));
        instance.add("apkId", process.get("apkId"));
        instance.addProperty("worksheetId", worksheetId != null ? worksheetId : Tasks.text(process, "worksheetId"));
        instance.addProperty("rowId", rowId);
        instance.add("controls", controls);
        instance.addProperty("createAccountId", call.userId());
        instance.addProperty("createDate", LocalServer.now());
        instance.addProperty("status", 1);
        instance.addProperty("node", -1);
        JsonObject startNode = new JsonObject();
        startNode.addProperty("id", "start");
        startNode.add("name", process.get("name"));
        startNode.addProperty("type", 0);
        JsonObject startWork = work(instance, startNode, new JsonArray());
        JsonObject mine = item(instance, startWork, call.userId(), 0);
        done(mine, 1, 4, null);
        instance.add("works", new JsonArray());
        instance.getAsJsonArray("works").add(startWork);
        mStore.put("instances", id, instance);
        advance(instance);
    }

    private JsonObject work(JsonObject instance, JsonObject node, JsonArray accounts) {
        JsonObject work = new JsonObject();
        work.addProperty("workId", LocalServer.uuid());
        work.add("node", node);
        work.add("workItems", new JsonArray());
        for (JsonElement account : accounts) {
            item(instance, work, account.getAsString(), node.get("type").getAsInt());
        }
        return work;
    }

    /** A waiting item of the work for an account; a message in the account's workflow inbox. */
    private JsonObject item(JsonObject instance, JsonObject work, String accountId, int type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", LocalServer.uuid());
        item.addProperty("workId", LocalServer.uuid());
        item.addProperty("type", type);
        item.addProperty("accountId", accountId);
        item.addProperty("operationType", 0);
        item.addProperty("receiveTime", LocalServer.now());
        work.getAsJsonArray("workItems").add(item);
        if (type != 0) {
            // from its creator; a step of the creator's own comes from the workflow itself (no sender)
            String creator = Tasks.text(instance, "createAccountId");
            Inbox.record(mServer, accountId, "workflow", type, 44, accountId.equals(creator) ? null : creator,
                    Tasks.text(instance, "title") + " · " + Tasks.text(work.getAsJsonObject("node"), "name"),
                    Tasks.text(instance, "id") + "," + Tasks.text(item, "workId"));
        }
        return item;
    }

    private static void done(JsonObject item, int operationType, int action, String opinion) {
        item.addProperty("operationType", operationType);
        item.addProperty("operationTime", LocalServer.now());
        item.addProperty("opinion", opinion);
        JsonObject log = new JsonObject();
        log.addProperty("action", action);
        item.add("workItemLog", log);
    }

    private JsonObject process(JsonObject instance) {
        return mStore.get("processes", Tasks.text(instance, "processId"));
    }

    private JsonObject currentWork(JsonObject instance) {
        JsonArray works = instance.getAsJsonArray("works");
        return works.get(works.size() - 1).getAsJsonObject();
    }

    /** Runs on to the next node once no item of the current work waits; past the last node it is passed. */
    private void advance(JsonObject instance) {
        JsonArray nodes = process(instance).getAsJsonArray("nodes");
        while (instance.get("status").getAsInt() == 1 && !waiting(currentWork(instance))) {
            int next = instance.get("node").getAsInt() + 1;
            if (next >= nodes.size()) {
                finish(instance, 2);
                return;
            }
            instance.addProperty("node", next);
            JsonObject node = nodes.get(next).getAsJsonObject();
            JsonObject work = work(instance, node, node.getAsJsonArray("accounts"));
            instance.getAsJsonArray("works").add(work);
            if (node.get("type").getAsInt() == 5) {
                work.addProperty("copy", true);
            }
        }
    }

    private static boolean waiting(JsonObject work) {
        if (work.has("copy")) {
            return false;
        }
        for (JsonElement item : work.getAsJsonArray("workItems")) {
            if (item.getAsJsonObject().get("operationType").getAsInt() == 0) {
                return true;
            }
        }
        return false;
    }

    private void finish(JsonObject instance, int status) {
        instance.addProperty("status", status);
        instance.addProperty("completeDate", LocalServer.now());
        for (JsonElement work : instance.getAsJsonArray("works")) {
            if (!work.getAsJsonObject().has("copy")) {
                for (JsonElement item : work.getAsJsonObject().getAsJsonArray("workItems")) {
                    if (item.getAsJsonObject().get("operationType").getAsInt() == 0) {
                        item.getAsJsonObject().addProperty("operationType", -1);
                    }
                }
            }
        }
    }

    // ---- the user's items ----

    /** [work, item] of the item with that workId, or null. */
    private static JsonObject[] find(JsonObject instance, String workId) {
        for (JsonElement work : instance.getAsJsonArray("works")) {
            for (JsonElement item : work.getAsJsonObject().getAsJsonArray("workItems")) {
                if (Tasks.text(item.getAsJsonObject(), "workId").equals(workId)) {
                    return new JsonObject[]{work.getAsJsonObject(), item.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The caller's waiting item of a running instance, else 10000 (not the caller's or already done). */
    private JsonObject[] waitingItem(Api.Call call, JsonObject instance, String workId) throws Api.ApiError {
        JsonObject[] found = find(instance, workId);
        if (found == null || !call.userId().equals(Tasks.text(found[1], "accountId"))
                || found[1].get("operationType").getAsInt() != 0 || instance.get("status").getAsInt() != 1) {
            throw new Api.ApiError(10000, "this step is not waiting for you");
        }
        return found;
    }

    /** workflow/instance/{action} with a RequestWork body: {id, workId, opinion, forwardAccountId, backNodeId, operationType}. */
    private JsonElement act(Api.Call call, String action) throws Api.ApiError {
        JsonObject body = body(call);
        JsonObject instance = instance(Tasks.text(body, "id"));
        String opinion = Tasks.text(body, "opinion");
        String other = Tasks.text(body, "forwardAccountId");
        if (action.equals("revoke")) {
            if (!call.userId().equals(Tasks.text(instance, "createAccountId")) || instance.get("status").getAsInt() != 1) {
                throw new Api.ApiError(10000, "only its creator revokes a running instance");
            }
            finish(instance, 3);
            return new JsonPrimitive(true);
        }
        int operation = body.has("operationType") ? body.get("operationType").getAsInt() : 0;
        if (action.equals("operation") && operation == 18) {
            // Urge: the creator reminds those the current node waits for.
            currentWork(instance).addProperty("urged", true);
            return new JsonPrimitive(true);
        }
        JsonObject[] found = waitingItem(call, instance, Tasks.text(body, "workId"));
        JsonObject work = found[0];
        JsonObject item = found[1];
        if (body.has("signature")) {
            // The approver's signature ({bucket, key} of its upload), sent with a pass, refusal or signing, kept on the step, its picture's address as "server".
            JsonObject signature = body.getAsJsonObject("signature");
            signature.addProperty("server", mServer.getHost() + "/file/" + Tasks.text(signature, "key"));
            item.add("signature", signature);
        }
        switch (action) {
            case "pass":
            case "submit":
                done(item, 1, action.equals("pass") ? 4 : 2, opinion);
                break;
            case "overrule":
                done(item, 4, 5, opinion);
                String back = Tasks.text(body, "backNodeId");
                int backIndex = nodeIndex(instance, back);
                if (backIndex < 0) {
                    finish(instance, 5);
                    return new JsonPrimitive(true);
                }
                // Back to an earlier node: it runs again from there.
                instance.addProperty("node", backIndex - 1);
                break;
            case "sign":
            case "transfer":
            case "forward":
                if (mStore.get("users", other) == null) {
                    throw new Api.ApiError(10000, "no such member");
                }
                // An approval handed over (forward) is logged as 8 with the new handler's name, as the app reads it.
                done(item, action.equals("sign") ? 2 : 3, action.equals("sign") ? 7 : action.equals("forward") ? 8 : 6, opinion);
                if (action.equals("forward")) {
                    item.getAsJsonObject("workItemLog").addProperty("actionTargetName", Tasks.text(mStore.get("users", other), "fullname"));
                }
                item(instance, work, other, item.get("type").getAsInt());
                break;
            default:
                if (operation == 16 || operation == 14) {
                    // Add a countersigner (16) or hand the step to others (14), who then wait too.
                    for (JsonElement account : Api.split(other)) {
                        item(instance, work, account.getAsString(), item.get("type").getAsInt());
                    }
                    if (operation == 14) {
                        done(item, 3, 6, opinion);
                    }
                } else if (operation == 15) {
                    done(item, 1, 4, opinion);
                } else if (operation == 13) {
                    item.addProperty("opinion", opinion);
                    return new JsonPrimitive(true);
                }
        }
        advance(instance);
        return new JsonPrimitive(true);
    }

    private int nodeIndex(JsonObject instance, String nodeId) {
        JsonArray nodes = process(instance).getAsJsonArray("nodes");
        for (int i = 0; nodeId != null && i < instance.get("node").getAsInt(); i++) {
            if (nodeId.equals(Tasks.text(nodes.get(i).getAsJsonObject(), "id"))) {
                return i;
            }
        }
        return -1;
    }

    /** Marks the caller's copies read: one ({id, workId}) or all of them ({type: 5}). */
    private JsonElement read(Api.Call call) throws Api.ApiError {
        JsonObject body = body(call);
        boolean all = body.has("type") && body.get("type").getAsInt() == 5;
        int marked = 0;
        for (JsonObject instance : mStore.list("instances", i -> all || Tasks.text(i, "id").equals(Tasks.text(body, "id")))) {
            for (JsonElement work : instance.getAsJsonArray("works")) {
                for (JsonElement element : work.getAsJsonObject().getAsJsonArray("workItems")) {
                    JsonObject item = element.getAsJsonObject();
                    if (item.get("type").getAsInt() == 5 && call.userId().equals(Tasks.text(item, "accountId"))
                            && item.get("operationType").getAsInt() == 0
                            && (all || Tasks.text(item, "workId").equals(Tasks.text(body, "workId")))) {
                        done(item, 1, 1, null);
                        marked++;
                    }
                }
            }
        }
        if (marked == 0 && !all) {
            throw new Api.ApiError(10000, "nothing to read");
        }
        return new JsonPrimitive(true);
    }

    // ---- lists and counts ----

    /**
     * The caller's to-do list (body: pageIndex, pageSize, type, complete, operationType, status,
     * apkId, createAccountId, keyword, startDate, endDate; startAppId/startSourceId for one record's
     * workflows). Type 4 approvals, 3 fills and 5 copies for the caller (waiting, or done when
     * "complete"); 0 the instances the caller started (running, or finished); -1 all the caller has
     * handled.
     */
    private JsonElement list(Api.Call call, JsonObject body) {
        boolean complete = body.has("complete") && body.get("complete").getAsBoolean();
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        int operationType = body.has("operationType") ? body.get("operationType").getAsInt() : 0;
        int status = body.has("status") ? body.get("status").getAsInt() : 0;
        String keyword = Tasks.text(body, "keyword");
        String app = Tasks.text(body, "apkId");
        String creator = Tasks.text(body, "createAccountId");
        String from = Tasks.text(body, "startDate");
        String to = Tasks.text(body, "endDate");
        String row = Tasks.text(body, "startSourceId");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> instances = mStore.list("instances", i -> true);
        java.util.Collections.reverse(instances);
        for (JsonObject instance : instances) {
            boolean running = instance.get("status").getAsInt() == 1;
            if (keyword != null && !Tasks.text(instance, "title").contains(keyword)
                    || app != null && !app.equals(Tasks.text(instance, "apkId"))
                    || creator != null && !creator.equals(Tasks.text(instance, "createAccountId"))
                    || row != null && !row.equals(Tasks.text(instance, "rowId"))) {
                continue;
            }
            if (row != null) {
                // One record's workflows: running or finished ones, each once.
                if (running != complete && (mine(call, instance) || visible(call, instance))) {
                    found.add(entity(call, instance, null, null));
                }
                continue;
            }
            if (type == 0) {
                if (call.userId().equals(Tasks.text(instance, "createAccountId")) && running != complete
                        && (status == 0 || status == outcome(instance.get("status").getAsInt()))
                        && within(instance, complete ? "completeDate" : "createDate", complete ? from : null, to)) {
                    JsonObject[] start = find(instance, Tasks.text(instance.getAsJsonArray("works").get(0).getAsJsonObject()
                            .getAsJsonArray("workItems").get(0).getAsJsonObject(), "workId"));
                    found.add(entity(call, instance, start[0], start[1]));
                }
                continue;
            }
            for (JsonElement work : instance.getAsJsonArray("works")) {
                for (JsonElement element : work.getAsJsonObject().getAsJsonArray("workItems")) {
                    JsonObject item = element.getAsJsonObject();
                    int itemType = item.get("type").getAsInt();
                    int done = item.get("operationType").getAsInt();
                    if (!call.userId().equals(Tasks.text(item, "accountId")) || itemType == 0 || done == -1) {
                        continue;
                    }
                    boolean match = !complete ? done == 0 && itemType == type && (running || itemType == 5)
                            : done != 0 && (type == -1 ? itemType != 5 : itemType == type)
                            && (operationType == 0 || operationType == done)
                            && within(item, "operationTime", from, to);
                    if (match) {
                        found.add(entity(call, instance, work.getAsJsonObject(), item));
                    }
                }
            }
        }
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        int page = body.has("pageIndex") ? Math.max(1, body.get("pageIndex").getAsInt()) : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            out.add(found.get(i));
        }
        return out;
    }

    /** The finished filter's status code of an instance's status: 2 passed, 3 refused (5), 4 stopped (3 revoked, 4 ended). */
    private static int outcome(int status) {
        return status == 5 ? 3 : status == 3 ? 4 : status;
    }

    /** The record's day, in the time zone of this machine (where the app computes its from/to days), within from..to. */
    private static boolean within(JsonObject record, String field, String from, String to) {
        String day = "";
        try {
            java.text.SimpleDateFormat server = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            server.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
            day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(server.parse(Tasks.text(record, field)));
        } catch (Exception none) {
            // no such time: not bounded
        }
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.isEmpty() || day.compareTo(to) <= 0);
    }

    private boolean mine(Api.Call call, JsonObject instance) {
        return call.userId().equals(Tasks.text(instance, "createAccountId"));
    }

    private boolean visible(Api.Call call, JsonObject instance) {
        JsonArray companies = call.user.has("companies") ? call.user.getAsJsonArray("companies") : new JsonArray();
        return companies.contains(instance.get("companyId"));
    }

    private JsonElement counts(Api.Call call) {
        int[] counts = new int[6];
        for (JsonObject instance : mStore.list("instances", i -> true)) {
            boolean running = instance.get("status").getAsInt() == 1;
            if (running && mine(call, instance)) {
                counts[0]++;
            }
            for (JsonElement work : instance.getAsJsonArray("works")) {
                for (JsonElement element : work.getAsJsonObject().getAsJsonArray("workItems")) {
                    JsonObject item = element.getAsJsonObject();
                    int type = item.get("type").getAsInt();
                    if (call.userId().equals(Tasks.text(item, "accountId")) && item.get("operationType").getAsInt() == 0
                            && type > 2 && (running || type == 5)) {
                        counts[type]++;
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("waitingWrite", counts[3]);
        out.addProperty("waitingApproval", counts[4]);
        out.addProperty("waitingExamine", counts[5]);
        out.addProperty("mySponsor", counts[0]);
        return out;
    }

    // ---- what the app reads (NewWorkflowDetailInfoEntity) ----

    private JsonObject app(JsonObject instance) {
        JsonObject app = mStore.get("apps", Tasks.text(instance, "apkId"));
        JsonObject view = new JsonObject();
        view.add("id", instance.get("apkId"));
        if (app != null) {
            for (String field : new String[]{"name", "iconUrl", "iconColor"}) {
                view.add(field, app.get(field));
            }
            view.add("appName", app.get("name"));
        }
        return view;
    }

    private JsonObject node(JsonObject instance, JsonObject node) {
        JsonObject view = new JsonObject();
        view.add("id", node.get("id"));
        view.add("name", node.get("name"));
        view.add("type", node.get("type"));
        view.add("appId", instance.get("worksheetId"));
        view.addProperty("isCallBack", node.get("type").getAsInt() == 4);
        view.add("formProperties", new JsonArray());
        view.add("auth", node.get("auth"));
        return view;
    }

    private JsonObject itemView(JsonObject item) {
        JsonObject view = new JsonParser().parse(item.toString()).getAsJsonObject();
        view.add("workItemAccount", mApi.cardOf(Tasks.text(item, "accountId")));
        if (!view.has("workItemLog")) {
            view.add("workItemLog", new JsonObject());
        }
        return view;
    }

    private JsonObject workView(JsonObject instance, JsonObject work) {
        JsonObject view = new JsonObject();
        view.addProperty("instanceId", Tasks.text(instance, "id"));
        view.add("workId", work.get("workId"));
        view.add("app", app(instance));
        view.add("flowNode", node(instance, work.getAsJsonObject("node")));
        view.addProperty("allowUrge", urgeable(instance, work));
        JsonArray items = new JsonArray();
        for (JsonElement item : work.getAsJsonArray("workItems")) {
            items.add(itemView(item.getAsJsonObject()));
        }
        view.add("workItems", items);
        return view;
    }

    /** Urging is open on a running instance's waiting approval or fill that has not been urged. */
    private static boolean urgeable(JsonObject instance, JsonObject work) {
        return instance.get("status").getAsInt() == 1 && waiting(work) && !work.has("urged")
                && work.getAsJsonObject("node").get("type").getAsInt() != 0;
    }

    /** The instance as the lists and the detail read it, for the caller's item (or the whole instance). */
    private JsonObject entity(Api.Call call, JsonObject instance, JsonObject work, JsonObject item) {
        JsonObject entity = new JsonObject();
        entity.add("id", instance.get("id"));
        entity.add("title", instance.get("title"));
        entity.add("status", instance.get("status"));
        entity.add("createDate", instance.get("createDate"));
        entity.add("completeDate", instance.get("completeDate"));
        entity.add("companyId", instance.get("companyId"));
        entity.add("createAccount", mApi.cardOf(Tasks.text(instance, "createAccountId")));
        entity.add("app", app(instance));
        JsonObject process = process(instance);
        JsonObject processView = new JsonObject();
        processView.add("id", process.get("id"));
        processView.add("name", process.get("name"));
        entity.add("process", processView);
        entity.add("processName", process.get("name"));
        entity.add("controls", instance.get("controls"));
        JsonObject current = currentWork(instance);
        JsonArray currentNodes = new JsonArray();
        currentNodes.add(node(instance, current.getAsJsonObject("node")));
        entity.add("currentWorkFlowNodes", currentNodes);
        JsonObject log = new JsonObject();
        log.add("status", instance.get("status"));
        log.add("nodeName", current.getAsJsonObject("node").get("name"));
        int status = instance.get("status").getAsInt();
        if (status == 3 || status == 4) {
            // A stopped instance's cause: its creator withdrew (revoke) or ended it.
            log.addProperty("causeMsg", status == 3 ? "its creator withdrew it" : "its creator ended it");
        }
        entity.add("instanceLog", log);
        if (work == null) {
            work = current;
        }
        entity.add("flowNode", node(instance, work.getAsJsonObject("node")));
        entity.addProperty("flowNodeType", item == null ? 0 : item.get("type").getAsInt());
        if (item != null) {
            entity.add("workId", item.get("workId"));
            entity.add("workItem", itemView(item));
        }
        return entity;
    }

    /**
     * workflow/v1/instance/get (and v2), "id" and the caller's item "workId": the instance with its
     * works, the current work and item, and what the caller may do now (operationTypeList: 4 pass, 5
     * refuse, 6 hand over (forward), 7 sign for a waiting approval; 9 submit, 10 transfer for a waiting fill; 3
     * revoke for the creator of a running instance), the nodes it may be sent back to.
     */
    private JsonElement detail(Api.Call call) throws Api.ApiError {
        JsonObject instance = instance(call.get("id"));
        JsonObject[] found = find(instance, call.get("workId"));
        if (found == null || !(mine(call, instance) || visible(call, instance))) {
            throw new Api.ApiError(10000, "no such step of the workflow");
        }
        JsonObject entity = entity(call, instance, found[0], found[1]);
        // The caller's work goes by the workId of the caller's item in it, as the lists and the inbox name it.
        JsonObject current = workView(instance, found[0]);
        current.add("workId", found[1].get("workId"));
        JsonArray works = new JsonArray();
        for (JsonElement work : instance.getAsJsonArray("works")) {
            works.add(work == found[0] ? current : workView(instance, work.getAsJsonObject()));
        }
        entity.add("works", works);
        entity.add("currentWork", current);
        entity.add("currentWorkItem", itemView(found[1]));
        JsonArray operations = new JsonArray();
        boolean running = instance.get("status").getAsInt() == 1;
        boolean waits = running && found[1].get("operationType").getAsInt() == 0
                && call.userId().equals(Tasks.text(found[1], "accountId"));
        int type = found[1].get("type").getAsInt();
        if (waits && type == 4) {
            operations.add(array(4, 5, 6, 7));
        } else if (waits && type == 3) {
            operations.add(array(9, 10));
        } else if (type == 0 && running && mine(call, instance)) {
            operations.add(array(3));
        }
        entity.add("operationTypeList", operations);
        entity.addProperty("allowRevoke", type == 0 && running && mine(call, instance));
        entity.addProperty("allowUrge", type == 0 && urgeable(instance, currentWork(instance)));
        JsonArray back = new JsonArray();
        JsonArray nodes = process(instance).getAsJsonArray("nodes");
        for (int i = 0; i < instance.get("node").getAsInt(); i++) {
            if (nodes.get(i).getAsJsonObject().get("type").getAsInt() != 5) {
                back.add(node(instance, nodes.get(i).getAsJsonObject()));
            }
        }
        entity.add("backFlowNodes", back);
        return entity;
    }

    /**
     * The record a step of the caller's works on (RowDetailData): the fields of the record the instance
     * was started on (with its values, as the worksheet keeps them in "rows"), or the scanner's inputs; editable while
     * the caller's step waits.
     */
    private JsonElement row(Api.Call call) throws Api.ApiError {
        JsonObject instance = instance(call.get("instanceId"));
        JsonObject[] found = find(instance, call.get("workId"));
        if (found == null || !(mine(call, instance) || visible(call, instance))) {
            throw new Api.ApiError(10000, "no such step of the workflow");
        }
        JsonObject row = mStore.get("rows", Tasks.text(instance, "rowId"));
        JsonObject detail = new JsonObject();
        detail.addProperty("resultCode", 1);
        detail.addProperty("isPermission", true);
        detail.add("rowId", instance.get("rowId"));
        detail.add("worksheetId", instance.get("worksheetId"));
        detail.add("projectId", instance.get("companyId"));
        JsonObject sheet = mStore.get("worksheets", Tasks.text(instance, "worksheetId"));
        JsonArray controls = instance.getAsJsonArray("controls");
        if (row != null && sheet != null && sheet.has("template")) {
            // the worksheet's fields, each with the record's value (as the record detail gives them)
            controls = Worksheets.controls(sheet).deepCopy();
            for (JsonElement control : controls) {
                control.getAsJsonObject().add("value", row.get(control.getAsJsonObject().get("controlId").getAsString()));
            }
        }
        detail.add("receiveControls", controls);
        detail.add("createTime", instance.get("createDate"));
        detail.add("updateTime", instance.get("createDate"));
        detail.add("createAccount", mApi.cardOf(Tasks.text(instance, "createAccountId")));
        detail.add("ownerAccount", mApi.cardOf(Tasks.text(instance, "createAccountId")));
        detail.addProperty("allowEdit", instance.get("status").getAsInt() == 1 && found[1].get("operationType").getAsInt() == 0
                && call.userId().equals(Tasks.text(found[1], "accountId")));
        return detail;
    }

    private static JsonArray array(int... values) {
        JsonArray array = new JsonArray();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }
}
