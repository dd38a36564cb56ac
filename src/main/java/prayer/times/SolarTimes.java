/*
 * Holds seven event times in hours as final fields, with field-by-field equality, hash and text
 * form.
 */
package prayer.times;

public final class SolarTimes {
   public final double fajr;
   public final double sunrise;
   public final double dhuhr;
   public final double asr;
   public final double sunset;
   public final double maghrib;
   public final double isha;

   public SolarTimes(double fajr, double sunrise, double dhuhr, double asr, double sunset, double maghrib, double isha) {
      this.fajr = fajr;
      this.sunrise = sunrise;
      this.dhuhr = dhuhr;
      this.asr = asr;
      this.sunset = sunset;
      this.maghrib = maghrib;
      this.isha = isha;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SolarTimes)) {
         return false;
      } else {
         SolarTimes that = (SolarTimes)other;
         // Double.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0, so
         // results holding NaN times from hourAngle still compare equal to themselves.
         if (Double.compare(this.fajr, that.fajr) != 0) {
            return false;
         } else if (Double.compare(this.sunrise, that.sunrise) != 0) {
            return false;
         } else if (Double.compare(this.dhuhr, that.dhuhr) != 0) {
            return false;
         } else if (Double.compare(this.asr, that.asr) != 0) {
            return false;
         } else if (Double.compare(this.sunset, that.sunset) != 0) {
            return false;
         } else if (Double.compare(this.maghrib, that.maghrib) != 0) {
            return false;
         } else {
            return Double.compare(this.isha, that.isha) == 0;
         }
      }
   }

   public int hashCode() {
      // Uses a multiplier-31 chain over the fields in declaration order; Double.hashCode is
      // consistent with the Double.compare equality used in equals, including for NaN.
      int result = (((((Double.hashCode(this.fajr) * 31 + Double.hashCode(this.sunrise)) * 31 + Double.hashCode(this.dhuhr)) * 31 + Double.hashCode(this.asr)) * 31 + Double.hashCode(this.sunset)) * 31 + Double.hashCode(this.maghrib)) * 31 + Double.hashCode(this.isha);
      return result;
   }

   public String toString() {
      return "SolarTimes(fajr=" + this.fajr + ", sunrise=" + this.sunrise + ", dhuhr=" + this.dhuhr + ", asr=" + this.asr + ", sunset=" + this.sunset + ", maghrib=" + this.maghrib + ", isha=" + this.isha + ')';
   }
}
