/*
 * Builds the scripted steps of one onboarding tour and loads the matching live screen into a
 * PhonePreviewView. The kind byte picks the tour: 0 is a themes tour, 1 is a lock-screen tour, and
 * any other value is a settings tour. Each branch first puts its content view into the preview and
 * only then builds the steps, so target ids in the steps can refer to views inside that content.
 * Each step carries a text, an int mode argument and an array of view ids. Some steps also change
 * their timing or attach a PreviewAction.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.activites.OnboardingActivity;
import com.talvelor.entity.ThemeData;
import com.talvelor.views.PhonePreviewView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class OnboardingStepFactory implements StepProvider {
    /**
     * Chooses the tour in buildSteps. Only 0 and 1 have their own branches; every other value,
     * such as 2 or -1, builds the settings tour.
     */
    public final byte kind;
    public final ThemeLoader stepHelper;

    public OnboardingStepFactory(ThemeLoader stepHelper, byte b) {
        this.kind = b;
        this.stepHelper = stepHelper;
    }

    @Override
    public final ArrayList buildSteps(final OnboardingActivity context, PhonePreviewView previewView) {
        byte b = this.kind;
        final ThemeLoader stepHelper = this.stepHelper;
        String string;
        switch (b) {
            case 0:
                // The holder is bound before its root is given to the preview, and the root is
                // cast to ViewGroup, so setContent receives the bound hierarchy.
                ClientHolder clientHolder = new ClientHolder(stepHelper, context, previewView);
                clientHolder.bind();
                previewView.setContent((ViewGroup) clientHolder.root);
                ArrayList steps = new ArrayList();
                String themesTabText = context.getString(R.string.intro_themes_step_tab);
                int[] themesTabIds = new int[1];
                themesTabIds[0] = R.id.nav_themes;
                steps.add(new PhonePreviewView.Step(themesTabText, 1, themesTabIds));
                ThemeData themeData = stepHelper.theme;
                // Falls back to the free theme's name when no theme is loaded or the theme has no
                // name. The pick step's text is then formatted with that name.
                if (themeData != null && themeData.getName() != null) {
                    string = stepHelper.theme.getName();
                } else {
                    string = stepHelper.appContext.getString(R.string.free_theme_name);
                }
                String pickText = context.getString(R.string.intro_themes_step_pick, string);
                int[] pickIds = new int[1];
                pickIds[0] = R.id.intro_first_theme;
                PhonePreviewView.Step step = new PhonePreviewView.Step(pickText, 1, pickIds);
                // Only this step in the themes tour overrides both durationMs and delayMs.
                step.durationMs = 3000;
                step.delayMs = 150;
                steps.add(step);
                String wallpapersText = context.getString(R.string.intro_themes_step_wallpapers);
                int[] wallpapersIds = new int[1];
                wallpapersIds[0] = R.id.nav_personalize;
                steps.add(new PhonePreviewView.Step(wallpapersText, 1, wallpapersIds));
                return steps;
            case 1:
                // Unlike the other two tours, this one builds a lock preview from the loader
                // rather than a ClientHolder. Which later steps appear depends on what that view
                // shows.
                final View lockView = stepHelper.buildLockPreview(context, stepHelper.getHost(), true);
                previewView.setContent(lockView);
                ArrayList steps2 = new ArrayList();
                String unlockText = context.getString(R.string.intro_lock_step_unlock);
                // An empty id array gives this step no target view, and its duration is raised to
                // 2800 ms.
                PhonePreviewView.Step lockUnlockStep = new PhonePreviewView.Step(unlockText, 3, new int[0]);
                lockUnlockStep.durationMs = 2800;
                steps2.add(lockUnlockStep);
                final View notificationCard = lockView.findViewById(R.id.card_notification_live);
                // A visibility of 0 is View.VISIBLE. The sample-notification step wins over the
                // notifications-bar step, and the bar is checked only when the card is missing or
                // hidden. If neither is visible, no middle step is added. For example, a visible
                // card gives three steps (unlock, notifications, shortcuts), and neither visible
                // gives two.
                if (notificationCard != null && notificationCard.getVisibility() == 0) {
                    String notificationsText = context.getString(R.string.intro_lock_step_notifications);
                    int[] notificationIds = new int[1];
                    notificationIds[0] = R.id.intro_sample_notification;
                    PhonePreviewView.Step notifStep = new PhonePreviewView.Step(notificationsText, 1, notificationIds);
                    notifStep.delayMs = 150;
                    steps2.add(notifStep);
                } else {
                    View notificationsBar = lockView.findViewById(R.id.ll_notifications_bar_live);
                    if (notificationsBar != null && notificationsBar.getVisibility() == 0) {
                        String barText = context.getString(R.string.intro_lock_step_notifications_bar);
                        int[] barIds = new int[1];
                        barIds[0] = R.id.ll_notifications_bar_live;
                        steps2.add(new PhonePreviewView.Step(barText, 0, barIds));
                    }
                }
                String shortcutsText = context.getString(R.string.intro_lock_step_shortcuts);
                // Both shortcut views are targeted by the same single step.
                int[] shortcutIds = new int[2];
                shortcutIds[0] = R.id.fl_shortcut_left_live;
                shortcutIds[1] = R.id.fl_shortcut_right_live;
                steps2.add(new PhonePreviewView.Step(shortcutsText, 1, shortcutIds));
                return steps2;
            default:
                ClientHolder clientHolder2 = new ClientHolder(stepHelper, context, previewView);
                clientHolder2.bind();
                previewView.setContent((ViewGroup) clientHolder2.root);
                // This one action object is shared by the security and customize steps. The tab
                // step and the enable step each get their own action, with kinds 1 and 2, and all
                // three wrap the same bound holder.
                PreviewAction settingsAction = new PreviewAction(clientHolder2, (byte) 0);
                ArrayList steps3 = new ArrayList();
                String settingsTabText = context.getString(R.string.intro_settings_step_tab);
                int[] settingsTabIds = new int[1];
                settingsTabIds[0] = R.id.nav_settings;
                PhonePreviewView.Step settingsTabStep = new PhonePreviewView.Step(settingsTabText, 1, settingsTabIds);
                settingsTabStep.action = new PreviewAction(clientHolder2, (byte) 1);
                steps3.add(settingsTabStep);
                String securityText = context.getString(R.string.intro_settings_step_security);
                int[] securityIds = new int[1];
                securityIds[0] = R.id.rl_securityOptions;
                PhonePreviewView.Step securityStep = new PhonePreviewView.Step(securityText, 1, securityIds);
                securityStep.durationMs = 2800;
                securityStep.delayMs = 150;
                securityStep.action = settingsAction;
                steps3.add(securityStep);
                String customizeText = context.getString(R.string.intro_settings_step_customize);
                int[] customizeIds = new int[1];
                customizeIds[0] = R.id.rl_customizeLock;
                PhonePreviewView.Step customizeStep = new PhonePreviewView.Step(customizeText, 1, customizeIds);
                customizeStep.action = settingsAction;
                steps3.add(customizeStep);
                String enableText = context.getString(R.string.intro_settings_step_enable);
                int[] enableIds = new int[1];
                enableIds[0] = R.id.home_enable_toggle;
                PhonePreviewView.Step enableStep = new PhonePreviewView.Step(enableText, 0, enableIds);
                enableStep.action = new PreviewAction(clientHolder2, (byte) 2);
                steps3.add(enableStep);
                // Always four steps: settings tab, security, customize and enable toggle.
                return steps3;
        }
    }
}
