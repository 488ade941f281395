package style;

import android.content.Context;
import android.view.View;

/**
 * Supplies a toast's view and where it is placed on screen.
 */
public interface ToastStyle {
    View createView(Context context);

    int getGravity();

    float getHorizontalMargin();

    float getVerticalMargin();

    int getXOffset();

    int getYOffset();
}
