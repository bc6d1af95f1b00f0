/*
 * Callback for the schedule screen's back button and logout button clicks.
 */
package com.caltenor.multiui.views.tablet.common.schedule;

public interface ScheduleListener {
    void onClickScheduleBackButton();
    void onClickScheduleLogoutButton();
}
