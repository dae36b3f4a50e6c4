package de.lorsavan.utils;

import de.lorsavan.resources.Resources;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * This class represents a calendar date. The day, month and year of the date are held as separate values. This class
 * is to represent a date, like 20.05.2005, without respect to a concrete time.
 */
public class Date implements Serializable, Cloneable {

	/**
	 * The serial version uid.
	 * 
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = -2320543764361934641L;

	/**
	 * The date object.
	 */
	private java.util.Date date;

	/**
	 * The day of the month, start with 1, max 31.
	 */
	private int day;

	/**
	 * The month during the year, start with 0, max 11.
	 */
	private int month;

	/**
	 * The calendar year.
	 */
	private int year;

	/**
	 * The locale used to format the date to represent it as string. Default is
	 * {@link Resources#getDefaultLocale()}.
	 */
	private Locale locale = Resources.getDefaultLocale();

	/**
	 * Creates a new Date object that represents the current time.
	 */
	public Date() {
		// The stored date keeps the current time of day; day, month and year hold only the
		// calendar fields.
		Calendar cal = Calendar.getInstance();
		this.date = cal.getTime();
		this.day = cal.get(Calendar.DAY_OF_MONTH);
		this.month = cal.get(Calendar.MONTH);
		this.year = cal.get(Calendar.YEAR);
	}

	/**
	 * Creates a new Date object that represents the specified date <code>date</code>.
	 * 
	 * @param date
	 *            the date, must not be <code>null</code>.
	 */
	public Date(java.util.Date date) {
		if (date == null) {
			throw new IllegalArgumentException("date can't be null");
		}
		setDate(date);
	}

	/**
	 * Creates a new Date object that represents the specified time composed by values of day, month and year.
	 * 
	 * @param day
	 *            the day of the month, start with 1, less than 32.
	 * @param month
	 *            the month during the year, start with 0, less than 12.
	 * @param year
	 *            the calendar year.
	 */
	public Date(int day, int month, int year) {
		// set all fields before normalizing, so intermediate dates don't roll over
		this.day = day;
		this.month = month;
		this.year = year;
		// Calendar is lenient by default, so out-of-range values roll over, e.g. day 32 of month 0
		// becomes 1 February.
		updateFields();
	}

	/**
	 * Gets this date as a {@link java.util.Date} object.
	 * 
	 * @return the date as {@link java.util.Date} object.
	 */
	public java.util.Date getDate() {
		Calendar cal = Calendar.getInstance();
		// clear() zeroes the time fields, so the result is midnight in the default time zone;
		// without it the current time of day would leak in.
		cal.clear();
		cal.set(year, month, day);
		return cal.getTime();
	}

	/**
	 * Set the current date.
	 * 
	 * @param date
	 *            the date.
	 */
	public void setDate(java.util.Date date) {
		if (date == null) {
			throw new IllegalArgumentException("date can't be null");
		}
		// The reference is stored, not copied; later changes to it do not reach day, month and
		// year, which are read once below.
		this.date = date;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The fields are read in the default time zone, so the same instant can give a different
		// day elsewhere.
		this.day = cal.get(Calendar.DAY_OF_MONTH);
		this.month = cal.get(Calendar.MONTH);
		this.year = cal.get(Calendar.YEAR);
	}

	/**
	 * Gets the time of this date in milli seconds.
	 * 
	 * @return the time of this date.
	 */
	public long getTime() {
		// Built from day, month and year, so this is midnight of the date, not the time passed to
		// setDate.
		return getDate().getTime();
	}

	/**
	 * Gets day of month in the range from 1 to 31.
	 * 
	 * @return the day in the month, range 1 to 31.
	 */
	public int getDay() {
		return this.day;
	}

	/**
	 * Set a new date value for date <code>day</code>.
	 * 
	 * @param day
	 *            in the month in the range from 1 to 31.
	 */
	public void setDay(int day) {
		this.day = day;
		// Out-of-range values are normalized, e.g. setDay(0) gives the last day of the previous
		// month.
		updateFields();
	}

	/**
	 * Gets month in the range from 0 to 11.
	 * 
	 * @return the month, range 0 to 11.
	 */
	public int getMonth() {
		return this.month;
	}

