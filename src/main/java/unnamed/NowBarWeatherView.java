/*
 * Rounded, blurred card that shows a weather icon beside a greeting line. The constructor stacks a
 * blur layer under a horizontal row holding a circular gradient icon and a text view.
 * updateWeather reads the stored weather, picks a greeting from the hour, a condition from the
 * weather code, and day or night colours. It then sets the icon and text. Nothing is shown until
 * updateWeather has run, because the constructor sets no image or text.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.views.NowBarView;
import com.silky.studio.os13.lock.R;

import eightbitlab.com.blurview.BlurView;

import java.util.Calendar;

public final class NowBarWeatherView extends FrameLayout {

    public final GradientDrawable background = new GradientDrawable();
    public final ImageView icon;
    public final TextView text;
    public final BlurView blurView;

    public NowBarWeatherView(NowBarView nowBarView, Context context) {
        super(context);
        setOutlineProvider(new RoundOutlineProvider((byte) 2));
        setClipToOutline(true);
        blurView = new BlurView(context);
        blurView.setOverlayColor(0x40FFFFFF);
        // The blur layer is added first so it draws beneath the content row added next.
        addView(blurView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        rowLayout.setPadding(nowBarView.dpToPx(8f), 0, nowBarView.dpToPx(12f), 0);
        addView(rowLayout, new FrameLayout.LayoutParams(-1, -1));
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setPadding(nowBarView.dpToPx(8f), nowBarView.dpToPx(8f), nowBarView.dpToPx(8f), nowBarView.dpToPx(8f));
        background.setShape(GradientDrawable.OVAL);
        background.setOrientation(GradientDrawable.Orientation.TL_BR);
        icon.setBackground(background);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(nowBarView.dpToPx(44f), nowBarView.dpToPx(44f));
        rowLayout.addView(icon, iconParams);
        text = nowBarView.createTextView(16f);
        text.setSingleLine(false);
        text.setMaxLines(2);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setEllipsize(TextUtils.TruncateAt.END);
        // The text may wrap to two lines and is ellipsised after that. On API 27 and above,
        // uniform auto-size comes from AutoSizeCompat. On older versions it is applied only when
        // the view supports it, shrinking from 16 down to 11 in steps of 1.
        if (Build.VERSION.SDK_INT >= 27) {
            AutoSizeCompat.applyUniformAutoSize(text);
        } else if (text instanceof AutoSizeTextView) {
            ((AutoSizeTextView) text).setAutoSizeTextTypeUniformWithConfiguration(11, 16, 1, 2);
        }
        // Zero width with weight 1 lets the text fill whatever row space the 44dp icon leaves.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, nowBarView.dpToPx(42f), 1f);
        textParams.setMarginStart(nowBarView.dpToPx(10f));
        rowLayout.addView(text, textParams);
    }

    public final void updateWeather() {
        int weatherCode;
        boolean isNight;
        int greetKey;
        int statusKey;
        Context context = getContext();
        float[] weather = WeatherRepository.loadWeather(context);
        // A null result means no stored weather, so code -1 falls through to the cloudy text.
        if (weather == null) {
            weatherCode = -1;
        } else {
            weatherCode = (int) weather[1];
        }
        Calendar cal = Calendar.getInstance();
        int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
        // Night is any hour outside 6 to 17, so both hour 5 and hour 18 count as night.
        if (hourOfDay >= 6 && hourOfDay < 18) {
            isNight = false;
        } else {
            isNight = true;
        }
        // Greetings are 5–11 morning, 12–16 afternoon, 17–19 evening and other hours night. Hour 5
        // thus gets the morning greeting but the night colours.
        if (hourOfDay < 5 || hourOfDay >= 12) {
            if (hourOfDay >= 12 && hourOfDay < 17) {
                greetKey = R.string.now_bar_afternoon;
            } else if (hourOfDay >= 17 && hourOfDay < 20) {
                greetKey = R.string.now_bar_evening;
            } else {
                greetKey = R.string.now_bar_night;
            }
        } else {
            greetKey = R.string.now_bar_morning;
        }
        // Negative or 3 gives cloudy, and 0 gives clear at night or sunny by day. Codes 1–2 are
        // partly cloudy and 4–49 foggy. Codes 50–67 and 80–82 are rainy, 68–79 and 83–86 snowy,
        // and anything above 86 stormy.
        if (weatherCode < 0 || weatherCode == 3) {
            statusKey = R.string.now_bar_cloudy;
        } else if (weatherCode != 0) {
            if (weatherCode <= 2) {
                statusKey = R.string.now_bar_partly_cloudy;
            } else if (weatherCode <= 49) {
                statusKey = R.string.now_bar_foggy;
            } else if (weatherCode > 67 && (weatherCode < 80 || weatherCode > 82)) {
                if (weatherCode <= 86) {
                    statusKey = R.string.now_bar_snowy;
                } else {
                    statusKey = R.string.now_bar_stormy;
                }
            } else {
                statusKey = R.string.now_bar_rainy;
            }
        } else if (isNight) {
            statusKey = R.string.now_bar_clear;
        } else {
            statusKey = R.string.now_bar_sunny;
        }
        if (isNight) {
            background.setColors(new int[]{0xFF8FA8FF, 0xFF3E5C9A});
        } else {
            background.setColors(new int[]{0xFFFFD36B, 0xFF5ED1C9});
        }
        // Only a clear code at night swaps in the moon drawable; every other case uses the icon
        // chosen by WeatherRepository.
        int weatherIconRes = weatherCode == 0 && isNight ? R.drawable.ic_now_bar_moon : WeatherRepository.getWeatherIconRes(context);
        icon.setImageResource(weatherIconRes);
        // The condition string is the first format argument and the greeting the second.
        text.setText(context.getString(R.string.now_bar_weather_phrase, context.getString(statusKey), context.getString(greetKey)));
    }
}
