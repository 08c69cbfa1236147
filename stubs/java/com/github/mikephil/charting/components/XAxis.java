/* Stand-in for MPAndroidChart's XAxis (not served): the horizontal axis under the chart, its
 * labels optionally turned by an angle; on a radar chart its labels name the spokes. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private float mLabelRotationAngle = 0f;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setLabelRotationAngle(float angleDegrees) {
        mLabelRotationAngle = angleDegrees;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
