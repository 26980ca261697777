package com.seltano.sxczapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.view.View;

/**
 * Draws the waveform of the audio that a Visualizer captures, as a polyline across the view's
 * width around its vertical centre. Silence (or no data yet) is a flat line.
 */
public class VisualizerView extends View {
    private byte[] mBytes;
    private float[] mPoints;
    private final Paint mPaint = new Paint();

    public VisualizerView(Context context) {
        super(context);
        mPaint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.rgb(0xC6, 0x28, 0x28));
    }

    /**
     * Registers for waveform captures of the given Visualizer, at half its maximum rate. The
     * caller sets the capture size before and enables the Visualizer after this call.
     */
    public void setVisualizer(Visualizer visualizer) {
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                updateVisualizer(waveform);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
    }

    /**
     * Takes one capture of 8-bit unsigned samples (128 = silence) and redraws.
     */
    private void updateVisualizer(byte[] bytes) {
        mBytes = bytes == null ? null : bytes.clone();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (mBytes == null || mBytes.length < 2) {
            canvas.drawLine(0, height / 2f, width, height / 2f, mPaint);
            return;
        }
        int n = mBytes.length;
        if (mPoints == null || mPoints.length < (n - 1) * 4) {
            mPoints = new float[(n - 1) * 4];
        }
        for (int i = 0; i < n - 1; i++) {
            mPoints[i * 4] = width * i / (float) (n - 1);
            mPoints[i * 4 + 1] = sampleY(mBytes[i], height);
            mPoints[i * 4 + 2] = width * (i + 1) / (float) (n - 1);
            mPoints[i * 4 + 3] = sampleY(mBytes[i + 1], height);
        }
        canvas.drawLines(mPoints, 0, (n - 1) * 4, mPaint);
    }

    /**
     * Maps an unsigned sample (0..255, 128 the centre) to a y between the top and bottom edges.
     */
    private static float sampleY(byte sample, int height) {
        int signed = (sample & 0xFF) - 128;
        return height / 2f + signed * (height / 2f) / 128f;
    }
}
