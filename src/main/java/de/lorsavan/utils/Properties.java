package de.lorsavan.utils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.Converter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Diese Klasse verwaltet Schlüssel und Werte in einer Hashtable.
 * <p />
 * Einträge in der Hashtable sind vom Typ Object, wobei beim Setzen des
 * Schlüssel bzw. des Wertes nun der Datentyp festgehalten wird.
 * 
 * Die Property kann aus XML eingelesen werden. Dabei repräsentiert ein Element
 * property einen ganzen Eintrag aus der Tabelle. key und value haben als Werte
 * beliebige Java-Datentypen, Wrapper eingeschlossen, nur arrays sind momentan
 * noch nicht implementiert.
 * 
 * <pre>
 *   &lt;property key=&quot;gain&quot; value=&quot;50.0&quot; type=&quot;double&quot; /&gt;
 *   &lt;property key=&quot;name&quot; value=&quot;Generic Parameter&quot; type=&quot;java.lang.String&quot; /&gt;
 *   &lt;property key=&quot;type&quot; value=&quot;1250&quot; type=&quot;short&quot; /&gt;
 *   &lt;property key=&quot;where&quot; value=&quot;id=1&quot; type=&quot;java.lang.String&quot; /&gt;
 *   &lt;property key=&quot;counter&quot; value=&quot;0&quot; type=&quot;int&quot; /&gt;
 * </pre>
 * 
 */
public class Properties implements Cloneable {
    /** Der allgemeine Logger. */
    private static final Log log = LogFactory.getLog(Properties.class);

    static {
        // Registers a Locale converter only if none exists, so a converter set up elsewhere is
        // kept. The ConvertUtils registry is shared by all users.
        if (ConvertUtils.lookup(Locale.class) == null) {
            ConvertUtils.register(new LocaleConverter(), Locale.class);
        }
    }

    /**
     * Speichert die Schlüssel und Werte ab.
     */
    private final Hashtable<Object, Object> properties;

    /**
     * Speichert die definierten Datentypen der Schlüssel und Werte ab.
     * <p>
     * Diese Tabelle enthält keine Sammlung von Schlüssel und Werten, sondern
     * nur deren Typen.
     * </p>
     */
    private final Hashtable<Object, Class> propertyDatatypes;

    /**
     * Erstellt einen neuen Container für Schlüssel und Werte.
     */
    public Properties() {
        // Both tables always hold the same keys. Hashtable accepts no null keys or values, so a
        // null value means removal instead.
        properties = new Hashtable<Object, Object>();
        propertyDatatypes = new Hashtable<Object, Class>();
    }

