package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    // S2
    @Test
    public void choosingALanguageSetsTheAppLocaleAndContinueOpensOnboarding() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.language_list);
        int de = activity.languages.indexOf("de");
        list.getChildAt(de).performClick();
        LocaleManager locales = activity.getSystemService(LocaleManager.class);
        assertEquals("de", locales.getApplicationLocales().toLanguageTags());

        activity.findViewById(R.id.language_done).performClick();
        assertTrue(activity.getSharedPreferences("language", Context.MODE_PRIVATE).getBoolean("chosen", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
