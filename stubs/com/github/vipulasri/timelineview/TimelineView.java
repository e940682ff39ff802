package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for TimelineView (not served by any registry): a row's marker on a vertical line. The
 * first row draws no line above its marker, the last none below, and an only row neither.
 */
public class TimelineView extends View {

    private static final int MIDDLE = 0;
    private static final int FIRST = 1;
    private static final int LAST = 2;
    private static final int ONLY = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineType = MIDDLE;

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(106, 27, 154));
        paint.setStrokeWidth(6f);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return ONLY;
        } else if (position == 0) {
            return FIRST;
        } else if (position == totalSize - 1) {
            return LAST;
        }
        return MIDDLE;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f, y = getHeight() / 2f, radius = Math.min(getWidth(), getHeight()) / 4f;
        if (lineType == MIDDLE || lineType == LAST) {
            canvas.drawLine(x, 0, x, y - radius, paint);
        }
        if (lineType == MIDDLE || lineType == FIRST) {
            canvas.drawLine(x, y + radius, x, getHeight(), paint);
        }
        canvas.drawCircle(x, y, radius, paint);
    }
}
