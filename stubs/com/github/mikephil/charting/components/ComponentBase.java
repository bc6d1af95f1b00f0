// Stand-in for MPAndroidChart's ComponentBase (library not served here): whether a chart part
// (axis, legend, description) is shown.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
