// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry.coordinatesystems;

/**
 * Stand-in for the ABSI framework's equatorial coordinates: right ascension
 * and declination at an epoch.
 * 
 */
public class EquatorialCoordinates extends Coordinates2D {

	/** The epochs of the equatorial frames */
	public enum Epoch {
		J2000, B1950
	}

	private final Epoch epoch;

	public EquatorialCoordinates(Angle ra, Angle dec, Epoch epoch) {
		super(ra, dec);
		this.epoch = epoch;
	}
}
