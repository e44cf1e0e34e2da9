/*
 * Reads the engine's settings from the MIDlet's application properties, trims them, and turns each
 * into a flag, a number or a string. EngineWork makes it with the running MIDlet. The constructor
 * is package-private, so only engine.utils can create one.
 */
package engine.utils;

import javax.microedition.midlet.MIDlet;

/**
 * The engine's settings, read from the application properties of the JAD or the jar's manifest.
 * A flag is on only when its property says "true"; the README lists every property.
 */
public class EngineConfig {

	private MIDlet midlet;

	EngineConfig(MIDlet midlet) {
		this.midlet = midlet;
	}

	private String get(String key) {
		String value = midlet.getAppProperty(key);
		// A missing property stays null, so callers of the string getters must allow for null.
		return value == null ? null : value.trim();
	}

	private boolean isOn(String key) {
		// The match ignores case and comes after trimming, so " TRUE " turns a flag on, while a
		// missing property or any other text leaves it off.
		return "true".equalsIgnoreCase(get(key));
	}

	private int getInt(String key) {
		try {
			return Integer.parseInt(get(key));
		} catch (Exception e) {
			// A missing or non-numeric property gives 0. With Trial-Days at 0 the trial is over at
			// once, since 0 elapsed milliseconds already meets a 0-day limit.
			return 0;
		}
	}

	public boolean isSplashscreenEnabled() { return isOn("Splash-Enabled"); }
	public boolean isAboutMigitalEnabled() { return isOn("About-Enabled"); }
	public boolean isAutoRegEnabled() { return isOn("Auto-Registration"); }
	public boolean isDefaultRegKeyEnabled() { return isOn("Default-RegKey-Enabled"); }
	public String getDefaultRegKey() { return get("Default-RegKey"); }
	public int getRegKeyOffset() { return getInt("Reg-Key-Offset"); }
	public int getTrialDays() { return getInt("Trial-Days"); }
	public String getLicenseUrl() { return get("License-URL"); }

	public boolean isBuyViaCreditCardEnabled() { return isOn("Buy-Via-CreditCard"); }
	public boolean isBuyViaWapEnabled() { return isOn("Buy-Via-WAP"); }
	public boolean isBuyViaSMSEnabled() { return isOn("Buy-Via-SMS"); }
	public String getCreditCardLink() { return get("CreditCard-Link"); }
	public String getWapLink() { return get("WAP-Link"); }
	public String getBuySmsNumber() { return get("Buy-SMS-Number"); }
	public String getBuySmsText() { return get("Buy-SMS-Text"); }

	public boolean isShareViaBlueToothEnabled() { return isOn("Share-Via-Bluetooth"); }
	public boolean isShareViaSMSEnabled() { return isOn("Share-Via-SMS"); }
	public String getSmsBody() { return get("SMS-Body"); }

	public String getScratchCardURL() { return get("ScratchCard-URL"); }
	public String getMoreDownLoadLink() { return get("MoreDownloads-Link"); }
	public boolean isTickerEnabled() { return isOn("Ticker-Enabled"); }
	public String getTickerUrl() { return get("Ticker-URL"); }
}
