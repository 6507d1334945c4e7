/*
 * Maps a role, made up of a name, an enabled flag, an id, a friendlyId, a version and a nested
 * list of role permissions, to and from org.json objects. fromJson sets only the fields whose keys
 * are present. It rebuilds the permissions list from the array, one element at a time, through the
 * RolePermissionModel JSONObject constructor. toJson does the reverse by calling each permission's
 * own toJson, so any nested permission type is handled by that class. Beyond ModelBase's defaults,
 * the only default added here is enabled = false. The static helpers convert whole lists of roles
 * in index order.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.RoleModel;
import com.cytevo.manager.api.model.RolePermissionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RoleModelGenerated extends ModelBase {

    /**
     * Null until it is set or parsed; toJson leaves the key out while this is null, but writes an
     * empty array for an empty list.
     */
    protected List<RolePermissionModel> permissions;
    protected String name;
    protected boolean enabled;
    protected long id;
    protected String friendlyId;
    protected String version;

    protected static final String JSON_PERMISSIONS = "permissions";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_ENABLED = "enabled";
    protected static final String JSON_ID = "id";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_VERSION = "version";

    public RoleModelGenerated() {
        super();
    }

    public RoleModelGenerated(JSONObject json) throws JSONException
    {
        super(json);
    }

    public RoleModelGenerated(Parcel in)
    {
        super(in);
    }

    /**
     * Adds enabled = false on top of ModelBase's defaults; no other field declared here is given a
     * default.
     */
    protected void setDefaultValues()
    {
        super.setDefaultValues();
        setEnabled(false);
    }

    public List<RolePermissionModel> getPermissions(){
        return permissions;
    }

    public void setPermissions(List<RolePermissionModel> value){
        this.permissions = value;
    }

    public String getName(){
        return name;
    }

    public void setName(String value){
        this.name = value;
    }

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean value){
        this.enabled = value;
    }

    public long getId(){
        return id;
    }

    public void setId(long value){
        this.id = value;
    }

    public String getFriendlyId(){
        return friendlyId;
    }

    public void setFriendlyId(String value){
        this.friendlyId = value;
    }

    public String getVersion(){
        return version;
    }

    public void setVersion(String value){
        this.version = value;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {

        // A new list is built and replaces any earlier list rather than merging with it;
        // getJSONArray throws JSONException if the value is not an array.
        if(JsonHelper.hasKey(jsonObject, JSON_PERMISSIONS))
        {
            JSONArray jsonArray = jsonObject.getJSONArray( JSON_PERMISSIONS);

            List<RolePermissionModel> jsonArrayForList = new ArrayList<RolePermissionModel>() ;
            for (int i = 0; i < jsonArray.length(); ++i) {
                // An element that is not a JSON object throws JSONException, and the permissions
                // already read are dropped because setPermissions is never reached.
                jsonArrayForList.add( new RolePermissionModel(jsonArray.getJSONObject(i)));
            }

            setPermissions(jsonArrayForList);
        }

        if(JsonHelper.hasKey(jsonObject, JSON_NAME))
            setName(JsonHelper.parseString(jsonObject,JSON_NAME));

        if(JsonHelper.hasKey(jsonObject, JSON_ENABLED))
            setEnabled(JsonHelper.parseBoolean(jsonObject,JSON_ENABLED));

        if(JsonHelper.hasKey(jsonObject, JSON_ID))
            setId(JsonHelper.parseLong(jsonObject,JSON_ID));

        if(JsonHelper.hasKey(jsonObject, JSON_FRIENDLY_ID))
            setFriendlyId(JsonHelper.parseString(jsonObject,JSON_FRIENDLY_ID));

        if(JsonHelper.hasKey(jsonObject, JSON_VERSION))
            setVersion(JsonHelper.parseString(jsonObject,JSON_VERSION));

    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Each permission is serialised in index order with its own toJson; a null entry would
        // throw NullPointerException.
        if(permissions != null)
        {
            JSONArray jsonArray = new JSONArray();
            for (int i =0; i < permissions.size(); ++i)
            {
                jsonArray.put(permissions.get(i).toJson());
            }
            jsonObject.put(JSON_PERMISSIONS,jsonArray);
        }

        // name, enabled, id and friendlyId are always written, even when name is null or enabled
        // is still false; only version below depends on a null check.
        jsonObject.put(JSON_NAME, JsonHelper.format(name));
        jsonObject.put(JSON_ENABLED, JsonHelper.format(enabled));
        jsonObject.put(JSON_ID, JsonHelper.format(id));
        jsonObject.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));

        if(version != null)
            jsonObject.put(JSON_VERSION,  JsonHelper.format(version));

        return jsonObject;
    }

    /**
     * Order is preserved; a null list or null role throws NullPointerException, and an empty list
     * gives an empty array.
     */
    public static JSONArray toJsonArray(List<RoleModel> list) throws JSONException
    {
        JSONArray jsonArray = new JSONArray();
        for (int i =0; i < list.size(); ++i)
        {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }

    /**
     * Builds each role through RoleModel's JSONObject constructor, so every role's nested
     * permissions are parsed as well.
     */
    public static List<RoleModel> fromJsonArray(JSONArray jsonArray) throws JSONException
    {
        List<RoleModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new RoleModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Adds nothing to ModelBase's parcel data, so the permissions list and the other fields
     * declared here are not written by this override.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);

    }
}