	/**
	 * Set a new date value for date <code>month</code> in the range 0 to 11.
	 * 
	 * @param month
	 *            that is zero based.
	 */
	public void setMonth(int month) {
		this.month = month;
		updateFields();
	}

	/**
	 * Gets the calendar year.
	 * 
	 * @return the calendar year.
	 */
	public int getYear() {
		return this.year;
	}

	/**
	 * Set a new date value for the calendar <code>year</code>.
	 * 
	 * @param year
	 *            the calendar year.
	 */
	public void setYear(int year) {
		this.year = year;
		updateFields();
	}

	/**
	 * Compares an other date <code>date</code> with this one.
	 * 
	 * @param date
	 *            an other date.
	 * 
	 * @return a negative value if this date is before an other date, 0 if this date is identically to an other date or
	 *         a positive value if this date is after an other date.
	 * 
	 * @exception IllegalArgumentException
	 *                if date is <code>null</code>.
	 */
	public int compareTo(Date date) {
		if (date == null) {
			throw new IllegalArgumentException("date can't be null");
		}
		// Ordering key (year * 12 + month) * 32 + day, valid because fields are normalized to
		// month below 12 and day below 32. Example: 20.05.2005 gives (2005 * 12 + 4) * 32 + 20 =
		// 770068. Integer.compare avoids subtraction overflow; the locale is ignored.
		return Integer.compare((year * 12 + month) * 32 + day, (date.year * 12 + date.month) * 32 + date.day);
	}

	/**
	 * Checks if this date is after an other date <code>date</code>.
	 * 
	 * @param date
	 *            an other date.
	 * 
	 * @return <code>true</code> if this date is after the specified date, else <code>false</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if date is <code>null</code>.
	 */
	public boolean after(Date date) {
		if (date == null) {
			throw new IllegalArgumentException("date can't be null");
		}
		return compareTo(date) > 0;
	}

	/**
	 * Checks if this date is before the specified date <code>date</code>.
	 * 
	 * @param date
	 *            an other date.
	 * 
	 * @return <code>true</code> if this date is before the specified date, else <code>false</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if date is <code>null</code>.
	 */
	public boolean before(Date date) {
		if (date == null) {
			throw new IllegalArgumentException("date can't be null");
		}
		return compareTo(date) < 0;
	}

	/**
	 * Get date formatted in short form.
	 * 
	 * @param date
	 *            the date to format.
	 * @param locale
	 *            the locale to format the date for.
	 * 
	 * @return the date formatted for string representation.
	 */
	public static String format(Date date, Locale locale) {
		// Formats the midnight value from getDate, in the short date style of the given locale.
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		return df.format(date.getDate());
	}

	/**
	 * Formats a date for presentation in the locale of this date.
	 * 
	 * @return the date formatted in the short form of the locale.
	 */
	@Override
	public String toString() {
		return format(this, getLocale());
	}

	/**
	 * Normalizes the day, month and year fields through a calendar and sets the resulting date.
	 */
	private void updateFields() {
		Calendar cal = Calendar.getInstance();
		// This calendar is not cleared, so the stored date carries the current time of day;
		// setDate then reads back the normalized day, month and year.
		cal.set(year, month, day);
		setDate(cal.getTime());
	}

	/**
	 * Clone this {@link Date} object, that is, creates a new {@link Date} object initialized the this date object.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Built through the constructor, so the copy gets its own date object; the Locale is
		// shared, which is harmless since Locale is immutable.
		Date clone = new Date(day, month, year);
		clone.setLocale(locale);
		return clone;
	}

	/**
	 * Gets the locale used to represent this date.
	 * 
	 * @return the current locale to use for represent this date.
	 */
	public Locale getLocale() {
		return locale;
	}

	/**
	 * Set the locale used to represent thin date by e.g. {@link #toString()}.
	 * 
	 * @param locale
	 *            the new locale to use. If <code>null</code> is specified, the
	 *            {@link Resources#getDefaultLocale()} locale is used.
	 */
	public void setLocale(Locale locale) {
		// null resets to the default locale, so getLocale never returns null.
		if (locale == null) {
			this.locale = Resources.getDefaultLocale();
		} else {
			this.locale = locale;
		}
	}
}
