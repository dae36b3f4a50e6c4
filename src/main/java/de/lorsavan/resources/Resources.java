package de.lorsavan.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.resources.Message;

/**
 * This class gives access to localized texts held in resource bundles and offers locale helpers.
 */
public class Resources {

	/**
	 * The shared instance.
	 */
	private static final Resources INSTANCE = new Resources();

	/**
	 * The forms written by {@link Locale#toString()}: language, language_COUNTRY and language_COUNTRY_variant.
	 */
	private static final Pattern LOCALE_PATTERN = Pattern
			.compile("([a-zA-Z]{2,8})(?:_([a-zA-Z]{2}|[0-9]{3})?(?:_(\\w+))?)?");

	/**
	 * Gets the shared {@link Resources} instance.
	 * 
	 * @return the shared instance.
	 */
	public static Resources getInstance() {
		return INSTANCE;
	}

	/**
	 * Gets the locale used by default, that is the default locale of the JVM.
	 * 
	 * @return the default locale.
	 */
	public static Locale getDefaultLocale() {
		return Locale.getDefault();
	}

	/**
	 * Parses a locale in the form written by {@link Locale#toString()}, e.g. <code>de</code>, <code>de_DE</code> or
	 * <code>de_DE_POSIX</code>.
	 * 
	 * @param locale
	 *            the locale specification.
	 * 
	 * @return the parsed locale or <code>null</code> if the specification is no locale.
	 */
	public static Locale parseLocale(String locale) {
		// matches() needs the whole string to fit, so "12_DE" and "" give null; a null argument
		// throws NullPointerException from the matcher.
		Matcher matcher = LOCALE_PATTERN.matcher(locale);
		if (!matcher.matches()) {
			return null;
		}
		// Absent groups are null but Locale wants empty strings. "de" becomes new Locale("de", "",
		// ""), and "de__POSIX" has an empty country with variant POSIX.
		String country = matcher.group(2) == null ? "" : matcher.group(2);
		String variant = matcher.group(3) == null ? "" : matcher.group(3);
		return new Locale(matcher.group(1), country, variant);
	}

	/**
	 * Gets the localized text of a message from a resource bundle, its replacement parameters filled in by
	 * {@link MessageFormat}.
	 * 
	 * @param bundleName
	 *            the name of the resource bundle.
	 * @param message
	 *            the message, its key names the text in the bundle.
	 * @param locale
	 *            the locale of the text, or <code>null</code> for {@link #getDefaultLocale()}.
	 * 
	 * @return the localized text.
	 * 
	 * @throws NoSuchBundleException
	 *             if there is no bundle <code>bundleName</code>.
	 * @throws MissingResourceException
	 *             if the bundle holds no text for the key of the message.
	 */
	public String getString(String bundleName, Message message, Locale locale) throws NoSuchBundleException,
			MissingResourceException {
		if (locale == null) {
			locale = getDefaultLocale();
		}
		ResourceBundle bundle;
		try {
			// getBundle falls back to the default locale and the base bundle, so this throws only
			// when no candidate bundle exists at all.
			bundle = ResourceBundle.getBundle(bundleName, locale);
		} catch (java.util.MissingResourceException e) {
			throw new NoSuchBundleException("no bundle " + bundleName + " for locale " + locale);
		}
		String text;
		try {
			// A null key makes ResourceBundle throw NullPointerException, which is not turned into
			// MissingResourceException.
			text = bundle.getString(message.getKey());
		} catch (java.util.MissingResourceException e) {
			throw new MissingResourceException("no resource " + message.getKey() + " in bundle " + bundleName);
		}
		// Values are formatted for the same locale, e.g. {0} with 1234 under Locale.GERMANY gives
		// "1.234". A single quote in the text escapes, so a literal one must be doubled.
		return new MessageFormat(text, locale).format(message.getValues());
	}
}
