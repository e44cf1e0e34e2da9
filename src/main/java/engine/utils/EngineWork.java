package engine.utils;

import engine.ui.EngineMidlet;

import javax.microedition.midlet.MIDlet;

/**
 * The engine's services for its screens: the settings, the trial, and the phone's browser and
 * messaging.
 */
public class EngineWork {

	private static EngineWork engineWork;
	private EngineConfig config;
	private EngineDataBase dataBase = new EngineDataBase();

	private EngineWork() {
		config = new EngineConfig(EngineMidlet.midlet);
		if (dataBase.getRecord(EngineDataBase.FIRST_START_RECORD) == null) {
			dataBase.setRecord(String.valueOf(System.currentTimeMillis()), EngineDataBase.FIRST_START_RECORD);
		}
	}

	public static EngineWork getEngineWork() {
		if (engineWork == null) {
			engineWork = new EngineWork();
		}
		return engineWork;
	}

	public EngineConfig getConfig() {
		return config;
	}

	/** True once the settings' trial days have passed since the first start. */
	public boolean appExpired() {
		long firstStart = Long.parseLong(dataBase.getRecord(EngineDataBase.FIRST_START_RECORD));
		return System.currentTimeMillis() - firstStart >= config.getTrialDays() * 24L * 60 * 60 * 1000;
	}

	public boolean isBluetoothSupported() {
		return System.getProperty("bluetooth.api.version") != null;
	}

	/** Hands the link to the phone, which opens it in its browser. */
	public void openWeb(MIDlet midlet, String url) {
		try {
			midlet.platformRequest(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Hands the purchase SMS of the settings to the phone's messaging. */
	public void sendSMS() {
		openWeb(EngineMidlet.midlet, "sms:" + config.getBuySmsNumber() + "?body=" + config.getBuySmsText());
	}
}
