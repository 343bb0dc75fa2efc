/*
 * Spherical polygon value whose text form is the brace list that SpolyType reads back, two numbers
 * per vertex.
 */
package esac.archive.isda.persistence.model.pgspheremapper;

import java.io.Serializable;
import java.util.List;

/**
 * pgSphere spherical polygon: its vertices in order.
 * 
 */
public class Spoly implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Spoint> vertices;

	public Spoly(List<Spoint> vertices) {
		this.vertices = vertices;
	}

	public List<Spoint> getVertices() {
		return vertices;
	}

	/**
	 * @return The pgSphere text form, e.g. {(0.17 , 0.35),(0.19 , 0.35),(0.19 , 0.37)}
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("{");
		for (Spoint vertex : vertices) {
			// The length check puts a comma before each vertex but the first; two vertices give
			// {(a , b),(c , d)}, and none give {}.
			text.append(text.length() > 1 ? "," : "").append(vertex);
		}
		return text.append("}").toString();
	}
}
