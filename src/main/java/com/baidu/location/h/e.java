/*
 * Tests whether a longitude/latitude point lies inside or on a fixed closed polygon. The first
 * call to a() builds the singleton, whose constructor scales the outline's vertices by 100000 and
 * turns each pair of consecutive vertices into an Edge. a(double, double) scales the query point
 * the same way and returns true as soon as any edge contains it. Otherwise it counts signed edge
 * crossings with the sign helper a(double), which has a tolerance, and reports inside when the
 * counts differ.
 */
package com.baidu.location.h;

import java.util.LinkedList;

public class e {
	/**
	 * The last vertex repeats the first, so pairing consecutive rows closes the ring without
	 * wrapping back to index 0.
	 */
	private static final double[][] outline = { { 120.0618433387417, 52.99310228080341 },
			{ 114.4030602114635, 47.79652316426919 }, { 119.3643163114595, 47.0727538006688 },
			{ 111.7970645774334, 45.24511711870672 }, { 104.9683464256928, 41.86250415619769 },
			{ 97.59908065334047, 43.22977087596662 }, { 90.17261155579693, 47.84045461669 },
			{ 87.0887631003547, 49.35214107249469 }, { 83.03712288618132, 47.19159646925913 },
			{ 72.99264485060895, 39.20573694893438 }, { 78.45303593116243, 31.72421462055291 },
			{ 85.9177987174293, 27.93063907621388 }, { 92.09912961486889, 27.71669293109786 },
			{ 95.27333193620382, 28.98784762533811 }, { 98.44114544032976, 27.28076394915907 },
			{ 97.50681546607404, 24.71427385929992 }, { 97.52260341956044, 23.71326829445317 },
			{ 100.0708944887605, 21.1767365339876 }, { 101.9206763604854, 21.13303015980818 },
			{ 105.2746400703396, 23.11902125989214 }, { 107.2643282303716, 21.45413888071461 },
			{ 108.3761342632019, 17.31459516935326 }, { 113.0483020881062, 16.81442875978696 },
			{ 122.2284167146931, 21.66374045582697 }, { 123.9556508773411, 35.66412873804383 },
			{ 124.2746994608336, 39.77355430531934 }, { 130.842836734007, 42.33514430285174 },
			{ 132.9368688827846, 44.59499883995769 }, { 135.3461562047301, 48.60080399436555 },
			{ 131.7265723825281, 48.00330291274656 }, { 124.4850194031389, 54.244770450984 },
			{ 120.0618433387417, 52.99310228080341 }
	};

	/**
	 * Null until the first call to a() builds the edges.
	 */
	private static e instance = null;
	private LinkedList<Edge> edges = null;

	private e() {
		int n = outline.length;
		edges = new LinkedList<Edge>();
		for (int i = 0; i < n - 1; ++i) {
			// Scaling by 100000 makes the 1e-8 tolerance of a(double) tiny in these units; for
			// example 120.0618433387417 becomes 12006184.33387417.
			edges.add(new Edge(new Point(outline[i][0] * 100000, outline[i][1] * 100000),
					new Point(outline[i + 1][0] * 100000, outline[i + 1][1] * 100000)));
		}
	}

	public static e a() {
		if (instance == null) {
			instance = new e();
		}
		
		return instance;
	}
	
	/**
	 * Sign with a dead band of 1e-8: 5e-9 gives 0, -0.5 gives -1 and 2 gives 1.
	 */
	int a(double m) {
		return m < -1e-8 ? -1 : m > 1e-8 ? 1 : 0;
	}

	public boolean a(double longitude, double latitude) {
		try {
			Point p = new Point(longitude * 100000, latitude * 100000);
			// winding number: upward crossings left of the point minus downward crossings right of it
			int l = 0;
			int r = 0;
			for (Edge edge : edges) {
				if (edge.contains(p)) {
					return true;
				}
				// k is positive when p lies left of the edge, seen from start to end.
				int k = a(edge.cross(p));
				// x and y are the signs of the start and end latitudes relative to p.
				int x = a(edge.start.latitude - p.latitude);
				int y = a(edge.end.latitude - p.latitude);
				if (k > 0 && x <= 0 && y > 0) {
					++l;
				}
				if (k < 0 && y <= 0 && x > 0) {
					++r;
				}
			}
			
			// Unequal counts mean a nonzero winding number, so the point is inside.
			return l != r;
		} catch (Exception ex) {
			// Any exception during the test is reported as inside.
			return true;
		}
	}

	class Point {
		double longitude;
		double latitude;

		Point(double longitude, double latitude) {
			this.longitude = longitude;
			this.latitude = latitude;
		}
	}

	class Edge {
		Point start;
		Point end;

		Edge(Point start, Point end) {
			this.start = start;
			this.end = end;
		}

		/**
		 * Z component of (end - start) x (p - start); for start (0,0), end (1,0) and p (0,1) it is
		 * 1*1 - 0*0 = 1.
		 */
		double cross(Point p) {
			Point e1 = new Point(end.longitude - start.longitude, end.latitude - start.latitude);
			Point e2 = new Point(p.longitude - start.longitude, p.latitude - start.latitude);
			return e1.longitude * e2.latitude - e2.longitude * e1.latitude;
		}

		/**
		 * The point lies within the tolerance of the edge's line (the cross product over the edge's
		 * length is that distance) and inside the edge's bounding box.
		 */
		boolean contains(Point p) {
			// If start equals end the division is 0/0, which gives NaN, and a(NaN) returns 0. Only
			// the box test then decides, and that box is 2e-8 wide around the point.
			return e.this.a(cross(p) / Math.hypot(end.longitude - start.longitude, end.latitude - start.latitude)) == 0 && p.longitude < Math.max(start.longitude, end.longitude) + 1e-8
					&& p.longitude > Math.min(start.longitude, end.longitude) - 1e-8
					&& p.latitude < Math.max(start.latitude, end.latitude) + 1e-8
					&& p.latitude > Math.min(start.latitude, end.latitude) - 1e-8;
		}
	}
}
