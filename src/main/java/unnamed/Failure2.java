/*
 * A failure result that carries output data, which the no-argument constructor sets to Data.EMPTY;
 * equality and hashing go by that data and the exact class.
 */
package unnamed;

public final class Failure2 extends Result2 {
    public final Data outputData;

    public Failure2() {
        this.outputData = Data.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Failure2 failure = (Failure2) o;
        return outputData.equals(failure.outputData);
    }

    @Override
    public int hashCode() {
        // Mixing in the class name makes results of other classes with equal data usually hash
        // differently.
        int result = getClass().getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Failure {" +
                "mOutputData=" + outputData +
                '}';
    }
}
