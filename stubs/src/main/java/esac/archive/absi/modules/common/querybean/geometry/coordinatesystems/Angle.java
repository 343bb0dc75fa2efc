// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.modules.common.querybean.geometry.coordinatesystems;

/**
 * Stand-in for the ABSI framework's angle: a value in degrees or radians.
 * 
 */
public class Angle {

	/** The units an angle can be given in */
	public enum Unit {
		DEGREES, RADIANS
	}

	private double value;
	private Unit unit;

	public Angle(double value, Unit unit) {
		this.value = value;
		this.unit = unit;
	}

	public double getValue() {
		return value;
	}

	/**
	 * Converts the value of this angle to the given units.
	 * 
	 * @param newUnit The units to convert to
	 */
	public void convertToUnits(Unit newUnit) {
		if (unit == Unit.DEGREES && newUnit == Unit.RADIANS) {
			value = Math.toRadians(value);
		} else if (unit == Unit.RADIANS && newUnit == Unit.DEGREES) {
			value = Math.toDegrees(value);
		}
		unit = newUnit;
	}
}
