/*
 * Tests I18N lookups under a US English default that is set once before any test. They cover
 * case-insensitive getString against exact get, getCap and getCAP casing, and detectFontSupport
 * falling back to English for a locale the font cannot draw.
 */
package net.i18n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import java.awt.Font;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** English texts, in a JVM of their own (surefire does not reuse forks). */
public class I18NTest {

	@BeforeClass
	public static void english() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void getStringIgnoresCaseAndGetDoesNot() {
		assertEquals("save as", I18N.getString("Save As"));
		assertEquals("Save", I18N.get("Save"));
		assertEquals("new slideshow", I18N.get("new"));
		assertEquals("no such key", I18N.getString("No Such Key"));
	}

	@Test
	public void capitalisedTexts() {
		assertEquals("Open recent", I18N.getCap("OPEN RECENT"));
		assertNull(I18N.getCap(null));
		assertEquals("OPEN RECENT", I18N.getCAP("open recent"));
	}

	@Test
	public void fontCheckKeepsADrawableLocaleElseEnglish() {
		assertEquals(Locale.FRANCE, I18N.detectFontSupport(Locale.FRANCE, "SansSerif"));
		String thai = "หน้าของประเทศไทย";
		// The Thai check runs only where SansSerif fails on some character of the sample, because
		// canDisplayUpTo returns -1 when it can draw all of it.
		assumeTrue(new Font("SansSerif", 0, 12).canDisplayUpTo(thai) != -1);
		assertEquals(new Locale("en", "US"), I18N.detectFontSupport(new Locale("th", "TH"), "SansSerif"));
	}
}
