/*
 * Wraps one object that is fixed at construction and has no behaviour.
 */
package holders;

public final class MeasurementRef {
    public final Object value;

    public MeasurementRef(Object value) {
        this.value = value;
    }
}
