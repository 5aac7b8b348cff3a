/*
 * An abstract base that marks its model subclasses as Java-serializable; it declares no fields.
 */
package app.model;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable{
    private static final long serialVersionUID = 1L;
}
