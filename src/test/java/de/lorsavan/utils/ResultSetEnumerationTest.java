/*
 * Tests ResultSetEnumeration over an in-memory H2 database. A ResultSetBeanFactoryCallback turns
 * each row into a bean, getReadCount counts the beans built, and close releases the statement and
 * connection it was given. Failures in the callback or the driver reach the caller as unchecked
 * EnumerationRuntimeException, with the original failure as cause.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ResultSetEnumerationTest {

	private Connection connection;

	private Statement statement;

	@BeforeEach
	void createTable() throws SQLException {
		// An unnamed in-memory database is private to its connection, so each test gets a fresh
		// pairs table.
		connection = DriverManager.getConnection("jdbc:h2:mem:");
		statement = connection.createStatement();
		statement.execute("create table pairs (english varchar(20), german varchar(20))");
		statement.execute("insert into pairs values ('one', 'eins'), ('two', 'zwei')");
	}

	/**
	 * Ordering by english fixes the row order as one, then two.
	 */
	private ResultSetEnumeration query(ResultSetBeanFactoryCallback callback) throws SQLException {
		return new ResultSetEnumeration(statement.executeQuery("select * from pairs order by english"), callback,
				connection, statement);
	}

	@Test
	void enumeratesRowsAsBeansAndClosesTheConnection() throws SQLException {
		ResultSetEnumeration rows = query(rs -> new StringPair(rs.getString(1), rs.getString(2)));
		assertTrue(rows.hasMoreElements());
		// This comparison relies on StringPair equality by value.
		assertEquals(new StringPair("one", "eins"), rows.nextElement());
		assertTrue(rows.hasMoreElements());
		assertEquals(new StringPair("two", "zwei"), rows.nextElement());
		assertFalse(rows.hasMoreElements());
		assertEquals(2, rows.getReadCount());
		rows.close();
		assertTrue(connection.isClosed());
		assertTrue(statement.isClosed());
	}

	@Test
	void callbackAndDriverFailuresBecomeEnumerationRuntimeExceptions() throws SQLException {
		ResultSetEnumeration rows = query(rs -> {
			throw new IllegalStateException("bean failed");
		});
		assertTrue(rows.hasMoreElements());
		EnumerationRuntimeException e = assertThrows(EnumerationRuntimeException.class, rows::nextElement);
		assertInstanceOf(IllegalStateException.class, e.getCause());
		// The row whose bean failed is not counted.
		assertEquals(0, rows.getReadCount());
		rows.close();
		// After close, hasMoreElements reaches the closed result set and the SQLException arrives
		// wrapped.
		e = assertThrows(EnumerationRuntimeException.class, rows::hasMoreElements);
		assertInstanceOf(SQLException.class, e.getCause());
	}
}
