/*
 * Empty marker type; tests identify retry outcomes by instanceof on it.
 */
package work;

public final class RetryResult {
}
