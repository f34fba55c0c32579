// Stand-in for the vendor time-axis list item: a time column and one content view.
package huawei.android.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeAxisWidget extends LinearLayout {
    private final TextView mTime;
    private final TextView mAmPm;
    private View mContent;

    public TimeAxisWidget(Context context) {
        this(context, null);
    }

    public TimeAxisWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeAxisWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LinearLayout timeColumn = new LinearLayout(context);
        timeColumn.setOrientation(VERTICAL);
        mTime = new TextView(context);
        mAmPm = new TextView(context);
        timeColumn.addView(mTime);
        timeColumn.addView(mAmPm);
        addView(timeColumn, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The layout is the same in every mode. */
    public void setMode(int mode) {
    }

    public TextView getTime() {
        return mTime;
    }

    public TextView getAmPm() {
        return mAmPm;
    }

    /** "HH:mm" in 24-hour format, else "h:mm" plus an AM/PM marker. */
    public void setCalendar(Calendar calendar) {
        if (DateFormat.is24HourFormat(getContext())) {
            mTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.getTime()));
            mAmPm.setText("");
            mAmPm.setVisibility(GONE);
        } else {
            mTime.setText(new SimpleDateFormat("h:mm", Locale.getDefault()).format(calendar.getTime()));
            mAmPm.setText(new SimpleDateFormat("a", Locale.getDefault()).format(calendar.getTime()));
            mAmPm.setVisibility(VISIBLE);
        }
    }

    /** Replaces the content child with the given view. */
    public void setContent(View content) {
        if (content == mContent) {
            return;
        }
        if (mContent != null) {
            removeView(mContent);
        }
        mContent = content;
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
