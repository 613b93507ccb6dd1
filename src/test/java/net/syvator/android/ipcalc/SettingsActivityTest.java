/*
 * Runs the settings tab as a child of EntryActivity and changes preferences through the preference
 * objects, as a user would. It checks the shown defaults, that IPv4 output options reach the IPv4
 * tab when that tab becomes current again, and how a theme change makes the parent restart. The
 * IPv4 tab and the settings tab share one EntryActivity, so switching tags on its TabHost moves
 * between them.
 */
package net.syvator.android.ipcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private EntryActivity entry;
	private SettingsActivity settings;

	@Before
	public void startSettingsTab() {
		Tabs.restoreFormats();
		entry = Tabs.startEntry();
		settings = Tabs.startTab(entry, "settings", SettingsActivity.class).get();
	}

	private void check(String key, boolean on) {
		((CheckBoxPreference) settings.findPreference(key)).setChecked(on);
	}

	private void choose(String key, String value) {
		((ListPreference) settings.findPreference(key)).setValue(value);
	}

	@Test
	public void showsAPreferenceForEachKeyWithTheCodesDefaults() {
		String[] lists = { "default_calc_protocols_option", "default_calc_themes_option", "ipv4_hex_sep_output_option",
				"ipv4_bin_sep_output_option", "ipv4_oct_sep_output_option" };
		// These defaults match the starting formats that Tabs.restoreFormats sets, so the screen
		// and the calculator agree before any change.
		String[] listDefaults = { "ipv4", "dark", ":", " ", ":" };
		for (int i = 0; i < lists.length; i++) {
			ListPreference list = (ListPreference) settings.findPreference(lists[i]);
			assertNotNull(list.getTitle());
			assertEquals(listDefaults[i], list.getValue());
		}
		assertEquals(6, ((ListPreference) settings.findPreference("default_calc_themes_option")).getEntryValues().length);
		// findIndexOfValue returns -1 for a missing value, so this proves an empty, no-separator
		// choice exists for binary.
		assertTrue(((ListPreference) settings.findPreference("ipv4_bin_sep_output_option")).findIndexOfValue("") >= 0);

		String[] checks = { "touch_format_option", "ipv4_dec_padded_output_option", "ipv4_hex_prefix_output_option",
				"ipv4_hex_case_output_option", "ipv4_num_pad_output_option", "ipv4_oct_prefix_output_option" };
		boolean[] checkDefaults = { true, false, false, true, false, false };
		for (int i = 0; i < checks.length; i++) {
			CheckBoxPreference check = (CheckBoxPreference) settings.findPreference(checks[i]);
			assertNotNull(check.getTitle());
			// The key is the failure message, so a wrong box is named.
			assertEquals(checks[i], checkDefaults[i], check.isChecked());
		}
	}

	@Test
	public void outputOptionsApplyToTheIpV4ResultsOnTheNextTabSwitch() {
		// The IPv4 tab is filled before the switch, so its outputs must be redrawn with the new
		// options on return.
		IpV4Activity ipv4 = Tabs.startTab(entry, "ipv4", IpV4Activity.class).get();
		Tabs.typeAddress(ipv4, "8", "10", "0", "0", "0");
		TabHost tabs = entry.getTabHost();
		tabs.setCurrentTabByTag("settings");

		check("ipv4_hex_prefix_output_option", true);
		choose("ipv4_oct_sep_output_option", ".");
		choose("ipv4_bin_sep_output_option", "");
		check("ipv4_dec_padded_output_option", true);
		check("ipv4_num_pad_output_option", true);
		check("touch_format_option", false);
		tabs.setCurrentTabByTag("ipv4");

		TextView hex = (TextView) ipv4.findViewById(R.id.textViewHexNetworkOutput);
		// The prefix drops separators and the leading zero, so 0A000000 becomes 0xA000000.
		assertEquals("0xA000000", hex.getText().toString());
		assertEquals("12.0.0.0", Tabs.text(ipv4, R.id.textViewOctNetworkOutput));
		// An empty binary separator joins all 32 bits.
		assertEquals("00001010000000000000000000000000", Tabs.text(ipv4, R.id.textViewBinNetworkOutput));
		assertEquals("010.000.000.000", Tabs.text(ipv4, R.id.textViewDecNetworkOutput));
		assertEquals("0167772160", Tabs.text(ipv4, R.id.textViewNumNetworkOutput));
		ipv4.findViewById(R.id.outputHexLayout).performClick();
		// With touch_format_option off, a tap on the hex row leaves the text as it was.
		assertEquals("0xA000000", hex.getText().toString());

		tabs.setCurrentTabByTag("settings");
		check("ipv4_hex_prefix_output_option", false);
		choose("ipv4_hex_sep_output_option", " ");
		check("ipv4_hex_case_output_option", false);
		check("ipv4_oct_prefix_output_option", true);
		tabs.setCurrentTabByTag("ipv4");
		assertEquals("0a 00 00 00", hex.getText().toString());
		// With the octal prefix on, the first octet becomes "012" and each zero octet becomes
		// "00".
		assertEquals("012.00.00.00", Tabs.text(ipv4, R.id.textViewOctNetworkOutput));
	}

	@Test
	public void choosingAThemeRestartsEntryActivityInIt() {
		choose("default_calc_themes_option", "light");
		// Choosing a theme finishes the settings child at once. A protocol change does not, as the
		// next test shows.
		assertTrue(settings.isFinishing());

		// The parent is notified directly. After a theme change it finishes and starts a new
		// EntryActivity, and built from that intent the new instance opens in LightStyle.
		entry.finishFromChild(settings);
		assertTrue(entry.isFinishing());
		Intent restart = shadowOf(entry).getNextStartedActivity();
		assertEquals(EntryActivity.class.getName(), restart.getComponent().getClassName());
		EntryActivity restarted = Robolectric.buildActivity(EntryActivity.class, restart).setup().get();
		assertEquals(R.style.LightStyle, restarted.getThemeResId());
	}

	@Test
	public void aChildFinishingWithoutAThemeChangeOnlyFinishes() {
		choose("default_calc_protocols_option", "ipv6");
		assertFalse(settings.isFinishing());

		entry.finishFromChild(settings);
		assertTrue(entry.isFinishing());
		// Without a theme change, no activity is started: the parent only finishes.
		assertNull(shadowOf(entry).getNextStartedActivity());
	}
}
