package game.update;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in game server (see game.action.server.StandInServer): the update server,
 * serving the files of one folder and its subfolders.
 */
public class Server extends UnicastRemoteObject implements ServerInterface {
	public final File folder;

	public Server(File folder) throws RemoteException {
		this.folder = folder;
	}

	public long getLastChange() {
		long last = 0;
		for (FileToUpdate file : getNewerFiles(0))
			last = Math.max(last, file.lastModified);
		return last;
	}

	/**
	 * Names are relative to the folder, with '/' between their parts.
	 */
	public List<FileToUpdate> getNewerFiles(long lastChange) {
		List<FileToUpdate> files = new ArrayList<>();
		collect(folder, "", lastChange, files);
		return files;
	}

	private void collect(File dir, String prefix, long lastChange, List<FileToUpdate> files) {
		File[] entries = dir.listFiles();
		if (entries == null)
			return;
		for (File entry : entries) {
			if (entry.isDirectory()) {
				collect(entry, prefix + entry.getName() + "/", lastChange, files);
			} else if (entry.lastModified() > lastChange) {
				FileToUpdate file = new FileToUpdate();
				file.name = prefix + entry.getName();
				file.length = entry.length();
				file.lastModified = entry.lastModified();
				files.add(file);
			}
		}
	}

	public byte[] download(String filename) throws RemoteException {
		System.out.println("Update: sending " + filename);
		try {
			return Files.readAllBytes(new File(folder, filename).toPath());
		} catch (IOException e) {
			throw new RemoteException("Can't read " + filename, e);
		}
	}
}
