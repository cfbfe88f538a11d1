import javax.microedition.rms.RecordStore;

/**
 * Records are addressed by id: id 1 holds the sound flag and id 2 the high score.
 */
public class Game_Data {

	/**
	 *  (Record Management System)
	 *  It will save data such as sound settings.
	 * 
	 */

	private RecordStore rs;
	private String RMSname = "Simba501";

	public Game_Data() {

		try {
			 //Tries to open the named record store, creating it if needed
			rs = RecordStore.openRecordStore(RMSname, true);

			// A fresh store has next id 1, so the two adds become ids 1 and 2. A store that
			// already holds only record 1 has next id 2, so these adds land at ids 2 and 3.
			if (rs.getNextRecordID() < 3) {
				saveData("sound","1");//record 1
				saveData("highscore","0");//record 2
			}

		} catch (Exception e) {
			e.printStackTrace();// prints the stack trace to the System.err
		}
	}
	
	/**
	 * Adds a new data entry into the record store
	 * 
	 * @param score
	 *            value to store
	 */

	public void saveData(String name , String score) {
		byte dataArray[] = score.getBytes();// Converts the string to a byte
		try {
			int rNo = rs.addRecord(dataArray, 0, dataArray.length);
			System.out.println("id =" + rNo);
		} catch (Exception e) {
			e.printStackTrace();// Prints the stack trace to the System.err
		}
	}
	
	
	/**
	 * changes a  data entry in the record store
	 * 
	 * @param score
	 *            value to store
	 * @param i record id to overwrite
	 */

	public void saveData(String name ,String score,int i) {
		// The stored text is always "highscore-" + score, whatever name or id is passed. Readers
		// keep the text after the first '-', so writing "0" to record 1 gives "highscore-0", which
		// still reads as "0".
		String data= "highscore-" + score;
		byte dataArray[] = data.getBytes();// Converts the string to a byte
		try {
			rs.setRecord(i, dataArray, 0, dataArray.length);
		} catch (Exception e) {
			e.printStackTrace();// Prints the stack trace to the System.err
		}
	}
	
	/**
	 * Reads the sound setting stored in the first record
	 * 
	 * @return the part of the record entry after the '-'
	 */
	public String getSoundSetting() {
		String s = "";
		try {
			byte data[] = rs.getRecord(1);
			s = new String(data);
			// Handles both stored formats. "1" has no '-', so indexOf is -1 and substring(0) keeps
			// the whole string; "highscore-1" yields "1".
			s = s.substring(s.indexOf('-') + 1);
			System.out.println("Sound " + s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Reads a record entry as string data
	 * 
	 * @param i
	 *            the record that's accessed
	 * @return the record entry
	 */
	public String getRecord(int i) {
		// Returns "" when the record is missing or cannot be read.
		String s = "";
		try {
			byte data[] = rs.getRecord(i);
			s = new String(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}


}
