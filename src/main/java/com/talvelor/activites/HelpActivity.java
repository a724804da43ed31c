/*
 * Shows the help screen edge to edge and connects its OK button to a ClickHandler built from this
 * activity.
 */
package com.talvelor.activites;

import android.os.Bundle;

import com.silky.studio.os13.lock.R;

import unnamed.ClickHandler;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeHelper;

public class HelpActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        setContentView(R.layout.activity_help);
        findViewById(R.id.ok_btn).setOnClickListener(new ClickHandler(this, (byte) 6));
    }
}
