// Stand-in for MPAndroidChart's Description (library not served here): the chart's description
// label, shown or not.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
