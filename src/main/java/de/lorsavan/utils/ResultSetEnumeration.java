package de.lorsavan.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Diese Klasse dient dazu eine Liste von Java-Beans &uuml;ber die {@link Enumeration}-Schnittstelle verf&uuml;gbar zu
 * machen.
 * 
 * Die dahinterliegenden Objekte, also ResultSet, Statement und Connection, werden &uuml;ber {@link #close()}
 * geschlossen.
 */
public class ResultSetEnumeration implements Enumeration {
	/** Der allgemeine Logger. */
	private static final Log log = LogFactory.getLog(ResultSetEnumeration.class);

	/** Die ResultSet-Objekt aus der die Daten gelesen werden sollen. */
	private final ResultSet resultSet;

	/** Callback zum erzeugen der Java-Beans. */
	private ResultSetBeanFactoryCallback callback = null;

	/** Die noch nicht geschlossene Connection. */
	private final Connection connection;

	/** Das Datenbank-Statement dass den {@link #resultSet} erzeugt hat. */
	private final Statement statement;

	/** Anzahl der Objekte die durchlaufen worden sind. */
	private int readCount = 0;

	/**
	 * Erzeuge die {@link Enumeration} auf dem &uuml;bergebenen {@link ResultSet} mit einem Callback zum Erzeugen der
	 * Java-Beans. Die &uuml;bergebenen Objekte {@link #resultSet}, {@link #statement} und {@link #connection} werden
	 * durch {@link #close()} geschlossen.
	 * 
	 * @param rs
	 *            ResultSet
	 * @param callback
	 *            die Bean zu lesen
	 * @param connection
	 *            die zur verf&uuml;gung gestellt wird
	 * @param stmt
	 *            das Statement aus dem das ResultSet gelesen wird
	 */
	public ResultSetEnumeration(ResultSet rs, ResultSetBeanFactoryCallback callback, Connection connection, Statement stmt) {
		// rs and connection are required because close() always closes them. The statement may be
		// null and is then skipped.
		if (rs == null) {
			throw new IllegalArgumentException("rs can't be null");
		}
		if (connection == null) {
			throw new IllegalArgumentException("connection can't be null");
		}
		resultSet = rs;
		this.callback = callback;
		this.connection = connection;
		statement = stmt;
	}

	/**
	 * Diese Methode springt weiter und pr&uuml;ft gleichzeitig ob noch Objekte vorhanden sind.
	 * 
	 * @see java.util.Enumeration#hasMoreElements()
	 * @return Ob noch min. ein Element in der {@link Enumeration} vorhanden ist.
	 */
	public boolean hasMoreElements() {
		try {
			// Each call advances the cursor. Exactly one call must precede each nextElement(), and
			// a second call skips a row.
			return resultSet.next();
		} catch (SQLException e) {
			log.fatal(e.getMessage(), e);
			throw new EnumerationRuntimeException(e);
		}
	}

	/**
	 * Diese Methode liefert das n&auml;chste Objekt auf dem die {@link Enumeration} steht.
	 * 
	 * @see java.util.Enumeration#nextElement()
	 * @return Das n&auml;chste Objekt, oder null falls kein Callback gesetzt wurde.
	 */
	public Object nextElement() {
		// Without a callback the row is neither read nor counted.
		if (callback == null) {
			return null;
		}
		try {
			Object bean = callback.getBean(resultSet);
			// Only beans the callback built successfully are counted.
			++readCount;
			return bean;
		} catch (Exception e) {
			log.fatal(e.getMessage(), e);
			throw new EnumerationRuntimeException(e);
		}
	}

	/**
	 * Schliesst das {@link ResultSet}, das {@link Statement} und die {@link Connection} des Enumerators. Versucht alle
	 * Objekte zu schliessen und erst dann eine {@link SQLException} zu werfen. Diese Methode ist {@code public} nicht
	 * Bestandteil der {@link Enumeration}-Schnittstelle. Es kann jederzeit aufgerufen werden.
	 * 
	 * @throws SQLException
	 */
	public void close() throws SQLException {
		// Closes in the order result set, statement, connection. Each close is tried even if an
		// earlier one fails.
		boolean isError = false;
		try {
			resultSet.close();
		} catch (SQLException e) {
			log.fatal(e.getMessage(), e);
			isError = true;
		}
		try {
			if (statement != null) {
				statement.close();
			}
		} catch (SQLException e) {
			log.fatal(e.getMessage(), e);
			isError = true;
		}
		try {
			connection.close();
		} catch (SQLException e) {
			log.fatal(e.getMessage(), e);
			isError = true;
		}
		if (isError) {
			// The individual causes are only logged, not chained into this exception.
			throw new SQLException("Exception while closing the result set and connection");
		}
	}

	/**
	 * Liefert die Callback-Klasse die einen Satz aus der Datenbank in ein Java-Bean &uuml;bersetzt.
	 * 
	 * @return ResultSetBeanFactoryCallback
	 * @see #setCallback(ResultSetBeanFactoryCallback)
	 */
	public ResultSetBeanFactoryCallback getCallback() {
		return callback;
	}

	/**
	 * Setzt die Callback-Klasse die einen Satz aus der Datenbank in ein Java-Bean &uuml;bersetzt.
	 * 
	 * @param callback
	 *            Das Bean-Factory-Callback zum lesen der Java-Beans.
	 */
	public void setCallback(ResultSetBeanFactoryCallback callback) {
		this.callback = callback;
	}

	/**
	 * Anzahl der Objekte die durchlaufen worden sind.
	 * 
	 * @return int Anzahl gelesener Objekte
	 */
	public int getReadCount() {
		return readCount;
	}

}
