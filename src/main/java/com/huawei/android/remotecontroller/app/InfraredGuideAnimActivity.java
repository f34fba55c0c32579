/*
 * Shows an infrared guide panel docked at the bottom of the window, as wide as the screen less 24
 * dp, which closes when its acknowledgement text is tapped.
 */
package com.huawei.android.remotecontroller.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.android.remotecontroller.R;
import com.huawei.android.remotecontroller.base.BaseActivity;
import com.huawei.android.remotecontroller.util.ScreenUtils;

public class InfraredGuideAnimActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infrared_guide);

        LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.infrared_guide_dialog);
        TextView exitGuideTv = (TextView) findViewById(R.id.know_tv);
        exitGuideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Width is set only when the parent supplies LinearLayout params; on a 1080 px wide screen
        // at density 3, 24 dp is 72 px, so the panel becomes 1008 px wide.
        if (mLinearLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            int leftAndRightMargin = ScreenUtils.dip2px(this, 24.0F);
            lp.width = screenWidth - leftAndRightMargin;
            mLinearLayout.setLayoutParams(lp);
        }
        // set guide activity gravity BOTTOM.
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
