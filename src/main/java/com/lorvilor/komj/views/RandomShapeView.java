/*
 * Draws one shape centred in a view of given size: a rectangle, square, circle or random triangle,
 * first filled, then outlined. The constructor stores sizes and colours, converts the stroke width
 * from a dp resource and picks the triangle's random corners once, so the triangle is the same on
 * every redraw. onDraw builds the path through drawShape twice, first with fill style and colour,
 * then with stroke style and colour. offsetX and offsetY shift shape coordinates by half the spare
 * view space.
 */
package com.lorvilor.komj.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;

import com.lorvilor.komj.R;
import com.lorvilor.komj.model.ShapeKind;
import com.lorvilor.komj.util.DisplayUtils;
import com.lorvilor.komj.util.RandomSequence;

@SuppressLint("ViewConstructor")
public class RandomShapeView extends View {

	private ShapeKind shapeType;
	private int fillColor;
	private int strokeColor;
	private int strokeWidth;

	private int shapeWidth;
	private int shapeHeight;
	private int viewWidth;
	private int viewHeight;

	private Point[] vertices;
	private long[] pointIndexes;

	private long[] cornerPercents;

	private Path path;
	private Paint paint;
	
	/**
	 * For viewWidth 300 and shapeWidth 200, x moves right by 50.
	 */
	private int offsetX(int xValue) {
		return xValue + (viewWidth - shapeWidth)/2;
	}

	private int offsetY(int yValue) {
		return yValue + (viewHeight - shapeHeight)/2;
	}
	
	/**
	 * After closing the outline, the path runs along the top edge again, so the start corner is
	 * drawn as a stroke join rather than two open line ends.
	 */
	private void buildRectangle() {
		path.moveTo(offsetX(0), offsetY(0));
		path.lineTo(offsetX(shapeWidth), offsetY(0));
		path.lineTo(offsetX(shapeWidth), offsetY(shapeHeight));
		path.lineTo(offsetX(0), offsetY(shapeHeight));
		path.lineTo(offsetX(0), offsetY(0));
		path.lineTo(offsetX(shapeWidth), offsetY(0));
	}
	
	/**
	 * The result is only square when shapeWidth equals shapeHeight.
	 */
	private void buildSquare() {
		buildRectangle();
	}
	
	/**
	 * Retraces the first edge like buildRectangle, and the round join softens the sharp triangle
	 * corners under the thick stroke. The vertices are already offset.
	 */
	private void buildTriangle() {
		paint.setStrokeJoin(Paint.Join.ROUND);
		
		path.moveTo(vertices[0].x, vertices[0].y);
		path.lineTo(vertices[1].x, vertices[1].y);
		path.lineTo(vertices[2].x, vertices[2].y);
		path.lineTo(vertices[0].x, vertices[0].y);
		path.lineTo(vertices[1].x, vertices[1].y);
	}
	
	private void buildCircle() {
		// The radius comes from shapeWidth alone.
		path.addCircle(offsetX(shapeWidth/2), offsetY(shapeHeight/2), shapeWidth/2, Path.Direction.CW);
	}
	
	/**
	 * Builds four candidate points, one on each edge of the shape box, at random percentages drawn
	 * from 5 to 95. The top and bottom points use mirrored percentages: a top of 30 puts the top
	 * point at 30% of the width and the bottom point at 70%. With shapeWidth 200, the top point's
	 * x is 60 before offsetting. Three indexes drawn from 0 to 3 select the triangle's corners
	 * from these four.
	 */
	private void initRandomPoints() {
		int min = 5;
		int max = 95;
		long cornerPercentTop = RandomSequence.startingAt(min).setTo(max).next();
		long cornerPercentBottom = RandomSequence.startingAt(min).setTo(max).next();

		cornerPercents = new long[] {
				cornerPercentTop,
				100 - cornerPercentTop,
				cornerPercentBottom,
				100 - cornerPercentBottom
		};

		pointIndexes = 
				RandomSequence.startingAt(0).setTo(3).nextBatch(3);

		Point[] allPoints = new Point[] {
				new Point(offsetX((int)(cornerPercents[0] * shapeWidth / 100)), offsetY(0)),
				new Point(offsetX((int)(cornerPercents[1] * shapeWidth / 100)), offsetY(shapeHeight)),
				new Point(offsetX(0), offsetY((int)(cornerPercents[2] * shapeHeight / 100))),
				new Point(offsetX(shapeWidth),     offsetY((int)(cornerPercents[3] * shapeHeight / 100))),
		};
		
		vertices = new Point[] {
				allPoints[(int)pointIndexes[0]], 
				allPoints[(int)pointIndexes[1]], 
				allPoints[(int)pointIndexes[2]], 
			};			
	}
	
	/**
	 * The path is rebuilt from empty on every call, since onDraw calls this twice per frame.
	 */
	private void drawShape(Canvas canvas) {
		
		path.reset();
		
		if (shapeType == ShapeKind.RECTANGLE) {
			buildRectangle();
		} else if (shapeType == ShapeKind.SQUARE) {
			buildSquare();
		} else if (shapeType == ShapeKind.CIRCLE) {
			buildCircle();
		} else {
			buildTriangle();
		}
		
		canvas.drawPath(path, paint);		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Fill comes first so the outline is painted over its edges.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
		
		drawShape(canvas);
		
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(strokeColor);
		
		drawShape(canvas);
		
	}

	public RandomShapeView(Context context, ShapeKind shapeType, int strokeColor, int fillColor, int shapeWidth, int shapeHeight, int viewWidth, int viewHeight) {
		super(context);

		this.shapeWidth = shapeWidth;
		this.shapeHeight = shapeHeight;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;

		this.shapeType = shapeType;
		this.strokeColor = strokeColor;
		this.fillColor = fillColor;
		
		Resources resources = context.getResources();
		int strokePixels = resources.getInteger(R.integer.geometry_shape_stroke_width_dp);
		strokeWidth = DisplayUtils.dpToPx(getContext(), strokePixels);
		
		paint = new Paint();
		paint.setAntiAlias(true);
		// The paint is twice the resource stroke width; the stroke is centred on the outline, so
		// half of it overlaps the fill.
		paint.setStrokeWidth(strokeWidth * 2);

		path = new Path();
		// Runs after the sizes are assigned, because the candidate points are computed through
		// offsetX and offsetY.
		initRandomPoints();
	}
}
