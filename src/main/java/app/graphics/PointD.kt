/*
 * Holds read-only x and y doubles; x0 and y0 are not kept.
 */
package app.graphics

class PointD(x0: Double, y0: Double, val x: Double, val y: Double)
