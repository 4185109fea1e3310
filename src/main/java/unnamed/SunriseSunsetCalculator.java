/*
 * Computes one day's rise and set times for a position from the solar mean anomaly, ecliptic
 * longitude, transit time, declination and hour angle. It writes them to riseTimeMillis and
 * setTimeMillis along with a polarState flag, overwriting them on each call.
 */
package unnamed;

public final class SunriseSunsetCalculator {
    public int polarState;
    public long riseTimeMillis;
    public long setTimeMillis;
    public static SunriseSunsetCalculator instance;

    public final void computeSunTimes(final double latitude, final double longitude, final long timeMillis) {
        // Days since a fixed epoch offset, as a float; the same offset is added back when results
        // become millis, e.g. timeMillis equal to that offset plus 86,400,000 gives 1.0.
        float julianDate = (timeMillis - 946728000000L) / (86400.0f * 1000);
        float solarMeanAnomaly = 0.01720197f * julianDate + 6.24006f;
        double sinSolarMeanAnomaly = Math.sin(solarMeanAnomaly);
        double eclipticLongitude = solarMeanAnomaly // CL
            + 0.03341960161924362 * sinSolarMeanAnomaly // C1
            + 0.00034906598739326 * Math.sin(2 * solarMeanAnomaly) // C2
            + 5.236000106378924e-06 * Math.sin(3 * solarMeanAnomaly) // C3
            + 1.796593063 // P
            + Math.PI
            ;
        double transitJulianDate = Math.round(julianDate - 0.0009f - (-longitude / 360)) // jStar
            + 0.0009f // jStar
            + (-longitude / 360) // jStar
            + 0.0053 * Math.sin(solarMeanAnomaly) // Jtransit
            - 0.0069 * Math.sin(2 * eclipticLongitude) // Jtransit
            ;
        double declination = Math.asin(
            Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331)
        );
        double degreesToRadians = 0.01745329238474369;
        // A value outside -1..1 means the sun never crosses the fixed altitude angle that day,
        // handled by the two early returns.
        double cosHourAngle =
            (Math.sin(-0.10471975803375244) - Math.sin(latitude * degreesToRadians) * Math.sin(declination)) /
                (Math.cos(latitude * degreesToRadians) * Math.cos(declination));
        // The sun does not rise on this day
        if (cosHourAngle >= 1.0) {
            polarState = 1;
            setTimeMillis = -1L;
            riseTimeMillis = -1L;
            return;
        }
        // The sun does not set on this day
        if (cosHourAngle <= -1.0) {
            polarState = 0;
            setTimeMillis = -1L;
            riseTimeMillis = -1L;
            return;
        }
        // Hour angle as a fraction of a day, e.g. cosHourAngle 0 gives acos π/2, so 0.25, putting
        // rise and set 21,600,000 ms either side of transit.
        double hourAngleFraction = (float) (Math.acos(cosHourAngle) / (2 * Math.PI));
        double setJullianDate = transitJulianDate + hourAngleFraction;
        double riseJulianDate = transitJulianDate - hourAngleFraction;
        setTimeMillis = Math.round(setJullianDate * (86400.0 * 1000)) + 946728000000L;
        riseTimeMillis = Math.round(riseJulianDate * (86400.0 * 1000)) + 946728000000L;
        // polarState is 0 only when timeMillis lies strictly between rise and set, and 1
        // otherwise.
        if (riseTimeMillis < timeMillis && setTimeMillis > timeMillis) {
            polarState = 0;
        } else {
            polarState = 1;
        }
    }
}
