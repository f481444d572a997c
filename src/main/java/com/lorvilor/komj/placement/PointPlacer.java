/*
 * Places and centres rectangles of one size inside a rectangular area. The size setters and
 * setAvoidOverlap configure an instance. placePoints and placePointsAvoiding then call nextPoint
 * once per point, and each call scores random candidates with nearestDistance against every point
 * placed so far. getCenter and translatePoints work on a finished list: they measure the shapes'
 * bounding box and shift the whole group into the middle of the area.
 */
package com.lorvilor.komj.placement;

import android.graphics.Point;

import com.lorvilor.komj.util.RandomRange;

import java.util.ArrayList;
import java.util.List;

/**
 * Scatters shapes of shapeWidth x shapeHeight over an areaWidth x areaHeight area. Each point is
 * the top-left corner of one shape, so every shape lies inside the area. Points are spread out:
 * each new point is the best of several random candidates, the one farthest from the points
 * already placed.
 */
public class PointPlacer {

    /** Random candidates drawn per point. */
    private static final int CANDIDATES = 20;

    /** With avoidOverlap, rounds of candidates drawn before settling for an overlapping point. */
    private static final int MAX_ROUNDS = 50;

    /**
     * The four sizes start at 0 and no constructor sets them, so they must be set before any
     * placement or centring call.
     */
    private int shapeWidth;
    private int shapeHeight;
    private int areaWidth;
    private int areaHeight;
    private boolean avoidOverlap;

    public void setShapeWidth(int shapeWidth) {
        this.shapeWidth = shapeWidth;
    }

    public void setShapeHeight(int shapeHeight) {
        this.shapeHeight = shapeHeight;
    }

    public void setAreaWidth(int areaWidth) {
        this.areaWidth = areaWidth;
    }

    public void setAreaHeight(int areaHeight) {
        this.areaHeight = areaHeight;
    }

    /**
     * When set, candidates are redrawn until the new shape overlaps none placed before, as long as
     * such a spot is found within MAX_ROUNDS rounds.
     */
    public void setAvoidOverlap(boolean avoidOverlap) {
        this.avoidOverlap = avoidOverlap;
    }

    /**
     * Array form of placePoints; the int count widens to long.
     */
    public Point[] generateSpacedPoints(int count) {
        List<Point> points = placePoints(count);
        return points.toArray(new Point[points.size()]);
    }

    public List<Point> placePoints(long count) {
        // Starts from an empty list, so the first point has no rival and is the first random
        // candidate drawn.
        return placePointsAvoiding(count, new ArrayList<Point>());
    }

    /**
     * Places count new points, spread away from the existing ones as well as from each other.
     * Only the new points are returned.
     */
    public List<Point> placePointsAvoiding(long count, List<Point> existing) {
        // This is a copy, so new points never reach the caller's list; it grows after each point,
        // so later points also keep away from earlier new ones.
        List<Point> placed = new ArrayList<Point>(existing);
        List<Point> result = new ArrayList<Point>();
        for (long i = 0; i < count; i++) {
            Point point = nextPoint(placed);
            placed.add(point);
            result.add(point);
        }
        return result;
    }

    private Point nextPoint(List<Point> placed) {
        Point best = null;
        // -1 is below any real distance, so the first candidate is always taken, even when
        // nearestDistance reports Float.MAX_VALUE for an empty list.
        float bestDistance = -1;
        // Without avoidOverlap the loop stops after one round of CANDIDATES draws. With it, up to
        // 1000 draws are tried. best carries over between rounds, so if no spot reaches 1, the
        // farthest candidate seen overall is returned.
        for (int round = 0; round < MAX_ROUNDS; round++) {
            for (int i = 0; i < CANDIDATES; i++) {
                // The upper bounds leave room for the whole shape: an area 300 wide with shapes 60
                // wide bounds x by 0 and 240.
                Point candidate = new Point(
                        (int) RandomRange.randomInRange(0, areaWidth - shapeWidth),
                        (int) RandomRange.randomInRange(0, areaHeight - shapeHeight));
                float distance = nearestDistance(candidate, placed);
                // The strict comparison keeps the earlier candidate on a tie.
                if (distance > bestDistance) {
                    best = candidate;
                    bestDistance = distance;
                }
            }
            // A distance of 1 or more means the shapes do not overlap.
            if (!avoidOverlap || bestDistance >= 1) {
                break;
            }
        }
        return best;
    }

    /**
     * Distance to the nearest placed point, in shape sizes along the farther axis: below 1 the two
     * shapes overlap. With nothing placed every candidate is equally good.
     */
    private float nearestDistance(Point candidate, List<Point> placed) {
        float nearest = Float.MAX_VALUE;
        for (Point point : placed) {
            // Each axis gap is measured in shape sizes, and the larger one counts. With shapes of
            // 60 x 40, points (100, 30) and (150, 50) give dx 0.83 and dy 0.5, so 0.83; that is
            // below 1, so the shapes overlap.
            float dx = Math.abs(candidate.x - point.x) / (float) shapeWidth;
            float dy = Math.abs(candidate.y - point.y) / (float) shapeHeight;
            nearest = Math.min(nearest, Math.max(dx, dy));
        }
        return nearest;
    }

    /**
     * The centre of the box that holds all the shapes at the given points.
     */
    public Point getCenter(List<Point> points) {
        // Bounds start at the opposite extremes so the first point sets them: shapes of 60 x 40 at
        // (0, 0) and (100, 50) span 0 to 160 by 0 to 90, so the centre is (80, 45).
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Point point : points) {
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x + shapeWidth);
            bottom = Math.max(bottom, point.y + shapeHeight);
        }
        return new Point((left + right) / 2, (top + bottom) / 2);
    }

    /**
     * Moves every point by the same amount, so that the reference lands on the centre of the area.
     * Passing getCenter of the points centres their shapes in the area.
     */
    public List<Point> translatePoints(List<Point> points, Point reference) {
        // Continuing that example in a 300 x 200 area, reference (80, 45) gives dx 70 and dy 55; a
        // new list is returned and the input points are left as they were.
        int dx = areaWidth / 2 - reference.x;
        int dy = areaHeight / 2 - reference.y;
        List<Point> result = new ArrayList<Point>();
        for (Point point : points) {
            result.add(new Point(point.x + dx, point.y + dy));
        }
        return result;
    }
}
