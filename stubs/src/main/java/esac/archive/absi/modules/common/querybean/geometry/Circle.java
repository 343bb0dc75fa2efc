// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry;

import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.Angle;
import esac.archive.absi.modules.common.querybean.geometry.coordinatesystems.Coordinates2D;

/**
 * Stand-in for the ABSI framework's circle on the sky: a centre and a radius.
 * 
 */
public class Circle {

	private final Coordinates2D center;
	private final Angle radii;

	public Circle(Coordinates2D center, Angle radii) {
		this.center = center;
		this.radii = radii;
	}

	public Angle getRadii() {
		return radii;
	}
}
