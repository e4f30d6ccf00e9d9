package game.client;

import unnamed.ClientContext;
import unnamed.Launcher;

/**
 * 
 * Entry point of the client. The player and ship names are stored in the <b>ClientContext</b> before the optional auto-update runs.
 * <p>
 * Afterwards a new Starter instance is created and run, which creates the actual <b>Launcher</b>.
 * 
 */

public class Starter implements Runnable {
// -------------------------------------------------------------------------	
	/**
	 * the actual start method
	 * 
	 * @param	args player name and ship name as the first two arguments; pass <b>-noautoupdate</b> to skip the auto-update
	 */
	public static void main(String[] args) {
		String playerName = "Player";
		String shipName	= "NatFighter1";
		boolean autoUpdate = true;
		
		// With fewer than two arguments both defaults stay, so a single argument is not used as
		// the player name.
		if(args != null) {		
			if(args.length >= 2) {
				playerName      = args[0];			
				shipName		= args[1];
			}

			// Every argument is scanned, including the first two, and the flag matches in any
			// letter case.
			for (int i = 0; i < args.length; i++) {
				if (args[i].equalsIgnoreCase("-noautoupdate")) {
					autoUpdate = false;
				}
			}			
		}
		
		System.out.println("Player: "+playerName);		
		System.out.println("  Ship: "+shipName);				
		
			// The context is filled before the auto-update, so the names are already set when it
			// runs.
			ClientContext gc = ClientContext.getInstance();
			gc.setPlayerName(playerName);
			gc.setShipName(shipName);
			
			
			
		if(autoUpdate) {
			// Any Throwable, errors included, is caught so a failed update still lets the game
			// start.
			try {
				Runnable update = new game.update.Starter();
				update.run();	
			}
			catch (Throwable t) {
			    System.out.println("Error while AutoUpdate:");
			    t.printStackTrace();
			    System.out.println("Program will try to continue");
			}
		}		
		
		Runnable runner = new Starter();
		runner.run();
	}
// -------------------------------------------------------------------------
	/**
	 * 
	 * Prints version information and creates the actual <b>Launcher</b> for the game.
	 * 
	 */	

	public final void run() {
		// Measures the time until the launcher's run returns, plus the forced cleanup below.
		long startTime = System.currentTimeMillis();			
	
		System.out.println("BLACKSCAPE Beta, Version 0.7.1");
		System.out.println("(c) 2000-2001, All rights reserved");

		System.out.println("VM: "         + System.getProperty("java.vendor"));
		System.out.println("VM-Version:"  + System.getProperty("java.version"));	
							
		Runnable runner = new Launcher();
		runner.run();

		// force stuff to get freed...
		System.runFinalization();
		System.gc();

		// For example, 2345 ms prints as "2.345s".
		long stopTime = System.currentTimeMillis();			
		System.out.println("Start Up Time:"+((stopTime-startTime)/1000)+"."+String.format("%03d",(stopTime-startTime)%1000)+"s");					
	 	System.out.println("- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -");					
	}
}
