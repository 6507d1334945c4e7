/*
 * Wraps one synchronised entity with its action, entity name, sync status and a date, and converts
 * lists of these wrappers to and from org.json arrays. Outgoing data goes through toJson, which
 * toJsonArray calls for each wrapper in list order. Incoming data goes through fromJsonArray,
 * which uses each element's entityName to pick a model class and builds that model from the nested
 * entity object. Both constructors set the same fixed date string, and parsing never reads a date
 * from JSON, so parsed wrappers keep that default unless setDate is called.
 */
package com.cytevo.manager.api.wrapper;

import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.AlertCardModel;
import com.cytevo.manager.api.model.DeckCardModel;
import com.cytevo.manager.api.model.DeckModel;
import com.cytevo.manager.api.model.FolderCardModel;
import com.cytevo.manager.api.model.FolderModel;
import com.cytevo.manager.api.model.NotificationModel;
import com.cytevo.manager.api.model.PreferencesModel;
import com.cytevo.manager.api.model.UserDeviceModel;
import com.cytevo.manager.api.model.WishListCardModel;
import com.cytevo.manager.api.model.WishListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncEntityWrapper {
    private static final String JSON_DATE = "date";
    private static final String JSON_ENTITY = "entity";
    private static final String JSON_ENTITY_NAME = "entityName";
    private static final String JSON_ACTION = "action";
    private static final String JSON_SYNC_STATUS = "syncStatus";
    /**
     * Optional key on an incoming element; when it is present, its value replaces the friendly id
     * of the parsed model.
     */
    private static final String JSON_FRIENDLY_ID_TO_DELETE = "friendlyIdToDelete";

    private String date;
    private String action;
    /**
     * Only the four-argument constructor sets this, and there is no setter, so it stays null after
     * the three-argument constructor.
     */
    private String syncStatus;

    private String entityName;
    private Object entity;

    public SyncEntityWrapper(Object object, String action, String entityName) {
        // The same fixed string is set in both constructors, so a change to the default date must
        // be made in both places.
        date = "2010-01-07T18:20:29.190+00:00";
        this.action = action;
        this.entity = object;
        this.entityName = entityName;
    }

    public SyncEntityWrapper(Object object, String action, String entityName, String syncStatus) {
        date = "2010-01-07T18:20:29.190+00:00";
        this.action = action;
        this.entity = object;
        this.entityName = entityName;
        this.syncStatus = syncStatus;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jObject = new JSONObject();
        jObject.put(JSON_ACTION, JsonHelper.format(action));
        jObject.put(JSON_DATE, JsonHelper.format(date));
        jObject.put(JSON_ENTITY_NAME, JsonHelper.format(entityName));
        // The entity is put as the same object without passing through JsonHelper.format, so a
        // JSONObject entity nests as a child object.
        jObject.put(JSON_ENTITY, entity);
        // org.json removes the key when put receives null, so wrappers built with the
        // three-argument constructor serialise without a syncStatus field.
        jObject.put(JSON_SYNC_STATUS, syncStatus);
        return jObject;
    }

    /**
     * Keeps list order, and an empty list gives an empty array; a JSONException from any one
     * wrapper aborts the whole conversion.
     */
    public static JSONArray toJsonArray(List<SyncEntityWrapper> syncEntityWrappers) throws JSONException {
        JSONArray jArray = new JSONArray();
        for (int i = 0; i < syncEntityWrappers.size(); i++) {
            jArray.put(syncEntityWrappers.get(i).toJson());
        }
        return jArray;
    }

    /**
     * Removes entries through the iterator, because removing from the list during this loop would
     * throw ConcurrentModificationException. Every wrapper must have a non-null sync status, since
     * equals is called on it. The list is changed in place and the same instance is returned.
     */
    private static List<SyncEntityWrapper> removeConflictsFromResponse(List<SyncEntityWrapper> syncEntityWrappers) {
        for (Iterator<SyncEntityWrapper> iterator = syncEntityWrappers.iterator(); iterator.hasNext();) {
            String value = iterator.next().getSyncStatus();
            if(value.equals("Conflict")){
                iterator.remove();
            }
        }
        return syncEntityWrappers;
    }

    /**
     * Every element needs entityName, and for a known name it also needs entity, action and
     * syncStatus; JSONObject.get throws JSONException for a missing key, which aborts the whole
     * parse. Unknown names fall to the default branch and are skipped, so the result can be
     * shorter than the input while keeping the order of recognised elements.
     */
    public static List<SyncEntityWrapper> fromJsonArray(JSONArray jsonArray) throws JSONException {
        List<SyncEntityWrapper> syncEntityWrappers = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // The value is compared through toString, so matching is on exact, case-sensitive
            // text.
            switch (jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString()) {
                case "AlertCard":
                    // The cast requires entity to be a JSON object; an array or string value here
                    // throws ClassCastException.
                    JSONObject aJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    AlertCardModel alertModel = new AlertCardModel(aJObject);
                    // The override runs after the model is built, so it wins over any friendly id
                    // read from the entity object.
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) alertModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    // Example: an element with entityName "AlertCard", an action, a syncStatus, an
                    // entity object and friendlyIdToDelete becomes a wrapper holding an
                    // AlertCardModel whose friendly id is that friendlyIdToDelete value, with the
                    // action, name and status copied as text.
                    syncEntityWrappers.add(new SyncEntityWrapper(alertModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "DeckCard":
                    JSONObject dJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    DeckCardModel deckModel = new DeckCardModel(dJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) deckModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(deckModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "Deck":
                    JSONObject deJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    DeckModel deModel = new DeckModel(deJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) deModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(deModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "Folder":
                    JSONObject foJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    FolderModel foModel = new FolderModel(foJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) foModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(foModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "FolderCard":
                    JSONObject fcJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    FolderCardModel fcModel = new FolderCardModel(fcJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) fcModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(fcModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "Notification":
                    JSONObject nJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    NotificationModel nModel = new NotificationModel(nJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) nModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(nModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "Preferences":
                    JSONObject pJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    PreferencesModel pModel = new PreferencesModel(pJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) pModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(pModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "WishList":
                    JSONObject wJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    WishListModel wModel = new WishListModel(wJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) wModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(wModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                case "WishListCard":
                    JSONObject wlcJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    WishListCardModel wlcModel = new WishListCardModel(wlcJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) wlcModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(wlcModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;
                // Same pattern as the cases above; a new entity type is only parsed once it has
                // its own case here.
                case "UserDevice":
                    JSONObject uJObject = (JSONObject) jsonArray.getJSONObject(i).get(JSON_ENTITY);
                    UserDeviceModel uModel = new UserDeviceModel(uJObject);
                    if(jsonArray.getJSONObject(i).has(JSON_FRIENDLY_ID_TO_DELETE)) uModel.setFriendlyId(jsonArray.getJSONObject(i).get(JSON_FRIENDLY_ID_TO_DELETE).toString());
                    syncEntityWrappers.add(new SyncEntityWrapper(uModel,
                            jsonArray.getJSONObject(i).get(JSON_ACTION).toString(),
                            jsonArray.getJSONObject(i).get(JSON_ENTITY_NAME).toString(),
                            jsonArray.getJSONObject(i).get(JSON_SYNC_STATUS).toString()));
                    break;

                // Elements whose name matches no case produce no wrapper and raise no error.
                default:

                    break;
            }
        }
        return syncEntityWrappers;
    }


}
