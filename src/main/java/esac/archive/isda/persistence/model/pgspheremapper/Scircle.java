package esac.archive.isda.persistence.model.pgspheremapper;

import java.io.Serializable;

/**
 * pgSphere spherical circle: a centre and a radius in radians.
 * 
 */
public class Scircle implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Spoint center;
	private final double radius;

	public Scircle(Spoint center, double radius) {
		this.center = center;
		this.radius = radius;
	}

	public Spoint getCenter() {
		return center;
	}

	public double getRadius() {
		return radius;
	}

	/**
	 * @return The pgSphere text form, e.g. &lt;(0.17 , 0.35) , 0.01&gt;
	 */
	@Override
	public String toString() {
		return "<" + center + " , " + radius + ">";
	}
}
