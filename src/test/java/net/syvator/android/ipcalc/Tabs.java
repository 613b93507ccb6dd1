package net.syvator.android.ipcalc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts EntryActivity and its tabs' activities the way the phone's tab host does. */
final class Tabs {

	private Tabs() {
	}

	/** Stores a preference before the app reads it. */
	static void setPreference(String key, String value) {
		// commit writes synchronously, so the value is stored before the next activity is built.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	/** Puts IpV4Manip's static output formats back to the values that the code starts with. */
	static void restoreFormats() {
		// These must match the values IpV4Manip starts with and the settings defaults.
		IpV4Manip.setBinSeperator(" ");
		IpV4Manip.setDecPaddedBoolean(false);
		IpV4Manip.setHexPrefixBoolean(false);
		IpV4Manip.setHexUpperCaseBoolean(true);
		IpV4Manip.setHexSeperator(":");
		IpV4Manip.setNumPaddedBoolean(false);
		IpV4Manip.setOctPrefixBoolean(false);
		IpV4Manip.setOctalSeperator(":");
	}

	static EntryActivity startEntry() {
		return Robolectric.buildActivity(EntryActivity.class).setup().get();
	}

	/** Starts the activity of the tab with this tag from the tab's own intent, as a child of entry. */
	static <T extends Activity> ActivityController<T> startTab(EntryActivity entry, String tag, Class<T> type) {
		// The tab's content intent names the activity class and whatever extras the tab passes.
		Intent intent = shadowOf(shadowOf(entry.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		// The parent is set before setup, so the child's creation already sees entry and
		// getParent() returns it.
		shadowOf(controller.get()).setParent(entry);
		return controller.setup();
	}

	/** Types into an edit box of the IPv4 tab. */
	static void type(Activity ipv4, int id, String text) {
		((EditText) ipv4.findViewById(id)).setText(text);
	}

	/** Types the four address octets and the CIDR into the IPv4 tab. */
	static void typeAddress(Activity ipv4, String cidr, String... octets) {
		// octets needs at least four values. The CIDR is typed last, after the address.
		type(ipv4, R.id.editTextIpV4Byte0, octets[0]);
		type(ipv4, R.id.editTextIpV4Byte1, octets[1]);
		type(ipv4, R.id.editTextIpV4Byte2, octets[2]);
		type(ipv4, R.id.editTextIpV4Byte3, octets[3]);
		type(ipv4, R.id.editTextIpMask, cidr);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
