package de.lorsavan.utils;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.beanutils.ConvertUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An example of the library used as a caller would use it: typed properties read from XML, the rows of a table
 * enumerated as beans, a calendar date and a localized error message.
 */
public class Example {

	/**
	 * Runs the example.
	 * 
	 * @param argv
	 *            the command line arguments, not used.
	 * @throws Exception
	 *             if the XML or the database fails.
	 */
	public static void main(String[] argv) throws Exception {
		// Registered before reading: Properties rejects a type that has no converter, and Color
		// needs this one.
		ConvertUtils.register(new ColorConverter(), Color.class);
		String xml = "<properties><property key=\"gain\" value=\"50.0\" type=\"double\"/>"
				+ "<property key=\"locale\" value=\"de_DE\" type=\"java.util.Locale\"/>"
				+ "<property key=\"color\" value=\"#ff8000\" type=\"java.awt.Color\"/></properties>";
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("property");
		Properties properties = new Properties();
		for (int i = 0; i < elements.getLength(); i++) {
			properties.read((Element) elements.item(i));
		}
		System.out.println(properties);

		// An H2 in-memory database; it is gone once its last connection closes.
		Connection connection = DriverManager.getConnection("jdbc:h2:mem:example");
		Statement statement = connection.createStatement();
		statement.execute("create table pairs (english varchar(20), german varchar(20))");
		statement.execute("insert into pairs values ('one', 'eins'), ('two', 'zwei')");
		// The connection and statement are handed over so that close() releases them. The order by
		// keeps the output fixed.
		ResultSetEnumeration rows = new ResultSetEnumeration(statement.executeQuery("select * from pairs order by english"),
				rs -> new StringPair(rs.getString(1), rs.getString(2)), connection, statement);
		while (rows.hasMoreElements()) {
			StringPair pair = (StringPair) rows.nextElement();
			System.out.println(pair.getFirst() + " = " + pair.getSecond());
		}
		// This also closes the connection and the statement.
		rows.close();

		// Month 1 is February; 31 February 2020 prints as 02.03.20.
		Date date = new Date(31, 1, 2020);
		date.setLocale(Locale.GERMANY);
		System.out.println("31 February 2020 is " + date);

		try {
			// no.Such is not on the class path, so this prints the localized message.
			ClassUtilities.newInstance("no.Such", null);
		} catch (InstantiationException e) {
			System.out.println(e.getLocalizedMessage());
		}
	}
}
