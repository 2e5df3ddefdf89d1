/*
 * Immutable JSON body that DatabaseHelper.send stores as one queue row.
 */
package measurement;

public record ScheduleRequest(String body) {
}
