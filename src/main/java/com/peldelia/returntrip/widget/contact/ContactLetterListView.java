/*
 * Custom view that draws a vertical index of "#" and A to Z and reports which letter a finger is
 * over. On the first draw it measures the padded area, splits its height into 27 slots, and
 * derives a text size and a top offset that centres the column. dispatchTouchEvent maps the touch
 * y back to a slot using the same offset and tells the listener when the slot changes.
 * selectedIndex is shared by touch handling and drawing: the touched letter is highlighted until
 * the finger lifts or leaves the column.
 */
package com.peldelia.returntrip.widget.contact;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peldelia.returntrip.R;

public class ContactLetterListView extends View {

    /**
     * Holds 27 entries, matching the 27.0F divisor in onDraw; the touch-to-slot mapping also
     * depends on this length.
     */
    private String letters[] = {"#", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no letter is highlighted.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;
    int letterTextSize;
    /**
     * Subtracted from the smaller of slot height and width to get the text size; set from screen
     * density in init.
     */
    int textSizeBase = 0;

    int viewWidth;
    int viewHeight;
    float letterHeight;
    int topOffset;
    Context context;
    Application application;
    /* 字母列表监听事件 */
    private OnTouchingLetterChangedListener listener;
    private Bitmap searchIcon;

    public ContactLetterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public ContactLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ContactLetterListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Requires an Activity, because density is read from its window manager's display.
     */
    public static float getScreenDensity(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.density;
    }

    private int computeTextSize(float length1, int length2) {
        // Uses the smaller length minus the base, truncated: a slot height of 40.5, width 60 and
        // base 10 give 30.
        int textSize = (int) (length1 < length2 ? length1 - textSizeBase : length2 - textSizeBase);
        Log.d("textsieze", "textsieze:" + textSize + "," + length1 + "," + length2 + "," + textSizeBase);
        return textSize;
    }

    private void init() {
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        application = (Application) context.getApplicationContext();

        // getContext() is cast to Activity, so this view must be created with an Activity context.
        float dip = getScreenDensity((Activity) getContext());
        // Density 0.75 or below leaves the base at 0, up to 1.5 gives 8, and above 1.5 gives 10.
        if (dip > 0.75f && dip <= 1.0f) {
            textSizeBase = 8;
        } else if (dip > 1.0f && dip <= 1.5f) {
            textSizeBase = 8;
        } else if (dip > 1.5f) {
            textSizeBase = 10;
        }
    }

    private void drawSearchIcon(Canvas canvas) {
        if (searchIcon == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes the icon at half width and height; it is decoded once and
            // then reused.
            options.inSampleSize = 2;
            searchIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.actionbar_search, options);
        }
        // Centres the icon horizontally and rests its bottom edge on the first slot's baseline.
        float iconX = viewWidth / 2 - searchIcon.getWidth() / 2;
        float iconY = letterHeight - searchIcon.getHeight() + topOffset;
        canvas.drawBitmap(searchIcon, iconX, iconY, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float y = ev.getY();
        final int oldIndex = selectedIndex;
        //先计算本控件有效高度
        boolean isBeyond = y < topOffset || y > topOffset + (float) letters.length * letterHeight;
        // A touch above or below the letter slots clears the highlight and is consumed without
        // notifying the listener.
        if (isBeyond) {
            touching = false;
            selectedIndex = -1;
            invalidate();
            return true;
        }

        //计算触摸位置对应的字母下标
        final int currentIndex = (int) ((y - topOffset) / (float) (getHeight() - topOffset * 2) * letters.length);
        // Mirrors the drawing layout. With height 810, no padding, letterHeight 29.7 and topOffset
        // 4, y = 100 gives (96 / 802) * 27 = 3.2, which selects index 3, "C".
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // The listener fires only when the slot changes and is in range; without a
                // listener, selection and redraw are skipped as well.
                if (oldIndex != currentIndex) {
                    if (listener != null && currentIndex >= 0 && currentIndex < letters.length) {
                        listener.onTouchingLetterChanged(letters[currentIndex]);
                        selectedIndex = currentIndex;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (oldIndex != currentIndex) {
                    if (listener != null && currentIndex >= 0 && currentIndex < letters.length) {
                        listener.onTouchingLetterChanged(letters[currentIndex]);
                        selectedIndex = currentIndex;
                        invalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                touching = false;
                selectedIndex = -1;
                invalidate();
                break;

            default:
                break;
        }
        // Every event is consumed, including those outside the column.
        return true;
    }

    /**
     * 重写onDraw方法
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // viewWidth of 0 marks the layout as not yet measured; the values below are computed once
        // and kept for later draws.
        if (viewWidth == 0) {
            //自定义View实际有效大小
            viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            // With viewHeight 810, letterHeight is 810 / 27 - 0.3 = 29.7; 27 slots then fill
            // 801.9, so topOffset is (810 - 801.9) / 2, truncated to 4.
            viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            //字母平均高度
            letterHeight = viewHeight / 27.0F - 0.3f;
            //字母有效大小
            letterTextSize = computeTextSize(letterHeight, viewWidth);
            //字母列表顶部偏移量
            topOffset = (int) ((viewHeight - (letterHeight * letters.length)) / 2);
        }
        int startIndex = 0;
        //先画图标
        if (letters.length > 0 && letters[0].equals("$")) {
            // The icon takes the first slot, so letter drawing starts at index 1.
            drawSearchIcon(canvas);
            startIndex = 1;
        }
        for (int i = startIndex; i < letters.length; i++) {
            paint.setColor(Color.GRAY);
            paint.setTypeface(Typeface.MONOSPACE);
            paint.setAntiAlias(true);
            // Only the selected letter changes colour and boldness; the paint is reset after each
            // letter, so the next one starts unstyled.
            if (i == selectedIndex) {
                //选中后颜色
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setFakeBoldText(true);
            }
            paint.setTextSize(letterTextSize);
            // Centres each letter horizontally within the padded width.
            float left = viewWidth / 2 - paint.measureText(letters[i]) / 2;
            // The baseline sits at the bottom of slot i: (i + 1) * letterHeight + topOffset.
            float top = letterHeight * i + letterHeight + topOffset;
            canvas.drawText(letters[i], left, top, paint);
            // Reset also clears the paint settings made in init, which is why the loop sets
            // colour, typeface and anti-aliasing itself each time.
            paint.reset();// 重置画笔
        }
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

}
