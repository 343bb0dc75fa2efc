// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry.coordinatesystems;

/**
 * Stand-in for the ABSI framework's galactic coordinates.
 * 
 */
public class GalacticCoordinates extends Coordinates2D {

	public GalacticCoordinates(Angle longitude, Angle latitude) {
		super(longitude, latitude);
	}
}
