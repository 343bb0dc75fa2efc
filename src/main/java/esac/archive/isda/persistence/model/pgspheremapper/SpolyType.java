package esac.archive.isda.persistence.model.pgspheremapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Hibernate mapping of a pgSphere spoly column to {@link Spoly}.
 * 
 */
public class SpolyType extends PgSphereType {

	public SpolyType() {
		super(Spoly.class);
	}

	@Override
	protected Object fromNumbers(List<Double> numbers) {
		List<Spoint> vertices = new ArrayList<Spoint>();
		for (int i = 0; i + 1 < numbers.size(); i += 2) {
			vertices.add(point(numbers, i));
		}
		return new Spoly(vertices);
	}
}
