/*
 * A serializable record of a file's name, length and last-modified time, with read-only getters
 * over public fields.
 */
package game.update;

import java.io.Serializable;

public class FileToUpdate implements Serializable {
	public final static long serialVersionUID = 1;

	public String name;
	public long length;
	public long lastModified;
	
	public final String getName() {
		return name;
	}
	
	public final long getLength() {
		return length;
	}
	
	public final long getLastModified() {
		return lastModified;
	}
}
