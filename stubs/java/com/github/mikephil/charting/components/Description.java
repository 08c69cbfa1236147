/* Stand-in for MPAndroidChart's Description (not served): the app only switches the chart's
 * description off, and this stand-in carries no text, so no chart draws one. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
