// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry.coordinatesystems;

/**
 * Stand-in for the ABSI framework's position on the sky: a longitude and a
 * latitude in one coordinate system.
 * 
 */
public abstract class Coordinates2D {

	private final Angle longitude;
	private final Angle latitude;

	protected Coordinates2D(Angle longitude, Angle latitude) {
		this.longitude = longitude;
		this.latitude = latitude;
	}

	public Angle getLongitude() {
		return longitude;
	}

	public Angle getLatitude() {
		return latitude;
	}
}