    /**
     * Fügt alle Werte der angegebenen Properties hinzu.
     * 
     * Dabei werden die vorherigen Einträge ersetzt.
     * 
     * @param properties
     *            Die Properties, die in diesen {@link Properties} hinzugefügt
     *            werden sollen.
     */
    public void putAll(Properties properties) {
        if (properties == null) {
            throw new IllegalArgumentException("properties can't be null");
        }
        Enumeration e = properties.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();

            // Passing the source's recorded type keeps declared types such as a primitive class,
            // instead of deriving them from the value.
            put(key, properties.get(key), properties.getTypeClass(key));
        }
    }

    /**
     * Schreibt einen Schlüssel und dessen Wert in die Hashtabelle, Schlüssel
     * und Wert können von beliebigem Datentyp sein.
     * 
     * Das Paar Schlüssel und Wert wird ersetzt, falls der Schlüssel schon
     * vorhanden war. Der Datentyp wird aus dem Wert abgeleitet.
     * 
     * @param key
     *            Der Schlüssel, über den der Wert abrufbar ist.
     * @param value
     *            Der Wert, der für den angegebenen Schlüssel gespeichert werden
     *            soll.
     */
    public void put(Object key, Object value) {
        // The type is taken from the runtime class, so a wrapper class is recorded, never a
        // primitive. A null value removes the key.
        put(key, value, value != null ? value.getClass() : null);
    }

    /**
     * Schreibt einen Schlüssel und dessen Wert in die Hashtabelle, Schlüssel
     * und Wert können von beliebigem Datentyp sein.
     * 
     * Das Paar Schlüssel und Wert wird ersetzt, falls der Schlüssel schon
     * vorhanden war.
     * 
     * @param key
     *            Der Schlüssel, über den der Wert abrufbar ist.
     * @param value
     *            Der Wert, der für den angegebenen Schlüssel gespeichert werden
     *            soll.
     * @param typeClass
     *            Die Klasse, in die der Wert gecastet werden soll, oder null.
     */
    public void put(Object key, Object value, Class typeClass) {
        if (key == null) {
            throw new IllegalArgumentException("key can't be null");
        }
        if (value == null) {
            // ohne Wert wird der Eintrag entfernt
            remove(key);
        } else {
            if (typeClass == null) {
                throw new IllegalArgumentException("typeClass can't be null");
            }

            // The lookup and the conversion both happen before anything is stored. If either
            // fails, both tables stay unchanged.
            Converter converter = ConvertUtils.lookup(typeClass);
            if (converter == null) {
                // UNKNOWN type
                log.fatal("No converter found for type class: "
                        + typeClass.getName());
                throw new IllegalStateException(
                        "No converter found for type class: "
                                + typeClass.getName());
            }

            // call conversion ... may raise ConversionException
            value = converter.convert(typeClass, value);

            // Value and type are written together, only after a successful conversion, so both
            // tables keep the same key set.
            properties.put(key, value);
            // record new type
            propertyDatatypes.put(key, typeClass);
        }
    }

    /**
     * Schreibt einen Schlüssel und dessen Wert in die Hashtabelle, Schlüssel
     * und Wert können von beliebigem Datentyp sein.
     * 
     * Das Paar Schlüssel und Wert wird ersetzt, falls der Schlüssel schon
     * vorhanden war.
     * 
     * @param key
     *            Der Schlüssel, über den der Wert abrufbar ist.
     * @param value
     *            Der Wert, der für den angegebenen Schlüssel gespeichert werden
     *            soll.
     * @param typeClass
     *            Bezeichnung der Klasse, in die der Wert gecastet werden soll.
     * @see #put(Object,Object,Class)
     * @throws ClassNotFoundException
     *             Wenn der String keiner existiernden Klasse entspricht.
     */
    public void put(Object key, Object value, String typeClass)
            throws ClassNotFoundException {
        if (typeClass == null) {
            throw new IllegalArgumentException("typeClass can't be null");
        }
        Class clazz = null;
        // Class.forName cannot resolve names like "int" or "double", so primitive names are
        // resolved separately.
        if (ClassUtilities.isPrimitive(typeClass)) {
            clazz = ClassUtilities.getPrimitiveClass(typeClass);
        } else {
            clazz = Class.forName(typeClass);
        }
        put(key, value, clazz);
    }

    /**
     * Löscht den angegebenen Schlüssel und den zugehörigen Wert aus der Tabelle
     * aus.
     * 
     * @param key
     *            Der zu entfernende Schlüssel.
     */
    public void remove(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key can't be null");
        }
        // Removing from both tables keeps them in step.
        properties.remove(key);
        propertyDatatypes.remove(key);
    }

    /**
     * Holt sich den Wert für den angegebenen Schlüssel aus der Hashtabelle.
     * 
     * @param key
     *            Der Schlüssel, dessen Wert abgerufen werden soll.
     * 
     * @return Den Wert für den Schlüssel, oder null falls nicht definiert.
     */
    public Object get(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key can't be null");
        }

        return properties.get(key);
    }

    /**
     * Strings are returned as stored. Other values go through the String converter registered with
     * ConvertUtils.
     */
    public String getProperty(Object key) {
        Object val = get(key);
        if (val instanceof String) {
            return (String) val;
        } else if (val == null) {
            return null;
        } else {
            return ConvertUtils.convert(val);
        }
    }

    /**
     * Überprüft ob ein Schlüssel definiert ist.
     * 
     * @param key
     *            Der Schlüssel, der geprüft werden soll.
     * 
     * @return True, wenn die Hashtabelle den angegebenen Schlüssel enthält, ansonsten false.
     */
    public boolean containsKey(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key can't be null");
        }
        return properties.containsKey(key);
    }

    /**
     * Liefert alle Schlüssel als Enumeration.
     * 
     * @return Alle Schlüssel aus dieser {@link Properties}.
     */
    public Enumeration keys() {
        return properties.keys();
    }

    /**
     * An unknown key gives null. A null key makes Hashtable throw a NullPointerException.
     */
    public Class getTypeClass(Object key) {
        return propertyDatatypes.get(key);
    }

    /**
     * Einlesen der Properties über Xml
     * 
     * @param element
     *            Das Element, welches Schlüssel und Wert enthält.
     */
    public void read(Element element) {
        String tagName = element.getNodeName();
        // Elements with any other name are ignored silently.
        if ("property".equals(tagName)) {
            Object key = null;
            Object value = null;
            String typeClass = null;
            // get attributes
            NamedNodeMap attrs = element.getAttributes();
            // A missing key or type attribute makes put throw IllegalArgumentException. A missing
            // value with a valid type removes the key.
            for (int i = 0; i < attrs.getLength(); i++) {
                Attr attr = (Attr) attrs.item(i);
                String attrKey = attr.getName();
                String attrValue = attr.getValue();
                if ("key".equals(attrKey)) {
                    key = attrValue;
                } else if ("value".equals(attrKey)) {
                    value = attrValue;
                } else if ("type".equals(attrKey)) {
                    typeClass = attrValue;
                }
            }
            try {
                put(key, value, typeClass);
            } catch (ClassNotFoundException e) {
                // Wrapped unchecked so that read() declares no checked exception.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Erstelle eine Kopie dieses Objektes.
     * 
     * @return Der Klon dieses Objektes.
     */
    public Object clone() throws CloneNotSupportedException {
        // Builds a fresh instance instead of using super.clone(), so both tables are separate.
        // Each value is converted again on the way in.
        Properties clone = new Properties();
        Enumeration e = keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            clone.put(key, get(key), getTypeClass(key));
        }
        return clone;
    }

    /**
     * Liefer eine String-Darstellung dieser Datenstruktur.
     * 
     * @return Ein String.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        Enumeration e = keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            // put records a type for every key, so getTypeClass never returns null here.
            sb.append(key + "[" + getTypeClass(key).getName() + "] = " + get(key));
            if (e.hasMoreElements()) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * The copy holds values only, without types. Changes to it do not affect this object.
     */
    public Hashtable toTable() {
        Hashtable hashtable = new Hashtable();
        Iterator iter = properties.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            hashtable.put(entry.getKey(), entry.getValue());
        }
        return hashtable;
    }
}
