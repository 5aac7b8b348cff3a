/*
 * Declares an empty class with no fields, methods or constructor arguments.
 */
package app.graphics

class Placeholder
