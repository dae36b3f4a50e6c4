package de.lorsavan.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.resources.impl.BasicMessage;

/**
 * This class offers utility methods around classes and class attributes.
 */
public class ClassUtilities {

	/**
	 * A collection of all primitive types, that maps the primitive type name to it's class.
	 */
	private final static Hashtable<String, Class> primitives = new Hashtable<String, Class>();

	static {
		// put the primitives into the primitives map.
		// ...integer numeric primitives.
		primitives.put(int.class.getCanonicalName(), int.class);
		// Keys are the canonical names, which for primitives are the bare keywords, e.g. "int"
		// maps to int.class. void is not in the map.
		primitives.put(byte.class.getCanonicalName(), byte.class);
		primitives.put(boolean.class.getCanonicalName(), boolean.class);
		primitives.put(char.class.getCanonicalName(), char.class);
		primitives.put(short.class.getCanonicalName(), short.class);
		primitives.put(long.class.getCanonicalName(), long.class);

		// ...floating point numeric primitives.
		primitives.put(float.class.getCanonicalName(), float.class);
		primitives.put(double.class.getCanonicalName(), double.class);
	}

	/**
	 * Creates a new instance for the given class with the specified class name.
	 * 
	 * @param className
	 *            the fully qualified class name, used for access the class file.
	 * @param classLoader
	 *            the {@link ClassLoader} to use loading (if necessary) the class.
	 * 
	 * @exception IllegalArgumentException
	 *                if className is null.
	 * @exception InstantiationException
	 *                if the creation fails. @see {@link Class#newInstance()}.
	 */
	public static Object newInstance(String className, ClassLoader classLoader) throws InstantiationException {
		if (className == null) {
			throw new IllegalArgumentException("className can't be null");
		}
		try {
			// A missing class surfaces as this package's InstantiationException from forName,
			// which the catches below do not touch.
			Class clazz = forName(className, classLoader);
			// Needs an accessible no-argument constructor; an exception thrown by the constructor
			// body itself passes through unwrapped, even a checked one.
			return clazz.newInstance();
		} catch (java.lang.InstantiationException e) {
			// java.lang.InstantiationException is written out in full because the simple name
			// means this package's exception class.
			throw new InstantiationException(className, new BasicMessage("exception.instantiation", className), e);
		} catch (IllegalAccessException e) {
			// The access message gets no class name argument, unlike the instantiation message.
			throw new InstantiationException(className, new BasicMessage("exception.security.access_control"), e);
		}
	}

	/**
	 * Creates a new instance of the given class.
	 * 
	 * @param clazz
	 *            the class to instantiate.
	 * 
	 * @exception IllegalArgumentException
	 *                if clazz is null.
	 * @exception InstantiationException
	 *                if the creation fails. @see {@link Class#newInstance()}.
	 */
	public static Object newInstance(Class clazz) throws InstantiationException {
		if (clazz == null) {
			throw new IllegalArgumentException("clazz can't be null");
		}
		try {
			return clazz.newInstance();
		} catch (java.lang.InstantiationException e) {
			throw new InstantiationException(clazz.getName(), new BasicMessage("exception.instantiation", clazz.getName()), e);
		} catch (IllegalAccessException e) {
			throw new InstantiationException(clazz.getName(), new BasicMessage("exception.security.access_control"), e);
		}
	}

	/**
	 * Creates an new class instance for the given class name <code>className</code> and checks if the created class
	 * matches the <code>interfaceClass</code>.
	 * 
	 * @param className
	 *            the class name to instantiate of.
	 * @param interfaceClass
	 *            the interface class, the newly instantiated class has to implement or extend this class.
	 * @param classLoader
	 *            the {@link ClassLoader} to use loading (if necessary) the class.
	 * 
	 * @return the object instantiated by the specified <code>className</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if <code>className<code> is <code>null</code> or if <code>interfaceClass</code> is
	 *                <code>null</code>.
	 * @exception InstantiationException
	 *                if the class name <code>className</code> can't be instantiated, or the
	 *                <code>interfaceClass</code> not matches the the instantiated object or if the instantiation fails.
	 */
	public static Object newInstance(String className, Class interfaceClass, ClassLoader classLoader)
			throws InstantiationException {
		if (className == null) {
			throw new IllegalArgumentException("className can't be null");
		}
		if (interfaceClass == null) {
			throw new IllegalArgumentException("interfaceClass can't be null");
		}
		try {
			Class clazz;
			// This repeats forName's loader choice inline, so ClassNotFoundException is caught in
			// this method instead.
			if (classLoader == null) {
				clazz = Class.forName(className);
			} else {
				clazz = classLoader.loadClass(className);
			}
			// The instance is created before the type check, so constructor side effects happen
			// even when the object is then rejected.
			Object instance = clazz.newInstance();
			// isInstance accepts a class that implements or extends interfaceClass, or is that
			// class itself.
			if (!interfaceClass.isInstance(instance)) {
				// This constructor stores interfaceClass and no cause, so getInterfaceClass is
				// only non-null for a type mismatch.
				throw new InstantiationException(className, interfaceClass, new BasicMessage("exception.instance_of.match", className, interfaceClass));
			}
			return instance;
		} catch (ClassNotFoundException e) {
			throw new InstantiationException(className, new BasicMessage("exception.class_not_found", className), e);
		} catch (java.lang.InstantiationException e) {
			throw new InstantiationException(className, new BasicMessage("exception.instantiation", className), e);
		} catch (IllegalAccessException e) {
			throw new InstantiationException(className, new BasicMessage("exception.security.access_control"), e);
		}
	}

