/*
 * Single callback run when the dashboard settings button is tapped.
 */
package com.caltenor.multiui.views.smartphone.clases;

public interface SetOnClickMenuSettings {
    void onClickButtonMenuSettings();
}
