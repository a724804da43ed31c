/*
 * Shows the game screen edge to edge, passing it the widgetId string extra from the launching
 * intent, or null when there is no intent or no such extra. It also holds two fixed colours, named
 * for the allowed and denied states, parsed once when the class loads.
 */
package com.game.studio.launcherwidgets.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ContentHost;
import unnamed.EdgeToEdge;
import unnamed.GameScreen;
import unnamed.ComposableLambda;

public final class GameActivity extends BaseActivity {

    public static final int allowedColor = Color.parseColor("#4CD964");
    public static final int deniedColor = Color.parseColor("#FF3030");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this, null, 3);
        Intent intent = getIntent();
        GameScreen content = new GameScreen(intent != null ? intent.getStringExtra("widgetId") : null, (byte) 0);
        ContentHost.setContent(this, new ComposableLambda(2081423110, true, content));
    }
}
