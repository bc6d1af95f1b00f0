/*
 * Keeps an ordered list of sessions in which each user identification appears at most once, as
 * long as the list is filled only through addSession; adding a session for a known user replaces
 * the old one and moves it to the end. Equality and hash code follow the list's order, so managers
 * holding the same sessions in a different order are not equal.
 */
package com.caltenor.crono.entities;

import java.util.ArrayList;

public class CronoManagerSessions {

    private ArrayList<CronoSession> sessions;

    public CronoManagerSessions() {
        this.sessions = new ArrayList<>();
    }

    public void addSession(CronoSession session) {
        CronoSession sessionToRemove = null;
        // Scans the whole list and keeps the last match, after which remove(Object) drops the
        // first element equal to that match.
        for (CronoSession cronoSession : this.sessions) {
            if (session.getUser().identification == cronoSession.getUser().identification) {
                sessionToRemove =  cronoSession;
            }
        }
        if (sessionToRemove != null) {
            this.sessions.remove(sessionToRemove);
        }
        this.sessions.add(session);
    }

    /**
     * Returns false and leaves the list unchanged when no session has this ID; if duplicates were
     * brought in through setSessions, each call removes only one of them.
     */
    public boolean removeSessionWithUserID(long userID) {
        CronoSession sessionToRemove = null;
        for (CronoSession cronoSession : this.sessions) {
            if (userID == cronoSession.getUser().identification) {
                sessionToRemove =  cronoSession;
            }
        }
        if (sessionToRemove != null) {
            this.sessions.remove(sessionToRemove);
            return true;
        }
        return false;
    }

    /**
     * Returns the live list, so changes made by the caller bypass the replacement rule in
     * addSession.
     */
    public ArrayList<CronoSession> getSessions() {
        return sessions;
    }

    /**
     * Stores the given list as is; if it is null, every later addSession or
     * removeSessionWithUserID call throws.
     */
    public void setSessions(ArrayList<CronoSession> sessions) {
        this.sessions = sessions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CronoManagerSessions that = (CronoManagerSessions) o;

        return sessions != null ? sessions.equals(that.sessions) : that.sessions == null;
    }

    @Override
    public int hashCode() {
        return sessions != null ? sessions.hashCode() : 0;
    }
}
