package love.meaningful.chejinjing.bean;

/**
 * A latitude/longitude box around cameras or route points; expand marks that it had to grow.
 */
public class CamerasRange {
    public double latMin;
    public double latMax;
    public double lngMin;
    public double lngMax;
    public boolean expand;

    public double getLatMin() {
        return latMin;
    }

    public double getLatMax() {
        return latMax;
    }

    public double getLngMin() {
        return lngMin;
    }

    public double getLngMax() {
        return lngMax;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setLatMin(double latMin) {
        this.latMin = latMin;
    }

    public void setLatMax(double latMax) {
        this.latMax = latMax;
    }

    public void setLngMin(double lngMin) {
        this.lngMin = lngMin;
    }

    public void setLngMax(double lngMax) {
        this.lngMax = lngMax;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
