/*
 * Routes analytics events from the app to whichever trackers are enabled on one shared instance: a
 * Google Analytics tracker, a BI tracker, and Firebase Analytics through a static handle.
 * cronoManagerStatsWithStatTypes must run first to install trackers; until then the general track
 * methods do nothing, and the BI-only ones either log or throw CaltenorBINotDefinedException. A
 * daily send of BI stats starts in checkForDiarySendTimerTick, which either sends at once or
 * subscribes to the event bus and waits for a reachability event handled in onMessage. Each send
 * runs the BI tracker on an AsyncTask and, on completion, replaces the shared Timer with a newly
 * scheduled one.
 */
package com.caltenor.crono.stats;

import android.os.AsyncTask;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caltenor.crono.communication.event.manager.CronoEventBus;
import com.caltenor.crono.communication.event.types.CronoEventReachability;
import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;
import com.caltenor.crono.session.CronoSessionManager;
import com.caltenor.crono.stats.exceptions.CaltenorBINotDefinedException;
import com.caltenor.crono.synchronization.CronoReachability;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

/**
 * CronoManagerStats
 * <p/>
 * Initial class of App Stats
 */

public class CronoManagerStats {


    /**
     * Backing field for sharedInstance(); every static entry point goes through it, so trackers
     * set here are seen by all callers.
     */
    private static CronoManagerStats sharedInstance;
    /**
     * Set by type 2 in cronoManagerStatsWithStatTypes or by cronoTrackerCaltenorBIForTesting; the
     * BI-only track methods and the daily send check it for null.
     */
    public CronoTrackerCaltenorBI cronoTrackerCaltenorBI;
    private CronoTrackerGoogleAnalytics cronoTrackerGoogleAnalytics;
    /**
     * Used as a flag: 1 enables Firebase logging in trackMessage and trackDataInDictionary, and
     * any other value leaves Firebase out.
     */
    private int cronoTrackerfirebaseAnalyticsEnabled;
    /**
     * Replaced on each send completion; the old timer is cancelled first because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer checkFoDiarySendTimer;
    private boolean testMode = false;
    /**
     * Gate checked at the start of trackMessage and the BI-only track methods; when false they
     * return before touching any tracker.
     */
    private boolean statsActive = true;
    /**
     * Static and public, so it is shared by every caller; this class only reads it, in
     * trackMessageInFirebaseAnalytics.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CronoManagerStats sharedInstance() {

        if (CronoManagerStats.sharedInstance == null) {
            CronoManagerStats.sharedInstance = new CronoManagerStats();
        }
        return CronoManagerStats.sharedInstance;
    }

    /**
     * Sets up trackers on the shared instance and returns it. Each element must be a non-null
     * Integer: 1 adds Google Analytics plus Firebase, 2 adds Caltenor BI, 3 adds Firebase only,
     * and other values are ignored. Calling again replaces trackers of the listed types but never
     * removes the others.
     */
    public static CronoManagerStats cronoManagerStatsWithStatTypes(ArrayList statTypes, boolean skipDiaryCheck) {

        CronoManagerStats cronoStats = CronoManagerStats.sharedInstance();
        if (cronoStats != null) {
            // The unchecked cast means a non-Integer element throws ClassCastException in this
            // loop, and a null element throws NullPointerException when the switch unboxes it.
            for (Integer type : (ArrayList<Integer>) statTypes) {
                switch (type) {
                    case 1: // Google Analytics
                        cronoStats.cronoTrackerGoogleAnalytics = new CronoTrackerGoogleAnalytics();
                        cronoStats.cronoTrackerfirebaseAnalyticsEnabled = 1;
                        break;
                    case 2: // Caltenor BI
                        cronoStats.cronoTrackerCaltenorBI = new CronoTrackerCaltenorBI();
                        // Passing skipDiaryCheck true installs the BI tracker without starting the
                        // daily send check.
                        if (!skipDiaryCheck) {
                            // Must follow the assignment above, because checkForDiarySendTimerTick
                            // calls lastSynchro on cronoTrackerCaltenorBI straight away.
                            cronoStats.checkForDiarySendTimerTick();
                        }
                        break;
                    case 3: // Firebase Analytics
                        cronoStats.cronoTrackerfirebaseAnalyticsEnabled = 1;
                    default:
                }
            }
        }
        return cronoStats;
    }

