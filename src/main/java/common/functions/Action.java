/*
 * A callback without arguments, run by BaseActivity once the requested permissions are granted.
 */
package common.functions;

public interface Action {
    void call();
}
