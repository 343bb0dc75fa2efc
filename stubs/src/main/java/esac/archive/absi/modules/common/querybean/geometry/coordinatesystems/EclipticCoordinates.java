// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry.coordinatesystems;

/**
 * Stand-in for the ABSI framework's ecliptic coordinates.
 * 
 */
public class EclipticCoordinates extends Coordinates2D {

	public EclipticCoordinates(Angle longitude, Angle latitude) {
		super(longitude, latitude);
	}
}
