/* Stand-in for LoopView's OnItemSelectedListener (not served): told the index a LoopView comes
 * to rest on, with the LoopView itself. */
package kankan.wheel.loopview;

import android.view.View;

public interface OnItemSelectedListener {

    void onItemSelected(int index, View view);
}
