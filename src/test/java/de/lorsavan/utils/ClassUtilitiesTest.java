/*
 * Exercises ClassUtilities' construction of objects from a class name or Class, checked against an
 * expected interface, and its lookup of primitive type names. It then checks the localized
 * InstantiationException raised for a missing class, for a class that does not implement the
 * expected interface, and for a constructor that cannot be found or throws. The last test calls
 * Resources directly, so an unknown bundle and an unknown key each raise their own checked
 * exception.
 */
package de.lorsavan.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.resources.impl.BasicMessage;
import org.junit.jupiter.api.Test;

import de.lorsavan.resources.MissingResourceException;
import de.lorsavan.resources.NoSuchBundleException;
import de.lorsavan.resources.Resources;

class ClassUtilitiesTest {

	@Test
	void createsObjectsByClassName() throws Exception {
		assertInstanceOf(ArrayList.class, ClassUtilities.newInstance("java.util.ArrayList", List.class, null));
		// The argument array { "12" } selects Integer's String constructor, so the result equal to
		// 12 shows the arguments reach the constructor.
		assertEquals(12, ClassUtilities.newInstance("java.lang.Integer", Number.class, new Object[] { "12" }, null));
		assertInstanceOf(ArrayList.class, ClassUtilities.newInstance(ArrayList.class, List.class));
		assertEquals(int.class, ClassUtilities.getPrimitiveClass("int"));
		assertNull(ClassUtilities.getPrimitiveClass("java.lang.Integer"));
		assertTrue(ClassUtilities.isPrimitive("double"));
		assertFalse(ClassUtilities.isPrimitive("java.lang.Double"));
	}

	@Test
	void constructorIsFoundForWrappedPrimitiveInterfaceAndNullArguments() throws Exception {
		// A boxed Integer 5 has to match StringBuilder's int constructor, and the capacity of 5
		// proves that constructor ran.
		StringBuilder builder = (StringBuilder) ClassUtilities.newInstance("java.lang.StringBuilder", CharSequence.class,
				new Object[] { 5 }, null);
		assertEquals(5, builder.capacity());
		// A Set fits ArrayList only through its Collection parameter, an interface type. A lone
		// null fits more than one Exception constructor, yet one must still be chosen.
		assertEquals(List.of("a"), ClassUtilities.newInstance("java.util.ArrayList", List.class, new Object[] { Set.of("a") }, null));
		assertInstanceOf(Exception.class, ClassUtilities.newInstance("java.lang.Exception", Throwable.class, new Object[] { null }, null));
	}

	@Test
	void missingClassGivesLocalizedMessageNamingIt() {
		InstantiationException e = assertThrows(InstantiationException.class,
				() -> ClassUtilities.newInstance("no.Such", null));
		// The class name is kept on the exception as well as being written into its message.
		assertEquals("no.Such", e.getClassName());
		assertEquals("The class no.Such was not found.", e.getLocalizedMessage());
	}

	@Test
	void classOfWrongInterfaceGivesLocalizedMessageNamingBoth() {
		InstantiationException e = assertThrows(InstantiationException.class,
				() -> ClassUtilities.newInstance("java.lang.Object", Runnable.class, null));
		// The message names both the class found and the interface it lacks.
		assertEquals(Runnable.class, e.getInterfaceClass());
		assertTrue(e.getLocalizedMessage().contains("java.lang.Object"), e.getLocalizedMessage());
		assertTrue(e.getLocalizedMessage().contains("java.lang.Runnable"), e.getLocalizedMessage());
	}

	@Test
	void constructorFailuresAreInstantiationExceptions() {
		InstantiationException noConstructor = assertThrows(InstantiationException.class,
				() -> ClassUtilities.newInstance("java.lang.Integer", Number.class, new Object[] { 1.5 }, null));
		// No Integer constructor takes a Double, so the failure message names the constructor by
		// its JVM name <init>.
		assertTrue(noConstructor.getLocalizedMessage().contains("<init>"), noConstructor.getLocalizedMessage());
		InstantiationException thrown = assertThrows(InstantiationException.class,
				() -> ClassUtilities.newInstance("java.lang.Integer", Number.class, new Object[] { "x" }, null));
		// Here a constructor is found but throws, and the NumberFormatException sits two levels
		// down the cause chain, beneath the wrapper from reflective invocation.
		assertInstanceOf(NumberFormatException.class, thrown.getCause().getCause());
		// Runnable is an interface, so there is nothing to construct.
		assertThrows(InstantiationException.class, () -> ClassUtilities.newInstance(Runnable.class));
	}

	@Test
	void resourcesRejectMissingBundleAndKey() {
		Resources resources = Resources.getInstance();
		// The bundle named after ClassUtilities must exist, so only the key lookup fails.
		// Resources reports that as its own MissingResourceException, not the java.util one.
		assertThrows(NoSuchBundleException.class, () -> resources.getString("no.such.Bundle", new BasicMessage("x"), null));
		assertThrows(MissingResourceException.class,
				() -> resources.getString(ClassUtilities.class.getName(), new BasicMessage("no.such.key"), null));
	}
}
