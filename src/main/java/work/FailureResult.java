/*
 * Empty marker type that tests match work results against with instanceof.
 */
package work;

public final class FailureResult {
}
