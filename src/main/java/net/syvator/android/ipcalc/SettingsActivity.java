/*
 * Shows the preference screen built from R.xml.preferences and, while resumed, listens for
 * changes, pushing each changed value into the static output settings of IpV4Manip or
 * IpV4Activity. A theme change updates EntryActivity's cached theme and style, sets the
 * application's themeChangeNow flag and finishes, so EntryActivity.finishFromChild restarts the
 * tab host under the new style. Protocol and IPv6 keys change nothing here; EntryActivity.onCreate
 * reads the protocol again.
 */
package net.syvator.android.ipcalc;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	IpV4Manip ipv4;
	IpCalcApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set here so the listener, registered only later in onResume, can reach the shared flag.
		app = ((IpCalcApplication) this.getApplication());
		ipv4 = app.getIpV4();

		addPreferencesFromResource(R.xml.preferences);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Push the changed preference into the calculator settings
		if (key.equals("default_calc_protocols_option")) {
			// nothing to update, read again at next start

		} else if (key.equals("default_calc_themes_option")) {
			// themes ux
			EntryActivity.strDefCalcTheme = sharedPreferences.getString(key, "");

			// getStyle reads the theme again from EntryActivity.sharedPref, so the style follows
			// the new value; an unknown value falls back to BlackStyle.
			EntryActivity.style = EntryActivity.getStyle();
			// Set application flag for activity switching theme change
			app.themeChangeNow = true;
			// Finishing this tab child calls EntryActivity.finishFromChild, which sees the flag,
			// clears it and restarts with its own intent so onCreate applies the new theme.
			finish();
		} else if (key.equals("touch_format_option")) {
			IpV4Activity.setFormatOutputBoolean(sharedPreferences.getBoolean("touch_format_option", true));
		} else if (key.equals("ipv4_dec_padded_output_option")) {
			// The stored boolean passes straight through; the default true is used only when the
			// key has no value.
			if (sharedPreferences.getBoolean(key, true)) {
				IpV4Manip.setDecPaddedBoolean(true);
			} else {
				IpV4Manip.setDecPaddedBoolean(false);
			}
		} else if (key.equals("ipv4_hex_prefix_output_option")) {
			if (sharedPreferences.getBoolean(key, true)) {
				IpV4Manip.setHexPrefixBoolean(true);
			} else {
				IpV4Manip.setHexPrefixBoolean(false);
			}
		} else if (key.equals("ipv4_hex_sep_output_option")) {
			// Separator strings are passed on as stored; ':' is only the fallback when the key is
			// absent.
			IpV4Manip.setHexSeperator(sharedPreferences.getString(key, ":"));
		} else if (key.equals("ipv4_hex_case_output_option")) {
			if (sharedPreferences.getBoolean(key, true)) {
				IpV4Manip.setHexUpperCaseBoolean(true);
			} else {
				IpV4Manip.setHexUpperCaseBoolean(false);
			}
		} else if (key.equals("ipv4_bin_sep_output_option")) {
			IpV4Manip.setBinSeperator(sharedPreferences.getString(key, " "));
		} else if (key.equals("ipv4_num_pad_output_option")) {
			if (sharedPreferences.getBoolean(key, true)) {
				IpV4Manip.setNumPaddedBoolean(true);
			} else {
				IpV4Manip.setNumPaddedBoolean(false);
			}
		} else if (key.equals("ipv4_oct_prefix_output_option")) {
			if (sharedPreferences.getBoolean(key, true)) {
				IpV4Manip.setOctPrefixBoolean(true);
			} else {
				IpV4Manip.setOctPrefixBoolean(false);
			}
		} else if (key.equals("ipv4_oct_sep_output_option")) {
			IpV4Manip.setOctalSeperator(sharedPreferences.getString(key, ":"));
		} else if (key.equals("ipv6_hex_case_output_option")) {
			// no IPv6 output settings are applied yet
		} else if (key.equals("ipv6_hex_sep_output_option")) {
			// no IPv6 output settings are applied yet
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener lives only from resume to pause; onPause removes the same listener, keeping
		// the two calls paired.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

}
