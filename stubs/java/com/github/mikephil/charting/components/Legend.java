/* Stand-in for MPAndroidChart's Legend (not served): the app only switches the legend off, so no
 * chart here draws one. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
