// Stand-in for LCardView (www.linwg.org.lib), which no registry serves: the card container the
// layouts use. The layouts set no card attributes (corners, shadow), so it lays out its children
// as a FrameLayout.
package www.linwg.org.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LCardView extends FrameLayout {
    public LCardView(Context context) {
        super(context);
    }

    public LCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
