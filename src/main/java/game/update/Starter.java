/*
 * Launches the auto-update client: it shows a status window, finds a reachable update server from
 * the configured host list, and runs the updater against the current directory. When files change
 * it ends the process so the game can be restarted with them. If the server can't be reached or
 * nothing was updated, it just closes the window.
 */
package game.update;

import java.io.FileInputStream;
import java.rmi.Naming;
import java.util.Properties;
import java.util.StringTokenizer;

import unnamed.AutoUpdater;
import unnamed.ChoiceDialog;
import unnamed.InfoDialog;

public class Starter implements Runnable {
	public final void run() {
		ClientWindow jFrame;
		
		/* setup client window */ {
		jFrame = new ClientWindow();
		jFrame.setSize(300, 200);
		jFrame.show();
		}
		
		ServerInterface si = connectToServer(jFrame);
		if(si!=null) {
			final AutoUpdater autoUpdater = new AutoUpdater(si, "./", jFrame);
			final ChoiceDialog cd = new InfoDialog("Files were updated. Please restart Blackscape.");
			int updated;
			// A positive count means files were replaced; the notice is shown and the JVM exits,
			// so the window is not disposed on that path.
			if((updated = autoUpdater.checkForUpdates())>0) {
				System.out.println(updated+" files were updated. Please restart Blackscape.");
				// Any failure while showing the dialog is ignored so that the exit still runs.
				try {
					cd.show();
				} catch(Throwable x) {}
				System.exit(0);
			}
		}
		jFrame.dispose();
	}
	
	private final ServerInterface connectToServer(ClientWindow jFrame) {
		Properties properties = new Properties();
		try (FileInputStream fis = new FileInputStream("./config/game.properties")) {
			properties.load(fis);
		} catch (Exception e) {
			// A missing or unreadable config file returns null, which run treats as no server and
			// simply closes the window.
			e.printStackTrace();
			return null;
		}

		String hostList = properties.getProperty("RMIServerHost");
		String port = properties.getProperty("RMIServerPort");
		// Hosts are comma-separated and tried in order; the first successful lookup is returned
		// and the remaining hosts are skipped.
		StringTokenizer st = new StringTokenizer(hostList, ",");
		boolean ok = false;
		while (!ok && st.hasMoreTokens()) {
			String host = st.nextToken().trim();
			String url = "//" + host + ":" + port + "/AutoUpdateServer";
			jFrame.setStatus1("Trying to connect to Server " + host + "...");
			ServerInterface si = null;
			try {
				si = (ServerInterface) Naming.lookup(url);
				jFrame.setStatus1("Connected to Server " + host);
				ok = true;
				return si;
			} catch (Exception e) {
			}
		}
		// Every host failed: the message stays visible for two seconds, then the window closes and
		// a RuntimeException ends run.
		if(!ok) {
			jFrame.setStatus1("Server is not reachable. Try again later.");
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
			}
			jFrame.dispose();
			throw new RuntimeException("Server unreachable");
		}
		return null;
	}

	public static void main(String[] args) {
		new Starter().run();
		System.exit(0);
	}
}
