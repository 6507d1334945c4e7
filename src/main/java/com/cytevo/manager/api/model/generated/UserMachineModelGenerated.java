/*
 * Holds one machine record tied to a user and converts it to and from org.json objects. The record
 * covers the user id, machine code, user agent, operating system, location, expiration date, id
 * and version. fromJson overwrites only the keys that are present, and toJson always writes every
 * field except a null version. The static helpers map lists of UserMachineModel through these two
 * methods, and parceling goes straight to ModelBase without adding defaults.
 */
package com.cytevo.manager.api.model.generated;

import android.os.Parcel;

import com.cytevo.appbase.base.ModelBase;
import com.cytevo.appbase.helper.JsonHelper;
import com.cytevo.manager.api.model.UserMachineModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserMachineModelGenerated extends ModelBase
{
	/**
	 * Constructor
	 */
	public UserMachineModelGenerated()
	{
		super();
	}

	/**
	 * Initialize the values from the json object
	 *
	 * @param content Json object with all the data to initialize the object
	 * @throws JSONException
	 */
	public UserMachineModelGenerated(JSONObject content) throws JSONException
	{
		super(content);
	}

	public UserMachineModelGenerated(Parcel source)
	{
		super(source);
	}

	/**
	 * No defaults beyond the base ones, so the primitive ids start at zero and the object fields
	 * start at null.
	 */
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
	}

	protected long fK_User_Id;
	protected String machineCode;
	protected String userAgent;
	protected String operativeSystem;
	protected String location;
	/**
	 * Read with JsonHelper.parseDate and written with JsonHelper.format, so its text form on both
	 * sides depends on JsonHelper.
	 */
	protected Date expiration;
	protected long id;
	protected String version;

	public long getFK_User_Id()
	{
		return fK_User_Id;
	}

	public void setFK_User_Id(long fK_User_Id)
	{
		this.fK_User_Id = fK_User_Id;
	}

	public String getMachineCode()
	{
		return machineCode;
	}

	public void setMachineCode(String machineCode)
	{
		this.machineCode = machineCode;
	}

	public String getUserAgent()
	{
		return userAgent;
	}

	public void setUserAgent(String userAgent)
	{
		this.userAgent = userAgent;
	}

	public String getOperativeSystem()
	{
		return operativeSystem;
	}

	public void setOperativeSystem(String operativeSystem)
	{
		this.operativeSystem = operativeSystem;
	}

	public String getLocation()
	{
		return location;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public Date getExpiration()
	{
		return expiration;
	}

	public void setExpiration(Date expiration)
	{
		this.expiration = expiration;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getVersion()
	{
		return version;
	}

	public void setVersion(String version)
	{
		this.version = version;
	}

	protected final static String JSON_F_K__USER__ID = "fK_User_Id";
	protected final static String JSON_MACHINE_CODE = "machineCode";
	protected final static String JSON_USER_AGENT = "userAgent";
	protected final static String JSON_OPERATIVE_SYSTEM = "operativeSystem";
	protected final static String JSON_LOCATION = "location";
	protected final static String JSON_EXPIRATION = "expiration";
	protected final static String JSON_ID = "id";
	protected final static String JSON_VERSION = "version";

	/**
	 * Applies each key only when it is present, so a partial JSON object updates only the fields
	 * it names and leaves the rest as they were. fK_User_Id and id go through parseLong into
	 * primitives, and the strings go through parseString.
	 */
	@Override
	public void fromJson(JSONObject content) throws JSONException
	{
		if (JsonHelper.hasKey(content, JSON_F_K__USER__ID))
			setFK_User_Id(JsonHelper.parseLong(content, JSON_F_K__USER__ID));

		if (JsonHelper.hasKey(content, JSON_MACHINE_CODE))
			setMachineCode(JsonHelper.parseString(content, JSON_MACHINE_CODE));

		if (JsonHelper.hasKey(content, JSON_USER_AGENT))
			setUserAgent(JsonHelper.parseString(content, JSON_USER_AGENT));

		if (JsonHelper.hasKey(content, JSON_OPERATIVE_SYSTEM))
			setOperativeSystem(JsonHelper.parseString(content, JSON_OPERATIVE_SYSTEM));

		if (JsonHelper.hasKey(content, JSON_LOCATION))
			setLocation(JsonHelper.parseString(content, JSON_LOCATION));

		if (JsonHelper.hasKey(content, JSON_EXPIRATION))
			setExpiration(JsonHelper.parseDate(content, JSON_EXPIRATION));

		if (JsonHelper.hasKey(content, JSON_ID))
			setId(JsonHelper.parseLong(content, JSON_ID));

		if (JsonHelper.hasKey(content, JSON_VERSION))
			setVersion(JsonHelper.parseString(content, JSON_VERSION));

	}

	/**
	 * Builds a new object each time. Seven fields are written unconditionally, including a null
	 * expiration or location, and version is added only when it is non-null. A record with id 5
	 * and no version therefore gives seven keys, with "id" taken from JsonHelper.format(5).
	 */
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();

		json.put(JSON_F_K__USER__ID, JsonHelper.format(fK_User_Id));
		json.put(JSON_MACHINE_CODE, JsonHelper.format(machineCode));
		json.put(JSON_USER_AGENT, JsonHelper.format(userAgent));
		json.put(JSON_OPERATIVE_SYSTEM, JsonHelper.format(operativeSystem));
		json.put(JSON_LOCATION, JsonHelper.format(location));
		json.put(JSON_EXPIRATION, JsonHelper.format(expiration));
		json.put(JSON_ID, JsonHelper.format(id));
		if (version != null)
			json.put(JSON_VERSION, JsonHelper.format(version));

		return json;
	}

	/**
	 * Serializes each element's toJson in list order; an empty list gives an empty array.
	 */
	public static JSONArray toJsonArray(List<UserMachineModel> list) throws JSONException
	{
		JSONArray jsonArray = new JSONArray();

		for (int i = 0 ; i < list.size() ; i++)
		{
			UserMachineModel entry = list.get(i);
			jsonArray.put(entry.toJson());
		}

		return jsonArray;
	}

	/**
	 * Creates one UserMachineModel for each array element, keeping order. If any element is not an
	 * object, getJSONObject throws and the whole call fails.
	 */
	public static List<UserMachineModel> fromJsonArray(JSONArray jsonArray) throws JSONException
	{
		List<UserMachineModel> list = new ArrayList<>();

		for (int i = 0 ; i < jsonArray.length() ; i ++)
		{
			JSONObject entry = jsonArray.getJSONObject(i);
			list.add(new UserMachineModel(entry));
		}

		return list;
	}

	/**
	 * Writes nothing beyond ModelBase, and readFromParcel reads the same, so the pair stays
	 * symmetric.
	 */
	@Override
	public void writeToParcel(Parcel destination, int flags)
	{
		super.writeToParcel(destination, flags);
	}

	@Override
	public void readFromParcel(Parcel source)
	{
		super.readFromParcel(source);
	}

}
