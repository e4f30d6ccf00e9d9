/*
 * Brings a local directory up to date from an update server. checkForUpdates compares the server's
 * last change time with a timestamp kept in ./.autoupdate and asks for the files newer than it. It
 * downloads each file that is missing locally or older than the server copy, reporting progress on
 * the window's two status lines. The timestamp is saved only when no file failed, so a failed run
 * retries the same set next time.
 */
package unnamed;

import game.update.ClientWindow;
import game.update.FileToUpdate;
import game.update.ServerInterface;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Updates client files from the update server.
 */
public class AutoUpdater {

    public ServerInterface server;
    public String localDir;
    public ClientWindow window;

    public AutoUpdater(ServerInterface server, String localDir, ClientWindow window) {
        this.server = server;
        this.localDir = localDir;
        this.window = window;
    }

    /**
     * Check for updates on the server and download them to local directory.
     * @return number of updated files
     */
    public final int checkForUpdates() {
        // Counts only files actually downloaded, not skipped or up-to-date ones, and is returned
        // even when an exception ends the run early.
        int downloadsCount = 0;
        // A missing or unreadable timestamp file yields 0, so the first run treats every server
        // file as newer.
        long lastCheck = loadTimestamp();
        try {
            window.setStatus1("Checking for updates...");
            long serverUpdateTime = server.getLastChange();
            System.out.println("Server updated: " + new Date(serverUpdateTime));
            if (serverUpdateTime > lastCheck) {
                window.setStatus1("Updates available. Looking for newer files...");
                List filesToUpdate = server.getNewerFiles(lastCheck);
                System.out.println("FILES: " + (filesToUpdate == null ? 0 : filesToUpdate.size()));
                if (filesToUpdate == null || filesToUpdate.isEmpty()) {
                    window.setStatus1("All files are uptodate!");
                    System.out.println("All files are uptodate!");
                } else {
                    // A first pass sums the sizes so the progress line can show done versus total
                    // kilobytes.
                    long updateSize = 0;
                    //get total size
                    Iterator i = filesToUpdate.iterator();
                    while (i.hasNext()) {
                        FileToUpdate file = (FileToUpdate) i.next();
                        updateSize += file.getLength();
                    }
                    long fileCount = 0;
                    long updatedBytesCount = 0;
                    boolean errors = false;
                    i = filesToUpdate.iterator();
                    while (i.hasNext()) {
                        // Shown before each file is handled, so with 3 files totalling 3072 bytes
                        // the first message reads 0 of 3 files (0 of 3 KBytes). A count of 3 never
                        // appears, because Download complete replaces it.
                        window.setStatus1(fileCount + " of " + filesToUpdate.size() + " files are verified (" + (updatedBytesCount / 1024) + " of " + (updateSize / 1024) + " KBytes)");
                        FileToUpdate file = (FileToUpdate) i.next();
                        long fileSize = file.getLength();
                        // The server name is appended to localDir as is, so localDir needs its own
                        // trailing separator for the file to land inside it.
                        File localFile = new File(localDir + file.getName());
                        // Names that resolve outside the local directory, for example through ..
                        // segments, are not written, but they still advance progress and prevent
                        // the timestamp from being saved.
                        if (!isInsideLocalDir(localFile)) {
                            System.err.println("Skipping " + file.getName() + ": outside of " + localDir);
                            errors = true;
                            updatedBytesCount += fileSize;
                            fileCount++;
                            continue;
                        }
                        // A local copy with an equal or newer modification time is left alone.
                        if (!localFile.exists() || localFile.lastModified() < file.getLastModified()) {
                            //need to download
                            downloadsCount++;
                            window.setStatus2("Downloading " + file.getName() + " (" + fileSize / 1024 + " KBytes)");
                            System.out.println("Downloading " + file.getName() + " (" + fileSize / 1024 + " KBytes)");
                            byte[] data = server.download(file.getName());
                            localFile.getParentFile().mkdirs();
                            try (FileOutputStream fileOut = new FileOutputStream(localFile)) {
                                BufferedOutputStream bufOut = new BufferedOutputStream(fileOut);

                                bufOut.write(data);
                                bufOut.close();
                                // Stamping the server's modification time makes the comparison
                                // above see this file as current on the next run.
                                localFile.setLastModified(file.getLastModified());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                errors = true;
                            }

                        } else {
                            window.setStatus2(file.getName() + " is uptodate");
                            System.out.println(file.getName() + " is uptodate");
                        }
                        updatedBytesCount += fileSize;
                        fileCount++;
                    }
                    window.setStatus1("Download complete");
                    window.setStatus2("");
                    if (!errors) {
                        saveTimestamp(serverUpdateTime);
                    }
                }
            } else {
                //no updates, all files are uptodate
                window.setStatus1("All files are uptodate!");
                System.out.println("All files are uptodate!");
            }
        } catch (Exception e) {
            // Any other failure, such as one from a server call, aborts the loop without saving
            // the timestamp.
            e.printStackTrace();
            window.setStatus1(e.toString());
            window.setStatus2("Update failed");
        }
        return downloadsCount;
    }

    private boolean isInsideLocalDir(File file) throws IOException {
        // An empty localDir means the working directory, and canonical paths resolve .. and
        // symbolic links before the prefix comparison.
        String basePath = new File(localDir.length() == 0 ? "." : localDir).getCanonicalPath();
        // The trailing separator stops a sibling such as /data/client2 from matching the base
        // /data/client by prefix.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    private void saveTimestamp(long time) {
        // Stores the time as an 8-byte big-endian long in a file relative to the working
        // directory, not to localDir.
        try (FileOutputStream out = new FileOutputStream("./.autoupdate")) {
            DataOutputStream dataOut = new DataOutputStream(out);
            dataOut.writeLong(time);
            dataOut.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private long loadTimestamp() {
        try (FileInputStream in = new FileInputStream("./.autoupdate")) {
            DataInputStream dataIn = new DataInputStream(in);
            long time = dataIn.readLong();
            dataIn.close();
            return time;
        } catch (Exception ex) {
        }
        return 0;
    }
}
