/*
 * Runs a UDP client thread that sends datagrams to one host and port and passes every reply to a
 * listener. init must be called first: it resolves the address, opens the socket, reports
 * "connected" and starts the thread, and sendData uses that socket and address. The receive loop
 * runs until the socket throws, after which the listener is given the error and the socket is
 * closed.
 */
package com.caltenor.crono.synchronization.webconsole;

import com.caltenor.crono.core.logger.CronoLogManager;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;

public class WebconsoleFinder extends Thread {
	
    String dstAddress;
    int dstPort;
    private boolean running;
    DatagramSocket socket;
    InetAddress address;
    
    CronoReachabilityListener listener;
    
    public WebconsoleFinder(String dstAddress,int dstPort, CronoReachabilityListener listener){
        this.dstAddress=dstAddress;
        this.dstPort=dstPort;
        this.listener=listener;
    }
    
    
    public void setRunning(boolean running) {
        this.running = running;
    }

    
    private void sendState(String state) {
        this.listener.newState(state);
    }
    
    
    public void setListener(CronoReachabilityListener listener) {
        this.listener = listener;
    }
    
    
    public void init() throws SocketException, UnknownHostException {
        address=InetAddress.getByName(dstAddress);
        socket = new DatagramSocket();
        sendState("connected");
        this.start();
    }
    
    
    /**
     * Send failures are logged and not thrown, so callers get no signal that a datagram was not
     * sent.
     */
    public void sendData(byte [] data){
          
        DatagramPacket dp = new DatagramPacket(data,data.length , address, dstPort);
        
        try {
            CronoLogManager.sharedInstance().debug("[CronoReachability.WebconsoleFinder] Enviando datagrama a: "+this.address);
            socket.send(dp);
         
        } catch (IOException e) {
            CronoLogManager.sharedInstance().error(e);
         }
    }

    
    @Override
    public void run() {
        running = true;
        Exception internalError=null;
        
        try {
            // Replies are read into a 256-byte buffer and DatagramSocket drops any bytes beyond
            // that. Only the received length is copied out, and the copy is needed because the
            // buffer is reused for the next packet.
            byte[] buf = new byte[256];
            sendState("listening...");
            
            while(true) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                socket.receive(packet);                
                byte[] data = packet.getData();                
                listener.datagramReceived(Arrays.copyOf(data, packet.getLength()));
            }
                            
        } catch (SocketException e) {  
        	internalError=e;
            e.printStackTrace();
        }catch (UnknownHostException e) {  
        	internalError=e;
            e.printStackTrace();
        }catch (IOException e) {
        	internalError=e;
        	e.printStackTrace();
        }finally {
        	// Runs on every exit from the loop; the error passed is null if the thread ends
        	// through an unchecked exception.
        	listener.connetionError(internalError);
            if(socket != null)
            socket.close();
            
        }
    }
}
