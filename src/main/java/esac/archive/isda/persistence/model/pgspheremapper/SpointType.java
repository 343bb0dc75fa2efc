package esac.archive.isda.persistence.model.pgspheremapper;

import java.util.List;

/**
 * Hibernate mapping of a pgSphere spoint column to {@link Spoint}.
 * 
 */
public class SpointType extends PgSphereType {

	public SpointType() {
		super(Spoint.class);
	}

	@Override
	protected Object fromNumbers(List<Double> numbers) {
		return point(numbers, 0);
	}
}
