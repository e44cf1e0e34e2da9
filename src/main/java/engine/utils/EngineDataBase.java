package engine.utils;

import javax.microedition.rms.RecordStore;

/**
 * The engine's record store. Record 1 holds the registration number ("-1" when unregistered),
 * record 2 the time of the first start, from which the trial runs.
 */
public class EngineDataBase {

	static final String STORE_NAME = "EngineData";
	static final int FIRST_START_RECORD = 2;

	/** Writes value as record recordId, adding empty records before it where the store lacks them. */
	public void setRecord(String value, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			while (store.getNextRecordID() <= recordId) {
				store.addRecord(new byte[0], 0, 0);
			}
			byte[] data = value.getBytes();
			store.setRecord(recordId, data, 0, data.length);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(store);
		}
	}

	/** The record's text, or null when the store or the record is missing or empty. */
	public String getRecord(int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(STORE_NAME, true);
			byte[] data = store.getRecord(recordId);
			return data == null || data.length == 0 ? null : new String(data);
		} catch (Exception e) {
			return null;
		} finally {
			close(store);
		}
	}

	public String getRegistrationNumber() {
		String number = getRecord(1);
		return number == null ? "-1" : number;
	}

	private void close(RecordStore store) {
		try {
			if (store != null) store.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
