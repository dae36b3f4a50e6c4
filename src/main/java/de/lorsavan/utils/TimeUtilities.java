package de.lorsavan.utils;

/**
 * Eine Utility-Klasse welche verschiedene hilfreiche Methoden für Zeit bereitstellt
 * 
 */
public class TimeUtilities {
    /**
     * Diese Methode ermittelt die aktuelle Zeit und liefert diese zurück.
     * 
     * @return Die aktuelle Zeit als {@link Time}.
     */
    public static Time getNow() {
        // Each call captures the current time.
        return new Time();
    }

    /**
     * Liefert das aktuelle Datum als ein {@link Date}
     * 
     * @return Das heutige Datum.
     */
    public static Date getToday() {
        // Date is neither imported nor qualified, so it resolves to this package's Date, not
        // java.util.Date.
        return new Date();
    }
}
