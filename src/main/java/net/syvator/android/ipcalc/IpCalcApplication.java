/*
 * Holds state shared by every activity in the process: one IpV4Manip made at startup, and the
 * themeChangeNow flag that SettingsActivity sets and EntryActivity clears.
 */
package net.syvator.android.ipcalc;

import android.app.Application;

public class IpCalcApplication extends Application {
	IpV4Manip ipv4;
	// Flag for context switches such as theme changes
	public boolean themeChangeNow;

	@Override
	public void onCreate() {
		super.onCreate();
		ipv4 = new IpV4Manip();
		themeChangeNow = false;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	public IpV4Manip getIpV4() {
		return ipv4;
	}

	public void setIpV4(IpV4Manip ipv4) {
		this.ipv4 = ipv4;
	}
}
