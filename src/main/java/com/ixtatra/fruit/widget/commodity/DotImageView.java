/*
 * Draws a red dot holding white text near the top-right corner of the image. onMeasure derives the
 * dot radius and text size from the measured width and caches the text bounds. onDraw then places
 * and centres the text using those cached values.
 */
package com.ixtatra.fruit.widget.commodity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 右上角带红色圆点数字的ImageView
 */
public class DotImageView extends ImageView
{

	private String mText = "2";
	private int textSize = 10;
	private Paint mPaint = new Paint();
	private Rect mRect = new Rect();

	private int viewWidth;
	private int viewHeight;

	private int radius;


	public void setText(String text) {
		mText = text;
		requestLayout();
		postInvalidate();
	}

	public void setTextSize(int size) {
		textSize = size;
		requestLayout();
		postInvalidate();
	}

	public DotImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		mPaint.setColor(Color.WHITE);
	}

	public DotImageView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public DotImageView(Context context)
	{
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		

		this.viewWidth = getMeasuredWidth();
		this.viewHeight = getMeasuredHeight();
		// 文字大小和圆点半径按控件宽度计算
		textSize=viewWidth/7;
		// For a 70 px wide view, this gives a text size of 10 and a radius of 7.
		radius=viewWidth/10;
		mPaint.setTextSize(textSize);
		mPaint.setAntiAlias(true);
		// Bounds are measured here, not in onDraw, so new text must go through requestLayout (as
		// setText does) before onDraw can centre it.
		mPaint.getTextBounds(mText, 0, mText.length(), mRect);

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		mPaint.setColor(Color.RED);
		mPaint.setStyle(Paint.Style.FILL);
		// The circle's centre sits at five sixths of the width and one fifth of the height; for a
		// 60×60 view that is (50, 12).
		canvas.drawCircle(viewWidth * 5 / 6, viewHeight / 5, radius, mPaint);
		
		
		
		mPaint.setColor(Color.WHITE);
		// Subtracting half the text width and adding half its height roughly centres the glyphs on
		// the dot.
		canvas.drawText(mText, viewWidth * 5 / 6 - mRect.width() / 2, viewHeight / 5 + mRect.height() / 2,
				mPaint);
	}

}
