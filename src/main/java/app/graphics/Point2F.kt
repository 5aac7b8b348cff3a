/*
 * Holds read-only x and y floats; the z argument is not kept.
 */
package app.graphics

class Point2F(val x: Float, val y: Float, z: Float)
