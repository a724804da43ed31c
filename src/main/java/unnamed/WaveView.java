/*
 * Draws two layered, filled sine waves and keeps them moving by requesting a redraw each frame
 * while animating and visible. onDraw derives time and amplitude from the animating flag, and
 * drawWave turns each set into a closed path. onVisibilityAggregated restarts drawing on becoming
 * visible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

import com.talvelor.views.NowBarView;

public final class WaveView extends View {
   public final Paint frontPaint;
   public final Paint backPaint;
   public final Path wavePath;
   public boolean visible;
   public boolean animating;
   public final NowBarView nowBar;

   public WaveView(NowBarView nowBar, Context context) {
      super(context);
      this.nowBar = nowBar;
      // Paint flag 1 is ANTI_ALIAS_FLAG; both paints get fixed ARGB colours here.
      Paint frontPaint = new Paint(1);
      this.frontPaint = frontPaint;
      Paint backPaint = new Paint(1);
      this.backPaint = backPaint;
      this.wavePath = new Path();
      frontPaint.setColor(-1939556874);
      this.backPaint.setColor(1080342006);
      this.invalidate();
   }

   public final void drawWave(Canvas canvas, Paint paint, float time, float amplitude, float wavelength) {
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      float waveFrequency = 1.6F;
      // Dividing the width by 1.6 fits 1.6 wave periods across the view, and max avoids a zero
      // divisor; for example, width 320 gives step 200. The last parameter is the baseline y.
      float step = Math.max(1.0F, width / waveFrequency);
      Path path = this.wavePath;
      path.reset();
      path.moveTo(0.0F, height);

      for(float xMin = 0.0F; xMin <= width; xMin += (float)this.nowBar.dpToPx(4.0F)) {
         float progress = 2.4F * time;
         float y = (float)Math.sin(xMin / step * 2.0F * Math.PI + progress) * amplitude + wavelength;
         path.lineTo(xMin, y);
      }

      path.lineTo(width, height);
      path.close();
      canvas.drawPath(path, paint);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Uptime in seconds wraps every 100 s, so 123456 ms gives 23.456; when not animating, the
      // time stays at 0 with a 0.5 dp amplitude.
      float time = this.animating ? SystemClock.uptimeMillis() % 100000L / 1000.0F : 0.0F;
      float waveSpeed = this.animating ? 2.0F : 0.5F;
      float amplitude = (float)this.nowBar.dpToPx(waveSpeed);
      this.drawWave(canvas, this.backPaint, time * 1.3F + 1.7F, amplitude * 0.8F, (float)this.getHeight() * 0.45F);
      this.drawWave(canvas, this.frontPaint, time, amplitude, (float)this.getHeight() * 0.65F);
      if (this.animating && this.visible) {
         this.postInvalidateOnAnimation();
      }

   }

   @Override
   public final void onVisibilityAggregated(boolean isVisible) {
      super.onVisibilityAggregated(isVisible);
      this.visible = isVisible;
      if (isVisible) {
         this.invalidate();
      }

   }
}
