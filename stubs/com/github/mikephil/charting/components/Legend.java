// Stand-in for MPAndroidChart's Legend (library not served here): the chart's legend, shown or
// not.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
