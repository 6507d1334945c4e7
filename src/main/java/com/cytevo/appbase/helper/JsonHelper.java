package com.cytevo.appbase.helper;

import com.cytevo.appbase.enumeration.EnumValueBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads and writes model values on org.json objects. A JSON null reads as null (or 0/false for
 * primitives); enums are written by name and read by name or int value; dates are ISO-8601.
 * There is deliberately no format(Object), so boxed numbers bind to the primitive overloads.
 */
public class JsonHelper
{
	/**
	 * True when the key is present, also when it holds an explicit JSON null.
	 */
	public static boolean hasKey(JSONObject json, String key)
	{
		// A null object has no keys.
		return json != null && json.has(key);
	}

	public static String parseString(JSONObject json, String key) throws JSONException
	{
		// isNull is also true for a missing key, so a missing key reads as null instead of
		// throwing. Numbers and booleans come back as text.
		return json.isNull(key) ? null : json.getString(key);
	}

	public static long parseLong(JSONObject json, String key) throws JSONException
	{
		// getLong also accepts numeric strings and truncates fractions, so "12" and 12.9 both give
		// 12.
		return json.isNull(key) ? 0L : json.getLong(key);
	}

	public static Long parseNullableLong(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? null : json.getLong(key);
	}

	public static int parseInt(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? 0 : json.getInt(key);
	}

	public static Integer parseNullableInt(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? null : json.getInt(key);
	}

	public static boolean parseBoolean(JSONObject json, String key) throws JSONException
	{
		// getBoolean also accepts the strings "true" and "false" in any case.
		return !json.isNull(key) && json.getBoolean(key);
	}

	public static Boolean parseNullableBoolean(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? null : json.getBoolean(key);
	}

	public static double parseDouble(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? 0d : json.getDouble(key);
	}

	public static Double parseNullableDouble(JSONObject json, String key) throws JSONException
	{
		return json.isNull(key) ? null : json.getDouble(key);
	}

	public static Date parseDate(JSONObject json, String key) throws JSONException
	{
		if (json.isNull(key))
			return null;
		try
		{
			return DateHelper.parseDate(json.getString(key));
		}
		catch (ParseException e)
		{
			// Rethrown as JSONException so model parsing fails with a single exception type.
			throw new JSONException("Invalid date at " + key + ": " + e.getMessage());
		}
	}

	/**
	 * Resolves a constant by its name (ignoring case) or by its int value, given as a number or a
	 * numeric string. A JSON null or an unknown value gives null.
	 */
	public static <E extends Enum<E> & EnumValueBase> E parseEnum(JSONObject json, String key, Class<E> enumClass) throws JSONException
	{
		if (json.isNull(key))
			return null;
		Object value = json.get(key);
		String text = value.toString();
		for (E constant : enumClass.getEnumConstants())
		{
			// For example, with Active(2) the values 2, 2.7 (cut to 2), "2", "active" and "ACTIVE"
			// all give Active.
			if (value instanceof Number ? constant.getIntValue() == ((Number) value).intValue()
					: constant.name().equalsIgnoreCase(text) || text.equals(String.valueOf(constant.getIntValue())))
				return constant;
		}
		return null;
	}

	public static Object format(String value)
	{
		// Null becomes JSONObject.NULL so put keeps the key; putting a plain null would remove it.
		return value == null ? JSONObject.NULL : value;
	}

	public static Object format(int value)
	{
		return value;
	}

	public static Object format(long value)
	{
		return value;
	}

	public static Object format(double value)
	{
		// A NaN or infinite value makes JSONObject.put throw JSONException.
		return value;
	}

	public static Object format(boolean value)
	{
		return value;
	}

	public static Object format(Date value)
	{
		return value == null ? JSONObject.NULL : DateHelper.formatDate(value);
	}

	public static Object format(EnumValueBase value)
	{
		// Written by name, so renaming a constant changes the written form. parseEnum still
		// accepts the int value.
		return value == null ? JSONObject.NULL : ((Enum<?>) value).name();
	}

	/**
	 * True when the string parses as a JSON object or a JSON array.
	 */
	public static boolean isJSONValid(String value)
	{
		try
		{
			// Tries an object first, then an array. A bare value such as "1" is rejected.
			new JSONObject(value);
			return true;
		}
		catch (JSONException e)
		{
			try
			{
				new JSONArray(value);
				return true;
			}
			catch (JSONException e2)
			{
				return false;
			}
		}
	}
}
