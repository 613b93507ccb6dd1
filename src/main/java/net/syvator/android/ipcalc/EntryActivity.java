package net.syvator.android.ipcalc;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

/**
 * Hosts three tabs in a fixed order, IPv4 at index 0, IPv6 at 1 and Settings at 2; the default-tab
 * selection below relies on that order.
 */
public class EntryActivity extends TabActivity {

	public TabHost tabHost;

	/**
	 * Static so SettingsActivity can update the theme state without holding a reference to this
	 * activity.
	 */
	public static String strDefCalcTheme;
	public static int style;
	public static SharedPreferences sharedPref;

	IpCalcApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		app = ((IpCalcApplication) this.getApplication());
		// Must be assigned before getStyle() runs, since getStyle() reads this static field and
		// would fail while it is still null.
		sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		style = getStyle();
		// The theme has to be set before super.onCreate and setContentView, otherwise the views
		// are inflated with the default theme.
		this.setTheme(style);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		Resources res = getResources(); // Resource object to get Drawables
		tabHost = getTabHost(); // The activity TabHost
		TabHost.TabSpec spec; // Resusable TabSpec for each tab
		Intent intent; // Resusable Intent for each tab

		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, IpV4Activity.class);

		// Initialize a TabSpec for each tab and add it to the TabHost
		spec = tabHost.newTabSpec("ipv4").setIndicator("IPv4 Calc", res.getDrawable(R.drawable.ic_tab_ipv4)).setContent(intent);

		// if sdk version earlier than 2.1 darker IPv4 icon, same trick so IPv6
		// icon
		// also force display icons for light themes on <2.1
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1 && getStyle() != R.style.LightStyle && getStyle() != R.style.LightStyleMonoSpace) {
			// Below SDK 7 (2.1) the dark themes get the donut icon variants and the light themes
			// get the all-grey variants; 2.1 and later keep the standard icon.
			spec.setIndicator("IPv4 Calc", res.getDrawable(R.drawable.ic_tab_ipv4_donut));
		} else if ((Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1) && ((getStyle() == R.style.LightStyle || getStyle() == R.style.LightStyleMonoSpace))) {
			spec.setIndicator("IPv4 Calc", res.getDrawable(R.drawable.ic_tab_ipv4_all_grey));
		}

		tabHost.addTab(spec);

		// Do the same for the other tabs
		intent = new Intent().setClass(this, IpV6Activity.class);

		spec = tabHost.newTabSpec("ipv6").setIndicator("IPv6 Calc", res.getDrawable(R.drawable.ic_tab_ipv6)).setContent(intent);

		// if sdk version earlier than 2.1 darker IPv6, same trick so IPv4
		// icon
		// also force display icons for light themes on <2.1
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1 && getStyle() != R.style.LightStyle && getStyle() != R.style.LightStyleMonoSpace) {
			spec = spec.setIndicator("IPv6 Calc", res.getDrawable(R.drawable.ic_tab_ipv6_donut));
		} else if ((Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1) && (getStyle() == R.style.LightStyle || getStyle() == R.style.LightStyleMonoSpace)) {
			spec = spec.setIndicator("IPv6 Calc", res.getDrawable(R.drawable.ic_tab_ipv6_all_grey));
		}

		tabHost.addTab(spec);

		intent = new Intent().setClass(this, SettingsActivity.class);

		spec = tabHost.newTabSpec("settings").setIndicator("Settings", res.getDrawable(R.drawable.ic_tab_settings)).setContent(intent);

		// if sdk version earlier than 2.1 darker Settings, same trick so IPv6 &
		// IPv4
		// also force display icons for light themes on <2.1
		if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1 && getStyle() != R.style.LightStyle && getStyle() != R.style.LightStyleMonoSpace) {
			spec.setIndicator("Settings", res.getDrawable(R.drawable.ic_tab_settings_donut));
		}

		// This is a separate if rather than an else-if, but it cannot overlap the one above
		// because the two style conditions exclude each other.
		if ((Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR_MR1) && (getStyle() == R.style.LightStyle || getStyle() == R.style.LightStyleMonoSpace)) {
			spec.setIndicator("Settings", res.getDrawable(R.drawable.ic_tab_settings_all_grey));
		}

		tabHost.addTab(spec);

		// Get the users default calculator protocol from the preferences
		// set the default calculator tab with the same logic
		String strDefCalc = sharedPref.getString("default_calc_protocols_option", "ipv4");
		// Any stored value other than "ipv4" or "ipv6" opens the Settings tab.
		if (strDefCalc.equals("ipv4")) {
			tabHost.setCurrentTab(0);
		} else if (strDefCalc.equals("ipv6")) {
			tabHost.setCurrentTab(1);
			// 0xFFFFFF has a zero alpha byte, so this colour is fully transparent rather than
			// white.
			tabHost.setBackgroundColor(0xFFFFFF);
		} else {
			tabHost.setCurrentTab(2);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.xml.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.menu_about:
			Intent myIntentAbout = new Intent(this, AboutActivity.class);
			this.startActivity(myIntentAbout);
			break;
		case R.id.menu_quit:
			this.finish();
			break;
		default:
			return false;
		}
		// Both handled items also return false, so the menu is never reported as consumed.
		return false;
	}

	// ====================== Theme methods ==========================

	// Maps the theme preference to a style resource, dark by default
	public static int getStyle() {
		strDefCalcTheme = sharedPref.getString("default_calc_themes_option", "");
		int style;
		if (strDefCalcTheme.equals("dark")) {
			style = R.style.BlackStyle;
		} else if (strDefCalcTheme.equals("dark_mono")) {
			style = R.style.BlackStyleMonoSpace;
		} else if (strDefCalcTheme.equals("light")) {
			style = R.style.LightStyle;
		} else if (strDefCalcTheme.equals("light_mono")) {
			style = R.style.LightStyleMonoSpace;
		} else if (strDefCalcTheme.equals("terminal")) {
			style = R.style.TerminalStyle;
		} else if (strDefCalcTheme.equals("terminal_mono")) {
			style = R.style.TerminalStyleMonoSpace;
		} else {
			style = R.style.BlackStyle;
		}
		return style;
	}

	// Restarts this activity when a child finished because of a theme change
	@Override
	public void finishFromChild(Activity child) {
		// SettingsActivity sets this flag and then finishes itself after a theme change.
		// Restarting with the same intent runs onCreate again, which applies the new theme.
		if (app.themeChangeNow){
			// Flip app flag back
			app.themeChangeNow = !app.themeChangeNow;
			Intent t = getIntent();
			finish();
			startActivity(t);
		} else {
			finish();
		}
	}
	

}
