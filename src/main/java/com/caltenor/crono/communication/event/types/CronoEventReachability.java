package com.caltenor.crono.communication.event.types;

import com.caltenor.crono.core.model.Server;

/**
 * @brief This class represents the event reachability.
 */
public class CronoEventReachability extends CronoEvent {
    /**
     * @brief The server.
     */
    public Server server;
    /**
     * @brief Constructor, initialize the event with a Server object.
     * @param server The Server object to store.
     */
    public CronoEventReachability(Server server) {
        // The implicit super() sets only the timestamp. Type stays null and status 0, and equals
        // and hashCode ignore server.
        this.server = server;
    }
    /**
     * @brief Construct a CronoEventReachability with a Server.
     * @param server A Server object to be stored.
     * @return The CronoEventReachability with the Server stored.
     */
    public static CronoEventReachability createWithServer(Server server) {
        return new CronoEventReachability(server);
    }
}
