/*
 * Checks how the tab host activity starts: its theme, its three tabs and which tab opens first,
 * each picked from stored preferences, plus its options menu. Each test writes preferences with
 * Tabs.setPreference before calling Tabs.startEntry, because the activity is expected to read them
 * while it starts. A value written after a start would not reach that instance.
 */
package net.syvator.android.ipcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

	@Test
	public void startsInTheDarkThemeWithThreeTabsAndTheIpV4TabCurrent() {
		EntryActivity entry = Tabs.startEntry();

		assertEquals(R.style.BlackStyle, entry.getThemeResId());
		TabHost tabHost = entry.getTabHost();
		ShadowTabHost shadowTabHost = shadowOf(tabHost);
		// Each pair is a tab tag and the label its indicator must show. The icon only has to be
		// present.
		String[][] tabs = { { "ipv4", "IPv4 Calc" }, { "ipv6", "IPv6 Calc" }, { "settings", "Settings" } };
		for (String[] tab : tabs) {
			TabHost.TabSpec spec = shadowTabHost.getSpecByTag(tab[0]);
			assertEquals(tab[1], shadowOf(spec).getIndicatorLabel());
			assertNotNull(shadowOf(spec).getIndicatorIcon());
		}
		assertEquals("ipv4", tabHost.getCurrentTabTag());
	}

	@Test
	public void defaultProtocolOpensTheIpV6TabWithItsComingSoonScreen() {
		// The value "ipv6" selects the IPv6 tab. Starting that tab from its own intent shows a
		// single TextView holding the coming-soon text.
		Tabs.setPreference("default_calc_protocols_option", "ipv6");
		EntryActivity entry = Tabs.startEntry();

		assertEquals("ipv6", entry.getTabHost().getCurrentTabTag());
		IpV6Activity ipv6 = Tabs.startTab(entry, "ipv6", IpV6Activity.class).get();
		TextView comingSoon = (TextView) shadowOf(ipv6).getContentView();
		assertTrue(comingSoon.getText().toString().contains("IPv6 calculator is coming soon"));
	}

	@Test
	public void anyOtherDefaultProtocolOpensTheSettingsTab() {
		// "settings" is not one of the calculator choices, and the activity is still expected to
		// open on the settings tab.
		Tabs.setPreference("default_calc_protocols_option", "settings");

		assertEquals("settings", Tabs.startEntry().getTabHost().getCurrentTabTag());
	}

	@Test
	public void themePreferenceChoosesTheStyle() {
		// Each new theme value is followed by a fresh startEntry, so each assertion reads the
		// style picked at that start.
		Tabs.setPreference("default_calc_themes_option", "light");
		assertEquals(R.style.LightStyle, Tabs.startEntry().getThemeResId());

		Tabs.setPreference("default_calc_themes_option", "terminal_mono");
		assertEquals(R.style.TerminalStyleMonoSpace, Tabs.startEntry().getThemeResId());
	}

	@Test
	public void menuOpensAboutAndQuits() {
		EntryActivity entry = Tabs.startEntry();

		shadowOf(entry).clickMenuItem(R.id.menu_about);
		Intent about = shadowOf(entry).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// The About screen is built from the intent the menu produced. The check therefore covers
		// both the target class and the layout, whose title must equal the app name.
		AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		TextView title = aboutActivity.findViewById(R.id.aboutTitle);
		assertEquals(entry.getString(R.string.app_name), title.getText().toString());

		// Quit is expected to finish the activity rather than start another one.
		shadowOf(entry).clickMenuItem(R.id.menu_quit);
		assertTrue(entry.isFinishing());
	}
}
