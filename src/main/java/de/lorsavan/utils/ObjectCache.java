package de.lorsavan.utils;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Eine Cache-Klasse die aufgrund von SoftReferences realisiert wird.
 * 
 * Die Anzahl der Objekte die in einem Cache enthalten sind bleibt später die
 * selbe und entspricht dem willkürlich an die Klasse übergebenen Wert.
 * 
 */
public class ObjectCache {
    /** Der allgemeine Logger. */
    private static final Log log = LogFactory.getLog(ObjectCache.class);

    /** Die standardmäßige Anzahl der Objekte. */
    public static final int DEFAULT_SIZE = 10;

    /**
     * Speicherbereich für die Objekte.
     */
    private CacheEntry[] objects = null;

    /** Anzahl der Objekte im Cache. */
    private int size = DEFAULT_SIZE;

    /**
     * Nächste leere Position in {@link #objects}.
     */
    private int position = 0;

    /**
     * Entries whose last access is more than this many milliseconds old are dropped by the first
     * pass of flatten().
     */
    private long flattenTimeDistance = 7000;

    /**
     * Erstellt einen neuen {@link ObjectCache} mit der standardmäßigen Anzahl
     * der gespeicherten Objekte {@link #DEFAULT_SIZE default}.
     */
    public ObjectCache() {
        this(DEFAULT_SIZE);
    }

    /**
     * Erstellt einen neuen {@link ObjectCache} mit der einer speziellen Anzahl
     * der gespeicherten Objekte.
     */
    public ObjectCache(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("illegal cache size: " + size);
        }
        this.objects = new CacheEntry[size];
        this.size = size;
    }

    /**
     * Setzt ein neues Objekt in den Cache.
     * 
     * Das Objekt wird aber nicht direkt in dem Speicher abgespeichert, sondern
     * mittels SoftReferences indirekt. Dadurch können Objekte weggeworfen
     * werden, die nicht mehr genutzt werden, bzw. nur indirekt referenziert
     * werden.
     * 
     * @param value
     *            Das Object das gecached werden soll.
     * 
     * @return Die Position, die vor dem Einfügen aktuell war.
     */
    public synchronized int put(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // search a free slot from the next empty position on, flatten a full cache
        for (int searched = 1; objects[position] != null && objects[position].get() != null; searched++) {
            position = (position + 1) % objects.length;
            if (searched == objects.length) {
                flatten();
                searched = 0;
            }
        }
        // The returned index is the only handle for get(). The entry there may later be cleared by
        // the garbage collector, flatten() or a wrapping put, so get() can return null for it.
        int positionToReturn = position;
        CacheEntry entry = new CacheEntry(value);
        objects[position] = entry;
        position = (position + 1) % objects.length;
        return positionToReturn;
    }

    /**
     * Holt ein Objekt aus dem Cache.
     * 
     * @param i
     *            Position des Objektes innerhalb des Caches.
     * 
     * @return Das Java-Objekt das über diesen Index gekennzeichnet wird.
     */
    public synchronized Object get(int i) {
        if (i >= 0 && i < objects.length) {
            if (objects[i] != null && objects[i].get() != null) {
                // Refreshing the access time keeps this entry out of the time-based pass of
                // flatten() for the next flattenTimeDistance milliseconds.
                objects[i].accessed = System.currentTimeMillis();
                return objects[i].get();
            } else {
                // clean up
                objects[i] = null;
                return null;
            }
        } else {
            // Indices outside 0 to length - 1 are rejected instead of being treated as a miss.
            throw new ArrayIndexOutOfBoundsException(i);
        }
    }

    /**
     * Leert den Cache.
     * 
     * Normalerweise sollte die JVM diesen Speicher automatisch räumen wenn das
     * Speicher gebraucht wird, das hier betrifft nur die schon gemerkten
     */
    private synchronized void flatten() {
        // Two passes. First drop all idle entries. Only if that frees nothing, drop entries at
        // random.
        long currentTime = System.currentTimeMillis();
        int removedCount = 0;
        log.debug("Access time flatten");
        for (int i = 0; i < objects.length; i++) {
            CacheEntry entry = objects[i];
            if (entry != null && currentTime - entry.accessed > flattenTimeDistance) {
                objects[i] = null;
                removedCount++;
            }
        }
        if (removedCount == 0) {
            log.debug("Random flatten");
            // remove random entries until more than half of the cache is cleared
            Random rnd = new Random(currentTime);
            // removedCount counts draws, not distinct slots, so a repeated index frees fewer
            // slots. With size 10 the loop stops after 6 draws.
            for (int i = 0; i < objects.length; i++) {
                int random = rnd.nextInt(objects.length);
                objects[random] = null;
                removedCount++;
                if (removedCount > size / 2) {
                    return;
                }
            }
        }
    }

    /**
     * Liefert die Anzahl der Objekte im Cache.
     * 
     * @return Anzahl der Objekte im Cache.
     */
    public int size() {
        // This is the fixed capacity given to the constructor, not the number of live entries.
        return size;
    }

    /**
     * Ein einzelner Eintrag im Cache.
     * 
     */
    private static class CacheEntry extends SoftReference {
        /** Zeitpunkt der Erstellung. */
        long created;

        /** Zeitpunkt des letzten Zugriffes. */
        long accessed;

        /**
         * Erstelle einen neuen {@link CacheEntry}.
         * 
         * @param referent
         *            Das zu speichernde Objekt.
         */
        CacheEntry(Object referent) {
            super(referent);
            this.created = this.accessed = System.currentTimeMillis();
        }
    }

    /**
     * Die main-Methode dient nur zum Testen des ObjectCache.
     * 
     * @param argv
     *            Kommandozeilenparameter
     * @throws SecurityException
     * @throws IOException
     */
    public static void main(String[] argv) throws InterruptedException,
            SecurityException, IOException {
        ObjectCache oc = new ObjectCache(10);

        try {
            Random rnd = new Random();

            long start = System.currentTimeMillis();
            // 40 puts into 10 slots force wrapping and flatten() calls.
            for (int i = 0; i < 40; i++) {
                String value = new String(String.valueOf(i));
                oc.put(value);
            }
            long end = System.currentTimeMillis();
            log.info("Time: " + (end - start));
            for (int i = 0; i < oc.objects.length; i++) {
                if (oc.objects[i] != null) {
                    System.out.println(oc.objects[i].get());
                }

            }
            // alloziere solange Speicher bis der Cache leer ist.
            Object[] obj = new Object[1000 * 1000];
            for (int i = 0; i < obj.length; i++) {
                obj[i] = new Object();
                if (i % 1000 == 0) {
                    System.out.println(i + " "
                            + Runtime.getRuntime().freeMemory() / 1024);
                }
            }
        } catch (java.lang.OutOfMemoryError e) {
            System.out.println(e);
            // Soft references are cleared before an OutOfMemoryError is thrown, so most slots
            // should print null here.
            for (int i = 0; i < oc.objects.length; i++) {
                if (oc.objects[i] != null) {
                    System.out.println(oc.objects[i].get());
                }

            }
            System.out.println(oc.size());
        }
    }
}
