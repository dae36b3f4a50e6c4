package de.lorsavan.utils;

import de.lorsavan.resources.Resources;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Diese Klasse stellt eine Zeit dar, Angaben von Tagen oder ähnliches werden nicht berücksichtigt.
 * 
 * Die Umrechnung erfolgt über die Zeitzone, die das System gerade besitzt.
 * 
 */
public class Time implements Serializable {
    /** Serial Version UID. */
    private static final long serialVersionUID = 9205409851580889562L;

    /** Stunde des Tages. */
    private int hour;

    /** Minute der Stunde (0 bis 59). */
    private int minute;

    /** Sekunde der Minute (0 bis 59). */
    private int second;

    /** Das Locale, dass für Formatierungen genutzt werden soll. */
    private Locale locale = Resources.getDefaultLocale();

    /**
     * Erzeuge eine Time-Instanz die die gerade aktuelle Zeit beinhaltet.
     */
    public Time() {
        // Aktuelle Zeit
        Calendar cal = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23.
        this.hour = cal.get(Calendar.HOUR_OF_DAY);
        this.minute = cal.get(Calendar.MINUTE);
        this.second = cal.get(Calendar.SECOND);
    }

    /**
     * Erzeuge eine Time-Instanz auf dem Datum.
     * 
     * @param date
     *            Das Datum, dessen Stunde, Minute und Sekunde übernommen werden.
     */
    public Time(java.util.Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date can't be null");
        }
        setTime(date);
    }

    /**
     * Diese Methode erzeugt ein java.util.Date Objekt
     * 
     * @return Die Instanz dieser Time und das aktuelle Datum als {@link java.util.Date}.
     */
    public java.util.Date getTime() {
        // The date part is today. MILLISECOND is not reset, so the result carries the current
        // milliseconds.
        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);

        return cal.getTime();
    }

    /**
     * Zeit von Datum übernehmen
     * 
     * @param time
     *            das Datum, die Zeit
     */
    public void setTime(java.util.Date time) {
        if (time == null) {
            throw new IllegalArgumentException("date can't be null");
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        second = cal.get(Calendar.SECOND);
    }

    /**
     * Liefert die im Objekt gespeicherte Stunde.
     * 
     * @return Die Stunde des Tages.
     */
    public int getHour() {
        return hour;
    }

    /**
     * Zeit anpassen durch spezielle setter
     * 
     * @param hour
     *            Stunde des Tages
     */
    public void setHour(int hour) {
        // Out-of-range values are normalized through a lenient Calendar. setMinute(75) at 10:00:00
        // gives 11:15:00, setHour(25) gives 1, and setSecond(-1) at 10:00:00 gives 09:59:59.
        this.hour = hour;
        updateFields();
    }

    /**
     * Speziefische Minute
     * 
     * @return int
     */
    public int getMinute() {
        return minute;
    }

    /**
     * Speziefische Minute
     * 
     * @param minute
     *            Minute zur Stunde
     */
    public void setMinute(int minute) {
        this.minute = minute;
        updateFields();
    }

    /**
     * Speziefische Sekunde auslesen.
     * 
     * @return int
     */
    public int getSecond() {
        return second;
    }

    /**
     * Speziefische Sekunde.
     * 
     * @param second
     *            zur Minute
     */
    public void setSecond(int second) {
        this.second = second;
        updateFields();
    }

    /**
     * Formatiere eine Zeit nach dem Locale.
     * 
     * @param time
     *            Die Zeit, die Formatiert werden soll.
     * @param locale
     *            Das Locale, dass für die Formatierung verwendet werden soll.
     * @return String
     */
    public static String format(Time time, Locale locale) {
        // The SHORT time style depends on the locale. A null time throws a NullPointerException.
        DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
        return df.format(time.getTime());
    }

    /**
     * Formatiere die Zeit, als String darstellbar.
     */
    public String toString() {
        return format(this, getLocale());
    }

    /**
     * Normalisiert Stunde, Minute und Sekunde über einen Calendar, z.B. bei Überläufen.
     */
    private void updateFields() {
        // Rolls the fields through today's date and reads them back. Any day overflow is dropped.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.SECOND, second);
        setTime(cal.getTime());
    }

    /**
     * Liefert das Locale, dass in dieser Time-Instanz für die Formatierungen verwendet werden soll.
     * 
     * @return Das Locale, dass für Formatierungen genutzt werden soll.
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Setzen des Locales, dass für die Formatierung verwendet werden soll.
     * 
     * @param locale
     *            Das Locale, dass für die Formatierung verwendet werden soll.
     */
    public void setLocale(Locale locale) {
        if (locale == null) {
            // A null locale falls back to UK, not to the default from Resources.
            this.locale = Locale.UK;
        } else {
            this.locale = locale;
        }
    }
}
