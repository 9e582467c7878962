package net.i18n;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** Chinese texts, in a JVM of their own; needs a CJK font (fonts-wqy-microhei). */
public class I18NChineseTest {

	@BeforeClass
	public static void chinese() {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
	}

	@Test
	public void chineseOverlaysEnglishAndNewI18NKeepsIt() {
		assertEquals("另存为", I18N.getString("Save As"));
		assertEquals("start music", I18N.get("start_music"));
		// The language is chosen once: a rebuild after a change of default stays Chinese.
		Locale.setDefault(Locale.US);
		new I18N();
		assertEquals("正在生成", I18N.getCap("generating"));
	}
}
