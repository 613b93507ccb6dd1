package net.syvator.android.ipcalc;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
