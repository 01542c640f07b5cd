package com.lorretec;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WatermarkConfig {
    public String text = "";
    /**
     * ARGB value, so the alpha byte makes the default grey text partly transparent.
     */
    public int color = 0xAEAEAEAE;
    public float textSize = 18f;
    public float angle = -25.0f;

    public static WatermarkConfig instance = null;
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static WatermarkConfig getInstance() {
        if(instance == null) {
            synchronized (WatermarkConfig.class) {
                instance = new WatermarkConfig();
            }
        }
        return instance;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
    /**
     * 自定义Drawable,实现文字水印功能
     */
    public class WatermarkDrawable extends Drawable {

        /**
         * These fields are separate from the outer config's. text must be set before draw, because
         * measureText reads it.
         */
        public String text;
        public int color;
        public float textSize;
        public float angle;
        public Paint paint;//画笔

        public WatermarkDrawable() {
            paint = new Paint();
        }

        @Override
        public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            // Only the text pixels are painted, so the drawable reports itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            //绘图区域的宽度
            int maxWidth = getBounds().right;
            //绘图区域的高度
            int maxHeight = getBounds().bottom;
            //绘图区域对角线的长度
            int lineLength = (int) Math.sqrt(maxHeight * maxHeight + maxWidth * maxWidth);

            //设置画笔的颜色
            paint.setColor(color);
            // 将 sp 转换为像素 (px) 作为文字大小
            paint.setTextSize((int) (textSize * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f));
            //设置抗锯齿
            paint.setAntiAlias(true);
            //获取文字的宽度
            float textWith = paint.measureText(text);

            //画背景
            canvas.drawColor(Color.TRANSPARENT);

            //设置倾斜的角度（顺时针旋转）
            canvas.save();
            canvas.rotate(angle);

            //逐行绘制文字，奇数行错开一个文字宽度
            int offY = Math.max(1, lineLength / 10);
            // Rows step by a tenth of the diagonal (at least 1 px) so that they still cover the
            // area after rotation. For example, 300x400 bounds give a diagonal of 500, and rows fall
            // every 50 px from 50 to 500.
            int lineInterval = 0;
            for (int y = offY; y <= lineLength; y = y + offY ) {
                int offX = lineInterval % 2;
                // Columns start at -maxWidth so the rotated rows still reach the left edge. Copies
                // are two text widths apart, leaving a one-width gap; text of no width draws none.
                for (float x = -maxWidth + offX * textWith;  textWith > 0 && x < maxWidth; x = x + 2 * textWith) {
                    canvas.drawText(text, x, y, paint);
                }
                lineInterval ++;
            }

            canvas.restore();
        }
    }
}
