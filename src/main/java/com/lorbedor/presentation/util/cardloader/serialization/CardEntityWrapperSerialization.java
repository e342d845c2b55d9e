/*
 * Converts a CardEntityWrapper to and from a JSON object with two members: the string "md" and a
 * nested "entity". Serializing writes both as they are. Deserializing reads "md" first and uses it
 * to choose the concrete class of "entity", so the two members must agree for the entity to come
 * back typed.
 */
package com.lorbedor.presentation.util.cardloader.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.cardloader.CardEntityWrapper;

import java.lang.reflect.Type;

public class CardEntityWrapperSerialization implements JsonSerializer<CardEntityWrapper>, JsonDeserializer<CardEntityWrapper> {

    @Override
    public JsonElement serialize(CardEntityWrapper src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("md", src.md);
        // Gson's context serializes the entity by its runtime class, so the nested object carries
        // that class's fields, not just those of Object.
        jsonObject.add("entity", context.serialize(src.entity));
        return jsonObject;
    }

    @Override
    public CardEntityWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "md" member makes get return null, and getAsString then throws before the
        // switch is reached.
        String md = jsonObject.get("md").getAsString();
        JsonElement entityJsonElement = jsonObject.get("entity");
        Object entity = null;
        // Both "post" and "vote" map to Post. Any other md value matches no case and leaves entity
        // null, but the wrapper is still built with that md.
        switch (md) {
            case "post":
            case "vote":
                entity = context.deserialize(entityJsonElement, new TypeToken<Post>(){}.getType());
                break;
            case "task":
                entity = context.deserialize(entityJsonElement, new TypeToken<Task>(){}.getType());
                break;
            case "calendar":
                entity = context.deserialize(entityJsonElement, new TypeToken<ScheduleDetail>(){}.getType());
                break;
            case "kcfile":
                entity = context.deserialize(entityJsonElement, new TypeToken<Node>(){}.getType());
                break;
        }
        // The third constructor argument is always false here, whatever the JSON held.
        return new CardEntityWrapper(md, entity, false);
    }
}
