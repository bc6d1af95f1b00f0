/*
 * Base event passed over the event bus, carrying a type, an optional data payload, an int status
 * and a millisecond timestamp. The public constructors all go through init, where data defaults to
 * null and status to 0 when not given. Subclasses either call the no-arg constructor to get a
 * creation time or a typed constructor. Equality and hashing use all four fields, so the timestamp
 * affects whether two events match.
 */
package com.caltenor.crono.communication.event.types;

public class CronoEvent {

    public enum EventType {
        EventTypeSynchronizaton,
        EventTypeSubSynchroContent,
        EventTypeSubSynchroResources,
        EventTypeSubSynchroPeripherals,
        EventTypeReloadToken,
        EventTypeContent
    }

    public EventType type;
    public Object data;
    public int status;
    public long timestamp;

    /**
     * This is the only constructor that stamps the creation time. The public constructors below do
     * not call it, so their timestamp stays 0 unless setTimestamp is used.
     */
    CronoEvent() {
        timestamp = System.currentTimeMillis();
    }

    /**
     * Shared by the public constructors; the overloads that omit data pass null, and those that
     * omit status pass 0.
     */
    private void init(EventType type, Object data, int status) {
        this.type = type;
        this.data = data;
        this.status = status;
    }

    public CronoEvent(EventType type) {
        init(type, null, 0);
    }

    public CronoEvent(EventType type, Object data) {
        init(type, data, 0);
    }

    public CronoEvent(EventType type, int status) {
        init(type, null, status);
    }

    public CronoEvent(EventType type, Object data, int status) {
        init(type, data, status);
    }

    @Override
    public String toString() {
        // For example, an event of type EventTypeContent with status 0 prints "EventTypeContent
        // Status: 0".
        return typeToString().concat(" Status: ").concat(String.valueOf(status));
    }

    private String typeToString() {

        // A null type prints as "null" rather than throwing on the switch.
        if(type != null) {
            switch (type) {
                case EventTypeSynchronizaton:
                    return "EventTypeSynchronizaton";
                case EventTypeSubSynchroContent:
                    return "EventTypeSubSynchroContent";
                case EventTypeSubSynchroResources:
                    return "EventTypeSubSynchroResources";
                case EventTypeReloadToken:
                    return "EventTypeReloadToken";
                case EventTypeSubSynchroPeripherals:
                    return "EventTypeSubSynchroPeripherals";
                case EventTypeContent:
                    return "EventTypeContent";
                // All six enum constants have their own case, so this branch only applies to
                // constants added later, which print their enum name.
                default:
                    return String.valueOf(type);
            }
        }
        else return "null";
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check means a subclass event never equals a base CronoEvent, even when
        // every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        CronoEvent that = (CronoEvent) o;

        if (status != that.status) return false;
        // Events that differ only in creation millisecond are not equal.
        if (timestamp != that.timestamp) return false;
        if (type != that.type) return false;
        return data != null ? data.equals(that.data) : that.data == null;

    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + status;
        // The long timestamp is folded into an int by XOR-ing its high and low 32 bits, which
        // keeps hashCode consistent with equals.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }
}
