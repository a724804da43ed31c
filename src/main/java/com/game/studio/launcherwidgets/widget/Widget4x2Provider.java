/*
 * Empty subclass of BaseWidgetProvider; its own class name gives a distinct ComponentName.
 */
package com.game.studio.launcherwidgets.widget;

import unnamed.BaseWidgetProvider;

public final class Widget4x2Provider extends BaseWidgetProvider {}
