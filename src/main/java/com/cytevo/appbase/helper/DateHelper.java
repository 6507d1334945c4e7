package com.cytevo.appbase.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date formatting and parsing. The default form is ISO-8601 in UTC with milliseconds,
 * e.g. 2010-01-07T18:20:29.190Z; parsing also takes other fraction lengths, an offset or no zone.
 */
public class DateHelper
{
	/**
	 * XXX writes "Z" for a zero offset, so output ends in Z rather than +00:00.
	 */
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	private static final Pattern ISO_DATE = Pattern.compile("(\\d{4}-\\d{2}-\\d{2}[T ]\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?(.*)");

	public static SimpleDateFormat getDefaultDateFormat()
	{
		// A new instance on each call, since SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static String formatDate(Date date)
	{
		return getDefaultDateFormat().format(date);
	}

	public static String formatDate(Date date, String pattern)
	{
		// Uses the device time zone, unlike formatDate(Date), which uses UTC.
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/**
	 * Parses an ISO-8601 date; the fraction is cut or padded to milliseconds and a missing zone means UTC.
	 */
	public static Date parseDate(String value) throws ParseException
	{
		// value must not be null. Leading and trailing blanks are ignored.
		Matcher matcher = ISO_DATE.matcher(value.trim());
		if (!matcher.matches())
			throw new ParseException("Unparseable date: " + value, 0);
		// Padding and then cutting to three digits: ".19" gives "190" and ".1234567" gives "123".
		String fraction = matcher.group(2) == null ? "000" : (matcher.group(2) + "000").substring(0, 3);
		// Turns "+0200" into "+02:00" for XXX. "Z" and "+02:00" pass unchanged, and any other tail
		// makes parse throw ParseException.
		String zone = matcher.group(3).isEmpty() ? "Z" : matcher.group(3).replaceFirst("^([+-]\\d{2})(\\d{2})$", "$1:$2");
		// A space between date and time is accepted and turned into T.
		return getDefaultDateFormat().parse(matcher.group(1).replace(' ', 'T') + "." + fraction + zone);
	}

	public static Date getDatePlusSeconds(Date date, long seconds)
	{
		// Negative seconds go back in time.
		return new Date(date.getTime() + seconds * 1000L);
	}
}
