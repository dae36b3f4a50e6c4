package de.lorsavan.utils;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtilities {

    /**
     * Erzeugt einen leeren String mit dier angegebenen L&auml;nge.
     * 
     * @param count
     *            L&auml;nge des leeren Strings
     * @return der leere String der Länge count
     */
    public static String emptyString(int count) {
        // Zero or negative counts give "", which lets callers pass widths that come out negative.
        if (count <= 0) {
            return "";
        }
        char[] chars = new char[count];
        Arrays.fill(chars, ' ');
        return String.valueOf(chars);
    }

    /**
     * R&uuml;ckt die String-Darstellung des &uuml;bergebenen Objekts um die Anzahl der angegebenen Zeichen ein.
     * 
     * @param o
     *            Das Objekt dessen String-Repr&auml;sentation ein ger&uuml;ckt werden soll.
     * @param count
     *            Anzahl der einzur&uuml;ckenden Zeichen.
     * 
     * @return Die ein ger&uuml;ckte String-Repr&auml;sentation des Objekts.
     */
    public static String indent(Object o, int count) {
        String empty = emptyString(count);
        if (o == null) {
            // A null object prints as "null" after the indentation.
            return empty + o;
        }
        // Every LF is followed by the indentation. The replacement holds only spaces and a
        // newline, so it needs no regex escaping.
        return empty + o.toString().replaceAll("\\n", "\n" + empty);
    }

    /**
     * Zentriert eine Zahl in der angegebenen Feldbreite. Ist die Feldbreite zu klein, wird die Zahl unver&auml;ndert
     * geliefert, ansonsten wird leerer Platz eingef&uuml;gt.
     * 
     * @param i
     *            Zahl die zentriert werden soll.
     * @param maxWidth
     *            Feldbreite. Falls kleiner als Stellenanzahl der Zahl wird diese nicht verunstaltet.
     * @return Der String mit der zentrierten Zahl.
     */
    public static String center(int i, int maxWidth) {
        return center(String.valueOf(i), maxWidth);
    }

    /**
     * Zentriert einen String in der angegebenen Feldbreite. Ist die Feldbreite zu klein, wird der String unver&auml;ndert
     * geliefert, ansonsten wird leerer Platz eingef&uuml;gt.
     * 
     * @param s
     *            String der zentriert werden soll.
     * @param maxWidth
     *            Feldbreite. Falls kleiner als die L&auml;nge des zu zentrierenden Textes, so findet keine Verschiebung statt.
     * @return Der zentrierte String.
     */
    public static String center(String s, int maxWidth) {
        if (s == null) {
            s = "null";
        }
        // A negative width leaves both pads empty and s unchanged. For "abc" in 8: width 5, left
        // 2, right 3, so the odd space goes right.
        int width = maxWidth - s.length();
        int left = width / 2;
        return emptyString(left) + s + emptyString(width - left);
    }

    /**
     * Zentriert einen String in der angegebenen Feldbreite. Ist die Feldbreite zu klein, wird der String unver&auml;ndert
     * geliefert, ansonsten wird leerer Platz eingef&uuml;gt.
     * 
     * @param o
     *            Das Objekt dessen String-Repr&auml;sentation zentieriert werden soll.
     * @param maxWidth
     *            Feldbreite. Falls kleiner als die L&auml;nge des zu zentrierenden Textes, so findet keine Verschiebung statt.
     * @return Der zentrierte String.
     */
    public static String center(Object o, int maxWidth) {
        String s;
        if (o == null) {
            s = "null";
        } else {
            s = o.toString();
        }
        return center(s, maxWidth);
    }

    /**
     * Zentriert einen boolschen Wert in der angegebenen Feldbreite. Ist die Feldbreite zu klein, wird der String
     * unver&auml;ndert geliefert, ansonsten wird leerer Platz eingef&uuml;gt.
     * 
     * @param b
     *            Wert der zentriert werden soll.
     * @param maxWidth
     *            Feldbreite. Falls kleiner als die L&auml;nge des zu zentrierenden Textes, so findet keine Verschiebung statt.
     * @return Der zentrierte Boolsche String.
     */
    public static String center(boolean b, int maxWidth) {
        return center(String.valueOf(b), maxWidth);
    }

    /**
     * Rechtsb&uuml;ndig Anzeige des Int in dem angegeben Bereich.
     * 
     * @param i
     *            Wert der angezeigt werden soll.
     * @param maxWidth
     *            Feldbreite; ist sie gr&ouml;&szlig;er als die Zahl, wird leerer Platz eingef&uuml;gt.
     * @return Der rechtsb&uuml;ndige String.
     */
    public static String right(int i, int maxWidth) {
        String number = String.valueOf(i);
        // A number longer than maxWidth is returned unchanged.
        int width = maxWidth - number.length();
        return emptyString(width) + number;
    }

    /**
     * Linksb&uuml;ndige Anzeige des Strings in dem angegeben Bereich.
     * 
     * @param s
     *            Wert der angezeigt werden soll.
     * @param maxWidth
     *            Feldbreite; ist sie gr&ouml;&szlig;er als der String, wird leerer Platz eingef&uuml;gt.
     * @return Der linksb&uuml;ndige String.
     */
    public static String left(String s, int maxWidth) {
        if (s == null) {
            s = "null";
        }
        // Clamping keeps strings longer than the field unchanged.
        if (maxWidth < s.length()) {
            maxWidth = s.length();
        }
        int width = maxWidth - s.length();
        return s + emptyString(width);
    }

    /**
     * Linksb&uuml;ndige Anzeige des Strings in dem angegeben Bereich.
     * 
     * @param o
     *            Wert der angezeigt werden soll.
     * @param maxWidth
     *            Feldbreite; ist sie gr&ouml;&szlig;er als der String, wird leerer Platz eingef&uuml;gt.
     * @return Der linksb&uuml;ndige String.
     */
    public static String left(Object o, int maxWidth) {
        return left(String.valueOf(o), maxWidth);
    }

    /**
     * Dieses Tool knueftelt einen String zusammen
     * 
     * @param o
     *            Die String Teile sind anzugeben
     * @param delim
     *            String der sich zwischen die Teile haengt (Knoten der Konstruktion)
     * @return zusammengesetzter String, o = {a,b,c}; delim = "---"; return = a---b---c
     */
    public static String implode(Object[] o, String delim) {
        if (o == null) {
            return null;
        }
        if (delim == null) {
            delim = "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < o.length; i++) {
            // Null elements appear as "null". An empty array gives "".
            sb.append(String.valueOf(o[i]));
            if (i < o.length - 1) {
                sb.append(delim);
            }
        }
        return sb.toString();
    }

    /**
     * Zerlegt den String an jedem Vorkommen des Trennzeichens. Ein leerer Rest am Ende wird nicht aufgenommen.
     */
    public static String[] explode(String s, String delim) {
        if (s == null) {
            return null;
        }
        if (delim == null || delim.length() == 0) {
            // With no delimiter the whole string is one part.
            return new String[] {s };
        }
        List<String> result = new ArrayList<String>();
        int end = s.indexOf(delim);
        String tail = s;
        // Empty parts are kept except at the end. "a,,b," with "," gives [a, "", b], ",a" gives
        // ["", a], and "" gives an empty array.
        while (end != -1) {
            String head = tail.substring(0, end);
            tail = tail.substring(end + delim.length());
            end = tail.indexOf(delim);
            result.add(head);
        }
        if (tail.length() > 0) {
            result.add(tail);
        }
        return result.toArray(new String[0]);
    }

    /**
     * Schneidet nur die letzten <code>width</code> Zeichen aus dem String heraus.
     * 
     * @param s
     *            Der String
     * @param width
     *            L&auml;nge des gek&uuml;rzten Strings
     * @return gek&uuml;rzter String
     */
    public static String substring(String s, int width) {
        if (s == null) {
            return null;
        }
        if (width <= 0) {
            return "";
        }
        if (s.length() <= width) {
            return s;
        }
        // Keeps the end of the string: "abcdef" with width 3 gives "def".
        int begin = s.length() - width;
        return s.substring(begin);
    }

    /**
     * Liefert eine String-Repr&auml;sentation der Map.
     * 
     * @param map
     *            Map die einen String darstellen sollte.
     * @return Der String der Map.
     */
    public static String toString(Map map) {
        if (map == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            sb.append(entry.getKey() + " - " + entry.getValue());
            if (it.hasNext()) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Liefert eine String-Repr&auml;sentation der Map.
     * 
     * @param map
     *            Map die einen String darstellen sollte.
     * @param keyIndent
     *            Mindestbreite, auf die der Key mit Leerzeichen aufgef&uuml;llt wird.
     * @return Der String der Map.
     */
    public static String toString(Map map, int keyIndent) {
        if (map == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys shorter than keyIndent are padded with spaces. Longer keys are left whole.
            sb.append(left(String.valueOf(entry.getKey()), keyIndent) + " - " + entry.getValue());
            if (it.hasNext()) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Diese Methode findet alle Teile eines Sources, die auf einen regul&auml;ren Ausdruck passen.
     * 
     * @param s
     *            Der String der durchsucht werden soll
     * @param pattern
     *            Das regul&auml;re muster.
     * @return Ein String-Array das alle zu dem Pattern passenden Teile des Quell-Strings enth&auml;lt.
     */
    public static String[] find(String s, String pattern) {
        if (s == null) {
            return null;
        }
        if (pattern == null) {
            return new String[] {s };
        }
        List<String> result = new ArrayList<String>();
        // Lazy prefix, the pattern as group 1, greedy rest as the last group. Groups inside the
        // pattern shift the rest's index. find("a1b22", "\\d+") gives [1, 22].
        Pattern p = Pattern.compile("(?s:.*?)(" + pattern + ")((?s:.*))");
        Matcher matcher = p.matcher(s);
        while (matcher.matches()) {
            String group = matcher.group(1);
            // the rest is the last group, after any groups of the pattern itself
            String rest = matcher.group(matcher.groupCount());
            // Empty matches are never added to the result.
            if (group.length() > 0) {
                result.add(group);
            } else if (rest.length() > 0) {
                // an empty match leaves the rest as it was: go on after its first character
                rest = rest.substring(1);
            } else {
                // An empty match with nothing left ends the search.
                break;
            }
            matcher = p.matcher(rest);
        }
        return result.toArray(new String[0]);
    }

    /**
     * Wandelt das erste Zeichen im String in einen gro&szlig;en Buschstaben um.
     * 
     * @param s
     *            String der umgebaut werden soll.
     * @return Der String in dem das erste Zeichen (falls ein String vorhanden) gro&szlig; geschrieben wurde.
     */
    public static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        char[] cs = s.toCharArray();
        // Only the first char is changed. The rest keep their case.
        cs[0] = Character.toUpperCase(cs[0]);
        return new String(cs);
    }

    /**
     * Liefert eine String-Darstellung des &uuml;bergebenen Java-Beans.
     * 
     * @param bean
     *            Das Java-Bean, das ermittelt werden soll
     * @return DER STRING || NULL
     */
    public static String toSting(Object bean) {
        if (bean != null) {
            try {
                // Stopping at Object leaves getClass() out of the listed properties.
                BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass(), Object.class);
                PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < descriptors.length; i++) {
                    String name = descriptors[i].getDisplayName();
                    // A property without a getter, or a getter that throws, drops the whole result
                    // back to bean.toString().
                    Object value = descriptors[i].getReadMethod().invoke(bean, (Object[]) null);
                    sb.append(left(name, 15));
                    sb.append(" = ");
                    sb.append(value);
                    if (i < descriptors.length - 1) {
                        sb.append('\n');
                    }
                }
                return sb.toString();
            } catch (Exception e) {
                return bean.toString();
            }
        } else
            return null;
    }

    /**
     * Pr&uuml;ft, ob der String null ist oder nur aus Leerzeichen besteht.
     */
    public static boolean isEmptyOrNull(String s) {
        // trim() removes all characters up to space, so tabs and line breaks also count as empty.
        return s == null || "".equals(s.trim());
    }
}
