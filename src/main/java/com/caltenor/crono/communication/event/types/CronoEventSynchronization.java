/*
 * Synchronization event that adds a long synchronization identifier to the base type, data and
 * status.
 */
package com.caltenor.crono.communication.event.types;

/**
 * @brief This class represents the event synchronization.
 */
public class CronoEventSynchronization extends CronoEvent {

    public long synchroIdentification;

    /**
     * super(type, status) skips the timestamping constructor, so timestamp stays 0 here.
     */
    public CronoEventSynchronization(EventType type, int status, long synchroIdentification) {
        super(type, status);
        this.synchroIdentification = synchroIdentification;
    }

    public CronoEventSynchronization(EventType type, Object data, int status, long synchroIdentification) {
        super(type, data, status);
        this.synchroIdentification = synchroIdentification;
    }

    @Override
    public String toString() {
        // The printed text lists type, data, status and timestamp but leaves out
        // synchroIdentification.
        return "CronoEventSynchronization" + "{" +
                "type=" + this.type +
                ", data=" + this.data +
                ", status=" + this.status +
                ", timestamp=" + this.timestamp +
                '}';
    }
}
