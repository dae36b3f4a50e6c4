package de.lorsavan.utils;

import java.sql.ResultSet;

/**
 * Interface zum erzeugen von Java-Beans aus ResultSets.
 * 
 */
public interface ResultSetBeanFactoryCallback {
    /**
     * Erzeugt ein Bean zu dem gegebenen ResultSet.
     * 
     * @param rs
     *            Der ResultSet.
     * @return Das Bean zu dem ResultSet.
     * @throws Exception
     *             Kann Exceptions werfen die dann eine
     *             EnumerationRuntimeException in der nextElement-Methode
     *             werfen wird.
     */
    public Object getBean(ResultSet rs) throws Exception;
}
