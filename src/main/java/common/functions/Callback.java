/*
 * A callback with one argument; BaseActivity hands it the permissions still denied.
 */
package common.functions;

public interface Callback<T> {
    void call(T t);
}