	/**
	 * Creates an new class instance for the given class name <code>className</code> and checks if the created class
	 * matches the <code>interfaceClass</code>.
	 * 
	 * @param className
	 *            the class name to instantiate of.
	 * @param interfaceClass
	 *            the interface class, the newly instantiated class has to implement or extends this class.
	 * @param parameters
	 *            the parameters to use for the constructor, primitives must be wrapped.
	 * @param classLoader
	 *            the {@link ClassLoader} to use loading (if necessary) the class.
	 * 
	 * @return the object instantiated by the specified <code>className</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if if <code>classNume<code> is <code>null</code> or if <code>interfaceClass</code> is
	 *                <code>null</code> or if the parameters <code>parameters</code> are <code>null</code>.
	 * @exception InstantiationException
	 *                if the class name <code>className</code> can't be instantiated, or the
	 *                <code>interfaceClass</code> not matches the the instantiated object or if the instantiation fails.
	 */
	public static Object newInstance(String className, Class interfaceClass, Object[] parameters, ClassLoader classLoader)
			throws InstantiationException {
		if (className == null) {
			throw new IllegalArgumentException("className can't be null");
		}
		if (interfaceClass == null) {
			throw new IllegalArgumentException("interfaceClass can't be null");
		}
		// An empty parameters array selects the no-argument constructor.
		if (parameters == null) {
			throw new IllegalArgumentException("parameters can't be null");
		}
		try {
			Class clazz = forName(className, classLoader);
			Class[] parameterClasses = new Class[parameters.length];
			for (int i = 0; i < parameters.length; i++) {
				// A null parameter leaves a null class entry, which getConstructor lets match any
				// reference type. Example: {"x", null} gives {String.class, null}.
				if (parameters[i] != null) {
					// Boxed primitives report their wrapper class, e.g. Integer.class, so the
					// exact lookup misses a constructor taking int and the fallback search must
					// find it.
					parameterClasses[i] = parameters[i].getClass();
				}
			}
			// Declared constructors are searched, so a non-public one can be chosen; invoking it
			// then fails with IllegalAccessException, mapped below.
			Constructor c = getConstructor(clazz, parameterClasses);
			// An exception from the constructor body arrives wrapped in InvocationTargetException.
			Object instance = c.newInstance(parameters);

			if (!interfaceClass.isInstance(instance)) {
				throw new InstantiationException(className, interfaceClass, new BasicMessage("exception.instance_of.match", className,
						interfaceClass));
			}
			return instance;
		} catch (java.lang.InstantiationException e) {
			throw new InstantiationException(className, new BasicMessage("exception.instantiation", className), e);
		} catch (IllegalAccessException e) {
			throw new InstantiationException(className, new BasicMessage("exception.security.access_control"), e);
		} catch (SecurityException e) {
			throw new InstantiationException(className, new BasicMessage("exception.security.method_invoke", "<init>"), e);
		} catch (NoSuchMethodException e) {
			throw new InstantiationException(className, new BasicMessage("exception.no_such_method", "<init>"), e);
		} catch (IllegalArgumentException e) {
			// The argument checks above sit outside the try, so their IllegalArgumentException is
			// not rewrapped; this catch covers Constructor.newInstance rejecting the arguments.
			throw new InstantiationException(className, new BasicMessage("exception.illegal_argument"), e);
		} catch (InvocationTargetException e) {
			throw new InstantiationException(className, new BasicMessage("exception.invocation_target"), e);
		}
	}

