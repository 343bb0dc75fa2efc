package esac.archive.isda.persistence.model.pgspheremapper;

import java.util.List;

/**
 * Hibernate mapping of a pgSphere scircle column to {@link Scircle}.
 * 
 */
public class ScircleType extends PgSphereType {

	public ScircleType() {
		super(Scircle.class);
	}

	@Override
	protected Object fromNumbers(List<Double> numbers) {
		return new Scircle(point(numbers, 0), numbers.get(2));
	}
}
