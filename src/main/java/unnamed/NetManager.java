package unnamed;

import game.action.ParameterManagerInterface;
import game.action.UDPClientManager;
import game.equipment.Ship;

import java.io.DataOutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Client side of the server link. The constructor finds the RMI managers, gets an owner id and a
 * ship. openTcpSession then starts the TCP and UDP receivers.
 */
public class NetManager implements StoppableWorker {
	public UDPClientManager clientManager;

	public Socket tcpSocket;
	public InetAddress tcpAddress;
	public int tcpPort;
	
	public DatagramSocket udpSocket;
	public InetAddress udpAddress;
	public int udpPort;
	
	public Ship ship;
	public PlayerShip player;
	public int ownerId;

	public EventDispatcher eventDispatcher;

	public ServerEventListener serverListener;
	public ActionSender actionSender;
	
	public ClientContext context;
	public long timerStart;
	
	private final void beginTimer(String text) {
		System.out.print(text);
		timerStart=System.currentTimeMillis();
	}
	private final void endTimer() {
		long delta=System.currentTimeMillis()-timerStart;
		System.out.println(" "+(delta/1000)+"."+String.format("%03d",delta%1000));
	}
	
	public NetManager() throws Exception {
		context=ClientContext.getInstance();

		//Create the UDP Socket that will be used for communications
		udpSocket=new DatagramSocket();
		System.out.println("Created UDP Socket on port "+udpSocket.getLocalPort());
		Properties config=GameContext.getInstance().getConfig();
		
		//Get the RMI Server Host
		String hostList=config.getProperty("RMIServerHost");
		String port=config.getProperty("RMIServerPort");
		
		boolean connected=false;
		Throwable lastException=null;
		// RMIServerHost is a comma-separated list tried in order. The first host where both
		// lookups and applyParameters succeed is used, and the rest are skipped.
		StringTokenizer st=new StringTokenizer(hostList,",");
		
		//Connect to RMI Server
		while (!connected && st.hasMoreTokens()) {
			try {
				String host=st.nextToken().trim();
				String url="//"+host+":"+port+"/";
				System.out.print("Trying to connect to Server "+host+"...");
				
				clientManager=(UDPClientManager)Naming.lookup(url+"UDPClientManager");
				ParameterManagerInterface parameterManager=(ParameterManagerInterface)Naming.lookup(url+"ParameterManager");
				this.context.applyParameters(parameterManager);
	
				System.out.println("ok");
				connected=true;
			} 
			catch (Exception ex) {
				// Only the last failure is kept, and it is printed only if every host failed.
				lastException=ex;
				System.out.println("failed");
			}
		}
		//If we couldn't connect, throw exception
		if (!connected) {
			if (lastException!=null) {
				System.out.println("Last Exception:\n");
				lastException.printStackTrace();
			}
			new ErrorDialog("Server is not reachable. Try again later",null).show(false);
			throw new Exception("Server unreachable");
		}
		
		//Get the server's UDP and TCP addresses
		beginTimer("IPs");
		udpAddress=clientManager.getUDPServerAddress();
		tcpAddress=clientManager.getTcpServerAddress();
		endTimer();

		beginTimer("Ports");
		udpPort=clientManager.getUDPServerPort();
		tcpPort=clientManager.getTcpServerPort();
		endTimer();

		//Get a new client Id
		beginTimer("Id");
		// The owner id must exist before prepareClient and getShip, which both take it. It is
		// copied to GameIds so shot creation can read it.
		ownerId=clientManager.getClientId();
		endTimer();
		GameIds.ownerId=ownerId;

		//Prepare user and response with network parameters
		beginTimer("Prepare");
		String userName=this.context.getPlayerName();
		String shipName=this.context.getShipName();
		// The local address and UDP port tell the server where to send datagrams. getLocalAddress
		// returns null if the host name cannot be resolved.
		clientManager.prepareClient(ownerId,getLocalAddress(),getLocalPort(),userName,shipName);
		endTimer();
		
		//Get the ship from the server
		beginTimer("Ship");
		ship=clientManager.getShip(ownerId);
		endTimer();
	}

	public final Ship getShip() {
		return ship;
	}
	public final List getInitEvents() throws RemoteException {
		beginTimer("Getting Init-Events");
		List res=clientManager.getInitialisationEvents(ownerId);
		endTimer();
		return res;
	}
	
