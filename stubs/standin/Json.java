// Stand-in for the app's web hosts (part of StandInServer): a small JSON reader and writer.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into Map (object, keys in order), List, String, BigDecimal, Boolean and null, and writes
 * those back as JSON text.
 */
final class Json
{
	private final String text;
	private int pos;

	private Json(String text)
	{
		this.text = text;
	}

	static Object parse(String text)
	{
		Json json = new Json(text);
		Object value = json.value();
		json.skipSpace();
		if (json.pos != text.length())
			throw new IllegalArgumentException("Trailing text at " + json.pos);
		return value;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> object(Object value)
	{
		if (!(value instanceof Map))
			throw new IllegalArgumentException("JSON object expected");
		return (Map<String, Object>) value;
	}

	@SuppressWarnings("unchecked")
	static List<Object> array(Object value)
	{
		if (!(value instanceof List))
			throw new IllegalArgumentException("JSON array expected");
		return (List<Object>) value;
	}

	static String write(Object value)
	{
		StringBuilder out = new StringBuilder();
		write(value, out);
		return out.toString();
	}

	private static void write(Object value, StringBuilder out)
	{
		if (value == null)
			out.append("null");
		else if (value instanceof String)
			quote((String) value, out);
		else if (value instanceof Number || value instanceof Boolean)
			out.append(value instanceof BigDecimal ? ((BigDecimal) value).toString() : value.toString());
		else if (value instanceof Map)
		{
			out.append('{');
			boolean first = true;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			{
				if (!first)
					out.append(',');
				first = false;
				quote(String.valueOf(entry.getKey()), out);
				out.append(':');
				write(entry.getValue(), out);
			}
			out.append('}');
		}
		else if (value instanceof List)
		{
			out.append('[');
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++)
			{
				if (i > 0)
					out.append(',');
				write(list.get(i), out);
			}
			out.append(']');
		}
		else
			quote(value.toString(), out);
	}

	private static void quote(String value, StringBuilder out)
	{
		out.append('"');
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '"': out.append("\\\""); break;
				case '\\': out.append("\\\\"); break;
				case '\n': out.append("\\n"); break;
				case '\r': out.append("\\r"); break;
				case '\t': out.append("\\t"); break;
				default:
					if (c < 0x20)
						out.append(String.format("\\u%04x", (int) c));
					else
						out.append(c);
			}
		}
		out.append('"');
	}

	private Object value()
	{
		skipSpace();
		if (this.pos >= this.text.length())
			throw new IllegalArgumentException("Unexpected end of JSON");
		char c = this.text.charAt(this.pos);
		if (c == '{')
		{
			Map<String, Object> map = new LinkedHashMap<>();
			this.pos++;
			if (next() != '}')
			{
				do
				{
					skipSpace();
					String key = string();
					expect(':');
					map.put(key, value());
				}
				while (consume(','));
			}
			expect('}');
			return map;
		}
		if (c == '[')
		{
			List<Object> list = new ArrayList<>();
			this.pos++;
			if (next() != ']')
			{
				do
					list.add(value());
				while (consume(','));
			}
			expect(']');
			return list;
		}
		if (c == '"')
			return string();
		if (this.text.startsWith("true", this.pos))
			return word("true", Boolean.TRUE);
		if (this.text.startsWith("false", this.pos))
			return word("false", Boolean.FALSE);
		if (this.text.startsWith("null", this.pos))
			return word("null", null);
		int start = this.pos;
		// Any run of sign, digit, dot and exponent characters goes to BigDecimal. So this reader
		// accepts forms the JSON grammar rejects, such as +1, 01 or .5. A malformed run such as
		// 1-2 fails inside BigDecimal with a NumberFormatException, which is an
		// IllegalArgumentException.
		while (this.pos < this.text.length() && "+-0123456789.eE".indexOf(this.text.charAt(this.pos)) >= 0)
			this.pos++;
		if (start == this.pos)
			throw new IllegalArgumentException("Unexpected '" + c + "' at " + start);
		return new BigDecimal(this.text.substring(start, this.pos));
	}

	private Object word(String word, Object value)
	{
		this.pos += word.length();
		return value;
	}

	private String string()
	{
		if (this.pos >= this.text.length() || this.text.charAt(this.pos) != '"')
			throw new IllegalArgumentException("String expected at " + this.pos);
		StringBuilder out = new StringBuilder();
		this.pos++;
		while (true)
		{
			char c = this.text.charAt(this.pos++);
			if (c == '"')
				return out.toString();
			if (c != '\\')
			{
				out.append(c);
				continue;
			}
			char e = this.text.charAt(this.pos++);
			switch (e)
			{
				case 'n': out.append('\n'); break;
				case 'r': out.append('\r'); break;
				case 't': out.append('\t'); break;
				case 'b': out.append('\b'); break;
				case 'f': out.append('\f'); break;
				case 'u':
					out.append((char) Integer.parseInt(this.text.substring(this.pos, this.pos + 4), 16));
					this.pos += 4;
					break;
				default: out.append(e);
			}
		}
	}

	private char next()
	{
		skipSpace();
		return this.pos < this.text.length() ? this.text.charAt(this.pos) : 0;
	}

	private boolean consume(char c)
	{
		if (next() != c)
			return false;
		this.pos++;
		return true;
	}

	private void expect(char c)
	{
		if (!consume(c))
			throw new IllegalArgumentException("'" + c + "' expected at " + this.pos);
	}

	private void skipSpace()
	{
		while (this.pos < this.text.length() && Character.isWhitespace(this.text.charAt(this.pos)))
			this.pos++;
	}
}
