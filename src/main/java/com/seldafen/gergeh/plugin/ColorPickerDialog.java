/*
 * Builds its whole UI in code during onCreate: a white vertical layout holding the title text,
 * then swatch rows of a fixed size. Each swatch's click handler captures its own colour. With 16
 * colours and COLUMNS at 4, the loop produces four full rows.
 */
package com.seldafen.gergeh.plugin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * name:调色板. Shows the title above rows of colour swatches; a tap reports that colour and closes
 * the dialog.
 */
public class ColorPickerDialog extends Dialog {

    /**
     * The first four entries run from black to light grey; the rest are opaque ARGB values. Adding
     * a colour just adds a swatch, which leaves a short last row when the count is not a multiple
     * of COLUMNS.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.DKGRAY, Color.GRAY, Color.LTGRAY,
            0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60,
            0xFF6D4C41, 0xFFFFAB91, 0xFFA5D6A7, 0xFF90CAF9};
    private static final int COLUMNS = 4;

    private final String title;
    private final OnColorChangedListener listener;

    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    public ColorPickerDialog(Context context, String title, OnColorChangedListener listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // This is 56 dp in pixels, for example 168 px at density 3.0. The padding below is a
        // quarter of it, 42 px.
        int swatchSize = (int) (56 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(swatchSize / 4, swatchSize / 4, swatchSize / 4, swatchSize / 4);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            // Opens a new row at indices 0, 4, 8 and 12. Because index 0 always opens a row, row
            // is set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                layout.addView(row);
            }
            // Copied into a final local so that each click lambda keeps its own colour.
            final int color = COLORS[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                listener.colorChanged(color);
                dismiss();
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            // These margins are raw pixels, not dp, while the swatches themselves scale with
            // density.
            params.setMargins(4, 4, 4, 4);
            row.addView(swatch, params);
        }
        setContentView(layout);
    }
}
