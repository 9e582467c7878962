package net.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/** new I18N() as the very first call, in a JVM of its own. */
public class I18NFirstConstructionTest {

	@Test
	public void constructingBeforeAnyLookupLeavesTheDefaultLanguage() {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		new I18N();
		assertEquals("正在生成", I18N.get("generating"));
	}
}
