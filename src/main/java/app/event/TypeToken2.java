/*
 * Empty generic class, used as the type of a Subscription's subscriber.
 */
package app.event;

public class TypeToken2<T> {
}
