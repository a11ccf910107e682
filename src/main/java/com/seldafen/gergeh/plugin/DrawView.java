/*
 * Keeps two parallel lists at matching indices: one Path and one Paint per stroke. A touch down
 * appends a fresh pair, moves and the lift extend the newest path, and onDraw replays every pair
 * in order, so later strokes lie on top. Every touch event triggers a redraw.
 */
package com.seldafen.gergeh.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * name:画板. A white canvas that draws finger strokes, each in the colour and width that were set
 * when it began.
 */
public class DrawView extends View {

    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private Path currentPath;
    private int color = Color.BLACK;
    /**
     * Stroke width in pixels; it is 5 until setSize is called.
     */
    private int size = 5;

    public DrawView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new Paint for each stroke keeps earlier strokes in their own settings. Round
                // caps and joins smooth the line ends and corners.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(color);
                paint.setStrokeWidth(size);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                currentPath = new Path();
                currentPath.moveTo(x, y);
                paths.add(currentPath);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
            // ACTION_UP also adds the lift point, so the stroke ends where the finger left the
            // screen.
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(x, y);
                break;
            default:
                break;
        }
        invalidate();
        // Returning true claims the gesture, so this view keeps receiving the moves and the lift
        // that follow a down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
