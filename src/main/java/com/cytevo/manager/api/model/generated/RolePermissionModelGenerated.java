/*
 * Maps one role permission, made up of a nested permission type object, a permission id, a role
 * id, its own id, a string value and a version, to and from org.json objects. fromJson sets only
 * the fields whose keys are present. For the nested type it hands the inner object to the
 * PermissionTypeModel constructor. toJson writes the three ids every time. It adds permissionType,
 * value and version only when each is non-null, and the nested type is written with its own
 * toJson. Static helpers convert lists of these objects in index order, and defaults and Parcel
 * handling are passed to ModelBase.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.PermissionTypeModel;
import com.cytevo.manager.api.model.RolePermissionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RolePermissionModelGenerated extends ModelBase {

    /**
     * Held as a full nested model rather than an id, so its JSON goes through
     * PermissionTypeModel's own conversion code.
     */
    protected PermissionTypeModel permissionType;
    protected long fK_Permission_Id;
    protected String value;
    protected long fK_Role_Id;
    protected long id;
    protected String version;

    protected static final String JSON_PERMISSION_TYPE = "permissionType";
    protected static final String JSON_F_K__PERMISSION__ID = "fK_Permission_Id";
    protected static final String JSON_VALUE = "value";
    protected static final String JSON_F_K__ROLE__ID = "fK_Role_Id";
    protected static final String JSON_ID = "id";
    protected static final String JSON_VERSION = "version";

    public RolePermissionModelGenerated() {
        super();
    }

    public RolePermissionModelGenerated(JSONObject json) throws JSONException
    {
        super(json);
    }

    public RolePermissionModelGenerated(Parcel in)
    {
        super(in);
    }

    protected void setDefaultValues()
    {
        super.setDefaultValues();
    }

    public PermissionTypeModel getPermissionType(){
        return permissionType;
    }

    public void setPermissionType(PermissionTypeModel value){
        this.permissionType = value;
    }

    public long getFK_Permission_Id(){
        return fK_Permission_Id;
    }

    public void setFK_Permission_Id(long value){
        this.fK_Permission_Id = value;
    }

    public String getValue(){
        return value;
    }

    public void setValue(String value){
        this.value = value;
    }

    public long getFK_Role_Id(){
        return fK_Role_Id;
    }

    public void setFK_Role_Id(long value){
        this.fK_Role_Id = value;
    }

    public long getId(){
        return id;
    }

    public void setId(long value){
        this.id = value;
    }

    public String getVersion(){
        return version;
    }

    public void setVersion(String value){
        this.version = value;
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {

        // getJSONObject throws JSONException if the permissionType value is not a JSON object, for
        // example a JSON null, so such input aborts the parse at this field.
        if(JsonHelper.hasKey(jsonObject, JSON_PERMISSION_TYPE))
            setPermissionType(new PermissionTypeModel(jsonObject.getJSONObject(JSON_PERMISSION_TYPE)));

        // The later keys are not read if the line above throws; fields already set before a
        // failure keep their new values.
        if(JsonHelper.hasKey(jsonObject, JSON_F_K__PERMISSION__ID))
            setFK_Permission_Id(JsonHelper.parseLong(jsonObject,JSON_F_K__PERMISSION__ID));

        if(JsonHelper.hasKey(jsonObject, JSON_VALUE))
            setValue(JsonHelper.parseString(jsonObject,JSON_VALUE));

        if(JsonHelper.hasKey(jsonObject, JSON_F_K__ROLE__ID))
            setFK_Role_Id(JsonHelper.parseLong(jsonObject,JSON_F_K__ROLE__ID));

        if(JsonHelper.hasKey(jsonObject, JSON_ID))
            setId(JsonHelper.parseLong(jsonObject,JSON_ID));

        if(JsonHelper.hasKey(jsonObject, JSON_VERSION))
            setVersion(JsonHelper.parseString(jsonObject,JSON_VERSION));

    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        // Omitted while null, so an object parsed without a permissionType serialises back without
        // that key.
        if(permissionType != null)
            jsonObject.put(JSON_PERMISSION_TYPE, permissionType.toJson());

        jsonObject.put(JSON_F_K__PERMISSION__ID, JsonHelper.format(fK_Permission_Id));

        // value is a String and may be null; the check keeps a null value out of the output
        // instead of writing it.
        if(value != null)
            jsonObject.put(JSON_VALUE,  JsonHelper.format(value));

        // Both foreign ids and the id are written whether or not they were ever set, so an unset
        // id appears as 0.
        jsonObject.put(JSON_F_K__ROLE__ID, JsonHelper.format(fK_Role_Id));
        jsonObject.put(JSON_ID, JsonHelper.format(id));

        if(version != null)
            jsonObject.put(JSON_VERSION,  JsonHelper.format(version));

        return jsonObject;
    }

    /**
     * Order is preserved; a null list or a null element throws NullPointerException, and an empty
     * list gives an empty array.
     */
    public static JSONArray toJsonArray(List<RolePermissionModel> list) throws JSONException
    {
        JSONArray jsonArray = new JSONArray();
        for (int i =0; i < list.size(); ++i)
        {
            jsonArray.put(list.get(i).toJson());
        }
        return jsonArray;
    }

    /**
     * Every element is parsed through RolePermissionModel's JSONObject constructor; a non-object
     * element throws JSONException.
     */
    public static List<RolePermissionModel> fromJsonArray(JSONArray jsonArray) throws JSONException
    {
        List<RolePermissionModel> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            list.add(new RolePermissionModel(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Only ModelBase's parcel data is written here; readFromParcel mirrors it, so these fields do
     * not cross a Parcel through these overrides.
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
