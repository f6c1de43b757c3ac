/*
 * Tests whether a point lies inside the polygon last given to setLassoList by counting the
 * crossings of a horizontal ray.
 */
package com.talrera.util;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** Point-in-polygon test (ray casting) on the polygon set by setLassoList. */
public class LassoUtils {

    private List<PointF> points = new ArrayList<>();

    public static LassoUtils getInstance() {
        return new LassoUtils();
    }

    public void setLassoList(List<PointF> list) {
        // The list's points are copied into a new list, so later additions to the caller's list do
        // not change the polygon.
        points = new ArrayList<>(list);
    }

    public boolean contains(float x, float y) {
        boolean inside = false;
        // With no points the loop never runs, so the answer is false.
        int n = points.size();
        for (int i = 0, j = n - 1; i < n; j = i++) {
            PointF a = points.get(i), b = points.get(j);
            // Edge j to i counts when it straddles y and crosses to the right of x; e.g. for the
            // square with corners 0 and 10 and the point (5,5), only the edge at x=10 counts, so
            // the point is inside.
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside;
            }
        }
        return inside;
    }
}
