package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (not served by any registry): the chart's horizontal axis.
 */
public class XAxis extends AxisBase {
}
