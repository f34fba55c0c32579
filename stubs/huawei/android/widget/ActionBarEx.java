// Stand-in for the vendor action bar extension: one end icon button per toolbar.
package huawei.android.widget;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toolbar;

public class ActionBarEx {
    private static final String END_ICON_TAG = "ActionBarEx.endIcon";

    public static void setEndIcon(ActionBar actionBar, Toolbar toolbar, boolean visible, Drawable icon,
                                  View.OnClickListener listener) {
        ImageButton button = getEndButton(toolbar);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setImageDrawable(icon);
        button.setOnClickListener(listener);
        // Without a listener the icon is shown but does nothing.
        button.setClickable(listener != null);
    }

    public static void setEndContentDescription(Toolbar toolbar, CharSequence description) {
        getEndButton(toolbar).setContentDescription(description);
    }

    private static ImageButton getEndButton(Toolbar toolbar) {
        View view = toolbar.findViewWithTag(END_ICON_TAG);
        if (view instanceof ImageButton) {
            return (ImageButton) view;
        }
        ImageButton button = new ImageButton(toolbar.getContext());
        button.setTag(END_ICON_TAG);
        button.setBackground(null);
        toolbar.addView(button, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return button;
    }
}