	/**
	 * Returns the constructor of the class <code>clazz</code> for the specified parameter classes
	 * <code>parameterClasses</code>: the one declared with exactly these classes, else the first one whose parameters
	 * take them, a primitive its wrapper and a <code>null</code> class (a <code>null</code> parameter) any reference type.
	 * 
	 * @param clazz
	 *            the class to find the constructor of.
	 * @param parameterClasses
	 *            the classes of the parameters, <code>null</code> for a <code>null</code> parameter.
	 * 
	 * @return the constructor taking the parameters.
	 * 
	 * @exception NoSuchMethodException
	 *                if no constructor takes the parameters.
	 */
	private static Constructor getConstructor(Class clazz, Class[] parameterClasses) throws NoSuchMethodException {
		try {
			// An exact declared match wins over any assignment-compatible one.
			return clazz.getDeclaredConstructor(parameterClasses);
		} catch (NoSuchMethodException e) {
			// The first fitting constructor is taken, and getDeclaredConstructors returns them in
			// no particular order, so when several fit the choice is not fixed.
			Constructor[] constructors = clazz.getDeclaredConstructors();
			for (int i = 0; i < constructors.length; i++) {
				Class[] types = constructors[i].getParameterTypes();
				boolean fits = types.length == parameterClasses.length;
				for (int j = 0; fits && j < types.length; j++) {
					// null fits any non-primitive parameter since it cannot fill a primitive;
					// otherwise a wrapper fits its primitive, e.g. Integer for int.
					fits = parameterClasses[j] == null ? !types[j].isPrimitive()
							: MethodUtils.isAssignmentCompatible(types[j], parameterClasses[j]);
				}
				if (fits) {
					return constructors[i];
				}
			}
			// If nothing fits, the exception from the exact lookup is rethrown.
			throw e;
		}
	}

	/**
	 * Returns the class for the specified class name <code>className</code>.
	 * 
	 * @param className
	 *            the class name to achieve the class for.
	 * @param classLoader
	 *            the {@link ClassLoader} to use loading (if necessary) the class.
	 * 
	 * @return the {@link Class} of the specified class name <code>className</code>.
	 * 
	 * @exception InstantiationException
	 *                if the class name <code>className</code> is not found.
	 */
	public static Class forName(String className, ClassLoader classLoader) throws InstantiationException {
		try {
			// A null loader falls back to Class.forName, which uses the caller's class loader.
			if (classLoader == null) {
				return Class.forName(className);
			} else {
				return classLoader.loadClass(className);
			}
		} catch (ClassNotFoundException e) {
			throw new InstantiationException(className, new BasicMessage("exception.class_not_found", className), e);
		}
	}

	/**
	 * Creates a new instance of the <code>class</code> and checks if the instance is of the given
	 * <code>interfaceClass</code>.
	 * 
	 * @param clazz
	 *            the class to instantiate.
	 * @param interfaceClass
	 *            the interface class, the newly instantiated class has to implement or extends this class.
	 * 
	 * @return the object instantiate from the specified <code>class</code>.
	 * 
	 * @exception IllegalArgumentException
	 *                if <code>calzz<code> is <code>null</code> or if <code>interfaceClass</code> is
	 *                <code>null</code>.
	 * @exception InstantiationException
	 *                if the class name <code>className</code> can't be instantiated, or the
	 *                <code>interfaceClass</code> not matches the the instantiated object or if the instantiation fails.
	 */
	public static Object newInstance(Class clazz, Class interfaceClass) throws InstantiationException {
		if (clazz == null) {
			throw new IllegalArgumentException("clazz can't be null");
		}
		if (interfaceClass == null) {
			throw new IllegalArgumentException("interfaceClass can't be null");
		}
		try {
			// Same checks as the className variant, but without loading, so no class-not-found
			// case exists here.
			Object instance = clazz.newInstance();
			if (!interfaceClass.isInstance(instance)) {
				throw new InstantiationException(clazz.getName(), interfaceClass, new BasicMessage("exception.instance_of.match",
						clazz.getName(), interfaceClass));
			}
			return instance;
		} catch (java.lang.InstantiationException e) {
			throw new InstantiationException(clazz.getName(), new BasicMessage("exception.instantiation", clazz.getName()), e);
		} catch (IllegalAccessException e) {
			throw new InstantiationException(clazz.getName(), new BasicMessage("exception.security.access_control"), e);
		}
	}

	/**
	 * Checks if the specified type name <code>type</code> is a primitive type.
	 * 
	 * @param type
	 *            the name of type to check.
	 * 
	 * @return If the specified type <code>type</code> is a primitive type the result is <code>true</code> else
	 *         <code>false</code>.
	 */
	public static boolean isPrimitive(String type) {
		if (type == null) {
			return false;
		}
		// The name must match a key exactly: "int" is primitive, "Integer" or "java.lang.Integer"
		// is not.
		return primitives.containsKey(type);
	}

	/**
	 * Returns the class for the specified primitive type <code>type</code>.
	 * 
	 * @param type
	 *            a primitive type.
	 * 
	 * @return the class for the specified primitive type or <code>null</code> if the specified typeis not a primitive.
	 */
	public static Class getPrimitiveClass(String type) {
		// Checking isPrimitive first also screens out null, on which Hashtable.get would throw
		// NullPointerException.
		if (isPrimitive(type)) {
			return primitives.get(type);
		} else {
			return null;
		}
	}
}
