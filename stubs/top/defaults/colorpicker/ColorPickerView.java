// Stand-in for top.defaults.colorpicker.ColorPickerView (the top.defaults colorpicker library, which
// no registry here serves). Own code written from its caller in ColorPickerDialog: a hue and
// saturation wheel whose colour starts at setInitialColor and follows the finger, each colour
// under the finger being reported to the subscribed observers.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.WHITE;

    {
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4);
        markerPaint.setColor(Color.DKGRAY);
    }

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInitialColor(int color) {
        this.color = color;
        invalidate();
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        }
        Shader sweep = new SweepGradient(w / 2f, h / 2f, hues, null);
        Shader fade = new RadialGradient(w / 2f, h / 2f, Math.max(radius(), 1f), Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, fade, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius(), wheelPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * radius();
        canvas.drawCircle(cx + (float) Math.cos(angle) * distance, cy + (float) Math.sin(angle) * distance, 12, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float saturation = Math.min((float) Math.hypot(dx, dy) / Math.max(radius(), 1f), 1f);
        // This stub always sets brightness to full and has no brightness or alpha slider, unlike
        // the library's ColorPickerView, which has both. Every colour it reports therefore has HSV
        // value 1 and is opaque, whatever colour setInitialColor was given.
        color = Color.HSVToColor(new float[]{hue, saturation, 1f});
        for (ColorObserver observer : observers) {
            observer.onColor(color, true, true);
        }
        invalidate();
        return true;
    }
}