    /**
     * trackMessage sends the message passed for param, it send to all the present trackers
     *
     * @param message message to send
     */
    public void trackMessage(String message, String categoryID) {
        if (!statsActive) {
            return;
        }

        // Order of delivery is Google Analytics, then BI, then Firebase; a tracker that was never
        // installed is skipped rather than failing.
        if (cronoTrackerGoogleAnalytics != null) {
            cronoTrackerGoogleAnalytics.trackMessage(message, categoryID);
        }

        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackMessage(message, categoryID);
        }

        if (cronoTrackerfirebaseAnalyticsEnabled == 1) {
            trackMessageInFirebaseAnalytics(message, categoryID);
        }
    }

    /**
     * Logs a Firebase "select_content" event carrying the category and message under the bundle
     * keys "categoryId" and "message".
     */
    public void trackMessageInFirebaseAnalytics(String message, String categoryID) {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryID);
        bundle.putString("message", message);
        try {
            // Any exception here, including the one raised when mFirebaseAnalytics has not been
            // assigned, is printed and swallowed, so callers of the track methods never see it.
            mFirebaseAnalytics.logEvent("select_content", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void trackMessage(String message) {
        // Delegates with an empty category, so trackers receive "" rather than null.
        CronoManagerStats.this.trackMessage(message, "");
    }


    /**
     * trackDataInDictionary, passes the dictionary to all the present trackers and, for Firebase,
     * sends it serialized as JSON using its "category" (or "categoryId") entry
     *
     * @param datosDiccionario dictionary with all the info of the message to send
     */
    public void trackDataInDictionary(HashMap datosDiccionario) {
        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackDataInDictionary(datosDiccionario);
        }

        if (cronoTrackerGoogleAnalytics != null) {
            cronoTrackerGoogleAnalytics.trackDataInDictionary(datosDiccionario);
        }

        if (cronoTrackerfirebaseAnalyticsEnabled == 1) {
            // The cast requires the "category" entry to be a String or absent; any other type
            // throws ClassCastException. For example, {"categoryId":"login"} with no "category"
            // key sends under "login".
            String category = (String) datosDiccionario.get("category");
            if (category == null) {
                category = (String) datosDiccionario.get("categoryId");
            }
            if (category == null) {
                category = "";
            }

            final GsonBuilder gsonBuilder = new GsonBuilder();
            // Pretty printing spreads the JSON over several lines, and that multi-line text
            // becomes the Firebase "message" value.
            final Gson gson = gsonBuilder.setPrettyPrinting().create();

            String json = gson.toJson(datosDiccionario);
            trackMessageInFirebaseAnalytics(json, category);

        }

    }

    /**
     * Unlike trackAppUsageWithMessage, this throws to the caller when no BI tracker is installed
     * instead of logging the exception.
     */
    public void trackLoginTime() throws CaltenorBINotDefinedException {
        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackLoginTime();

        } else {
            throw new CaltenorBINotDefinedException();
        }
    }

    public void trackAppUsageWithMessage(String message) {

        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            // Logs the message with an "[AppUsageW ]" prefix before forwarding it, and only when a
            // BI tracker exists.
            CronoLogManager.sharedInstance().info("[AppUsageW ]" + message);

            cronoTrackerCaltenorBI.trackAppUsageWithMessage(message);

        } else {
            try {
                throw new CaltenorBINotDefinedException();
            } catch (CaltenorBINotDefinedException e) {
                CronoLogManager.sharedInstance().error(e);
            }
        }
    }

    public void trackAppLogout() throws CaltenorBINotDefinedException {
        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackLogoutTime();
        } else {
            throw new CaltenorBINotDefinedException();
        }
    }

    public void trackContentAccessWithResourceId(String resourceId, String completePath, String contentName, String schoolId, String userId) {
        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackContentAccessWithResourceId(resourceId, completePath, contentName, schoolId, userId);
        } else {
            try {
                throw new CaltenorBINotDefinedException();
            } catch (CaltenorBINotDefinedException e) {
                CronoLogManager.sharedInstance().error(e);
            }
        }
    }

    /**
     * Throws CaltenorBINotDefinedException to the caller when no BI tracker is installed.
     */
    public void trackServerStatus() throws CaltenorBINotDefinedException {
        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            cronoTrackerCaltenorBI.trackServerStatus();
        } else {
            throw new CaltenorBINotDefinedException();
        }

    }

    public void trackLastSyncWithSchoolId(String errorMessage, String schoolId, String resourceId, int serverError, int zipUrlSource, String zipUrl) {

        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            // The int arguments are sent as decimal strings, e.g. serverError 500 becomes "500"
            // and zipUrlSource 1 becomes "1".
            cronoTrackerCaltenorBI.trackSyncWithSchoolId(errorMessage, schoolId, resourceId, Integer.toString(serverError), Integer.toString(zipUrlSource), zipUrl);
        } else {
            try {
                throw new CaltenorBINotDefinedException();
            } catch (CaltenorBINotDefinedException e) {
                CronoLogManager.sharedInstance().error(e);
            }
        }
    }

    public void trackFailedResourceWithResourceType(int resourceType, String resourceUrl, String resourceID, String schoolID, int errorCode, String errorMessage) {

        if (!statsActive) {
            return;
        }

        if (cronoTrackerCaltenorBI != null) {
            // resourceType and errorCode are converted with Integer.toString, so a code of 7
            // reaches the tracker as "7".
            cronoTrackerCaltenorBI.trackFailedResourceWithResourceType(Integer.toString(resourceType), resourceUrl, resourceID, schoolID, Integer.toString(errorCode), errorMessage);
        } else {
            try {
                throw new CaltenorBINotDefinedException();
            } catch (CaltenorBINotDefinedException e) {
                CronoLogManager.sharedInstance().error(e);
            }
        }

    }

    // ----------------------------------------------
    // Daily check stats
    // ----------------------------------------------

    private Integer hours;

    /**
     * Requires cronoTrackerCaltenorBI to be non-null. The check works in whole hours since the
     * epoch: a last sync at hour 1000 with now at hour 1020 gives 1000 + 24 > 1020, so it returns;
     * at hour 1024 the test fails and a send starts.
     */
    private void checkForDiarySendTimerTick() {

        Date lastSynchroDate = cronoTrackerCaltenorBI.lastSynchro();
        CronoManagerStats.this.hours = 24;
        long lastSendMillis = 0;
        if (lastSendMillis <= 0) {
            CronoManagerStats.this.hours = 24;
        }
        if (lastSynchroDate != null) {
            long lastSendHours = lastSynchroDate.getTime() / (60 * 60 * 1000);
            // A null lastSynchroDate skips this test, so a tracker with no recorded sync always
            // goes on to send.
            if ((lastSendHours + CronoManagerStats.this.hours) > (System.currentTimeMillis() / (60 * 60 * 1000))) {
                return;
            }
        }
        CronoSession session = CronoSessionManager.sharedInstance().getCurrentSession();
        if (session != null) {
            // The check prevents a double subscription, which would otherwise let one reachability
            // event trigger onMessage more than once.
            if (!CronoEventBus.isSubscribe(this)) {
                CronoEventBus.subscribe(this);
            }
            // The send is deferred until the event bus delivers a CronoEventReachability to
            // onMessage; the session's user must be non-null here.
            CronoReachability.sharedInstance().asyncDiscoverReachabledServerForUser(session.getUser().loginUser);
        } else {
            try {
                sendCaltenorBIStats();
            } catch (CaltenorBINotDefinedException e) {
                CronoLogManager.sharedInstance().error(e);
            }
        }
    }

    TimerTask timerListeningAliveTask = new TimerTask() {
        public void run() {

        }
    };

    /**
     * Replaces any installed BI tracker with a new one and returns it, so later track calls use
     * this instance.
     */
    public CronoTrackerCaltenorBI cronoTrackerCaltenorBIForTesting() {
        cronoTrackerCaltenorBI = new CronoTrackerCaltenorBI();
        return cronoTrackerCaltenorBI;
    }

    public void sendCaltenorBIStats() throws CaltenorBINotDefinedException {
        CompletionBlock completionBlock = new CompletionBlock() {

            @Override
            public void onCompletion(CronoResponse response, CronoError error) {
                // Locks on the manager, the same monitor that synchronized onMessage uses, so
                // timer replacement does not interleave with a send started from an event.
                synchronized (CronoManagerStats.this) {
                    CronoLogManager.sharedInstance().debug("[CronoManagerStats.sendCaltenorBIStats.onCompletion");
                    if (checkFoDiarySendTimer != null) {
                        try {
                            checkFoDiarySendTimer.cancel();
                        } catch (Exception e) {
                        }
                    }
                    checkFoDiarySendTimer = new Timer();
                    // A fresh TimerTask is needed because a java.util.TimerTask instance can be
                    // scheduled only once.
                    timerListeningAliveTask = new TimerTask() {
                        public void run() {

                        }
                    };
                    try {
                        if (error != null) {
                            checkFoDiarySendTimer.schedule(timerListeningAliveTask, 60 * 60 * 1000);
                        } else {
                            // After a success the delay is hours converted to milliseconds: 24 *
                            // 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. After an error
                            // it is one hour, 3,600,000 ms.
                            checkFoDiarySendTimer.schedule(timerListeningAliveTask, CronoManagerStats.this.hours * 60 * 60 * 1000);
                        }
                    } catch (Exception ex) {
                        System.err.print(ex.getMessage());
                    }
                    return;
                }
            }
        };
        if (cronoTrackerCaltenorBI != null) {
            // The null check comes before the task is created, so a missing BI tracker fails
            // synchronously and the completion block never runs.
            new SendCaltenorBIStatsTask(completionBlock).execute();
        } else {
            throw new CaltenorBINotDefinedException();
        }
    }

    private class SendCaltenorBIStatsTask extends AsyncTask<Void, Void, Object> {
        CompletionBlock completionBlock;

        private String total;
        private String used;


        public SendCaltenorBIStatsTask(CompletionBlock completionBlock) {
            this.completionBlock = completionBlock;
        }


        @Override
        protected Object doInBackground(Void... params) {

            // Runs on the AsyncTask's background thread; the completion block is passed through,
            // so its callback thread depends on sendStats.
            cronoTrackerCaltenorBI.sendStats(this.completionBlock);

            return null;

        }

        @Override
        protected void onPostExecute(Object result) {
        }

    }

    @Subscribe
    public synchronized void onMessage(CronoEventReachability connection) {
        // Unsubscribes first so that only the first reachability event after a check starts a
        // send; later events are not delivered until the next subscription.
        CronoEventBus.unsubscribe(this);
        try {
            sendCaltenorBIStats();
        } catch (CaltenorBINotDefinedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Concatenates with no separators: "A", "Open", "x" with appendErrors true gives "AOpen(x)",
     * and with false gives "AOpen". A null part is appended as the text "null".
     */
    public String formatMessage(String categoryId, String actionName, String subject, boolean appendErrors) {
        String message = "";

        message += categoryId;

        message += actionName;

        if (appendErrors) {
            message += "(" + subject + ")";
        }
        return message;
    }
    
}
