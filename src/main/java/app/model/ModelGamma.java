/*
 * A serializable model type with no fields of its own beyond its parent's.
 */
package app.model;

public class ModelGamma extends SerializableModel{
    private static final long serialVersionUID = 1L;
}