	public final void setEventHandler(EventDispatcher eventDispatcher) {
		this.eventDispatcher=eventDispatcher;
	}
	/**
	 * Must run before openTcpSession, because the ActionSender created there is built from this
	 * player.
	 */
	public final void setListener(PlayerShip player) throws RemoteException {
		this.player=player;
		clientManager.setLocalPlayerShipId(ownerId,player.getId());
	}
	
	public final int getOwnerId() {
		return ownerId;
	}
	public final int getUnusedValue() {
		return 0;
	}
	public final InetAddress getUdpAddress() {
		return udpAddress;
	}
	public final int getUdpPort() {
		return udpPort;
	}
	public final Socket getTcpSocket() {
		return tcpSocket;
	}
	public final DatagramSocket getUdpSocket() {
		return udpSocket;
	}
	public final int getLocalPort() {
		return udpSocket.getLocalPort();
	}
	/**
	 * Returns null instead of throwing when the local host cannot be resolved.
	 */
	public final InetAddress getLocalAddress() {
		try {
			return InetAddress.getLocalHost();
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	public final void openTcpSession() throws RemoteException {
		try{
			// The server expects the owner id as a 4-byte big-endian int first. The single byte
			// read then blocks until the server confirms the session.
			tcpSocket=new Socket(tcpAddress,tcpPort);
	        DataOutputStream outputStream=new DataOutputStream(tcpSocket.getOutputStream());
	        //Send the OwnerId over the socket
	        outputStream.writeInt(ownerId);
	        outputStream.flush();
	        //Wait until the other side is ready
	        tcpSocket.getInputStream().read();
		} 
		catch(Exception ex) {
			ex.printStackTrace();
			closeTcpSocket();
			throw new RemoteException("Couldn't open TCP Socket",ex);
		}
		
		// The listener gets whatever setEventHandler stored, so that call has to come first.
		serverListener=new ServerEventListener(eventDispatcher);
		actionSender=new ActionSender(player);
		actionSender.start();

		EventTypeRegistry eventTypeRegistry=context.getEventFactory();
		//Start the UDP Receiver. The Receiver passes the data to the ServerEventListener which passes to the EventDispatcher
		(new PacketDispatcher(serverListener,eventTypeRegistry,getUdpSocket(),1024)).start();
		//Start the TCP Receiver. The Receiver passes the data to the ServerEventListener which passes to the EventDispatcher
		(new SocketReader(serverListener,eventTypeRegistry,tcpSocket)).start();
		//Start the UDPClientManager so that data can be received 
		clientManager.activateClient(ownerId);

		//Measure the latency to the server
		LatencyHandshake lh=new LatencyHandshake(context.getEventQueue(),eventDispatcher,actionSender);
		try {
			lh.performHandshake();
		} 
		catch (Exception ex) {
			throw new RemoteException("Couldn't handshake");
		}
		latency=lh.getAverageLatency();
		timeDiff=lh.getTimeDiff();
		// The server listener needs the clock offset before events are used, so it is set as soon
		// as the handshake ends.
		serverListener.setTimeDiff(timeDiff);

		//send Latency and TimeDiff 
		beginTimer("Setting Lat and TDiff");
		clientManager.setLatencyAndTimeDiff(ownerId,latency,timeDiff);
		endTimer();
	}
	/**
	 * Sending stops before the server is told to stop the client.
	 */
	public final void stopSession() throws RemoteException {
		serverListener=null;
		if (actionSender!=null) {
			actionSender.stopSending();
			actionSender=null;
		}
		if (clientManager!=null) clientManager.deactivateClient(ownerId);
	}

	/**
	 * Each remote failure is printed and ignored, so the UDP and TCP sockets are still closed.
	 * It is synchronized so an explicit call and finalize do not interleave.
	 */
	public final synchronized void shutdown() {
		try {
			stopSession();
		} 
		catch (RemoteException ex) {
			ex.printStackTrace();
		}
		if (clientManager!=null) {
			try {
				clientManager.removeClient(ownerId);
			} 
			catch (RemoteException ex) {
				ex.printStackTrace();
			}
			clientManager=null;
		}
		if (udpSocket!=null) {
			udpSocket.close();
			udpSocket=null;
		}
		closeTcpSocket();
		System.out.println("NetManager shutted down");
	}
	private final void closeTcpSocket() {
		try {
			if (tcpSocket!=null) tcpSocket.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		tcpSocket=null;
	}
    
    /**
     * Runs the same shutdown if the object is collected without an explicit call.
     */
    public void finalize() throws Throwable {
    	System.out.println("FINAL");
    	shutdown();
    	super.finalize();
    }

	public int latency;
	public long timeDiff;
}
