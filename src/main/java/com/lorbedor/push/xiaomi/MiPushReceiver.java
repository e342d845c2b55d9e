/*
 * Handles Xiaomi push SDK callbacks and turns their payloads into app actions. Every payload is
 * URL-decoded as UTF-8 before parsing. Pass-through messages go through Gson into a PushEntity,
 * which is added to the ChatPushHistroyUtils history. Arrived notifications go through fastjson
 * into a PushResult and can raise a new-message event. Clicked notifications become a PushEntity
 * handed to NotificationManagerImpl.jump. Register and set-alias command results are posted on
 * MDEventBus as success or failure events, so other code learns about them through the bus.
 */
package com.lorbedor.push.xiaomi;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.mine.event.EventPushReceived;
import com.lorbedor.presentation.util.kf5.event.EventKf5NewMessage;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;
import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;
import com.lorbedor.push.ChatPushHistroyUtils;
import com.lorbedor.push.PushResult;
import com.dalteza.assist.L;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.net.URLDecoder;

public class MiPushReceiver extends PushMessageReceiver {

    /**
     * One Gson instance, reused for every pass-through message this receiver handles.
     */
    private Gson mGson = new Gson();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        L.d("push", "推送的内容是：" + message.getContent());
        try {
            // The reconnect runs before the payload is parsed, so even a message that later fails
            // to decode still starts a socket connect.
            if (!LorbedorApp.getInstance().getApplicationComponent().socketManager().isConnected()) {
                L.d("socket已断开，正在重新连接");
                LorbedorApp.getInstance().getApplicationComponent().socketManager().connect(false);
            }

            // Content is URL-encoded, so it must be decoded before Gson sees it. A bad encoding,
            // malformed JSON or a null entity all end in the catch below, and the message is
            // dropped after logging.
            PushEntity entity = mGson.fromJson(URLDecoder.decode(message.getContent(), "UTF-8"), PushEntity.class);
            if (entity.type == 2) {
                ChatPushHistroyUtils.getInstance().addPushToList(entity);
            } else {
                ChatPushHistroyUtils.getInstance().addPushToList(entity);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        L.d("小米通知消息：" + message.toString());
        // Posted before parsing, so subscribers hear of every arrived notification, even one whose
        // content cannot be read.
        MDEventBus.getBus().post(new EventPushReceived());

        // Stays null when decoding or parsing throws. The null check below then ends the method
        // quietly.
        PushResult pushResult = null;
        try {
            pushResult = JSON.parseObject(URLDecoder.decode(message.getContent(), "UTF-8"), PushResult.class);
        } catch (Exception e) {
            L.e(e);
        }

        if (pushResult == null) {
            return;
        }
        // Only types 99997 and 99998 produce an event, and the type value is passed along. Every
        // other type is ignored here.
        switch (pushResult.type) {
            case 99997:
            case 99998:
                MDEventBus.getBus().post(new EventKf5NewMessage(pushResult.type));
                break;
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        PushEntity pushEntity = null;
        try {
            // This path parses with fastjson into a PushEntity, while pass-through messages use
            // Gson for the same type.
            pushEntity = JSON.parseObject(URLDecoder.decode(message.getContent(), "UTF-8"), PushEntity.class);
        } catch (Exception e) {
            L.e(e);
        }

        // The jump happens only when parsing succeeded.
        if(pushEntity != null) {
            L.i("push消息" + pushEntity);
            NotificationManagerImpl.jump(context, pushEntity);
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        // A switch on a String throws NullPointerException for a null command. Commands other than
        // the two below fall through with no effect.
        switch (command) {
            case "register":
                // A result code of 0 is treated as success. Any other code is reported as a
                // failure.
                if(message.getResultCode() == 0L) {
                    MDEventBus.getBus().post(new EventPushConnectionChanged(true, null, 3));
                } else {
                    // The failure text joins the code and reason with no separator. For example,
                    // code 5 with reason "timeout" gives "5timeout".
                    MDEventBus.getBus().post(new EventPushConnectionChanged(false, message.getResultCode() + message.getReason(), 3));
                }
                break;
            case "set-alias":
                if(message.getResultCode() == 0L) {
                    MDEventBus.getBus().post(new EventSetAliasChanged(true));
                } else {
                    MDEventBus.getBus().post(new EventSetAliasChanged(false));
                }
                break;
        }
    }
}
