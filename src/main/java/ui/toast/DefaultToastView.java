/*
 * Builds the default look for a toast: a centered text view with padding, a filled background with
 * rounded corners and a small shadow. The toast is placed at the screen center with no margins or
 * offsets.
 */
package ui.toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import style.ToastStyle;

public final class DefaultToastView implements ToastStyle {
    @Override
    public final View createView(Context context) {
        TextView textView = new TextView(context);
        // Using the platform message id lets code that looks up android.R.id.message find this
        // text view and set its text.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(-285212673);
        // The size is converted from 14 sp to pixels here and then set in raw pixels. It follows
        // the user's font scale without being scaled twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, context.getResources().getDisplayMetrics()));
        // The int cast truncates the pixel value. At density 2.0, 24 dp gives 48 px and 16 dp
        // gives 32 px.
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics());
        int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        // Relative padding applies the horizontal values at start and end, so they follow the
        // layout direction.
        textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-2013265920);
        gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, context.getResources().getDisplayMetrics()));
        textView.setBackground(gradientDrawable);
        // A Z of 3 dp raises the view so that the platform draws a shadow under the rounded
        // background.
        textView.setZ(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0f, context.getResources().getDisplayMetrics()));
        textView.setMaxLines(5);
        return textView;
    }

    @Override
    public final int getGravity() {
        // Center gravity, together with the zero margins and zero offsets below, keeps the toast
        // in the middle of the screen without shifting it.
        return Gravity.CENTER;
    }

    @Override
    public final float getHorizontalMargin() {
        return 0.0f;
    }

    @Override
    public final float getVerticalMargin() {
        return 0.0f;
    }

    @Override
    public final int getXOffset() {
        return 0;
    }

    @Override
    public final int getYOffset() {
        return 0;
    }
}
