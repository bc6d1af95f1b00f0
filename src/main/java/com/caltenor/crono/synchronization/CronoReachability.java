/*
 * Checks network connectivity and chooses the server the app should talk to. On Wi-Fi,
 * asyncDiscoverReachabledServerForUser runs an AsyncTask that broadcasts a UDP discovery request
 * for the user through WebconsoleFinder, resending every 3 seconds for up to three sends, and
 * parses the replies. Without Wi-Fi, or when discovery fails or expires with nothing found, it
 * falls back to a fixed external server. The result is published on CronoEventBus as a
 * CronoEventReachability. The search flag, chosen server, retry count, temporary id and found
 * servers are fields of the singleton, touched from the task, timer and listener threads.
 */
package com.caltenor.crono.synchronization;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.caltenor.crono.CronoCompanyConfig;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.synchronization.webconsole.CronoReachabilityListener;
import com.caltenor.crono.synchronization.webconsole.CronoWebConsoleUtil;
import com.caltenor.crono.synchronization.webconsole.WebconsoleFinder;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class CronoReachability {
    /**
     * Set only when the singleton is first created; contexts passed on later calls are ignored.
     */
    public Context context;

    //Singleton pattern:
    private static CronoReachability sharedInstance;

    boolean isSearchingServer = false;
    Server serverReachable;
    WebconsoleFinder webconsoleFinder;
    Integer retries;
    String auxUsername;
    Timer timerExpirationDiscovering;
    long lastUpdateTimestamp;
    Boolean isServerFound;
    HashMap<String, Server> foundLocalServers;
    String temporalID;

    public static synchronized CronoReachability sharedInstance(Context _context) {
        if (sharedInstance == null) {
            sharedInstance = new CronoReachability();
            sharedInstance.context = _context;
        }

        return sharedInstance;
    }

    /**
     * Returns null until the Context overload has created the instance.
     */
    public static CronoReachability sharedInstance() {
        return sharedInstance;
    }

    public static NetworkInfo getInfoApn(Context context) {
        return ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    }

    public static NetworkInfo getInfoWifi(Context context) {
        return ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * True only when Wi-Fi network info exists and is CONNECTED; a null manager or null info gives
     * false.
     */
    public Boolean isReachableViaWiFi() {
        boolean isWiFi ;

        ConnectivityManager connManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager == null)
            return false;

        NetworkInfo mWiFi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);


        if (mWiFi == null || mWiFi.getState() != NetworkInfo.State.CONNECTED) {
            // wifi connection is not available
            isWiFi = false;
        } else {
            // wifi connection is available
            isWiFi = true;
        }

        return isWiFi;
    }

    /**
     * Returns the active network's type name, or an empty string when there is no active network.
     */
    public String getReachableStatus() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.getTypeName() != null) {
            return activeNetwork.getTypeName();
        }

        return "";
    }

    /**
     * Any exception, such as a null mobile NetworkInfo, is logged and reported as not reachable.
     */
    public Boolean isReachableViaWWAN() {
        try {
            return getInfoApn(context).isConnected();
        }catch (Exception e){
            Log.e("",e.getMessage());
            return false;
        }
    }

    public Boolean isReachable() {
        // Wi-Fi is checked only when the mobile network is not connected.
        return isReachableViaWWAN() || isReachableViaWiFi();
    }

    public Boolean isReachableStatusUnknown() {
        return !isReachable();
    }

    /**
     * Unlike isReachable, this looks at the active network of any type; a null manager gives
     * false.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = null;
        if(connectivityManager != null){
            netInfo = connectivityManager.getActiveNetworkInfo();
        }

        return netInfo != null && netInfo.isConnected();
    }

    public void startMonitoring(){

    }

    public void stopMonitoring(){

    }

    /**
     * Never returns null: when no server has been chosen, it builds a fresh external server on
     * each call without storing it.
     */
    public Server getCurrentServerReachable(){
        if(serverReachable == null){
            return createConfigExternServer();
        }else {
            return serverReachable;
        }
    }

    class DiscoverReachabledServerForUserTask extends AsyncTask<String, String, String> {
        private Exception exception;

        /**
         * Only the first username is used; the task returns null and does nothing after execution.
         */
        protected String doInBackground(String... username) {
            CronoLogManager.sharedInstance().debug("[CronoReachability.DiscoverReachabledServerForUserTask.doInBackground]");
            syncDiscoverReachabledServerForUser(username[0]);

            return null;
        }

        protected void onPostExecute(String aInterface) {

        }
    }

    public void asyncDiscoverReachabledServerForUser(String username){
        // A call made while a search is running is ignored. The flag is cleared by
        // closeSearchingAndCommunicateServer or by the branch for no Wi-Fi.
        if(isSearchingServer) return;

        this.isSearchingServer = true;
        DiscoverReachabledServerForUserTask task = new DiscoverReachabledServerForUserTask();
        task.execute(username);
    }

    private void syncDiscoverReachabledServerForUser(String username){
        this.auxUsername = username;
        // A random UUID without dashes, sent in version 2 discovery requests and passed when
        // parsing their replies.
        this.temporalID = UUID.randomUUID().toString().replace("-","");
        // Reset for each search so that found flags, retries and local servers from a previous
        // search are not reused; serverReachable is kept.
        this.isServerFound = false;
        this.retries = 0;
        this.foundLocalServers = null;

        // Stops any timer and finder left from a previous search before new ones are created.
        cancelFindWebconsole();

        if(isReachableViaWiFi()){
            createClientUdpSocket();
            webconsoleFinder.setListener(new CronoReachabilityListener() {
                @Override
                public void datagramReceived(byte[] bytes) {
                    procesarTramaRecibida(bytes);
                }

                @Override
                public void connetionError(Exception e) {
                    // A socket error ends the search, so the external server is used unless one
                    // was already found.
                    closeSearchingAndCommunicateServer();
                }

                @Override
                public void newState(String s) {

                }
            });

            try {
                webconsoleFinder.init();
            }catch (Exception e){
                CronoLogManager.sharedInstance().error("[CronoReachability]"+e);
                closeSearchingAndCommunicateServer();
                return;
            }

            // The first send also schedules the first expiry timer.
            sendUPDMessage();

        }else {
            // Without Wi-Fi, the external server is chosen and published at once, with no UDP
            // traffic.
            synchronized (this) {
                isSearchingServer = false;
            }
            serverReachable = createConfigExternServer();
            CronoEventBus.publish(CronoEventReachability.createWithServer(serverReachable));
        }
    }

    private Server createConfigExternServer(){
        Server extern = new Server();
        extern.setTypeServer(Server.TypeServer.SERVER_TYPE_EXTERNAL);
        extern.setServerName("External server");
        extern.setServerBaseURL("https://www.external-server.example");
        return extern;
    }

    private void createClientUdpSocket(){
        // All protocol versions broadcast to the same address and port. The system property
        // crono.discovery.address points discovery elsewhere (the test host: this machine).
        String broadcastAddress = System.getProperty("crono.discovery.address", "255.255.255.255");
        // All three branches build the same finder, so the protocol version changes neither the
        // address nor the port.
        if(CronoCompanyConfig.INSTANCE.getCustomizationMacminiProtocoloVersion() == 1) {
            webconsoleFinder = new WebconsoleFinder(broadcastAddress,
                    9999, null);
        }else if(CronoCompanyConfig.INSTANCE.getCustomizationMacminiProtocoloVersion() == 2) {
            webconsoleFinder = new WebconsoleFinder(broadcastAddress,
                    9999, null);
        }
        else {
            webconsoleFinder = new WebconsoleFinder(broadcastAddress,
                    9999, null);
        }
    }

    private void procesarTramaRecibida(){
        cancelFindWebconsole();
        closeSearchingAndCommunicateServer();
    }

    private void procesarExpiracionTiempoEspera(){
        // Retries start at 0, so expiries raise them to 1 and 2 with a resend each time, and the
        // third expiry ends the search: three sends, about 9 seconds in all.
        retries ++;
        if(retries < 3){
            sendUPDMessage();
        }else {
            closeSearchingAndCommunicateServer();
        }
    }

    private void sendUPDMessage(){
        // With no username, nothing is sent and each call counts as an expiry; the recursion
        // reaches three retries immediately and closes the search without a timer.
        if(auxUsername == null){
            procesarExpiracionTiempoEspera();
            return;
        }

        // Version 1 sends an "are you there" request; version 2 sends a discover request carrying
        // temporalID.
        if(CronoCompanyConfig.INSTANCE.getCustomizationMacminiProtocoloVersion() == 1) {
            webconsoleFinder.sendData(CronoWebConsoleUtil.generateRequestUDPcommandRUThere(auxUsername));
        }else if(CronoCompanyConfig.INSTANCE.getInstance1().getCustomizationMacminiProtocoloVersion() == 2) {
            webconsoleFinder.sendData(CronoWebConsoleUtil.generateRequestUDPcommandDiscover(1, temporalID,auxUsername));
        }else {
            webconsoleFinder.sendData(CronoWebConsoleUtil.generateRequestUDPcommandRUThere(auxUsername));
        }
        // Only one expiry is pending at a time: the previous timer is cancelled and a new 3000 ms
        // one is scheduled.
        if(timerExpirationDiscovering != null){
            timerExpirationDiscovering.cancel();
        }
        timerExpirationDiscovering = new Timer();
        timerExpirationDiscovering.schedule(new TimerTask() {
            @Override
            public void run() {
                procesarExpiracionTiempoEspera();
            }
        }, 3000L);
    }

    private void procesarTramaRecibida(byte[] bytes){
        // Null payloads are ignored.
        if(bytes == null) return;

        if(CronoCompanyConfig.INSTANCE.getInstance1().getCustomizationMacminiProtocoloVersion() == 2) {
            try{
                Server server = CronoWebConsoleUtil.processResponseUDPcommandDiscover(bytes, temporalID);
                if (server != null) {
                    // In version 2, every parsed server is recorded, but only one with statusUser
                    // 0 can be chosen. It replaces the current choice when none was found yet or
                    // isBetter says so. The search continues until the retries run out.
                    server.setTypeServer(Server.TypeServer.SERVER_TYPE_LOCAL);
                    addLocalServer(server);
                    synchronized (this) {
                        if(server.getStatusUser() == 0) {
                            if(!isServerFound || serverReachable == null || isBetter(server,serverReachable)) {
                                serverReachable = server;
                            }
                            isServerFound = true;
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            try {
                // In version 1, the first reply that parses ends the search with that server.
                Server server = CronoWebConsoleUtil.processResponseUDPcommandRUThere(bytes);
                if (server != null) {
                    server.setTypeServer(Server.TypeServer.SERVER_TYPE_LOCAL);
                    serverReachable = server;
                    isServerFound = true;
                    addLocalServer(server);
                    closeSearchingAndCommunicateServer();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void cancelFindWebconsole(){
        // The empty catch blocks let cleanup go on when no timer or finder exists yet.
        try {
            timerExpirationDiscovering.cancel();
        }catch (Exception e){
        }
        try {
            webconsoleFinder.interrupt();
        }catch (Exception e){
        }
    }

    private void closeSearchingAndCommunicateServer(){
        cancelFindWebconsole();

        if(!isServerFound || serverReachable == null){
          serverReachable = createConfigExternServer();
        }

        // The event is published only while the search flag is set, so a second close, such as an
        // error after expiry, does not publish again.
        if(isSearchingServer){
            CronoEventBus.publish(CronoEventReachability.createWithServer(serverReachable));
        }

        this.isSearchingServer = false;
    }

    /**
     * Servers are keyed by IP. A repeat reply replaces the stored one when its lastSynchronization
     * is newer or, failing that, when its web console version is higher. For example, stored sync
     * 100 with version 2 is replaced by sync 90 with version 3.
     */
    private void addLocalServer(Server server){
        if(foundLocalServers == null){
            foundLocalServers = new HashMap<>();
            foundLocalServers.put(server.getServerIP(),server);
        }else {
            Server auxServer = foundLocalServers.get(server.getServerIP());
            if(auxServer == null){
                foundLocalServers.put(server.getServerIP(),server);
            }else {
                if(server.getLastSynchronization() > auxServer.getLastSynchronization()){
                    foundLocalServers.put(server.getServerIP(), server);
                }else if(server.getVersionConsoleWeb() > auxServer.getVersionConsoleWeb()){
                    foundLocalServers.put(server.getServerIP(), server);
                }
            }
        }
    }

    /**
     * Ranking: statusUser 0 beats a nonzero status, then a later lastSynchronization wins, then a
     * higher web console version. Equal servers give false, so the current one is kept.
     */
    private boolean isBetter(Server newServer , Server currentServer){
        if(newServer.getStatusUser() == 0 && currentServer.getStatusUser() != 0){
            return true;
        }

        if(newServer.getLastSynchronization() != currentServer.getLastSynchronization()){
            return newServer.getLastSynchronization() > currentServer.getLastSynchronization();
        }

        return newServer.getVersionConsoleWeb() > currentServer.getVersionConsoleWeb();
    }
}
