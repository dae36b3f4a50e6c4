/*
 * Tests Date and Time. A Date compares by calendar day alone, rolls overflowing day numbers into
 * the next month and formats in its locale. A Time exposes hour, minute and second, formats by
 * locale and carries minute overflow into the hour. The month argument of Date(day, month, year)
 * is zero-based: new Date(2, 2, 2020) is 2 March 2020.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class DateTimeTest {

	@Test
	void sameDayComparesEqualWhateverItsTime() {
		// Month 2 is March, matching Calendar.MARCH on the next line.
		Date day = new Date(2, 2, 2020);
		Date lateSameDay = new Date(new GregorianCalendar(2020, Calendar.MARCH, 2, 23, 59).getTime());
		assertEquals(0, day.compareTo(lateSameDay));
		assertEquals(0, lateSameDay.compareTo(day));
		assertFalse(day.before(lateSameDay) || day.after(lateSameDay) || lateSameDay.before(day) || lateSameDay.after(day));

		Date dayBefore = new Date(1, 2, 2020);
		assertTrue(dayBefore.compareTo(lateSameDay) < 0);
		assertTrue(dayBefore.before(lateSameDay));
		assertTrue(lateSameDay.after(dayBefore));
		assertEquals(new GregorianCalendar(2020, Calendar.MARCH, 2).getTime(), day.getDate());
		// getToday must compare equal to a Date made from the current instant, because both fall
		// on the same day.
		assertEquals(0, TimeUtilities.getToday().compareTo(new Date(new java.util.Date())));
	}

	@Test
	void dateNormalisesAndFormatsInItsLocale() {
		// February 2020 has 29 days, so day 31 runs two days into March: day 2, month 2.
		Date date = new Date(31, 1, 2020);
		assertEquals(2, date.getDay());
		assertEquals(2, date.getMonth());
		date.setLocale(Locale.GERMANY);
		assertEquals("02.03.20", date.toString());
		Date clone = (Date) date.clone();
		assertEquals(0, clone.compareTo(date));
		assertEquals("02.03.20", clone.toString());
		// Day 32 of March rolls on to 1 April, which is month 3.
		date.setDay(32);
		assertEquals(1, date.getDay());
		assertEquals(3, date.getMonth());
	}

	@Test
	void timeHoldsFieldsAndNormalisesOverflow() {
		Time time = new Time(new GregorianCalendar(2020, Calendar.MARCH, 2, 13, 45, 10).getTime());
		assertEquals(13, time.getHour());
		assertEquals(45, time.getMinute());
		assertEquals(10, time.getSecond());
		time.setLocale(Locale.GERMANY);
		assertEquals("13:45", time.toString());
		time.setLocale(Locale.US);
		assertTrue(time.toString().endsWith("PM"), time.toString());
		// 61 minutes carry one hour, so 13:45 becomes 14:01 and the seconds stay 10.
		time.setMinute(61);
		assertEquals(14, time.getHour());
		assertEquals(1, time.getMinute());
		assertEquals(10, time.getSecond());
	}
}
