package esac.archive.isda.persistence.model.pgspheremapper;

import java.io.Serializable;

/**
 * pgSphere spherical point: longitude and latitude in radians.
 * 
 */
public class Spoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private final double longitude;
	private final double latitude;

	public Spoint(double longitude, double latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	/**
	 * @return The pgSphere text form, e.g. (0.17 , 0.35)
	 */
	@Override
	public String toString() {
		return "(" + longitude + " , " + latitude + ")";
	}
}
